/*
 * Shows a full-width bottom popup with a finish item and a cancel item, and dims the host activity
 * to half opacity while it is open. showAtLocation applies the dimming and onDismiss restores it
 * on dismissal. Tapping finish calls the empty onSelect hook with 1 before dismissing, so a
 * subclass can react. Cancel and a release of the menu key only dismiss.
 */
package com.renvedor.hiband_f3.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

public class PopuSport extends PopupWindow implements View.OnKeyListener, PopupWindow.OnDismissListener, View.OnClickListener {
    Activity context;
    TextView txt_over, txt_cancel;
    public String filePath = "";
    Intent intent;

    public PopuSport(Activity context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_sport, null);
        txt_over = (TextView) contentView.findViewById(R.id.txt_over);
        txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        // The padding is in raw pixels, 20 on every side.
        contentView.setPadding(20, 20, 20, 20);
        txt_over.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background is fully transparent, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        this.setAnimationStyle(R.style.AnimBottom);
        // The popup and its content take focus so that key events reach onKey.
        this.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(this);
        this.setOnDismissListener(this);
    }

    public void onSelect(int position) {
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of the menu key closes the popup; other keys are not consumed.
        if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getAction() == KeyEvent.ACTION_UP)) {
            this.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming is applied after the popup is shown by lowering the whole activity window's
        // alpha.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // Restores full opacity whichever path dismissed the popup.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txt_over://完成
                // onSelect runs before dismiss, so an override sees the popup still showing.
                onSelect(1);
                this.dismiss();
                break;
            case R.id.txt_cancel://取消
                this.dismiss();
                break;
        }
    }
}
