/*
 * Starts whichever activity the manifest marks as launcher under Robolectric and prints the text
 * of each visible TextView on its screen to standard output. It asserts nothing and only reports
 * what the screen shows.
 */
package com.pritetor.michiganlibraryconference;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the manifest's launcher activity under Robolectric and prints what is on its screen:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Matches activities with ACTION_MAIN and CATEGORY_LAUNCHER in this app's own package
        // only.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; an empty result throws IndexOutOfBoundsException.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name;
        // setup() runs the activity through create, start and resume, so its views exist when
        // printed.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Started " + name);
        // android.R.id.content is the frame that holds the activity's content view, so the walk
        // starts at the layout set by setContentView.
        print(activity.findViewById(android.R.id.content));
    }

    static void print(View view) {
        // Buttons and EditTexts print too, since they are TextViews. Only the view's own
        // visibility is checked, so a visible TextView inside a hidden parent still prints.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        // A depth-first walk: a group's own text prints before its children, in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
