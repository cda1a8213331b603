/*
 * Draws a heart-rate history bar chart with five horizontal grid lines, Y labels scaled from the
 * largest value, one bar per entry and a dashed indicator that the user drags to read one bar's
 * label and value. setValues stores the arrays and asks for a redraw. onMeasure and every onDraw
 * call initData, which turns the view size, padding and values into bar centres (YPoints), bar
 * width and scale. onTouchEvent clamps the finger position, hit-tests it against the bars to set
 * showIndicateIndex, and redraws. lastxTuch remembers where the previous gesture ended, so that
 * only a drag starting near it keeps the parent from intercepting.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.utils.MyNumberFormat;
import com.renvedor.hiband_f3.utils.ScreenUtil;

/**
 * 
* @ClassName: HeartHistoryColumnarView 
* @Description: 心率历史记录柱状图的view
 */
public class HeartHistoryColumnarView extends View {
	/**
	 * Padding around the plot area in pixels, set once in init; padLeft leaves room for the Y
	 * labels drawn from x = 10, and padBot leaves room for the X labels under the axis.
	 */
	private int padTop, padBot, padLeft, padRight;
	/**x轴的数据*/
	public String Xvalues[];
	/**y轴的数据*/
	public int Yvalues[];
	/**y轴的位置*/
	private PointF YPoints[];
	/**y轴每格的高度*/
	private int yScale;


	private int color_lable;
	/**
	 * 用户触摸的位置，
	 */
	private float xTuch=-1, yTuch=10;
	/**
	 * lastxTuch is where the previous gesture ended and serves as the drag anchor; -1 means no
	 * anchor yet.
	 */
	private float lastxTuch=10, lastyTuch=10;
	/** 
	 * 当前要显示的指示线的位置 
	 */
	private int showIndicateIndex = 0;
	/** 
	 * 指示线的颜色
	 */
	private int color_indicate;

	
	private int color_bar;

	
	/**
	 * Bar width in pixels, a fraction of the per-bar slot computed in initData, and also the hit
	 * width for touches.
	 */
	private float bar_width;

	
	private int color_inaxle;

	
	private Paint PBar, pLable, pInaxle,pIndicate;

    
    
	/**
	 * max is the largest Y value after rounding by MyNumberFormat.tobigInt; bar heights and Y
	 * labels are scaled against it.
	 */
	private float max, min;
	/**
	 * Plot-area height and width: the view size minus padding.
	 */
	private int yLength, xLength;
	private int width, height;

	/**
	 * Label text size in pixels from R.dimen.steps_text; it also sets the bottom padding and the
	 * value box height.
	 */
	private int lable_txt_size;
	
	public HeartHistoryColumnarView(Context context) {
		super(context);
		init();
	}

	public HeartHistoryColumnarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeartHistoryColumnarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Recomputed on every draw so values from setValues get laid out; YPoints stays null until
		// values exist, so nothing is drawn before then.
		initData();
		if (YPoints == null) {
			return;
		}
		int height_linLength = 5;
		// Spacing between grid lines; the lines run downward from padTop, and the X axis forms the
		// bottom line.
		int height_linLable = (height - padTop - padBot) / height_linLength;

		// 画X轴数据
		canvas.drawLine(padLeft, height - padBot, width - padRight, height - padBot, pInaxle);

		// 画Y轴数据
		// 画横线
		for (int i = 0; i < height_linLength; i++) {
			canvas.drawLine(padLeft, i * height_linLable + padTop, width - padRight, i * height_linLable + padTop, pInaxle);
		}
		// 画Y坐标
		for (int i = 0; i < height_linLength; i++) {
			// Label i+1 is (i+1)/5 of max, so max 150 gives 30, 60, 90, 120, 150; the baseline
			// sits half a text size below its grid line so the text is centred on it.
			int h = MyNumberFormat.toInt(max / height_linLength * (i + 1));
			canvas.drawText("" + h, 10, height - ((i + 1) * height_linLable + padBot - pLable.getTextSize() / 2), pLable);
		}
		// 画数据
		for (int i = 0; i < YPoints.length; i++) {
			canvas.drawRect(YPoints[i].x - bar_width / 2, YPoints[i].y, YPoints[i].x + bar_width / 2, height - padBot, PBar);
			// Counts of 25, or of 28 and more, keep only the labels at indices 0, 3, 6…; other
			// counts label every bar. Xvalues is indexed per bar, so it must be at least as long
			// as Yvalues.
			if ((Xvalues.length == 25 && i % 3 != 0) || (Xvalues.length >= 28 && i % 3 != 0)) {
				// 数据较多时只每隔3个显示一个标签
			}else{
				float xfloo=pLable.measureText((Xvalues[i]))/2;
				// The label is centred under the bar, with its baseline 4/3 of the text size below
				// the axis, inside padBot.
				canvas.drawText("" + Xvalues[i], YPoints[i].x - xfloo, height - padBot + lable_txt_size * 4 / 3, pLable);
			}
		}
		// 画指示
		if (showIndicateIndex != -1) {
			String showXValue = "" + Xvalues[showIndicateIndex];
			String showYvalue = "" + Yvalues[showIndicateIndex];
			float xwidth = pLable.measureText((showXValue));
			float ywidth = pLable.measureText((showYvalue));
			// 防止数据太大溢出屏幕
			if ((YPoints[showIndicateIndex].x - ywidth * 4 / 3) < padLeft + xLength ) {
				// Index 0 is also the state setValues leaves before any touch, when xTuch may
				// still be -1, so the indicator is drawn at the first bar's centre rather than at
				// the finger.
				if (showIndicateIndex == 0) {
					canvas.drawLine(YPoints[showIndicateIndex].x, padTop, YPoints[showIndicateIndex].x, padTop+yScale*5, pIndicate);
					// The X label box is the text width plus 20 px on each side and 45 px tall
					// from padTop, with its baseline at padTop + 30. The value box starts 90 px
					// below padTop, is twice the value width wide and two text sizes tall, and its
					// text starts half a value width in.
					canvas.drawRoundRect(new RectF(YPoints[showIndicateIndex].x - xwidth / 2-20, padTop, YPoints[showIndicateIndex].x + xwidth / 2+20, padTop+45), 3, 3, pIndicate);
					canvas.drawText(showXValue, YPoints[showIndicateIndex].x - xwidth / 2, padTop+30, pLable);
					canvas.drawRoundRect(new RectF(YPoints[showIndicateIndex].x, padTop+30+60, YPoints[showIndicateIndex].x + ywidth * 2, padTop+30+60 + lable_txt_size * 2), 3, 3, pIndicate);
					canvas.drawText(showYvalue, YPoints[showIndicateIndex].x+ ywidth / 2, padTop+30+60 + lable_txt_size + (lable_txt_size / 2), pLable);
			} else {
				// Other bars follow the raw finger position, so the line can sit anywhere within
				// the bar's width.
				canvas.drawLine(xTuch, padTop, xTuch, padTop+yScale*5, pIndicate);
				canvas.drawRoundRect(new RectF(xTuch - xwidth / 2-20, padTop, xTuch + xwidth / 2+20, padTop+45), 3, 3, pIndicate);
				canvas.drawText(showXValue, xTuch - xwidth / 2, padTop+30, pLable);
				// When fewer than two value widths remain between xTuch and xLength, the value box
				// is drawn to the left of the line instead.
				if (xLength - xTuch < ywidth * 2) {

					canvas.drawRoundRect(new RectF(xTuch - ywidth * 2, padTop+30+60, xTuch, padTop+30+60 + lable_txt_size * 2), 3, 3, pIndicate);
					canvas.drawText(showYvalue, xTuch - ywidth * 2 + ywidth / 2, padTop+30+60 + lable_txt_size + (lable_txt_size / 2), pLable);
				} else {
					canvas.drawRoundRect(new RectF(xTuch, padTop+30+60, xTuch + ywidth * 2, padTop+30+60 + lable_txt_size * 2), 3, 3, pIndicate);
					canvas.drawText(showYvalue,  xTuch + ywidth / 2, padTop+30+60 + lable_txt_size +(lable_txt_size / 2), pLable);
				}
			}
			}
		} else {
			// With the finger between bars (index -1), only the dashed line is drawn, with no
			// labels.
			canvas.drawLine(xTuch, padTop, xTuch, padTop+yScale*5, pIndicate);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = measureWidth(widthMeasureSpec);
		height = measureHeight(heightMeasureSpec);
		
		initData();
	}

	private void init() {
		// 指示颜色
		lable_txt_size = getResources().getDimensionPixelSize(R.dimen.steps_text);
		color_indicate =  ActivityCompat.getColor(getContext(), R.color.colorPrimary);
		pIndicate = new Paint();
		pIndicate.setColor(color_indicate);
		pIndicate.setStyle(Paint.Style.FILL);
		pIndicate.setStrokeWidth(2);
		pIndicate.setTextSize(lable_txt_size);
		pIndicate.setAntiAlias(true);
		// Dash pattern for the indicator line, with 16 px segments.
		PathEffect effects = new DashPathEffect(new float[] { 16, 16, 16 }, 1);
		pIndicate.setPathEffect(effects);

		// 条形颜色
		color_bar = ActivityCompat.getColor(getContext(), R.color.blue);
		PBar = new Paint();
		PBar.setAntiAlias(true);
		PBar.setColor(color_bar);

		// X，Y轴数据颜色
		color_inaxle = Color.WHITE;
		pInaxle = new Paint();
		pInaxle.setColor(color_inaxle);

		// 数据标签颜色
		color_lable = Color.WHITE;
		pLable = new Paint();
		pLable.setColor(color_lable);
		pLable.setTextSize(lable_txt_size);
		pLable.setAntiAlias(true);

		padTop = 10;
		padBot = lable_txt_size * 2;
		padRight = 30;
		// The width of a four-digit label plus 20%, plus the 10 px at which the Y labels start.
		padLeft = (int) (pLable.measureText("0000") * 6 / 5)+10;

	}

	private void initData() {
		// Yvalues must hold at least one entry, since Yvalues[0] seeds max and min.
		if(Yvalues==null){
			return ;
		}
		yLength = height - padTop - padBot;
		xLength = width - padLeft - padRight;
		// One fifth of the plot height; onDraw uses yScale * 5 as the length of the indicator
		// line.
		yScale = yLength / 5;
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
		max = MyNumberFormat.tobigInt(max);
		YPoints = new PointF[Yvalues.length];

		// Pixels per unit value; this is float division because max is a float.
		float y_scale = yLength / max;
		// Both operands are int, so the slot width is truncated to whole pixels before widening:
		// 700 px over 7 entries gives 100, and 700 over 24 gives 29.
		float x_scale = xLength / Xvalues.length;
		if (Xvalues.length == 7) {
			// Seven entries get narrower bars at 2/5 of the slot (40 px for a 100 px slot); every
			// other count uses 2/3.
			bar_width = x_scale * 2 / 5;
		} else {
			bar_width = x_scale * 2 / 3;
		}
		for (int i = 0; i < Yvalues.length; i++) {
			// Bar centres sit mid-slot: with padLeft 60 and slot 100, they fall at 110, 210, 310
			// and so on. The top y is the value scaled to the plot height, truncated to an int.
			float x = i * x_scale + padLeft + x_scale / 2;
			YPoints[i] = new PointF(x, (int) (height - Yvalues[i] * y_scale - padBot));
		}
		// The drag anchor starts on the first bar for new values; after that it is where the last
		// gesture ended.
		if (lastxTuch == -1) {
			lastxTuch = YPoints[0].x;
			lastyTuch = padTop + lable_txt_size;
		}
	}

	/**
	 * Determines the height of this view
	 * 
	 * @param measureSpec
	 *            A measureSpec packed into an int
	 * @return The height of the view, honoring constraints from measureSpec
	 */
	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// Any mode other than EXACTLY, including AT_MOST, falls back to the full screen height
		// from ScreenUtil without applying the spec's limit.
		result = ScreenUtil.getScreenHeight(getContext());
		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		}

		return result;
	}

	/**
	 * Determines the width of this view
	 * 
	 * @param measureSpec
	 *            A measureSpec packed into an int
	 * @return The width of the view, honoring constraints from measureSpec
	 */
	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// Same fallback as measureHeight, using the screen width.
		result = ScreenUtil.getScreenWidth(getContext());

		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		}
		return result;
	}

	boolean isFirstmoving=false;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches do nothing until setValues has supplied both arrays, yet the return below still
		// consumes every event.
		if(Xvalues!=null&&Yvalues!=null){
		// Interception is blocked first, so the parent cannot take the gesture before the anchor
		// check runs.
		getParent().requestDisallowInterceptTouchEvent(true);
		synchronized (this) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				xTuch = event.getX();
				yTuch = event.getY();
				// Only a press within 100 px of the anchor (the last gesture's end, or the first
				// bar after setValues) keeps the parent from intercepting; elsewhere the parent
				// may take the gesture.
				if(xTuch>lastxTuch-100&&xTuch<lastxTuch+100){
					getParent().requestDisallowInterceptTouchEvent(true);
				}else{
					getParent().requestDisallowInterceptTouchEvent(false);
				}
				Log.e("xTuch", "" + xTuch);
				// Clamped to the plot's horizontal range so the indicator stays inside it.
				if (xTuch > width - padRight) {
					xTuch = width - padRight;
				} else if (xTuch <= padLeft) {
					xTuch = padLeft;
				} 
					// The first bar whose span strictly contains xTuch wins, and a miss leaves -1:
					// with centre 150 and width 40, 135 hits while 130 and 125 miss.
					for (int i = 0; i < YPoints.length; i++) {			
						if (xTuch < (YPoints[i].x + bar_width / 2) && xTuch > (YPoints[i].x - bar_width / 2)) {
							showIndicateIndex = i;
							break;
						}else{
							showIndicateIndex=-1;
						}
					}
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				xTuch = event.getX();
				yTuch = event.getY();
				// On the first move of a gesture, the same 100 px anchor check decides
				// interception once; isFirstmoving is cleared on up or cancel.
				if(!isFirstmoving){
					if(xTuch>lastxTuch-100&&xTuch<lastxTuch+100){
						getParent().requestDisallowInterceptTouchEvent(true);
					}else{
						getParent().requestDisallowInterceptTouchEvent(false);
					}
					isFirstmoving = true;
					Log.e("Tuch2--ismoving", ""+isFirstmoving);
				}
				if (xTuch > width - padRight) {
					xTuch = width - padRight;
				} else if (xTuch <= padLeft) {
					xTuch = padLeft;
				} 

					for (int i = 0; i < YPoints.length; i++) {			
						if (xTuch < (YPoints[i].x + bar_width / 2) && xTuch > (YPoints[i].x - bar_width / 2)) {
							showIndicateIndex = i;
							break;
						}else{
							showIndicateIndex=-1;
						}
					}
				postInvalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The end position becomes the anchor for the next gesture's interception check.
				lastxTuch = xTuch;
				lastyTuch = yTuch;
				isFirstmoving = false;
				Log.e("Tuch--ACTION_CANCEL", "" + isFirstmoving);
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
			}

		}
		}
		return true;
	}

	/**
	 * Keeps the given arrays by reference; they are laid out on the next draw.
	 */
	public void setValues(String[] str, int[] values) {
		
		    Xvalues=null;
		    Yvalues=null;
			Xvalues = str;
			Yvalues = values;
			// Resets the indicator to the first bar, which onDraw treats as the no-touch case, and
			// the drag anchor with it.
			showIndicateIndex=0;
			lastxTuch = -1;
			postInvalidate();
		
	}

}
