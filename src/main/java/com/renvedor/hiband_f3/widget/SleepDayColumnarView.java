/*
 * Draws one night's sleep as a strip of colored bars over a time axis, with a touch-driven
 * indicator for one segment. setData stores the segment list and requests layout. onMeasure then
 * records the view size, and initData rebuilds the paints and maps each segment's start and end
 * onto x positions in YPoints. onDraw walks YPoints alongside the list to paint the bars, the
 * axis, the start and end labels and an indicator line with a time-range box and a
 * stage-and-duration box. onTouch clamps the finger x into the plot, picks the segment under it
 * and invalidates, so a measure pass must rebuild YPoints after a data change before drawing or
 * touches rely on it.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.SleepLevelInfo;
import com.renvedor.hiband_f3.utils.TimeUtil;

import java.util.List;

/**
 * 说明:日睡眠图
 */
public class SleepDayColumnarView extends View implements View.OnTouchListener {
    public static String Tag = "MYHistogram_sleep";
    private Context context;
    private List<SleepLevelInfo> data;
    /**
     * Last touch x in view pixels after clamping. It is -1 until the first touch, and onDraw reads
     * it only once showIndicateIndex has left -1.
     */
    private float xTuch = -1;


    private int lable_txt_size;
    /**
     * Stage labels indexed by sleep quality minus one (1 awake, 2 deep, 3 light), filled in
     * initData.
     */
    private String[] sleepTips;

    /**
     * Text paint shared by both indicator boxes.
     */
    private Paint boxTxtPaint;

    public SleepDayColumnarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SleepDayColumnarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public SleepDayColumnarView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list and calls requestLayout so that onMeasure runs initData and
     * recomputes bar positions; invalidate alone would leave YPoints describing the previous list.
     */
    public void setData(List<SleepLevelInfo> data) {
        this.data = data;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int Y_space = (height - padTop - padBot) / 2;

        //画坐标轴
        canvas.drawLine(padLeft, height - padBot, width - padRight, height - padBot, pInaxle);//x
        String txt_start, txt_end;

        // With segments present, the axis labels come from the first start and the last end,
        // reformatted from full timestamps to hours and minutes; otherwise the fixed 22:00 and
        // 08:00 labels are used.
        if (data != null && data.size() > 0) {
            txt_start = TimeUtil.format(data.get(0).getTimeStart(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            txt_end = TimeUtil.format(data.get(data.size() - 1).getTimeEnd(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            // Each bar spans from its precomputed start x to end x, and from padTop down to the
            // axis at height - padBot. Quality 2 takes the deep color, 3 the light color and any
            // other value the awake color.
            for (int i = 0; i < YPoints.length; i++) {
                if (data.get(i).getSleepQualityAvg() == 2) {
                    PBar.setColor(color_bar_deep);
                } else if (data.get(i).getSleepQualityAvg() == 3) {
                    PBar.setColor(color_bar_light);
                } else {
                    PBar.setColor(color_bar_wake);
                }
                canvas.drawRect(YPoints[i][0].x, YPoints[i][0].y, YPoints[i][1].x, height - padBot, PBar);
            }
            // An index of -1 means no bar has been touched yet, so the first segment's details are
            // shown at the centre of its bar; otherwise the indicator follows xTuch.
            if (showIndicateIndex < data.size()) {
                SleepLevelInfo info = data.get(showIndicateIndex == -1 ? 0 : showIndicateIndex);
                String showXValue = TimeUtil.format(info.getTimeStart(), "yyyy-MM-dd HH:mm:ss", "HH:mm")
                        + "-" + TimeUtil.format(info.getTimeEnd(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                // The value compareMinutes returns for the segment end and start, handed to
                // secndToString4 to render the duration after the stage label.
                int sleepTimeSecond = TimeUtil.compareMinutes(info.getTimeEnd(), info.getTimeStart());
                // Quality must be 1 to 3 here, or the index falls outside sleepTips.
                String showYvalue = sleepTips[info.getSleepQualityAvg() - 1];
                Rect rect_time = getTextBounds(showXValue + "", boxTxtPaint);
                int textBox_padding = dpToPx(4);
                int time_width = rect_time.width();
                int time_height = rect_time.height();
                String txt2 = showYvalue + ":" + TimeUtil.secndToString4(context, sleepTimeSecond);
                Rect rect_sleeptime = getTextBounds(txt2, boxTxtPaint);
                int sleep_width = rect_sleeptime.width();
                int sleep_height = rect_sleeptime.height();
                int deepSleepLineWidth = dpToPx(4);
                int txtTop1, txtBot1, txtTop2, txtBot2, txtLinePosition;
                // Two boxes are stacked from the top of the view: the time box is its text height
                // plus 4dp padding above and below, then comes an 8dp gap, then the stage box.
                // txtLinePosition is the stage box's vertical middle, where the 4dp connector from
                // the indicator line meets it. Example with 4dp = 8px, 8dp = 16px and text heights
                // of 20: box one spans 0..36, box two 52..88, and the connector sits at 70.
                txtTop1 = dpToPx(0);
                txtBot1 = txtTop1 + textBox_padding * 2 + time_height;
                txtTop2 = txtBot1 + dpToPx(8);
                txtBot2 = txtTop2 + textBox_padding * 2 + sleep_height;
                txtLinePosition = txtTop2 + (txtBot2 - txtTop2) / 2;
                if (showIndicateIndex == -1) {
                    //draw line
                    float x = YPoints[0][0].x + (YPoints[0][1].x - YPoints[0][0].x) / 2;

                    canvas.drawLine(x, 0, x, height - padBot, pIndicate);
                    //text
                    //drawText X
                    RectF rec_text = new RectF(x, txtTop1, x + time_width + textBox_padding * 2, txtBot1);
                    canvas.drawRoundRect(rec_text, 4, 4, pBox);
                    canvas.drawText(showXValue, x + textBox_padding, txtBot1 - textBox_padding, boxTxtPaint);
                    //draw line_deep
                    canvas.drawLine(x, txtLinePosition, x + deepSleepLineWidth, txtLinePosition, pIndicate);
                    //drawText y
                    RectF rec_value = new RectF(x + deepSleepLineWidth, txtTop2, x + textBox_padding * 2 + deepSleepLineWidth + sleep_width, txtBot2);
                    canvas.drawRoundRect(rec_value, 4, 4, pBox);
                    canvas.drawText(txt2, x + textBox_padding + deepSleepLineWidth, txtBot2 - textBox_padding, boxTxtPaint);
                } else {
                    //draw line
                    canvas.drawLine(xTuch, 0, xTuch, height - padBot, pIndicate);
                    //text
                    if ((width - padLeft - padRight - xTuch) < sleep_width + deepSleepLineWidth) {
                        //drawText X
                        RectF rec_text = new RectF(xTuch - time_width - textBox_padding * 2, txtTop1, xTuch, txtBot1);
                        canvas.drawRoundRect(rec_text, 4, 4, pBox);
                        canvas.drawText(showXValue, xTuch - time_width - textBox_padding, txtBot1 - textBox_padding, boxTxtPaint);
                        //draw line_deep
                        canvas.drawLine(xTuch, txtLinePosition, xTuch - deepSleepLineWidth, txtLinePosition, pIndicate);
                        //drawText y
                        RectF rec_value = new RectF(xTuch - deepSleepLineWidth - textBox_padding * 2 - sleep_width, txtTop2, xTuch - deepSleepLineWidth, txtBot2);
                        canvas.drawRoundRect(rec_value, 4, 4, pBox);
                        canvas.drawText(txt2, xTuch - sleep_width - textBox_padding - deepSleepLineWidth, txtBot2 - textBox_padding, boxTxtPaint);
                    } else {
                        // The time box is normally centred on the line. If half its text width
                        // would reach past padLeft, it starts at the line instead. Example:
                        // padLeft 20, text width 100 and xTuch 60 give 10, which is left of 20, so
                        // the box starts at 60.
                        if ((xTuch - time_width / 2) < padLeft) {
                            //drawText X
                            RectF rec_text = new RectF(xTuch, txtTop1, xTuch + time_width + textBox_padding * 2, txtBot1);
                            canvas.drawRoundRect(rec_text, 4, 4, pBox);
                            canvas.drawText(showXValue, xTuch + textBox_padding, txtBot1 - textBox_padding, boxTxtPaint);
                        } else {
                            //drawText X
                            RectF rec_text = new RectF(xTuch - time_width / 2 - textBox_padding, txtTop1, xTuch + time_width / 2 + textBox_padding, txtBot1);
                            canvas.drawRoundRect(rec_text, 4, 4, pBox);
                            canvas.drawText(showXValue, xTuch - time_width / 2, txtBot1 - textBox_padding, boxTxtPaint);

                        }
                        //draw indicate
                        //draw line_deep
                        canvas.drawLine(xTuch, txtLinePosition, xTuch + deepSleepLineWidth, txtLinePosition, pIndicate);
                        //drawText y
                        RectF rec_value = new RectF(xTuch + deepSleepLineWidth, txtTop2, xTuch + textBox_padding * 2 + deepSleepLineWidth + sleep_width, txtBot2);
                        canvas.drawRoundRect(rec_value, 4, 4, pBox);
                        canvas.drawText(txt2, xTuch + textBox_padding + deepSleepLineWidth, txtBot2 - textBox_padding, boxTxtPaint);
                    }
                }
            }
        } else {
            txt_start = "22:00";
            txt_end = "08:00";
        }
        pLable.setColor(Color.WHITE);

        //draw text
        //节点1
        canvas.drawText(txt_start, padLeft, height - (padBot - lable_txt_size) / (float) 2, pLable);
        float txtWidth_end = pLable.measureText(txt_end);
        canvas.drawText(txt_end, width - padRight - txtWidth_end, height - (padBot - lable_txt_size) / (float) 2, pLable);


    }

    /**
     * Converts dp to pixels, rounding half away from zero: 3dp at density 1.5 gives 4.5 + 0.5,
     * which truncates to 5.
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        /**四舍五入*/
        return (int) (dp * density + (dp >= 0 ? 1 : -1) * 0.5f);
    }


    /**
     * Returns the tight text bounds measured by the paint, or null for null or empty text, so
     * callers must pass non-empty strings. Both onDraw calls do, since each string contains a
     * separator.
     */
    private Rect getTextBounds(String text, Paint p) {
        Rect bounds = new Rect();

        if (text != null && !text.isEmpty()) {
            p.getTextBounds(text, 0, text.length(), bounds);
        } else {
            bounds = null;
        }
        return bounds;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // Width and height are stored before initData runs, because the bar x positions and icon
        // rects depend on them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        initData();
    }

    /**
     * Runs on every measure pass: registers the view as its own touch listener, recreates all
     * paints, reads dimensions and strings, decodes both icons and recomputes YPoints from the
     * current data.
     */
    void initData() {
        setOnTouchListener(this);

        int def = this.getContext().getResources().getDimensionPixelSize(R.dimen.steps_text);
        lable_txt_size = def;
        //确定指示点颜色
        color_indicate = Color.parseColor("#3ca73b");

        pIndicate = new Paint();
        pIndicate.setColor(Color.RED);
        pIndicate.setStyle(Paint.Style.FILL);
        pIndicate.setStrokeWidth(2);
        pIndicate.setTextSize(lable_txt_size);
        pIndicate.setAntiAlias(true);

        boxTxtPaint = new Paint();
        boxTxtPaint.setAntiAlias(true);
        boxTxtPaint.setColor(ActivityCompat.getColor(getContext(), R.color.red));
        boxTxtPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_M));

        //
        color_bar_deep = Color.parseColor("#5DC9E6");
        color_bar_light = Color.parseColor("#7DD9EB");
        color_bar_wake = Color.parseColor("#FFB6BB");

        //
        color_bar_press_deep = Color.parseColor("#955DC9E6");
        color_bar_press_light = Color.parseColor("#957DD9EB");
        color_bar_press_wake = Color.parseColor("#95FCB8BD");

        //画笔
        PBar = new Paint();
        PBar.setAntiAlias(true);
        //坐标轴
        color_inaxle = Color.parseColor("#5dc9e6");//相应笔刷颜色
        pInaxle = new Paint();
        pInaxle.setColor(color_inaxle);
        //标签
        color_lable = Color.WHITE;
        pLable = new Paint();
        pLable.setColor(color_lable);
        pLable.setTextSize(lable_txt_size);

        //标签
        pLable.setAntiAlias(true);//抗锯齿

        pBox = new Paint();
        pBox.setColor(Color.parseColor("#FF8E00"));
        pBox.setStyle(Paint.Style.FILL);
        pBox.setAntiAlias(true);// 设置画笔的锯齿效果

        // Top and bottom margins are a fixed 50 pixels, not dp; the side margins are half the
        // label text size.
        padTop = 50;
        padBot = padTop;
        padRight = lable_txt_size / 2;
        padLeft = padRight;

        sleepTips = new String[3];
        sleepTips[0] = getResources().getString(R.string.awake);
        sleepTips[1] = getResources().getString(R.string.deep_sleep_time);
        sleepTips[2] = getResources().getString(R.string.light_sleep_time);

        bitmap_moon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.index_ic_time1);
        bitmap_sun = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.index_ic_time2);
        bitmap_moon_rec = new RectF();
        bitmap_sun_rec = new RectF();

        // Each segment is placed in proportion to its offset from the first segment's start, over
        // the span from that start to the last end. Example: a plot width of 960, padLeft 20 and a
        // total of 480 map a segment at offsets 120..180 to x 260..380. y is always padTop, so all
        // bars share one top edge.
        if (data != null && data.size() > 0) {
            YPoints = new PointF[data.size()][2];
            int totalMinue = TimeUtil.compareMinutes(data.get(data.size() - 1).getTimeEnd(), data.get(0).getTimeStart());
            for (int i = 0; i < data.size(); i++) {
                int start_minue = TimeUtil.compareMinutes(data.get(i).getTimeStart(), data.get(0).getTimeStart());
                int end_minue = TimeUtil.compareMinutes(data.get(i).getTimeEnd(), data.get(0).getTimeStart());
                float x_start = ((width - padLeft - padRight) / (float) totalMinue * (float) start_minue) + padLeft;
                float x_end = ((width - padLeft - padRight) / (float) totalMinue * (float) end_minue) + padLeft;
                float y = padTop;
                YPoints[i] = new PointF[]{new PointF(x_start, y), new PointF(x_end, y)};
            }
        }

        // Both icon rects are squares with sides equal to the label text size, centred vertically
        // in the bottom margin. The moon starts at the left margin, and the sun ends where a
        // right-aligned label as wide as "00:00" would begin.
        float bmp_width = lable_txt_size;
        bitmap_moon_rec.left = ((padLeft));
        bitmap_moon_rec.top = height - (padBot / (float) 2) - bmp_width / 2;
        bitmap_moon_rec.right = (padLeft + bmp_width);
        bitmap_moon_rec.bottom = height - (padBot / (float) 2) + bmp_width / 2;


        float txtWidth_end = pLable.measureText("00:00");
        bitmap_sun_rec.left = (width - padRight - txtWidth_end - bmp_width);
        bitmap_sun_rec.top = height - padBot / (float) 2 - bmp_width / 2;
        bitmap_sun_rec.right = (width - padRight - txtWidth_end);
        bitmap_sun_rec.bottom = height - (padBot / (float) 2) + bmp_width / 2;

    }

    private Bitmap bitmap_moon, bitmap_sun;
    private RectF bitmap_moon_rec, bitmap_sun_rec;

    private int height;
    private int width;
    private int padRight;
    private int padLeft;

    private int padTop;

    private PointF[][] YPoints;//每段柱的起止点，0:起点 1:终点

    /**
     * A single bar paint, recolored before each bar in onDraw.
     */
    private Paint PBar;

    private int color_bar_deep, color_bar_light, color_bar_wake;

    private int color_bar_press_deep, color_bar_press_light, color_bar_press_wake;

    private Paint pInaxle;
    private int color_inaxle;

    private Paint pLable;
    private int color_lable;
    private int padBot;
    private Paint pBox;


    private int color_indicate;
    private Paint pIndicate;
    /**
     * Stays -1 until a touch lands strictly inside a bar; after that it indexes both YPoints and
     * data.
     */
    private int showIndicateIndex = -1;


    /**
     * Uses the spec size for AT_MOST and EXACTLY; only UNSPECIFIED falls back to 500 pixels.
     */
    private int measureHeight(int measureSpec) {
        int res = 500;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            res = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            res = specSize;
        }
        return res;
    }

    /**
     * Same rule as measureHeight, applied to the width spec.
     */
    private int measureWidth(int measureSpec) {
        int res = 500;//width
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            res = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            res = specSize;
        }
        return res;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without bar positions nothing can be hit, but the event is still consumed.
        if (YPoints == null)
            return true;

        synchronized (this) {
            int action = event.getAction();

            switch (action) {
                // Clamps the finger into the range padLeft to width - padRight, then picks the
                // first bar whose start and end strictly contain it. A touch in a gap or exactly
                // on a bar edge leaves showIndicateIndex at its previous value.
                case MotionEvent.ACTION_DOWN:
                    xTuch = event.getX();
                    if (xTuch > width - padRight) {
                        xTuch = width - padRight;
                    } else if (xTuch <= padLeft) {
                        xTuch = padLeft;
                    }

                    for (int i = 0; i < YPoints.length; i++) {
                        if (xTuch > YPoints[i][0].x && xTuch < YPoints[i][1].x) {
                            showIndicateIndex = i;
                            break;
                        }
                    }

                    invalidate();
                    break;
                // Dragging repeats the down logic so the indicator tracks the finger. No case
                // handles ACTION_UP, so the last indicator stays after release.
                case MotionEvent.ACTION_MOVE:
                    xTuch = event.getX();

                    if (xTuch > width - padRight) {
                        xTuch = width - padRight;
                    } else if (xTuch <= padLeft) {
                        xTuch = padLeft;
                    }

                    for (int i = 0; i < YPoints.length; i++) {
                        if (xTuch > YPoints[i][0].x && xTuch < YPoints[i][1].x) {
                            showIndicateIndex = i;
                            break;
                        }
                    }

                    invalidate();
                    break;
            }
        }

        // Returning true consumes the down event, which lets the following move events reach this
        // listener.
        return true;
    }
}
