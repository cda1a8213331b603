/*
 * Wraps a Dialog holding two picker wheels, a title, two unit labels and cancel/confirm buttons.
 * The constructor stores the two value lists before building the view, because setupView reads
 * them to fill the wheels. Cancel always dismisses the dialog. Confirm does nothing until a
 * listener is attached with setOnClickListener, and that listener must dismiss the dialog itself,
 * for example with miss().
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
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

import java.util.List;

/**
 * 选择 dialog
 */

public class WheelDialog {
    /**
     * Read once in setupView to size the dialog's layout to the screen width.
     */
    private Display display;
    private Dialog mDialog;
    private TextView titleTxt;
    public TextView unitTxt1;
    public TextView unitTxt2;
    private Button cancelBtn;
    private Button confirmBtn;
    private LinearLayout mLinearLayout;

    public PickerViewPrimi midWheelView;
    public PickerViewPrimi leftWheelView;
    private List<String> values1;
    private List<String> values2;

    /**
     * Callers must pass at least two lists. values[0] feeds the left wheel and values[1] the
     * middle wheel; passing fewer makes the indexing throw ArrayIndexOutOfBoundsException.
     */
    public WheelDialog(Context context, List<String>... values) {
        values1 = values[0];
        values2 = values[1];
        setupView(context);
    }

    private void setupView(Context context) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_weight, null);
        // 获取自定义Dialog布局中的控件
        mLinearLayout = (LinearLayout) view.findViewById(R.id.gender_root_layout);
        titleTxt = (TextView) view.findViewById(R.id.dialog_title);
        unitTxt1 = (TextView) view.findViewById(R.id.unit_1);
        unitTxt2 = (TextView) view.findViewById(R.id.unit_2);
        leftWheelView = (PickerViewPrimi) view.findViewById(R.id.left_wheelView);
        // A null list leaves the wheel without data; setLiftData or setMinData can fill it later.
        if (values1 != null) {
            leftWheelView.setData(values1);
        }
        midWheelView = (PickerViewPrimi) view.findViewById(R.id.mid_wheelView);
        if (values2 != null) {
            midWheelView.setData(values2);
        }
        cancelBtn = (Button) view.findViewById(R.id.cancle_btn);
        confirmBtn = (Button) view.findViewById(R.id.confirm_btn);

        // The listener reads mDialog only when clicked, after the assignment below has run.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        // 调整dialog 大小
        mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT));

        // Built after the root layout's width was fixed at 0.7 of the display width, so a 1080 px
        // wide display gives a 756 px wide dialog.
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
    }

    public void setTitle(String title) {
        titleTxt.setText(title);
    }

    /**
     * Re-applies the list given to the constructor, so later changes to that list reach the wheel.
     */
    public void setLiftData(){
        leftWheelView.setData(values1);
    }

    public void setMinData(){
        midWheelView.setData(values2);
    }

    /**
     * Replaces any earlier confirm listener and does not dismiss the dialog by itself.
     */
    public void setOnClickListener(View.OnClickListener l) {
        confirmBtn.setOnClickListener(l);
    }

    public void show() {
        mDialog.show();
    }

    public void miss() {
        mDialog.dismiss();
    }
}
