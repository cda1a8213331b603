/*
 * Wraps a Dialog that shows the dialog_loading layout with a message line and does not close on an
 * outside touch. The constructor builds everything, so show, dismiss and the message setters work
 * right after it.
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

public class LoadDataDialog {
	private Dialog mDialog;
	private LinearLayout mLinearLayout;
	private Context context;
	private Display display;
	private TextView msgTxt;

	public LoadDataDialog(Context context) {
		this.context = context;
		init();
	}

	public void init() {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_loading, null, false);
		mLinearLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
		msgTxt = (TextView) view.findViewById(R.id.msg_txt);
		// The loading panel is sized to 70% of the default display's width and height, in pixels.
		mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.7),
				(int) (display.getHeight() * 0.7)));
		mDialog = new Dialog(context, R.style.loading_Dialog);
		// The back key can still close it, since cancelable keeps the Dialog default.
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setContentView(view);
	}

	public void setMsg(String str) {
		msgTxt.setText(str);
	}

	/**
	 * Takes a View visibility constant such as View.GONE.
	 */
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
