/*
 * Blurs a bitmap by running a sliding-window box blur over rows and then columns, three times, and
 * returns the result in a new bitmap without writing into the source. apply copies the pixels into
 * an int array and passes them back and forth between that array and a second one. It then writes
 * the final array into the new bitmap.
 */
package com.calsaro.autocutout.view;

import android.content.Context;
import android.graphics.Bitmap;

/** Produces a blurred copy of a bitmap for use as a screen background. */
public final class BitmapEffects {

    /**
     * The window is 2 * 8 + 1 = 17 pixels wide.
     */
    private static final int RADIUS = 8;
    private static final int PASSES = 3;

    private BitmapEffects() {
    }

    /** Returns a new ARGB_8888 bitmap holding a box-blurred copy of source. */
    public static Bitmap apply(Context context, Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < PASSES; pass++) {
            // Rows go from pixels into temp (step 1 along a row, w between rows), then columns go
            // from temp back into pixels (step w along a column, 1 between columns), so each pass
            // ends with the data back in pixels.
            blur(pixels, temp, w, h, 1, w);
            blur(temp, pixels, h, w, w, 1);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Box-blurs each line of len pixels (spaced step apart) from src into dst with a sliding window. */
    private static void blur(int[] src, int[] dst, int len, int lines, int step, int lineStep) {
        int div = 2 * RADIUS + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            // The starting window for position 0 covers indices -8 to 8; clamping repeats the edge
            // pixel, so pixel 0 is counted 9 times.
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = src[base + clamp(i, len) * step];
                // The unsigned shift keeps alpha in 0 to 255, where a signed shift of an opaque
                // pixel would give -1.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | (b / div);
                // After position i is written the window slides by one: index i - 8 leaves and i +
                // 9 enters, both clamped, so each sum always covers 17 entries.
                int out = src[base + clamp(i - RADIUS, len) * step];
                int in = src[base + clamp(i + RADIUS + 1, len) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return Math.max(0, Math.min(len - 1, i));
    }
}
