/*
 * Shows the help screen: a title bar with a back icon and three GifView animations, each loaded
 * from its own drawable resource, beside the text that comes from the layout.
 */
package com.renvedor.hiband_f3.ui.menu;

import android.os.Bundle;

import com.ant.liao.GifView;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;

/**
 * Help: an animation for each thing the band does, with its text.
 */
public class ManagegifActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_gif);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.help));
        ((GifView) findViewById(R.id.help_gif1)).setGifImage(R.drawable.help_wear);
        ((GifView) findViewById(R.id.help_gif2)).setGifImage(R.drawable.help_sync);
        ((GifView) findViewById(R.id.help_gif3)).setGifImage(R.drawable.help_camera);
    }
}
