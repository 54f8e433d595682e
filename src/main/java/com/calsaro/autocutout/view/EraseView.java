/*
 * Displays an erasable copy of a cut-out, scaled to fit the view and centred, and clears round
 * strokes from that copy where the finger moves. setImageBitmap only stores the source;
 * updateErase must be called next to make the mutable copy and its canvas and to turn touch
 * handling on. The bitmap-to-view matrix is rebuilt on every touch and draw, and its inverse maps
 * finger positions into bitmap pixels, so strokes land where they appear. getBitmap returns the
 * edited copy itself, and the shown code never draws into the source.
 */
package com.calsaro.autocutout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a cut-out fitted into the view and lets the user erase parts of it
 * with a round finger brush.
 */
public class EraseView extends View {

    /**
     * The brush diameter in view pixels: the ring is drawn at this size, while the erased stroke
     * is scaled into bitmap pixels.
     */
    private static final float BRUSH_SIZE = 40f;

    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap source;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private boolean erasing;
    private boolean showRing;
    private float touchX;
    private float touchY;
    /**
     * The previous finger position in bitmap pixels, where the next MOVE segment starts.
     */
    private float lastX;
    private float lastY;

    public EraseView(Context context) {
        this(context, null);
    }

    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR sets every pixel the paint covers to transparent.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.RED);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3f);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.source = bitmap;
    }

    /** Loads the cut-out as a mutable copy and enables erasing. */
    public void updateErase() {
        if (source == null) {
            return;
        }
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(bitmap);
        erasing = true;
        invalidate();
    }

    /** Hides the brush ring; erasing stays on for a user back from the editor. */
    public void hideErase() {
        showRing = false;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    private void updateMatrix() {
        // Before layout, or with no bitmap, the matrices keep their last values, which start as
        // identity.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!erasing || bitmap == null) {
            return false;
        }
        int action = event.getActionMasked();
        // UP, CANCEL and other actions are consumed without drawing, so the view stays the target
        // of the gesture.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        updateMatrix();
        touchX = event.getX();
        touchY = event.getY();
        float[] p = {touchX, touchY};
        inverse.mapPoints(p);
        // brush diameter in bitmap pixels
        float diameter = inverse.mapRadius(BRUSH_SIZE / 2f) * 2f;
        // For example, a 100-pixel cut-out fitted into a 1000-pixel-wide view has scale 10, so the
        // inverse maps radius 20 to 2 and the stroke is 4 bitmap pixels wide.
        erasePaint.setStrokeWidth(diameter);
        if (action == MotionEvent.ACTION_DOWN) {
            // A DOWN stamps a filled dot, so a tap without movement still erases; the style goes
            // back to STROKE for the lines drawn by later MOVEs.
            erasePaint.setStyle(Paint.Style.FILL);
            bitmapCanvas.drawCircle(p[0], p[1], diameter / 2f, erasePaint);
            erasePaint.setStyle(Paint.Style.STROKE);
        } else {
            // Joining the previous point with a round-capped line leaves no gaps between MOVE
            // samples, however far apart they are.
            bitmapCanvas.drawLine(lastX, lastY, p[0], p[1], erasePaint);
        }
        lastX = p[0];
        lastY = p[1];
        showRing = true;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, null);
        if (showRing) {
            // The ring uses view coordinates and the unscaled size, so it matches the brush as the
            // user sees it.
            canvas.drawCircle(touchX, touchY, BRUSH_SIZE / 2f, ringPaint);
        }
    }
}
