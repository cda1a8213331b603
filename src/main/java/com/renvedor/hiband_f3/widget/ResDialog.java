/*
 * Wraps a styled Dialog holding an inflated layout with a title, a cancel button and a confirm
 * button. The constructor builds all of it, so setTitle, setOnClickListener, show and miss can be
 * called in any order afterwards. Cancel is wired here to dismiss the dialog. Confirm gets no
 * listener here, so any listener given to setOnClickListener must close the dialog itself, for
 * example by calling miss, if that is wanted.
 */
package com.renvedor.hiband_f3.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

public class ResDialog {
    private Display display;
    private Dialog mDialog;
    private LinearLayout mLinearLayout;
    private TextView titleTxt;
    private Button cancelBtn, confirmBtn;

    public ResDialog(Context context) {
        setupView(context);
    }

    private void setupView(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_res, null);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.gender_root_layout);
        titleTxt = (TextView) view.findViewById(R.id.dialog_title);
        cancelBtn = (Button) view.findViewById(R.id.cancle_btn);
        confirmBtn = (Button) view.findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDialog is only assigned further down, but a click can only come after show, so
                // the field is set by then.
                mDialog.dismiss();
            }
        });

        // Sets the root layout to 70% of the display width, with its height following the content;
        // on a 1080 px wide display this gives (int) 756.0 = 756 px.
        mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.7),
                FrameLayout.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
    }

    public void setTitle(String title) {
        titleTxt.setText(title);
    }

    public void show() {
        mDialog.show();
    }

    public void miss() {
        mDialog.dismiss();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }

}
