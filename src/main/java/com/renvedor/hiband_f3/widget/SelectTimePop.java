/*
 * Builds a full-width popup whose height follows an inflated layout, with a dark translucent
 * background. Selection changes in its radio group go to the listener passed to
 * setOnClickListener.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.renvedor.hiband_f3.R;

public class SelectTimePop extends PopupWindow {

	private View menuView;
	private Context context;
	private RadioGroup radioGroup;
	/**
	 * Starts at 1440; nothing here changes it, so callers read and write it directly.
	 */
	public float time = 1440;


	public SelectTimePop(Context cx) {
		super();
		this.context = cx;
		initView();

	}

	public void setOnClickListener(RadioGroup.OnCheckedChangeListener checkedChangedListener) {
		radioGroup.setOnCheckedChangeListener(checkedChangedListener);
	}

	private void initView() {

		LayoutInflater inflater = LayoutInflater.from(context);
		menuView = inflater.inflate(R.layout.dialog_select_time_item, null, true);
		radioGroup = (RadioGroup) menuView.findViewById(R.id.radio_group);
		this.setContentView(menuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable lets the popup take key input such as back while it is shown.
		this.setFocusable(true);
		// ARGB colour: alpha 0xb0 = 176 of 255, about 69% opaque black.
		ColorDrawable dw = new ColorDrawable(0xb0000000);


		this.setBackgroundDrawable(dw);

	}

}
