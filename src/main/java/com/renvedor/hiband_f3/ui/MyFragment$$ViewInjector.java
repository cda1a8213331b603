/*
 * Assigns MyFragment's seventeen view fields from a source view and clears them again. inject
 * looks up each view by its layout id through the ButterKnife Finder and casts it to the field's
 * type, so the layout must hold every listed id with a matching widget class. reset sets the same
 * fields back to null. MyFragment's onCreateView reaches inject through ButterKnife.inject with
 * its inflated layout.
 */
package com.renvedor.hiband_f3.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.widget.CircleImageView;

/**
 * Code automatically generated for injecting Views for {@link com.renvedor.hiband_f3.ui.MyFragment}.
 * <p>
 * DO NOT MODIFY!
 */
public class MyFragment$$ViewInjector {
  /**
   * Each lookup is required: findRequiredView fails when the id is missing under source, and the
   * quoted text names the field in that failure message. A view that exists but has the wrong
   * class fails at the cast instead. The local view is reused for every lookup and fields are set
   * in order, so a failure leaves the earlier fields already assigned.
   */
  public static void inject(ButterKnife.Finder finder, final com.renvedor.hiband_f3.ui.MyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circleView_img, "field 'circleViewImg'");
    target.circleViewImg = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.user_name_txt, "field 'userNameTxt'");
    target.userNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.modify_name_img, "field 'modifyNameImg'");
    target.modifyNameImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gender_img, "field 'genderImg'");
    target.genderImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gender_txt, "field 'genderTxt'");
    target.genderTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.gender_layout, "field 'genderLayout'");
    target.genderLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.height_layout, "field 'heightLayout'");
    target.heightLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.weight_txt, "field 'weightTxt'");
    target.weightTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.weight_layout, "field 'weightLayout'");
    target.weightLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.birthday_txt, "field 'birthdayTxt'");
    target.birthdayTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout'");
    target.birthdayLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.height_1_txt, "field 'height1Txt'");
    target.height1Txt = (TextView) view;
    view = finder.findRequiredView(source, R.id.height_1_unit_txt, "field 'height1UnitTxt'");
    target.height1UnitTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.height_2_txt, "field 'height2Txt'");
    target.height2Txt = (TextView) view;
    view = finder.findRequiredView(source, R.id.height_2_unit_txt, "field 'height2UnitTxt'");
    target.height2UnitTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.weight_unit_txt, "field 'weightUnitTxt'");
    target.weightUnitTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_step_btn, "field 'nextStepBtn'");
    target.nextStepBtn = (Button) view;
  }

  /**
   * Nulls every field that inject sets, so the fragment drops its references to the layout; any
   * code that touches these fields after this and before the next inject gets null.
   */
  public static void reset(com.renvedor.hiband_f3.ui.MyFragment target) {
    target.circleViewImg = null;
    target.userNameTxt = null;
    target.modifyNameImg = null;
    target.genderImg = null;
    target.genderTxt = null;
    target.genderLayout = null;
    target.heightLayout = null;
    target.weightTxt = null;
    target.weightLayout = null;
    target.birthdayTxt = null;
    target.birthdayLayout = null;
    target.height1Txt = null;
    target.height1UnitTxt = null;
    target.height2Txt = null;
    target.height2UnitTxt = null;
    target.weightUnitTxt = null;
    target.nextStepBtn = null;
  }
}
