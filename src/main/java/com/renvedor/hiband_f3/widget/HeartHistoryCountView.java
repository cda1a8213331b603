/*
 * Builds a heart-rate history row from the item_heart_history layout: an icon, a status text, a
 * duration text, a percentage text and a ProgerssView bar. The two-argument constructor reads six
 * attributes from the heart_rate_count_view styleable, with defaults, and applies them to those
 * children. The public setters later update the same child views. setTxtColor1 keeps one colour
 * across the three texts and the progress paint.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

/**
 *
 * @ClassName: HeartHistoryCountView
 */
public class HeartHistoryCountView extends LinearLayout {

    private TextView sportStatusTxt;
    private TextView durationTxt;
    private TextView percentageTxt;
    private ImageView icon;
    private ProgerssView progerssView;

	private Context ct;
	private Resources rs;
	private View view;

    /**
     * Inflates the row with the default attributes, so the setters work on an instance made in
     * code.
     */
    public HeartHistoryCountView(Context context) {
        // Delegates with null attributes, so every attribute falls back to its default.
        this(context, null);
		ct = context;
		rs = context.getResources();
    }

	public HeartHistoryCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
		ct = context;
		rs = context.getResources();
		// 获取自定义属性和默认值
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.heart_rate_count_view);
		// Attributes are read by position within the styleable: 0 sets the icon, 1 the duration
		// text, 2 the colour, 3 the status text, 4 the progress maximum and 5 the current count.
		// Reordering the styleable changes what each index reads.
		int iconresid = mTypedArray.getResourceId(0,
				R.mipmap.heart1);
		String spotStatus = mTypedArray.getString(3);
		int currColor = mTypedArray.getColor(2,
                ActivityCompat.getColor(context, R.color.heart1));
		String durationTxt1 = mTypedArray.getString(1);
		int maxCount = mTypedArray.getInteger(4, 0);
		int currCount = mTypedArray.getInteger(5, 0);
        // 获取完属性值后回收TypedArray
        mTypedArray.recycle();


			// Inflated with this view as the parent and attached, so the layout's views become
			// children of this LinearLayout and can be found through view.
			view = LayoutInflater.from(ct).inflate(
					R.layout.item_heart_history, this, true);
		icon = (ImageView) view.findViewById(R.id.icon);
		sportStatusTxt = (TextView) view.findViewById(R.id.sport_status);
		durationTxt = (TextView) view.findViewById(R.id.duration);
		percentageTxt = (TextView) view.findViewById(R.id.percentage);
        progerssView = (ProgerssView) view.findViewById(R.id.progressview);
		// 通过方法将TypedArray对象中的数据取出来，并设置给自定义组件。
        icon.setImageResource(iconresid);
		// The percentage text gets no initial value from the attributes; only setPercentageTxt
		// sets it.
		setTxtColor1(currColor);
        progerssView.setMaxCount(maxCount);
        progerssView.setCurrentCount(currCount);
		sportStatusTxt.setText(spotStatus);
		durationTxt.setText(durationTxt1);
	}

    public void setMaxCount(long count) {
        progerssView.setMaxCount(count);
    }

    public void setCurrCount(long count) {
        progerssView.setCurrentCount(count);
    }

    public void setTxtColor1(int color) {
        sportStatusTxt.setTextColor(color);
        durationTxt.setTextColor(color);
        percentageTxt.setTextColor(color);
        progerssView.setPaintColor(color);
    }

    public void setDurationTxt(String time) {
        durationTxt.setText(time);
    }

    public void setPercentageTxt(String time) {
        percentageTxt.setText(time);
    }
}
