/*
 * Draws a circular gauge made of four parts: a faint white ring, a pie sector whose sweep follows
 * a 0–100 percent, an inner filled disc over the sector's middle, and a small dot that travels
 * round the ring by progress over max. Styled attributes set its sizes, colors and thumb, and
 * onMeasure fixes the center and radius that onDraw reads. setPercent and setCurPercent change the
 * sector. startfresh and stopfresh drive the dot with a repeating animator, and FreshListener
 * hears when a requested stop reaches the end of a sweep. While the view is pressed, a bitmap is
 * drawn behind the ring.
 */
package com.renvedor.hiband_f3.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.PxUtil;

public class CircleProgressView extends View {

    private Paint mBitPaint;
    private AnimatorSet animatorSet;
    /**
     * 圆弧的宽度
     */
    private float mStripeWidth;
    /**
     * 当前进度
     */
    private int mCurPercent;

    /**
     * Set in onMeasure and used by onDraw as the far corner of the gradient line.
     */
    private int mWidth;

    private int mHeight;
    /**
     * 边界色
     **/
    private int mBigColor;
    /**
     * 绘制色
     **/
    private int mSmallColor;

    private float mCenterTextSize;

    /**
     * Sweep of the sector in degrees, derived from mCurPercent on every draw.
     */
    private int mEndAngle;

    /**
     * Starts as the radius attribute and is replaced by half the width when both measure modes are
     * EXACTLY.
     */
    private float mRadius;

    private float bigCicleRadius, mCenterX, mCenterY, inCicleRadius;

    private Paint sectorPaint, smallCiclePaint;
    /**
     * Position of the dot, read against max; the animator moves it from 0 to 100.
     */
    private float progress;//实时变换进度
    //设置变换动画
    private ObjectAnimator objectAnimator;

    private int color, arcPadding, smallCicleRadius;

    /**
     * isClick is set by touch events and read by onDraw. isStop marks a stop request that waits
     * for the current sweep to reach 100.
     */
    private boolean isGradient, isStop,isClick;

    private int[] colors = new int[2];

    private Context context;

    //设置thumb起始位置
    private int start_degree = -90;
    //thumb当前角度
    float seek = 0;
    private Bitmap mBitmap;

    /**
     * Target value that setCurPercent counts up to.
     */
    private int mPercent;

    /**
     * Divisor for the dot's angle; onDraw leaves seek unchanged when max is 0 or less.
     */
    private int max;


    private Rect mSrcRect, mDestRect;


    private FreshListener freshListener;

    /**
     * Read with getInt, so the attribute is a raw pixel count; the default is 5 dp converted to
     * pixels.
     */
    private int thumbSize;

    public void setFreshListener(FreshListener freshListener) {
        this.freshListener = freshListener;
    }

    private Drawable thumb;

    private int areColor;

    public CircleProgressView(Context context) {
        this(context, null);
        this.context=context;
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;
        init();
    }

    /**
     * init runs before the attributes are read. The percent attribute is read twice, with a
     * default of 0 for the sector and 20 for the setCurPercent target.
     */
    public CircleProgressView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        init();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView, defStyle, 0);
        mStripeWidth = array.getDimension(R.styleable.CirclePercentView_stripeWidth, PxUtil.dpToPx(5, context));
        mCurPercent = array.getInteger(R.styleable.CirclePercentView_percent, 0);
        mSmallColor = array.getColor(R.styleable.CirclePercentView_smallColor, ActivityCompat.getColor(context, R.color.white));
        mBigColor = array.getColor(R.styleable.CirclePercentView_bigColor, 0xff6950a1);
        mCenterTextSize = array.getDimensionPixelSize(R.styleable.CirclePercentView_centerTextSize, PxUtil.spToPx(20, context));
        mRadius = array.getDimensionPixelSize(R.styleable.CirclePercentView_radius, PxUtil.dpToPx(100, context));
        thumbSize = array.getInt(R.styleable.CirclePercentView_thumbSize, dpToPx(5));
        thumb = array.getDrawable(R.styleable.CirclePercentView_thumb);
        mPercent = array.getInteger(R.styleable.CirclePercentView_percent, 20);
        max = array.getInt(R.styleable.CirclePercentView_max, 100);
        progress = array.getInt(R.styleable.CirclePercentView_progress, 0);
        areColor = array.getColor(R.styleable.CirclePercentView_areColor, ActivityCompat.getColor(context, R.color.blue));
        array.recycle();

        if (thumb == null) {
            //没有自定义图片，使用默认绘制的一个白色小圆点
            Bitmap b = Bitmap.createBitmap(thumbSize, thumbSize, Bitmap.Config.ARGB_8888);
            Canvas cas = new Canvas(b);
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.WHITE);
            // For a thumbSize of 14 the circle is centered at (7, 7) with radius 7 and fills the
            // bitmap edge to edge.
            int center = thumbSize / 2;
            int radius = center;
            cas.drawCircle(center, center, radius, p);
            thumb = new BitmapDrawable(getResources(), b);
        }
    }

    /**
     * The array is stored as given and its first two entries are used as the gradient ends on the
     * next draw.
     */
    public void setColor(int[] color, boolean isGradient) {
        this.colors = color;
        this.isGradient = isGradient;
        postInvalidate();

    }

    /**
     * Sets the flat sector color, used on every draw before any gradient shader.
     */
    public void setColor(int areColor) {
        this.areColor = areColor;
        postInvalidate();

    }

    /**
     * Needs the context field already assigned, which each constructor does before calling it.
     */
    private void init() {
        sectorPaint = new Paint();
        sectorPaint.setAntiAlias(true);
        colors[0] = ActivityCompat.getColor(context, R.color.heart4);
        colors[1] = ActivityCompat.getColor(context, R.color.heart3);

        smallCiclePaint = new Paint();
        smallCiclePaint.setStyle(Paint.Style.FILL);
        smallCiclePaint.setColor(mSmallColor);
        smallCiclePaint.setAntiAlias(true);
        smallCicleRadius = thumbSize / 2;

        arcPadding = context.getResources().getDimensionPixelSize(R.dimen.arc_width);
        //图片画笔
        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);
        // The cast needs the resource to be a bitmap drawable, otherwise a ClassCastException is
        // thrown; setClickBg has the same need.
        mBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.cicle_heart_rate)).getBitmap();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY/EXACTLY takes the given size; any other mode pair sizes the view to the circle.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // An exact 300 x 400 spec gives a radius of 150 and a center of (150, 200); the radius
            // comes from the width alone.
            mRadius = widthSize / 2;
            mCenterX = widthSize / 2;
            mCenterY = heightSize / 2;
            mWidth = widthSize;
            mHeight = heightSize;
        } else {
            // With a 100 dp default radius at density 2, mRadius is 200 px and the view measures
            // 400 x 400.
            mWidth = (int) (mRadius * 2);
            mHeight = (int) (mRadius * 2);
            mCenterX = mRadius;
            mCenterY = mRadius;
        }
        setMeasuredDimension(mWidth, mHeight);
    }


    public void setClickBg(int drawable) {
        mBitmap = ((BitmapDrawable) getResources().getDrawable(drawable)).getBitmap();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // With mRadius 150 at density 2, the ring radius is 110, the inner disc 90 and the sector
        // 96. Only a 6-pixel band of the sector shows between the disc and the ring.
        bigCicleRadius = mRadius - dpToPx(20);
        inCicleRadius = bigCicleRadius - dpToPx(10);
        float areRadius = bigCicleRadius - dpToPx(7);
        //圆环绘制

        mEndAngle = (int) (mCurPercent * 3.6);

        Paint bigCirclePaint = new Paint();
        bigCirclePaint.setAntiAlias(true);
        bigCirclePaint.setColor(Color.WHITE);
        bigCirclePaint.setStyle(Paint.Style.STROKE);
        bigCirclePaint.setStrokeWidth(dpToPx(1));
        bigCirclePaint.setAlpha(100);
        canvas.drawCircle(mCenterX, mCenterY, bigCicleRadius, bigCirclePaint);
        mSrcRect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // A square centered on the gauge whose half-side is the ring radius plus 10 dp, so the
        // pressed bitmap spreads just past the ring.
        mDestRect = new Rect((int) (mCenterX - (bigCicleRadius + dpToPx(10))), (int) (mCenterY - (bigCicleRadius + dpToPx(10))),
                (int) (mCenterX + (bigCicleRadius + dpToPx(10))), (int) (mCenterY + (bigCicleRadius + dpToPx(10))));
        if (isClick){
            canvas.drawBitmap(mBitmap, mSrcRect, mDestRect, mBitPaint);

        }



        sectorPaint.setColor(areColor);
        RectF rect = new RectF(mCenterX - areRadius, mCenterY - areRadius, mCenterX + areRadius, mCenterY + areRadius);
        if (isGradient) {
            // The gradient runs diagonally from (40, 40) to 40 pixels inside the bottom-right
            // corner.
            LinearGradient linearGradient = new LinearGradient(40, 40, mWidth - 40, mHeight - 40, colors[0], colors[1], Shader.TileMode.CLAMP);
            sectorPaint.setShader(linearGradient);
        }

        // In Android's clockwise-from-three-o'clock angles, 270 is twelve o'clock, so the sector
        // grows clockwise from the top. useCenter true makes it a pie wedge.
        canvas.drawArc(rect, 270, mEndAngle, true, sectorPaint);
        Paint smallCirclePaint = new Paint();
        smallCirclePaint.setAntiAlias(true);
        smallCirclePaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // The disc covers the wedge's middle, leaving only the outer band of the sector visible.
        canvas.drawCircle(mCenterX, mCenterY, inCicleRadius, smallCirclePaint);

        if (max > 0) {
            // progress 25 with max 100 gives seek 90 and an angle of 0 radians, which puts the dot
            // at (mCenterX + radius, mCenterY), the three o'clock point.
            seek = ((float) progress / (float) max) * 360f;
        }
        double cycle_round = Math.PI * (seek + start_degree) / 180;
        float radius = bigCicleRadius;
        float smallCiclex = (float) (radius * Math.cos(cycle_round)) + mCenterX;
        float smallCicley = (float) (radius * Math.sin(cycle_round)) + mCenterY;
        canvas.drawCircle(smallCiclex, smallCicley, smallCicleRadius, smallCiclePaint);

    }


    /**
     * Each sweep runs progress from 0 to 100 in 1500 ms and repeats without end. The update
     * listener copies the value into progress and redraws. The last interpolator set, the
     * decelerating one, is the one in effect.
     */
    public void startfresh() {
        objectAnimator = ObjectAnimator.ofFloat(this, "progress", 0, 100);
        //匀速
        objectAnimator.setInterpolator(new LinearInterpolator());
        //持续时长
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setDuration(1500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                postInvalidate();
                int progresss = Math.round(progress);
                // A stop completes only when the rounded value reaches 100, at the end of a sweep,
                // so the dot comes to rest back at the top.
                if (isStop && progresss == 100) {
                    objectAnimator.cancel();
                    objectAnimator = null;
                    isStop = false;
                    if (freshListener != null) {
                        freshListener.freshOnListener();
                    }
                }
            }
        });

        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }


    /**
     * Does nothing unless an animator is running. If progress already rounds to 100 it stops at
     * once; otherwise it sets isStop and leaves the stop to the update listener.
     */
    public void stopfresh() {
        if (objectAnimator != null) {
            if (objectAnimator.isRunning()) {
                int progresss = Math.round(progress);
                L.e("progress1--",""+progresss);
                isStop = true;
                if (progresss == 100) {
                    objectAnimator.cancel();
                    objectAnimator = null;
                    isStop = false;
                    if (freshListener != null) {
                        freshListener.freshOnListener();
                    }
                }
            }
        }
    }


    /**
     * Called once per completed stop, from stopfresh or from the animator's update callback.
     */
    public interface FreshListener {

        void freshOnListener();
    }

    /**
     * Values above 100 are rejected, while negative values are accepted. invalidate must be called
     * on the UI thread.
     */
    public void setPercent(int percent) {
        if (percent > 100) {
            throw new IllegalArgumentException("percent must less than 100!");
        }
        this.mCurPercent = percent;

        invalidate();
    }

    public void setCurPercent(int percent) {
        this.mPercent = percent;

        // Counts mCurPercent up from 0 to percent on a background thread; the pause grows by 2
        // ms every 20 steps (3 ms at i=0, 5 ms at i=20), so larger values slow toward the end.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int sleepTime = 1;
                for (int i = 0; i <= mPercent; i++) {

                    if (i % 20 == 0) sleepTime += 2;
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // postInvalidate is used because this loop runs off the UI thread.
                    mCurPercent = i;
                    postInvalidate();
                }
            }
        }).start();


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y1 = event.getY();

        switch (event.getAction()) {
            // 按下时显示点击背景
            case MotionEvent.ACTION_DOWN:
                isClick=true;
                postInvalidate();
                break;
            // 下滑超过100像素时允许父控件拦截事件
            case MotionEvent.ACTION_MOVE:
                float y2 = event.getY();
                if (y2 - y1 > 100) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            // 抬起或取消时隐藏点击背景
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up and cancel both clear the pressed background; the missing break only falls
                // into the empty default.
                isClick=false;
                postInvalidate();
            default:
                break;
        }
        // Whether later events of this gesture arrive depends on what View's own handling returns.
        return super.onTouchEvent(event);
    }

    /**
     * Rounds half away from zero: 5 dp at density 1.5 is 7.5 + 0.5 = 8 px, and -5 dp gives -8 px.
     */
    private int dpToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f * (dip >= 0 ? 1 : -1));
    }

}
