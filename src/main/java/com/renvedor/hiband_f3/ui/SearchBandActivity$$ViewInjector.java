/*
 * Binds the five views of SearchBandActivity's layout to the activity's fields, and clears them
 * again. inject must run after the layout is set, because it looks each view up by id in source.
 * reset drops the same references.
 */
package com.renvedor.hiband_f3.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.widget.RadarView;

public class SearchBandActivity$$ViewInjector {
    /**
     * Each lookup goes through ButterKnife's findRequiredView, which fails if the id is absent
     * from source. The quoted description names the field in that error, and each cast matches the
     * field's declared type.
     */
    public static void inject(ButterKnife.Finder finder, final com.renvedor.hiband_f3.ui.SearchBandActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pre_step_btn, "field 'preStepBtn'");
        target.preStepBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.again_fresh_btn, "field 'againFreshBtn'");
        target.againFreshBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.search_txt, "field 'searchTxt'");
        target.searchTxt = (TextView) view;
        view = finder.findRequiredView(source, R.id.radar_view, "field 'radarView'");
        target.radarView = (RadarView) view;
        view = finder.findRequiredView(source, R.id.band_recycleview, "field 'bandRecycleview'");
        target.bandRecycleview = (ListView) view;
    }

    /**
     * Nulls exactly the five fields that inject set, so the activity keeps no view references
     * after a reset.
     */
    public static void reset(com.renvedor.hiband_f3.ui.SearchBandActivity target) {
        target.preStepBtn = null;
        target.againFreshBtn = null;
        target.searchTxt = null;
        target.radarView = null;
        target.bandRecycleview = null;
    }
}
