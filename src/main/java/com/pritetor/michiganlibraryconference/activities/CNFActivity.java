package com.pritetor.michiganlibraryconference.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.pritetor.michiganlibraryconference.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base of every screen. Subclasses set activity_main as their content and inflate their own layout
 * into its stub before calling onCreate here, which looks up the shared views. The nav buttons of
 * activity_main call the handlers below.
 */
public class CNFActivity extends Activity {

	TextView txtTopLabel;
	Tracker gaTracker;
	CustomTabsIntent customTabsIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        txtTopLabel = (TextView)findViewById(R.id.txtTopLabel);
        gaTracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        customTabsIntent = new CustomTabsIntent.Builder().build();
    }

	public void onSessions(View v) {
		startActivity(new Intent(this, CNFSessionPickerActivity.class));
	}

	public void onSchedule(View v) {
		startActivity(new Intent(this, CNFScheduleGlanceActivity.class));
	}

	public void onExhibitors(View v) {
		startActivity(new Intent(this, CNFExhibitorsActivity.class));
	}

	public void onSpeakers(View v) {
		startActivity(new Intent(this, CNFSpeakersActivity.class));
	}

	public void onTweets(View v) {
		startActivity(new Intent(this, CNFTweetsActivity.class));
	}

    /**
     * The chosen item index is the "map" extra that CNFMapActivity reads.
     */
    public void onMaps(View v) {
        final CharSequence[] items={"Convention Center" , "Exhibit Hall"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a Map:");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

            	Intent mapScreen = new Intent(CNFActivity.this , CNFMapActivity.class);
            	mapScreen.putExtra("map", item);
            	CNFActivity.this.startActivity(mapScreen);
            }
        });
        builder.show();
    }

    /**
     * The raw at-a-glance file holds one array per day: Wednesday, Thursday and Friday.
     */
    public JSONArray getScheduleGlance() throws IOException, JSONException {
		return new JSONArray(readRaw(R.raw.ataglance));
	}

	String readRaw(int id) throws IOException {
		InputStream stream = getResources().openRawResource(id);
		byte[] buffer = new byte[stream.available()];
		stream.read(buffer);
		stream.close();
		return new String(buffer);
	}
}
