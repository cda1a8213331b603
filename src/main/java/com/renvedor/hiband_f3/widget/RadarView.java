/*
 * setSearching starts or cancels one looping animator that turns the sweep angle from 0 to 360
 * degrees every two seconds and redraws on each step. onDraw paints three rings, the sweep line at
 * that angle while searching, and the dots. Dots are stored as fractions of the radius, so they
 * keep their place when the view's size changes. Detaching from the window cancels the animator.
 */
package com.renvedor.hiband_f3.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.renvedor.hiband_f3.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The search animation: rings with a sweeping line while searching, and a dot for each band
 * found.
 */
public class RadarView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each entry is {x, y} as a fraction of the radius, lying from 0.3 up to under 0.9 from the
     * centre.
     */
    private final List<float[]> points = new ArrayList<float[]>();
    private final Random random = new Random();
    /**
     * Made on the first search and reused afterwards, so start and cancel always act on this one
     * instance.
     */
    private ValueAnimator sweep;
    private float angle;
    private boolean searching;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(getResources().getColor(R.color.blue));
        sweepPaint.setStrokeWidth(4);
        sweepPaint.setColor(getResources().getColor(R.color.blue));
        pointPaint.setColor(getResources().getColor(R.color.orange));
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
        if (searching) {
            if (sweep == null) {
                sweep = ValueAnimator.ofFloat(0, 360);
                sweep.setDuration(2000);
                sweep.setRepeatCount(ValueAnimator.INFINITE);
                sweep.setInterpolator(new LinearInterpolator());
                sweep.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The angle is in degrees, with 0 pointing right and growing clockwise on
                        // screen, since y runs downward.
                        angle = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
            }
            sweep.start();
        } else if (sweep != null) {
            sweep.cancel();
        }
        // Redraws once more so the sweep line disappears as soon as searching stops, even with the
        // animator cancelled.
        invalidate();
    }


    /** A dot somewhere inside the radar, for a band found. */
    public void addPoint() {
        double direction = random.nextDouble() * 2 * Math.PI;
        // A distance of 0.3 to under 0.9 of the radius keeps dots off the centre and inside the
        // outer ring.
        float distance = 0.3f + 0.6f * random.nextFloat();
        points.add(new float[]{(float) Math.cos(direction) * distance, (float) Math.sin(direction) * distance});
        invalidate();
    }

    public void clearPoint() {
        points.clear();
        invalidate();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sweep != null) {
            sweep.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Four pixels are held back so the outer ring's stroke is not cut at the edge. A 200 by
        // 300 view gives radius min(100, 150) - 4 = 96.
        float radius = Math.min(cx, cy) - 4;
        for (int ring = 1; ring <= 3; ring++) {
            // Rings sit at one, two and three thirds of the radius, which is 32, 64 and 96 in that
            // example.
            canvas.drawCircle(cx, cy, radius * ring / 3, ringPaint);
        }
        if (searching) {
            double rad = Math.toRadians(angle);
            canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * radius, cy + (float) Math.sin(rad) * radius, sweepPaint);
        }
        for (float[] point : points) {
            // Dots have a fixed 10 px radius that does not scale with screen density.
            canvas.drawCircle(cx + point[0] * radius, cy + point[1] * radius, 10, pointPaint);
        }
    }
}
