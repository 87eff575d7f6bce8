/*
 * Builds the tweet list screen from the raw tweets JSON. As with the other list screens, the list
 * layout is inflated into activity_main's stub before CNFActivity.onCreate runs. Each object's
 * user name, text and icon URL are copied into a CNFTweet, and the list goes to a TweetsAdapter
 * whose rows fetch the icons.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewStub;
import android.widget.ListView;

import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.adapters.TweetsAdapter;
import com.pritetor.michiganlibraryconference.objects.CNFTweet;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the tweets from the raw JSON resource; each row fetches its user's icon.
 */
public class CNFTweetsActivity extends CNFActivity {

	TweetsAdapter mArrayAdapter;
	ListView mTweetsListView;
	ArrayList<CNFTweet> mTweets = null;
	JSONArray mTweetsArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inflation must come before super.onCreate and the listView lookup, which need the
        // inflated views.
        setContentView(R.layout.activity_main);
        ViewStub stub = (ViewStub)findViewById(R.id.includeLayout);
        stub.setLayoutResource(R.layout.layout_list);
        stub.inflate();

         super.onCreate(savedInstanceState);

		mTweetsListView = (ListView)findViewById(R.id.listView);

		txtTopLabel.setText("Tweets");

		// An empty list survives a read or parse failure, so the adapter never gets null.
		mTweets = new ArrayList<CNFTweet>();

		try {
			mTweetsArray = new JSONArray(readRaw(R.raw.tweets));

			for(int i = 0; i < mTweetsArray.length(); i++)
			{
				JSONObject tweetObject = mTweetsArray.getJSONObject(i);

				CNFTweet tweet = new CNFTweet();

				// UserName, Text and Icon are all required. A missing key throws JSONException,
				// ends the loop and keeps earlier tweets.
				tweet.tweetUserName = tweetObject.getString("UserName");
				tweet.tweetText = tweetObject.getString("Text");
				// Icon is a URL string, fetched later by the row's image view rather than here.
				tweet.tweetIcon = tweetObject.getString("Icon");

				mTweets.add(tweet);
			}

		} catch (IOException e) {

			// Errors are only logged, and the screen still lists what was parsed.
			Log.e("CNFTweets", e.toString());

		}catch (JSONException e) {

			Log.e("CNFTweets", e.toString());

		}

		mArrayAdapter = new TweetsAdapter(this, R.layout.cell_tweet, mTweets);

		mTweetsListView.setAdapter(mArrayAdapter);
    }
}
