/*
 * Binds a list of exhibitors to list rows. For each row, getView takes the exhibitor at the
 * requested position and either reuses the recycled row or inflates the layout resource into a new
 * LinearLayout. It then writes the name with the booth and the description into the row's text
 * views. The layout passed to the constructor must contain the lblName and lblDescription views.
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
import com.pritetor.michiganlibraryconference.objects.CNFExhibitor;

import java.util.List;

public class ExhibitorsAdapter extends ArrayAdapter<CNFExhibitor> {
    int resource;
    String response;
    Context context;
    FetchableImageView image;
    public ExhibitorsAdapter(Context context, int resource, List<CNFExhibitor> items) {
        super(context, resource, items);
        // Kept so getView can inflate the same layout for every row it has to create.
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout rowView;
        //Get the current exhibitor
        CNFExhibitor exhibitor = getItem(position);

        //Initialize the view
        if (convertView == null) {
            rowView = new LinearLayout(getContext());
            String inflater = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(inflater);
            // With attach set to true, the inflated layout goes inside the new LinearLayout, so
            // the row is a wrapper around it and findViewById below searches through that child.
            vi.inflate(resource, rowView, true);
        } else {
            // The cast holds because both branches of this method return a LinearLayout, and
            // recycled rows come back from earlier calls.
            rowView = (LinearLayout) convertView;
        }

        TextView nameView = (TextView)rowView.findViewById(R.id.lblName);
        TextView descriptionView = (TextView)rowView.findViewById(R.id.lblDescription);
        // For example, name "Acme" with booth "12" shows as "Acme at Booth 12".
        nameView.setText(exhibitor.exhibitorName + " at Booth " + exhibitor.exhibitorBooth);
        descriptionView.setText(exhibitor.exhibitorDescription);

        return rowView;


    }
}
