/*
 * Lists tweets as rows. For each row, getView takes the tweet at the position, reuses or inflates
 * a LinearLayout row and writes the user name and tweet text. It then hands the tweet's icon
 * address to the row's FetchableImageView. Both listener callbacks are empty, so whether the image
 * arrives or fails, this adapter takes no further action.
 */
package com.pritetor.michiganlibraryconference.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applidium.shutterbug.FetchableImageView;
import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.objects.CNFTweet;

import java.util.List;

public class TweetsAdapter extends ArrayAdapter<CNFTweet> {
    int resource;
    String response;
    Context context;
    FetchableImageView image;

    public TweetsAdapter(Context context, int resource, List<CNFTweet> items) {
        super(context, resource, items);
        // Layout id that getView inflates whenever no recycled row is available.
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout rowView;
        //Get the current tweet
        CNFTweet tweet = getItem(position);

        //Initialize the view
        if (convertView == null) {
            rowView = new LinearLayout(getContext());
            String inflater = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(inflater);
            // With attach set to true, the inflated layout goes inside the new LinearLayout, which
            // is the row returned and recycled.
            vi.inflate(resource, rowView, true);
        } else {
            rowView = (LinearLayout) convertView;
        }

        TextView nameView = (TextView) rowView.findViewById(R.id.lblName);
        TextView descriptionView = (TextView) rowView.findViewById(R.id.lblTweetText);
        FetchableImageView fiv = (FetchableImageView) rowView.findViewById(R.id.imgTweet);
        nameView.setText(tweet.tweetUserName);
        descriptionView.setText(tweet.tweetText);
        // A listener is set on every bind, including for recycled rows; neither callback does
        // anything.
        fiv.setListener(new FetchableImageView.FetchableImageViewListener() {
            @Override
            public void onImageFailure(String s) {
            }

            @Override
            public void onImageFetched(Bitmap bitmap, String s) {
            }


        });

        // Any exception from setImage is swallowed, so the row still shows the name and text even
        // when the icon cannot be set.
        try {
            fiv.setImage(tweet.tweetIcon);
        } catch (Exception e) {
        }

        return rowView;


    }
}
