/*
 * Binds the sports screen's views onto a SportsFragment and clears them again. inject looks up
 * each layout id in the given source through ButterKnife's finder and casts the result to the
 * field's widget type; the quoted text names the field for the finder's error report when an id
 * cannot be found. reset nulls the same nine fields, so the fragment stops holding views once its
 * hierarchy is gone. Each field bound in inject has a matching line in reset, and a new bound
 * field needs a line in both.
 */
package com.renvedor.hiband_f3.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.widget.CircleProgressView;

public class SportsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvedor.hiband_f3.ui.home.fragment.SportsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_step, "field 'total_steps'");
    target.total_steps = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_colories, "field 'total_calories'");
    target.total_calories = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_distance, "field 'total_distance'");
    target.total_distance = (TextView) view;
    view = finder.findRequiredView(source, R.id.dis_unit, "field 'dis_unit'");
    target.dis_unit = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_time, "field 'total_time'");
    target.total_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.sport_type_recycle, "field 'sportTypeRecycle'");
    target.sportTypeRecycle = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.modify_img, "field 'modifyImg'");
    target.modifyImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.circleView, "field 'circleView'");
    target.circleView = (CircleProgressView) view;
    view = finder.findRequiredView(source, R.id.tv_goal, "field 'tv_goals'");
    target.tv_goals = (TextView) view;
  }

  public static void reset(com.renvedor.hiband_f3.ui.home.fragment.SportsFragment target) {
    target.total_steps = null;
    target.total_calories = null;
    target.total_distance = null;
    target.dis_unit = null;
    target.total_time = null;
    target.sportTypeRecycle = null;
    target.modifyImg = null;
    target.circleView = null;
    target.tv_goals = null;
  }
}
