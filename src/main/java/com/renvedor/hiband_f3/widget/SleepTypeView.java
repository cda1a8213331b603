/*
 * A legend row: inflates item_sleep_type into this LinearLayout and keeps its icon, title, hour
 * and minute text views for the setters, which take either string resource ids or plain strings.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

public class SleepTypeView extends LinearLayout {

    private TextView sleepTypeTxt;
    private TextView hourTxt;
    private TextView minTxt;

    private ImageView sleepTypeImg;

    private Resources rs;

    /**
     * Inflates the row as the XML constructor does, so the setters work on an instance made in
     * code.
     */
    public SleepTypeView(Context context) {
        this(context, null);
    }

    public SleepTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this makes the layout's views children of the row, so findViewById on the
        // row finds them later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sleep_type, this, true);
        sleepTypeImg = (ImageView) view.findViewById(R.id.sleep_type_icon);
        sleepTypeTxt = (TextView) view.findViewById(R.id.sleep_type_txt);
        hourTxt = (TextView) view.findViewById(R.id.hour_txt);
        minTxt = (TextView) view.findViewById(R.id.min_txt);
        rs = context.getResources();

    }

    /**
     * color is a colour resource id, not a colour value; the fen and shi unit labels are looked up
     * and recoloured on each call.
     */
    public void setColor(int color) {
        sleepTypeTxt.setTextColor(rs.getColor(color));
        hourTxt.setTextColor(rs.getColor(color));
        minTxt.setTextColor(rs.getColor(color));
        ((TextView) findViewById(R.id.fen)).setTextColor(rs.getColor(color));
        ((TextView) findViewById(R.id.shi)).setTextColor(rs.getColor(color));
    }

    /**
     * Set as a background, so the image is scaled to the view's bounds.
     */
    public void setImg(int resId) {
        sleepTypeImg.setBackgroundResource(resId);
    }

    /**
     * 设置标题文本内容
     *
     * @param resId 字符串资源ID
     */
    public void setTitleTxt(int resId) {
        sleepTypeTxt.setText(rs.getString(resId));
    }

    public void setTitleTxt(String string) {
        sleepTypeTxt.setText(string);
    }

    /**
     * 设置小时文本内容
     *
     * @param resId 字符串资源ID
     */
    public void setHourTxt(int resId) {
        hourTxt.setText(rs.getString(resId));
    }

    public void setHourTxt(String string) {
        hourTxt.setText(string);
    }

    /**
     * 设置分钟文本内容
     *
     * @param resId 字符串资源ID
     */
    public void setMinTxt(int resId) {
        minTxt.setText(rs.getString(resId));
    }

    public void setMinTxt(String string) {
        minTxt.setText(string);
    }

    /**
     * Writes into the same view as setMinTxt, replacing any minute text.
     */
    public void setDistanceTxt(String string) {
        minTxt.setText(string);
    }

}
