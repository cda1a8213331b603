/*
 * Shows the same kind of loading dialog as LoadDataDialog, but with the dialog_loading1 layout and
 * a CircleProgressView1 whose maximum and current progress are set through this class. The user
 * cannot cancel it. Everything is built in the constructor, so the setters work before show.
 */
package com.renvedor.hiband_f3.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

public class LoadDataDialog1 {
	private Dialog mDialog;
	private LinearLayout mLinearLayout;
	private Context context;
	private Display display;
	private TextView msgTxt;
	private CircleProgressView1 progressView1;

	public LoadDataDialog1(Context context) {
		this.context = context;
		init();
	}

	public void init() {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_loading1, null, false);
		mLinearLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
		msgTxt = (TextView) view.findViewById(R.id.msg_txt);
		mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.7),
				(int) (display.getHeight() * 0.7)));
		// Found inside the inflated view, so the layout must contain a CircleProgressView1 with id
		// circleView1; the progress setters pass straight through to it.
		progressView1 = (CircleProgressView1) view.findViewById(R.id.circleView1);
		mDialog = new Dialog(context, R.style.loading_Dialog);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setContentView(view);
		// Also ignores the back key, so only a call from code such as dismiss closes this dialog.
		mDialog.setCancelable(false);
	}

	/**
	 * Forwards to the progress view; set the maximum before the progress values that are measured
	 * against it.
	 */
	public void setMaxProgress(int maxProgress) {
		progressView1.setMaxProgress(maxProgress);
	}

	public void setProgress(int progress) {
		progressView1.setProgress(progress);
	}

	public void setMsg(String str) {
		msgTxt.setText(str);
	}

	public void setMsgVivisibly(int visvisibly) {
		msgTxt.setVisibility(visvisibly);
	}

	public void show() {
		mDialog.show();
	}

	public void dismiss() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

}
