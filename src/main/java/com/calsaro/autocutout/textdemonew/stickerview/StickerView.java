/*
 * Keeps an ordered list of stickers and paints them after the children, each under its own matrix,
 * so later ones lie on top. addSticker appends a sticker and selects it. A touch down selects the
 * topmost hit by walking the list backwards. Moves translate only that sticker's matrix by the
 * finger's change since the previous event, which lastX and lastY hold.
 */
package com.calsaro.autocutout.textdemonew.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** A FrameLayout that draws stickers over its children and lets the user select and drag them. */
public class StickerView extends FrameLayout {

    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Adds the sticker centred in the view (at 0,0 before layout) and makes it current. */
    public void addSticker(Sticker sticker) {
        if (getWidth() > 0 && getHeight() > 0) {
            // Example: a 200x200 sticker in a 1080x1920 view moves by (440, 860), which centres
            // it.
            sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth()) / 2f,
                    (getHeight() - sticker.getHeight()) / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix());
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Select the topmost sticker under the finger; pass the touch on if none.
                currentSticker = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        currentSticker = stickers.get(i);
                        break;
                    }
                }
                lastX = x;
                lastY = y;
                // Returning false when nothing is hit lets the touch reach the views beneath, and
                // this view then gets no later events of that gesture.
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    // The matrix adds the delta to its earlier placement, and updating lastX and
                    // lastY means the next move adds only new motion.
                    currentSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return currentSticker != null;
            default:
                // UP and other actions keep the selection, so getCurrentSticker still returns the
                // last sticker touched.
                return currentSticker != null;
        }
    }
}
