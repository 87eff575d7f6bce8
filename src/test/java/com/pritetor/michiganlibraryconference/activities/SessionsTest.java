/*
 * Drives the session screens from the picker: the day and track filters, row tinting and
 * description cutting on the full list, and the details screen's tweet, share, evaluation and
 * calendar intents. It also covers the calendar's fallback end time and the dialog shown when no
 * app can take the event.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.pritetor.michiganlibraryconference.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh picker and an empty
     * started-intent queue.
     */
    CNFSessionPickerActivity picker = Screens.start(CNFSessionPickerActivity.class, new Intent());

    @Test
    public void thursdayListsOnlyThursdaysSessions() {
        // The Thursday button starts the sessions screen with its search extra, and that intent is
        // replayed into the list screen.
        picker.findViewById(R.id.btnThursday).performClick();
        Activity sessions = Screens.start(CNFSessionsActivity.class, Screens.started(picker));
        assertEquals(3, Screens.rows(sessions));
        for (int i = 0; i < 3; i++) {
            // Every row's date label must start with the chosen day.
            assertTrue(Screens.text(Screens.row(sessions, i), R.id.lblDate).startsWith("Thursday, October 17"));
        }
    }

    @Test
    public void aChosenTrackListsOnlyThatTracksSessions() {
        picker.findViewById(R.id.btnTrack).performClick();
        // Item 3 of the track dialog is the Collections track, which holds exactly one session.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        Activity sessions = Screens.start(CNFSessionsActivity.class, Screens.started(picker));
        assertEquals(1, Screens.rows(sessions));
        assertEquals("Collections", Screens.text(Screens.row(sessions, 0), R.id.lblTrack));
        assertEquals("Weeding Without Fear", Screens.text(Screens.row(sessions, 0), R.id.lblTitle));
    }

    @Test
    public void keynoteAndLuncheonRowsAreTintedAndLongDescriptionsCut() {
        Activity sessions = Screens.start(CNFSessionsActivity.class, new Intent());
        // With no extra, all five sessions are listed unfiltered.
        assertEquals(5, Screens.rows(sessions));
        // The expected background colour of each of the first four rows. Row 1 is the keynote and
        // row 2 the luncheon; the others keep the plain colour.
        int[] colours = {0xFFFFFFFF, 0xFFFFCC80, 0xFFB5DDFF, 0xFFFFFFFF};
        for (int i = 0; i < colours.length; i++) {
            assertEquals(colours[i], ((ColorDrawable) Screens.row(sessions, i).getBackground()).getColor());
        }
        String keynote = Screens.text(Screens.row(sessions, 1), R.id.lblDescription);
        // The cut text is 164 characters including the 14-character "...Read More >", so 150
        // characters of description come before it.
        assertEquals(164, keynote.length());
        assertTrue(keynote.endsWith("...Read More >"));
        // A short description is shown whole, with no suffix.
        assertEquals("Lunch and this year's awards.", Screens.text(Screens.row(sessions, 2), R.id.lblDescription));
    }

    /**
     * Opens the unfiltered list, taps the given row and builds the details screen from the intent
     * carrying that session's "session" extra.
     */
    CNFSessionDetailsActivity details(int position) {
        Activity sessions = Screens.start(CNFSessionsActivity.class, new Intent());
        shadowOf((ListView) sessions.findViewById(R.id.listView)).performItemClick(position);
        return Screens.start(CNFSessionDetailsActivity.class, Screens.started(sessions));
    }

    @Test
    public void detailsShowTheTappedSessionAndStartTheirActions() throws Exception {
        CNFSessionDetailsActivity details = details(1);
        assertEquals("Opening Keynote", Screens.text(details.getWindow().getDecorView(), R.id.lblName));
        assertEquals("Room: Grand Ballroom", Screens.text(details.getWindow().getDecorView(), R.id.lblRoom));
        assertEquals("Sam Okafor", Screens.text(details.getWindow().getDecorView(), R.id.lblSpeaker));

        details.findViewById(R.id.btnTweet).performClick();
        Intent tweet = Screens.started(details);
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        // The tweet is a VIEW intent whose text query parameter describes the session and its day.
        assertTrue(tweet.getData().getQueryParameter("text").startsWith("I am attending Opening Keynote on Thursday"));

        // A fake activity is registered for ACTION_SEND text/plain, so the share button's intent
        // must resolve to that component.
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.name = "com.facebook.composer.ShareActivity";
        facebook.activityInfo.applicationInfo = new ApplicationInfo();
        facebook.activityInfo.applicationInfo.packageName = "com.facebook.katana";
        shadowOf(details.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
        details.findViewById(R.id.btnFacebook).performClick();
        Intent share = Screens.started(details);
        assertEquals("com.facebook.composer.ShareActivity", share.getComponent().getClassName());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I am attending Opening Keynote in Grand Ballroom"));

        details.findViewById(R.id.btnEvaluation).performClick();
        // The evaluation button opens a page on docs.google.com.
        assertEquals("docs.google.com", Screens.started(details).getData().getHost());

        details.findViewById(R.id.btnCalendar).performClick();
        Intent event = Screens.started(details);
        // The expected times are parsed with the yyyyMMddHHmmss pattern in the default time zone
        // and compared in epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals(format.parse("20191017090000").getTime(), event.getLongExtra("beginTime", 0));
        assertEquals(format.parse("20191017100000").getTime(), event.getLongExtra("endTime", 0));
        assertEquals("Opening Keynote - MLA2019", event.getStringExtra("title"));
    }

    @Test
    public void anEndThatDoesNotParseFallsBackToFortyFiveMinutes() throws Exception {
        // Row 3's end time does not parse, so the end falls back to the start plus 45 minutes: 45
        // × 60000 = 2,700,000 ms.
        CNFSessionDetailsActivity details = details(3);
        details.findViewById(R.id.btnCalendar).performClick();
        Intent event = Screens.started(details);
        long start = new SimpleDateFormat("yyyyMMddHHmmss").parse("20191017140000").getTime();
        assertEquals(start, event.getLongExtra("beginTime", 0));
        assertEquals(start + 45 * 60000, event.getLongExtra("endTime", 0));

        // checkActivities(true) makes startActivity throw when nothing resolves the intent, so the
        // second click reaches the error path and shows the alert.
        shadowOf(details.getApplication()).checkActivities(true);
        details.findViewById(R.id.btnCalendar).performClick();
        assertEquals("Unable to Store Event. Do you have a calendar installed?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
