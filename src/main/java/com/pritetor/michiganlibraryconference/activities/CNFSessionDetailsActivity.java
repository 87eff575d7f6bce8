/*
 * Shows one session's details and offers actions on it: sharing it to Twitter or Facebook, opening
 * an evaluation form, and adding it to the calendar. The session arrives as a JSON string in the
 * "session" extra and is turned into a CNFSession with Gson. Every action handler reads the
 * session field that onCreate sets. The calendar action parses the session's iCal-style start and
 * end stamps into millisecond times for the calendar app's edit screen.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.objects.CNFSession;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CNFSessionDetailsActivity extends CNFActivity {

	TextView lblTitle;
	TextView lblRoom;
	TextView lblDateTime;
	TextView lblTrack;
	TextView lblDescription;
	TextView lblSpeaker;

	/**
	 * Set once in onCreate from the intent and read by every action handler.
	 */
	CNFSession session;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ViewStub stub = (ViewStub)findViewById(R.id.includeLayout);
        stub.setLayoutResource(R.layout.layout_sessiondetails);
        stub.inflate();

         super.onCreate(savedInstanceState);
         
         gaTracker.setScreenName("Session Details");
		gaTracker.send(new HitBuilders.AppViewBuilder().build());	
		        	
         lblTitle = (TextView)findViewById(R.id.lblName);
         lblDateTime = (TextView)findViewById(R.id.lblDateTime);
         lblRoom = (TextView)findViewById(R.id.lblRoom);
         lblTrack = (TextView)findViewById(R.id.lblTrack);
         lblDescription = (TextView)findViewById(R.id.lblDetails);
         lblSpeaker = (TextView)findViewById(R.id.lblSpeaker);
         
		// The activity expects to be started with a "session" extra; the label setup below reads
		// the session's fields directly.
		if(getIntent().getExtras() != null){
         
			session = new Gson().fromJson(getIntent().getStringExtra("session"), CNFSession.class);
	    }
         
         lblTitle.setText(session.sessionTitle);
         lblDateTime.setText(session.sessionDate);
         lblRoom.setText("Room: " + session.sessionRoom);
         lblTrack.setText(session.sessionTrack);
         lblDescription.setText(session.sessionDescription);
         lblSpeaker.setText(session.sessionSpeaker);
         
         
         txtTopLabel.setText("Details");     
		
	}

	public void onTweet(View v) {
        
        // The text is appended to the query as is; "%23" is the percent-encoded '#', so the tag
        // arrives as a hashtag.
        Uri uri = Uri.parse("https://twitter.com/intent/tweet?text=" + "I am attending " + 
        		session.sessionTitle + " on " +        		session.sessionDate + " in " + session.sessionRoom
        		+ " %23NELA2017");
	            startActivity(new Intent(Intent.ACTION_VIEW, uri));
		
	}

	public void onFacebook(View V) {
		  
	      // A plain-text ACTION_SEND intent, used to find activities that accept shared text.
	      Intent share = new Intent(android.content.Intent.ACTION_SEND);
	        share.setType("text/plain");

	        share.putExtra(Intent.EXTRA_SUBJECT, "MLA2019");
	        share.putExtra(Intent.EXTRA_TEXT, "I am attending " + session.sessionTitle + " in " + session.sessionRoom + " #NELA2016");

	        // Send the share intent straight to the first Facebook activity that can handle it
	        for(ResolveInfo resolveInfo: V.getContext().getPackageManager().queryIntentActivities(share, 0)){
	            // Matches on a case-sensitive substring of the activity class name; if no
	            // installed activity matches, the loop ends and nothing is started.
	            if(resolveInfo.activityInfo.name.contains("facebook")){
	                ActivityInfo ai = resolveInfo.activityInfo;
	                ComponentName cn = new ComponentName(ai.applicationInfo.packageName, ai.name);
	                share.addCategory(Intent.CATEGORY_LAUNCHER);
	                // NEW_TASK is set because the intent is started from the View's context rather
	                // than directly from this activity.
	                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	                share.setComponent(cn);
	                V.getContext().startActivity(share);

	                break;
	            }
	        }

		    
	}
	
	
	public void sessionEvaluation(View v)
	{
        Intent startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link"));		
		startActivity(startIntent);
	}
	
	
    public void onAddToCalendar(View v) {
      		
          Intent intent = new Intent(Intent.ACTION_EDIT);
          intent.setType("vnd.android.cursor.item/event");
    
          // 'Z' is a quoted literal in the pattern, so the stamp is read in the device's default
          // time zone: a value ending in "T093000" becomes 09:30 local time.
          SimpleDateFormat to = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
          
          // Current time is the fallback start if the session's start stamp cannot be parsed.
          Date startDate = new Date();
 
          
          try
          {
        	  // The stored stamp is given a trailing "Z" so it matches the literal at the end of
        	  // the pattern.
        	  startDate =     to.parse(session.sessionICalStart + "Z");
          }
          catch(ParseException e)
          {
              e.printStackTrace();
          }
          
          // The calendar extras take epoch milliseconds, hence getTime().
          intent.putExtra("beginTime", startDate.getTime());
          intent.putExtra("allDay", false);
    
          Date endDate;
          
          try
          {
              try
              {
                  endDate = to.parse(session.sessionICalEnd + "Z");

                  intent.putExtra("endTime", endDate.getTime());
                  intent.putExtra("title", session.sessionTitle + " - MLA2019");
                  intent.putExtra("description", session.sessionDescription);
                  intent.putExtra("eventLocation", session.sessionRoom);
                  startActivity(intent);
              }
              catch (ParseException e)
              {
                  e.printStackTrace();
              
                  // Fall back to a 45 minute session
                  endDate = new Date(startDate.getTime() + 45 * 60000);
              
                  intent.putExtra("endTime", endDate.getTime());
                  intent.putExtra("title", session.sessionTitle + " - MLA2019");
                  intent.putExtra("description", session.sessionDescription);
                  intent.putExtra("eventLocation", session.sessionRoom);
                  startActivity(intent);

              }
          }
          catch (Exception e) {
          	
              // Reached when anything above fails, such as either startActivity throwing
              // because no app handles ACTION_EDIT for events.
              final CharSequence[] items={"Close"};
              AlertDialog.Builder builder = new AlertDialog.Builder(this);
              builder.setTitle("Unable to Store Event. Do you have a calendar installed?");
              builder.setItems(items, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int item) {
                  }
              });
              builder.show();

          }
      }
}
