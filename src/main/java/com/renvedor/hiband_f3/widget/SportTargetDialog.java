/*
 * Popup window with a type label, a unit label, five radio choices and confirm and cancel buttons.
 * The constructor inflates the layout, makes cancel dismiss the popup, and sets full width,
 * wrap-content height, no focus, the AnimBottom animation style and a translucent background.
 * Callers fill the texts with setData and attach listeners. setBtnOnClickListener replaces
 * cancel's dismiss handler, so the caller's listener has to dismiss the popup itself.
 */
package com.renvedor.hiband_f3.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

public class SportTargetDialog extends PopupWindow {
    private View view;
    LinearLayout layout;

    private TextView typeTxt, unitTxt;
    private RadioGroup radioGroup;
    private Button confirmBtn, cancelBtn;
    public SportTargetDialog(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_sport_targe, null, false);
        this.radioGroup = (RadioGroup) view.findViewById(R.id.value_radiogroup);
        typeTxt = (TextView) view.findViewById(R.id.type_txt);
        unitTxt = (TextView) view.findViewById(R.id.unit_txt);
        cancelBtn = (Button) view.findViewById(R.id.cancle_btn);
        confirmBtn = (Button) view.findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(false);
        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        // Alpha 50 of 255 makes the background drawable mostly transparent.
        dw.setAlpha(50);
        this.setBackgroundDrawable(dw);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }


    /**
     * One listener serves both buttons, so it must tell them apart by view id; it overrides the
     * dismiss handler set in the constructor.
     */
    public void setBtnOnClickListener(android.view.View.OnClickListener onClickListener) {
        cancelBtn.setOnClickListener(onClickListener);
        confirmBtn.setOnClickListener(onClickListener);
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }


    /**
     * A null type or unit leaves the current text unchanged. A non-empty datas array is read at
     * indices 0 to 4, so it needs at least five entries; further entries are ignored.
     */
    public void setData(String type, String unit, String[] datas) {
        RadioButton one = (RadioButton) view.findViewById(R.id.one);
        RadioButton two = (RadioButton) view.findViewById(R.id.two);
        RadioButton three = (RadioButton) view.findViewById(R.id.three);
        RadioButton four = (RadioButton) view.findViewById(R.id.four);
        RadioButton five = (RadioButton) view.findViewById(R.id.five);
        if (type != null)
            typeTxt.setText(type);
        if (unit != null)
            unitTxt.setText(unit);

        if (datas != null && datas.length > 0) {
            one.setText(datas[0]);
            two.setText(datas[1]);
            three.setText(datas[2]);
            four.setText(datas[3]);
            five.setText(datas[4]);
        }

    }
}
