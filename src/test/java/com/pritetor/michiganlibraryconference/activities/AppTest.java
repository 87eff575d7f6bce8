/*
 * Checks that the launcher resolves to the session picker, whose label reads "Session Picker". It
 * then clicks each nav bar button in turn, checks which screen each click starts and starts that
 * screen from the intent it received. The Maps button must open a dialog instead of a screen, and
 * every screen after the first must send its Sessions handler back to the picker.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherIsThePickerAndEachNavButtonOpensItsScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first launcher match must be the picker, the same first match Start.java relies on.
        assertEquals(CNFSessionPickerActivity.class.getName(), launchers.get(0).activityInfo.name);
        CNFActivity picker = Screens.start(CNFSessionPickerActivity.class, main);
        assertEquals("Session Picker", picker.txtTopLabel.getText().toString());

        // The content frame's first child is the root of activity_main, and its last child is
        // taken as the nav bar. This only holds while the nav bar stays the last child of that
        // layout.
        ViewGroup nav = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        nav = (ViewGroup) nav.getChildAt(nav.getChildCount() - 1);
        // The order must match the nav bar's buttons. null marks the Maps button, which opens a
        // dialog rather than an activity.
        Class<?>[] screens = {CNFSessionsActivity.class, CNFScheduleGlanceActivity.class, CNFExhibitorsActivity.class,
                null, CNFSpeakersActivity.class, CNFTweetsActivity.class};
        assertEquals(screens.length, nav.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            nav.getChildAt(i).performClick();
            // Screens.started removes the intent it returns, so each click is checked on its own.
            Intent started = Screens.started(picker);
            if (screens[i] == null) {
                assertEquals("Maps", ((TextView) nav.getChildAt(i)).getText().toString());
                assertNull(started);
                assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
                continue;
            }
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Built from the intent actually started, so any extras it carries reach the screen.
            Activity screen = Screens.start(screens[i].asSubclass(Activity.class), started);
            // Index 0 is the screen reached from the picker's own Sessions button. The handler is
            // called with a null View, which CNFActivity.onSessions never reads.
            if (i > 0) {
                // Elsewhere the Sessions button goes back to the picker.
                ((CNFActivity) screen).onSessions(null);
                assertEquals(CNFSessionPickerActivity.class.getName(), Screens.started(screen).getComponent().getClassName());
            }
        }
    }
}
