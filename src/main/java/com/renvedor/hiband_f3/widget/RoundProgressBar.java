/*
 * Draws a circular progress indicator: a full ring in one paint, with a second-paint arc over it
 * that starts at the top and sweeps clockwise in proportion to a 0 to 100 value. setProgress
 * clamps and stores the value, then asks for a redraw. onDraw rebuilds the oval from the current
 * view size on every pass.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renvedor.hiband_f3.R;

/**
 * The firmware upload ring: 0 to 100 percent as an arc.
 */
public class RoundProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The width is 8 dp in pixels, for example 16 px at density 2. Both paints share it, so
        // the arc covers the ring exactly.
        float width = 8 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(width);
        ringPaint.setColor(getResources().getColor(R.color.line_color));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(width);
        arcPaint.setColor(getResources().getColor(R.color.heart2_2));
    }

    public void setProgress(int percent) {
        // Out-of-range input is clamped: 150 becomes 100 and -5 becomes 0. postInvalidate lets
        // callers off the UI thread use this.
        progress = Math.max(0, Math.min(100, percent));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke inside the view bounds.
        float inset = ringPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The arc starts at -90 degrees, the top, and adds 3.6 degrees per percent, so 25 sweeps a
        // quarter circle and 100 a full one.
        canvas.drawArc(oval, -90, 3.6f * progress, false, arcPaint);
    }
}
