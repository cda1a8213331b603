/*
 * Binds the eight views HeartRateFragment uses from an inflated layout into its package-visible
 * fields, and clears them again. inject looks up each id with findRequiredView, passing a
 * description of the field for the case where the view is absent, and then casts the result to the
 * field's type. reset nulls the same eight fields.
 */
package com.renvedor.hiband_f3.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.widget.CircleProgressView;
import com.renvedor.hiband_f3.widget.HeartRateChartView;

public class HeartRateFragment$$ViewInjector {
  /**
   * source is the root view the fragment passes in. Each cast assumes the layout's view with that
   * id has the declared widget type; otherwise a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final HeartRateFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_startMeasure, "field 'img_startMeasure'");
    target.img_startMeasure = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_stopMeasure, "field 'img_stopMeasure'");
    target.img_stopMeasure = (ImageView) view;
    view = finder.findRequiredView(source, R.id.heart_rate_txt, "field 'heartRateTxt'");
    target.heartRateTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.start_measure_box, "field 'startMeasureBox'");
    target.startMeasureBox = (TextView) view;
    view = finder.findRequiredView(source, R.id.circleView, "field 'circleView'");
    target.circleView = (CircleProgressView) view;
    view = finder.findRequiredView(source, R.id.heart_rate_chartview, "field 'heartRateChartview'");
    target.heartRateChartview = (HeartRateChartView) view;
    view = finder.findRequiredView(source, R.id.start_time_txt, "field 'startTimeTxt'");
    target.startTimeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.cur_time_txt, "field 'curTimeTxt'");
    target.curTimeTxt = (TextView) view;
  }

  /**
   * Must null every field that inject sets, so the fragment keeps no views after its view is
   * destroyed.
   */
  public static void reset(HeartRateFragment target) {
    target.img_startMeasure = null;
    target.img_stopMeasure = null;
    target.heartRateTxt = null;
    target.startMeasureBox = null;
    target.circleView = null;
    target.heartRateChartview = null;
    target.startTimeTxt = null;
    target.curTimeTxt = null;
  }
}
