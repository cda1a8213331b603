/*
 * Shows an update prompt as a Dialog that back key, outside touch and cancel cannot close, so it
 * only goes away when code dismisses it, usually from the listener passed to setClickListener. The
 * confirm and cancel views both forward their clicks to that one listener, which can tell them
 * apart by the clicked view. Each time the checkbox changes, its new state is written to the
 * "show_update" preference. The version setters fill in the info texts and hide the info block
 * when the name or size is empty.
 */
package com.renvedor.hiband_f3.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.StringUtils;

public class RsUpdateDialog extends Dialog {
    private Context mContext;
    private View.OnClickListener mClickListener = null;
    private TextView mTViewConfirm;
    private TextView mTViewCancel;
    private CheckBox checkBoxCurrent;
    private TextView mTvVersionName;
    private TextView mTvVersionSize;
    private TextView mTvVersionBrief;
    private LinearLayout mVerInfoLinearLayout;
    /**
     * init runs inside the constructor, so the setters below can be used right after construction.
     */
    public RsUpdateDialog(Context context) {
        super(context, R.style.redstone_Dialog_NoTitle);
        mContext = context;
        init();
    }
    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Changing the box here also fires the change listener set in init, so the preference is
     * written too; setting the state it already has fires nothing.
     */
    public void setCheckBox(boolean flag) {
        checkBoxCurrent.setChecked(flag);
    }

    private void init() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.redstone_dialog_update);
        checkBoxCurrent = (CheckBox) findViewById(R.id.update_show);
        mTViewConfirm = (TextView) findViewById(R.id.redstone_tv_dialog_confirm);
        mTViewCancel = (TextView) findViewById(R.id.redstone_tv_dialog_cancel);
        mTvVersionName = (TextView) findViewById(R.id.redstone_tv_version_name);
        mTvVersionSize = (TextView) findViewById(R.id.redstone_tv_version_size);
        mTvVersionBrief = (TextView) findViewById(R.id.redstone_tv_version_brief);
        mVerInfoLinearLayout = (LinearLayout) findViewById(R.id.info_layout);

        checkBoxCurrent
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            SharedUtil.setParam(mContext, "show_update", true);
                        } else {
                            SharedUtil.setParam(mContext, "show_update", false);
                        }
                    }
                });

        mTViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mClickListener != null) {
                    mClickListener.onClick(arg0);
                }
            }
        });

        DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                // Returning true consumes every back key event, so back never reaches the dialog's
                // default handling; other keys return false and keep their normal behaviour.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        setOnKeyListener(keylistener);

        // Together with the outside-touch setting and the key listener, this means only dismiss
        // closes the dialog.
        this.setCancelable(false);

        mTViewCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel goes to the same listener as confirm, which receives this view and must
                // check which one was clicked.
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
            }
        });
    }

    public void setVersionName(String verName) {
        if (StringUtils.isEmpty(verName)) {
            // Nothing here makes the block visible again, so a later non-empty name leaves it
            // hidden; the text is still set either way.
            mVerInfoLinearLayout.setVisibility(LinearLayout.GONE);
        }
        mTvVersionName.setText(verName);
    }

    public void setVersionSize(String verSize) {
        if (StringUtils.isEmpty(verSize)) {
            mVerInfoLinearLayout.setVisibility(LinearLayout.GONE);
        }
        mTvVersionSize.setText(verSize);
    }

    public void setVersionBrief(String verBrief) {
        // An empty brief leaves whatever text the layout already shows.
        if (!StringUtils.isEmpty(verBrief)) {
            mTvVersionBrief.setText(verBrief);
        }
    }

}
