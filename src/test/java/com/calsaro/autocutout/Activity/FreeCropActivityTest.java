/*
 * Robolectric tests of the free crop screen, run with native graphics: they draw outlines with
 * synthetic touches and check the cut-out handed to the erase screen. The picture gives each pixel
 * a distinct colour, so a kept pixel must match the source at the same position, which also
 * catches a shifted copy. The tests cover a closed outline, an open one completed by a straight
 * line, and Done with no outline, which shows a message and starts nothing. The static bitmaps
 * that carry pictures between screens are cleared after each test.
 */
package com.calsaro.autocutout.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import com.calsaro.autocutout.R;
import com.calsaro.autocutout.view.FreeCropView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCropActivityTest {
    private final Bitmap picture = picture();

    @After
    public void tearDown() {
        MainActivity.selectedBitmap = null;
        EraseActivity.cutBitmap = null;
    }

    /** 100 x 100, every pixel its own opaque colour. */
    private static Bitmap picture() {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                // Red and green each step by 2 with x and y, from 0 to 198, so no two pixels share
                // a colour.
                b.setPixel(x, y, Color.rgb(x * 2, y * 2, 200));
            }
        }
        return b;
    }

    private FreeCropActivity start() {
        // The screen reads its picture from this static field.
        MainActivity.selectedBitmap = picture;
        FreeCropActivity activity = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Drags a finger through the given picture points (x0, y0, x1, y1, ...), mapped to the fitted view. */
    private static void draw(FreeCropView view, int... xy) {
        float scale = Math.min(view.getWidth() / 100f, view.getHeight() / 100f);
        float dx = (view.getWidth() - 100 * scale) / 2;
        float dy = (view.getHeight() - 100 * scale) / 2;
        long t = SystemClock.uptimeMillis();
        // Unlike the erase test's drag, the last given point is itself the UP event, so n points
        // send n events; five points yield five outline points.
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i, action, dx + xy[i] * scale, dy + xy[i + 1] * scale, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Done with an outline opens the erase screen; returns the cut-out it was handed. */
    private Bitmap done(FreeCropActivity activity) {
        activity.findViewById(R.id.crop_done).performClick();
        // Idling lets any work posted by the click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EraseActivity.class.getName(), next.getComponent().getClassName());
        Bitmap cut = EraseActivity.cutBitmap;
        assertEquals(100, cut.getWidth());
        assertEquals(100, cut.getHeight());
        return cut;
    }

    @Test
    public void closedOutlineCutsOutInsideAndOpensEraseScreen() {
        FreeCropActivity activity = start();
        FreeCropView view = activity.findViewById(R.id.crop_view);
        assertTrue(view.getWidth() > 0);
        // The end (20, 21) is one picture pixel from the start, which is within the closing
        // distance once scaled to view pixels.
        draw(view, 20, 20, 80, 20, 80, 80, 20, 80, 20, 21);
        assertEquals(5, view.points.size());
        assertTrue(view.getCropState());

        Bitmap cut = done(activity);
        for (int[] p : new int[][] {{50, 50}, {25, 25}, {75, 75}}) {
            assertEquals(picture.getPixel(p[0], p[1]), cut.getPixel(p[0], p[1]));
        }
        // These points lie outside the square, so the mask leaves them transparent.
        for (int[] p : new int[][] {{10, 10}, {90, 50}, {50, 90}, {5, 95}}) {
            assertEquals(Color.TRANSPARENT, cut.getPixel(p[0], p[1]));
        }
    }

    @Test
    public void openOutlineIsClosedWithStraightLine() {
        FreeCropActivity activity = start();
        FreeCropView view = activity.findViewById(R.id.crop_view);
        // three sides of a square: the fourth, from (80, 20) back to (20, 20), is the straight closing line
        draw(view, 20, 20, 20, 80, 80, 80, 80, 20);
        // The end (80, 20) is 60 picture pixels from the start, too far for the outline to count
        // as closed.
        assertFalse(view.getCropState());

        Bitmap cut = done(activity);
        // (50, 25) lies inside the square just below the closing line y = 20, and (50, 10) lies
        // just above it.
        for (int[] p : new int[][] {{50, 50}, {50, 25}, {25, 75}}) {
            assertEquals(picture.getPixel(p[0], p[1]), cut.getPixel(p[0], p[1]));
        }
        for (int[] p : new int[][] {{50, 10}, {10, 50}, {90, 90}}) {
            assertEquals(Color.TRANSPARENT, cut.getPixel(p[0], p[1]));
        }
    }

    @Test
    public void doneWithoutOutlineAsksToCropAndOpensNothing() {
        FreeCropActivity activity = start();
        activity.findViewById(R.id.crop_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(text);
        assertEquals("Please Crop it", text.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No cut-out was stored, and the button stays enabled for another try.
        assertNull(EraseActivity.cutBitmap);
        assertTrue(activity.findViewById(R.id.crop_done).isEnabled());
    }
}
