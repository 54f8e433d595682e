/*
 * Robolectric tests of the exit screen: its app grid filled either from the test server or from
 * cached preferences, a tap opening an app's link, the exit button with and without an ad, and the
 * back dialog that returns home. Tests that must not fetch call cache first, so the screen finds
 * fresh data. TestAds holds static state shared across tests, so tearDown resets it after each
 * one.
 */
package com.calsaro.autocutout.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import com.calsaro.autocutout.R;
import com.calsaro.autocutout.TestServer;
import com.google.android.gms.ads.TestAds;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    @After
    public void tearDown() {
        // Without this reset, a fill set by one test would give later tests an ad.
        TestAds.reset();
    }

    private static BackActivity start() {
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        // Idling the main looper runs any work the screen posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Exit data one hour old, so the screen reads it without a fetch. */
    private static void cache() {
        PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        // The cached JSON has one entry, so a screen that uses the cache shows exactly one app.
        prefs.putValue("exit_json", "{\"data\":[{\"application_name\":\"Cached\",\"application_link\":\"market://details?id=cached\",\"icon\":\"c.png\"}]}");
        prefs.putValue("time_of_get_app_exit", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 3600_000L)));
    }

    @Test
    public void gridIsFetchedAndATapOpensTheLink() throws Exception {
        try (TestServer server = new TestServer()) {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.onBackPressed();
            // The back press on the home screen starts the exit screen, and that started intent is
            // used to build it.
            BackActivity activity = Robolectric.buildActivity(BackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            GridView grid = activity.findViewById(R.id.grid_apps);
            // The fetch finishes off the main thread: each round sleeps briefly so it can progress
            // and idles the looper so its result is delivered, giving up after 200 rounds.
            for (int i = 0; i < 200 && (grid.getAdapter() == null || grid.getAdapter().getCount() == 0); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertEquals(4, grid.getAdapter().getCount());
            assertTrue(server.requests.contains("exit_1/autocutout"));
            // Measuring and laying out the grid creates its child views, so an item can be
            // clicked.
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 1000);
            // Position 1 is the second app, whose link the test server is expected to supply.
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Uri.parse("market://details?id=com.example.video"), open.getData());
        }
    }

    @Test
    public void freshCacheIsShownWithoutFetch() throws Exception {
        cache();
        try (TestServer server = new TestServer()) {
            GridView grid = start().findViewById(R.id.grid_apps);
            // The sleep gives a background fetch time to reach the server, so an empty request
            // list shows that no fetch was made.
            Thread.sleep(200);
            assertEquals(1, grid.getAdapter().getCount());
            assertTrue(server.requests.isEmpty());
        }
    }

    @Test
    public void exitWithoutAdLeaves() {
        cache();
        BackActivity activity = start();
        activity.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
        // With no ad to show, exit ends the screen at once and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitWithAdShowsItThenThankYouWhoseCloseLeaves() {
        cache();
        TestAds.fill = true;
        BackActivity activity = start();
        activity.findViewById(R.id.exit).performClick();
        // With an ad filled, the screen stays open until the ad flow runs on the looper.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        Intent thanks = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        ThankYouActivity thankYou = Robolectric.buildActivity(ThankYouActivity.class, thanks).setup().get();
        thankYou.findViewById(2131231044).performClick();
        assertTrue(thankYou.isFinishing());
    }

    @Test
    public void backDialogReturnsHome() {
        cache();
        BackActivity activity = start();
        activity.onBackPressed();
        // Back shows a dialog instead of leaving the screen.
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
