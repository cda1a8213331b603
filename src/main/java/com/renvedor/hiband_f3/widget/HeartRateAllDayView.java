/*
 * Draws a heart-rate line chart with BPM on a fixed 40–220 Y scale and evenly spaced X slots, plus
 * a draggable vertical indicator that shows the values at the selected slot. setData supplies the
 * series (SparseIntArray keyed by slot index), the slot list, the X labels and an optional
 * dateMap. onMeasure stores the size, onLayout turns it into the axis origin, the lengths and the
 * scales, and onDraw draws the title, the axes and grid, the curves and then the indicator boxes
 * on top. Touch events move xTuch, clamp it to the plot, round it to selectIndex and redraw. A
 * non-null dateMap switches to a two-series mode; otherwise the series picked by setCheckedDay is
 * shown, with a time label derived from the slot index.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HeartRateAllDayView extends View {
	/**
	 * Filled from onMeasure and read by onLayout and canvasBox; both stay 0 until the first
	 * measure pass.
	 */
	private int height;
	private int width;

	/**
	 * Pixel position of the chart origin, recomputed in onLayout: the Y axis sits at XPoint and
	 * the X axis at YPoint.
	 */
	private float XPoint;// 绘制坐标
	private float YPoint;// 绘制坐标

	/**
	 * Pixel distance between adjacent X slots; onDraw sets it to XLength / (slots - 1) so the
	 * first slot lands on XPoint and the last on XPoint + XLength.
	 */
	private float XScale;// X刻度
	private float XLength = 180;// X刻度线长度

	private float YLabelScale;// Y刻度
	private float YLength = 720;// Y刻度线长度
	private float YScale = 70;// Y刻度
	/**
	 * Raw x of the last ACTION_UP or ACTION_CANCEL; it starts at 0, so until the first release
	 * only touches within 100px of the left edge capture the drag.
	 */
	private float IndicatePosition;

	float textWdith;// 文字长宽
	float textHeight;

	float weekTextWeight;// 矩形框长度

	private float XLabelScale = 8;// X文字间距

	private float padTop = 50;
	private int padBot;// 文字底部距离

	private int padLeft;// 文字左内容S
	private int padRight;// 文字右内容

	private int textPadding;// 事件点的左右padding距离

	private List<Paint> paintList; // paint画笔
	private List<Paint> monthpaintList; // paint画笔

	/**
	 * The spToPx(12) value is replaced by the font_M dimension in init.
	 */
	private int xytextsize = spToPx(12);// 文字大小

	/**
	 * One color per series; index j here, in paintList and in dataArrayList all refer to the same
	 * series.
	 */
	private int[] colors = new int[7];

	private int checkedDay;
	private int oldDay;

	private String yTitle = "BPM";// y标题
	private String xTitle = "时间(小时)";// x标题

	private String[] weeks;
	/**
	 * Ten labels 40, 60 … 220 built in initData; label i is drawn YLabelScale * i above YPoint.
	 */
	private String[] YLabel = new String[10];// Y轴标签

	private int lableSize;
	private int lableSize1;

	/**
	 * Set at the start of each onDraw and used by every canvas* helper, so those helpers can only
	 * run inside onDraw.
	 */
	private Canvas canvas;

	private List<Integer> xValues;
	private Map<Integer, String> xLabels;
	float timeBoxWidth;
	float timeBoxHeight;
	float bpmBoxWidth;
	float bpmBoxHeight;

	/**
	 * Each SparseIntArray maps a slot index to a BPM; a missing key reads back as 0 and is treated
	 * as a gap.
	 */
	private List<SparseIntArray> dataArrayList; // 数据
	private Map<Integer, String> dateMap;

	private Context context;
	private Paint boxTxtPaint;
	private Paint boxPaint;
	private Paint paint;
	private Paint labelPaint;
	private Paint xyPaint;
	/**
	 * X of the indicator line; -1 until the first layout places it at XPoint + XScale.
	 */
	private float xTuch = -1;
	private Paint weekPaint;
	private Paint maxPaint;
	private Paint minPaint;
	private boolean isfirstIndicate = true;
	private Paint dashPaint;

	private int rawX = 0;
	private int rawY = 0;
	private int lastX = 0;
	private int lastY = 0;

	/**
	 * init must run before initData because initData puts maxPaint and minPaint, which init
	 * creates, into monthpaintList.
	 */
	public HeartRateAllDayView(Context context) {
		super(context);
		this.context = context;
		init();
		initData();
	}

	public HeartRateAllDayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
		initData();
	}

	private void init() {
		xytextsize = context.getResources().getDimensionPixelSize(
				R.dimen.font_M);
		// Paints are created once here and mutated during drawing, so a helper that changes color
		// or stroke width must restore it for the helpers that follow.
		weekPaint = new Paint();
		weekPaint.setAntiAlias(true);
		weekPaint.setStyle(Style.FILL);
		weekPaint.setColor(ActivityCompat.getColor(context, R.color.white));
		weekPaint.setTextSize(spToPx(12));
		weekPaint.setStrokeWidth(1);

		maxPaint = new Paint();
		maxPaint.setAntiAlias(true);
		maxPaint.setStyle(Style.FILL);
		maxPaint.setColor(ActivityCompat.getColor(context, R.color.sunday));
		maxPaint.setStrokeWidth(2);

		minPaint = new Paint();
		minPaint.setAntiAlias(true);
		minPaint.setStyle(Style.FILL);
		minPaint.setColor(ActivityCompat.getColor(context, R.color.monday));
		minPaint.setStrokeWidth(2);

		boxPaint = new Paint();
		boxPaint.setAntiAlias(true);
		boxPaint.setStyle(Style.FILL);
		boxPaint.setColor(ActivityCompat
				.getColor(context, R.color.colorPrimary));
		boxPaint.setStrokeWidth(2);

		boxTxtPaint = new Paint();
		boxTxtPaint.setAntiAlias(true);
		boxTxtPaint.setColor(ActivityCompat.getColor(context, R.color.red));
		boxTxtPaint.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.font_M));

		paint = new Paint();
		paint.setStyle(Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLUE);

		labelPaint = new Paint();
		labelPaint.setStyle(Style.FILL);
		labelPaint.setAntiAlias(true);
		labelPaint.setColor(ActivityCompat.getColor(context, R.color.text_color));
		labelPaint.setTextSize(xytextsize);

		xyPaint = new Paint();
		xyPaint.setAntiAlias(true);
		xyPaint.setStrokeWidth(dpToPx(2));
		xyPaint.setStrokeCap(Cap.ROUND);
		xyPaint.setStyle(Style.FILL);
		xyPaint.setColor(ActivityCompat.getColor(context, R.color.line_color));

		dashPaint = new Paint();
		dashPaint.setStyle(Style.FILL);
		dashPaint.setAntiAlias(true);
		dashPaint.setStrokeWidth(1);
		dashPaint.setColor(ActivityCompat.getColor(context, R.color.line_color));
		// Gives 5px dashes with 5px gaps for the horizontal grid lines; the phase of 1 shifts the
		// pattern by one pixel.
		PathEffect effects = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
		dashPaint.setPathEffect(effects);
		// Alpha is set after setColor because setColor also replaces the alpha.
		dashPaint.setAlpha(100);
		dashPath = new Path();
	}

	private Path dashPath;

	private void initData() {
		weeks = getResources().getStringArray(R.array.weeks);
		colors[0] = ActivityCompat.getColor(context, R.color.sunColor);
		colors[1] = ActivityCompat.getColor(context, R.color.monColor);
		colors[2] = ActivityCompat.getColor(context, R.color.tueColor);
		colors[3] = ActivityCompat.getColor(context, R.color.wedColor);
		colors[4] = ActivityCompat.getColor(context, R.color.thuColor);
		colors[5] = ActivityCompat.getColor(context, R.color.friColor);
		colors[6] = ActivityCompat.getColor(context, R.color.satColor);

		paintList = new ArrayList<Paint>();
		for (int i = 0; i < colors.length; i++) {
			Paint mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setStyle(Style.FILL);
			mPaint.setColor(colors[i]);
			mPaint.setStrokeWidth(3);
			paintList.add(mPaint);
		}

		monthpaintList = new ArrayList<Paint>();
		monthpaintList.add(maxPaint);
		monthpaintList.add(minPaint);

		lableSize = context.getResources().getDimensionPixelSize(R.dimen.font_S);
		lableSize1 = context.getResources().getDimensionPixelSize(
				R.dimen.steps_text);
		textPadding = context.getResources().getDimensionPixelSize(
				R.dimen.txtPadding);
		padLeft = context.getResources().getDimensionPixelSize(R.dimen.padding_left);
		padRight = context.getResources().getDimensionPixelSize(
				R.dimen.padding_right);
		padBot = dpToPx(8);
		// value = i * 20 + 40 gives "40" for i = 0 and "220" for i = 9, spanning the 180 BPM that
		// YScale is built on.
		for (int i = 0; i < 10; i++) {
			int value = i * 20 + 40;
			YLabel[i] = String.valueOf(value);
		}

		// Template strings give fixed box sizes for the time and BPM boxes; canvasBox replaces
		// bpmBoxWidth on every frame.
		Rect timeRect = getTextBounds("00:00:00", boxTxtPaint);
		Rect bpmRect = getTextBounds("000(BPM)", boxTxtPaint);
		timeBoxWidth = timeRect.width();
		timeBoxHeight = timeRect.height();
		bpmBoxWidth = bpmRect.width();
		bpmBoxHeight = bpmRect.height();
	}

	/**
	 * Returns null for null or empty text, so callers must pass non-empty strings before calling
	 * width() or height().
	 */
	private Rect getTextBounds(String text, Paint paint) {
		Rect rect = new Rect();
		if (text != null && !text.isEmpty()) {
			paint.getTextBounds(text, 0, text.length(), rect);
		} else {
			rect = null;
		}
		return rect;
	}

	/**
	 * Derives all chart geometry from the measured size: the left margin holds a "000"-wide Y
	 * label plus padding, and the bottom margin holds one line of X labels.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		textWdith = getTextBounds("000", labelPaint).width();
		textHeight = getTextBounds("000", labelPaint).height();
		weekTextWeight = getTextBounds("周日--", weekPaint).width();
		padTop = 50;

		// padLeft + 1.5 × textWdith + 4dp; for example, padLeft 16, textWdith 20 and 4dp = 8 give
		// XPoint 54.
		XPoint = padLeft + textWdith + dpToPx(4) + textWdith / 2;
		YPoint = height - padBot - textHeight;
		XLength = width - XPoint - padRight;
		YLength = YPoint - padTop;

		// Readings use the same scale as the Y labels, so 220 BPM sits on the top label. For
		// example, YLength 360 gives YScale 360/180 = 2px per BPM.
		YScale = YLength / 180;
		// Nine label intervals span YLength, one interval per 20 BPM.
		YLabelScale = YLength / 9;

		if (xValues != null) {
			XLabelScale = XLength / xValues.size() - 1;
			XScale = XLength / xValues.size() - 1;
		}
		// Only the first layout places the indicator; if setData has not run yet, XScale is still
		// 0 and xTuch starts at XPoint.
		if (isfirstIndicate) {
			isfirstIndicate = false;
			xTuch = XPoint + XScale;
		}
	}

	/**
	 * The collections are stored by reference and the view is redrawn; onDraw recomputes the X
	 * scale from xValues.size().
	 */
	public void setData(Map<Integer, String> dateMap,
			List<SparseIntArray> dataArrayList, Map<Integer, String> xLabels,
			List<Integer> xValues) {
		this.xLabels = xLabels;
		this.dataArrayList = dataArrayList;
		this.xValues = xValues;
		this.dateMap = dateMap;
		L.e("setData--", ((xValues.size() - 1) + ""));
		postInvalidate();
	}

	public void setCheckedDay(int checkedDay) {
		this.checkedDay = checkedDay;

		// The chosen series is drawn at alpha 220 and the others at 115.
		for (int i = 0; i < paintList.size(); i++) {
			if (checkedDay == i) {
				paintList.get(i).setAlpha(220);
			} else {
				paintList.get(i).setAlpha(115);
			}
		}
		postInvalidate();
	}

	/**
	 * 纵向绘制文字
	 */
	private void drawVerticalText(Canvas canvas, String text, float x, float y,
			Paint paint, float rotate) {
		// Rotates around the text anchor, draws, then rotates back so later drawing on the shared
		// canvas is unaffected; -90 makes the text read bottom to top.
		if (rotate != 0) {
			canvas.rotate(rotate, x, y);
		}
		canvas.drawText(text, x, y, paint);
		if (rotate != 0) {
			canvas.rotate(-rotate, x, y);
		}
	}

	/**
	 * Recomputes the X scale and the selected slot on every frame before drawing, because xValues
	 * may have changed since layout; for example, XLength 480 with 49 slots gives XScale 10, and
	 * xTuch 30px right of XPoint selects slot 3. The box is drawn last so it sits above the
	 * curves.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;
		if (xValues != null) {
			L.e("num--", (xValues.size() - 1) + "");
			XLabelScale = XLength / (xValues.size() - 1);
			XScale = XLength / (xValues.size() - 1);
			selectIndex = Math.round((xTuch - XPoint) / XScale);
		}

		canvasTitle();
		canvasTxt();
		canvasLine();
		canvasHeart();
		canvasBox();
	}

	/**
	 * 绘制Y坐标标题
	 */
	private void canvasTitle() {
		// Draws the Y title rotated near the left edge, roughly halfway down the plot height.
		drawVerticalText(canvas, yTitle, padLeft + textWdith / 5, (YPoint - padTop)
				/ 2 + textWdith / 2, labelPaint, -90);
	}

	/**
	 * Stroke width is reset first because the X ticks and canvasXtitle leave xyPaint at 1dp, 2 or
	 * 5px.
	 */
	private void canvasLine() {
		// Y轴线
		xyPaint.setStrokeWidth(dpToPx(2));
		canvas.drawLine(XPoint, YPoint + dpToPx(4), XPoint, YPoint - YLength,
				xyPaint);
		for (int i = 0; i < YLabel.length; i++) {
			// Each label gets a 4dp tick on both sides of the axis and a dashed line across the
			// plot; the label is drawn so it ends 6dp left of the axis, and + textHeight / 2
			// centers it vertically on the tick.
			int textYwidth = getTextBounds(YLabel[i], labelPaint).width();
			// Y刻度线
			canvas.drawLine(XPoint - dpToPx(4), YPoint - YLabelScale * i, XPoint
					+ dpToPx(4), YPoint - YLabelScale * i, xyPaint);

			canvas.drawLine(XPoint, YPoint - YLabelScale * i, XPoint + XLength,
					YPoint - YLabelScale * i, dashPaint);

			// Y刻度文字
			canvas.drawText(YLabel[i], XPoint - textYwidth - dpToPx(6), YPoint
					- YLabelScale * i + textHeight / 2, labelPaint);
		}

		// X轴线
		canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint, xyPaint);
		// Slots with an entry in xLabels get a longer 2dp tick and a centered label below the
		// axis; the other slots get a short 1dp tick. xLabels must be non-null whenever xValues
		// is.
		if (xValues != null) {
			for (int i = 0; i < xValues.size(); i++) {
				paint.setTextSize(lableSize1);
				paint.setColor(Color.WHITE);
				if (xLabels.containsKey(i)) {
					xyPaint.setStrokeWidth(dpToPx(2));
					canvas.drawLine(XPoint + i * XLabelScale, YPoint + dpToPx(4),
							XPoint + i * XLabelScale, YPoint - dpToPx(4), xyPaint);
					int textXwidth = getTextBounds(xLabels.get(i), labelPaint).width();
					canvas.drawText(xLabels.get(i), XPoint + i
							* XLabelScale - textXwidth / 2, YPoint + textHeight + dpToPx(4),
							labelPaint);
				} else {
					xyPaint.setStrokeWidth(dpToPx(1));
					canvas.drawLine(XPoint + i * XLabelScale, YPoint + dpToPx(2),
							XPoint + i * XLabelScale, YPoint - dpToPx(2), xyPaint);
				}
			}
		}
	}

	/**
	 * Draws a legend column right of the plot: for each row from the top label downward while i >
	 * YLabel.length - weeks.length, a rounded box with the day name and a 6dp stroke in that
	 * series' color.
	 */
	private void canvasWeeks() {
		Rect rect = getTextBounds(weeks[0], weekPaint);
		float txtWidth = rect.width();
		float txtHeight = rect.height();
		// 绘制柱状图右边文字
		int temp = 0;
		for (int i = YLabel.length - 1; i > YLabel.length - weeks.length; i--) {
			paintList.get(temp).setAlpha(220);
			RectF rectF = new RectF(XPoint + XLength + dpToPx(2),
					YPoint - YLabelScale * i + (YLabelScale - txtHeight) / 4,
					XPoint + XLength + dpToPx(2) + txtWidth, YPoint
							- (YLabelScale * (i - 1)) - (YLabelScale - txtHeight)
							/ 4);
			// Box color is swapped in and line_color is restored right after, since xyPaint is
			// shared.
			xyPaint.setColor(ActivityCompat
					.getColor(context, R.color.colorPrimary));
			canvas.drawRoundRect(rectF, 5, 5, xyPaint);
			xyPaint.setColor(ActivityCompat.getColor(context, R.color.line_color));
			canvas.drawText(weeks[temp], XPoint + XLength + dpToPx(2), YPoint
					- YLabelScale * i + YLabelScale / 2 + txtHeight / 2, weekPaint);

			canvas.drawLine(XPoint + XLength + dpToPx(2) + txtWidth, YPoint
					- YLabelScale * i + YLabelScale / 2,
					XPoint + XLength + dpToPx(2) + txtWidth + dpToPx(6), YPoint
							- YLabelScale * i + YLabelScale / 2, paintList.get(temp));
			temp++;
		}
	}

	/**
	 * Draws a legend below the X labels centered at half of XPoint + XLength: with a dateMap, the
	 * resting and max labels with line-and-dot markers in colors[0] and colors[1]; without one,
	 * the all-day label followed by a colors[0] stroke.
	 */
	private void canvasXtitle() {
		String restHeart = getResources().getString(R.string.resting_heart);
		Rect rect = getTextBounds(restHeart, labelPaint);
		float txtWidth = rect.width();

		String maxHeart = getResources().getString(R.string.max_heart);
		String allDayHeart = getResources().getString(R.string.all_day_heart_rate);
		float dayTxtWidth = labelPaint.measureText(allDayHeart);
		rect = getTextBounds(maxHeart, labelPaint);
		float txt1Width = rect.width();

		float xMind = (XPoint + XLength) / 2;
		if (dateMap != null) {
			canvas.drawText(restHeart, xMind - txtWidth - dpToPx(4), YPoint
					+ textHeight + dpToPx(6) + textHeight, labelPaint);
			canvas.drawText(maxHeart, xMind + dpToPx(4), YPoint + textHeight
					+ dpToPx(6) + textHeight, labelPaint);
			xyPaint.setColor(colors[0]);
			canvas.drawLine(xMind - txtWidth - dpToPx(6), YPoint + textHeight
					+ dpToPx(6) + textHeight / 2, xMind - txtWidth - dpToPx(30),
					YPoint + textHeight + dpToPx(6) + textHeight / 2, xyPaint);
			canvas.drawCircle(xMind - txtWidth - dpToPx(18), YPoint + textHeight
					+ dpToPx(6) + textHeight / 2, 5, xyPaint);
			xyPaint.setColor(colors[1]);
			canvas.drawLine(xMind + txt1Width + dpToPx(6), YPoint + textHeight
					+ dpToPx(6) + textHeight / 2, xMind + txt1Width + dpToPx(30),
					YPoint + textHeight + dpToPx(6) + textHeight / 2, xyPaint);
			canvas.drawCircle(xMind + txt1Width + dpToPx(18), YPoint + textHeight
					+ dpToPx(6) + textHeight / 2, 5, xyPaint);
			xyPaint.setColor(ActivityCompat.getColor(context, R.color.line_color));
			xyPaint.setStrokeWidth(5);
		} else {
			xyPaint.setColor(colors[0]);
			xyPaint.setStrokeWidth(2);
			canvas.drawText(allDayHeart, xMind - dayTxtWidth / 2, YPoint
					+ textHeight + dpToPx(6) + textHeight, labelPaint);
			canvas.drawLine(dayTxtWidth / 2 + xMind + dpToPx(2), YPoint + textHeight
					+ dpToPx(6) + textHeight / 2, dayTxtWidth / 2 + xMind + dpToPx(26),
					YPoint + textHeight + dpToPx(6) + textHeight / 2, xyPaint);
			xyPaint.setColor(ActivityCompat.getColor(context, R.color.line_color));
		}
	}

	/**
	 * 绘制心率数据
	 */
	private void canvasHeart() {
		// Series are drawn in list order, so later series paint over earlier ones.
		if (dataArrayList != null && dataArrayList.size() > 0) {
			// 遍历集合数据
			for (int j = 0; j < dataArrayList.size(); j++) {
				SparseIntArray dataArray = dataArrayList.get(j);
				if (dataArray.size() > 0) {
					// Starts at slot 1 so that i - 1 is always a valid key; values of 40 or less
					// (including the 0 of a missing key) are skipped, so gaps break the line
					// instead of dropping to the axis.
					for (int i = 1; i < xValues.size(); i++) {
						// With exactly two series, each point also gets a 2dp dot and the paint is
						// forced back to alpha 220, overriding setCheckedDay.
						if (dataArrayList.size() == 2) {
							if (dataArray.get(i) > 40) {
								paintList.get(j).setAlpha(220);
								paintList.get(j).setStyle(Style.FILL);
								canvas.drawCircle(XPoint + i * XScale, YPoint
										- (dataArray.get(i) - 40) * YScale, dpToPx(2),
										paintList.get(j));
								if (dataArray.get(i - 1) > 40 && dataArray.get(i) > 40) {
									canvas.drawLine(XPoint + (i - 1) * XScale, YPoint
											- (dataArray.get(i - 1) - 40) * YScale,
											XPoint + i * XScale, YPoint
													- (dataArray.get(i) - 40) * YScale,
											paintList.get(j));
								}
							}
						} else {
							if (dataArray.get(i - 1) > 40 && dataArray.get(i) > 40) {
								canvas.drawLine(XPoint + (i - 1) * XScale, YPoint
										- (dataArray.get(i - 1) - 40) * YScale,
										XPoint + i * XScale, YPoint
												- (dataArray.get(i) - 40) * YScale,
										paintList.get(j));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Slot under the indicator; onDraw and clickAction recompute it as round((xTuch - XPoint) /
	 * XScale).
	 */
	private int selectIndex = 3;

	/**
	 * Draws the indicator line, marker dots at the selected slot and the value boxes; placement
	 * depends on xTuch: boxes open to the right near the left edge, to the left when within
	 * bpmBoxWidth of the right edge, and otherwise the top box is centered.
	 */
	private void canvasBox() {
		// Each slot counts as 30 minutes, so selectIndex 3 becomes 3 × 30 × 60 × 1000 = 5,400,000
		// ms before formatting.
		String timeValue = StringUtil.secndToString(selectIndex * 30 * 60 * 1000);
		String maxHeart = getResources().getString(R.string.max_heart);
		String restHeart = getResources().getString(R.string.resting_heart1);
		if (dataArrayList == null || dataArrayList.size() == 0) {
			return;
		}
		// dateMap mode reads series 0 as the resting values and series 1 as the max values, so
		// dataArrayList must hold at least two entries here.
		if (dateMap != null) {
			float restTxtWidth = boxTxtPaint.measureText(restHeart + ":000(BPM)");
			float maxTxtWidth = boxTxtPaint.measureText(maxHeart + ":000(BPM)");
			// The box is as wide as the longer of the two template lines, so both fit.
			bpmBoxWidth = restTxtWidth > maxTxtWidth ? restTxtWidth : maxTxtWidth;

			SparseIntArray array1 = dataArrayList.get(0);
			SparseIntArray array2 = dataArrayList.get(1);
			L.e("selectIndex", selectIndex + "");
			L.e("xTuch", xTuch + "");
			// Slot 0 is never shown in this mode: the selection moves to slot 1 and the line is
			// nudged 20px right.
			if (selectIndex == 0) {
				selectIndex = 1;
				xTuch += 20;
			}
			int line = dpToPx(4);
			boxPaint.setColor(ActivityCompat.getColor(context, R.color.red));
			// The indicator runs from the X axis up to the top of the view.
			canvas.drawLine(xTuch, YPoint, xTuch, 0, boxPaint);
			boxPaint.setColor(ActivityCompat.getColor(context, R.color.orange));
			String date = dateMap.get(selectIndex);
			String restValue = String.valueOf(array1.get(selectIndex));
			String maxValue = String.valueOf(array2.get(selectIndex));
			int dateWidth = getTextBounds("00-00-00", boxTxtPaint).width();
			Rect maxRect = getTextBounds(maxValue, boxTxtPaint);
			Rect restRect = getTextBounds(restValue, boxTxtPaint);
			// A 3dp dot in labelPaint color sits behind a 2dp dot in the series color, which gives
			// the marker a ring.
			if (!TextUtils.isEmpty(restValue)) {
				canvas.drawCircle(XPoint + XScale * selectIndex, YPoint
						- (array1.get(selectIndex) - 40) * YScale, dpToPx(3), labelPaint);
				canvas.drawCircle(XPoint + XScale * selectIndex, YPoint
						- (array1.get(selectIndex) - 40) * YScale, dpToPx(2),
						paintList.get(0));
			}
			if (!TextUtils.isEmpty(maxValue)) {
				canvas.drawCircle(XPoint + XScale * selectIndex, YPoint
						- (array2.get(selectIndex) - 40) * YScale, dpToPx(3), labelPaint);
				canvas.drawCircle(XPoint + XScale * selectIndex, YPoint
						- (array2.get(selectIndex) - 40) * YScale, dpToPx(2),
						paintList.get(1));
			}
			float pad = dpToPx(4);
			float dateTop = 0;
			// The date box starts at the view's top with pad above and below the text; the BPM box
			// starts verPad lower and holds two text lines.
			float dateBottom = dateTop + timeBoxHeight + pad * 2;

			float verPad = dpToPx(8);
			float bpmTop = dateBottom + verPad;
			float bpmBottom = bpmTop + maxRect.height() + restRect.height() + pad * 2
					+ pad / 2;
			// Near the left edge, the boxes start at xTuch and extend right so they stay on
			// screen.
			if (xTuch < XPoint + timeBoxWidth) {
				canvas.drawRoundRect(new RectF(xTuch, dateTop, xTuch + dateWidth + pad
						* 2, dateBottom), 3, 3, boxPaint);
				canvas.drawText(date, xTuch + pad, dateBottom - pad, boxTxtPaint);// baseline

				canvas.drawLine(xTuch, (bpmBottom - bpmTop) / 2 + bpmTop, xTuch + line,
						(bpmBottom - bpmTop) / 2 + bpmTop, boxTxtPaint);

				canvas.drawRoundRect(new RectF(xTuch + line, bpmTop, xTuch + line
						+ bpmBoxWidth + pad * 2, bpmBottom), 3, 3, boxPaint);
				canvas.drawText(maxHeart + maxValue + "(BPM)", xTuch + line + pad,
						bpmTop + maxRect.height() + pad, boxTxtPaint);
				canvas.drawText(restHeart + ":" + restValue + "(BPM)", xTuch + line
						+ pad, bpmTop + maxRect.height() + pad + pad / 2
						+ restRect.height(), boxTxtPaint);
			} else if (xTuch > width - bpmBoxWidth) {
				canvas.drawRoundRect(new RectF(xTuch - dateWidth - pad * 2, dateTop,
						xTuch, dateBottom), 3, 3, boxPaint);

				canvas.drawText(date, xTuch - dateWidth - pad, dateBottom - pad,
						boxTxtPaint);// baseline

				canvas.drawLine(xTuch, (bpmBottom - bpmTop) / 2 + bpmTop, xTuch - line,
						(bpmBottom - bpmTop) / 2 + bpmTop, boxTxtPaint);

				canvas.drawRoundRect(new RectF(xTuch - line - bpmBoxWidth - pad * 2,
						bpmTop, xTuch - line, bpmBottom), 3, 3, boxPaint);
				canvas.drawText(maxHeart + maxValue + "(BPM)", xTuch - line
						- bpmBoxWidth - pad, bpmTop + maxRect.height() + pad, boxTxtPaint);

				canvas.drawText(restHeart + ":" + restValue + "(BPM)", xTuch - line
						- bpmBoxWidth - pad, bpmTop + maxRect.height() + pad + pad / 2
						+ restRect.height(), boxTxtPaint);
			} else {
				canvas.drawRoundRect(new RectF(xTuch - dateWidth / 2 - pad, dateTop,
						xTuch + dateWidth / 2 + pad, dateBottom), 3, 3, boxPaint);
				canvas.drawText(date, xTuch - dateWidth / 2, dateBottom - pad,
						boxTxtPaint);// baseline

				canvas.drawLine(xTuch, (bpmBottom - bpmTop) / 2 + bpmTop, xTuch + line,
						(bpmBottom - bpmTop) / 2 + bpmTop, boxTxtPaint);

				canvas.drawRoundRect(new RectF(xTuch + line, bpmTop, xTuch + line
						+ bpmBoxWidth + pad * 2, bpmBottom), 3, 3, boxPaint);
				canvas.drawText(maxHeart + maxValue + "(BPM)", xTuch + line + pad,
						bpmTop + maxRect.height() + pad, boxTxtPaint);

				canvas.drawText(restHeart + ":" + restValue + "(BPM)", xTuch + line
						+ pad, bpmTop + maxRect.height() + pad + pad / 2
						+ restRect.height(), boxTxtPaint);
			}
		} else {
			int line = dpToPx(4);
			boxPaint.setColor(ActivityCompat.getColor(context, R.color.red));
			canvas.drawLine(xTuch, YPoint, xTuch, 0, boxPaint);
			boxPaint.setColor(ActivityCompat.getColor(context, R.color.orange));
			// A single-series box is sized for one "000(BPM)" line.
			bpmBoxWidth = boxTxtPaint.measureText("000(BPM)");

			String bpmValue = "0";
			// If checkedDay has no matching series, the box shows "0" and no marker is drawn.
			if (dataArrayList.size() > checkedDay) {
				SparseIntArray array = dataArrayList.get(checkedDay);
				bpmValue = String.valueOf(array.get(selectIndex)) + "(BPM)";
				L.e("xx-xTuch-", xTuch + "");
				L.e("xx-XScale-", XScale + "");
				if (!TextUtils.isEmpty(bpmValue)) {
					canvas.drawCircle(XPoint + XScale * selectIndex, YPoint
							- (array.get(selectIndex) - 40) * YScale, dpToPx(3),
							labelPaint);
					canvas.drawCircle(XPoint + XScale * selectIndex, YPoint
							- (array.get(selectIndex) - 40) * YScale, dpToPx(2),
							paintList.get(checkedDay));
				}
			}
			float pad = dpToPx(4);
			float dateTop = 0;
			float dateBottom = dateTop + timeBoxHeight + pad * 2;
			float verPad = dpToPx(8);
			float bpmTop = dateBottom + verPad;
			float bpmBottom = bpmTop + bpmBoxHeight + pad * 2;
			if (xTuch < XPoint + timeBoxWidth) {
				canvas.drawRoundRect(new RectF(xTuch, dateTop, xTuch + timeBoxWidth
						+ pad * 2, dateBottom), 3, 3, boxPaint);
				canvas.drawText(timeValue, xTuch + pad, dateBottom - pad, boxTxtPaint);// baseline

				canvas.drawLine(xTuch, (bpmBottom - bpmTop) / 2 + bpmTop, xTuch + line,
						(bpmBottom - bpmTop) / 2 + bpmTop, boxTxtPaint);

				canvas.drawRoundRect(new RectF(xTuch + line, bpmTop, xTuch + line
						+ bpmBoxWidth + pad * 2, bpmBottom), 3, 3, boxPaint);

				canvas.drawText(bpmValue, xTuch + line + pad, bpmTop + bpmBoxHeight
						+ pad / 2, boxTxtPaint);
			} else if (xTuch > width - bpmBoxWidth) {
				canvas.drawRoundRect(new RectF(xTuch - timeBoxWidth - pad * 2, dateTop,
						xTuch, dateBottom), 3, 3, boxPaint);
				canvas.drawText(timeValue, xTuch - timeBoxWidth - pad, dateBottom
						- pad, boxTxtPaint);// baseline

				canvas.drawLine(xTuch, (bpmBottom - bpmTop) / 2 + bpmTop, xTuch - line,
						(bpmBottom - bpmTop) / 2 + bpmTop, boxTxtPaint);

				canvas.drawRoundRect(new RectF(xTuch - line - bpmBoxWidth - pad * 2,
						bpmTop, xTuch - line, bpmBottom), 3, 3, boxPaint);

				canvas.drawText(bpmValue, xTuch - line - bpmBoxWidth - pad, bpmTop
						+ bpmBoxHeight + pad / 2, boxTxtPaint);
			} else {
				canvas.drawRoundRect(new RectF(xTuch - timeBoxWidth / 2 - pad, dateTop,
						xTuch + timeBoxWidth / 2 + pad, dateBottom), 3, 3, boxPaint);
				canvas.drawText(timeValue, xTuch - timeBoxWidth / 2, dateBottom - pad,
						boxTxtPaint);// baseline

				canvas.drawLine(xTuch, (bpmBottom - bpmTop) / 2 + bpmTop, xTuch + line,
						(bpmBottom - bpmTop) / 2 + bpmTop, boxTxtPaint);

				canvas.drawRoundRect(new RectF(xTuch + line, bpmTop, xTuch + line
						+ bpmBoxWidth + pad * 2, bpmBottom), 3, 3, boxPaint);
				canvas.drawText(bpmValue, xTuch + line + pad, bpmTop + bpmBoxHeight
						+ pad / 2, boxTxtPaint);
			}

		}
	}

	boolean isFirstmoving = false;

	/**
	 * Returns true for every event so the view receives the whole gesture. A gesture starting
	 * within 100px of the last release point asks the parent not to intercept, so a drag moves the
	 * indicator instead of scrolling the parent.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (event.getX() > (IndicatePosition - 100) && event.getX() < IndicatePosition + 100) {
				getParent().requestDisallowInterceptTouchEvent(true);
			} else {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			clickAction(event);
			break;
		case MotionEvent.ACTION_MOVE:
			xTuch = event.getX();
			// On the first move of a gesture the intercept decision is made again, now from the
			// current x; later moves leave it unchanged until the gesture ends.
			if (!isFirstmoving) {
				if (xTuch > (IndicatePosition - 100) && xTuch < IndicatePosition + 100) {
					getParent().requestDisallowInterceptTouchEvent(true);
				} else {
					getParent().requestDisallowInterceptTouchEvent(false);
				}
				isFirstmoving = true;
				Log.e("Tuch2--ismoving", isFirstmoving + "");
			}

			clickAction(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Ending the gesture resets the first-move flag, records where the indicator was
			// released and lets the parent intercept again.
			isFirstmoving = false;
			IndicatePosition = event.getX();
			getParent().requestDisallowInterceptTouchEvent(false);

			postInvalidate();
			break;
		}
		return true;
	}

	/**
	 * Clamps the touch to the plot: the lower bound is slot 1 in dateMap mode and slot 0
	 * otherwise. For example, with XPoint 60 and XScale 10, a touch at x 40 becomes 70 (slot 1) in
	 * dateMap mode and 60 (slot 0) otherwise.
	 */
	private void clickAction(MotionEvent event) {
		xTuch = event.getX();

		if (dateMap != null) {
			if (xTuch >= XPoint + XLength) {
				xTuch = XPoint + XLength;
			} else if (xTuch <= XPoint + XScale) {
				xTuch = XPoint + XScale;
			}
		} else {
			if (xTuch >= XPoint + XLength) {
				xTuch = XPoint + XLength;
			} else if (xTuch <= XPoint) {
				xTuch = XPoint;
			}
		}
		Log.e("xTuch", xTuch + "");
		selectIndex = Math.round((xTuch - XPoint) / XScale);
		Log.e("selectIndex", selectIndex + "");
		postInvalidate();
	}

	// 设置文字画笔属性
	private void canvasTxt() {
		// Only the style of paint is set here, and canvasLine sets its size and color again when
		// xValues is present.
		paint.setTextAlign(Align.CENTER);
		paint.setTextSize(lableSize);
		paint.setAlpha(10);
		paint.setColor(Color.WHITE);
	}

	/**
	 * The computed size is kept in width and height for onLayout and canvasBox.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = measureWidth(widthMeasureSpec);
		height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	/**
	 * An exact spec is used as given, AT_MOST gives 360px, and an unspecified spec gives 500px.
	 */
	private int measureHeight(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = 500;
		if (specMode == MeasureSpec.AT_MOST) {
			result = 360;
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}

	private int measureWidth(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = 500;
		if (specMode == MeasureSpec.AT_MOST) {
			// With a wrap_content width the view takes all the space offered.
			result = specSize;
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}

	/**
	 * dp转成像素
	 */
	private int dpToPx(int dp) {
		// Converts dp to px and rounds half away from zero; for example, density 1.5 and 3dp give
		// 4.5 + 0.5 = 5px.
		float density = getContext().getResources().getDisplayMetrics().density;
		return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
	}

	/**
	 * sp转px
	 */
	private int spToPx(int sp) {
		// Uses scaledDensity, so the result also follows the user's font size setting; rounding
		// works as in dpToPx.
		float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * fontScale + (sp >= 0 ? 0.5f : -0.5f));
	}

}
