/*
 * Binds the ten UV-screen view fields of UVFragment to views looked up by id, and clears them
 * again. UVFragment calls inject through ButterKnife.inject after inflating its layout and calls
 * reset in onDestroyView. One of the fields is the measure CheckBox, whose checked state decides
 * which command UVFragment sends to the band.
 */
package com.renvedor.hiband_f3.ui.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.widget.CircleProgressView;

public class UVFragment$$ViewInjector {
  /**
   * Each field is fetched as a required view from source and cast to its declared type: the
   * circle, the scroll view, the level text, five advice labels, the time text and the measure
   * CheckBox. The quoted text names the field in the finder's error message.
   */
  public static void inject(ButterKnife.Finder finder, final UVFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circleView, "field 'circleView'");
    target.circleView = (CircleProgressView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.uv_level, "field 'uvLevel'");
    target.uvLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.sunscreen_box, "field 'sunscreenBox'");
    target.sunscreenBox = (TextView) view;
    view = finder.findRequiredView(source, R.id.sunglasses_box, "field 'sunglassesBox'");
    target.sunglassesBox = (TextView) view;
    view = finder.findRequiredView(source, R.id.hat_box, "field 'hatBox'");
    target.hatBox = (TextView) view;
    view = finder.findRequiredView(source, R.id.sun_umbrella_box, "field 'sunUmbrellaBox'");
    target.sunUmbrellaBox = (TextView) view;
    view = finder.findRequiredView(source, R.id.sun_clothing_box, "field 'sunClothingBox'");
    target.sunClothingBox = (TextView) view;
    view = finder.findRequiredView(source, R.id.uv_time_txt, "field 'uvTimeTxt'");
    target.uvTimeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.uv_mearsure_btn, "field 'mearsureBtn'");
    target.mearsureBtn = (CheckBox) view;
  }

  /**
   * Nulls all ten fields that inject set, so no views are held after the layout is torn down.
   */
  public static void reset(UVFragment target) {
    target.circleView = null;
    target.scrollView = null;
    target.uvLevel = null;
    target.sunscreenBox = null;
    target.sunglassesBox = null;
    target.hatBox = null;
    target.sunUmbrellaBox = null;
    target.sunClothingBox = null;
    target.uvTimeTxt = null;
    target.mearsureBtn = null;
  }
}
