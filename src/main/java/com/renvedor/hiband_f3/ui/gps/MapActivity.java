/*
 * Runs a sports tracking screen on an AMap map. The activity acts as the map's location source:
 * activate starts a one-second high-accuracy location client, and each successful fix is passed to
 * the map's location layer and appended to both latLngs and mTraceList. The share button requests
 * a map screenshot, which onMapScreenShot writes as a PNG under the external storage "map" folder.
 * The trace correction callbacks update TraceOverlay objects in mOverlayList keyed by line ID. The
 * map view's lifecycle methods are forwarded from the activity's own, and pausing the screen also
 * stops location.
 */
package com.renvedor.hiband_f3.ui.gps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.RealTimeAdapter;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.GpsDataInfo;
import com.renvedor.hiband_f3.manager.TitleManager;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.T;
import com.renvedor.hiband_f3.widget.PopuSport;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MapActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, AMap.OnMapScreenShotListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, TraceListener {

    @InjectView(R.id.map)
    MapView map;
    @InjectView(R.id.up_arrow)
    ImageView upArrow;
    @InjectView(R.id.data_layout)
    LinearLayout dataLayout;
    @InjectView(R.id.real_time_recycleview)
    RecyclerView realTimeRecycleview;
    @InjectView(R.id.pause_btn)
    CheckBox pauseBtn;
    @InjectView(R.id.finish_btn)
    ImageButton finishBtn;
    @InjectView(R.id.map_root_layout)
    RelativeLayout mapRootLayout;
    @InjectView(R.id.alert_type)
    TextView alertType;
    @InjectView(R.id.show_type_group)
    RadioGroup showTypeGroup;
    @InjectView(R.id.down_arrow)
    ImageView downArrow;
    /**
     * Four fixed items shown by the horizontal grid; built in testData before setupView hands it
     * to the adapter.
     */
    private List<GpsDataInfo> itemInfoList;
    /**
     * Cleared by the first successful fix, so the camera zoom in onLocationChanged runs only once
     * per activity instance.
     */
    private boolean isFirstLatLng = true;
    List<LatLng> latLngs;
    private LatLng oldLatLng;
    private AMap aMap;
    /**
     * Supplied by the map in activate and cleared in deactivate; onLocationChanged ignores fixes
     * while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private UiSettings uiSettings;
    /**
     * Path of the last PNG that compressed successfully; a failed save leaves the previous value.
     */
    private String imgPath;
    private LBSTraceClient lbsTraceClient;
    private Polyline polyline;

    /**
     * Passed unchanged as the coordinate type argument of queryProcessedTrace.
     */
    private int mCoordinateType = 1;
    /**
     * Line ID to overlay. A concurrent map lets cleanFinishTrace remove entries while iterating
     * without a ConcurrentModificationException.
     */
    private ConcurrentMap<Integer, TraceOverlay> mOverlayList = new ConcurrentHashMap<Integer, TraceOverlay>();
    private List<LatLng> mapList;
    private List<TraceLocation> mTraceList;
    /**
     * The single line ID used by traceGrasp, both as the overlay key and as the query ID that the
     * callbacks report back.
     */
    private int mSequenceLineID = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Injection must come first because the map field is null until the injector fills it, and
        // map.onCreate must run before initMap calls getMap.
        ButterKnife.inject(this);
        map.onCreate(savedInstanceState);//此方法必须抽，准徐管理地图生命周期
        // Must precede setupView, which passes itemInfoList to the adapter; it also creates
        // mTraceList, which onLocationChanged appends to.
        testData();
        setupView();
        initMap();
    }

    private void testData() {
        itemInfoList = new ArrayList<>();
        mTraceList = new ArrayList<>();
        // Each of the four items carries the same distance and heart rate text.
        for (int i = 0; i < 4; i++) {
            GpsDataInfo itemInfo = new GpsDataInfo();
            itemInfo.setTitle("距离");
            itemInfo.setContent("0.2km");
            itemInfo.setTitle1("心律");
            itemInfo.setContent1("188(BPM)");
            itemInfoList.add(itemInfo);
        }
    }

    private void setupView() {
        upArrow.setOnClickListener(this);
        downArrow.setOnClickListener(this);
        titleManager.setTitleTxt("运动");
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setRightLayout(0, R.mipmap.share, new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                getScreenShot();
            }
        });
        showTypeGroup.setOnCheckedChangeListener(this);
        // Two spans in horizontal orientation give two rows, so the four items fill two columns.
        realTimeRecycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        realTimeRecycleview.setAdapter(new RealTimeAdapter(this, itemInfoList));
        pauseBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toast text follows the new checked state: checked shows the pause text,
                // unchecked the start text.
                T.showCenter(ct, isChecked ? "暂停运动" : "开始运动");
            }
        });
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

    private void showPop() {
        PopuSport popuSport = new PopuSport(this) {
            @Override
            public void onSelect(int i) {
                // Only choice 1 is handled; it opens the history list and closes this screen. Any
                // other value leaves the screen as it is.
                if (i == 1) {
                    UiManager.switcher(MapActivity.this.ct, GpsHistoryListActivity.class);
                    MapActivity.this.finish();
                }
            }
        };
        popuSport.showAtLocation(mapRootLayout, Gravity.BOTTOM, 0, 0);
    }

    private void initMap() {
        // The null check makes the setup run once, even if initMap is called again.
        if (aMap == null) {
            aMap = map.getMap();
            // setUpMap later disables zoom controls on the same UiSettings object, so the final
            // state is off.
            aMap.getUiSettings().setZoomControlsEnabled(true);
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // Registers this activity as the location source, so the map calls activate and deactivate
        // on it.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        // Enabling the layer after the source is set is what lets the map trigger activate.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Created with the activity context here; traceGrasp replaces it with one on the
        // application context.
        lbsTraceClient = new LBSTraceClient(this);
        // Created here rather than in onCreate, so onLocationChanged depends on setUpMap having
        // run.
        latLngs = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
        // Stopping location here keeps fixes from arriving while the screen is not in front.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }


    /**
     * Draws one green geodesic segment between two points; each call adds a separate polyline to
     * the map.
     */
    private void setUpMap(LatLng oldData, LatLng newData) {
        aMap.addPolyline((new PolylineOptions())
                .add(oldData, newData).geodesic(true)
                .color(Color.GREEN));
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // An error code of 0 marks a successful fix. Any other code, for example a failed fix,
            // only logs "code: info" and records no point.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                LatLng newLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The same fix is stored twice: as a LatLng here and as a TraceLocation with
                // speed, bearing and time below, so the two lists grow in step.
                latLngs.add(newLatLng);
                if (isFirstLatLng) {
                    isFirstLatLng = false;
                    // Only zooms to level 18 without moving the centre; following the position is
                    // left to the location layer fed by mListener.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                }
                L.e("onLocationChanged", "定位成功");
                L.e("onLocationChanged", "" + amapLocation.getLatitude());
                L.e("onLocationChanged", "" + amapLocation.getLongitude());
                TraceLocation traceLocation = new TraceLocation();
                traceLocation.setLatitude(amapLocation.getLatitude());
                traceLocation.setLongitude(amapLocation.getLongitude());
                traceLocation.setSpeed(amapLocation.getSpeed());
                traceLocation.setBearing(amapLocation.getBearing());
                traceLocation.setTime(amapLocation.getTime());
                mTraceList.add(traceLocation);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                L.e("onLocationChanged", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but the client is built only when none exists,
        // so repeated activations do not start a second client.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // Fixes are requested every 1000 ms, so a running session adds about one point per
            // second to each list.
            mLocationOption.setInterval(1000);// 设置定位间隔,单位毫秒
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 开始定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes any late callback a no-op in onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the destroyed client lets the next activate build a new one instead of reusing
        // it.
        mlocationClient = null;
    }

    public void getScreenShot() {
        // Asynchronous: the map later calls onMapScreenShot on this activity with the captured
        // bitmap.
        aMap.getMapScreenShot(this);
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // The pattern gives a 14-digit name down to the second. Two shots in the same second get
        // the same name, and the stream rewrites that file.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        // A null bitmap is ignored silently, with no message shown.
        if (bitmap == null) {
        } else {
            String path = null;
            try {
                // 判断sd卡是否存在
                boolean sdCardExist = Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED);
                // Without mounted external storage the method shows the failure toast and returns
                // before touching any file.
                if (sdCardExist) {
                    path = Environment.getExternalStorageDirectory()
                            .getAbsolutePath()
                            + File.separator + "map";
                } else {
                    T.showShort(this,"截屏失败");
                    return;
                }
                File tempFile = new File(path);
                if (!tempFile.exists()) {
                    tempFile.mkdirs();
                }
                File tempFile2 = new File(tempFile,
                        sdf.format(new Date()) + ".png");
                if (!tempFile2.exists()) {
                    tempFile2.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(tempFile2);
                // PNG is lossless, so the quality value of 100 does not affect the output. The
                // result reports whether encoding succeeded and decides between storing imgPath
                // and showing the failure toast.
                boolean b = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                if (b) {
                    imgPath = tempFile2.getPath();
                    L.e("mapActivity", imgPath);
                } else {
                    T.showShort(this,"截屏失败");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

    }

    @Override
    public void onClick(View v) {
        // The up arrow shows the data panel and the down arrow hides it with GONE, which also
        // frees its layout space.
        switch (v.getId()) {
            case R.id.up_arrow:
                dataLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.down_arrow:
                dataLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio id maps to one chart label; an unmatched id leaves the current label
        // unchanged.
        switch (checkedId) {
            case R.id.haibo:
                alertType.setText("海拔图表");
                break;
            case R.id.peisu:
                alertType.setText("配速图表");
                break;
            case R.id.bupin:
                alertType.setText("步频图表");
                break;
        }
    }

    @Override
    public void onRequestFailed(int lineID, String errorInfo) {
        Log.d("map", "onRequestFailed");
        Toast.makeText(getApplicationContext(), errorInfo, Toast.LENGTH_SHORT)
                .show();
        // 游览轨迹失败回调，可以获得失败的轨迹线ID和失败信息
        if (mOverlayList.containsKey(lineID)) {
            TraceOverlay to = mOverlayList.get(lineID);
            to.setTraceStatus(3);// 失败
        }
    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
        Log.d("map", "onTraceProcessing");
        // 轨迹纠偏过程回调, 可将绘制结果分段显示
        if (segments == null) {
        } else {
            // Each non-null segment batch marks the line as in progress (status 1) and is appended
            // to its overlay, so the corrected route is drawn piece by piece.
            if(mOverlayList.containsKey(lineID)){
                TraceOverlay to = mOverlayList.get(lineID);
                to.setTraceStatus(1);// 纠偏进行中
                to.add(segments);
            }
        }
    }

    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance,
                           int watingtime) {
        Toast.makeText(getApplicationContext(),
                "onFinished",
                Toast.LENGTH_SHORT).show();
        // Status 2 marks the line finished, and the overlay stores the reported distance and
        // waiting time.
        if (mOverlayList.containsKey(lineID)) {
            TraceOverlay to = mOverlayList.get(lineID);
            to.setTraceStatus(2);// 已完成
            to.setDistance(distance);
            to.setWaitTime(watingtime);
        }
        Log.i("map", "onFinished");
    }

    /**
     * 抓路服务
     */
    private void traceGrasp() {
        if (mOverlayList.containsKey(mSequenceLineID)) {
            TraceOverlay mOverlay = mOverlayList.get(mSequenceLineID);
            mapList = traceLocationToMap(mTraceList);
            mOverlay.setProperCamera(mapList);
            lbsTraceClient = new LBSTraceClient(getApplicationContext());
            lbsTraceClient.queryProcessedTrace(mSequenceLineID, mTraceList, mCoordinateType, this);
            // The status toast reflects the overlay at the moment the query is submitted, not the
            // result, because results arrive later through the trace callbacks.
            mOverlay.zoopToSpan();
            int status = mOverlay.getTraceStatus();
            // A status outside 1 to 4 leaves the tip empty, so an empty toast is shown.
            String tipString = "";
            if (status == 1) {
                tipString = "该线路轨迹纠偏进行中...";
            } else if (status == 2) {
                tipString = "该线路轨迹已完成";
            } else if (status == 3) {
                tipString = "该线路轨迹失败";
            } else if (status == 4) {
                tipString = "该线路轨迹纠偏已经开始";
            }
            Toast.makeText(getApplicationContext(), tipString, Toast.LENGTH_SHORT).show();
        } else {
            TraceOverlay mTraceOverlay = new TraceOverlay(aMap);
            mOverlayList.put(mSequenceLineID, mTraceOverlay);
        }
    }

    /**
     * Keeps only latitude and longitude, in input order; an empty input gives an empty list.
     */
    public List<LatLng> traceLocationToMap(List<TraceLocation> traceLocationList) {
        List<LatLng> mapList = new ArrayList<LatLng>();
        for (TraceLocation traceLocation : traceLocationList) {
            LatLng latlng = new LatLng(traceLocation.getLatitude(),
                    traceLocation.getLongitude());
            mapList.add(latlng);
        }
        return mapList;
    }

    /**
     * 结束后清理内存
     */
    private void cleanFinishTrace() {
        Iterator<Map.Entry<Integer, TraceOverlay>> iter = mOverlayList
                .entrySet().iterator();
        TraceOverlay tm;
        while (iter.hasNext()) {
            Map.Entry<Integer, TraceOverlay> entry = iter.next();
            Integer key = entry.getKey();
            tm = entry.getValue();
            // 已完成或失败的轨迹
            if (tm.getTraceStatus() == 2
                    || tm.getTraceStatus() == 3) {
                tm.remove();
                mOverlayList.remove(key);
            }
        }
    }
}
