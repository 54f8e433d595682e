/*
 * Robolectric tests of the home screen, its app list, its buttons and exit handling, plus the web
 * page activity. Each test gets a fresh TestServer whose recorded request paths are counted, and
 * the PreferenceStore singleton where cache() plants a one-item list with a timestamp. Item counts
 * tell the sources apart: 1 means the cached list was shown, 3 means the server's list was
 * fetched. The cache tests place the refetch threshold between 1 and 7 hours of age.
 */
package com.calsaro.autocutout.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.calsaro.autocutout.R;
import com.calsaro.autocutout.TestServer;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Opened before and closed after each test, so request counts only cover that test.
     */
    private TestServer server;
    private PreferenceStore prefs;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the app takes the offline branches for the fetch and for back.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Idles the main looper until the list shows items, while the fetch runs on its thread. */
    private static RecyclerView waitForList(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(2131230916);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Measuring and laying out by hand each round creates the list's children, so
            // getChildCount turns non-zero once items are bound.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 300);
            // The real sleep gives the fetch thread time to answer and post to the main looper.
            Thread.sleep(10);
        }
        return list;
    }

    private void cache(long ageMillis) {
        prefs.putValue("splash1_json", "{\"data\":[{\"application_name\":\"Cached\",\"application_link\":\"market://details?id=cached\",\"icon\":\"c.png\"}]}");
        // The timestamp uses the same dd-MM-yyyy HH:mm:ss pattern, set ageMillis before now. For
        // example, 7 hours makes the cache stale.
        prefs.putValue("time_of_get_app_splash", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - ageMillis)));
    }

    private long splashRequests() {
        return server.requests.stream().filter(p -> p.equals("splash_1/autocutout.json")).count();
    }

    @Test
    public void listIsFetchedShownAndATapOpensTheLink() throws Exception {
        RecyclerView list = waitForList(start());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, splashRequests());
        // A fetch also leaves AppConfig.acLink holding this store search link.
        assertEquals("market://search?q=pub:Calsaro", AppConfig.acLink);
        // Row 1 opens the application_link of the second fetched entry.
        list.getChildAt(1).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.example.collage"), open.getData());
    }

    @Test
    public void freshCacheIsShownWithoutFetch() throws Exception {
        // One hour old counts as fresh, so the cached item is shown and no request is made.
        cache(60 * 60 * 1000L);
        assertEquals(1, waitForList(start()).getAdapter().getItemCount());
        assertEquals(0, splashRequests());
    }

    @Test
    public void staleCacheIsRefetchedWhenOnline() throws Exception {
        cache(7 * 60 * 60 * 1000L);
        assertEquals(3, waitForList(start()).getAdapter().getItemCount());
        assertEquals(1, splashRequests());
    }

    @Test
    public void staleCacheIsShownOffline() throws Exception {
        cache(7 * 60 * 60 * 1000L);
        // Even a stale cache is shown when offline, rather than an empty list.
        offline();
        assertEquals(1, waitForList(start()).getAdapter().getItemCount());
        assertEquals(0, splashRequests());
    }

    @Test
    public void unparsableTimeReadsTheCache() throws Exception {
        cache(0);
        // A time that cannot be parsed still shows the cached list and sends no request.
        prefs.putValue("time_of_get_app_splash", "yesterday");
        assertEquals(1, waitForList(start()).getAdapter().getItemCount());
        assertEquals(0, splashRequests());
    }

    @Test
    public void firstRunRequestsOnceAndASecondStartDoesNot() throws Exception {
        // A fresh cache isolates the install request from the list fetch.
        cache(0);
        start();
        start();
        // The loop waits for the first install request, and the extra 200 ms of real time lets a
        // second one arrive before counting.
        for (int i = 0; i < 200 && !server.requests.contains("install_1/autocutout"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        Thread.sleep(200);
        assertEquals(1, server.requests.stream().filter(p -> p.equals("install_1/autocutout")).count());
    }

    @Test
    public void eachButtonOpensItsTarget() throws Exception {
        cache(0);
        MainActivity activity = start();
        // The first view starts a pick for result. Answering with a file Uri of a 4×3 PNG must
        // open FreeCropActivity with that image decoded into selectedBitmap.
        activity.findViewById(2131230962).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(FreeCropActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, MainActivity.selectedBitmap.getWidth());

        activity.findViewById(2131230824).performClick();
        assertEquals(Uri.parse("market://details?id=com.calsaro.autocutout"), shadowOf(activity).getNextStartedActivity().getData());
        // This link comes from acLink at click time, so it follows whatever the fetch or cache
        // set.
        activity.findViewById(2131230911).performClick();
        assertEquals(Uri.parse(AppConfig.acLink), shadowOf(activity).getNextStartedActivity().getData());
        activity.findViewById(2131230825).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The privacy view points the shared webUrl at privacyLink before opening WebActivity.
        assertEquals(AppConfig.privacyLink, AppConfig.webUrl);
        activity.findViewById(R.id.creations).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.share_app).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The app share goes through a chooser whose inner send intent carries a picture stream.
        assertNotNull(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareSendsTheTextAloneWhenThePictureCannotBeStored() {
        cache(0);
        MainActivity activity = start();
        // Writing to the first MediaStore image Uri throws, so storing the picture fails. The send
        // intent must then carry only AppConfig.createdBy as text.
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), () -> {
            throw new SecurityException("no storage permission");
        });
        activity.findViewById(R.id.share_app).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConfig.createdBy, send.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backOpensTheExitScreenWhenOnline() {
        cache(0);
        MainActivity activity = start();
        // Online, back starts BackActivity and finishes at once.
        activity.onBackPressed();
        assertEquals(BackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOfflineWithoutExitDataNeedsASecondPress() {
        cache(0);
        offline();
        MainActivity activity = start();
        // Offline, the first back only shows a toast. The second back finishes without starting
        // any activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyPageKeepsWebLinksAndHandsOtherSchemesOn() {
        // webUrl is read during setup, so it must be set before the activity is built.
        AppConfig.webUrl = "https://www.example.com/privacy-policy.html";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = activity.findViewById(2131231215);
        assertEquals(AppConfig.webUrl, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // An https link returns false and stays in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.example.com/terms"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Any other scheme returns true and is handed to an activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@example.com"));
        assertEquals(Uri.parse("mailto:help@example.com"), shadowOf(activity).getNextStartedActivity().getData());
        // With checkActivities(true), starting an intent no activity resolves fails, so the page
        // must answer with a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent:nothing"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        // A load error shows its description as a toast.
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", AppConfig.webUrl);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
