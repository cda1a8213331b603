/*
 * Binds the four views that TargetActivity marks with @InjectView through ButterKnife's finder,
 * and clears them again. inject needs the activity's layout to be set already, because every
 * lookup is required.
 */
package com.renvedor.hiband_f3.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvedor.hiband_f3.R;

public class TargetActivity$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final TargetActivity target, final Object source)
    {
        final View view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
        target.confirmBtn = (Button) view;
        target.stepImg = (ImageView) finder.findRequiredView(source, R.id.step_img, "field 'stepImg'");
        target.seekInfo = (TextView) finder.findRequiredView(source, R.id.seek_info, "field 'seekInfo'");
        target.seekbar = (SeekBar) finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    }

    /**
     * Nulls every bound field, so the activity no longer holds its views.
     */
    public static void reset(final TargetActivity target)
    {
        target.confirmBtn = null;
        target.stepImg = null;
        target.seekInfo = null;
        target.seekbar = null;
    }
}
