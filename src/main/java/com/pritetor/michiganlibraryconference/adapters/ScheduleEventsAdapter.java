/*
 * Fills schedule rows from a list of schedule events. For each row, getView takes the event at the
 * given position and either reuses the recycled LinearLayout row or inflates the constructor's
 * layout into a new one. It then copies the title, time and room into the row's text views. The
 * layout must supply lblName, lblTime and lblLength views.
 */
package com.pritetor.michiganlibraryconference.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applidium.shutterbug.FetchableImageView;
import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.objects.CNFScheduleEvent;

import java.util.List;

public class ScheduleEventsAdapter extends ArrayAdapter<CNFScheduleEvent> {
    int resource;
    String response;
    Context context;
    FetchableImageView image;
    public ScheduleEventsAdapter(Context context, int resource, List<CNFScheduleEvent> items) {
        super(context, resource, items);
        // Stored so getView can inflate this layout for each new row.
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout rowView;
        //Get the current schedule event
        CNFScheduleEvent event = getItem(position);

        //Initialize the view
        if (convertView == null) {
            rowView = new LinearLayout(getContext());
            String inflater = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(inflater);
            // Inflating with attach set to true nests the layout inside the new LinearLayout, so
            // the wrapper is what gets returned, recycled and cast back below.
            vi.inflate(resource, rowView, true);
        } else {
            rowView = (LinearLayout) convertView;
        }

        TextView nameView = (TextView)rowView.findViewById(R.id.lblName);
        TextView timeView = (TextView)rowView.findViewById(R.id.lblTime);
        // The room goes into the view with id lblLength, so the layout behind that id decides how
        // the room is presented.
        TextView roomView = (TextView)rowView.findViewById(R.id.lblLength);
        nameView.setText(event.sessionTitle);
        timeView.setText(event.sessionTime);
        // Concatenating with an empty string turns an unset room into the text "null", because
        // sessionRoom has no default value.
        roomView.setText("" + event.sessionRoom);
        return rowView;


    }
}
