/*
 * A drawable-backed sticker whose size methods give StickerView the box for centring and hit
 * tests. draw then paints the drawable into that box.
 */
package com.calsaro.autocutout.textdemonew.stickerview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker showing a drawable at its intrinsic size (200x200 when it has none). */
public class DrawableSticker extends Sticker {

    private static final int DEFAULT_SIZE = 200;

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        int w = drawable.getIntrinsicWidth();
        // A drawable with no intrinsic size reports -1, so any non-positive value falls back to
        // 200.
        return w > 0 ? w : DEFAULT_SIZE;
    }

    @Override
    public int getHeight() {
        int h = drawable.getIntrinsicHeight();
        return h > 0 ? h : DEFAULT_SIZE;
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds start at 0,0 on every draw because the canvas matrix, not the bounds, places the
        // sticker.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
