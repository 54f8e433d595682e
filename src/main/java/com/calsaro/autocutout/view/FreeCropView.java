/*
 * Displays a picture scaled to fit the view and centred, records the finger's path as an outline
 * in bitmap pixels, and produces a copy of the picture masked to that outline. Each touch maps its
 * view position through the inverse of the fit matrix before storing it in points. onDraw maps the
 * same points back through the matrix to draw the yellow line over the picture. A new DOWN
 * discards the previous outline, and UP decides whether the outline counts as closed; crop then
 * fills the outline as a mask and draws the picture only inside it.
 */
package com.calsaro.autocutout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Shows a picture fitted into the view and lets the user draw a free-hand
 * outline around the subject, then cuts the outlined area out.
 */
public class FreeCropView extends View {

    /**
     * The largest distance, in view pixels, between the DOWN and UP positions for the outline to
     * count as closed.
     */
    private static final float CLOSE_DISTANCE = 30f;

    /** The outline, in the bitmap's pixel coordinates. */
    public ArrayList<Point> points = new ArrayList<>();

    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean closed;
    private float startX;
    private float startY;

    public FreeCropView(Context context) {
        this(context, null);
    }

    public FreeCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.YELLOW);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public boolean getCropState() {
        return closed;
    }

    private void updateMatrix() {
        // Before layout the matrices keep their last values, identity at first, so points recorded
        // then are stored unmapped.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
    }

    private void addPoint(float x, float y) {
        float[] p = {x, y};
        inverse.mapPoints(p);
        // Rounding puts the outline on whole pixels; for example, a mapped (20.4, 79.6) is stored
        // as (20, 80).
        points.add(new Point(Math.round(p[0]), Math.round(p[1])));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        updateMatrix();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                points.clear();
                closed = false;
                startX = x;
                startY = y;
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_UP:
                addPoint(x, y);
                // The distance is measured in view pixels: at scale 10, a start at picture (20,
                // 20) and an end at (20, 21) are 10 view pixels apart and count as closed, while
                // an end at (80, 20) is 600 apart and does not.
                closed = Math.hypot(x - startX, y - startY) <= CLOSE_DISTANCE;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private Path buildPath() {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (i == 0) {
                // The first point starts the path, and the rest are joined by straight segments in
                // the order they were recorded.
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, null);
        if (!points.isEmpty()) {
            Path path = buildPath();
            // The path is built in bitmap pixels, so it goes through the fit matrix to line up
            // with the drawn picture.
            path.transform(matrix);
            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * Returns the picture masked by the outline (outside is transparent), or null
     * when there is no bitmap. An open outline is closed with a straight line back
     * to its first point; a tap alone encloses nothing.
     */
    public Bitmap crop(boolean closed) {
        if (bitmap == null) {
            return null;
        }
        // The result has the bitmap's full size and starts fully transparent; only the area inside
        // the outline receives pixels.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Path path = buildPath();
        path.close();
        Paint fill = new Paint();
        // Without anti-aliasing the mask edge is hard, so each pixel is either fully kept or fully
        // cleared.
        fill.setAntiAlias(false);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(Color.BLACK);
        canvas.drawPath(path, fill);
        Paint src = new Paint();
        // SRC_IN keeps the picture's pixels only where the black mask already has alpha and
        // replaces the mask colour itself, so everything outside the outline stays transparent.
        src.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, src);
        return result;
    }
}
