/*
 * Draws a sleep bar chart: one bar per entry sized by the total value, with a darker bar for the
 * deep value drawn over it from the axis up. A touch-driven indicator line, a date box and a box
 * giving deep and light durations mark the selected bar. setValues stores the arrays and requests
 * layout. onMeasure then sizes the view and calls initData, which builds the paints, padding,
 * scale and one PointF per bar that onDraw and onTouch read. onTouch clamps the finger x to the
 * plot, picks the bar under it and triggers a redraw, and nothing is drawn until setValues has
 * been followed by a measure pass.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.utils.TimeUtil;

/**
 * Description:自定义柱形图
 */

public class MYHistogramSleepDay extends View implements View.OnTouchListener {
    public static String Tag = "MYHistogram";
    private int height;
    private int width;
    private String[] Xvalues;
    private String[] Datevalues;
    /**
     * Total sleep per bar; light sleep is derived as total minus deep, and the largest total sets
     * the vertical scale. Xvalues, Datevalues and Yvalues_deep are indexed up to this array's
     * length, so they need at least as many entries.
     */
    private int[] Yvalues_totle;
    private int[] Yvalues_deep;
    /**
     * Largest total, found in initData; a bar of this value has its top at padTop.
     */
    private float max;
    private float min;
    /**
     * Per-bar points in view pixels: x is the bar's horizontal centre, y is the top of the bar.
     */
    private PointF[] YPoints_totle;
    private PointF[] YPoints_deep;
    private Paint PBar;

    private Paint pInaxle;
    private Paint pLable;
    private Paint pBox;
    private Paint boxTxtPaint;

    private Paint pIndicate;
    private int color_inaxle;
    private int color_lable;
    private int color_bar_totle;
    private int color_bar_deep;
    private int color_indicate;

    private int padLeft;
    private int padRight;
    private int padTop;
    private int padBot;

    private int lable_txt_size;
    private int yLineNum;

    private float yScale;
    private int yLength;
    private int xLength;
    private float bar_width;
    /**
     * Touch x in view pixels after clamping to the plot area; -1 until the first touch.
     */
    private float xTuch = -1;
    /**
     * Index of the selected bar; setValues resets it to 0, and 0 makes canvasBox anchor the
     * indicator at the first bar instead of at xTuch.
     */
    private int showIndicateIndex = 0;
    private Context context;

    public MYHistogramSleepDay(Context context) {
        super(context);
        this.context = context;
    }

    public MYHistogramSleepDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MYHistogramSleepDay(Context context,
                               AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    //测量view的大小
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // initData runs on every measure pass, so paints and bar points are rebuilt whenever
        // layout is requested, including after setValues.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        initData();
    }

    //画图控制
    @Override
    protected void onDraw(Canvas canvas) {
        // YPoints_totle is only built by initData once values exist, so an empty chart draws
        // nothing, not even the axis.
        if (YPoints_totle == null) {
            return;
        }
        //绘制X轴
        canvasXyLine(canvas);
        //绘制bar
        canvasBar(canvas);
        //绘制显示信息
        canvasBox(canvas);
    }

    //设置值
    public void setValues(String[] x, String[] mDate, int[] y_totle, int[] y_deep) {
        Xvalues = null;
        Yvalues_totle = null;
        Yvalues_deep = null;
        Datevalues = null;
        Xvalues = x;
        Datevalues = mDate;
        Yvalues_totle = y_totle;
        Yvalues_deep = y_deep;
        // A new data set starts with the first bar selected, whatever was selected before.
        showIndicateIndex = 0;
        // requestLayout leads to onMeasure and so to initData, which turns the new arrays into bar
        // points before the next draw.
        requestLayout();
    }

    //绘制X轴线
    private void canvasXyLine(Canvas canvas) { //x轴线
        // A single horizontal axis at the bottom padding; no vertical axis is drawn.
        canvas.drawLine(padLeft, height - padBot, width - padRight, height - padBot, pInaxle);
    }

    //画bar
    private void canvasBar(Canvas canvas) {
        if (YPoints_totle != null) {
            for (int i = 0; i < YPoints_totle.length; i++) {
                // The colour is reset on each pass because the deep bar below leaves the paint set
                // to the deep colour.
                PBar.setColor(color_bar_totle);
                // A zero value puts the top at height - padBot and the maximum at padTop, so the
                // test only fails for tops at or above the view's top edge.
                if (YPoints_totle[i].y > 0) {
                    canvas.drawRect(YPoints_totle[i].x - bar_width / 2, YPoints_totle[i].y, YPoints_totle[i].x + bar_width / 2, height - padBot, PBar);
                    // The deep bar is drawn second over the same column, so the lighter total
                    // colour stays visible only above it, in the light-sleep part.
                    PBar.setColor(color_bar_deep);
                    canvas.drawRect(YPoints_deep[i].x - bar_width / 2, YPoints_deep[i].y, YPoints_deep[i].x + bar_width / 2, height - padBot, PBar);
                }
                //X值
                if (Xvalues != null) {
                    // With 24 labels only every sixth is drawn, at i = 0, 6, 12 and 18.
                    if (Xvalues.length == 24 && i % 6 != 0) {
                        continue;
                    }
                    // With 28 or more labels only every fifth is drawn, counting from one: i = 4,
                    // 9, 14 and so on.
                    if (Xvalues.length >= 28 && (i + 1) % 5 != 0) {
                        continue;
                    }
                    // Every label is shifted left by half the width of one fixed sample string, so
                    // labels are not centred on their own width.
                    float txt_w_2 = pLable.measureText("周四 ") / 2;
                    // The baseline sits four thirds of the label size below the axis in integer
                    // arithmetic; a size of 30 gives 40 px.
                    canvas.drawText(Xvalues[i] + "", YPoints_deep[i].x - txt_w_2, height - padBot + lable_txt_size * 4 / 3, pLable);
                }
            }
        }
    }

    //绘制点击item显示信息
    private void canvasBox(Canvas canvas) {
        // Dates are read as yyyyMMdd and shown as yy-MM-dd by TimeUtil.format below.
        String showXValue = Datevalues[showIndicateIndex] + "";
        // Box sizes come from fixed sample strings, not from the shown values, so the boxes keep
        // one size as the selection moves.
        Rect timerect = getTextBounds("17-00-00", boxTxtPaint);

        int time_w = timerect.width();
        int time_h = timerect.height();
        Rect totlerect = getTextBounds(getResources().getString(R.string.deep_sleep_time) + ":" + "10" + getResources().getString(R.string.h) + "10" + getResources().getString(R.string.m), boxTxtPaint);
        Rect diprect = getTextBounds(getResources().getString(R.string.light_sleep_time) + ":" + "10" + getResources().getString(R.string.h) + "10" + getResources().getString(R.string.m), boxTxtPaint);
        int pad = dpToPx(4);
        int step_tw = totlerect.width();
        int step_dip_tw = diprect.width();
        int step_th = totlerect.height();
        int step_dip_th = diprect.height();

        // The wider of the two duration lines sets the box width and the taller one sets the line
        // height.
        int step_chang = step_tw > step_dip_tw ? step_tw : step_dip_tw;
        int step_chang_th = step_th > step_dip_th ? step_th : step_dip_th;
        int rectX = dpToPx(4);//标示线的长度
        int time_w_top = 0;
        // The date box spans from the top of the view to the text height plus a pad above and
        // below.
        int time_w_bottom = time_h + pad * 2;
        // This is a y value: the duration box starts 8 dp below the date box.
        int step_t_startx = time_w_bottom + dpToPx(8);
        // The box height holds two text lines, a pad above and below and half a pad between them.
        int step_t_endy = step_t_startx + step_chang_th * 2 + pad * 2 + pad / 2;
        // Connector y: with density 2, pad 8 and text heights of 20, the date box ends at 36 and
        // the duration box spans 52 to 112, giving yy = 36 + 8 + 30 = 74.
        int yy = time_w_bottom + rectX + (step_t_endy - step_t_startx) / 2;
        int sleeplightvalues = Yvalues_totle[showIndicateIndex] - Yvalues_deep[showIndicateIndex];
        // Index 0, including the state right after setValues while xTuch is still -1, anchors the
        // line at the first bar's centre with the duration box to its right.
        if (showIndicateIndex == 0) {
            Log.e("showIndicateIndex", showIndicateIndex + "");
            canvas.drawLine(YPoints_totle[showIndicateIndex].x, 0, YPoints_totle[showIndicateIndex].x, height - padBot, pIndicate);
            // The date box is centred on the bar and is one pad wider than the text on each side.
            canvas.drawRoundRect(new RectF(YPoints_totle[showIndicateIndex].x - time_w / 2 - pad, time_w_top, YPoints_totle[showIndicateIndex].x + time_w / 2 + pad, time_w_bottom), 4, 4, pBox);
            canvas.drawText(TimeUtil.format(showXValue, "yyyyMMdd", "yy-MM-dd"), YPoints_totle[showIndicateIndex].x - time_w / 2, time_w_bottom - pad, boxTxtPaint);
            canvas.drawLine(YPoints_totle[showIndicateIndex].x, yy, YPoints_totle[showIndicateIndex].x + rectX, yy, pIndicate);
            canvas.drawRoundRect(new RectF(YPoints_totle[showIndicateIndex].x + rectX, step_t_startx, YPoints_totle[showIndicateIndex].x + pad * 4 + rectX + step_chang, step_t_endy), 4, 4, pBox);
            // The deep line's baseline sits one line height plus half a pad above the light line's
            // baseline, which sits one pad above the box bottom.
            canvas.drawText(getResources().getString(R.string.deep_sleep_time) + ":" + TimeUtil.secndToString4(context, Yvalues_deep[showIndicateIndex]), YPoints_totle[showIndicateIndex].x + pad + rectX, step_t_endy - pad - step_chang_th - pad / 2, boxTxtPaint);
            canvas.drawText(getResources().getString(R.string.light_sleep_time) + ":" + TimeUtil.secndToString4(context, sleeplightvalues), YPoints_totle[showIndicateIndex].x + pad + rectX, step_t_endy - pad, boxTxtPaint);
        } else {
            // The line follows the clamped touch x, which can sit in a gap between bars while the
            // boxes still show the last bar hit.
            canvas.drawLine(xTuch, 0, xTuch, height - padBot, pIndicate);
            // When xLength minus the touch x is smaller than the box width plus the connector,
            // both boxes move to the left of the line.
            if (xLength - xTuch < step_chang + rectX) {
                canvas.drawRoundRect(new RectF(xTuch - time_w - pad * 2, time_w_top, xTuch, time_w_bottom), 4, 4, pBox);
                canvas.drawText(TimeUtil.format(showXValue, "yyyyMMdd", "yy-MM-dd"), xTuch - time_w - pad, time_w_bottom - pad, boxTxtPaint);
                canvas.drawLine(xTuch, yy, xTuch - rectX, yy, pIndicate);
                canvas.drawRoundRect(new RectF(xTuch - rectX - pad * 2 - step_chang, step_t_startx, xTuch - rectX, step_t_endy), 4, 4, pBox);
                canvas.drawText(getResources().getString(R.string.deep_sleep_time) + ":" + TimeUtil.secndToString4(context, Yvalues_deep[showIndicateIndex]), xTuch - step_chang - pad - rectX, step_t_endy - pad - step_chang_th - pad / 2, boxTxtPaint);
                canvas.drawText(getResources().getString(R.string.light_sleep_time) + ":" + TimeUtil.secndToString4(context, sleeplightvalues), xTuch - step_chang - pad - rectX, step_t_endy - pad, boxTxtPaint);
            } else {
                // Near the left edge the date box starts at the line instead of being centred on
                // it.
                if (xTuch - time_w / 2 < padLeft) {
                    canvas.drawRoundRect(new RectF(xTuch, time_w_top, xTuch + time_w + pad * 2, time_w_bottom), 4, 4, pBox);
                    canvas.drawText(TimeUtil.format(showXValue, "yyyyMMdd", "yy-MM-dd"), xTuch + pad, time_w_bottom - pad, boxTxtPaint);
                } else {
                    canvas.drawRoundRect(new RectF(xTuch - time_w / 2 - dpToPx(4), time_w_top, xTuch + time_w / 2 + dpToPx(4), time_w_bottom), 4, 4, pBox);
                    canvas.drawText(TimeUtil.format(showXValue, "yyyyMMdd", "yy-MM-dd"), xTuch - time_w / 2, time_w_bottom - pad, boxTxtPaint);
                }
                canvas.drawLine(xTuch, yy, xTuch + rectX, yy, pIndicate);
                canvas.drawRoundRect(new RectF(xTuch + rectX, step_t_startx, xTuch + pad * 2 + rectX + step_chang, step_t_endy), 4, 4, pBox);
                canvas.drawText(getResources().getString(R.string.deep_sleep_time) + ":" + TimeUtil.secndToString4(context, Yvalues_deep[showIndicateIndex]), xTuch + pad + rectX, step_t_endy - pad - step_chang_th - pad / 2, boxTxtPaint);
                canvas.drawText(getResources().getString(R.string.light_sleep_time) + ":" + TimeUtil.secndToString4(context, sleeplightvalues), xTuch + pad + rectX, step_t_endy - pad, boxTxtPaint);
            }
        }
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px, and -3 dp gives
        // -5 px.
        return (int) (dp * density + 0.5f * (dp >= 0 ? 1 : -1));
    }

    private Rect getTextBounds(String text, Paint paint) {
        Rect textBound = new Rect();
        // Null or empty text yields null rather than an empty rectangle; every caller here passes
        // non-empty sample text.
        if (text == null || text.isEmpty()) {
            textBound = null;
        } else {
            paint.getTextBounds(text, 0, text.length(), textBound);
        }
        return textBound;
    }

    //初始化
    void initData() {
        // Padding must be set before the bar positions further down are computed. yLength on the
        // first lines here still reads the previous pass's padding, which is zero on the first
        // pass; xLength is taken again once the padding is set.
        if (Yvalues_totle != null) {
            yLength = height - padTop - padBot;// 获取Y轴高度
            xLength = width - padLeft - padRight;// 获取X轴宽度
            // The touch listener is only registered once there is data to select from.
            setOnTouchListener(this);
            yLineNum = 5;// Y轴上的点的个数，调节这边的值
            // yLength / yLineNum is integer division done before widening to float, so 503 / 5
            // gives 100.0.
            yScale = yLength / yLineNum;// 得到Y轴上每一个点间的间隔
            lable_txt_size = context.getResources().getDimensionPixelSize(R.dimen.steps_text);

            color_indicate = Color.parseColor("#EE443b");
            pIndicate = new Paint();
            pIndicate.setColor(color_indicate);
            pIndicate.setStyle(Paint.Style.FILL);
            pIndicate.setStrokeWidth(2);//设置粗细
            pIndicate.setTextSize(lable_txt_size);
            pIndicate.setAntiAlias(true);

            boxTxtPaint = new Paint();
            boxTxtPaint.setAntiAlias(true);//设置抗锯齿
            boxTxtPaint.setColor(ActivityCompat.getColor(getContext(), R.color.red));
            boxTxtPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_M));

            color_bar_totle = Color.parseColor("#7DD9EB");
            color_bar_deep = Color.parseColor("#5DC9E6");
            PBar = new Paint();
            PBar.setAntiAlias(true);

            color_inaxle = ActivityCompat.getColor(context, R.color.white);
            pInaxle = new Paint();//X轴画笔
            pInaxle.setColor(color_inaxle);

            color_lable = Color.GRAY;
            pLable = new Paint();//值画笔
            pLable.setColor(color_lable);
            pLable.setTextSize(lable_txt_size);
            pLable.setAntiAlias(true);

            //文本框画笔
            pBox = new Paint();
            pBox.setColor(Color.parseColor("#FF8E00"));
            pBox.setStyle(Paint.Style.FILL);
            pBox.setAntiAlias(true);

            // Fixed 50 px top and bottom padding, not scaled by density.
            padTop = 50;//除掉线的上边距
            padBot = padTop;//除掉线的底部边距
            padRight = lable_txt_size / 2;//除掉线的右边距
            // Left padding is six fifths of the width of a four-character sample in the label
            // paint.
            padLeft = (int) (pLable.measureText("0000") * 6 / 5);//除掉线的左边距
            xLength = width - padLeft - padRight;// 获取X轴宽度，这次的边距

            // The first entry seeds both extremes, so the totals array must not be empty.
            max = Yvalues_totle[0];
            min = Yvalues_totle[0];
            for (float t : Yvalues_totle) {
                if (max < t) {
                    max = t;
                }
                if (min > t) {
                    min = t;
                }
            }
            YPoints_totle = new PointF[Yvalues_totle.length];
            YPoints_deep = new PointF[Yvalues_deep.length];
            // Pixels per unit, so that max fills the plot height; with height 500, pads of 50 and
            // a max of 28800, a value of 14400 gets its top at 500 - 200 - 50 = 250.
            float scal = ((float) height - padTop - padBot) / max;
            float xLabelWidth = 0;
            if (Xvalues != null) {
                // Each label gets an equal slot of the plot width; without labels the slot width
                // stays 0, so every bar sits at padLeft with zero width.
                xLabelWidth = ((float) width - padLeft - padRight) / Xvalues.length;
            }
            // Bars take two thirds of their slot, leaving the remaining third as the gap between
            // neighbours.
            bar_width = xLabelWidth * 2 / 3;
            float x;
            for (int i = 0; i < Yvalues_totle.length; i++) {
                // Bar centres sit mid-slot: width 1000, padLeft 60, padRight 15 and 7 labels give
                // slots of about 132.1 px and a first centre near 126.1.
                x = padLeft + i * xLabelWidth + xLabelWidth / 2;
                // Tops are truncated to whole pixels; the total and deep bars share the same x.
                YPoints_totle[i] = new PointF((float) x, (int) (height - Yvalues_totle[i] * scal - padBot));
                YPoints_deep[i] = new PointF((float) x, (int) (height - Yvalues_deep[i] * scal - padBot));
            }
        }
    }

    private int measureHeight(int measureSpec) {
        // UNSPECIFIED mode falls back to 500 px; AT_MOST and EXACTLY both take the full offered
        // size.
        int defaultSize = 500;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            defaultSize = size;
        } else if (mode == MeasureSpec.EXACTLY) {
            defaultSize = size;
        }
        return defaultSize;
    }

    private int measureWidth(int measureSpec) {
        int defaultSize = 500;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            defaultSize = size;
        } else if (mode == MeasureSpec.EXACTLY) {
            defaultSize = size;
        }
        return defaultSize;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Holds the view's monitor while xTuch and the selection are updated.
        synchronized (this) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    xTuch = event.getX();
                    // Clamps to the plot's horizontal span so the indicator stays inside it.
                    if (xTuch > width - padRight) {
                        xTuch = width - padRight;
                    } else if (xTuch <= padLeft) {
                        xTuch = padLeft;
                    }
                    // Picks the first bar whose span strictly contains x; in a gap between bars
                    // the previous selection is kept.
                    for (int i = 0; i < YPoints_totle.length; i++) {
                        if (xTuch < YPoints_totle[i].x + bar_width / 2 && xTuch > YPoints_totle[i].x - bar_width / 2) {
                            showIndicateIndex = i;
                            break;
                        }
                    }
                    postInvalidate();
                    break;
                // Down and move are handled the same way, so a single tap already selects a bar.
                case MotionEvent.ACTION_DOWN:
                    xTuch = event.getX();
                    if (xTuch > width - padRight) {
                        xTuch = width - padRight;
                    } else if (xTuch <= padLeft) {
                        xTuch = padLeft;
                    }
                    for (int i = 0; i < YPoints_totle.length; i++) {
                        if (xTuch < YPoints_totle[i].x + bar_width / 2 && xTuch > YPoints_totle[i].x - bar_width / 2) {
                            showIndicateIndex = i;
                            break;
                        }
                    }
                    postInvalidate();
                    break;
                default:
                    break;
            }
            // Every event is consumed, which keeps move events arriving after the down.
            return true;
        }
    }
}
