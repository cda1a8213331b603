/*
 * Binds HomeFragment's six injected views from a source view: inject looks up each id as a
 * required view, casts it to a ViewPager, RadioGroup or RadioButton and stores it in the matching
 * field, and reset sets all six fields back to null. The description string passed with each
 * lookup names the field, so ButterKnife can name it when a required view is missing.
 */
package com.renvedor.hiband_f3.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;

public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager'");
    target.homeViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.type_radiogroup, "field 'typeRadiogroup'");
    target.typeRadiogroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.tab1_tab_sport, "field 'sprortBtn'");
    target.sprortBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tab1_tab_sleep, "field 'sleepBtn'");
    target.sleepBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tab1_tab_heart, "field 'heartBtn'");
    target.heartBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tab1_tab_ua, "field 'uvBtn'");
    target.uvBtn = (RadioButton) view;
  }

  /**
   * HomeFragment.onDestroyView reaches this through ButterKnife.reset, after which the fields stay
   * null until the next inject.
   */
  public static void reset(HomeFragment target) {
    target.homeViewpager = null;
    target.typeRadiogroup = null;
    target.sprortBtn = null;
    target.sleepBtn = null;
    target.heartBtn = null;
    target.uvBtn = null;
  }
}
