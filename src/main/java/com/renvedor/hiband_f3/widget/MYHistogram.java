/*
 * Draws a bar chart of integer values against string labels, with five horizontal grid lines,
 * y-axis scale labels, an optional goal line and a touch indicator. setValues stores both arrays
 * and requests layout, and onMeasure then records the size and calls initData, which derives the
 * scale, each bar's top-center point and the goal line's y. onDraw only paints from those cached
 * results. Touches map the finger's x to the bar under it, and onDraw shows that bar's label and
 * value with a dashed vertical line until the finger lifts.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.utils.MyNumberFormat;

/**
 * 运动统计的柱状图
 */
public class MYHistogram extends View implements View.OnTouchListener {
    public static String Tag = MYHistogram.class.getSimpleName();
    private Paint  PBar;//柱形
    private Paint pGoal;
    private Paint pLable;
    private Paint pInaxle;
    private Paint pInaxle1;
    private Paint pCircle;
    private Paint pIndicate;
    private int color_bar;
    private int color_inaxle;
    private int color_lable;
    private int color_goal;
    private int color_indicate;
    private int color_circle;
    private String[] Xvalues;
    private int[] Yvalues;
    /**
     * Top-center pixel point of each bar, one per Yvalues entry, rebuilt by initData. It stays
     * null until values are set and measured, so onDraw paints nothing before then.
     */
    private PointF[] YPoints;
    private int lable_txt_size;
    //宽度
    private int width;
    private int height;
    //上下左右空隙
    private int padTop;
    private int padBot;
    private int padRight;
    private int padLeft;

    /**
     * Top of the y scale after initData adjusts it; each of the five grid rows stands for max / 5.
     */
    private float max = 0;
    private float min = 0;
    private float goal = 0.0F;
    private float Dgoal;
    private float bar_width;
    /**
     * Last touch x, clamped to the plot area, where the dashed indicator line is drawn.
     */
    private float xTuch = -1;
    /**
     * Index of the highlighted bar, or -1 when none is highlighted.
     */
    private int showIndicateIndex = -1;

    public MYHistogram(Context context) {
        super(context);
        init();
    }

    public MYHistogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MYHistogram(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (YPoints != null) {
            int countInaxle = 5;
            // Integer row height; with height 500, padTop 40 and padBot 60 this is 400 / 5 = 80.
            int unitHeight = (int) ((height - padTop - padBot) / countInaxle);
            //底部线
            canvas.drawLine(padLeft, height - padBot, width - padRight, height - padBot, pInaxle);
            // 横线
            for (int i = 0; i < countInaxle; i++) {
                canvas.drawLine(padLeft, i * unitHeight + padTop, width - padRight, i * unitHeight + padTop, pInaxle1);
            }

            for (int i = 0; i < countInaxle; i++) {
                // Label for the grid line i + 1 rows above the baseline; with max 1000 the labels
                // read 200, 400, 600, 800 and 1000. Its baseline sits half a text size below the
                // line so the text roughly centers on it.
                int lable = MyNumberFormat.toInt(max / countInaxle * (i + 1));

                canvas.drawText(lable + "", 10, height - ((i + 1) * unitHeight + padBot - lable_txt_size / 2f), pLable);

            }

            for (int i = 0; i < YPoints.length; i++) {
                // Each bar is bar_width wide, centered on its point, and runs from the value's
                // height down to the baseline.
                float left = YPoints[i].x - (bar_width / 2);
                float top = YPoints[i].y;
                float right = YPoints[i].x + (bar_width / 2);
                float bottom = height - padBot;
                canvas.drawRect(left, top, right, bottom, PBar);
                // With 25 labels, or 28 or more, only indices 0, 3, 6 and so on get a label so
                // neighbours don't overlap; shorter series label every bar. Labels are centered
                // under the bar, with the baseline 4/3 of a text size, in integer division, below
                // the axis.
                if (Xvalues.length == 25) {
                    if (i % 3 == 0)
                        canvas.drawText(Xvalues[i] + "", YPoints[i].x - pLable.measureText(Xvalues[i]) / 2, bottom + lable_txt_size * 4 / 3, pLable);
                } else if (Xvalues.length >= 28) {
                    if (i % 3 == 0)
                        canvas.drawText(Xvalues[i] + "", YPoints[i].x - pLable.measureText(Xvalues[i]) / 2, bottom + lable_txt_size * 4 / 3, pLable);
                } else {
                    canvas.drawText(Xvalues[i] + "", YPoints[i].x - pLable.measureText(Xvalues[i]) / 2, bottom + lable_txt_size * 4 / 3, pLable);
                }

            }

            // goal line
            if (goal != 0) {
                canvas.drawLine(padLeft, Dgoal, width - padRight, Dgoal, pGoal);
            }


            // indicate
            if (showIndicateIndex != -1) {
                // Indicator text reads "label(value)" for the highlighted index.
                String xString = Xvalues[showIndicateIndex] + "";
                String yString = Yvalues[showIndicateIndex] + "";
                String txtString = xString + "(" + yString + ")";
                float w = pLable.measureText(txtString);
                // The text starts 4/3 of its width left of the bar center, unless that would cross
                // padLeft; then it starts a third of its width to the right instead.
                if (YPoints[showIndicateIndex].x - 4 * w / 3 > padLeft) {
                    canvas.drawText(txtString, YPoints[showIndicateIndex].x - 4 * w / 3, padTop + lable_txt_size, pLable);
                } else {
                    canvas.drawText(txtString, YPoints[showIndicateIndex].x + w / 3, padTop + lable_txt_size, pLable);
                }
                // The dashed line runs from padTop down through all five grid rows at the clamped
                // touch x.
                canvas.drawLine(xTuch, padTop, xTuch, padTop + unitHeight * countInaxle, pIndicate);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        // Scale and points are rebuilt on every measure pass, so new values or a new goal only
        // show after layout.
        initData();

    }

    private void init() {
        setOnTouchListener(this);
        lable_txt_size = getResources().getDimensionPixelSize(R.dimen.steps_text);

        color_indicate = Color.parseColor("#2DA5DA");
        pIndicate = new Paint();
        pIndicate.setColor(color_indicate);
        pIndicate.setStyle(Style.FILL);
        pIndicate.setStrokeWidth(2);
        pIndicate.setTextSize(lable_txt_size);
        pIndicate.setAntiAlias(true);
        // Dash intervals of 16 px with a phase of 1 give the indicator line its dashed look.
        PathEffect effects = new DashPathEffect(new float[]{16, 16, 16}, 1);
        pIndicate.setPathEffect(effects);

        color_bar = Color.parseColor("#5dc9e6");
        PBar = new Paint();
        PBar.setAntiAlias(true);
        PBar.setColor(color_bar);


        color_inaxle = Color.GRAY;
        pInaxle = new Paint();
        pInaxle.setColor(color_inaxle);
        pInaxle1 = new Paint();
        pInaxle1.setColor(Color.parseColor("#85CCCCCC"));


        color_lable = Color.GRAY;
        pLable = new Paint();
        pLable.setColor(color_lable);
        pLable.setTextSize(lable_txt_size);
        pLable.setAntiAlias(true);


        color_circle = Color.parseColor("#3ca73b");
        pCircle = new Paint();
        pCircle.setColor(color_circle);
        pCircle.setStyle(Style.FILL);
        pCircle.setStrokeWidth(2);
        pCircle.setAntiAlias(true);


        color_goal = Color.parseColor("#3ca73b");
        pGoal = new Paint();
        pGoal.setColor(color_goal);
        pGoal.setStyle(Style.STROKE);
        pGoal.setStrokeWidth(6);

        padTop = 40;
        // The bottom padding is two text sizes high, leaving room for the x labels drawn under the
        // axis.
        padBot = lable_txt_size * 2;
        padRight = 30;

        // Room for a four-digit scale label plus a fifth of its width, and 10 px because scale
        // labels start at x = 10.
        padLeft = (int) (pLable.measureText("0000") * 6 / 5) + 10;
    }

    private void initData() {
        if (Yvalues != null) {
            // Index 0 seeds the scan, so Yvalues must not be empty.
            max = Yvalues[0];
            min = Yvalues[0];
            for (int value : Yvalues) {
                if (max < value) {
                    max = value;
                }
                if (min > value) {
                    min = value;
                }
            }

            // When the goal exceeds every value, the scale becomes 110% of the goal; a goal of
            // 8000 with data peaking at 6000 gives 8800 before the next step.
            if (goal != 0) {//有目标值时，刻度至少要容纳目标
                if (max < goal) {
                    max = (float) (goal * 1.1);
                }
            }
            // All-zero data gets a default scale of 1000, so the per-unit height below never
            // divides by zero.
            if (max == 0) {
                max = 1000;
            }
            // The bars, the goal line and the scale labels in onDraw all use this adjusted max.
            max = MyNumberFormat.tobigInt(max);

            YPoints = new PointF[Yvalues.length];
            // Pixels per unit of value; 400 px over max 1000 gives 0.4, so a value of 500 gets its
            // top 200 px above the baseline.
            float unitHeight = (float) ((height - padTop - padBot) / max);
            // The plot width is split into one equal slot per label, and each bar is centered in
            // its slot.
            float unitWidth = (float) (width - padLeft - padRight) / (Xvalues.length);

            // Seven-slot series get thinner bars (2/5 of a slot); all others use 2/3.
            if (Xvalues.length == 7) {
                bar_width = unitWidth * 2 / 5;
            } else {
                bar_width = unitWidth * 2 / 3;
            }

            for (int i = 0; i < Yvalues.length; i++) {
                float x = (i * unitWidth + padLeft + unitWidth / 2f);
                YPoints[i] = new PointF(x, (int) (height - Yvalues[i] * unitHeight - padBot));
            }
            // Computed even when goal is 0; onDraw only draws the line for a nonzero goal.
            Dgoal = (int) (height - goal * unitHeight - padBot);
        }

    }

    private int measureHeight(int measureSpec) {
        int result = 500;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Both AT_MOST and EXACTLY take the offered size; only UNSPECIFIED falls back to 500 px.
        if (specMode == MeasureSpec.AT_MOST) {// 相当于我们设置为wrap_content
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {// 相当于我们设置为match_parent或者为一个具体的值
            result = specSize;
        }
        return result;
    }

    private int measureWidth(int measureSpec) {
        // Same rule as measureHeight: the offered size, or 500 px when the mode is UNSPECIFIED.
        int result = 500;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {// 相当于我们设置为wrap_content
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {// 相当于我们设置为match_parent或者为一个具体的值
            result = specSize;
        }
        return result;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (Xvalues != null && Yvalues != null) {
            synchronized (MYHistogram.this) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xTuch = event.getX();
                        // Clamp the touch to the plot area between padLeft and width - padRight.
                        if (xTuch > width - padRight) {
                            xTuch = width - padRight;
                        } else if (xTuch <= padLeft) {
                            Log.e("wqs", padLeft + "=====" + width);
                            xTuch = padLeft;
                        }
                        // Pick the first bar with a positive value whose span strictly contains x.
                        // Zero bars and gaps between bars leave the index at -1. YPoints must
                        // already be built by a measure pass.
                        for (int i = 0; i < YPoints.length; i++) {
                            // 触摸点落在某根非零柱子上
                            if (Yvalues[i] > 0 && xTuch < (YPoints[i].x + bar_width / 2) && xTuch > (YPoints[i].x - (bar_width / 2))) {
                                showIndicateIndex = i;
                                break;
                            } else {
                                showIndicateIndex = -1;
                            }
                        }
                        invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        xTuch = xTuch + (event.getX() - xTuch);
                        // MOVE repeats the DOWN hit test with the new x, so the highlight follows
                        // the finger across bars.
                        xTuch = event.getX();
                        if (xTuch > width - padRight) {
                            xTuch = width - padRight;
                        } else if (xTuch <= padLeft) {
                            Log.e("wqs", padLeft + "=====" + width);
                            xTuch = padLeft;
                        }
                        for (int i = 0; i < YPoints.length; i++) {
                            // 触摸点落在某根非零柱子上
                            if (Yvalues[i] > 0 && xTuch < (YPoints[i].x + bar_width / 2) && xTuch > (YPoints[i].x - (bar_width / 2))) {
                                showIndicateIndex = i;
                                break;
                            } else {
                                showIndicateIndex = -1;
                            }
                        }
                        invalidate();
                        break;
                    // Lifting or cancelling clears the highlight, which also hides the dashed
                    // line.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        showIndicateIndex = -1;
                        invalidate();
                        break;

                }
            }
        }
        // Returning true consumes every event, so the view keeps receiving MOVE and UP after DOWN.
        return true;
    }

    /**
     * Both arrays are stored as given, and requestLayout leads to onMeasure and initData. Labels
     * and values share indices in drawing and hit testing, so Xvalues needs an entry for each
     * Yvalues index.
     */
    public void setValues(String[] xvalues, int[] yvalues) {
        Xvalues = xvalues;
        Yvalues = yvalues;
        requestLayout();
    }

    /**
     * No layout or redraw is requested here; the goal changes the scale and line only at the next
     * measure.
     */
    public void setGoal(float value) {
        goal = value;
    }

}
