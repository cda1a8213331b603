/*
 * Round, hold-to-confirm button built on TextView. Pressing switches to the pressed colour and
 * starts a 1.5 s animation that sweeps a ring clockwise from the top. Release or cancel restores
 * the colour, empties the ring and stops the animation. When the sweep reaches its end while still
 * held, the OnCompleteListener is notified once. onMeasure forces a square shrunk by a twelfth and
 * then calls init, so paints, ring bounds and the animation all depend on the measured size.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

public class StopBtn extends TextView {

    /**
     * 整个控件的宽度
     */
    private int width;
    /**
     * 整个控件的高度
     */
    private int height;
    /**
     * 声明所有要画的圆的画笔
     */
    private Paint paint;

    private RectF progress_rectF;
    private int progress_width;
    private float progress;

    private int color_bg_normal, color_bg_press, color_bg_current, color_progress;

    /**
     * Hold time in milliseconds, read by WaitAnimation's constructor when init runs.
     */
    private int waitTime = 1500;

    private WaitAnimation waitAnimation;


    private OnCompleteListener completeListener;

    public StopBtn(Context context) {
        super(context);
    }

    public StopBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StopBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // Stroke width is a twentieth of the side, and the ring rect is inset by half a stroke so
        // the ring stays inside the view. Rerunning on each measure also resets the colour to
        // normal and replaces the animation.
        progress_width = width / 20;
        progress_rectF = new RectF(progress_width / 2.0f, progress_width / 2.0f, width - progress_width / 2.0f, height - progress_width / 2.0f);
        color_bg_normal = Color.rgb(93, 201, 230);
        color_bg_press = Color.rgb(45, 165, 218);
        color_bg_current = color_bg_normal;
        color_progress = Color.rgb(221, 0, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(progress_width);
        waitAnimation = new WaitAnimation();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.completeListener = listener;
    }

    private void startProgress() {
        startAnimation(waitAnimation);
    }

    private void stopProgress() {
        clearAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Example: 600×480 gives min 480, less 40 gives 440×440, a stroke of 22 and ring bounds
        // from 11 to 429.
        height = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        width = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        // 取测量的宽高中的最小值
        width = height = Math.min(width, height);
        int offect = width / 12;
        width -= offect;
        height -= offect;
        setMeasuredDimension(width, height);
        init();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        paint.setColor(color_bg_current);
        paint.setStyle(Paint.Style.FILL);
        // The fill radius equals the ring's inner edge, so fill and ring meet without overlap;
        // super.onDraw comes last so the text sits on top.
        canvas.drawCircle(width / 2.0f, height / 2.0f, width / 2.0f - progress_width, paint);

        paint.setColor(color_progress);
        paint.setStyle(Paint.Style.STROKE);
        // -90 starts at twelve o'clock, and progress 0.5 sweeps 180 degrees.
        canvas.drawArc(progress_rectF, -90, progress * 360, false, paint);
        super.onDraw(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                color_bg_current = color_bg_press;
                invalidate();
                startProgress();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                color_bg_current = color_bg_normal;
                // Zeroing progress empties the ring and rearms the one-time completion call for
                // the next press.
                progress = 0;
                stopProgress();
                invalidate();
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        // The press is consumed even when the button is not clickable, so its release comes here.
        return true;
    }

    /**
     * 加载动画
     */
    private class WaitAnimation extends Animation {

        public WaitAnimation() {
            setDuration(waitTime);
        }

        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            Log.e("=====", interpolatedTime + "");
            // Progress follows interpolatedTime until the end. At the end, the progress != 1 check
            // lets onComplate fire only on the first final frame of a press.
            if (interpolatedTime < 1.0f) {
                progress = 1.0f * interpolatedTime;
            } else {
                if (completeListener != null && progress != 1.0f)
                    completeListener.onComplate();
                progress = 1.0f;
            }

            postInvalidate();
        }

    }

    public interface OnCompleteListener {
        public void onComplate();
    }
}
