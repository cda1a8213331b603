/*
 * Copies views from the inflated layout into the fields of RunActivity, so the activity can use
 * its radio buttons, groups, images and layouts without looking each one up. inject must run after
 * the layout is set and before any of those fields is read; RunActivity calls it through
 * ButterKnife.inject right after setContentView. reset undoes the binding by clearing the same
 * fourteen fields.
 */
package com.renvedor.hiband_f3.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;

public class RunActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so an id missing from the layout fails at once,
   * with the quoted field name in the message, instead of leaving the field null. A view of
   * another widget type fails at the cast that follows.
   */
  public static void inject(ButterKnife.Finder finder, final RunActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dis_btn, "field 'disBtn'");
    target.disBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.time_btn, "field 'timeBtn'");
    target.timeBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.kal_btn, "field 'kalBtn'");
    target.kalBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.step_rd_btn, "field 'stepRdBtn'");
    target.stepRdBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.run_rd_btn, "field 'runRdBtn'");
    target.runRdBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ride_rd_btn, "field 'rideRdBtn'");
    target.rideRdBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.floor_rd_btn, "field 'floorRdBtn'");
    target.floorRdBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.sport_mode_group, "field 'sportModeGroup'");
    target.sportModeGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.back, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.target_group, "field 'targetGroup'");
    target.targetGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.sport_history_img, "field 'sportHistoryImg'");
    target.sportHistoryImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.start_sport_img, "field 'startSportImg'");
    target.startSportImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sport_layout, "field 'sportLayout'");
    target.sportLayout = (LinearLayout) view;
  }

  /**
   * Clears each field that inject set, so the activity stops holding references to its views.
   */
  public static void reset(RunActivity target) {
    target.disBtn = null;
    target.timeBtn = null;
    target.kalBtn = null;
    target.stepRdBtn = null;
    target.runRdBtn = null;
    target.rideRdBtn = null;
    target.floorRdBtn = null;
    target.root = null;
    target.sportModeGroup = null;
    target.backImg = null;
    target.targetGroup = null;
    target.sportHistoryImg = null;
    target.startSportImg = null;
    target.sportLayout = null;
  }
}
