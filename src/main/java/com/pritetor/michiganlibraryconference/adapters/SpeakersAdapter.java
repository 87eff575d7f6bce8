/*
 * Shows speakers as list rows. For each row, getView takes the speaker at the position and reuses
 * or inflates a LinearLayout row from the constructor's layout. It sets the name, description and
 * session text, then picks a photo from the app's bundled drawables by the speaker's image file
 * name. When no drawable matches, the row shows the default profile picture.
 */
package com.pritetor.michiganlibraryconference.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.applidium.shutterbug.FetchableImageView;
import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.objects.CNFSpeaker;

import java.util.List;

public class SpeakersAdapter extends ArrayAdapter<CNFSpeaker> {
    int resource;
    String response;
    Context context;
    FetchableImageView image;
    public SpeakersAdapter(Context context, int resource, List<CNFSpeaker> items) {
        super(context, resource, items);
        // Layout id that getView inflates for each new row.
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout rowView;
        //Get the current speaker
        CNFSpeaker speaker = getItem(position);

        //Initialize the view
        if (convertView == null) {
            rowView = new LinearLayout(getContext());
            String inflater = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(inflater);
            // With attach set to true, the layout is placed inside the new LinearLayout, which
            // becomes the row that is returned and later recycled.
            vi.inflate(resource, rowView, true);
        } else {
            rowView = (LinearLayout) convertView;
        }

        TextView nameView = (TextView)rowView.findViewById(R.id.lblName);
        TextView descriptionView = (TextView)rowView.findViewById(R.id.lblDescription);
        TextView sessionView = (TextView)rowView.findViewById(R.id.lblSession);
        ImageView iv = (ImageView)rowView.findViewById(R.id.imgPerformer);
        nameView.setText(speaker.speakerName);
        descriptionView.setText(speaker.speakerDescription);
        sessionView.setText(speaker.speakerSession);

        // Load the bundled drawable named after the speaker image, falling back to the default profile
        Resources resources = getContext().getResources();
        try {
            // Stripping ".png" makes "speaker.png" look up the drawable named "speaker".
            // getIdentifier returns 0 when no drawable has that name, and getDrawable then fails
            // on that id, which lands in the catch below.
            final int resourceId = resources.getIdentifier(speaker.speakerImage.replace(".png", ""), "drawable", getContext().getPackageName());
            iv.setImageDrawable(ContextCompat.getDrawable(getContext(), resourceId));
        } catch (Exception e) {
            // Catching any exception also covers a null speakerImage, where replace throws before
            // the lookup runs.
            iv.setImageResource(R.drawable.default_profile);
        }
        return rowView;


    }
}
