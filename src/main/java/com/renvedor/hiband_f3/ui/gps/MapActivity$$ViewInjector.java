/*
 * Binds the map screen's views to the activity. inject looks up each of the ten layout ids in the
 * source through the finder, casts the view to its declared widget type and stores it in the
 * matching field. reset nulls the same ten fields.
 */
package com.renvedor.hiband_f3.ui.gps;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.renvedor.hiband_f3.R;

public class MapActivity$$ViewInjector {
  /**
   * findRequiredView fails with a message built from the quoted field description when an id is
   * missing, so a layout without one of these ids stops injection there. A view of a different
   * widget type fails at its cast instead.
   */
  public static void inject(ButterKnife.Finder finder, MapActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = (MapView) view;
    view = finder.findRequiredView(source, R.id.down_arrow, "field 'downArrow'");
    target.downArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
    target.dataLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.map_root_layout, "field 'mapRootLayout'");
    target.mapRootLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.up_arrow, "field 'upArrow'");
    target.upArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.real_time_recycleview, "field 'realTimeRecycleview'");
    target.realTimeRecycleview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.pause_btn, "field 'pauseBtn'");
    target.pauseBtn = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.finish_btn, "field 'finishBtn'");
    target.finishBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.alert_type, "field 'alertType'");
    target.alertType = (TextView) view;
    view = finder.findRequiredView(source, R.id.show_type_group, "field 'showTypeGroup'");
    target.showTypeGroup = (RadioGroup) view;
  }

  /**
   * Must clear every field that inject assigns, so a new field needs a line in both methods.
   */
  public static void reset(MapActivity target) {
    target.map = null;
    target.downArrow = null;
    target.dataLayout = null;
    target.mapRootLayout = null;
    target.upArrow = null;
    target.realTimeRecycleview = null;
    target.pauseBtn = null;
    target.finishBtn = null;
    target.alertType = null;
    target.showTypeGroup = null;
  }
}
