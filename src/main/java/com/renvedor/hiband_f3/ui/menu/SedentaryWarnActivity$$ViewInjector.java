/*
 * Binds the twelve views of SedentaryWarnActivity by id: the on/off checkbox, the interval, start,
 * end and save buttons, and one checkbox per weekday. reset clears them again.
 */
package com.renvedor.hiband_f3.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;

public class SedentaryWarnActivity$$ViewInjector {
  /**
   * Each findRequiredView fails at once if the id is absent from source, naming the field in its
   * error. Each view is then cast to the field's widget type, so a layout view of another type
   * fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.renvedor.hiband_f3.ui.menu.SedentaryWarnActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.power_switch, "field 'powerSwitch'");
    target.powerSwitch = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.sed_time_interval_btn, "field 'timeIntervalBtn'");
    target.timeIntervalBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.start_time_btn, "field 'startTimeBtn'");
    target.startTimeBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.end_time_btn, "field 'endTimeBtn'");
    target.endTimeBtn = (android.widget.Button) view;
    // The seven weekday boxes run Monday to Sunday, the same order in which the activity reads and
    // writes them.
    view = finder.findRequiredView(source, R.id.mon_box, "field 'monBox'");
    target.monBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.tue_box, "field 'tueBox'");
    target.tueBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.wed_box, "field 'wedBox'");
    target.wedBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.thu_box, "field 'thuBox'");
    target.thuBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.fri_box, "field 'friBox'");
    target.friBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.sat_box, "field 'satBox'");
    target.satBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.sun_box, "field 'sunBox'");
    target.sunBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = (android.widget.Button) view;
  }

  /**
   * Sets all twelve fields back to null, so the activity keeps no view references afterwards.
   */
  public static void reset(com.renvedor.hiband_f3.ui.menu.SedentaryWarnActivity target) {
    target.powerSwitch = null;
    target.timeIntervalBtn = null;
    target.startTimeBtn = null;
    target.endTimeBtn = null;
    target.monBox = null;
    target.tueBox = null;
    target.wedBox = null;
    target.thuBox = null;
    target.friBox = null;
    target.satBox = null;
    target.sunBox = null;
    target.saveBtn = null;
  }
}
