/*
 * Shows a gender-picking dialog with two radio buttons, a cancel button and a confirm button. The
 * choice is kept in the public gender field: 0 for the man button and 1 for the woman button. The
 * radio group reports each change to this object, and setGenderBg pushes the stored value back
 * onto the buttons. Cancel closes the dialog itself, and the confirm action comes from
 * setOnClickListener, where the caller can read gender.
 */
package com.renvedor.hiband_f3.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.renvedor.hiband_f3.R;

public class GenderDialog implements RadioGroup.OnCheckedChangeListener {
    private Dialog mDialog;
    private Button confirmBtn;
    public OnClickListener onClickListener;
    public int gender=0;
    private Button cancelBtn;
    private RadioGroup genderBtn;
    private LinearLayout mLinearLayout;
    private Display display;
    public GenderDialog(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gender_targe,null);
        mLinearLayout= (LinearLayout) view.findViewById(R.id.gender_root_layout);
        genderBtn= (RadioGroup) view.findViewById(R.id.gender_radio);
        cancelBtn= (Button) view.findViewById(R.id.cancle_btn);
        confirmBtn= (Button) view.findViewById(R.id.confirm_btn);
        // A button checked by the layout itself is checked during inflation, before this
        // registration, so it is not reported and gender keeps its start value of 0.
        genderBtn.setOnCheckedChangeListener(this);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // The root is 85% of the display width, for example 918 pixels on a 1080-pixel display.
        mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as the cleared selection, leaves gender unchanged.
        switch (checkedId){
            case R.id.man_btn:
                gender=0;
                break;
            case R.id.woman_btn:
                gender=1;
                break;
        }
    }
    public void setGenderBg(){
        // Any value other than 0 selects the woman button. check then fires onCheckedChanged, so a
        // stored gender of 5 becomes 1.
        genderBtn.check(gender==0? R.id.man_btn: R.id.woman_btn);
    }
    public void show(){
        mDialog.show();
    }
    public void dimis(){
        mDialog.cancel();
    }
    public void setOnClickListener(View.OnClickListener onClickListener){
        confirmBtn.setOnClickListener(onClickListener);
    }
    private interface  OnClickListener{
        void onClick(int id);
    }

}
