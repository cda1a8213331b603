/*
 * Builds a Dialog around the inflated bind-status layout, sized to 85% of the display width. The
 * constructor makes cancel close the dialog. Confirm does nothing until setOnClickListener gives
 * it an action. Callers then open the dialog with show and close it with dimis.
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

public class BindStatusrDialog {
    private Dialog mDialog;
    private Button confirmBtn;
    public OnClickListener onClickListener;
    public int gender = 0;
    private Button cancelBtn;
    private RadioGroup genderBtn;
    private LinearLayout mLinearLayout;
    private Display display;
    public BindStatusrDialog(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bindstatus,null);
        mLinearLayout= (LinearLayout) view.findViewById(R.id.gender_root_layout);
        cancelBtn= (Button) view.findViewById(R.id.cancle_btn);
        confirmBtn= (Button) view.findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mDialog is assigned later in the constructor, but this click can only arrive
                // once the dialog is on screen, so it is set by then.
                mDialog.dismiss();
            }
        });
        // On a 1080-pixel-wide display the root becomes (int)(1080 * 0.85) = 918 pixels wide, and
        // its height wraps its content.
        mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
    }
    public void show(){
        mDialog.show();
    }
    public void dimis(){
        mDialog.cancel();
    }
    public void setOnClickListener(View.OnClickListener onClickListener){
        // Replaces any earlier confirm listener. The dialog is not closed automatically, so the
        // listener must call dimis if it should close.
        confirmBtn.setOnClickListener(onClickListener);
    }
    private interface  OnClickListener{
        void onClick(int id);
    }

}
