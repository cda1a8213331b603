/*
 * Binds the eight sleep-screen view fields of SleepFragment to views looked up by id, and clears
 * the same eight fields again. SleepFragment calls inject through ButterKnife.inject right after
 * inflating its layout, and calls reset through ButterKnife.reset in onDestroyView. Between those
 * two calls the fields are non-null.
 */
package com.renvedor.hiband_f3.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.widget.CircleProgressView;
import com.renvedor.hiband_f3.widget.SleepTypeView;

public class SleepFragment$$ViewInjector {
  /**
   * Each field is fetched as a required view from source and cast to the field's declared type.
   * The quoted text names the field for the finder's error message, so an id missing from the
   * layout fails here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final SleepFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circleView, "field 'circleView'");
    target.circleView = (CircleProgressView) view;
    view = finder.findRequiredView(source, R.id.deep_sleep_view, "field 'deepSleepView'");
    target.deepSleepView = (SleepTypeView) view;
    view = finder.findRequiredView(source, R.id.light_sleep_view, "field 'lightSleepView'");
    target.lightSleepView = (SleepTypeView) view;
    view = finder.findRequiredView(source, R.id.sleep_view, "field 'sleepView'");
    target.sleepView = (SleepTypeView) view;
    view = finder.findRequiredView(source, R.id.total_hour, "field 'total_hour'");
    target.total_hour = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_minutes, "field 'total_minute'");
    target.total_minute = (TextView) view;
    view = finder.findRequiredView(source, R.id.hour_txt, "field 'hour_txt'");
    target.hour_txt = (TextView) view;
    view = finder.findRequiredView(source, R.id.min_txt, "field 'min_txt'");
    target.min_txt = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the fragment holds no views once its view hierarchy is
   * gone.
   */
  public static void reset(SleepFragment target) {
    target.circleView = null;
    target.deepSleepView = null;
    target.lightSleepView = null;
    target.sleepView = null;
    target.total_hour = null;
    target.total_minute = null;
    target.hour_txt = null;
    target.min_txt = null;
  }
}
