/*
 * Robolectric tests of the share screen shown after saving. setUp writes a 64×64 picture to a
 * uniquely named PNG in the app folder and sets shareBitmap and sharedFilePath as the editor
 * leaves them. The tests cover the share buttons and the content Uri they send, the view that
 * clears the task back to MainActivity, the blurred background preview, and native ad fill through
 * TestAds. tearDown deletes the file and resets TestAds, so the next test starts with no ad fill.
 */
package com.calsaro.autocutout.Activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;
import com.google.android.gms.ads.TestAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private File file;

    /** Saved as the editor saves: a picture with its left half black, its right half white. */
    @Before
    public void setUp() throws Exception {
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                picture.setPixel(x, y, x < 32 ? Color.BLACK : Color.WHITE);
            }
        }
        // nanoTime gives each test its own file name, so a file left behind cannot be mistaken for
        // this one.
        file = new File("/mnt/sdcard/" + AppConfig.folderName, "share_test_" + System.nanoTime() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppConfig.shareBitmap = picture;
        AppConfig.sharedFilePath = file.getPath();
    }

    @After
    public void tearDown() {
        file.delete();
        TestAds.reset();
    }

    private static ShareActivity start() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // Idling runs the tasks start posted, such as the ad load, before assertions read the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String stream(Intent share) {
        // The stream must be the file provider Uri made from the authority and the
        // /sdcard/<folder>/<name> path. The helper returns the intent's target package, which is
        // null for the chooser's inner intent.
        assertEquals("content://" + AppConfig.fileProviderAuthority + "/sdcard/" + AppConfig.folderName + "/" + file.getName(),
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        return share.getPackage();
    }

    @Test
    public void shareButtonsSendTheFileToTheirAppOrToastWhenMissing() throws Exception {
        ShareActivity activity = start();
        // The general share view opens a chooser not tied to any app.
        activity.findViewById(2131230968).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNull(stream(chooser.getParcelableExtra(Intent.EXTRA_INTENT)));
        // From here on, an intent no activity can resolve fails to start, so an app button whose
        // target is missing shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Each entry holds a view id, the target package and the name shown in the toast,
        // separated by spaces.
        String[] apps = {"2131230977 com.whatsapp WhatsApp", "2131230973 com.instagram.android Instagram",
                "2131230972 com.facebook.katana Facebook"};
        for (String line : apps) {
            String[] app = line.split(" ");
            android.view.View button = activity.findViewById(Integer.parseInt(app[0]));
            button.performClick();
            assertEquals(app[2] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            ComponentName target = new ComponentName(app[1], app[1] + ".Share");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(target);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(target, filter);
            button.performClick();
            // The second click must send the file's content Uri to exactly that package.
            assertEquals(app[1], stream(shadowOf(activity).getNextStartedActivity()));
        }
    }

    @Test
    public void homeClearsTheTaskToMainAndBackFinishes() {
        ShareActivity activity = start();
        activity.findViewById(2131230922).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so MainActivity starts a new task in
        // place of the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());
        // The first screen has finished, so a new one is built to try the second view, which must
        // also finish it.
        activity = start();
        activity.findViewById(2131230925).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewShowsThePictureOverItsBlurredCopy() {
        ShareActivity activity = start();
        ImageView preview = activity.findViewById(2131231138);
        // The preview shows the very same bitmap object that was handed over.
        assertSame(AppConfig.shareBitmap, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        Bitmap blurred = ((BitmapDrawable) activity.findViewById(2131231189).getBackground()).getBitmap();
        int last = 0;
        // Across x=29..34, around the black and white edge at x=32, the blurred red channel must
        // rise strictly and stay between 30 and 225. That is a smooth ramp instead of a hard edge.
        for (int x = 29; x < 35; x++) {
            int grey = Color.red(blurred.getPixel(x, 10));
            assertTrue("x=" + x + ": " + grey, grey > 30 && grey < 225 && grey > last);
            last = grey;
        }
        // Pixel (31,10) of the shared bitmap is still black, so the blur worked on a copy.
        assertEquals(Color.BLACK, AppConfig.shareBitmap.getPixel(31, 10));
    }

    @Test
    public void filledNativeAdShowsInAdContainerAndNoFillShowsLayoutShare() {
        // A filled ad puts its headline in the ad container and hides the view checked at the next
        // id.
        TestAds.nativeAd = new UnifiedNativeAd("Great headline", "Body", "Install", new ColorDrawable(Color.RED));
        ShareActivity activity = start();
        ViewGroup adContainer = activity.findViewById(2131230908);
        assertEquals(VISIBLE, adContainer.getVisibility());
        assertEquals("Great headline", ((TextView) adContainer.findViewById(2131230786)).getText().toString());
        assertEquals(GONE, activity.findViewById(2131230804).getVisibility());
        TestAds.reset();
        activity = start();
        // With no fill after reset, that view shows and the ad container stays empty.
        assertEquals(VISIBLE, activity.findViewById(2131230804).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(2131230908)).getChildCount());
    }
}
