/*
 * Draws one line of text on a canvas and reports a box sized to that text. setText only stores the
 * string, so refreshText must run afterwards for getWidth and getHeight to match the new text.
 */
package com.calsaro.autocutout.textdemonew.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

/** A sticker showing a single line of text. */
public class TextSticker extends Sticker {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "Text";
    private int width;
    private int height;

    public TextSticker(Context context) {
        paint.setTextSize(48f);
        paint.setColor(Color.BLACK);
        refreshText();
    }

    public TextSticker setText(String text) {
        // A null is stored as an empty string, so measureText and drawText never receive null; the
        // size is left unchanged here.
        this.text = text == null ? "" : text;
        return this;
    }

    /** Recomputes the sticker's size so its box fits the current text. */
    public void refreshText() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The width is at least 1, so an empty string still gives a non-zero box.
        width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        // The height is the larger of the font's ascent-to-descent span and the text size, each
        // rounded up; at size 48 the box is at least 48 pixels tall.
        height = Math.max((int) Math.ceil(fm.descent - fm.ascent), (int) Math.ceil(paint.getTextSize()));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        // The ascent is negative, so using minus the ascent as the baseline puts the tops of the
        // tallest glyphs at y = 0 inside the box.
        canvas.drawText(text, 0, -paint.getFontMetrics().ascent, paint);
    }
}
