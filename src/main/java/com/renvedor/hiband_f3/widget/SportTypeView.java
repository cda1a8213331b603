/*
 * Compound row that inflates item_sport_type into itself and exposes setters for one icon and
 * three text fields. Only the (Context, AttributeSet) constructor inflates the children and stores
 * the resources, so the setters need a view created that way, such as one inflated from XML.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

public class SportTypeView extends LinearLayout{

    private ImageView sportImg;
    private TextView stepCountTxt, engeryTxt, distanceTxt;

    private Resources resources;
    public SportTypeView(Context context) {
        super(context);
    }

    public SportTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view= LayoutInflater.from(context).inflate(R.layout.item_sport_type, this, true);
        sportImg= (ImageView) view.findViewById(R.id.sport_type_icon);
        stepCountTxt= (TextView) view.findViewById(R.id.step_txt);
        engeryTxt= (TextView) view.findViewById(R.id.km_txt);
        distanceTxt= (TextView) view.findViewById(R.id.dis_txt);

        resources=context.getResources();
    }

    public void setImg(int imgId){
        this.sportImg.setImageResource(imgId);
    }
    /**
     * Unlike setImg(int), which sets the image content, this sets the view background, so both can
     * show at once.
     */
    public void setImg(Drawable drawable){
        this.sportImg.setBackground(drawable);
    }
    /**
     * Each int overload takes a string resource id, not a number; a raw count passed here is
     * looked up as a resource id.
     */
    public void setStepCountTxt(int step){
        stepCountTxt.setText(resources.getString(step));
    }
    public void setStepCountTxt(String step){
        stepCountTxt.setText(step);
    }
    public void setEngeryTxt(int engery){
        engeryTxt.setText(resources.getString(engery));
    }
    public void setEngeryTxt(String engery){
        engeryTxt.setText(engery);
    }
    public void setDistanceTxt(int distance){
        distanceTxt.setText(resources.getString(distance));
    }
    public void setDistanceTxt(String distance){
        distanceTxt.setText(distance);
    }
}
