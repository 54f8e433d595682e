/*
 * Robolectric tests of the erase screen, run with native graphics so bitmaps hold real pixels that
 * can be read back. Each test puts a 100 x 100 blue cut-out into the static
 * EraseActivity.cutBitmap, opens the screen, and waits for its progress dialog to close. It then
 * drags synthetic touches, mapped from picture points into the view. The tests check that pixels
 * along a drag turn transparent while the rest stay blue, and that Done hands the erased bitmap
 * object itself to the editor through ImageEditActivity.sourceBitmap.
 */
package com.calsaro.autocutout.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.calsaro.autocutout.R;
import com.calsaro.autocutout.view.EraseView;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseActivityTest {
    private static final int BLUE = Color.rgb(0, 0, 255);

    @After
    public void tearDown() {
        // Both fields are static, so clearing them keeps one test's bitmaps out of the next.
        EraseActivity.cutBitmap = null;
        ImageEditActivity.sourceBitmap = null;
    }

    /** Idles the main looper until the dialog has closed, while its task runs on its own thread. */
    private static void waitForClose(Dialog dialog) throws InterruptedException {
        // Each round sleeps so the task's thread can progress and idles the looper so its result
        // is delivered, stopping after 200 rounds.
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // A last idle runs anything posted as the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** Opens the screen on a 100 x 100 blue cut-out and waits for it to load. */
    private static EraseActivity start() throws InterruptedException {
        Bitmap cut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cut.eraseColor(BLUE);
        EraseActivity.cutBitmap = cut;
        EraseActivity activity = Robolectric.buildActivity(EraseActivity.class).setup().get();
        // setup() idles the looper: the task may already have closed the dialog
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitForClose(progress);
        return activity;
    }

    /** Drags a finger through the picture points (x0, y0, x1, y1, ...), mapped to the fitted view. */
    private static void drag(EraseView view, int... xy) {
        // This is the same centred fit the view uses: a 1000 x 800 view gives scale 8, dx 100 and
        // dy 0, so picture point (10, 20) lands at (180, 160).
        float scale = Math.min(view.getWidth() / 100f, view.getHeight() / 100f);
        float dx = (view.getWidth() - 100 * scale) / 2;
        float dy = (view.getHeight() - 100 * scale) / 2;
        long t = SystemClock.uptimeMillis();
        // The loop runs one step past the last pair: with six values, i = 0 sends DOWN at the
        // first point, 2 and 4 send MOVE, and 6 sends UP at the last point, because j is clamped
        // to the final pair.
        for (int i = 0; i <= xy.length; i += 2) {
            int j = Math.min(i, xy.length - 2);
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times grow with i, so they increase through the gesture.
            MotionEvent e = MotionEvent.obtain(t, t + i, action, dx + xy[j] * scale, dy + xy[j + 1] * scale, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The line from (10, 20) to (90, 20) is gone, the pixels away from it stay. */
    private static void assertErasedAlongLine(Bitmap b) {
        for (int x = 10; x <= 90; x += 10) {
            assertEquals("x=" + x, Color.TRANSPARENT, b.getPixel(x, 20));
        }
        // (2, 20) and (98, 20) lie 8 pixels past the ends of the line, so the brush, scaled into
        // picture pixels, must reach less than 8 pixels from its path.
        for (int[] p : new int[][] {{50, 5}, {50, 40}, {2, 20}, {98, 20}, {50, 80}}) {
            assertEquals(BLUE, b.getPixel(p[0], p[1]));
        }
    }

    @Test
    public void openingLoadsCutOutAndDragErasesUnderItsPath() throws InterruptedException {
        EraseActivity activity = start();
        EraseView view = activity.findViewById(R.id.erase_view);
        // drag needs a laid-out view to map its points.
        assertTrue(view.getWidth() > 0);
        Bitmap loaded = view.getBitmap();
        assertNotNull(loaded);
        assertEquals(100, loaded.getWidth());
        assertEquals(BLUE, loaded.getPixel(50, 50));

        drag(view, 10, 20, 50, 20, 90, 20);
        assertErasedAlongLine(view.getBitmap());
        assertEquals(BLUE, EraseActivity.cutBitmap.getPixel(50, 50));
    }

    @Test
    public void doneOpensEditorWithErasedPictureAfterDialogCloses() throws InterruptedException {
        EraseActivity activity = start();
        EraseView view = activity.findViewById(R.id.erase_view);
        drag(view, 10, 20, 90, 20);

        activity.findViewById(R.id.erase_done).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The editor is started only after the dialog closes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitForClose(progress);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), next.getComponent().getClassName());
        // The editor receives the view's bitmap object itself, not a copy.
        assertSame(view.getBitmap(), ImageEditActivity.sourceBitmap);
        assertErasedAlongLine(ImageEditActivity.sourceBitmap);

        // back from the editor, the finger erases again
        drag(view, 50, 60, 50, 90);
        assertEquals(Color.TRANSPARENT, view.getBitmap().getPixel(50, 75));
        assertEquals(BLUE, view.getBitmap().getPixel(20, 75));
    }
}
