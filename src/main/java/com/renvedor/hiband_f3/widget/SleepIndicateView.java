/*
 * Draws a sleep chart area: per-entry x positions along a horizontal axis, labels beneath them,
 * and a dashed marker plus a value box for the entry the user touches. setValues stores the label
 * and value arrays and requests layout, then onMeasure records the size and initData turns the
 * values into YPoints and a bar width. onDraw reads YPoints, the paints built in init and
 * showIndicateIndex, while onTouch maps the touch x onto an entry index and invalidates. Values
 * must be set and a measure pass must run before anything is drawn.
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

/**
 * 绘制睡眠条状图控件
 */
public class SleepIndicateView extends View implements View.OnTouchListener {
    public static String Tag = "MYHistogram";
    // 数据
    public String[] Xvalues;
    public int[] Yvalues;
    /**
     * Zero means no goal; a nonzero goal above the largest value lifts the y-axis maximum to 110%
     * of it.
     */
    private float goal;   //目标线高度
    /**
     * Largest value after the goal and zero rules, then passed through MyNumberFormat.tobigInt; it
     * is the divisor for the pixel scale.
     */
    private float max;// 最大Y值，动态性
    private float min;// 最小Y值，动态性
    // 参数
    private int lable_txt_size;// 文字区域尺寸，动态性
    private int color_lable;// 文字颜色
    private int color_inaxle;// Y轴平行线颜色，通过控制颜色开关控制显示隐藏
    private int color_indicate;// 标记点线颜色
    private int color_bar;// 条形图颜色
    private int color_circle;// 圆点图颜色
    /**
     * padTop and padRight are fixed pixels; padBot is two text sizes and padLeft fits four digits,
     * all set in init.
     */
    private int padLeft, padTop, padRight, padBot;// 四周填充
    private int width, height;// 控件本身尺寸,动态性
    /**
     * Part of each entry's slot: 2/5 for seven entries, 2/3 otherwise; it is also the width of the
     * touch band around each point.
     */
    private float bar_width;// 条形图宽度,动态性
    private int color_goal;// 目标线颜色
    // 画笔
    private Paint pIndicate, pLable, pInaxle, pInaxle1, pCircle, PBar, pGoal;
    // Point List
    private PointF[] YPoints;
    /**
     * Last clamped touch x; onDraw puts the marker here for any selected entry other than the
     * first.
     */
    private float xTuch = -1;
    /**
     * -1 means the touch fell between bands; starting at 0 shows the first entry's marker once
     * data arrives.
     */
    private int showIndicateIndex = 0;
    /**
     * Pixel y of the goal, mapped the same way as the point y values.
     */
    private float Dgoal;// 目标线高度

    public SleepIndicateView(Context context) {
        super(context);
        init();
    }

    public SleepIndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SleepIndicateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // 画横轴标签与选中项提示
    @Override
    protected void onDraw(Canvas canvas) {
        if (YPoints != null) {

            int divisions = 5;
            // Plot height in five parts; after integer division the marker can end a few pixels
            // above the plot bottom.
            int iy = (height - padTop - padBot) / divisions;
            for (int i = 0; i < YPoints.length; i++) {
                // With 25 entries, or 28 and more, only labels at index 0, 3, 6 and so on are
                // drawn so they do not overlap; other counts get one label per entry.
                if (Xvalues.length == 25) {
                    if (i % 3 == 0) {
                        // Half the text width, so the label is centred under its point.
                        float xx = pLable.measureText(Xvalues[i]) / 2;
                        // The baseline sits 4/3 of the text size below the plot bottom, inside
                        // padBot, which is twice the text size.
                        canvas.drawText("" + Xvalues[i], YPoints[i].x - xx
                                , height - padBot + ((lable_txt_size * 4) / 3), pLable);
                    }
                    continue;
                } else if (Xvalues.length >= 28) {
                    if (i % 3 == 0) {
                        float xx = pLable.measureText(Xvalues[i]) / 2;
                        canvas.drawText("" + Xvalues[i], YPoints[i].x - xx
                                , height - padBot + ((lable_txt_size * 4) / 3), pLable);
                    }
                    continue;
                }
                float xx = pLable.measureText(Xvalues[i]) / 2;
                canvas.drawText("" + Xvalues[i], YPoints[i].x - xx
                        , height - padBot + ((lable_txt_size * 4) / 3), pLable);
            }
            // Nothing is drawn for -1, so the marker and box vanish when the touch misses every
            // band.
            if (showIndicateIndex == -1) {

            } else {
                String showXValue = Xvalues[showIndicateIndex] + "";
                String showYvalue = Yvalues[showIndicateIndex] + "";
                // Reads as the label followed by the value in parentheses.
                String showTxt = showXValue + "(" + showYvalue + ")";
                float width = pLable.measureText(showTxt);
                // xTuch is still -1 before any touch while index 0 is the default, so the first
                // entry's marker uses its point x instead.
                if (showIndicateIndex == 0) {
                    canvas.drawLine(YPoints[showIndicateIndex].x, padTop, YPoints[showIndicateIndex].x,
                            padTop + (iy * 5), pIndicate);
                } else {
                    canvas.drawLine(xTuch, padTop, xTuch,
                            padTop + (iy * 5), pIndicate);//当前坐标的左侧刻度线
                }

                // The box goes left of the point when its text start, 4/3 of the text width back,
                // stays right of padLeft; otherwise it goes right, starting width/3 past the
                // point. Example: point x 300, text width 60 → text at 220, box from 210 to 290.
                if (YPoints[showIndicateIndex].x - 4 * width / 3 > padLeft) {
                    // Pads the text by 10 px on each side and half a text size above and below,
                    // filled with the bar colour.
                    canvas.drawRect(YPoints[showIndicateIndex].x - 4 * width / 3 - 10,
                            padTop - lable_txt_size / 2, YPoints[showIndicateIndex].x + width - 4 * width / 3 + 10,
                            padTop + lable_txt_size + lable_txt_size / 2,
                            PBar);
                    canvas.drawText(showTxt, YPoints[showIndicateIndex].x - 4 * width / 3
                            , padTop + (lable_txt_size), pLable);
                } else {

                    canvas.drawRect(YPoints[showIndicateIndex].x - 10,
                            padTop - lable_txt_size / 2,
                            YPoints[showIndicateIndex].x + width / 3 + width + 10,
                            padTop + lable_txt_size + lable_txt_size / 2,
                            PBar);
                    canvas.drawText(showTxt, YPoints[showIndicateIndex].x + width / 3
                            , padTop + (lable_txt_size), pLable);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure decides the reported size; these fields only feed the drawing math, and
        // initData reruns so the points follow each size change.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        initData();
    }

    private void init() {
        setOnTouchListener(this);
        // 视图属性
        lable_txt_size = getResources().getDimensionPixelSize(R.dimen.steps_text);
        // 标记点
        color_indicate = Color.parseColor("#2DA5DA");
        pIndicate = new Paint();
        pIndicate.setColor(color_indicate);
        pIndicate.setStyle(Paint.Style.FILL);
        pIndicate.setStrokeWidth(2);
        pIndicate.setTextSize(lable_txt_size);
        pIndicate.setAntiAlias(true);


        // Dashed marker with 16-pixel segments.
        PathEffect effects = new DashPathEffect(new float[]{16, 16, 16},
                1);
        pIndicate.setPathEffect(effects);

        // 条形图
        color_bar = Color.parseColor("#5dc9e6");
        PBar = new Paint();
        PBar.setAntiAlias(true);
        PBar.setColor(color_bar);
        // Y轴线
        color_inaxle = Color.WHITE;
        pInaxle = new Paint();
        pInaxle.setColor(color_inaxle);
        pInaxle1 = new Paint();
        pInaxle1.setColor(Color.parseColor("#85CCCCCC"));
        // 文字区域
        color_lable = Color.WHITE;
        pLable = new Paint();
        pLable.setColor(color_lable);
        pLable.setTextSize(lable_txt_size);
        pLable.setAntiAlias(true);
        // 圆点图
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
        // 填充
        padTop = 40;
        // Room below the plot for the labels.
        padBot = 2 * lable_txt_size;
        padRight = 30;
        // Four-digit text width plus 20%, plus 10 px.
        padLeft = (int) (6 * pLable.measureText("0000") / 5) + 10;
    }

    private void initData() {

        if (Yvalues != null) {
            // 计算Y轴刻度
            max = Yvalues[0];
            min = Yvalues[0];
            for (int v : Yvalues) {
                if (max < v) {
                    max = v;
                }
                if (min > v) {
                    min = v;
                }
            }
            // Example: values peak at 400 and goal is 500 → max becomes 550 before rounding; a
            // goal of 0 skips this.
            if (goal != 0)
                if (max < goal) {
                    max = (float) (goal * 1.1);
                }
            // All-zero data would make the scale divide by zero, so 1000 is used as the range.
            if (max == 0) {
                max = 1000;
            }
            max = MyNumberFormat.tobigInt(max);
            YPoints = new PointF[Yvalues.length];
            float scal = (float) (height - padTop - padBot) / (max);// y,轴坐标值缩放比例
            // Slot width per entry, from the label count.
            float ix = (float) (width - padLeft - padRight) / (Xvalues.length);

            if (Xvalues.length == 7) {
                bar_width = ix * 2 / 5;
            } else {
                bar_width = ix * 2 / 3;
            }
            for (int i = 0; i < Yvalues.length; i++) {
                // Point x is the centre of its slot. Example: width 700, padLeft 60, padRight 30,
                // seven entries → slot 87.14, bar width 34.86, first x 103.57.
                float x = i * ix + padLeft + ix / 2;
                // y rises from the plot bottom by value times scale, cut to whole pixels.
                YPoints[i] = new PointF(x, (int) (height - Yvalues[i] * scal - padBot));
            }
            Dgoal = (int) (height - goal * scal - padBot);

        }
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        // UNSPECIFIED falls back to 500 px; AT_MOST and EXACTLY both take the offered size.
        int defaultValue = 500;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                defaultValue = val;
                break;
            case MeasureSpec.EXACTLY:
                defaultValue = val;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return defaultValue;
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        // Same rule as measureHeight, for the width.
        int defaultValue = 500;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                defaultValue = val;
                break;
            case MeasureSpec.EXACTLY:
                defaultValue = val;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                break;
        }
        return defaultValue;
    }

    /**
     * 取值与坐标换算
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Before data is set, every event is consumed with no change.
        if (Xvalues == null || Yvalues == null) {
            return true;
        }
        synchronized (this) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    xTuch = event.getX();
                    // Clamp x into padLeft to width - padRight so the marker stays inside the
                    // plot.
                    if (xTuch > width - padRight) {
                        xTuch = width - padRight;
                    } else if (xTuch <= padLeft) {
                        Log.e("wqs", padLeft + "=====" + width);
                        xTuch = padLeft;
                    }
                    // The first point whose open band (centre ± half bar width) holds x wins; each
                    // miss sets -1, so -1 stays unless a hit breaks out. Example: centre 103.57,
                    // bar 34.86 → band 86.14 to 121.0.
                    for (int i = 0; i < YPoints.length; i++) {
                        if (xTuch < YPoints[i].x + bar_width / 2
                                && xTuch > YPoints[i].x - bar_width / 2) {
                            showIndicateIndex = i;
                            break;
                        } else {
                            showIndicateIndex = -1;
                        }
                    }
                    invalidate();
                    break;
                // Dragging repeats the down logic on the new x so the selection follows the
                // finger.
                case MotionEvent.ACTION_MOVE:
                    xTuch = xTuch + event.getX() - xTuch;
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
                    invalidate();
                    break;
                // Lifting keeps the last selection on screen.
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }
        }
        // Returning true keeps the move events coming to this listener.
        return true;
    }

    /**
     * 设置数据
     */
    public void setValues(String[] XValues, int[] YValues) {
        this.Xvalues = XValues;
        this.Yvalues = YValues;
        // The indicator goes back to the first bar, as an earlier index may lie past the new arrays.
        showIndicateIndex = 0;
        // The layout pass reruns onMeasure, which rebuilds the points for the new arrays.
        this.requestLayout();
    }

    // 设置目标线的高度
    public void setGoal(float goal) {
        // Only stored; it reaches the scale when the next measure pass runs initData.
        this.goal = goal;
    }
}
