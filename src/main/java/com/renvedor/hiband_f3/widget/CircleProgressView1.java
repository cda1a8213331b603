/*
 * Draws a full ring in the line colour, an arc from the top going clockwise for the share done,
 * and the whole percentage at the centre. Both setters clamp their values and then ask for a
 * redraw with postInvalidate, so they may be called off the UI thread.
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
 * The sync ring: progress out of max as an arc, with the percentage in the middle.
 */
public class CircleProgressView1 extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public CircleProgressView1(Context context) {
        this(context, null);
    }

    public CircleProgressView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        ringPaint.setColor(getResources().getColor(R.color.line_color));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setColor(getResources().getColor(R.color.blue));
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxProgress(int maxProgress) {
        // The max is kept at 1 or more so the divisions in onDraw never divide by zero.
        this.maxProgress = Math.max(1, maxProgress);
        postInvalidate();
    }

    public void setProgress(int progress) {
        // Progress is clamped against the max in force at the call, so the max should be set
        // first. With max 100, setProgress(150) stores 100.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke, which sits half outside the oval, from
        // being cut at the view's edges.
        float inset = ringPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The arc starts at -90 degrees, which is the top. Progress 30 of 120 gives a 90 degree
        // arc.
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, arcPaint);
        // Integer division rounds down, so 2 of 3 shows 66%. Taking off half of descent plus
        // ascent centres the text's glyphs on the middle.
        canvas.drawText(100 * progress / maxProgress + "%", getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
