package com.renvedor.hiband_f3.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.utils.SharedUtil;

/**
 * The first screen: with no band bound yet it goes to the band search, otherwise to the main
 * screen.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty string, also the default when nothing is saved, means no band is bound.
        String address = (String) SharedUtil.getParam(this, "reserve_address", "");
        UiManager.switcher(this, TextUtils.isEmpty(address) ? SearchBandActivity.class : MainActivity.class);
        // Finished so that going back from the next screen leaves the app instead of returning
        // here.
        finish();
    }
}
