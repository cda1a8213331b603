/*
 * Binds the firm update screen's status text: inject looks up the required view with id
 * upgrade_status_txt in the source and stores it in upgradeStatusTxt, and reset clears that field
 * to null.
 */
package com.renvedor.hiband_f3.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;

public class FirmUpdateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FirmUpdateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upgrade_status_txt, "field 'upgradeStatusTxt'");
    target.upgradeStatusTxt = (TextView) view;
  }

  public static void reset(FirmUpdateActivity target) {
    target.upgradeStatusTxt = null;
  }
}
