/*
 * Binds six views of the main screen's layout to fields of the activity by resource id, and clears
 * them again. The static inject fills the fields from a layout source, and reset sets the same six
 * fields to null when the activity is torn down.
 */
package com.renvedor.hiband_f3.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;

public class MainActivity$$ViewInjector {
  /**
   * Each id goes through findRequiredView with a field description, so a missing view can be
   * reported by field name. Each result is then cast to the field's declared type, so a layout
   * view of another class fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.renvedor.hiband_f3.ui.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tabHome'");
    target.tabHome = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tab_my, "field 'tabMy'");
    target.tabMy = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tab_sport, "field 'tabSport'");
    target.tabSport = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.lv_left_menu, "field 'lvLeftMenu'");
    target.lvLeftMenu = (ListView) view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
  }

  /**
   * Drops the same six references that inject set, so the fields no longer point at views of a
   * destroyed layout.
   */
  public static void reset(com.renvedor.hiband_f3.ui.MainActivity target) {
    target.tabHome = null;
    target.tabMy = null;
    target.tabSport = null;
    target.lvLeftMenu = null;
    target.drawerLayout = null;
    target.frameLayout = null;
  }
}
