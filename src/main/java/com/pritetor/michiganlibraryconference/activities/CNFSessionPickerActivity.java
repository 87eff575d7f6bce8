/*
 * Sends the user to CNFSessionsActivity with a "sessionSearch" string extra. The extra holds
 * either a weekday, taken from the tapped day button, or a track name, picked from a dialog.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.pritetor.michiganlibraryconference.R;
import com.google.android.gms.analytics.HitBuilders;

public class CNFSessionPickerActivity extends CNFActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ViewStub stub = (ViewStub)findViewById(R.id.includeLayout);
        stub.setLayoutResource(R.layout.layout_sessionpicker);
        stub.inflate();

         super.onCreate(savedInstanceState);
		
		txtTopLabel.setText("Session Picker");
		gaTracker.setScreenName("Session Picker");
		gaTracker.send(new HitBuilders.AppViewBuilder().build());
	
	}

	/**
	 * Overrides the base activity's handler; the value sent depends on which day button was
	 * tapped.
	 */
	@Override
	public void onSessions(View v) {
		
		Intent sseshScreen = new Intent(this , CNFSessionsActivity.class);
		
        // An id matching none of the three buttons still starts the sessions screen, but with no
        // "sessionSearch" extra.
        switch (v.getId()) {
        
 
            case R.id.btnWednesday:
            {
            	sseshScreen.putExtra("sessionSearch", "Wednesday");  
                break;
            }
 

            case R.id.btnThursday:
            {
            	sseshScreen.putExtra("sessionSearch", "Thursday");  
                break;
            }
            
                         
            case R.id.btnFriday:
            {
            	sseshScreen.putExtra("sessionSearch", "Friday"); 
                break;
            }

        
        }
        
        startActivity(sseshScreen);
        
		
	}

    public void onTrack(View v) {
        // The displayed label text itself is sent as the search value, so renaming an entry
        // changes what the sessions screen receives.
        final CharSequence[] items={"Advocacy & Development" , "Business Meeting", "Career & Leadership",
                "Collections", "Community Service & Engagement", "Contemporary Issues", "Exhibit Hall", "Library Administration", "Lightning Talks",
                "Posters", "Social", "Technology", "Youth Services"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Type:");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
            	
            	// The outer activity is named explicitly because "this" inside the listener is the
            	// click listener, not a Context.
            	Intent sseshScreen = new Intent(CNFSessionPickerActivity.this , CNFSessionsActivity.class);
            	sseshScreen.putExtra("sessionSearch", items[item]);  
            	CNFSessionPickerActivity.this.startActivity(sseshScreen);
            	
               
            }
        });
        builder.show();
    }

}
