package com.calsaro.autocutout.Adjust;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/** Builds colour filters for the brightness, contrast, warmth and saturation adjustments. */
public final class ColorFilterUtil {

    private ColorFilterUtil() {
    }

    /** Returns a filter applying the four adjustments; 0 means no change for each. */
    public static ColorFilter createColorFilter(float brightness, float contrast, float warmth, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1f + saturation / 50f);

        // Scale around mid grey, then add brightness to all channels and warmth to red/blue.
        float scale = 1f + contrast / 100f;
        float offset = 128f * (1f - scale) + brightness;
        matrix.postConcat(new ColorMatrix(new float[] {
                scale, 0, 0, 0, offset + warmth,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset - warmth,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(matrix);
    }
}
