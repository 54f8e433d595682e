/*
 * Robolectric tests of the image editor with native graphics. setUp installs a 100×100 picture as
 * the static source bitmap and clears the shared file path. Each test calls start() and then works
 * through the activity's fields and views. Slider effects are measured by drawing a one-pixel
 * paint through the preview's color filter. Template and background choices are read from pixel
 * (0,0) of the pick button's bitmap, and the save test decodes the written file. tearDown deletes
 * whatever file the shared path names.
 */
package com.calsaro.autocutout.Activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import com.calsaro.autocutout.R;
import com.calsaro.autocutout.TestServer;
import com.calsaro.autocutout.textdemonew.stickerview.*;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditActivityTest {
    private ImageEditActivity a;

    @Before
    public void setUp() {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The red square spans (25,25) to (75,75), so the middle of any saved copy of the picture
        // must be red while its corner is not.
        new Canvas(picture).drawRect(25, 25, 75, 75, paint(Color.RED));
        ImageEditActivity.sourceBitmap = picture;
        AppConfig.sharedFilePath = null;
    }

    @After
    public void tearDown() {
        // String.valueOf turns a null path into the text "null", so a test that never saved does
        // not throw here.
        new File(String.valueOf(AppConfig.sharedFilePath)).delete();
    }

    private static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }

    private void start() {
        // setup() takes the activity through create, start and resume. idle(0) then runs the tasks
        // already posted to the paused main looper, before any view is touched.
        a = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        idle(0);
    }

    private static void idle(long ms) {
        // idleFor advances the looper clock by ms and runs every task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** RGB of (v,v,v), or (100,128,160) for 0, through the preview filter. */
    private int[] show(int v) {
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The reference colour has unequal channels, so a filter that moves one channel against
        // another shows up in the result; an input of (v,v,v) shows how a grey is treated.
        Paint paint = paint(v > 0 ? Color.rgb(v, v, v) : Color.rgb(100, 128, 160));
        paint.setColorFilter(a.previewImage.getColorFilter());
        // drawPaint fills the single pixel through the copied filter, so getPixel returns the
        // filtered colour.
        new Canvas(pixel).drawPaint(paint);
        int c = pixel.getPixel(0, 0);
        return new int[]{Color.red(c), Color.green(c), Color.blue(c)};
    }

    private int[] slide(SeekBar slider, int progress) {
        // setProgress fires the slider's change listener, which rebuilds the preview filter before
        // show(0) reads it.
        slider.setProgress(progress);
        return show(0);
    }

    @Test
    public void slidersChangeThePictureAsNamedAnd50LeavesIt() {
        start();
        int[] c = slide(a.brightnessSlider, 80);
        // Brightness at 80 lifts each channel of (100,128,160) by more than 20.
        assertTrue(c[0] > 120 && c[1] > 148 && c[2] > 180);
        c = slide(a.contrastSlider, 80);
        // Sliders are not reset between these checks, so this filter also includes brightness at
        // 80. Red drops below 95, blue rises, and grey 200 goes above 210.
        assertTrue(c[0] < 95 && c[2] > 165 && show(200)[1] > 210);
        c = slide(a.warmthSlider, 80);
        // Warmth raises red and lowers blue, while green must stay exactly 128.
        assertTrue(c[0] > 120 && c[1] == 128 && c[2] < 140);
        c = slide(a.saturationSlider, 80);
        // Saturation spreads red and blue apart, but a grey input (200) may move by at most 1 in
        // green.
        assertTrue(c[0] < 95 && c[2] > 165 && Math.abs(show(200)[1] - 200) <= 1);
        for (SeekBar s : new SeekBar[]{a.brightnessSlider, a.contrastSlider, a.warmthSlider, a.saturationSlider}) {
            // Moving to 70 first makes the following 50 a real change that fires the listener.
            // After the loop all four sliders are at 50, and the last check needs the untouched
            // reference colour within a summed error of 4.
            s.setProgress(70);
            c = slide(s, 50);
            assertTrue(Math.abs(c[0] - 100) + Math.abs(c[1] - 128) + Math.abs(c[2] - 160) <= 4);
        }
    }

    private int background() {
        return ((BitmapDrawable) a.imagePickButton.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private void tap(android.view.ViewGroup list, int i) {
        // Each list row's clickable thumb comes from the wallpaper module's R, not the app's.
        list.getChildAt(i).findViewById(wallpaper.R.id.thumb).performClick();
    }

    @Test
    public void templateAppliesAndCategoryLoadsSubItem() throws Exception {
        // Picasso gets its context from this provider. The try block keeps the test server open
        // for the category download and closes it afterwards.
        Robolectric.setupContentProvider(PicassoProvider.class);
        try (TestServer server = new TestServer()) {
            AppConfig.init(RuntimeEnvironment.getApplication());
            start();
            // The fifth template fills the background, which the top-left pixel must then match.
            tap(a.templateRecycler, 4);
            assertEquals(0xffffeb3b, background());
            tap(a.templateRecycler, 0);
            idle(0);
            // Template 0 opens the category list. Tapping its second entry shows the ad container
            // while the item loads.
            tap(a.backgroundRecycler, 1);
            assertEquals(VISIBLE, a.adContainer.getVisibility());
            // This waits at most 200 rounds of 50 ms looper time, with short real sleeps so the
            // download thread can finish and post back. The container going GONE marks that the
            // item was applied.
            for (int i = 0; i < 200 && a.adContainer.getVisibility() == VISIBLE; i++) {
                idle(50);
                Thread.sleep(10);
            }
            assertEquals(GONE, a.adContainer.getVisibility());
            assertEquals(0xff8bc34a, background());
            a.findViewById(R.id.bottom_bar_back).performClick();
            assertEquals(GONE, a.bottomBarLayout.getVisibility());
        }
    }

    private Sticker addText(String text, int button) {
        a.findViewById(R.id.edit_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_text)).setText(text);
        // The button passed in decides whether the typed text is kept: dialog_ok applies it,
        // dialog_cancel discards it.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return a.stickerView.getCurrentSticker();
    }

    @Test
    public void textDialogSetsTheStickerTextAndCancelLeavesIt() {
        start();
        // An empty, cancelled dialog gives the baseline sticker width. A caption applied with OK
        // must more than double it, while the same caption cancelled leaves the baseline.
        int plain = addText("", R.id.dialog_cancel).getWidth();
        assertTrue(addText("Longer caption", R.id.dialog_ok).getWidth() > 2 * plain);
        assertEquals(plain, addText("Longer caption", R.id.dialog_cancel).getWidth());
    }

    @Test
    public void emojiTapAddsAStickerAndAHeaderDoesNot() {
        start();
        a.findViewById(R.id.edit_emoji).performClick();
        GridView grid = a.findViewById(R.id.emoji_grid);
        // The grid creates its children only after the looper runs the pending layout.
        idle(0);
        // Position 0 is a header and must add no sticker; position 6 is an emoji and adds a
        // DrawableSticker.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertNull(a.stickerView.getCurrentSticker());
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        assertTrue(a.stickerView.getCurrentSticker() instanceof DrawableSticker);
    }

    @Test
    public void saveWritesPictureOverBackgroundAndOpensShare() {
        start();
        a.findViewById(R.id.edit_save).performClick();
        File file = new File(AppConfig.sharedFilePath);
        // The file must be written in the app folder on the sdcard and passed to the media
        // scanner.
        assertEquals(new File("/mnt/sdcard/" + AppConfig.folderName), file.getParentFile());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // Pixel (1,1) is outside the pasted picture, so it shows the white background. The centre
        // comes from the red square.
        assertEquals(Color.WHITE, saved.getPixel(1, 1));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // The bytes on disk must match the bitmap handed on to the share screen.
        assertTrue(saved.sameAs(AppConfig.shareBitmap));
        assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
