/*
 * Builds the session list screen from the raw sessions JSON, optionally narrowed by the
 * "sessionSearch" extra. onCreate first swaps the list layout into activity_main's stub, then lets
 * CNFActivity.onCreate find the shared header label. It then reads and parses the resource through
 * readRaw, turns each object into a CNFSession, keeps the matches in mSessions and hands that list
 * to a SessionsAdapter. The click listener indexes the same mSessions list by row position.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.adapters.SessionsAdapter;
import com.pritetor.michiganlibraryconference.objects.CNFSession;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the sessions of the day or track named by the "sessionSearch" extra, or every session when
 * there is none. Tapping a row opens its details.
 */
public class CNFSessionsActivity extends CNFActivity {

	SessionsAdapter mArrayAdapter;
	ListView mSessionsListView;
	ArrayList<CNFSession> mSessions = null;
	JSONArray mSessionsArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and stub inflation must come before super.onCreate, which looks up
        // txtTopLabel, and before listView is looked up; otherwise findViewById returns null.
        setContentView(R.layout.activity_main);
        ViewStub stub = (ViewStub)findViewById(R.id.includeLayout);
        stub.setLayoutResource(R.layout.layout_list);
        stub.inflate();

         super.onCreate(savedInstanceState);

		mSessionsListView = (ListView)findViewById(R.id.listView);

		String search = getIntent().getStringExtra("sessionSearch");
		// With no extra the label reads "Sessions"; otherwise it shows the search text itself.
		txtTopLabel.setText(search != null ? search : "Sessions");

		// The list exists before parsing, so a read or parse failure still leaves an empty list
		// for the adapter rather than null.
		mSessions = new ArrayList<CNFSession>();

		mSessionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position,
		            long id)
		    {
		    	Intent detailsScreen = new Intent(CNFSessionsActivity.this, CNFSessionDetailsActivity.class);
		    	// The tapped session goes to the details screen as a Gson JSON string in the
		    	// "session" extra. The position indexes the filtered list, not the raw array.
		    	detailsScreen.putExtra("session", new Gson().toJson(mSessions.get(position)));
		    	startActivity(detailsScreen);
		    }
		});

		try {
			// The whole resource becomes one string and one array. A missing required key throws
			// JSONException, which ends the loop but keeps the sessions already added.
			mSessionsArray = new JSONArray(readRaw(R.raw.sessions));

			for(int i = 0; i < mSessionsArray.length(); i++)
			{
				JSONObject sessionObject = mSessionsArray.getJSONObject(i);

				CNFSession session = new CNFSession();

				session.sessionTitle = sessionObject.getString("Title");
				session.sessionDate = sessionObject.getString("Date");
				session.sessionRoom = sessionObject.getString("Room");
				session.sessionDescription = sessionObject.getString("Description");
				session.sessionTrack = sessionObject.getString("Track");
				session.sessionSpeaker = sessionObject.getString("Speaker");
				session.sessionICalStart = sessionObject.getString("ICalStart");
				session.sessionICalEnd = sessionObject.getString("ICalEnd");
				// isKeynote is optional and counts as false when absent; the other keys are
				// required by getString.
				session.isKeynote = (sessionObject.has("isKeynote"))?sessionObject.getBoolean("isKeynote"):false;

				// A session is kept when there is no search, when its date contains the search
				// text (for example "Thursday" inside a date starting "Thursday, October 17"), or
				// when its track equals the search exactly.
				if(search == null || session.sessionDate.contains(search) || session.sessionTrack.equals(search))
					mSessions.add(session);
			}

		} catch (IOException e) {

			// Errors are only logged; the screen still shows whatever was parsed before the
			// failure.
			Log.e("CNFSessions", e.toString());

		}catch (JSONException e) {

			Log.e("CNFSessions", e.toString());

		}

		mArrayAdapter = new SessionsAdapter(this, R.layout.cell_session, mSessions);

		mSessionsListView.setAdapter(mArrayAdapter);
    }
}
