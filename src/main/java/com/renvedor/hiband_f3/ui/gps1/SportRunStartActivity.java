/*
 * Entry screen for running: it shows whether the GPS provider is on, pulses the start button's
 * background while the screen is visible, and opens either the run history or a new run. The GPS
 * text is set once in onCreate from LocationManager.isProviderEnabled, and nothing else here
 * updates it, so switching GPS on or off while the screen is open does not change it. The
 * animation starts in each onResume and is cleared in onPause.
 */
package com.renvedor.hiband_f3.ui.gps1;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;

/**
 * 运动中心界面
 */
public class SportRunStartActivity extends BaseActivity implements View.OnClickListener {

    private TextView sport_run_history, sport_run_start;
    View btn_runing_bg;
    Animation animation;
    private TextView txt_gps;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
        }

        @Override
        public void onStatusChanged(final String provider, final int status, final Bundle extras) {
        }

        @Override
        public void onProviderEnabled(final String provider) {
        }

        @Override
        public void onProviderDisabled(final String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_run_start);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.ac_sport_run_title));
        sport_run_history = (TextView) findViewById(R.id.sport_run_history);
        sport_run_start = (TextView) findViewById(R.id.btn_runing);
        sport_run_history.setOnClickListener(this);
        sport_run_start.setOnClickListener(this);
        btn_runing_bg = findViewById(R.id.btn_runing_bg);

        // The animation is loaded once and reused: onResume starts it on btn_runing_bg and onPause
        // clears it.
        animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.runing_btngo);

        txt_gps = (TextView) findViewById(R.id.gps);
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only GPS_PROVIDER decides the status shown; other location providers are not checked.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_gps_connect_strong);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txt_gps.setText(R.string.ac_sport_GPS_avaliable);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_gps_connect_weak);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txt_gps.setText(R.string.ac_sport_GPS_unavaliable);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the animation while paused stops it from running behind other screens, and
        // onResume starts it again from the beginning.
        btn_runing_bg.clearAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        btn_runing_bg.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // History opens SportRunHistoryActivity and the start button opens SportRunActivity; this
        // screen is not finished, so Back returns to it.
        switch (v.getId()) {
            case R.id.sport_run_history:
                startActivity(new Intent(SportRunStartActivity.this, SportRunHistoryActivity.class));
                break;
            case R.id.btn_runing:
                startActivity(new Intent(SportRunStartActivity.this, SportRunActivity.class));
                break;
            default:
                break;
        }
    }

}
