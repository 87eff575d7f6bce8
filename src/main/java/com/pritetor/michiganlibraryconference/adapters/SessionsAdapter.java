/*
 * Renders conference sessions as list rows. For each row, getView fetches the session at the
 * position and reuses or inflates a LinearLayout row from the constructor's layout. It fills the
 * title, shortened description, date, track and room, then tints the row background by session
 * kind. Rows are recycled, so the background is set on every call, white included; otherwise a
 * reused row would keep the previous session's color.
 */
package com.pritetor.michiganlibraryconference.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.objects.CNFSession;

import java.util.List;

public class SessionsAdapter extends ArrayAdapter<CNFSession> {
    int resource;
    String response;
    Context context;
    public SessionsAdapter(Context context, int resource, List<CNFSession> items) {
        super(context, resource, items);
        // Layout id that getView inflates for each row it has to create.
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout rowView;
        //Get the current session
        CNFSession session = getItem(position);

        //Initialize the view
        if (convertView == null) {
            rowView = new LinearLayout(getContext());
            String inflater = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(inflater);
            // With attach set to true, the inflated layout sits inside the wrapper LinearLayout
            // that is returned and later recycled.
            vi.inflate(resource, rowView, true);
        } else {
            rowView = (LinearLayout) convertView;
        }

        TextView nameView = (TextView)rowView.findViewById(R.id.lblTitle);
        TextView descriptionView = (TextView)rowView.findViewById(R.id.lblDescription);
        TextView dateView = (TextView)rowView.findViewById(R.id.lblDate);
        TextView trackView = (TextView)rowView.findViewById(R.id.lblTrack);
        TextView roomView = (TextView)rowView.findViewById(R.id.lblRoom);
        nameView.setText(session.sessionTitle);
        // generatePreview cuts descriptions longer than 150 characters, which keeps rows short.
        descriptionView.setText(session.generatePreview());
        dateView.setText(session.sessionDate);
        trackView.setText("" + session.sessionTrack);
        roomView.setText("Room: " + session.sessionRoom);
        // Keynote is checked first, so a keynote whose title contains "Luncheon" still gets the
        // keynote color. The "Luncheon" match is case-sensitive, so a title with "luncheon" falls
        // through to white.
        if(session.isKeynote)
            rowView.setBackgroundColor(Color.parseColor("#FFCC80"));
        else
            if(session.sessionTitle.contains("Luncheon"))
                rowView.setBackgroundColor(Color.parseColor("#b5ddff"));
            else
                rowView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        return rowView;


    }
}
