/*
 * Shows one conference day's schedule in a list, taken from getScheduleGlance(), whose top-level
 * array holds three per-day arrays in order: Wednesday, Thursday and Friday. On start the day is
 * chosen by comparing today with the middle conference day fixed in code. onDateChange then lets
 * the user switch days. Both paths parse the chosen day's array into mEvents with the same rules
 * and defaults. The adapter is bound to mEvents, so refilling that list in place and notifying the
 * adapter updates the view.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.adapters.ScheduleEventsAdapter;
import com.pritetor.michiganlibraryconference.objects.CNFScheduleEvent;
import com.google.android.gms.analytics.HitBuilders;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFScheduleGlanceActivity extends CNFActivity {

	ScheduleEventsAdapter mArrayAdapter;
	ListView mScheduleListView;
	ArrayList<CNFScheduleEvent> mEvents = null;
	/**
	 * The currently shown day's array, one of the three inside mFullSchedule.
	 */
	JSONArray mScheduleArray;	
	JSONArray mFullSchedule;
	TextView lblDay;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        setContentView(R.layout.activity_main);
        ViewStub stub = (ViewStub)findViewById(R.id.includeLayout);
        stub.setLayoutResource(R.layout.layout_scheduledevents);
        stub.inflate();

         super.onCreate(savedInstanceState);
			

		txtTopLabel.setText("At A Glance");
		gaTracker.setScreenName("Schedule At Glance");
		gaTracker.send(new HitBuilders.AppViewBuilder().build());			
		
		lblDay = (TextView) findViewById(R.id.lblDay);
		
		mScheduleListView = (ListView)findViewById(R.id.listView);
	

		
		mEvents = new ArrayList<CNFScheduleEvent>();
		
		try {
			
			InputStream stream = getResources().openRawResource(R.raw.ataglance);

			byte[] buffer = new byte[stream.available()];
			stream.read(buffer);
			stream.close();
			
			// Indices 0, 1 and 2 of this array are used below as Wednesday, Thursday and Friday,
			// matching the labels set alongside them.
			mFullSchedule = getScheduleGlance();
			
			// Today is truncated to midnight so it can be compared against another midnight date.
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			
			Date today = calendar.getTime();
			
			// Reuses the truncated calendar and overwrites only the date, so the result is
			// midnight of the middle day and exact equality means today is that day.
			calendar.set(Calendar.YEAR, 2019);
			calendar.set(Calendar.MONTH, Calendar.OCTOBER);
			calendar.set(Calendar.DAY_OF_MONTH, 17);
			
			Date day = calendar.getTime();

			// Before the middle day (including weeks earlier) shows day 0, after it (including any
			// later year) shows day 2, and only the day itself shows day 1.
			if(today.before(day))
			{
				mScheduleArray = mFullSchedule.getJSONArray(0);
				lblDay.setText("Wednesday, October 16");
			}
			else if(today.after(day))
			{
				mScheduleArray = mFullSchedule.getJSONArray(2);
				lblDay.setText("Friday, October 18");
			}
			else
			{
				mScheduleArray = mFullSchedule.getJSONArray(1);
				lblDay.setText("Thursday, October 17");
			}
			
			if(mScheduleArray != null)
			{
				
				for(int i = 0; i < mScheduleArray.length(); i++)
				{
					JSONObject eventObject = mScheduleArray.getJSONObject(i);

					CNFScheduleEvent sesh = new CNFScheduleEvent();
					
					// Title, Length and Time are required; getString throws JSONException if one
					// is missing, which ends parsing with the events read so far.
					sesh.sessionTitle = eventObject.getString("Title");
					sesh.sessionLength = eventObject.getString("Length");
					sesh.sessionTime = eventObject.getString("Time");

					// Room and isKeynote are optional and default to "" and false.
					sesh.sessionRoom = (eventObject.has("Room"))?eventObject.getString("Room"):"";
					sesh.isKeynote = (eventObject.has("isKeynote"))?eventObject.getBoolean("isKeynote"):false;
					sesh.isSpecial = false;

					
					mEvents.add(sesh);

				}
				
			}
		
		} catch (IOException e) {
			
			Log.e("CNFSchedule", e.toString());
			
		}catch (JSONException e) {
			
			Log.e("CNFSchedule", e.toString());
				
		}
		
		
		// Created after parsing, so the list starts with whatever day was selected above.
		mArrayAdapter = new ScheduleEventsAdapter(this, R.layout.cell_scheduled, mEvents);
		
		mScheduleListView.setAdapter(mArrayAdapter);
		
    }
    
   
    /**
     * Its View parameter matches a layout onClick handler; it offers the three days in the same
     * order as the indices of mFullSchedule.
     */
    public void onDateChange(View v) {
        final CharSequence[] items={"Wednesday" , "Thursday" , "Friday"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a Day:");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	
            	// Cleared before parsing, so a failure part-way leaves only the events read before
            	// the error.
            	mEvents.clear();
            	
        		try {
        			
        			// The dialog position maps straight onto the day index: for example, tapping
        			// "Friday" (position 2) loads mFullSchedule index 2.
        			switch(item)
        			{
        				case 0: {
        					mScheduleArray = mFullSchedule.getJSONArray(0);
        					lblDay.setText("Wednesday, October 16");
        					break;
        				}
        				
        				case 1: {
        					mScheduleArray = mFullSchedule.getJSONArray(1);
        					lblDay.setText("Thursday, October 17");
        					break;

        				}
        				
        				case 2: {
        					mScheduleArray = mFullSchedule.getJSONArray(2);
        					lblDay.setText("Friday, October 18");
        					break;

        				}
        				
        				
        			}
 
        			if(mScheduleArray != null)
        			{
        				
        				for(int i = 0; i < mScheduleArray.length(); i++)
        				{
        					JSONObject eventObject= mScheduleArray.getJSONObject(i);

        					CNFScheduleEvent sesh = new CNFScheduleEvent();
        					
        					sesh.sessionTitle = eventObject.getString("Title");
        					sesh.sessionLength = eventObject.getString("Length");
        					sesh.sessionTime = eventObject.getString("Time");
        					
        					sesh.isKeynote = (eventObject.has("isKeynote"))?eventObject.getBoolean("isKeynote"):false;
        					sesh.sessionRoom = (eventObject.has("Room"))?eventObject.getString("Room"):"";
        					sesh.isSpecial = false;
        					
        					mEvents.add(sesh);

        				}
        			
        				mArrayAdapter.notifyDataSetChanged();
        			}
        		
        		} catch (Exception e) {
        		    Log.e("Error", e.toString());
        			mArrayAdapter.notifyDataSetChanged();
        		}
        		
            }
        });
        builder.show();
        
    }
}
