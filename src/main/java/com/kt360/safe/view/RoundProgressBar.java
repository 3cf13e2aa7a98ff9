/*
 * Draws, on each onDraw, a grey ring inset by half its stroke and a blue arc starting at twelve
 * o'clock whose sweep is progress/max of a full turn. The whole-number percentage is drawn centred
 * inside the ring. setMax and setProgress are synchronized and request the redraw with
 * postInvalidate, which may be called off the UI thread.
 */
package com.kt360.safe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, the percentage written in its middle.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float max = 100;
    private float progress = 0;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public synchronized void setMax(int max) {
        // A max of zero or less falls back to 100, which keeps the divisions in onDraw away from
        // zero.
        this.max = max <= 0 ? 100 : max;
        postInvalidate();
    }

    public synchronized void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float ringWidth = 6 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is 6 dp. A 200x120 px view at density 2 gives centre (100,60) and radius 60-6
        // = 54, so the whole stroke fits inside the shorter side.
        float radius = Math.min(cx, cy) - ringWidth / 2;
        if (radius <= 0) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(0xffe5e5e5);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xff3a8ee6);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Sweep in degrees: progress 25 of max 100 gives 90, a quarter turn clockwise from the
        // top.
        canvas.drawArc(oval, -90, 360 * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(radius / 2.5f);
        paint.setColor(0xff333333);
        String text = (int) (progress * 100 / max) + "%";
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Offsetting by half of ascent plus descent centres the glyphs vertically on cy; the text
        // size scales with the radius.
        canvas.drawText(text, cx - textWidth / 2, cy - (fm.ascent + fm.descent) / 2, paint);
    }
}
