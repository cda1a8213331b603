/*
 * Draws a live heart-rate line chart over a five-minute window, on top of five coloured zone
 * bands, with labelled time and BPM axes. Callers push samples with addPoint or empty them with
 * clearGrph, and both request a redraw. All geometry, paints and an offscreen bitmap are built in
 * init, which runs from onSizeChanged once the view has a size; onDraw draws nothing before that.
 * The curve and its gradient shadow are drawn into the offscreen bitmap, which is then copied
 * beside the y axis. Once the samples span more than the window, the chart scrolls so the newest
 * sample sits at the right edge, and drawing removes most samples that have left the window.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class HeartRateChartView extends View {
    /**
     * Field initializers run after super(context), so getContext() inside dpToPx is already usable
     * here.
     */
    private int xylinewidth = dpToPx( 1);
    /**
     * Samples in insertion order; drawChart reads the first and last entries as the oldest and
     * newest, and prunes this list while drawing.
     */
    private List<Point> data = new ArrayList<>();
    /**
     * Visible time span in milliseconds, five minutes, which is also twenty x-axis steps of 15
     * seconds.
     */
    private float pageCount = 5*60*1000;
    /**
     * Used only to place the zone boundaries in init; the axis itself tops out at 220.
     */
    private int MaxY = 210;
    /**
     * BPM at the bottom edge of the plot; every y mapping subtracts it.
     */
    private int MinY = 40;
    private String yTitle = "BPM";
    private String[] txts;
    /**
     * Holds 40, 50, ... 220, filled in init.
     */
    private String[] YLabel = new String[19];//y轴刻度标签
    float titleTextWdith, titleTextHeight;//标题文字宽高
    float axisLen;//坐标轴刻度长度
    float pad;
    private Paint paintAxis, paintLabel,paintLabel1,paintChartBg,paintChart,pInaxle1,scalePaint,scalePaint1,patinShadow;
    private Path path,pathShadow;
    float chartLeft, chartTop, chartBot, chartRight;
    private Bitmap bitmapChart;
    private Canvas canvasChart;
    private Shader mShader;
    int xlabWidth, ylabWidth;
    private float textWdith;
    /**
     * Stays false until init has run, so onDraw skips drawing while the geometry is still unset.
     */
    private boolean inited;
    float YScale,chartHeight, chartWidth;
    private int lableSize;
    private int labelSize1;
    private float yOri;
    private float xOri;
    float y1, y2, y3, y4, y5;
    private Context context;

    /**
     * None of the constructors builds anything; setup waits for onSizeChanged, because getWidth()
     * and getHeight() are zero before the view is sized.
     */
    public HeartRateChartView(Context context) {
        super(context);
    }

    public HeartRateChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartRateChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The Integer is unboxed into Point, so a null value throws here.
     */
    public void addPoint(long time, Integer y) {
        data.add(new Point(time, y));
        invalidate();
    }

    /**
     * With no data left, drawXaxis anchors its ticks to the current clock time instead.
     */
    public void clearGrph() {
        data.clear();
        invalidate();
    }

    /**
     * Order matters: text sizes feed the margins, the margins feed chartWidth and chartHeight, and
     * those feed the scale, the zone lines and the bitmap size.
     */
    private void init() {
        context=getContext();
        txts=context.getResources().getStringArray(R.array.heart_type);
        lableSize=context.getResources().getDimensionPixelSize(R.dimen.steps_text);
        labelSize1=context.getResources().getDimensionPixelSize(R.dimen.font_SX);

        paintChart = new Paint();
        paintChart.setAntiAlias(true);
        paintChart.setColor(0xffffff00);
        paintChart.setStyle(Paint.Style.STROKE);
        paintChart.setStrokeWidth(2.0f);

        patinShadow = new Paint();
        patinShadow.setAntiAlias(true);
        // 创建渐变色着色器，线性渐变
        int color_inbg[] = {Color.parseColor("#90393939"), Color.parseColor("#00000000")};
        // The gradient spans the full view height, so the shadow fades from grey at the top to
        // transparent at the bottom wherever the curve sits.
        mShader = new LinearGradient(0, 0, 0, getHeight(), color_inbg, null, Shader.TileMode.CLAMP);
        patinShadow.setShader(mShader);

        paintChartBg = new Paint();
        paintChartBg.setAntiAlias(true);
        paintChartBg.setStyle(Paint.Style.FILL);
        paintChartBg.setAlpha(150);

        paintLabel = new Paint();
        paintLabel.setStyle(Paint.Style.FILL);
        paintLabel.setAntiAlias(true);
        paintLabel.setStrokeWidth(1);
        paintLabel.setColor(context.getResources().getColor(R.color.line_color));
        paintLabel.setTextSize(lableSize);

        paintLabel1 = new Paint();
        paintLabel1.setStyle(Paint.Style.FILL);
        paintLabel1.setAntiAlias(true);
        paintLabel1.setStrokeWidth(1);
        paintLabel1.setColor(context.getResources().getColor(R.color.line_color));
        paintLabel1.setTextSize(labelSize1);

        paintAxis = new Paint();
        paintAxis.setStyle(Paint.Style.FILL);
        paintAxis.setStrokeWidth(xylinewidth);
        paintAxis.setColor(context.getResources().getColor(R.color.text_color));

        scalePaint = new Paint();
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setStrokeWidth(4);
        scalePaint.setColor(ActivityCompat.getColor(context,R.color. line_color));

        scalePaint1 = new Paint();
        scalePaint1.setStyle(Paint.Style.FILL);
        scalePaint1.setStrokeWidth(3);
        scalePaint1.setColor(Color.parseColor("#99817f7f"));

        pInaxle1 = new Paint();
        pInaxle1.setColor(Color.parseColor("#15d5d5d5"));
        pInaxle1.setStyle(Paint.Style.FILL);
        pInaxle1.setStrokeWidth(1);
        pInaxle1.setAntiAlias(true);
        // Five-pixel dashes and gaps, used for the horizontal grid lines.
        PathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        pInaxle1.setPathEffect(effects);

        path = new Path();
        pathShadow=new Path();

        Rect rect=getTextBounds(yTitle,paintLabel);
        titleTextWdith=rect.width();
        titleTextHeight=rect.height();

        ylabWidth = getTextBounds("220", paintLabel).width();
        axisLen =dpToPx( 8);
        pad =dpToPx( 2);

        xlabWidth = getTextBounds("00:00", paintLabel).width();
        // The left margin holds the rotated title, the widest y label, a gap and half a tick;
        // margins use the 8 dp tick length set just above.
        chartLeft = (int) (titleTextHeight + ylabWidth + pad+ axisLen / 2);
        chartRight = xlabWidth/2;
        chartTop = (int) titleTextHeight;
        chartBot = (int) ( axisLen / 2 + pad+titleTextHeight);

        chartWidth = getWidth() - chartLeft-chartRight;
        chartHeight = getHeight()-chartBot-chartTop;
        // yOri is the pixel row of 40 BPM, the same row as chartHeight + chartTop.
        yOri = getHeight()-chartBot;
        xOri = chartLeft + xylinewidth;

        for (int i = 0; i < 19; i++) {
            int value = (i * 10) + 40;
            YLabel[i] = String.valueOf(value);
        }

        // After the margins are fixed, ticks are drawn with a 6 dp length.
        axisLen = dpToPx(6);
        // Pixels per BPM over 40 to 220. For example, chartHeight 360 gives 360 / 180 = 2 px per
        // BPM.
        YScale = (chartHeight) / (220-MinY);
        L.e("chartHeight--", chartHeight + "");
        L.e("chartHeight1--", ((MaxY - MinY) * YScale) + "");

        // Zone edges sit at 40%, 50%, 70% and 85% of MaxY, that is 84, 105, 147 and 178.5 BPM;
        // with 2 px per BPM, y1 lies (84 - 40) * 2 = 88 px above yOri.
        y1 = yOri-(float)((MaxY*0.4-MinY) * YScale);
        y2 = yOri-(float)((MaxY*0.5-MinY) * YScale);
        y3 = yOri-(float)((MaxY*0.7-MinY) * YScale);
        y4 = yOri-(float)((MaxY*0.85-MinY) * YScale);
        y5 = chartTop;
        inited=true;

        int width = (int) chartWidth;
        int height = (int) (chartHeight + chartTop);
        // The bitmap spans the plot width and reaches from the top of the view down to the
        // baseline, so y values drawn into it match view coordinates.
        if (width > 0 && height > 0) {
            bitmapChart = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvasChart = new Canvas(bitmapChart);
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers are painted back to front: bands first, then axes and grid, then the curve on
        // top.
        if (inited) {
            canvasTitle(canvas);
            drawChartBg(canvas);
            drawXaxis(canvas);
            drawYaxis(canvas);
            drawChart(canvas);
        }
    }

    private  void  canvasX(Canvas canvas){

        float yAxisSpace =(chartHeight) / (YLabel.length - 1);
        for(int i=0;i<YLabel.length;i++){
            int yvaule = Integer.parseInt(YLabel[i]);
            float y = getHeight() - chartBot - (yvaule*yAxisSpace);
            if(i % 2 == 0){
                canvas.drawLine( chartLeft, y, getWidth() - chartRight, y, pInaxle1);
            }
        }
    }

    private void drawChart(Canvas canvas) {
        path.reset();
        pathShadow.reset();
        canvasChart.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        float lastX = 0;
        // With no samples the method returns after clearing the bitmap, so no curve is drawn.
        if (data.size() == 0)
            return;
        // Pixels per BPM over the axis range, 40 to 220 as the labels. For example, chartHeight 360
        // over 220 - 40 = 180 gives 2 px per BPM.
        final float ratioY = (chartHeight) / (220 - MinY);
        // Scrolling mode: the samples span more than one window, so x is measured back from the
        // newest sample.
        if (data.get(data.size() - 1).time - data.get(0).time > pageCount) {
            for (int i = data.size() - 1; i >= 0; --i) {
                Point p = data.get(i);
                float x = 0;
                float y = 0;
                // The newest sample maps to chartWidth, and older ones move left by their age; for
                // example, an age of 150000 ms gives 0.5 * chartWidth.
                x = (float) ((1 - (data.get(data.size() - 1).time - p.time) / (pageCount)) * (chartWidth));
                y = (chartHeight) + chartTop
                        - (((data.get(i).value - MinY) * (ratioY)));
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                    pathShadow.moveTo(x,(chartHeight) + chartTop);
                    pathShadow.lineTo(x, y);
                } else if (data.get(i + 1).time - p.time > (30 * 1000)) {
                    path.moveTo(x, y);
                    pathShadow.lineTo(lastX,(chartHeight) + chartTop);
                    pathShadow.lineTo(x, (chartHeight) + chartTop);
                    pathShadow.lineTo(x, y);
                } else {
                    path.lineTo(x, y);
                    pathShadow.lineTo(x, y);

                }
                lastX = x;
                // This sample is older than the window, so it is drawn off the left of the bitmap.
                // Samples from i - 1 down to 1 are then removed; index 0 is kept, so with
                // ascending times the span test above keeps choosing scrolling mode.
                if ((data.get(data.size() - 1).time - p.time) > pageCount) {
                    for (int j = i - 1; j > 0; --j) {
                        data.remove(j);
                    }
                    break;
                }
            }
            pathShadow.lineTo(lastX,(chartHeight) + chartTop);
            // The walk ran right to left, so the shadow closes along the baseline back to the
            // right edge.
            pathShadow.lineTo(chartWidth, (chartHeight) + chartTop);
        } else {
            for (int i = 0; i < data.size(); i++) {
                Point p = data.get(i);
                // Filling mode: the first sample sits at x 0, and x grows by chartWidth per
                // pageCount milliseconds.
                float x = (float) (((p.time - data.get(0).time)
                        * (chartWidth) / (pageCount)));
                float y = (chartHeight) + chartTop
                        - (((data.get(i).value - MinY) * (ratioY)));
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                    pathShadow.moveTo(x,(chartHeight) + chartTop);
                    pathShadow.lineTo(x, y);
                } else if ((p.time - data.get(i - 1).time) > (30 * 1000)) {
                    path.moveTo(x, y);
                    pathShadow.lineTo(lastX,(chartHeight) + chartTop);
                    pathShadow.lineTo(x, (chartHeight) + chartTop);
                    pathShadow.lineTo(x, y);
                } else {
                    path.lineTo(x, y);
                    pathShadow.lineTo(x, y);
                }
                lastX = x;
            }
            pathShadow.lineTo(lastX,(chartHeight) + chartTop);
            pathShadow.lineTo(0, (chartHeight) + chartTop);
        }
        if(!path.isEmpty()) {
            canvasChart.drawPath(path, paintChart);
            canvasChart.drawPath(pathShadow,patinShadow);
        }
        // The bitmap starts at x chartLeft and y 0, which lines up its baseline with the axis.
        canvas.drawBitmap(bitmapChart, chartLeft, 0, paintChart);
    }

    /**
     * 画背景
     *
     * @param canvas
     */
    public void drawChartBg(Canvas canvas) {

        // setColor also replaces the alpha, so the alpha is set again after each colour change.
        paintChartBg.setColor(context.getResources().getColor(R.color.heart1));
        paintChartBg.setAlpha(150);
        // Bands run upward from the baseline: baseline to y1, y1 to y2, y2 to y3, y3 to y4, and y4
        // to the top.
        canvas.drawRect(chartLeft,getHeight()-chartBot, chartLeft+chartWidth, y1, paintChartBg);
        paintChartBg.setColor(context.getResources().getColor(R.color.heart2));
        paintChartBg.setAlpha(150);
        canvas.drawRect(chartLeft,y1, chartLeft+chartWidth, y2, paintChartBg);
        paintChartBg.setColor(context.getResources().getColor(R.color.heart3));
        paintChartBg.setAlpha(150);
        canvas.drawRect(chartLeft,y2, chartLeft+chartWidth, y3, paintChartBg);
        paintChartBg.setColor(context.getResources().getColor(R.color.heart4));
        paintChartBg.setAlpha(150);
        canvas.drawRect(chartLeft,y3, chartLeft+chartWidth, y4, paintChartBg);
        paintChartBg.setColor(context.getResources().getColor(R.color.heart5));
        paintChartBg.setAlpha(150);
        canvas.drawRect(chartLeft,y4, chartLeft+chartWidth, chartTop, paintChartBg);

        // txts needs at least five entries. The half height of the first label is reused for all
        // five, and adding it lowers each baseline so the text sits near the middle of its band.
        Rect bounds=getTextBounds(txts[0],paintLabel1);
        float textWidth=bounds.width()/2.0f;
        float textheight=bounds.height()/2.0f;

        // Each zone label is centred horizontally on its own width and placed at the vertical
        // midpoint of its band.
        canvas.drawText(txts[0], chartLeft+chartWidth/2.0f-textWidth, y1 + (chartHeight+chartTop - y1) / 2.0f+textheight, paintLabel1);
        canvas.drawText(txts[1], chartLeft+chartWidth/2.0f-getTextBounds(txts[1],paintLabel1).width()/2.0f, y2 +(y1-y2) / 2.0f+textheight, paintLabel1);
        canvas.drawText(txts[2], chartLeft+chartWidth/2.0f-getTextBounds(txts[2],paintLabel1).width()/2.0f, y3 +(y2-y3) / 2.0f+textheight, paintLabel1);
        canvas.drawText(txts[3], chartLeft+chartWidth/2.0f-getTextBounds(txts[3],paintLabel1).width()/2.0f, y4 +(y3-y4) / 2.0f+textheight, paintLabel1);
        canvas.drawText(txts[4], chartLeft+chartWidth/2.0f-getTextBounds(txts[4],paintLabel1).width()/2.0f, y5 +(y4-y5) / 2.0f+textheight, paintLabel1);
    }

    private void drawXaxis(Canvas canvas) {
        canvas.drawLine(chartLeft, getHeight() - chartBot, getWidth() - chartRight, getHeight() - chartBot, scalePaint);
        float x;
        long time;
        float x_space;
        // Minor ticks fall every 15 seconds; with a 300000 ms window, chartWidth / 20 is exactly
        // one 15 second step.
        long mills_space = 15 * 1000;
        long prcurrt = 0;
        if (data.size() > 0) {
            prcurrt = data.get(data.size() - 1).time - data.get(0).time;
        }

        float ratioX = (float) (chartWidth) / (pageCount);

        if (prcurrt > pageCount) {
            if (data.size() > 0) {
                time = data.get(data.size() - 1).time;
            } else {
               time = System.currentTimeMillis();
            }
            // Starts at the last 15 second boundary at or before the newest sample and walks left.
            // For example, with time % 15000 = 6000 and chartWidth 300 (ratioX 0.001), the first
            // tick is at chartLeft + 294.
            x=chartWidth-(time%mills_space)*ratioX +chartLeft;
            x_space = (float)chartWidth/20;
            time=time-(time%mills_space);

            for (int i=0;i<20;i++) {
                // Boundaries that are whole minutes get a long tick and a time label centred on
                // the width of "00:00"; the others get a short tick.
                if(time%(mills_space*4)==0){
                    canvas.drawLine(x,getHeight()-chartBot-axisLen/2,x,getHeight()-chartBot+axisLen/2,scalePaint);
                    canvas.drawText(TimeUtil.millToString(time), x - xlabWidth / 2, getHeight(), paintLabel);
                }else {
                    canvas.drawLine(x,getHeight()-chartBot-axisLen/4,x,getHeight()-chartBot+axisLen/4,scalePaint1);
                }
                time=time-mills_space;
                x = x - x_space;
            }
        }else{
            if (data.size() > 0) {
                time = data.get(0).time;
            } else {
                time = System.currentTimeMillis();
            }
            // In Java, -time % mills_space is negative, so x starts left of chartLeft by the
            // distance back to the previous boundary.
            x = -time%mills_space*ratioX+chartLeft;
            x_space = (float)chartWidth/20;
            // Off a boundary, both values step to the next one. For example, a remainder of 6000
            // ms puts the first tick 9000 ms to the right of the first sample.
            if(time%mills_space>0) {
                x = x + x_space;
                time = time + mills_space;
            }
            time=time-(time%mills_space);
            for (int i=0;i<20;i++) {
                if(time%(mills_space*4)==0){
                    canvas.drawLine(x,getHeight()-chartBot-axisLen/2,x,getHeight()-chartBot+axisLen/2,scalePaint);
                    canvas.drawText(TimeUtil.millToString(time), x - xlabWidth / 2, getHeight(), paintLabel);
                }else {
                    canvas.drawLine(x,getHeight()-chartBot-axisLen/4,x,getHeight()-chartBot+axisLen/4,scalePaint1);
                }
                time=time+mills_space;
                x = x + x_space;
            }
        }
    }

    private void drawYaxis(Canvas canvas) {
        canvas.drawLine(chartLeft, chartTop, chartLeft, getHeight() - chartBot, scalePaint);
        for (int i=0;i<YLabel.length;i++) {
            // Rows are measured from 40 BPM at yOri, so 40 sits on the baseline and 220 on
            // chartTop.
            int yvaule = Integer.parseInt(YLabel[i])-40;
            float y = yOri-yvaule*YScale;
            // Every other row (40, 60, ... 220) gets a label, a longer tick and a dashed grid
            // line; the rows in between get a short tick only.
            if(i % 2 == 0){
                textWdith = paintLabel.measureText(YLabel[i]);
                // Each label is right-aligned a pad away from the axis, and half the title height
                // roughly centres it on its tick.
                canvas.drawText(YLabel[i], chartLeft - textWdith - pad, titleTextHeight / 2 + y, paintLabel);
                canvas.drawLine(chartLeft-axisLen / 2, y, chartLeft+axisLen / 2, y, scalePaint);
                canvas.drawLine(chartLeft, y, getWidth() - chartRight, y, pInaxle1);
            }else {
                canvas.drawLine(chartLeft-axisLen / 3, y, chartLeft+axisLen / 3, y, scalePaint1);
            }
        }
    }

    private void canvasTitle(Canvas canvas){
        // Rotating -90 degrees makes the text read bottom to top. The glyphs then extend left of x
        // = titleTextHeight, inside the left margin.
        drawVerticalText(canvas,yTitle,titleTextHeight,(getHeight()-titleTextWdith)/2,paintLabel,-90.0f);
    }

    /**
     * @param canvas
     * @param text   要绘制的文本
     * @param x      文本基线开始x坐标
     * @param y      文本基线开始y坐标
     * @param paint  画笔
     * @param angle  文本倾斜的角度
     */
    private void drawVerticalText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {
        if(angle != 0){
            canvas.rotate(angle, x,y);
        }
        canvas.drawText(text, x, y, paint);
        // Rotating back by the same angle about the same pivot leaves the canvas unrotated for the
        // layers drawn after the title.
        if(angle != 0){
            canvas.rotate(-angle, x,y);
        }
    }
    private Rect getTextBounds(String text,Paint paint){
        Rect rect =new Rect();
        // For empty text this returns null, so callers that read width() or height() must pass
        // non-empty text.
        if(!text.isEmpty()) {
            paint.getTextBounds(text, 0, text.length(), rect);
        }else {
            rect=null;
        }
        return rect;
    }
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. For example, 1 dp at density 2.75 gives 3.25, which becomes
        // 3 px.
        return (int) (dp * density + 0.5f * (dp >= 0 ? 1 : -1));
    }
    /**
     * time is compared with System.currentTimeMillis() in drawXaxis, so both use the same
     * millisecond scale; value is the plotted BPM.
     */
    private class Point {
        private long time;
        private int value;

        public Point(long time, int value) {
            this.time = time;
            this.value = value;
        }
    }
}
