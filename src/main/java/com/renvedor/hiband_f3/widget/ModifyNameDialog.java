/*
 * Shows a name-editing dialog. The constructor reads the default display and calls builder, which
 * inflates the layout and finds the title, the edit field and two buttons. builder then sizes the
 * root to 85% of the display width and wraps the view in a styled Dialog. Callers attach one click
 * listener to both buttons, call show, read the typed text with getMsg and dismiss.
 */
package com.renvedor.hiband_f3.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

public class ModifyNameDialog {

    private Context context;
    private Dialog mDialog;
    private LinearLayout mLinearLayout;
    private TextView mTxtTitle;
    private EditText mTxtMsg;
    private Button mBtnNeg;
    private Button mBtnPos;
    private Display display;

    private View view;

    public ModifyNameDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        builder();
    }

    /**
     * One listener serves both buttons, so it has to tell them apart by view id; the constructor
     * has already run builder, so the buttons exist.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mBtnNeg.setOnClickListener(onClickListener);
        mBtnPos.setOnClickListener(onClickListener);
    }

    /**
     * Calling this again creates new views and a new Dialog, dropping listeners set earlier.
     */
    public void builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_modify_name, null);

        // 获取自定义Dialog布局中的控件
        mTxtTitle = (TextView) view.findViewById(R.id.title_txt);
        mTxtMsg = (EditText) view.findViewById(R.id.msg_edit);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.root_layout);
        mBtnNeg = (Button) view.findViewById(R.id.modify_cancle_btn);
        mBtnPos = (Button) view.findViewById(R.id.modify_confirm_btn);
        // 定义Dialog布局和参数
        mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
    }

    /**
     * 获取对话框中的输入信息
     */
    public String getMsg() {
        // Returns an empty string when the edit field was not found in the layout.
        return mTxtMsg != null ? mTxtMsg.getText().toString() : "";
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
