/*
 * Draws a live heart-rate line chart: a left and a bottom axis with bpm labels and 17 time ticks,
 * and the recorded samples as a yellow line over a white filled area. Samples come in through
 * addPoint, and startGrph, upgraGrPhXLabel and clearGrph reset them; each of these asks for a
 * redraw with postInvalidate. Each onDraw first runs init, which rebuilds the paints, label sizes,
 * padding and every scale from the width and height stored by onMeasure. It then draws the axes
 * and then the curve, so the geometry follows the latest measurement.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.PointValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HeartRateChartView1 extends View {
    /**
     * Samples in arrival order; canvasHeart connects them in list order, not sorted by x.
     */
    private List<PointValue> data;
    /**
     * Time value of the latest addPoint call, reset to 0 by clearGrph.
     */
    private long count;
    private Paint paint, paint1, paint2;
    private Canvas canvas;
    /**
     * Pixel heights above the X axis of the thresholds 40%, 50%, 70%, 85% and 100% of BMPLength,
     * set by init.
     */
    private float y1, y2, y3, y4, y5;
    private int textPadding;
    private String[] txts;
    private int lableSize;
    private Paint bgPaint;//柱状图背景
    private int colorIndicate;
    private Paint pIndicate;
    private float xTuch = -1;
    private int showIndicateIndex = -1;

    /**
     * width and height hold the results of measureWidth and measureHeight; init replaces the pad
     * values given here with dimension resources, except padTop, which stays 5.
     */
    private int width, height, padLeft = 70, padRight = 40, padTop = 5, padBot = 50;

    /**
     * Pixel origin of the axes, recomputed by init as (padLeft, height - padBot); the initial
     * values only hold until the first draw.
     */
    private int XPoint = 0, YPoint = 260;//X坐标轴线原点坐标
    private float XLableScale = 8;//X坐标刻度值的间隔（像素）
    private float YScale = 70;
    private float XLength = 180, YLength = 720;//坐标轴的长度
    private int BMPLength;//心率的最大值
    private String[] YLabel = new String[6];
    private String[] XLabel = new String[5];
    /**
     * Pixels per X unit: XLength spread over 3600 units, so a point whose X is 3600 lands at the
     * right end of the axis.
     */
    private float XScale;
    private int rectColor[] = {Color.GREEN};
    /**
     * Subtracted from BMPLength only in the YScale divisor; nothing in this class changes it from
     * 0.
     */
    private int age = 0;
    private long mStartTime;
    private Resources rs;
    private Context context;
    private int rawX = 0, rawY = 0, lastX = 0, lastY = 0;
    private int lableSize1;

    /**
     * Only stores the context and resources and creates an empty sample list; paints and geometry
     * are built on each draw by init.
     */
    public HeartRateChartView1(Context context) {
        super(context);
        this.context = context;
        rs = context.getResources();
        data = new ArrayList<>();
    }

    public HeartRateChartView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rs = context.getResources();
        data = new ArrayList<>();
    }

    /**
     * Needs width and height from onMeasure: with both still 0, XLength and YLength turn negative,
     * and every scale with them.
     */
    private void init() {
        bgPaint = new Paint();
        bgPaint.setAlpha(100);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        pIndicate = new Paint();
        colorIndicate = Color.parseColor("#5dc9e6");
        pIndicate = new Paint();
        pIndicate.setColor(colorIndicate);
        pIndicate.setStyle(Paint.Style.FILL);
        pIndicate.setStrokeWidth(2);
        pIndicate.setAntiAlias(true);
        PathEffect effects = new DashPathEffect(new float[]{16, 16, 16},
                1);
        pIndicate.setPathEffect(effects);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLUE);

        paint1 = new Paint();//提起画笔
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setColor(Color.YELLOW);//画笔颜色
        paint1.setStrokeWidth(2);//画笔宽度

        paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        paint2.setStyle(Paint.Style.FILL);

        // These resource values override the field defaults on every call.
        txts = context.getResources().getStringArray(R.array.heart_type);
        lableSize = context.getResources().getDimensionPixelSize(R.dimen.font_S);
        lableSize1 = context.getResources().getDimensionPixelSize(R.dimen.steps_text);
        textPadding = context.getResources().getDimensionPixelSize(R.dimen.txtPadding);
        padLeft = context.getResources().getDimensionPixelSize(R.dimen.padding_left);
        padRight = context.getResources().getDimensionPixelSize(R.dimen.padding_right);
        padBot = context.getResources().getDimensionPixelSize(R.dimen.padding_bom);
        XPoint = padLeft;
        // Screen Y grows downward, so the X axis sits padBot above the bottom and chart heights
        // are subtracted from YPoint.
        YPoint = height - padBot;
        //坐标轴长度
        XLength = width - padLeft - padRight;
        YLength = height - padBot - padTop;
        BMPLength = 210;
        // The axis spans BMPLength - age - 50 bpm over YLength pixels, with 50 bpm at the X axis;
        // YLength 320 and age 0 give 320 / 160 = 2 px per bpm.
        YScale = YLength / (BMPLength - age - 50);//心率缩放值
        // Sixteen intervals, giving the 17 ticks drawn by canvasLine.
        XLableScale = XLength / 16;//X轴刻度之间的距离
        XScale = XLength / (60 * 60);//one hour

        // Each height is YScale times the threshold minus the 50-bpm baseline; with YScale 2, y1 =
        // 2 × (84 - 50) = 68 px and y5 = 2 × 160 = 320 px, the full axis.
        y1 = (float) (YScale * (BMPLength * 0.4 - 50));
        y2 = (float) (YScale * (BMPLength * 0.5 - 50));
        y3 = (float) (YScale * (BMPLength * 0.7 - 50));
        y4 = (float) (YScale * (BMPLength * 0.85 - 50));
        y5 = YScale * (BMPLength - 50);

        /*坐标轴游标值*/
        YLabel[0] = "32";
        // Labels are truncated to int, so with BMPLength 210 they read 84, 105, 147, 178 and 210;
        // canvasLine never draws index 0.
        YLabel[1] = (int) (BMPLength * 0.4) + "";
        YLabel[2] = (int) (BMPLength * 0.5) + "";
        YLabel[3] = (int) (BMPLength * 0.7) + "";
        YLabel[4] = (int) (BMPLength * 0.85) + "";
        YLabel[5] = BMPLength + "";

        // Gives the five major tick labels 0.0 through 0.4.
        for (int i = 0; i < XLabel.length; i++) {
            XLabel[i] = "0." + i + "";
        }

    }

    /**
     * Stores the value less 50 to match the 50-bpm baseline of YScale, so a reading of 120 is
     * stored as 70 and drawn 70 × YScale px above the axis. postInvalidate allows calls from a
     * non-UI thread.
     */
    public void addPoint(long times, int value) {
        this.count = times;
        data.add(new PointValue(times, value - 50));
        postInvalidate();
    }

    /*记时开始*/
    public void startGrph(long startTime) {
        clearGrph();
        mStartTime = startTime;
        postInvalidate();
    }

    /**
     * Unlike startGrph, stores the time before clearing; the result is the same because clearGrph
     * does not touch mStartTime.
     */
    public void upgraGrPhXLabel(long startTime) {
        mStartTime = startTime;
        clearGrph();
        postInvalidate();
    }

    /*停止记时*/
    public void clearGrph() {
        if (data != null) {
            data.clear();
            count = 0;
            postInvalidate();
        }
    }

    /**
     * The canvas field is only valid during this call, and canvasLine and canvasHeart draw through
     * it, so they belong only inside onDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        init();
        canvasLine();
        canvasHeart();
    }

    /*绘制坐标轴*/
    private void canvasLine() {
        /*绘制Y轴刻度*/
        paint.setTextSize(lableSize1);
        paint.setColor(Color.WHITE);

        //Y轴
        canvas.drawText(YLabel[1], XPoint - textPadding, YPoint - y1, paint);
        canvas.drawText(YLabel[2], XPoint - textPadding, YPoint - y2, paint);
        canvas.drawText(YLabel[3], XPoint - textPadding, YPoint - y3, paint);
        canvas.drawText(YLabel[4], XPoint - textPadding, YPoint - y4, paint);
        canvas.drawText(YLabel[5], XPoint - textPadding, YPoint - y5 + 20, paint);

        canvas.drawLine(XPoint, YPoint, XPoint, YPoint - YLength, paint);//坐标轴
        canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint, paint);//坐标轴

        //X轴
        int temp = 0;//X轴标签下标
        // i runs from 0 to 16 inclusive; ticks 0, 4, 8, 12 and 16 are 15 px tall and take the next
        // XLabel, so temp ends at 4, within the five labels; all others are 10 px.
        for (int i = 0; i <= 16; i++) {
            paint.setTextSize(lableSize1);
            paint.setColor(Color.WHITE);
            if (i % 4 == 0) {
                canvas.drawLine(XPoint + i * XLableScale, YPoint, XPoint + i * XLableScale, YPoint - 15, paint);
                canvas.drawText(XLabel[temp], XPoint + i * XLableScale, YPoint + textPadding, paint);
                temp++;

            } else {
                canvas.drawLine(XPoint + i * XLableScale, YPoint, XPoint + i * XLableScale, YPoint - 10, paint);
            }
        }
    }

    /*绘制心跳*/
    private void canvasHeart() {
        // At least two samples are needed for a visible segment.
        if (data.size() > 1) {
            Path path = new Path();
            // path is the stroked line; path2 starts on the axis under the first point, follows
            // the same points and drops back to the axis under the last, enclosing the area filled
            // with paint2.
            Path path2 = new Path();
            path.moveTo(XPoint + data.get(0).getXPoint() * XScale, YPoint - data.get(0).getYPoint() * YScale);
            path2.moveTo(XPoint + data.get(0).getXPoint() * XScale, YPoint);
            // The loop starts at index 0, so the first point is repeated after moveTo as a
            // zero-length segment.
            for (int i = 0; i < data.size(); i++) {
                path.lineTo(XPoint + data.get(i).getXPoint() * XScale, YPoint - data.get(i).getYPoint() * YScale);
                path2.lineTo(XPoint + data.get(i).getXPoint() * XScale, YPoint - data.get(i).getYPoint() * YScale);
            }
            path2.lineTo(XPoint + data.get(data.size() - 1).getXPoint() * XScale, YPoint);
            // The fill is drawn after the line, so it paints over the line where the two overlap.
            canvas.drawPath(path, paint1);
            canvas.drawPath(path2, paint2);
        }
    }

    /*数据区背景色*/
    private void canvasRect() {
        bgPaint.setColor(ActivityCompat.getColor(context, R.color.heart1));
        bgPaint.setAlpha(100);
        canvas.drawRect(XPoint, YPoint - y1, XPoint + XLength, YPoint, bgPaint);

        bgPaint.setColor(ActivityCompat.getColor(context, R.color.heart2));
        bgPaint.setAlpha(100);
        canvas.drawRect(XPoint, YPoint - y2, XPoint + XLength, YPoint - y1, bgPaint);

        bgPaint.setColor(ActivityCompat.getColor(context, R.color.heart3));
        bgPaint.setAlpha(100);
        canvas.drawRect(XPoint, YPoint - y3, XPoint + XLength, YPoint - y2, bgPaint);

        bgPaint.setColor(ActivityCompat.getColor(context, R.color.heart4));
        bgPaint.setAlpha(100);
        canvas.drawRect(XPoint, YPoint - y4, XPoint + XLength, YPoint - y3, bgPaint);

        bgPaint.setColor(ActivityCompat.getColor(context, R.color.heart5));
        bgPaint.setAlpha(100);
        canvas.drawRect(XPoint, YPoint - y5, XPoint + XLength, YPoint - y4, bgPaint);

    }

    /*时间转化*/
    private String format(long times) {
        String time = "";
        if (times == 0) {
            time = "00:00";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            time = format.format(times);
        }
        return time;
    }

    /*绘制数据对应区域值*/
    private void canvasTxt() {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(lableSize);
        paint.setAlpha(10);
        paint.setColor(Color.WHITE);
        int baseline = (YPoint - fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText(txts[0], (XPoint + XLength) / 2, YPoint - y1 + (y1) / 2 + 5, paint);
        canvas.drawText(txts[1], (XPoint + XLength) / 2, YPoint - y2 + (y2 - y1) / 2 + 5, paint);
        canvas.drawText(txts[2], (XPoint + XLength) / 2, YPoint - y3 + (y3 - y2) / 2 + 5, paint);
        canvas.drawText(txts[3], (XPoint + XLength) / 2, YPoint - y4 + (y4 - y3) / 2 + 5, paint);
        canvas.drawText(txts[4], (XPoint + XLength) / 2, YPoint - y5 + (y5 - y4) / 2 + 5, paint);

    }

    //测量高和宽
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The computed sizes go only into the fields read by init; the measured dimension stays
        // what super.onMeasure set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
    }

    //测量高度
    private int measureHeight(int heightMeasureSpec) {
        // AT_MOST gives a fixed 360 px whatever size is offered, EXACTLY gives the offered size,
        // and UNSPECIFIED falls through to 500.
        int result = 500;//默认值
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.AT_MOST) {// 表示子布局限制在一个最大值内
            result = 360;

        } else if (specMode == MeasureSpec.EXACTLY) {// 表示设置为精确值；目的设置控件大小
            result = specSize;
        }
        return result;

    }

    //测量宽度
    private int measureWidth(int widthMeasureSpec) {
        // Unlike the height, an AT_MOST width takes the offered size; only UNSPECIFIED gets 500.
        int result = 500;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);//获取模式
        int specSize = MeasureSpec.getSize(widthMeasureSpec);//获取大小
        if (specMode == MeasureSpec.AT_MOST) {
            // Under AT_MOST the width is all the space offered.
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }
}
