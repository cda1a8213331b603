/*
 * Draws a horizontal progress bar whose filled width is currentCount / maxCount of the view width,
 * in a colour set by the caller. A zero maximum is stored as -100, which onDraw reads as no
 * progress. Zero progress draws a thin outlined sliver instead of an empty view. The setters only
 * store values and post a redraw, and onMeasure records the size used for drawing.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgerssView extends View {
    private Paint paint;
    private Canvas canvas;
    private RectF rectF;
    private int color;
    /**
     * round is half the height as of the last init; init runs again in onMeasure, after height is
     * known.
     */
    private int width, height,round;
    private Resources rs;
    private long maxCount, currentCount;
    private float section=0f;

    public ProgerssView(Context context) {
        super(context);
        init();

    }

    public ProgerssView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setMaxCount(long maxCount) {
        // 0 becomes the sentinel -100, so getMaxCount returns -100 after setMaxCount(0).
        this.maxCount = maxCount == 0 ? -100 : maxCount;
        postInvalidate();
    }

    public double getMaxCount() {
        return maxCount;
    }

    public void setCurrentCount(long currentCount) {
        // Clamps against the maximum at call time, so setMaxCount has to come first; with a max of
        // 1000 a count of 1500 is stored as 1000.
        this.currentCount = currentCount > this.maxCount ? this.maxCount : currentCount;
        postInvalidate();
    }

    public void setPaintColor(int color) {
        this.color = color;
        postInvalidate();
    }

    private void init() {
        rs = getResources();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas = new Canvas();
        round=height/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxCount != -100) {
            section= (float) currentCount / (float) maxCount;
        }else {
            section=0f;
        }
        // Zero progress is drawn as an outline 2% wide, for example 8 px of a 400 px bar.
        if (section==0) {
            section=0.02f;
            paint.setStyle(Paint.Style.STROKE);
        }else {
            paint.setStyle(Paint.Style.FILL);
        }
        // The fill starts at the left edge: a count of 300 out of 1200 in a 400 px view gives a
        // 100 px rectangle.
        rectF = new RectF(0, 0, width * section, height);
        paint.setColor(color);
        canvas.drawRect(rectF, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        init();
    }

    private int measureWidth(int widthMeasureSpec) {
        // UNSPECIFIED falls back to 100 px wide and 20 px tall; the other modes take the offered
        // size.
        int result = 100;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        }
        return result;
    }

    private int measureHeight(int heightMeasureSpec) {
        int result = 20;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        }
        return result;
    }

}
