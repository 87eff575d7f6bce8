/*
 * Holds the small Robolectric helpers the activity tests share for starting screens, reading list
 * rows and popping started intents.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetor.michiganlibraryconference.R;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: start a screen, read a list row, take the intent a screen started. */
class Screens {

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View row(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Passing a null convertView makes the adapter build a fresh row each time. The row is
        // never attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int rows(Activity activity) {
        // Counts the adapter's items, which after a filter is the filtered count.
        return ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount();
    }

    static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent from the queue, so each call returns the next
        // one, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
