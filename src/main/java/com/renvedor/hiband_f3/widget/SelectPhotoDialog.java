/*
 * Shows a full-width popup sliding in from the bottom with camera, gallery and cancel buttons,
 * inflated from a layout. At first only cancel acts, by dismissing the popup.
 * setBtnOnClickListener then routes all three buttons to one caller-supplied listener, which must
 * tell them apart itself.
 */
package com.renvedor.hiband_f3.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renvedor.hiband_f3.R;

/**
 * The photo source, from the bottom of the screen: the camera, the gallery, or cancel. Every
 * button reaches the listener given, cancel included.
 */
public class SelectPhotoDialog extends PopupWindow {
    private final View menuView;

    public SelectPhotoDialog(Activity context) {
        super(context);
        menuView = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo, null);
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes touch and key input, such as back, while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        menuView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setBtnOnClickListener(View.OnClickListener listener) {
        menuView.findViewById(R.id.camera_btn).setOnClickListener(listener);
        menuView.findViewById(R.id.photo_btn).setOnClickListener(listener);
        // This replaces the dismiss handler set in the constructor, so cancel closes the popup
        // only if the given listener dismisses it.
        menuView.findViewById(R.id.cancel_btn).setOnClickListener(listener);
    }
}
