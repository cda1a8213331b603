/*
 * Binds the four views SearchMyBandActivity uses into its fields by id: the radar, the band list
 * and the two buttons. reset clears them again.
 */
package com.renvedor.hiband_f3.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;

public class SearchMyBandActivity$$ViewInjector {
  /**
   * findRequiredView fails at once when an id is missing from source, and the quoted field name
   * appears only in that error.
   */
  public static void inject(ButterKnife.Finder finder, final com.renvedor.hiband_f3.ui.menu.SearchMyBandActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radar_view, "field 'radarView'");
    target.radarView = (com.renvedor.hiband_f3.widget.RadarView) view;
    view = finder.findRequiredView(source, R.id.band_recycleview, "field 'bandRecycleview'");
    target.bandRecycleview = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.pre_step_btn, "field 'preStepBtn'");
    target.preStepBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.again_fresh_btn, "field 'againFreshBtn'");
    target.againFreshBtn = (android.widget.Button) view;
  }

  /**
   * Clears the same four fields that inject sets.
   */
  public static void reset(com.renvedor.hiband_f3.ui.menu.SearchMyBandActivity target) {
    target.radarView = null;
    target.bandRecycleview = null;
    target.preStepBtn = null;
    target.againFreshBtn = null;
  }
}
