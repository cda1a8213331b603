/*
 * A LinearLayout row that inflates the device-manager item layout into itself and sets its title
 * text, title icon and info text. Each text setter takes either a string resource id, resolved
 * through the Resources kept by the constructor, or a plain string.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

public class DevicesView extends LinearLayout {
    private TextView devicesTxt,infoTxt;
    private Resources rs;

    /**
     * Inflates the row as the XML constructor does, so the setters work on an instance made in
     * code.
     */
    public DevicesView(Context context) {
        this(context, null);
    }

    public DevicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's views as children of this row, so the returned view
        // is the row itself and the lookups search its children.
        View view= LayoutInflater.from(context).inflate(R.layout.item_devices_manager, this, true);
        devicesTxt= (TextView) view.findViewById(R.id.device_title);
        infoTxt= (TextView) view.findViewById(R.id.device_info);
        rs=context.getResources();
    }
    public void setTitleImg(int img){
        // The drawable is placed left of the title at its intrinsic size; the id must name a
        // drawable resource.
        Drawable   drawableLeft = getResources().getDrawable(img);
        devicesTxt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }
    public void setTitleTxt(int id){
        devicesTxt.setText(rs.getString(id));
    }
    public void setTitleTxt(String str){
        devicesTxt.setText(str);
    }
    public void setinfoTxt(int id){
        infoTxt.setText(rs.getString(id));
    }
    public void setinfoTxt(String str){
        infoTxt.setText(str);
    }
}
