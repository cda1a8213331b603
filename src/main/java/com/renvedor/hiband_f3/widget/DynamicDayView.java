/*
 * Draws a horizontally scrollable chart of one day's heart rate. It shows a BPM Y axis with dashed
 * grid lines, an X axis of ticks and time labels, a polyline coloured by a vertical gradient of
 * heart-rate bands, and a vertical cursor carrying a time box and a BPM box. Data comes in through
 * setValue, and onLayout derives the origin, pixel scales and scroll bounds from the view size and
 * text metrics. onDraw then paints the background, title, axes, and finally the line and cursor
 * inside an offscreen layer. Drags, and a ValueAnimator fling after release, move xInit, the pixel
 * x of index 0. selectIndex is recomputed from the cursor x (coordinateX) and xInit, and touches
 * near the cursor boxes move the cursor instead of scrolling.
 */
package com.renvedor.hiband_f3.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:日心率折线图表
 */
public class DynamicDayView extends View {

    /**
     * Kept for resource lookups of colours and dimensions while building paints and drawing.
     */
    private Context context;
    // x轴y轴颜色
    private int xylinecolor = 0xFFE2E2E2;
    /**
     * Field initializers run after View's constructor has returned, so getContext() inside dpToPx
     * already works here.
     */
    private int xylinewidth = dpToPx(1);
    private int xytextcolor = 0xFF7E7E7E;
    private int xytextsize = spToPx(12);
    private int linecolor = 0xFF02BBB7;
    /**
     * Pixel gap between consecutive x indices; list position i is drawn at xInit + xScale * i.
     */
    private float xScale = dpToPx(3);
    private float multiple = 1;// x轴缩放倍数
    private int bgcolor = 0xFFFFFFFF;
    private boolean isScroll = true;
    /**
     * Number of X ticks drawn by drawXY: 120 * 24 = 2880. At 30 seconds per index (see the time
     * text in drawBrokenPoint) this is 86,400 s, one day.
     */
    private float maxXScale = 120 * 24;
    /**
     * The position in this list is the drawing index; the element at that position is the key
     * looked up in value.
     */
    private List<Integer> xValue = new ArrayList<>();
    /**
     * Y-axis label numbers, spaced evenly from yOri up to padTop regardless of their size.
     */
    private List<Integer> yValue = new ArrayList<>();
    /**
     * Heart rate per x key; a segment is drawn only when both of its ends are above 40.
     */
    private Map<Integer, Integer> value = new HashMap<>();
    /**
     * Tick index to label text; a tick with an entry here is drawn in the labelled style.
     */
    private Map<Integer, String> xLabel = new HashMap<>();// 按日查看x轴label的Map
    // View的宽高
    private float width;
    private float height;
    //paint画笔
    private Paint xyPaint;
    private Paint xyTextPaint;
    private Paint linePaint;
    // x轴 Y轴绘制开始点
    private float xOri;
    private float yOri;
    // 最大最小值
    private int maxValue;
    private int minValue;
    // Y轴的单位刻度
    private float yScale;
    /**
     * Reset to 50 in onLayout, so any change here only lasts until the next size change.
     */
    private float padTop = 50;//坐标Y轴距离屏幕顶部高度
    // padding的值
    private float padLeft;
    private float padRight;
    private float padBot;
    /**
     * List position under the cursor; rounding can drive it below 0, which onDraw clamps back to
     * 0.
     */
    private int selectIndex = 0;
    /**
     * Last touch x; each ACTION_MOVE scrolls by the difference from it and then stores the new x.
     */
    private float startX;//按下时x
    /**
     * Pixel x at which the cursor line and boxes are drawn; until the first cursor move (ismoved
     * false) it is reset to maxXInit on every draw.
     */
    private float xTuch = 0f;
    // 起始点
    private float xInit;
    // 最大和最小的起始点
    private float maxXInit;
    private float minXInit;
    // 刻度的宽高
    private Rect XRect;
    private List<Map<String, Integer>> valueList;//按周查看的valueList列表
    private Paint dashPaint;
    private Path dashPath;
    private float[] positions;
    private boolean ismoved;
    /**
     * xInit captured at ACTION_UP; the fling offsets the animated distance from this fixed start.
     */
    private float actionUpInitX;
    private ValueAnimator animator;
    private VelocityTracker velocityTracker;
    /**
     * While true, the next drawDayLine scrolls to the first valid segment and selects it, then
     * clears the flag; setValue sets it again.
     */
    private boolean initPosition = true;//是否初始点位置
    private int[] weekcolors = new int[7]; // 按周查看的颜色
    private Paint boxPaint;
    private Paint boxTxtPaint;
    /**
     * Box sizes measured in onLayout from sample strings, so the boxes keep a steady width
     * whatever the text.
     */
    private float timeBoxWidth, bpmBoxWidth, bpmBoxHeight;
    /**
     * Drawn length of the X axis and grid lines, never shorter than the view width.
     */
    private float xLength, yLength;
    //心率线条等级添加线性渐变
    private float[] heartRateLevel;// 心率的线性渐变集合
    private int[] lineColors; // 线性的颜色
    /**
     * True while the fling animator runs; onTouchEvent then hands events to View's default
     * handling.
     */
    private boolean isScrolling = false;
    private String yTitle = "BPM";


    public DynamicDayView(Context context) {
        this(context, null);
    }

    public DynamicDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * init reads the XML attributes first, then initPaint builds the paints. initPaint reassigns
     * xytextsize from R.dimen.font_M, so that dimension replaces any text size read from
     * attributes.
     */
    public DynamicDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        xytextsize = context.getResources().getDimensionPixelSize(R.dimen.font_M);
        // 画xy轴坐标
        xyPaint = new Paint();
        xyPaint.setAntiAlias(true);
        xyPaint.setStrokeWidth(xylinewidth);
        xyPaint.setStrokeCap(Paint.Cap.ROUND);
        xyPaint.setStyle(Paint.Style.FILL);
        xyPaint.setColor(ActivityCompat.getColor(context,R.color.line_color));
        // 画y的刻度坐标 [天]
        xyTextPaint = new Paint();
        xyTextPaint.setAntiAlias(true);
        xyTextPaint.setTextSize(xytextsize);
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
        xyTextPaint.setColor(ActivityCompat.getColor(context,R.color.white));
        xyTextPaint.setStyle(Paint.Style.FILL);
        // 画折线
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(3);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);
        linePaint.setStyle(Paint.Style.FILL);
        // Each band colour appears twice, matching the doubled stops in heartRateLevel, so the
        // gradient switches colour sharply at each band edge instead of blending.
        lineColors = new int[]{ActivityCompat.getColor(context, R.color.heart1_1), ActivityCompat.getColor(context, R.color.heart1_1), ActivityCompat.getColor(context, R.color.heart2_2), ActivityCompat.getColor(context, R.color.heart2_2), ActivityCompat.getColor(context, R.color.heart3_3), ActivityCompat.getColor(context, R.color.heart3_3), ActivityCompat.getColor(context, R.color.heart4_4), ActivityCompat.getColor(context, R.color.heart4_4), ActivityCompat.getColor(context, R.color.heart5_5), ActivityCompat.getColor(context, R.color.heart5_5)};
        // 点击选点的时候画框
        boxPaint = new Paint();
        boxPaint.setAntiAlias(true);
        boxPaint.setColor(0xFFFF0000);
        boxPaint.setStyle(Paint.Style.FILL);

        boxTxtPaint = new Paint();
        boxTxtPaint.setAntiAlias(true);
        boxTxtPaint.setColor(ActivityCompat.getColor(context,R.color.red));
        boxTxtPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_M));
        // 画虚线
        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.FILL);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(1);
        dashPaint.setColor(ActivityCompat.getColor(context,R.color.line_color));
        // Dashes of 5 px drawn and 5 px gap, with phase 1.
        PathEffect pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        dashPaint.setPathEffect(pathEffect);
        // Alpha 100 of 255 keeps the grid lines faint behind the data.
        dashPaint.setAlpha(100);
        dashPath = new Path();

        // yScale in onLayout divides the plot height by maxValue - minValue = 170.
        maxValue = 210;
        minValue = 40;
        // These dimension values are replaced by dp-based values when onLayout runs with changed
        // set.
        padLeft = context.getResources().getDimensionPixelSize(R.dimen.padding_left);
        padRight = context.getResources().getDimensionPixelSize(R.dimen.padding_right);
        padBot = context.getResources().getDimensionPixelSize(R.dimen.padding_bom);
    }

    /**
     * getIndex returns positions within R.styleable.chartView, so the case numbers below depend on
     * that array's attribute order.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 加载配置信息
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.chartView, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:// 背景色
                    bgcolor = typedArray.getColor(attr, bgcolor);
                    break;
                case 1:// x轴刻度间距
                    // The default passes xScale through COMPLEX_UNIT_PX, which leaves it
                    // unchanged. The int cast then drops any fractional pixels.
                    xScale = (int) typedArray.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                    xScale, getResources().getDisplayMetrics()));
                    break;
                case 2:// 是否可滑动
                    isScroll = typedArray.getBoolean(
                            attr, isScroll);
                    break;
                case 3:// 折线颜色
                    linecolor = typedArray.getColor(attr, linecolor);
                    break;
                case 4:// 坐标轴颜色
                    xylinecolor = typedArray.getColor(attr, xylinecolor);
                    break;
                case 5:// 坐标轴线宽
                    xylinewidth = (int) typedArray.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                    xylinewidth, getResources().getDisplayMetrics()));
                    break;
                case 6:// 坐标文字颜色
                    xytextcolor = typedArray.getColor(attr, xytextcolor);
                    break;
                case 7:// 坐标文字大小
                    xytextsize = (int) typedArray.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                    xytextsize, getResources().getDisplayMetrics()));
                    break;
            }
        }
        // TypedArray instances are pooled, so each one must be recycled after use.
        typedArray.recycle();
    }

    /**
     * Stores the zoom factor and requests a redraw.
     */
    public void setxScale(float multiple) {
        this.multiple = multiple;
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        // Geometry and scroll bounds are recomputed only when the size changed; the box
        // measurements after this block run on every layout.
        if (changed) { //changed为true说明大小发生了改变
            width = getWidth();
            height = getHeight();

            // Starts from the width of "00" and widens to the widest yValue label, so xOri leaves
            // room for every Y label.
            Rect yRect = getTextBounds("00", xyTextPaint);
            float yRectWdith = yRect.width();
            float yRectHeight = yRect.height();
            padTop = 50;

            for (int i = 0; i < yValue.size(); i++) {
                yRect = getTextBounds(String.valueOf(yValue.get(i)) + "", xyTextPaint);
                float currwdith = yRect.width();
                if (currwdith > yRectWdith) {
                    yRectWdith = currwdith;
                }
            }

            // With density 2, dpToPx(2) is 4, so padLeft becomes 12 px and padBot 8 px.
            padLeft = dpToPx(2) * 3;
            padBot = dpToPx(2) * 2;
            int contentHeight = dpToPx(3);

            // Example with density 2: padLeft 12, label width 30, line width 2, half label 15 and
            // 4 px of gap give an xOri of 63.
            xOri = (int) (padLeft + yRectWdith + xylinewidth + yRectWdith / 2 + dpToPx(2));

            XRect = getTextBounds("000", xyTextPaint);
            float xRectHeight = XRect.height();
            for (int i = 0; i < xValue.size(); i++) {
                Rect rect = getTextBounds(String.valueOf(xValue.get(i)) + "", xyTextPaint);
                float currheight = rect.height();
                if (currheight > xRectHeight) {
                    xRectHeight = currheight;
                }
                if (rect.width() > XRect.width()) {
                    XRect = rect;
                }
            }

            // Leaves room below the axis for the tallest X label, 3 dp of spacing and the axis
            // stroke.
            yOri = (int) (height - padBot - xRectHeight - contentHeight - xylinewidth);//坐标y轴距离屏幕底部高度
            yLength = yOri - padTop - xylinewidth;
            // Pixels per BPM; for example, a yLength of 340 over 170 BPM gives 2 px per BPM.
            yScale = yLength / (maxValue - minValue);

            // Scroll position resets to the leftmost bound whenever the size changes.
            maxXInit = xOri + 2 * xScale;
            xInit = maxXInit;
            // These bounds depend on xValue.size(); setValue redoes them for a new list, setxValue
            // does not.
            minXInit = width - padRight - xScale * (xValue.size() - 1);

            // Pixel x of the last index, widened to the full width when the data is short.
            xLength = xInit + xScale * (xValue.size() - 1);
            if (xLength < width) {
                xLength = width;
            }
        }

        // Sample strings give fixed widths used to place the boxes and the touch bands in
        // onTouchEvent.
        Rect timeBoxRect = getTextBounds("00:00:00", boxTxtPaint);
        timeBoxWidth = timeBoxRect.width();
        Rect bpmBoxRect = getTextBounds("000(BPM)", boxTxtPaint);
        bpmBoxWidth = bpmBoxRect.width();
        bpmBoxHeight = bpmBoxRect.height();
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * <p>将纵向绘制的文字旋转</p>
     *
     * @param canvas
     * @param text   输入文字
     * @param x      绘制x坐标
     * @param y      绘制y坐标
     * @param paint
     * @param angle  旋转角度
     */
    private void drawVerticalText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {
        // Rotates about the text anchor, so the text turns in place around (x, y).
        if (0 != angle) {
            // 以(x,y)点为中心旋转画布angle度
            canvas.rotate(angle, x, y);
        }

        canvas.drawText(text, x, y, paint);

        // The inverse rotation restores the canvas matrix, so later drawing is not rotated.
        if (0 != angle) {
            canvas.rotate(-angle, x, y);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rounding in onTouchEvent or the fling gives a negative index when coordinateX lies left
        // of xInit.
        if (selectIndex < 0) {
            selectIndex = 0;
        }

        // Painting order puts the grid and axes under the line and cursor.
        canvas.drawColor(bgcolor);
        canvasTitle(canvas);
        drawXY(canvas);
        drawBrokenLineAndPoint(canvas);
    }

    private void canvasTitle(Canvas canvas) {
        // Measures "000" as a fixed reference so the title position does not depend on the data.
        Rect yRect = getTextBounds("000", xyTextPaint);
        float yRectWdith = yRect.width();
        float yRectHeight = yRect.height();

        // 绘制y轴标题
        drawVerticalText(canvas, yTitle, padLeft + yRectHeight / 3.0f, (yOri - padTop) / 2.0f + yRectWdith / 2, xyTextPaint, -90);

    }

    // 绘制折线和点
    private void drawBrokenLineAndPoint(Canvas canvas) {
        // Line and cursor go into an offscreen layer, so the CLEAR below erases only their pixels
        // left of the axis. The Y labels already drawn on the main canvas stay visible.
        if (xValue.size() > 0) {
            int saveLayer = canvas.saveLayer(0, 0, width, height, null,
                    Canvas.MATRIX_SAVE_FLAG
                            | Canvas.CLIP_SAVE_FLAG
                            | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                            | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                            | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            drawDayLine(canvas);
            drawBrokenPoint(canvas);
            // 清除y轴左侧区域内的折线
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(bgcolor);
            // CLEAR ignores the paint's colour and shader and zeroes the layer inside the
            // rectangle.
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            RectF rectF = new RectF(0, 0, xOri, height);
            canvas.drawRect(rectF, linePaint);
            linePaint.setXfermode(null);
            canvas.restoreToCount(saveLayer);
        }
    }

    private void drawBrokenPoint(Canvas canvas) {
        // Gap between the cursor line and the BPM box.
        int space = dpToPx(4);

        // Before any cursor move, the cursor is pinned to the left scroll bound.
        if (!ismoved) {
            xTuch = maxXInit;
            coordinateX = xTuch;
        }

        boxPaint.setColor(ActivityCompat.getColor(context,R.color.red));
        // 画选中位置的竖线
        canvas.drawLine(xTuch, yOri, xTuch, 0, boxPaint);

        boxPaint.setColor(ActivityCompat.getColor(context,R.color.orange));

        Log.e("selectIndex--", selectIndex + "");
        // At 30 s per index the offset is in milliseconds; for example, index 240 gives 7,200,000.
        String timeTxt = StringUtil.secndToString(selectIndex * 30 * 1000);

        String bpmTxt = "0(BPM)";
        // BPM text is shown only when selectIndex appears among xValue's elements and the element
        // at that position has a value; otherwise "0(BPM)" is shown.
        if (xValue.contains(selectIndex)) {
            int xpoint = xValue.get(selectIndex);
            if (value.containsKey(xpoint)) {
                bpmTxt = String.valueOf(value.get(xpoint)) + "(BPM)";
            }
        }

        Rect timeBoxRect = getTextBounds("" + timeTxt, boxTxtPaint);
        float timeBoxWidth = timeBoxRect.width();
        float timeBoxHeight = timeBoxRect.height();

        float contentPadding = dpToPx(4);
        // Time box sits at the top edge; the BPM box sits 8 dp below it.
        float topA = 0;//越大下移
        float bottomA = topA + timeBoxHeight + 2 * contentPadding;
        float paddingV = dpToPx(8);
        float topB = bottomA + paddingV;
        float bottomB = topB + bpmBoxHeight + 2 * contentPadding;
        // When the BPM box would run past the right edge, both boxes flip to the left of the
        // cursor.
        if (xTuch + bpmBoxWidth > width) {
            canvas.drawRoundRect(new RectF(xTuch - timeBoxWidth - 2 * contentPadding, topA, xTuch, bottomA), 3, 3, boxPaint);

            canvas.drawText(timeTxt, xTuch - timeBoxWidth - contentPadding, topA + contentPadding + timeBoxHeight, boxTxtPaint);
            canvas.drawRoundRect(new RectF(xTuch - space - bpmBoxWidth - 4 * contentPadding, topB, xTuch - space, bottomB), 3, 3, boxPaint);

            // 画框与竖线之间的连接线
            canvas.drawLine(xTuch - space, topB + (bottomB - topB) / 2, xTuch, topB + (bottomB - topB) / 2, boxTxtPaint);

            canvas.drawText(bpmTxt, xTuch - space - timeBoxWidth - contentPadding, bpmBoxHeight + topB + contentPadding / 2, boxTxtPaint);
        } else {
            // Near the left axis the time box starts at the cursor instead of being centred, so it
            // stays right of the axis.
            if (xTuch < xOri + timeBoxWidth / 2) {
                canvas.drawRoundRect(new RectF(xTuch, topA, xTuch + timeBoxWidth + 2 * contentPadding, bottomA), 3, 3, boxPaint);
                canvas.drawText(timeTxt, xTuch + contentPadding, topA + contentPadding + timeBoxHeight, boxTxtPaint);

            } else {
                canvas.drawRoundRect(new RectF(xTuch - timeBoxWidth / 2 - contentPadding, topA, xTuch + timeBoxWidth / 2 + contentPadding, bottomA), 3, 3, boxPaint);
                canvas.drawText(timeTxt, xTuch - timeBoxWidth / 2, topA + contentPadding + timeBoxHeight, boxTxtPaint);
            }

            canvas.drawRoundRect(new RectF(xTuch + space, topB, xTuch + space + bpmBoxWidth + 2 * contentPadding, bottomB), 3, 3, boxPaint);

            // 画框与竖线之间的连接线
            canvas.drawLine(xTuch, topB + (bottomB - topB) / 2, space + xTuch, topB + (bottomB - topB) / 2, boxTxtPaint);
            canvas.drawText(bpmTxt, xTuch + space + contentPadding, bpmBoxHeight + topB + contentPadding / 2, boxTxtPaint);
        }

        // bpmTxt is never empty here, so the dot depends only on the lookups below.
        if (!TextUtils.isEmpty(bpmTxt)) {
            // 画选中点的圆点
            if (xValue.contains(selectIndex)) {
                int xpoint = xValue.get(selectIndex);
                if (value.containsKey(xpoint)) {
                    // Dot y uses the same mapping as the line: yOri - (bpm - 40) * yScale. A white
                    // 3 dp circle under a 2 dp circle in linePaint, which still carries the
                    // gradient, forms a ring.
                    int yvalue = value.get(xpoint) - 40;
                    xyTextPaint.setColor(Color.WHITE);
                    canvas.drawCircle(xInit + xScale * selectIndex, yOri - yvalue * yScale, dpToPx(3), xyTextPaint);
                    canvas.drawCircle(xInit + xScale * selectIndex, yOri - yvalue * yScale, dpToPx(2), linePaint);
                    xyTextPaint.setColor(ActivityCompat.getColor(context,R.color.white));
                }
            }
        }
    }

    /**
     * 日心率曲线
     *
     * @param canvas
     */
    private void drawDayLine(Canvas canvas) {
        // 线条改成渐进色
        heartRateLevel = new float[]{maxValue * 0, maxValue * 0.4f, maxValue * 0.4f, maxValue * 0.5f, maxValue * 0.5f, maxValue * 0.7f, maxValue * 0.7f, maxValue * 0.85f, maxValue * 0.85f, maxValue};
        // Stops at 0, 40%, 50%, 70%, 85% and 100% of maxValue are divided by the last entry. For
        // example, 0.4 * 210 / 210 gives a position of 0.4.
        positions = new float[heartRateLevel.length];

        //startY 起点应该设置在 40（起始） 的线上 xylinewidth
        float startY = yOri + (minValue * yScale);
        float endY = yOri - (maxValue - minValue) * yScale - xylinewidth;
        Log.e("startY--", startY + "");
        Log.e("endY--", endY + "");

        for (int i = 0; i < heartRateLevel.length; i++) {

            positions[i] = heartRateLevel[i] / heartRateLevel[heartRateLevel.length - 1];
        }

        linePaint.setColor(linecolor);
        for (int i = 0; i < positions.length; i++) {
            L.e("position--", "" + positions[i]);
        }

        LinearGradient mLinearGradient = new LinearGradient(0, startY, 0, endY,lineColors, positions, Shader.TileMode.CLAMP);
        linePaint.setShader(mLinearGradient);

        // Each adjacent pair of list positions is one segment; a pair with a missing key is
        // skipped.
        if (xValue.size() > 0 && value.size() > 0) {
            for (int i = 1; i < xValue.size(); i++) {
                if (value.containsKey(xValue.get(i - 1)) && value.containsKey(xValue.get(i))) {
                    int value1 = value.get(xValue.get(i - 1)) - 40;
                    int value2 = value.get(xValue.get(i)) - 40;
                    // On the first qualifying pair, xInit is shifted so its first point lands one
                    // step right of the cursor at maxXInit, when the key equals its position.
                    // drawBrokenPoint runs later in the same frame, so the new selectIndex and
                    // xTuch are drawn at once.
                    if (initPosition && (value1 > 0) && value2 > 0) {
                        // 首次绘制时定位到第一段有效数据
                        L.e("maxXInit--", maxXInit + "");
                        L.e("xValue--", String.valueOf(xValue.get(i - 1)));
                        xInit = maxXInit - xValue.get(i - 1) * xScale + xScale;
                        selectIndex = i - 1;
                        xTuch = maxXInit;
                        coordinateX = xTuch;// 赋值选中的坐标x
                        initPosition = false;
                        L.e("xInit--", xInit + "");
                        L.e("selectIndex--", selectIndex + "");
                        L.e("xTuch--", xTuch + "");
                    }
                    // Segments with either end at 40 BPM or below are not drawn, leaving gaps in
                    // the line.
                    if ((value1 > 0) && value2 > 0) {
                        canvas.drawLine(
                                xInit + xScale * (i - 1),
                                (float) (yOri - (value.get(xValue.get(i - 1)) - 40) * yScale),
                                xInit + xScale * i,
                                (float) (yOri - (value.get(xValue.get(i)) - 40) * yScale),
                                linePaint);
                    }
                }
            }
        }
    }

    // 绘制坐标值
    private void drawXY(Canvas canvas) {
        // Half-length of a full tick mark.
        int space = dpToPx(4);// 横纵坐标刻度的长度
        // 绘制Y轴
        xyPaint.setStrokeWidth(dpToPx(2));
        // Y axis runs from 4 dp below the origin to the top of the plot.
        canvas.drawLine(xOri - xylinewidth / 2, yOri + dpToPx(4), xOri - xylinewidth / 2, yOri - yLength, xyPaint);
        xyPaint.setStyle(Paint.Style.STROKE);
        // y轴的刻度从最小的一侧开始刻画，yValue.size()-1是y轴上刻度间隔数
        float ylabelScale = (yOri - padTop) / (yValue.size() - 1);

        // 纵坐标变化值
        for (int i = 0; i < yValue.size(); i++) {
            //刻度
            canvas.drawLine(xOri - space, yOri - i * ylabelScale + xylinewidth / 2, xOri + space, yOri - i * ylabelScale + xylinewidth / 2, xyPaint);
            //虚线
            canvas.drawLine(xOri, yOri - i * ylabelScale + xylinewidth / 2, xOri + xLength, yOri - i * ylabelScale + xylinewidth / 2, dashPaint);
            //刻度值
            String s = yValue.get(i) + "";
            Rect yRect = getTextBounds(s, xyTextPaint);
            int charCount = s.length();
            // Label is right-aligned 5 dp left of the axis and vertically centred on its grid
            // line.
            canvas.drawText(s, 0, charCount, xOri - xylinewidth - dpToPx(5) - yRect.width(), yOri - i * ylabelScale + yRect.height() / 2, xyTextPaint);

        }
        // 绘制X轴
        canvas.drawLine(xOri, yOri + xylinewidth / 2, xOri + xLength, yOri + xylinewidth / 2, xyPaint);

        xyPaint.setStyle(Paint.Style.STROKE);
        // 逐个绘制x轴刻度，有小刻度和大刻度
        for (int i = 0; i < maxXScale + 1; i++) {//遍历次数为120*24，即一天能展示的最多刻度数
            float drawPosition = xInit + xScale * i;
            if (drawPosition >= xOri) {
                xyTextPaint.setColor(xytextcolor);
                if (xLabel.containsKey(i)) {
                    xyPaint.setStrokeWidth(dpToPx(2));
                    String txt = xLabel.get(i);
                    Rect rectTemp = getTextBounds(txt, xyTextPaint);
                    // (i + 1) % 20 == 1 holds when i is a multiple of 20; those labelled ticks
                    // cross the axis, and other labelled ticks are short.
                    if ((i + 1) % 20 == 1) {
                        canvas.drawLine(drawPosition, yOri + space, drawPosition, yOri - space, xyPaint);
                    } else {
                        xyPaint.setStrokeWidth(dpToPx(1));
                        canvas.drawLine(drawPosition, yOri - space / 4 + xylinewidth, drawPosition, yOri - xylinewidth, xyPaint);
                        canvas.drawLine(drawPosition, yOri + space / 4 + xylinewidth, drawPosition, yOri - space / 4, xyPaint);
                    }

                    // 每60个刻度绘制一次时间标签
                    if (i % 60 == 0) {
                        // "24:00:00" ends at its tick instead of being centred, so it does not
                        // overhang the last tick.
                        if (txt.equals("24:00:00")) {
                            canvas.drawText(txt, 0, txt.length(), drawPosition - rectTemp.width(), yOri + xylinewidth + dpToPx(4) + rectTemp.height(), xyTextPaint);
                        } else {
                            canvas.drawText(txt, 0, txt.length(), drawPosition - rectTemp.width() / 2, yOri + xylinewidth + dpToPx(4) + rectTemp.height(), xyTextPaint);
                        }
                    }
                } else {
                    xyPaint.setStrokeWidth(dpToPx(1));
                    // Unlabelled ticks are drawn only at even indices.
                    if (i % 2 != 1) {
                        canvas.drawLine(drawPosition, yOri - space / 4 + xylinewidth, drawPosition, yOri - xylinewidth, xyPaint);
                        canvas.drawLine(drawPosition, yOri + space / 4 + xylinewidth, drawPosition, yOri - space / 4, xyPaint);
                    }
                }
            }
        }
    }

    // ===============手势和计算================
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the fling runs, the ACTION_DOWN branch below, which cancels the animator, is not
        // reached.
        if (isScrolling) {
            return super.onTouchEvent(event);
        } else {
            // 控制自己绘制区域不被父控件拦截
            getParent().requestDisallowInterceptTouchEvent(true);
            obtainVelocityTracker(event);  // 获取滑动速度
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    if (animator != null && animator.isRunning()) {
                        animator.cancel();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x1 = event.getX();
                    //在选中框附近时按点击处理
                    if ((x1 > coordinateX - timeBoxWidth - timeBoxWidth / 2) && (x1 < coordinateX + bpmBoxWidth + bpmBoxWidth / 2)) {
                        clickAction(event);  // 点击事件
                    } else {
                        // Scrolling happens only when the data is wider than the plot area right
                        // of the axis.
                        if (xScale * xValue.size() > width - xOri) {
                            // 滑动事件
                            float move = event.getX() - startX;// 获取移动距离
                            startX = event.getX();
                            if (xInit + move < minXInit) {
                                xInit = minXInit;
                            } else if (xInit + move > maxXInit) {
                                xInit = maxXInit;
                            } else {
                                xInit += move;
                            }

                            Log.e("xInit--coordinateX", coordinateX + "");

                            // The cursor stays fixed while the content moves. For example,
                            // coordinateX 200, xInit 20 and xScale 6 give round(30) = 30.
                            selectIndex = Math.round((coordinateX - xInit) / xScale);// 获取选中线对应的刻度序号

                            // When the selected tick has scrolled left of the axis, the cursor
                            // snaps to xOri.
                            if ((xInit + selectIndex * xScale) < xOri) {
                                xTuch = xOri;
                                coordinateX = xTuch;
                            }

                            Log.e("xInit-num-", selectIndex + "");
                            Log.e("xInit--", xInit + "");
                            Log.e("selectIndex--", selectIndex + "");

                            postInvalidate();//进行绘制
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    float x2 = event.getX();
                    actionUpInitX = xInit;//抬起时的起始点
                    // 不在选中框范围内时做惯性滑动
                    if (x2 < coordinateX - timeBoxWidth || x2 > coordinateX + bpmBoxWidth) {
                        scrollAfterActionUp();// 滚动条时达到平滑
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    recycleVelocityTracker();
                    break;
            }
        }
        return true;
    }

    /**
     * 滑动操作
     */
    private void scrollAfterActionUp() {
        // isScroll is forced true, so the branch always runs and obtainVelocityTracker records
        // later events.
        isScroll = true;
        if (isScroll) {
            final float velocity = getVelocity();
            float MaxScrollLength = maxXInit - minXInit;  // 最大滑动距离
            float scrollLength = MaxScrollLength;
            // Speeds below 60,000 scale the distance linearly. For example, 15,000 gives 25% of
            // the range and, below, 2,500 ms of animation.
            if (Math.abs(velocity) < 60 * 1000) { // 降低下滑速度
                float sekp = Math.abs(velocity) / (60 * 1000);
                scrollLength = MaxScrollLength * sekp;
            }

            animator = ValueAnimator.ofFloat(0f, scrollLength);

            //滑动距离占最大滑动距离的比例
            float layoutScll = scrollLength / (maxXInit - minXInit);

            // Duration is proportional to the distance, up to 10 seconds for the full range.
            long scrollTimeAnimMS = (long) (10000 * layoutScll);  //最长10秒

            animator.setDuration(scrollTimeAnimMS * 1);
            animator.setInterpolator(new DecelerateInterpolator()); //不断减速
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // Both the bound checks and the new position count from the xInit saved at
                    // release, because the animated value grows from 0 each time.
                    if (velocity < 0 && xInit > minXInit) { //突然松开滑动要衔接出当前位置
                        if ((actionUpInitX - value) <= minXInit) {  //超出范围时取最小
                            xInit = minXInit;
                        } else {
                            xInit = actionUpInitX - value;//从抬起点往负方向走
                        }
                    } else if (velocity > 0 && xInit < maxXInit) {
                        // 返回最大点
                        if (actionUpInitX + value >= maxXInit) {
                            xInit = maxXInit;
                        } else {
                            xInit = actionUpInitX + value;
                        }
                    }
                    // Cursor x is unchanged, so the selection follows the content as it moves.
                    selectIndex = Math.round((coordinateX - xInit) / xScale);// 获取选中线对应的刻度序号
                    invalidate();
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // 滑动时交给父控件处理触摸，滑动结束后恢复
                    isScrolling = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isScrolling = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    isScrolling = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    // 获取手势的速度
    private float getVelocity() {
        float velocity = 0;
        if (velocityTracker != null) {
            // Units are pixels per 1500 ms; returns 0 when no tracker exists.
            velocityTracker.computeCurrentVelocity(1500);
            velocity = velocityTracker.getXVelocity();
        }
        return velocity;
    }

    /**
     * Cursor x from which selectIndex is derived; set by clickAction, by the first-draw
     * positioning and by the snap to xOri.
     */
    private float coordinateX;//选中的坐标点X轴

    /**
     * Clamps the touch x between maxXInit and width - padRight, then picks the first index whose
     * tick lies within half a step. coordinateX and the selection change only when such an index
     * is found.
     */
    private void clickAction(MotionEvent event) {
        float x = event.getX();
        xTuch = x;
        ismoved = true;

        if (xTuch < maxXInit) {
            xTuch = maxXInit;
        } else if (xTuch > (width - padRight)) {
            xTuch = width - padRight;
        }
        for (int i = 0; i < xValue.size(); i++) {
            float xPosition = xInit + xScale * i;
            // For example, with xInit 20 and xScale 6, a touch at 203 lies in 197 to 203 around
            // tick 30 at 200, so index 30 is selected.
            if (xTuch >= xPosition - xScale / 2 && xTuch <= xPosition + xScale /2) { //判断范围在刻度左右半个间距内
                selectIndex = i;
                Log.e("dinate---selectIndex---",selectIndex+"");
                coordinateX = xTuch;
                Log.e("dinate---coordinateX---",coordinateX+"");
                postInvalidate();
                break;
            }
        }


    }

    private void obtainVelocityTracker(MotionEvent event) {
        // Movements are tracked only while scrolling is enabled; the fling reads them through
        // getVelocity.
        if (isScroll) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
        }
    }

    private void recycleVelocityTracker() {
        // Returns the tracker to the system pool and drops the reference, so a later gesture
        // obtains a new one.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    //===============设置函数等=====================
    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // The index is drawn as given; only negative values are clamped, in onDraw.
        this.selectIndex = selectIndex;
        postInvalidate();
    }

    public void setxValue(List<Integer> xValue) {
        // Stores the list without posting a redraw.
        this.xValue = xValue;
    }

    public void setyValue(List<Integer> yValue) {
        this.yValue = yValue;
        postInvalidate();
    }

    public void setValue(Map<Integer, Integer> value) {
        // Replaces only the heart-rate map; the scroll position and selection stay as they are.
        this.value = value;
        postInvalidate();
    }

    public void setValue(Map<Integer, Integer> value, List<Integer> xValue, List<Integer> yValue, Map<Integer, String> xLabel) {
        this.value = value;
        this.xValue = xValue;
        this.yValue = yValue;
        this.xLabel = xLabel;
        // The scroll bound and the axis length follow the new list, as onLayout sets them.
        minXInit = width - padRight - xScale * (xValue.size() - 1);
        xLength = Math.max(maxXInit + xScale * (xValue.size() - 1), width);

        // Makes the next draw scroll to and select the first valid segment of the new data.
        initPosition = true;
        postInvalidate();
    }

    public void clearDayGrph() {
        // Empties the map object passed to setValue, which the caller may also hold; no redraw is
        // posted.
        if (value != null) {
            value.clear();
        }
    }

    public void clearWeekGrph() {
        // Empties the week list and drops the reference.
        if (valueList != null) {
            valueList.clear();
            valueList = null;
        }
    }

    public List<Integer> getxValue() {
        // Returns the live list; changes made through it affect the next draw.
        return xValue;
    }

    public List<Integer> getyValue() {
        return yValue;
    }

    public Map<Integer, Integer> getValue() {
        return value;
    }

    // 获取文字的边界，空文字返回null
    private Rect getTextBounds(String text, Paint paint) {
        // Allocates a new Rect on each call, so results may be kept or reassigned freely.
        Rect tempRect = new Rect();
        if (!text.isEmpty()) {
            paint.getTextBounds(text, 0, text.length(), tempRect);
        } else {
            tempRect = null;
        }

        return tempRect;
    }

    // dp转px
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero; for example, 3 dp at density 2.75 gives 8.25 + 0.5,
        // truncated to 8.
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    // sp转px
    private int spToPx(int sp) {
        // Uses scaledDensity, so the result follows the user's font-size setting.
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + (sp >= 0 ? 0.5f : -0.5f));
    }
}
