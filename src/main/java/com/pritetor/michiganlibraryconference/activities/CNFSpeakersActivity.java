/*
 * Builds the speaker list screen. onCreate puts the list layout into activity_main's stub before
 * CNFActivity.onCreate looks up the shared label. It then reads the raw speakers JSON through
 * readRaw, copies each object's four fields into a CNFSpeaker and gives the list to a
 * SpeakersAdapter.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewStub;
import android.widget.ListView;

import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.adapters.SpeakersAdapter;
import com.pritetor.michiganlibraryconference.objects.CNFSpeaker;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the speakers from the raw JSON resource with their bundled photos.
 */
public class CNFSpeakersActivity extends CNFActivity {

	SpeakersAdapter mArrayAdapter;
	ListView mSpeakersListView;
	ArrayList<CNFSpeaker> mSpeakers = null;
	JSONArray mSpeakersArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stub must be inflated before super.onCreate and before listView is looked up, or
        // those lookups find nothing.
        setContentView(R.layout.activity_main);
        ViewStub stub = (ViewStub)findViewById(R.id.includeLayout);
        stub.setLayoutResource(R.layout.layout_list);
        stub.inflate();

         super.onCreate(savedInstanceState);

		mSpeakersListView = (ListView)findViewById(R.id.listView);

		txtTopLabel.setText("Speakers");

		// Created before parsing, so a failure still leaves an empty list rather than null for the
		// adapter.
		mSpeakers = new ArrayList<CNFSpeaker>();

		try {
			mSpeakersArray = new JSONArray(readRaw(R.raw.speakers));

			for(int i = 0; i < mSpeakersArray.length(); i++)
			{
				JSONObject speakerObject = mSpeakersArray.getJSONObject(i);

				CNFSpeaker speaker = new CNFSpeaker();

				// All four keys are required. A missing one throws JSONException, ends the loop
				// and keeps the speakers already added.
				speaker.speakerName = speakerObject.getString("Name");
				speaker.speakerDescription = speakerObject.getString("Description");
				speaker.speakerSession = speakerObject.getString("Session");
				// Image holds a name that the adapter turns into a bundled photo; the tests expect
				// a default photo when that name matches none.
				speaker.speakerImage = speakerObject.getString("Image");

				mSpeakers.add(speaker);
			}

		} catch (IOException e) {

			// Failures are only logged, and the screen shows what was parsed.
			Log.e("CNFSpeakers", e.toString());

		}catch (JSONException e) {

			Log.e("CNFSpeakers", e.toString());

		}

		mArrayAdapter = new SpeakersAdapter(this, R.layout.cell_speaker, mSpeakers);

		mSpeakersListView.setAdapter(mArrayAdapter);
    }
}
