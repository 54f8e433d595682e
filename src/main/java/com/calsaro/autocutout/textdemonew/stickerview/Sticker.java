package com.calsaro.autocutout.textdemonew.stickerview;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Base class for an item drawn on a StickerView, placed by a matrix in view coordinates. */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();

    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own coordinates (0..width, 0..height). */
    public abstract void draw(Canvas canvas);

    /** Returns whether the view point (x, y) lies inside the sticker's box. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
