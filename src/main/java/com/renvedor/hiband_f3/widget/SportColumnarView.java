/*
 * Draws a bar chart of integer values with X-axis labels, five horizontal grid bands, Y tick
 * labels and a touch-driven indicator showing a date box and a value box. setValues stores three
 * parallel arrays and requests a redraw. initData runs on every measure and every draw, and
 * rebuilds axis lengths, the rounded maximum, the bar width and each bar's top point from the
 * current size and padding. onDraw paints from those points. onTouchEvent clamps the touch x,
 * finds the bar under it and sets showIndicateIndex and isCanvesLine, which onDraw reads for the
 * indicator. Xvalues and Datevalues are indexed with the same i as Yvalues, so they need at least
 * as many entries.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Canvas;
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
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.MyNumberFormat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 运动柱状图
 */
public class SportColumnarView extends View {
		/**
		 * Touch x in view pixels, clamped to padLeft..width - padRight by onTouchEvent; the
		 * indicator is drawn here for bars other than the first.
		 */
		private float xTuch = -1;
		private float yTuch = 10;
		private float lastxTuch = 10;
		private float lastyTuch = 10;
	/**
	 * Index of the bar the indicator reports. 0 draws at the first bar's centre, -1 draws only a
	 * bare line at xTuch, and other values draw at xTuch while isCanvesLine is true.
	 */
	private int showIndicateIndex = 0;
	/**
	 * Length of the short horizontal connector between the indicator line and the value box, 4dp
	 * in pixels.
	 */
	private int line = dpToPx(4);
	boolean isFirstmoving = false;
	private String showXValue = "";
	private String showYvalue = "";
	private Paint pLable;
	private Paint pInaxle;
	private Paint PBar;
	private PointF[] YPoints;	//每根柱子顶部的坐标点
	private String[] XPoints;
	private int lable_txt_size;
	private int color_lable;
	private int color_inaxle;
	private int color_bar;
	private Paint pIndicate;
	private Paint pBox;
	private Paint boxTxtPaint;
	private int color_indicate;
	public String[] Datevalues;	//指示框中显示的时间
	public int[] Yvalues;	//Y值
	public String[] Xvalues;	//X轴标签
	private int height;	//控件高度
	private int width;	//控件宽度
	private int padTop;	//画板上边距
	private int padBot;	//画板下边距
	private int padLeft;	//画板左边距
	private int padRight;	//画板右边距
	private int yLength;	//Y轴长度
	private int xLength;	//X轴长度
	private int yScale;	//Y轴刻度长度
	/**
	 * Largest Y value after MyNumberFormat.tobigInt; it maps to the top of the plot and is the
	 * base for the five Y tick labels.
	 */
	private float max;	
	private float min;
	/**
	 * True only when the last down or move x fell strictly inside some bar's horizontal span.
	 */
	private boolean isCanvesLine;
	private float bar_width;	//柱状图的宽度
	/**
	 * Layout is recomputed by initData inside onDraw, so a redraw alone picks up the new arrays
	 * without a new measure pass.
	 */
	public void setValues(String[] Xvalues, String[] Datevalues, int[] Yvalues){
		this.Xvalues = null;
		this.Yvalues = null;
		this.Datevalues = null;
		this.Xvalues = Xvalues;
		this.Yvalues = Yvalues;
		this.Datevalues = Datevalues;
		postInvalidate();
	}
	/**
	 * Builds a new HashSet from the whole array on each call, so each lookup costs a full pass
	 * over arr.
	 */
	public static boolean useSet(String[] arr,String targetValue){  //查找指定字符串是否在字符串数组中
		Set<String> set=new HashSet<String>(Arrays.asList(arr));
		return set.contains(targetValue); 
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = measureWidth(widthMeasureSpec);
		height = measureHeight(heightMeasureSpec);
		initData();

	}
	/**
	 * Does nothing until Yvalues is set. Example: width 700, padLeft 60 and padRight 30 give
	 * xLength 610; with 7 labels the integer division gives a slot of 87 px, a bar width of 34.8
	 * and a first bar centre at x = 60 + 43.5 = 103.5.
	 */
	private void initData() {
		if (Yvalues != null) {
			yLength = height - padTop - padBot;
			xLength = width - padLeft - padRight;
			int d=5;
			yScale=yLength / d;
			max = Yvalues[0];
			min = Yvalues[0];
			for (int y : Yvalues) {
				if (max < y)
					max = y;
				if (min > y)
					min = y;
			}
			max = MyNumberFormat.tobigInt(max);
			YPoints = new PointF[Yvalues.length];
			// Pixels per unit, for example yLength 400 and max 10000 give 0.04, so a value of 5000
			// puts the bar top 200 px above the baseline, truncated to an int.
			float yNumScale = yLength / max;
			float xNumScale = xLength / Xvalues.length;
			// Seven slots get bars 2/5 of the slot wide; any other count gets 2/3.
			if (Xvalues.length==7){
				bar_width=xNumScale * 2 / 5;	//计算出柱状图的宽度
			}else{
				bar_width=xNumScale * 2 / 3;
			}
			for (int i = 0; i < Yvalues.length; i++) {
				float x = i * xNumScale + padLeft + xNumScale/2;
				YPoints[i] = new PointF(x, (int) (height -  Yvalues[i] * yNumScale - padBot));
			}
			lastxTuch = YPoints[0].x;
			lastyTuch = padTop + lable_txt_size;

		}
	}
	/**
	 * AT_MOST and EXACTLY both take the spec size; UNSPECIFIED falls back to 500 px. measureWidth
	 * applies the same rule.
	 */
	private int measureHeight(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = 500;
		if (specMode == MeasureSpec.AT_MOST) {
			result = specSize;
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}
	private int measureWidth(int measureSpec){
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = 500;
		if (specMode == MeasureSpec.AT_MOST) {
			result = specSize;
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}
	public SportColumnarView(Context context) {
		super(context);
		init();
	}

	public SportColumnarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SportColumnarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Paints and paddings are fixed here before any data arrives, and initData reads the paddings.
	 * padBot is two label heights to leave room for the X labels under the baseline.
	 */
	private void init() {
		showIndicateIndex=0;
		lable_txt_size = getResources().getDimensionPixelSize(R.dimen.steps_text);
		color_indicate = ActivityCompat.getColor(getContext(), R.color.red);
		pIndicate = new Paint();
		pIndicate.setColor(color_indicate);
		pIndicate.setStyle(Paint.Style.FILL);
		pIndicate.setStrokeWidth(2);
		pIndicate.setTextSize(lable_txt_size);
		pIndicate.setAntiAlias(true);
		pBox = new Paint();
		pBox.setColor(ActivityCompat.getColor(getContext(), R.color.orange));
		pBox.setStyle(Paint.Style.FILL);
		pBox.setAntiAlias(true);
		boxTxtPaint = new Paint();
		boxTxtPaint.setAntiAlias(true);
		boxTxtPaint.setColor(ActivityCompat.getColor(getContext(), R.color.red));
		boxTxtPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_M));

		color_bar = ActivityCompat.getColor(getContext(), R.color.blue);
		PBar = new Paint();
		PBar.setAntiAlias(true);
		PBar.setColor(color_bar);
		color_inaxle = ActivityCompat.getColor(getContext(), R.color.white);
		pInaxle = new Paint();
		pInaxle.setColor(color_inaxle);
		color_lable = ActivityCompat.getColor(getContext(), R.color.white);
		pLable = new Paint();

		pLable.setColor(color_lable);
		pLable.setTextSize(lable_txt_size);
		pLable.setAntiAlias(true);
		padTop = 50;
		padBot = lable_txt_size * 2;
		padRight = 30;
		//求出Y轴数字4个字符的宽度
		padLeft = (int) (pLable.measureText("0000") * 6 / 5) + 10;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Recomputed on each draw so the layout follows the latest arrays and size.
		initData();
		if (YPoints != null) {
			int d = 5;
			// Height of one of five bands; it equals yScale from initData, which the indicator
			// lines use.
			int iy = (height - padTop - padBot) / d;
			/**
			 * 水平线********
			 */
            canvas.drawLine(padLeft, height - padBot, width - padRight,height - padBot, pInaxle);
			for (int i = 0; i < d; i++) {
				// Grid lines are drawn faint, and the alpha is restored so the full-opacity
				// baseline on the next frame is not dimmed.
				pInaxle.setAlpha(30);
				canvas.drawLine(padLeft, i * iy + padTop, width - padRight,i * iy + padTop, pInaxle);
				pInaxle.setAlpha(255);
			}

			/**
			 * Y轴刻度**********
			 */
			for (int i = 0; i < d; i++) {
				// Label i is max/5*(i+1), so max 10000 gives 2000 to 10000. It is lifted (i+1)
				// bands above the baseline and shifted down half a text size to centre on its grid
				// line.
				int y = MyNumberFormat.toInt(max / d * (i + 1));
				canvas.drawText("" + y, 10, height - ((i + 1) * iy + padBot - lable_txt_size / 2.0f), pLable);
			}

			for (int i = 0; i < YPoints.length; i++) {
				// A bar is drawn only when its top lies below the view's top edge.
				if (YPoints[i].y>0){
					canvas.drawRect(YPoints[i].x - bar_width / 2 , YPoints[i].y , YPoints[i].x+ bar_width / 2  , height - padBot, PBar);
				}
				/**
				 * X轴数字****
				 */
				if((Xvalues.length!=25||i%3==0)&&((Xvalues.length!=28&&Xvalues.length!=31)||i%3==0)&&(Xvalues.length!=30||(i+1)%3==0||i<=0)){
					float len = pLable.measureText(Xvalues[i]) / 2;
					canvas.drawText("" + Xvalues[i], YPoints[i].x - len, height
							- padBot + lable_txt_size * 4 / 3, pLable);
				}
			}

			/**
			 * Indicate Draw
			 */
			if(showIndicateIndex==-1){
				canvas.drawLine(xTuch, padTop,xTuch, padTop+ 5*yScale, pIndicate);
			}else{
				// Falls back to the first bar when new, shorter arrays leave the index out of
				// range.
				if(showIndicateIndex>=Datevalues.length)
					showIndicateIndex=0;
				if(Datevalues.length>showIndicateIndex){
					//指示线所取值
					showXValue = "" + Datevalues[showIndicateIndex];
					showYvalue = "" + Yvalues[showIndicateIndex];
					//求出时间文字的长宽
					Rect rect_date=getTextBounds(String.valueOf(Datevalues[showIndicateIndex]),boxTxtPaint);
					int box_width_date=rect_date.width();
					int box_height_date=rect_date.height();
					//求出步数的长宽
					Rect rect=getTextBounds(String.valueOf(Yvalues[showIndicateIndex]),boxTxtPaint);
					int padding = dpToPx(4);
					int box_width=rect.width();
					int box_height=rect.height();
					//时间框的top坐标
					int rect_pos =0;
					int rect_date_top = rect_pos;
					//时间框的bottom坐标
					int rect_date_bottom = (rect_date_top+box_height_date+padding*2);
					//步数框的top坐标
					int rect_top=rect_date_bottom+dpToPx(8);
					//步数框的bottom坐标
					int rect_bottom=(rect_top+box_height+padding*2);
					//连接指示线与步数框的短线的y坐标
					int line_positon=rect_top+(rect_bottom-rect_top)/2;
					// Index 0 is drawn at the first bar's centre with both boxes to the right,
					// whatever isCanvesLine is; other indices are drawn only while the last touch
					// hit a bar.
					if(showIndicateIndex==0){
						Log.e("showIndicateIndex",""+showIndicateIndex);
						canvas.drawLine(YPoints[showIndicateIndex].x,rect_pos , YPoints[showIndicateIndex].x , rect_pos+ 5*yScale+padTop, pIndicate);
						canvas.drawRoundRect(new RectF(YPoints[showIndicateIndex].x - padding, rect_date_top,
								YPoints[showIndicateIndex].x+ box_width_date+padding, rect_date_bottom),3,3, pBox);
						canvas.drawText(showXValue, YPoints[showIndicateIndex].x, rect_date_bottom-padding, boxTxtPaint);
						canvas.drawLine(YPoints[showIndicateIndex].x, line_positon,YPoints[showIndicateIndex].x + line, line_positon, pIndicate);
						canvas.drawRoundRect(new RectF(YPoints[showIndicateIndex].x + line, rect_top,
								YPoints[showIndicateIndex].x+padding*2+ line+box_width, rect_bottom),3,3, pBox);
						//显示数据，步数
						canvas.drawText(showYvalue, YPoints[showIndicateIndex].x+ padding + line,
								rect_bottom-padding, boxTxtPaint);

					}else if(isCanvesLine){//如果触摸点在柱上
						if(xLength - xTuch<line+ box_width){	//如果指示线右边不够了
							L.e("xTuch", ""+xTuch);
							canvas.drawLine(xTuch, rect_pos, xTuch , rect_pos+ 5*yScale+padTop, pIndicate);
							canvas.drawRoundRect(new RectF(xTuch - padding -box_width_date, rect_date_top,
									xTuch+ padding, rect_date_bottom),3,3, pBox);
							canvas.drawText(showXValue, xTuch -box_width_date- line, rect_date_bottom-padding, boxTxtPaint);
							canvas.drawLine(xTuch, line_positon, xTuch-line, line_positon, pIndicate);
							canvas.drawRoundRect(new RectF(xTuch -line -padding*2-box_width, rect_top,
									xTuch- line, rect_bottom),3,3, pBox);
							canvas.drawText(showYvalue, xTuch - box_width -padding- line, rect_bottom-padding, boxTxtPaint);

						}else{
							// The date box is centred on the line and the value box sits to its
							// right.
							canvas.drawLine(xTuch, rect_pos, xTuch , rect_pos+ 5*yScale+padTop, pIndicate);
							canvas.drawRoundRect(new RectF(xTuch - box_width_date/2 - padding, rect_date_top,
									xTuch + box_width_date/2+ padding, rect_date_bottom),3,3, pBox);
							canvas.drawText(showXValue, xTuch - box_width_date/2, rect_date_bottom-padding, boxTxtPaint);
							canvas.drawLine(xTuch, line_positon, xTuch + line, line_positon, pIndicate);
							canvas.drawRoundRect(new RectF(xTuch + line, rect_top,
									xTuch+padding*2+ line+box_width, rect_bottom),3,3, pBox);
							canvas.drawText(showYvalue, xTuch + padding + line, rect_bottom-padding, boxTxtPaint);

						}

					}
				}

			}
		}


	}
	/**
	 * Events are ignored until data is set. Otherwise the parent is told not to intercept, so a
	 * horizontal drag stays with the chart, and true is returned to receive the whole gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(Xvalues==null||Yvalues==null){
		}else{
		getParent().requestDisallowInterceptTouchEvent(true);
		synchronized (this) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:

				// Up and cancel do not redraw, so the indicator stays where the last move left it.
				lastxTuch = xTuch;
				lastyTuch = yTuch;
				isFirstmoving = false;
				Log.e("Tuch--ACTION_CANCEL", ""+isFirstmoving);
				break;
			case MotionEvent.ACTION_DOWN:
				xTuch = event.getX();	//点击点的x坐标
				yTuch = event.getY();	//点击点的y坐标
				Log.e("xTuch", "" + xTuch);
				// Clamp into the plot area, then take the first bar whose open interval, centre ±
				// half bar width, contains x; a point exactly on a bar edge counts as a miss.
				if (xTuch > width - padRight) {
					xTuch = width - padRight;
				} else if (xTuch <= padLeft) {
					xTuch = padLeft;
				}
				if (YPoints != null) {
					for (int i = 0; i < YPoints.length; i++) {
						if (xTuch < YPoints[i].x + bar_width / 2 && xTuch > YPoints[i].x - bar_width / 2) {
							showIndicateIndex = i;
							isCanvesLine = true;
							break;
						} else {
							isCanvesLine = false;
						}
					}
				}
				invalidate();

				break;
			case MotionEvent.ACTION_MOVE:
				xTuch = event.getX();
				yTuch = event.getY();
				if (xTuch > width - padRight) {
					xTuch = width - padRight;
				} else if (xTuch <= padLeft) {
					xTuch = padLeft;
				}
				if (YPoints != null) {
					for (int i = 0; i < YPoints.length; i++) {
						if (xTuch < YPoints[i].x + bar_width / 2 && xTuch > YPoints[i].x - bar_width / 2) {
							showIndicateIndex = i;
							isCanvesLine = true;
							break;
						} else {
							isCanvesLine = false;
						}
					}
				}
				postInvalidate();
				break;
			}

		}

	}
		return true;
	}
	/**
	 * 将dp值单位转换成px，这样写同时适用于其他密度的屏幕
	 */
	private int dpToPx(int dp) {
        // Rounds half away from zero, for example 4dp at density 2.625 gives 10.5 + 0.5, which
        // truncates to 11.
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
	}

	/**
	 * 根据传入的文本以及字体信息，返回文本在屏幕中所占的宽和高
	 */
	private Rect getTextBounds(String text, Paint paint) {
		// Returns null for null or empty text, otherwise the tight glyph bounds as measured with
		// the given paint.
		Rect bounds = new Rect();
		if (text == null || text.isEmpty())
			bounds=null;
		else
			paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds;
	}
}
