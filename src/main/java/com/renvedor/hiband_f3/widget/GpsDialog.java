/*
 * Shows a dialog that back and outside touches cannot dismiss, with two buttons. Each button calls
 * its matching listener if one is set, and a null listener leaves the button only closing the
 * dialog.
 */
package com.renvedor.hiband_f3.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.renvedor.hiband_f3.R;

/**
 * Asks to turn location on. The listeners may be set after the dialog shows; a button calls the
 * one set at the time it is pressed.
 */
public class GpsDialog {
    private ConfirmListener okListener;
    private CancelListener cancelListener;

    public interface ConfirmListener {
        void doOk();
    }

    public interface CancelListener {
        void doCancel();
    }

    /**
     * Each call builds and shows a new dialog, and all dialogs from one GpsDialog share the same
     * two listener fields.
     */
    public void showGpsDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.gps_off)
                .setCancelable(false)
                .setPositiveButton(R.string.open_gps, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field is read when the button is pressed, so a listener set after
                        // showing still takes effect.
                        if (okListener != null) {
                            okListener.doOk();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelListener != null) {
                            cancelListener.doCancel();
                        }
                    }
                })
                .show();
    }

    public void setOkListener(ConfirmListener listener) {
        okListener = listener;
    }

    public void setCancellistener(CancelListener listener) {
        cancelListener = listener;
    }
}
