package com.renvedor.hiband_f3.base;

import android.app.Activity;
import android.content.Context;

import com.jph.takephoto.app.TakePhotoFragment;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.ble.BleHelper;

/**
 * Base for the app's fragments: holds its activity and the band link.
 */
public class BaseFragment extends TakePhotoFragment {
    protected BleHelper bleHelper;
    protected Activity ac;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ac = getActivity();
        // Both are taken in onAttach, so they are null before the fragment is attached.
        bleHelper = App.getInstance().getBleHelper();
    }
}
