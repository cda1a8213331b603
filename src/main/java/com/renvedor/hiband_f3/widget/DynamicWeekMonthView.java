/*
 * Draws a stacked bar chart of the time spent in each of five heart-rate zones per day slot, with
 * an hour-scaled Y axis, X tick labels and a draggable vertical indicator that shows a date box
 * and a per-zone breakdown box for the selected slot. onMeasure stores the size, onLayout turns it
 * into the origin (XPoint, YPoint) and the axis lengths, and setData derives YScale and XScale
 * from those lengths. If setData runs before layout, it uses the field defaults. onDraw renders
 * the title, axes, bars and boxes in that order. Touch events move xTuch, and clickAction maps
 * xTuch back to selectIndex.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.app.ActivityCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.HeartLevelInfo;
import com.renvedor.hiband_f3.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DynamicWeekMonthView extends View{
    /**
     * Zone data per slot, keyed by the same slot index that canvasColumnar and clickAction loop
     * over; a slot with no entry gets no bar and cannot be selected.
     */
    private Map<Integer,HeartLevelInfo> dataMap;

    /**
     * Tick labels keyed by slot index; a slot whose index is absent gets neither a tick nor a bar,
     * and the smallest key becomes the first selection.
     */
    private Map<Integer,String> xLabels;
    /**
     * Only its size is read: it sets how many slots are walked and, through size minus one, the
     * spacing XScale.
     */
    private List<Integer> xValue;
    /**
     * Top of the Y axis in seconds; setData raises it in tiers, and YScale is YLength divided by
     * it.
     */
    private long maxTime ;

    private float XPoint;// x 坐标

    private String yTitle = "time";


    private float YPoint;// y 坐标

    private float XScale;// x 刻度长度

    /**
     * In pixels per second, so the tick for hour i sits YScale*i*3600 above YPoint.
     */
    private float YScale;// y 刻度长度
    private float columnarWidth;// 柱形宽度

    /**
     * The x of the last ACTION_UP; the next drag compares against it to decide whether the parent
     * may take the gesture.
     */
    private float IndicatePosition; // x 指示器位置


    /**
     * These three defaults are overwritten in onLayout from the measured size.
     */
    private float padTop = 50;// 最上边空的部分的长度
    private float XLength = 180;// X轴的有效长度
    private float YLength = 720;// Y轴的有效长度

    private Paint boxPaint;//box
    private Paint boxTxtPaint;//Txt

    private Paint pIndicate;
    private int colorIndicate;

    private Paint labelPaint;
    private Paint scalePaint;// 刻度的画笔
    private Paint dashPaint;// 点线的画笔
    private Paint paint;// 画文字的画笔

    private Paint rectPaint;// 画柱形的画笔-
    private List<Paint> paintList;

    /**
     * Both set in canvasBox: the zone box starts 8dp below the date box and is as tall as its text
     * lines plus two paddings.
     */
    private float bpmTop;// 心率区间信息框的上边
    private float bpmBottom;// 心率区间信息框的下边

    private Context context;
    private Path dashPath; // 点线用的到的path
    /**
     * Set at the start of onDraw so the canvas helpers can draw without a parameter; it is only
     * meaningful while onDraw runs.
     */
    private Canvas canvas; // 画布

    /**
     * Filled in onMeasure and read in onLayout to place the origin and axis lengths.
     */
    private int height, width;

    /**
     * Replaced in init by the font_M dimension, so this sp value is only a starting figure.
     */
    private int xytextsize = spToPx(14);
    /**
     * Zone colours stacked bottom to top: index 0 is the lowest segment of a bar and index 4 the
     * highest.
     */
    private int[] colors = new int[5];
    /**
     * One label per whole hour, from 0 to maxTime/3600 inclusive, rebuilt on every setData call.
     */
    private List<String> YLabel = new ArrayList<>();;// Y轴的刻度，从0开始，以某一个值结束
    private int rawX = 0; // 触屏初始位置X
    private int rawY = 0; // 触屏初始位置Y

    private int lastX = 0; // 触屏上次位置X
    private int lastY = 0; // 触屏上次位置Y

    private int oldDay;
    private int lableSize;
    private int lableSize1;
    private int textPadding;
    private int padLeft;
    private int padRight;
    private int padBot;

    private int boxRectWidth;
    /**
     * X of the indicator line in pixels; stays -1 until onLayout first places it.
     */
    private float xTuch = -1;
    private int selectIndex = 3;

    /**
     * Breakdown lines built by getBoxTxt, with index 0 for extreme sports down to index 4 for
     * resting; an empty string marks a zone with zero time, and canvasBox skips it.
     */
    private String[] levels = new String[5];
    private float dateTop=0;
    private float dateBottom=0;
    /**
     * Set on the first ACTION_MOVE of a drag so the intercept decision is made once per gesture;
     * it is cleared on ACTION_UP or ACTION_CANCEL.
     */
    boolean isFirstmoving = false;

    /**
     * Lets onLayout place the indicator only on the first layout, so later layouts keep a dragged
     * position.
     */
    private boolean isfirstIndicate = true;

    /**
     * Bounds of "000" in labelPaint. The width reserves room left of the Y axis, and the height is
     * the label line height for both axes.
     */
    float textWdith, textHeight;
    TextPaint textPaint;
    public DynamicWeekMonthView(Context context) {
        super(context);
        this.context = context;
        init();
        initData();
    }

    public DynamicWeekMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initData();
    }



    /**
     * Creates every paint once, so the draw methods only change the colour or stroke width per
     * use.
     */
    private void init() {

        xytextsize =  context.getResources().getDimensionPixelSize(R.dimen.font_M);

        boxPaint = new Paint();
        boxPaint.setAntiAlias(true);// 去除锯齿
        boxPaint.setStyle(Style.FILL);// 设置实心
        boxPaint.setColor(ActivityCompat.getColor(context,R.color.orange));
        boxPaint.setStrokeWidth(2);

        boxTxtPaint = new Paint();
        boxTxtPaint.setAntiAlias(true);// 去除锯齿
        boxTxtPaint.setStyle(Style.FILL);// 设置实心
        boxTxtPaint.setColor(ActivityCompat.getColor(context,R.color.red));
        boxTxtPaint.setStrokeWidth(2);
        boxTxtPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_M));

        pIndicate = new Paint();
        colorIndicate= ActivityCompat.getColor(context,R.color.red);
        pIndicate = new Paint();
        pIndicate.setColor(colorIndicate);// 画指示线
        pIndicate.setStyle(Style.FILL);
        pIndicate.setStrokeWidth(2);
        pIndicate.setAntiAlias(true);

        paint = new Paint();
        paint.setStyle(Style.STROKE);// 设置空心
        paint.setAntiAlias(true);
        paint.setColor(Color.BLUE);

        labelPaint = new Paint();// 刻度文字的画笔
        labelPaint.setStyle(Style.FILL);// 设置实心
        labelPaint.setAntiAlias(true);

        labelPaint.setColor(ActivityCompat.getColor(context,R.color.text_color));

        labelPaint.setTextSize(xytextsize);

        scalePaint = new Paint();// 画刻度的画笔
        scalePaint.setStyle(Style.STROKE);// 设置空心
        scalePaint.setAntiAlias(true);// 抗锯齿
        scalePaint.setStrokeWidth(dpToPx(2));// 刻度宽度
        scalePaint.setColor(ActivityCompat.getColor(context,R.color.line_color));// 刻度颜色

        dashPaint = new Paint();// 画点线的画笔
        dashPaint.setStyle(Style.STROKE);// 设置空心
        dashPaint.setAntiAlias(true);// 抗锯齿
        dashPaint.setStrokeWidth(1); // 点线宽度
        dashPaint.setColor(ActivityCompat.getColor(context,R.color.line_color));// 点线颜色
        dashPaint.setAlpha(100);


        rectPaint = new Paint(); // 用于画长方形
        rectPaint.setStyle(Style.FILL);// 设置实心
        rectPaint.setAntiAlias(true);// 抗锯齿
        rectPaint.setColor(Color.RED);// 画笔颜色
        rectPaint.setStrokeWidth(1);// 画笔宽度

        textPaint = new TextPaint();//TextPaint 是集合了Paint
        textPaint.setARGB(255, 0, 0, 0);//设置画笔颜色
        textPaint.setTextSize(xytextsize);//相应的文字高度
        textPaint.setColor(ActivityCompat.getColor(context,R.color.red));//画笔颜色
        textPaint.setAntiAlias(true);//抗锯齿
    }

    /**
     * Loads the zone colours, builds one fill paint per colour, and reads the label sizes and
     * paddings from dimension resources.
     */
    private void initData() {

        yTitle = getContext().getString(R.string.time);
        colors[0]=ActivityCompat.getColor(context,R.color.heart1);
        colors[1]=ActivityCompat.getColor(context,R.color.heart2);
        colors[2]=ActivityCompat.getColor(context,R.color.heart3);
        colors[3] =ActivityCompat.getColor(context,R.color.heart4);
        colors[4] =ActivityCompat.getColor(context,R.color.heart5);

        paintList = new ArrayList<>();
        for(int i =0;i<colors.length;i++){
            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Style.FILL);// 设置实心
            mPaint.setColor(colors[i]);
            mPaint.setStrokeWidth(2);
            paintList.add(mPaint);
        }

        lableSize = context.getResources().getDimensionPixelSize(R.dimen.font_S);
        lableSize1 = context.getResources().getDimensionPixelSize(R.dimen.steps_text);


        textPadding = context.getResources().getDimensionPixelSize(R.dimen.txtPadding);

        padLeft = context.getResources().getDimensionPixelSize(R.dimen.padding_left);
        padRight = context.getResources().getDimensionPixelSize(R.dimen.padding_right);
        // Bottom margin kept below the X labels; YPoint is placed this far plus one label height
        // above the view's bottom edge.
        padBot = dpToPx(8);
        // Five hours in seconds (18000), so the axis has a scale before setData picks a tier.
        maxTime = 5 * 60 * 60;


    }

    /**
     * Returns null for a null or empty string instead of an empty Rect, so a caller that might
     * pass empty text must check first, as canvasBox does with TextUtils.isEmpty.
     */
    private Rect getTextBounds(String string, Paint paint) {
        Rect rect = new Rect();
        if (string != null && !string.isEmpty()) {
            paint.getTextBounds(string, 0, string.length(), rect);
        } else {
            rect = null;
        }
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        textWdith = getTextBounds("000", labelPaint).width();
        textHeight = getTextBounds("000", labelPaint).height();

        padTop = 50;
        // The origin sits one and a half "000" widths plus 4dp right of the left padding. For
        // example, padLeft 20, textWdith 30 and 4dp of 8px give 20+30+8+15 = 73.
        XPoint = padLeft+textWdith+dpToPx(4) + textWdith / 2;// 原点的 x 坐标，左侧留出 Y 轴标题和刻度文字的位置
        // Y grows downward, so the origin is the lowest point of the plot and bars are drawn
        // upward by subtracting from YPoint.
        YPoint = height - padBot - textHeight;// 原点的 y 坐标，底部留出 X 轴刻度文字的位置
        XLength = width - XPoint - padRight;// 有效长度
        YLength = YPoint - padTop;


        // The width of a time-shaped string is a first estimate of the box width; canvasBox later
        // replaces it with the widest zone line.
        Rect boxRect = getTextBounds("00:00:00",boxTxtPaint);
        boxRectWidth =boxRect.width();

        // The first layout puts the indicator half a box width right of the Y axis.
        if(isfirstIndicate){
            isfirstIndicate = false;
            xTuch = XPoint+boxRectWidth/2;
        }


    }

    /**
     * Stores the data, picks the axis tier, then rebuilds the Y labels and scales from the current
     * YLength and XLength before it schedules a redraw.
     */
    public void setData(Map<Integer, HeartLevelInfo> map,Map<Integer, String> labels, List<Integer> xValues) {

        xLabels = labels;
        dataMap = map;
        xValue = xValues;

        // The smallest label key is selected first, and the indicator is moved onto it at the end
        // of this method.
        selectIndex = (int)getMinKey(xLabels);

        long maxCountTime = 0;
        // The map values are copied into a list so neighbouring entries can be compared by
        // position.
        List<HeartLevelInfo> dataList = new ArrayList<>();
        Set<Integer> keySet= map.keySet();

        for (Integer key:keySet
                ) {
            dataList.add(map.get(key));
        }
        // Starts from the first entry, then pairwise comparison of neighbours ends at the largest
        // countTime. With no entry maxCountTime stays 0.
        if (!dataList.isEmpty()) {
            maxCountTime = dataList.get(0).getCountTime();
        }
        for(int i =1 ;i<dataList.size();i++){
            if((dataList.get(i).getCountTime()>dataList.get(i-1).getCountTime())){
                if(maxCountTime<dataList.get(i).getCountTime()){
                    maxCountTime= dataList.get(i).getCountTime();
                }

            }else{
                if(maxCountTime<dataList.get(i-1).getCountTime()){
                    maxCountTime= dataList.get(i-1).getCountTime();
                }

            }
        }
        // The axis top is rounded up to the next tier in hours: 5, 8, 11, 14, 17, 20 or 24. For
        // example, a maximum of 9 h (32400 s) gives maxTime 11 h and twelve labels, 0 to 11.
        if(maxCountTime>20*60*60){
            maxTime = 24*60*60;
        }else if(maxCountTime>17*60*60){
            maxTime = 20*60*60;
            }else if(maxCountTime>14*60*60){
                maxTime = 17*60*60;
            }else if(maxCountTime>11*60*60){
                maxTime = 14*60*60;
                }else if(maxCountTime>8*60*60){
                    maxTime = 11*60*60;
                }else if(maxCountTime>5*60*60){
                    maxTime = 8*60*60;
                }else{
                    maxTime = 5*60*60;
                }


        YLabel.clear();
        // YLength 600 px and maxTime 11 h (39600 s) give about 0.01515 px per second, which puts
        // the hour ticks about 54.5 px apart.
        YScale = YLength/maxTime;
        for(int i =0;i<=maxTime/3600;i++){
            YLabel.add(String.valueOf(i));
        }

        if (xValues != null) {
            // Dividing by size minus one puts the first slot on the Y axis and the last at the
            // axis end; 7 values over 630 px give 105 px per slot.
            XScale = XLength / (xValues.size() - 1);
            // Each bar is a line stroke two slots wide, and clickAction reuses this width as the
            // hit band around a slot.
            columnarWidth = XScale * 2;
            rectPaint.setStrokeWidth(columnarWidth);
        }

        // Moves the indicator onto the selected slot's x so the line and the boxes agree after new
        // data.
        xTuch = XPoint+selectIndex*XScale;
        // postInvalidate only schedules a redraw and may be called from a non-UI thread.
        postInvalidate();
    }
    /**
     * Sorts the key set and returns the first element, which is the smallest key; a null map
     * yields null.
     */
    public static Object getMinKey(Map<Integer,String> map){
        Object obj = null;
        if(map==null){
            return obj;
        }
        Set<Integer> set = map.keySet();

        Object[] arr = set.toArray();

        Arrays.sort(arr);


        return arr[0];
    }
    /**
     * Rotates the canvas about the text anchor, draws, then rotates back by the same angle so
     * later drawing is not rotated; -90 makes the text read bottom to top.
     */
    private void drawVerticalText(Canvas canvas, String text, float x, float y, Paint paint, float angle)
    {
        if (angle != 0) {
            canvas.rotate(angle,x,y);
        }
        canvas.drawText(text, x, y, paint);

        if (angle != 0) {
            canvas.rotate(-angle,x,y);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        canvasTitle();
        canvasTxt();
        canvasLine();
        canvasColumnar();
        canvasBox();
    }
    private void  canvasTitle(){
        // Y 轴标题，竖向绘制
        drawVerticalText(canvas,yTitle, padLeft+ textWdith/5 ,(YPoint - padTop) / 2+textWdith/2,labelPaint,-90);
    }
    private void canvasLine() {
        // 横竖坐标



        scalePaint.setStrokeWidth(dpToPx(2));
        // The Y axis extends 4dp below the origin, matching the length of the major X ticks.
        canvas.drawLine(XPoint, YPoint + dpToPx(4), XPoint, YPoint - YLength, scalePaint);

        // For each hour there is a grid line across the plot, a 4dp tick on each side of the axis,
        // and a label right-aligned 6dp left of the axis. Adding half of textHeight centres the
        // label on its line.
        for (int i = 0; i < YLabel.size(); i++) {
            canvas.drawLine(XPoint, YPoint - YScale * i* 60*60,
                    XPoint + XLength, YPoint - YScale * i* 60*60,dashPaint);
            int textYwidth = getTextBounds(YLabel.get(i), labelPaint).width();
            canvas.drawLine(XPoint-dpToPx(4),
                    YPoint - YScale * i* 60*60, XPoint +dpToPx(4),
                    YPoint - YScale * i* 60*60,scalePaint);
            canvas.drawText(YLabel.get(i),
                    XPoint -textYwidth- dpToPx(6),YPoint - YScale * i* 60*60+textHeight/2, labelPaint);


        }

        // The X axis is drawn after the grid, so the hour-0 grid line lies underneath it.
        canvas.drawLine(XPoint, YPoint, XPoint + XLength,YPoint, scalePaint);
    }
    /**
     * Walks every slot but draws only those with a label: first the tick and the text, then, if
     * the slot has time recorded, the stacked bar.
     */
    private void canvasColumnar() {

        if (xValue != null) {
            for (int i = 0; i < xValue.size(); i++) {
                paint.setTextSize(lableSize1);
                paint.setColor(Color.WHITE);
                if(xLabels.containsKey(i)) {
                    int textXwidth=getTextBounds(xLabels.get(i),labelPaint).width();
                    // With more than 7 labels each slot gets only a 1dp minor tick. A label
                    // without ':' must parse as an integer here, and only multiples of 5 (for
                    // example "15" but not "16") get a major tick and text.
                    if (xLabels.size() > 7) {
                        scalePaint.setStrokeWidth(dpToPx(1));
                        canvas.drawLine(XPoint + i * XScale, YPoint + dpToPx(2), XPoint + i * XScale,
                               YPoint - dpToPx(2), scalePaint);
                        if (!xLabels.get(i).contains(":")) {
                            if(Integer.parseInt(xLabels.get(i))%5==0) {
                                scalePaint.setStrokeWidth(dpToPx(2));
                                canvas.drawLine(XPoint + i * XScale, YPoint + dpToPx(4), XPoint + i * XScale,
                                        YPoint - dpToPx(4), scalePaint);
                                canvas.drawText(xLabels.get(i), XPoint + i * XScale-textXwidth/2, YPoint + textHeight+dpToPx(4), labelPaint);
                            }
                        }
                    }else{
                        scalePaint.setStrokeWidth(dpToPx(2));
                        canvas.drawLine(XPoint + i * XScale, YPoint + dpToPx(4), XPoint + i * XScale,
                                YPoint - dpToPx(4), scalePaint);
                        canvas.drawText(xLabels.get(i), XPoint + i * XScale-textXwidth/2, YPoint + textHeight+dpToPx(4), labelPaint);
                    }

                    // A bar is a run of thick vertical line segments in rectPaint. It starts half
                    // the current scale stroke above YPoint so it does not paint over the axis.
                    HeartLevelInfo heartLevelInfo = dataMap.get(i);
                    if(heartLevelInfo!=null&&heartLevelInfo.getCountTime()>0) {
                        rectPaint.setColor(colors[0]);
                        // The first three segments stack meditation, warm-up and fat burning
                        // upward from the origin, each one starting where the one before it ended.
                        canvas.drawLine(XPoint + i * XScale, YPoint - scalePaint.getStrokeWidth()/2,
                                XPoint + i * XScale, YPoint - heartLevelInfo.getMeditation() * YScale,rectPaint);
                        rectPaint.setColor(colors[1]);
                        canvas.drawLine(XPoint + i * XScale, YPoint - heartLevelInfo.getMeditation() * YScale,
                                XPoint + i * XScale, YPoint -( heartLevelInfo.getMeditation()+heartLevelInfo.getWarmUp()) * YScale,rectPaint);

                        rectPaint.setColor(colors[2]);
                        canvas.drawLine(XPoint + i * XScale, YPoint -( heartLevelInfo.getMeditation()+heartLevelInfo.getWarmUp()) * YScale,
                                XPoint + i * XScale, YPoint - (heartLevelInfo.getMeditation()+heartLevelInfo.getWarmUp()+heartLevelInfo.getFatBurning()) * YScale,rectPaint);

                        rectPaint.setColor(colors[3]);
                        // The top two segments are measured down from countTime. With countTime
                        // 3600 s, extreme 600 and heart 900, colors[4] spans 3000 to 3600 s and
                        // colors[3] spans 2100 to 3000 s.
                        canvas.drawLine(XPoint + i * XScale, YPoint -(heartLevelInfo.getCountTime()-heartLevelInfo.getExtremeSport()-heartLevelInfo.getHeartExercise()) * YScale,
                                XPoint + i * XScale, YPoint - (heartLevelInfo.getCountTime()-heartLevelInfo.getExtremeSport()) * YScale,rectPaint);

                        rectPaint.setColor(colors[4]);
                        canvas.drawLine(XPoint + i * XScale, YPoint -(heartLevelInfo.getCountTime()-heartLevelInfo.getExtremeSport()) * YScale,
                                XPoint + i * XScale, YPoint -heartLevelInfo.getCountTime() * YScale,rectPaint);
                    }

                }

            }
        }
    }
    /**
     * Always draws the indicator line from the origin to the top of the view. The boxes appear
     * only when the selected slot has data.
     */
    private void canvasBox() {

        int line = dpToPx(4);
        canvas.drawLine(xTuch, YPoint, xTuch, 0, pIndicate);

        if (xValue != null && xValue.size() > 0&&dataMap!=null&&dataMap.containsKey(selectIndex)) {
            HeartLevelInfo info = dataMap.get(selectIndex);
            getBoxTxt(info);

            int pad = dpToPx(4);
            String date = info.getDate();

            int dateWidth = getTextBounds(date,boxTxtPaint).width();
            int dateHeight = getTextBounds(date,boxTxtPaint).height();

            Map<Integer,Rect> rectList = new HashMap<>();
            int levelCountHight = 0,maxWidth = 0;

            // Compares each pair of neighbouring lines, with empty ones counting as width 0. A
            // width raises maxWidth only when it is strictly larger than its neighbour's.
            for(int i =1 ;i<levels.length;i++){

                int width1 = 0,width2= 0;
                if(!TextUtils.isEmpty(levels[i-1])){
                    width1 = getTextBounds(levels[i-1],boxTxtPaint).width();
                }
                if(!TextUtils.isEmpty(levels[i])){
                    width2 = getTextBounds(levels[i],boxTxtPaint).width();
                }
                if(width2>width1&&width2>maxWidth){
                    maxWidth = width2;
                }else if(width2<width1&&width1>maxWidth){
                    maxWidth = width1;
                }

            }
            // This value also feeds the right-edge placement test below and the drag-intercept
            // test in onTouchEvent.
            boxRectWidth = maxWidth;

            // Sums the heights of non-empty lines for the box height and keeps their bounds by
            // zone index, so the drawing loops can skip empty zones and stack the lines.
            for(int i=0;i<levels.length;i++){
                if(!TextUtils.isEmpty(levels[i])) {
                    levelCountHight = levelCountHight+getTextBounds(levels[i],boxTxtPaint).height();
                    rectList.put(i,getTextBounds(levels[i],boxTxtPaint));
                }
            }

            // The date box hugs the top edge: its height is the date text plus padding above and
            // below.
            dateTop = 0;
            dateBottom = dateTop+dateHeight+pad*2;

            bpmTop =  dateBottom+dpToPx(8);
            bpmBottom =bpmTop+ levelCountHight+pad*2;

            // Near the Y axis, both boxes open to the right of the indicator so they stay inside
            // the plot.
            if (xTuch < (XPoint + dateWidth/2)) {
                canvas.drawRoundRect(new RectF(xTuch, dateTop, xTuch + dateWidth+pad*2, dateBottom),5,5, boxPaint);
                canvas.drawText(date,  xTuch+pad, dateTop+dateHeight+pad, boxTxtPaint);
                if(levelCountHight>0) {
                    canvas.drawRoundRect(new RectF(xTuch + line, bpmTop, xTuch + line + boxRectWidth+pad*2, bpmBottom), 5, 5, boxPaint);

                    int tempHight = 0;
                    for (int i = 0; i < levels.length; i++) {
                        if(rectList.containsKey(i)) {
                            canvas.drawText(levels[i], xTuch + line + pad, bpmTop + rectList.get(i).height() + tempHight+pad, boxTxtPaint);
                            tempHight = tempHight + rectList.get(i).height();
                        }
                    }


                    // A short connector joins the indicator to the zone box at the box's vertical
                    // middle.
                    canvas.drawLine(xTuch, bpmTop+(bpmBottom-bpmTop)/2, xTuch+line, bpmTop+(bpmBottom-bpmTop)/2, boxTxtPaint);

                }
            } else if (xTuch + boxRectWidth + line * 2 > XPoint + XLength) {
                canvas.drawRoundRect(new RectF(xTuch-pad*2-dateWidth, dateTop, xTuch, dateBottom),5,5, boxPaint);
                canvas.drawText(date,  xTuch-dateWidth-pad, dateTop+dateHeight+pad, boxTxtPaint);

                if(levelCountHight>0) {

                    canvas.drawRoundRect(new RectF(xTuch - line - boxRectWidth-pad*2, bpmTop, xTuch - line, bpmBottom), 5, 5, boxPaint);
                    int tempHight = 0;
                    for (int i = 0; i < levels.length; i++) {
                        if(rectList.containsKey(i)) {
                            canvas.drawText(levels[i], xTuch - line - pad -boxRectWidth,bpmTop + rectList.get(i).height() + tempHight+pad, boxTxtPaint);
                            tempHight = tempHight + rectList.get(i).height();
                        }
                    }
                    canvas.drawLine(xTuch, bpmTop+(bpmBottom-bpmTop)/2, xTuch-line, bpmTop+(bpmBottom-bpmTop)/2, boxTxtPaint);
                }
            } else {

                // Elsewhere, the date box is centred on the indicator and the zone box opens to
                // the right.
                canvas.drawRoundRect(new RectF(xTuch-pad-dateWidth/2, dateTop, xTuch+dateWidth/2+pad, dateBottom),5,5, boxPaint);
                canvas.drawText(date,  xTuch-dateWidth/2, dateTop+dateHeight+pad, boxTxtPaint);

                if(levelCountHight>0) {
                    canvas.drawRoundRect(new RectF(xTuch + line, bpmTop, xTuch + line + boxRectWidth + pad * 2, bpmBottom), 5, 5, boxPaint);
                    int tempHight = 0;
                    for (int i = 0; i < levels.length; i++) {
                        if(rectList.containsKey(i)) {
                            canvas.drawText(levels[i], xTuch + line + pad, bpmTop + rectList.get(i).height() + tempHight + pad, boxTxtPaint);
                            tempHight = tempHight + rectList.get(i).height();
                        }
                    }

                    canvas.drawLine(xTuch, bpmTop + (bpmBottom - bpmTop) / 2, xTuch + line, bpmTop + (bpmBottom - bpmTop) / 2, boxTxtPaint);

                }
            }

        }
    }

    /**
     * Fills levels in reverse zone order, so extreme sports is the first line, matching the top
     * segment of the bar. A zone with zero seconds gets an empty string.
     */
    private void getBoxTxt(HeartLevelInfo heartLevelInfo) {
        int medTime = heartLevelInfo.getMeditation();
        int warmTime = heartLevelInfo.getWarmUp();
        int fatTime = heartLevelInfo.getFatBurning();
        int heartTime = heartLevelInfo.getHeartExercise();
        int extremeTime = heartLevelInfo.getExtremeSport();

        levels[4]  = medTime==0?"":getResources().getString(R.string.resting_heart1)+":"+ TimeUtil.secndToString3(context,medTime);
        levels[3]  = warmTime==0?"":getResources().getString(R.string.warm_up)+":"+ TimeUtil.secndToString3(context,warmTime);
        levels[2]  = fatTime==0?"":getResources().getString(R.string.fat_burning)+":"+ TimeUtil.secndToString3(context,fatTime);
        levels[1]  = heartTime==0?"":getResources().getString(R.string.heart_and_lung)+":"+ TimeUtil.secndToString3(context,heartTime);
        levels[0]  = extremeTime==0?"":getResources().getString(R.string.extreme_sports)+":"+ TimeUtil.secndToString3(context,extremeTime);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN clamps the current xTuch, not the touch x, into the axis range and
                // then refreshes the selection.
                if(xTuch>=(XPoint + XLength)){
                    xTuch = XPoint + XLength;
                }else if(xTuch<=XPoint){
                    xTuch = XPoint;
                }

                if (xTuch < IndicatePosition-100 && xTuch < IndicatePosition+100) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                //联动更新boxheartinfo
                clickAction();
                break;
            case MotionEvent.ACTION_MOVE:
                // The lower clamp is one slot right of the origin, the x of slot 1, so dragging
                // never puts the indicator on slot 0.
                xTuch = event.getX();

                if(xTuch>XPoint + XLength){
                    xTuch =XPoint + XLength;
                }else if(xTuch<(XPoint+XScale)){
                    xTuch = XPoint+XScale;
                }

                if(!isFirstmoving){

                    // On the first move only, the parent is kept from intercepting if the finger
                    // is within one box width of the last release point. Otherwise the parent may
                    // take the gesture, for example to scroll.
                    if (xTuch > IndicatePosition - boxRectWidth && xTuch < IndicatePosition + boxRectWidth) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    isFirstmoving = true;

                    Log.e("Tuch2--ismoving",isFirstmoving+"");
                }
                clickAction();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //移动结束获取当前值
                isFirstmoving = false;
                // The release x is remembered for the next intercept test, and the parent is
                // allowed to intercept again.
                float x = event.getX();

                IndicatePosition = x;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                break;

        }

        return true;
    }

    /**
     * Selects the first slot with data whose band of plus or minus columnarWidth/2 contains xTuch;
     * if no band matches, selectIndex keeps its value. With XScale 100, xTuch at XPoint+150 lies
     * in the bands of slots 1 and 2, and the break keeps slot 1.
     */
    private void clickAction() {
        if (xValue != null) {
            for(int i =0;i<xValue.size();i++){
                Log.e("xTuch",xTuch+"");
                Log.e("xTuch--i",i+"");
                if(dataMap.containsKey(i)) {
                    Log.e("xTuch-xLabels-i",i+"");
                    Log.e("xTuch-value-1",(XPoint+XScale*i-columnarWidth/2)+"");
                    Log.e("xTuch-value-2",(XPoint+XScale*i+columnarWidth/2)+"");
                    if (xTuch > XPoint+XScale*i-columnarWidth/2 && xTuch < XPoint+XScale*i+columnarWidth/2) {
                        selectIndex = i;
                        Log.e("xTuch-value-selectIndex",selectIndex+"");
                        break;
                    }
                }
            }
        }
        invalidate();
    }
    /*
     * 初始化画文字的画笔
     */
    private void canvasTxt() {

        paint.setTextAlign(Align.CENTER); // 文字居中
        paint.setTextSize(lableSize);// 文字大小
        paint.setAlpha(10);
        paint.setColor(Color.WHITE);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    // 计算View高度
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Raw pixels: 360 under AT_MOST (wrap_content), the given size under EXACTLY, and 500 when
        // the mode is UNSPECIFIED.
        int result = 500;
        if (specMode == MeasureSpec.AT_MOST) {
            result = 360;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    // 计算View宽度
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Only the UNSPECIFIED mode keeps this value.
        int result = 500;// default
        if (specMode == MeasureSpec.AT_MOST) {
            // Under AT_MOST the width is all the space offered.
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    /**
     * Rounds half away from zero; 3dp at density 1.5 gives 4.5 plus 0.5, which is 5 px.
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    /**
     * Uses scaledDensity, which follows the user's font size setting, so sizes given in sp scale
     * with it.
     */
    private int spToPx(int sp) {
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + (sp >= 0 ? 0.5f : -0.5f));
    }

}
