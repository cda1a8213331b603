/*
 * Shows the record DBManager.getLast returns: its figures in four text views, and its route,
 * stored as JSON, drawn as one line on an AMap MapView. The activity forwards its lifecycle to the
 * map.
 */
package com.renvedor.hiband_f3.ui.gps;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.MyLatLng;
import com.renvedor.hiband_f3.bean.RunData;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.utils.MyNumberFormat;
import com.renvedor.hiband_f3.utils.TimeUtil;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest GPS record: its track on the map, its distance, time, pace and calories.
 */
public class GpsHistoryDetailsActivity extends BaseActivity {
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_history_details);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.gps_history));
        mapView = (MapView) findViewById(R.id.map);
        // The MapView needs onCreate with the saved state before its map is used, and the later
        // lifecycle calls as well.
        mapView.onCreate(savedInstanceState);
        RunData run = DBManager.getLast("");
        // With no record nothing is filled in or drawn; mapView is already set, so onResume,
        // onPause and onDestroy still work.
        if (run == null) {
            return;
        }
        ((TextView) findViewById(R.id.txtDistance)).setText(MyNumberFormat.toDistance(run.getRunDistance() / 1000));
        ((TextView) findViewById(R.id.txtTime)).setText(TimeUtil.timesToString(run.getRunTimespend()));
        ((TextView) findViewById(R.id.txtSpeed)).setText(run.getRunSpeed());
        ((TextView) findViewById(R.id.txtCalorie)).setText(run.getRunCal());
        // A null or malformed JSON string throws inside this block; the exception is printed and
        // the figures stay shown without a route.
        try {
            List<MyLatLng> points = new ObjectMapper().readValue(run.getRunLatLngsJson(), new TypeReference<List<MyLatLng>>() {
            });
            List<LatLng> track = new ArrayList<LatLng>();
            for (MyLatLng point : points) {
                track.add(point.getLatLng());
            }
            // Points are joined in list order into one line, 20 pixels wide.
            mapView.getMap().addPolyline(new PolylineOptions().addAll(track).width(20));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each lifecycle override passes the state on to the map after the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
