/*
 * Draws the frame of a chart for a series of integer values: a bottom axis, five grid lines, five
 * scale labels derived from the top value, an X label under each slot and, when a goal is set, a
 * goal line. setValues stores the labels and values and calls requestLayout, so the next onMeasure
 * runs initData, which turns them into pixel positions; onDraw only paints what initData prepared.
 * A touch in the plot selects the bar whose width contains the finger, stores it in
 * showIndicateIndex and redraws.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.utils.MyNumberFormat;

public class HeartYColumnarView extends View implements View.OnTouchListener {
    public static String Tag = "MYHistogram";

    /**
     * Pixel centre x and top y of each value, built by initData; null until values have been
     * measured, and onDraw draws nothing while it is.
     */
    private PointF[] YPoints;
    private String[] Xvalues;
    private int[] Yvalues;
    private Paint PBar, pInaxle, pInaxle1, pLable, pCircle, pGoal, pIndicate;
    /**
     * max is the value at the top of the plot, after initData's goal and zero adjustments; it sets
     * both the scale labels and the pixel scale.
     */
    private float max, min, bar_width;// y轴上的最大值 最小值 bar width
    private int color_bar, color_inaxle, color_lable, color_circle, color_goal,
            color_indicate;

    private int width, height, padLeft, padRight, padTop, padBot,
            lable_txt_size;// x轴和y轴开始的坐标 电子尺 颜色

    /**
     * goal is in value units and Dgoal is its screen y, computed in initData.
     */
    private float goal, Dgoal;
    private float xTuch = -1;
    /**
     * Index of the touched bar, or -1 when the touch falls between bars.
     */
    private int showIndicateIndex = -1;

    /**
     * Every constructor runs init, so paints and padding exist before the first measure.
     */
    public HeartYColumnarView(Context context) {
        super(context);
        init();
    }

    public HeartYColumnarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeartYColumnarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (YPoints == null) {
            return;
        }
        // 绘制表格

        // 中间分割坐标
        int d = 5;

        // Splits the plot height into five rows; integer division can leave a few pixels spare
        // above the axis.
        int iy = (height - padTop - padBot) / d;
        canvas.drawLine(padLeft, height - padBot, width - padRight, height
                - padBot, pInaxle);
        // Grid lines go at the top of each row, with i = 0 at padTop; the axis drawn just before
        // closes the bottom row.
        for (int i = 0; i < d; i++) {
            canvas.drawLine(padLeft, i * iy + padTop, width - padRight, i * iy
                    + padTop, pInaxle1);
        }

        // 电子尺
        for (int i = 0; i < d; i++) {
            // Label i shows (i + 1) / 5 of max at row line i + 1 up from the axis, shifted down
            // half the text height to sit on the line; max 200 gives 40, 80, 120, 160 and 200.
            int y = MyNumberFormat.toInt(max / d * (i + 1));
            canvas.drawText(y + "", 10, height
                    - ((i + 1) * iy + padBot - lable_txt_size / (float) 2),
                    pLable);

        }

        // 描述
        for (int i = 0; i < YPoints.length; i++) {

            // Xvalues is indexed by bar position, so it needs at least as many entries as Yvalues;
            // with 25 or 28 and more labels only indices 0, 3, 6 and so on get text, while 26 or
            // 27 are all drawn.
            if (Xvalues.length == 25 && i % 3 != 0)// 标签过多时每三个显示一个
                continue;

            if (Xvalues.length >= 28 && i % 3 != 0) {// 标签过多时每三个显示一个
                continue;
            }
            // 标签居中
            float w = pLable.measureText(Xvalues[i]) / 2;
            // Labels sit 4/3 of the text size below the axis, inside a padBot of twice the text
            // size.
            canvas.drawText(Xvalues[i] + "", YPoints[i].x - w, height - padBot
                    + lable_txt_size * 4 / 3, pLable);
        }

        // A goal of 0 means no goal line.
        if (goal != 0) {
            canvas.drawLine(padLeft, Dgoal, width - padRight, Dgoal, pGoal);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        // initData runs on every measure, so a size change or the requestLayout from setValues
        // recomputes all pixel positions.
        initData();
    }

    private void init() {
        setOnTouchListener(this);
        lable_txt_size = getResources().getDimensionPixelSize(
                R.dimen.steps_text);

        color_indicate = Color.parseColor("#2DA5DA");
        pIndicate = new Paint();
        pIndicate.setColor(color_indicate);
        pIndicate.setStyle(Paint.Style.FILL);
        pIndicate.setStrokeWidth(2);
        pIndicate.setTextSize(lable_txt_size);
        pIndicate.setAntiAlias(true);
        PathEffect effects = new DashPathEffect(new float[]{16, 16, 16},
                1);
        pIndicate.setPathEffect(effects);

        color_bar = Color.parseColor("#5dc9e6");

        PBar = new Paint();
        PBar.setAntiAlias(true);
        PBar.setColor(color_bar);

        color_inaxle = Color.WHITE;
        pInaxle = new Paint();
        pInaxle.setColor(color_inaxle);

        pInaxle1 = new Paint();
        pInaxle1.setColor(Color.parseColor("#85CCCCCC"));

        color_lable = Color.WHITE;
        pLable = new Paint();
        pLable.setColor(color_lable);
        pLable.setTextSize(lable_txt_size);
        pLable.setAntiAlias(true);

        color_circle = Color.parseColor("#3ca73b");
        pCircle = new Paint();
        pCircle.setColor(color_circle);
        pCircle.setStyle(Paint.Style.FILL);
        pCircle.setStrokeWidth(2);
        pCircle.setAntiAlias(true);

        color_goal = Color.parseColor("#3ca73b");
        pGoal = new Paint();
        pGoal.setColor(color_goal);
        pGoal.setStyle(Paint.Style.STROKE);
        pGoal.setStrokeWidth(6);

        padTop = 40;
        padBot = lable_txt_size * 2;
        padRight = 30;
        // Left padding is 6/5 of the width of four digits plus 10 px, leaving room for scale
        // labels drawn from x = 10.
        padLeft = (int) (pLable.measureText("0000") * 6.0F / 5.0F) + 10;
    }

    /**
     * Yvalues must be non-empty once set, because the scan starts from Yvalues[0].
     */
    private void initData() {

        if (Yvalues != null) {
            max = Yvalues[0];
            min = Yvalues[0];
            for (float i : Yvalues) {
                if (max < i) {
                    max = i;
                }
                if (min > i) {
                    min = i;
                }
            }

            // A goal above the data raises the top to 110% of the goal so the line stays below the
            // top edge; goal 8000 with data peaking at 5000 gives max 8800 before tobigInt.
            if (goal != 0 && max < goal) {
                max = (float) (goal * 1.1);
            }

            // All-zero data gets a top of 1000 instead of 0, which would make scal divide by zero.
            if (max == 0)
                max = 1000;

            max = MyNumberFormat.tobigInt(max);

            YPoints = new PointF[Yvalues.length];
            // scal is pixels per value unit; ix is the width of one slot, and each value's centre
            // sits in the middle of its slot.
            float scal = (float) (height - padTop - padBot) / max;
            float ix = (float) (width - padLeft - padRight) / Xvalues.length;

            // Seven slots get bars 2/5 of a slot wide, any other count 2/3; a 700 px plot with 7
            // labels gives ix 100, bars 40 px wide and a first centre at padLeft + 50.
            if (Xvalues.length == 7) {
                bar_width = (float) ix * 2 / 5;
            } else {
                bar_width = (float) ix * 2 / 3;
            }

            for (int i = 0; i < Yvalues.length; i++) {
                float x = i * ix + padLeft + ix / 2;
                // The y is cast to int, dropping the fraction.
                YPoints[i] = new PointF(x, (int) (height
                        - (Yvalues[i]) * scal - padBot));
            }

            Dgoal = (int) (height - goal * scal - padBot);
        }

    }

    /**
     * Both AT_MOST and EXACTLY take the offered size; UNSPECIFIED gets 500.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 500;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;

    }

    private int measureWidth(int widthMeasureSpec) {
        int result = 500;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    /**
     * Always returns true, so the view consumes every touch it receives, even when no values are
     * set.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (Xvalues == null || Yvalues == null)
            return true;

        // Down and move share the same logic; other actions, including up, leave the selection as
        // it was.
        synchronized (this) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // The x is clamped to the plot, from padLeft to width - padRight.
                    xTuch = event.getX();

                    if (xTuch > width - padRight) {
                        xTuch = width - padRight;
                    } else if (xTuch <= padLeft) {
                        Log.e("wqs", padLeft + "=====" + width);
                        xTuch = padLeft;
                    }

                    // Picks the first bar whose span, centre plus or minus half of bar_width,
                    // strictly contains x; if no bar matches, the index is -1. With centre 150 and
                    // width 40, x strictly between 130 and 170 selects that bar.
                    for (int i = 0; i < YPoints.length; i++) {
                        if (xTuch < YPoints[i].x + bar_width / 2
                                && xTuch > YPoints[i].x - bar_width / 2) {
                            showIndicateIndex = i;
                            break;
                        } else {
                            showIndicateIndex = -1;
                        }
                    }
                    this.invalidate();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Together these two lines leave xTuch equal to the event's x, as in the down
                    // case.
                    xTuch += event.getX() - xTuch;
                    xTuch = event.getX();

                    if (xTuch > width - padRight) {
                        xTuch = width - padRight;
                    } else if (xTuch <= padLeft) {
                        Log.e("wqs", padLeft + "=====" + width);
                        xTuch = padLeft;
                    }

                    for (int i = 0; i < YPoints.length; i++) {
                        if (xTuch < YPoints[i].x + bar_width / 2
                                && xTuch > YPoints[i].x - bar_width / 2) {
                            showIndicateIndex = i;
                            break;
                        } else {
                            showIndicateIndex = -1;
                        }
                    }
                    this.invalidate();
                    break;

                default:
                    break;
            }
        }

        return true;
    }

    /**
     * The arrays are kept by reference, not copied; requestLayout leads to onMeasure and so to
     * initData.
     */
    public void setValues(String[] x, int[] y) {
        this.Xvalues = x;
        this.Yvalues = y;
        requestLayout();
    }

    /**
     * Requests no layout or redraw, so the goal affects the scale and the line only after the next
     * measure; call it before setValues.
     */
    public void setGoal(float g) {
        goal = g;
    }

}
