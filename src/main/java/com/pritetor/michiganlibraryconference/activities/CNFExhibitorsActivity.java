/*
 * Shows the conference exhibitors as a searchable list that is sorted by name, and tapping an
 * entry opens that exhibitor's website in a custom tab. onCreate sets and inflates the search
 * layout before calling super.onCreate, and it only touches txtTopLabel after that call.
 * Exhibitors are parsed once from a bundled JSON resource into mExhibitors. The text watcher
 * rebuilds mSortedExhibitors from mExhibitors on every edit, and mSortedExhibitors is the list the
 * adapter and the click handler both index.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.adapters.ExhibitorsAdapter;
import com.pritetor.michiganlibraryconference.objects.CNFExhibitor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFExhibitorsActivity extends CNFActivity {

	ExhibitorsAdapter mArrayAdapter;
	ListView mExhibitorsListView;
	/**
	 * Full parsed set, never filtered; it is the source for every search pass.
	 */
	ArrayList<CNFExhibitor> mExhibitors = null;
	/**
	 * Filtered view backing the adapter; it is cleared and refilled in place so the adapter keeps
	 * the same list object.
	 */
	ArrayList<CNFExhibitor> mSortedExhibitors = null;
	JSONArray mExhibitorsArray;
	EditText mTxtSearchTerms;
	int mTextLength = 0;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ViewStub stub = (ViewStub)findViewById(R.id.includeLayout);
        stub.setLayoutResource(R.layout.layout_search);
        stub.inflate();

         super.onCreate(savedInstanceState);
		
		mExhibitorsListView = (ListView)findViewById(R.id.listView);
		mTxtSearchTerms = (EditText) findViewById(R.id.txtSearchTerms);
		
		txtTopLabel.setText("Exhibitors");
		mTxtSearchTerms.setHint("Search Exhibitors");

		
		mExhibitors = new ArrayList<CNFExhibitor>();
		mSortedExhibitors = new ArrayList<CNFExhibitor>();
		
		mTxtSearchTerms.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		    @Override
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		        return false;
		    }
		});
		
		mTxtSearchTerms.addTextChangedListener(new TextWatcher(){


			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// The filtered list is rebuilt from scratch on each change rather than narrowed,
				// so deleting characters widens the results again.
				mSortedExhibitors.clear();
				
				// Empty text restores every exhibitor in the existing sorted order.
				if(s.length() == 0)
				{
					mSortedExhibitors.addAll(mExhibitors);
					mArrayAdapter.notifyDataSetChanged();
				}
				else
				{

					for(int i = 0; i < mExhibitors.size(); i++){
						
						CNFExhibitor exhibitor = mExhibitors.get(i);
						
						// Case-insensitive substring match on description or name, so typing "lib"
						// keeps an exhibitor named "Library Supply".
						if(exhibitor.exhibitorDescription.toLowerCase().contains(s.toString().toLowerCase())
							|| exhibitor.exhibitorName.toLowerCase().contains(s.toString().toLowerCase())){
							Log.e("Performer was Added", exhibitor.exhibitorName);
							mSortedExhibitors.add(exhibitor);
						}
						
						mArrayAdapter.notifyDataSetChanged();
						
					}
					
				}
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
			
		});
		
		mExhibitorsListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{			 
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position,
		            long id)
		    {
		    	// Indexes the filtered list, not mExhibitors, so the position matches the row the
		    	// user sees while a search is active.
		    	CNFExhibitor exhibitor = mSortedExhibitors.get(position);
		    	customTabsIntent.launchUrl(CNFExhibitorsActivity.this, Uri.parse(exhibitor.exhibitorWebsite ));
		    }
		});
		
		mExhibitorsListView.requestFocus();
		
		try {
			InputStream stream = getResources().openRawResource(R.raw.exhibitors);

			// The buffer is sized from available() and filled with a single read, so the whole
			// resource is taken in one piece.
			byte[] buffer = new byte[stream.available()];
			stream.read(buffer);
			stream.close();
			mExhibitorsArray  = new JSONArray(new String(buffer));

			if(mExhibitorsArray != null)
			{
				
				for(int i = 0; i < mExhibitorsArray.length(); i++)
				{
					JSONObject exhibitorObject = mExhibitorsArray.getJSONObject(i);

					CNFExhibitor exhibitor = new CNFExhibitor();
					
					exhibitor.exhibitorName = exhibitorObject.getString("Name");
					exhibitor.exhibitorBooth = exhibitorObject.getString("Booth");
					exhibitor.exhibitorWebsite = exhibitorObject.getString("Website");
					exhibitor.exhibitorDescription = exhibitorObject.getString("Description");
					
					if(!exhibitor.exhibitorWebsite.startsWith("http") && !exhibitor.exhibitorWebsite.startsWith("https"))
						exhibitor.exhibitorWebsite = "http://" + exhibitorObject.getString("Website");
					
					mExhibitors.add(exhibitor);
					
				}
				
			}
		
		} catch (IOException e) {
			
			// On a read or parse failure, whatever exhibitors were added before the error stay in
			// the list.
			Log.e("CNFExhibitors", e.toString());
			
		}catch (JSONException e) {
			
			Log.e("CNFExhibitors", e.toString());
				
		}

		
		// The list is copied before sorting, and both lists get the same case-insensitive name
		// order. Search results then come out alphabetical too, because the filter walks
		// mExhibitors in order.
		mSortedExhibitors.addAll(mExhibitors);
		
		Collections.sort(mExhibitors, new Comparator<CNFExhibitor>() {

			@Override
			public int compare(CNFExhibitor lhs,
					CNFExhibitor rhs) {

				return lhs.exhibitorName.compareToIgnoreCase(rhs.exhibitorName);
			}
		});
		
		Collections.sort(mSortedExhibitors, new Comparator<CNFExhibitor>() {

			@Override
			public int compare(CNFExhibitor lhs,
					CNFExhibitor rhs) {

				return lhs.exhibitorName.compareToIgnoreCase(rhs.exhibitorName);
			}
		});
	
		
		// The adapter holds mSortedExhibitors itself, so the watcher's clear/add plus
		// notifyDataSetChanged is enough to refresh the ListView.
		mArrayAdapter = new ExhibitorsAdapter(this, R.layout.cell_exhibitor, mSortedExhibitors);
		
		mExhibitorsListView.setAdapter(mArrayAdapter);
		
		
    }
    
    
}
