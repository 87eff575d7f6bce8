/*
 * Checks the schedule, exhibitor, map, speaker and tweet screens against the bundled raw data.
 * Each test builds a screen with Screens, reads adapter rows and follows the dialogs or intents
 * the screen raises. The tweet test serves icons from a local HTTP server and waits until each
 * row's fetch has succeeded or failed before checking the images.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.applidium.shutterbug.FetchableImageView;
import com.pritetor.michiganlibraryconference.R;
import com.pritetor.michiganlibraryconference.objects.CNFTweet;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void scheduleShowsFridayTodayAndTheChosenDay() {
        // With no extra the screen opens on Friday, the last of the three day arrays that
        // getScheduleGlance returns.
        CNFScheduleGlanceActivity glance = Screens.start(CNFScheduleGlanceActivity.class, new Intent());
        assertEquals("Friday, October 18", glance.lblDay.getText().toString());
        assertEquals(2, Screens.rows(glance));
        View first = Screens.row(glance, 0);
        assertEquals("Business Meeting", Screens.text(first, R.id.lblName));
        assertEquals("8:00 AM", Screens.text(first, R.id.lblTime));
        // lblLength holds the location for this row; a Wednesday row below expects it to be empty.
        assertEquals("Ballroom B", Screens.text(first, R.id.lblLength));

        glance.lblDay.performClick();
        // Tapping the day label opens a chooser, and item 0 is Wednesday, as the label checked
        // next shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Wednesday, October 16", glance.lblDay.getText().toString());
        assertEquals(3, Screens.rows(glance));
        assertEquals("Registration Opens", Screens.text(Screens.row(glance, 0), R.id.lblName));
        assertEquals("", Screens.text(Screens.row(glance, 0), R.id.lblLength));
    }

    @Test
    public void exhibitorsAreSortedSearchedAndOpenTheirWebsite() {
        CNFExhibitorsActivity exhibitors = Screens.start(CNFExhibitorsActivity.class, new Intent());
        // The expected order ignores case: "archive Systems" comes first, while a plain String
        // comparison would place lowercase 'a' after every capital letter.
        String[] sorted = {"archive Systems at Booth 3", "Library Furniture Co. at Booth 21", "Metro Audio at Booth 8",
                "Story Time Books at Booth 14"};
        for (int i = 0; i < sorted.length; i++) {
            assertEquals(sorted[i], Screens.text(Screens.row(exhibitors, i), R.id.lblName));
        }
        EditText search = (EditText) exhibitors.findViewById(R.id.txtSearchTerms);
        // "LIB" is in one name and, as "libraries", in another's description.
        search.setText("LIB");
        // The match ignores case, since "LIB" finds both "Library" in a name and "libraries" in a
        // description.
        assertEquals(2, Screens.rows(exhibitors));
        // The filtered rows keep the sorted order, so Metro Audio is second, after Library
        // Furniture Co.
        assertEquals("Metro Audio at Booth 8", Screens.text(Screens.row(exhibitors, 1), R.id.lblName));
        // Position 1 is a position in the filtered list, so the click handler must read the
        // filtered items to open Metro Audio's site.
        shadowOf((ListView) exhibitors.findViewById(R.id.listView)).performItemClick(1);
        Intent website = Screens.started(exhibitors);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("http://metroaudio.example", website.getDataString());

        // Clearing the search brings back all four exhibitors.
        search.setText("");
        assertEquals(4, Screens.rows(exhibitors));
    }

    @Test
    public void eachMapChoiceLoadsItsDocument() {
        // The picker serves only as a CNFActivity on which to call onMaps.
        CNFActivity picker = Screens.start(CNFSessionPickerActivity.class, new Intent());
        String[] documents = {"convention.pdf", "exhibitors.pdf"};
        for (int map = 0; map < documents.length; map++) {
            // Each pass opens a new dialog, and the latest dialog is the one clicked.
            picker.onMaps(null);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(map);
            // The started intent carries the chosen index as the "map" extra, which picks the
            // document.
            Activity maps = Screens.start(CNFMapActivity.class, Screens.started(picker));
            String url = shadowOf((android.webkit.WebView) maps.findViewById(R.id.webView)).getLastLoadedUrl();
            // Only the embedded viewer prefix and the trailing file name are checked, not the host
            // in between.
            assertTrue(url, url.startsWith("https://docs.google.com/gview?embedded=true&url=https://"));
            assertTrue(url, url.endsWith("/" + documents[map]));
        }
    }

    @Test
    public void speakersShowTheirNamedPhotoOrTheDefault() {
        Activity speakers = Screens.start(CNFSpeakersActivity.class, new Intent());
        assertEquals(3, Screens.rows(speakers));
        // Row 0 names a bundled photo; rows 1 and 2 fall back to default_profile.
        // getCreatedFromResId tells which resource the drawable came from.
        int[] photos = {R.drawable.photo_1, R.drawable.default_profile, R.drawable.default_profile};
        for (int i = 0; i < photos.length; i++) {
            View row = Screens.row(speakers, i);
            ImageView photo = (ImageView) row.findViewById(R.id.imgPerformer);
            assertEquals(photos[i], shadowOf(photo.getDrawable()).getCreatedFromResId());
        }
        View row = Screens.row(speakers, 1);
        assertEquals("Lee Park", Screens.text(row, R.id.lblName));
        assertEquals("Weeding Without Fear", Screens.text(row, R.id.lblSession));
        assertEquals("Collection development librarian.", Screens.text(row, R.id.lblDescription));
    }

    @Test
    public void tweetsShowTheirTextAndFetchTheirIcons() throws Exception {
        Activity tweets = Screens.start(CNFTweetsActivity.class, new Intent());
        assertEquals(2, Screens.rows(tweets));
        assertEquals("@readmore", Screens.text(Screens.row(tweets, 0), R.id.lblName));
        assertEquals("Great keynote this morning!", Screens.text(Screens.row(tweets, 0), R.id.lblTweetText));

        // The path is relative to the working directory, so the test must run from the module
        // root.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/photo_1.png"));
        // Port 0 lets the system pick a free port on the loopback address; the backlog of 0 leaves
        // the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only /icon.png is served. Any other path gets a 404, and -1 means no response body.
            boolean found = exchange.getRequestURI().getPath().equals("/icon.png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
            // The icon URLs are pointed at the local server before Screens.row builds the rows, so
            // the fetches those rows start go there.
            ListView list = (ListView) tweets.findViewById(R.id.listView);
            ((CNFTweet) list.getAdapter().getItem(0)).tweetIcon = base + "/icon.png";
            ((CNFTweet) list.getAdapter().getItem(1)).tweetIcon = base + "/missing.png";
            // One count per row, released on either success or failure.
            final CountDownLatch done = new CountDownLatch(2);
            View[] rows = {Screens.row(tweets, 0), Screens.row(tweets, 1)};
            // Setting the listener after the row is built still works: the fetch result is posted
            // to the main looper and only runs when the loop below idles it.
            for (View row : rows) {
                ((FetchableImageView) row.findViewById(R.id.imgTweet)).setListener(new FetchableImageView.FetchableImageViewListener() {
                    public void onImageFetched(Bitmap bitmap, String url) { done.countDown(); }
                    public void onImageFailure(String url) { done.countDown(); }
                });
            }
            // Up to 100 rounds of 50 ms, about five seconds: each round waits for the background
            // fetches, then runs whatever callbacks they posted to the main looper.
            for (int i = 0; i < 100 && done.getCount() > 0; i++) {
                done.await(50, TimeUnit.MILLISECONDS);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(0, done.getCount());
            assertNotNull(((ImageView) rows[0].findViewById(R.id.imgTweet)).getDrawable());
            // A failed fetch sets no image, so the row with the missing icon keeps no drawable.
            assertNull(((ImageView) rows[1].findViewById(R.id.imgTweet)).getDrawable());
            assertEquals("@shelfie", Screens.text(rows[1], R.id.lblName));
        } finally {
            // stop(0) closes the server at once, also when an assertion has failed.
            server.stop(0);
        }
    }
}
