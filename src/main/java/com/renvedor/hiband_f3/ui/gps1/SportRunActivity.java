/*
 * Records a GPS run on an AMap map: after a three-second countdown it filters incoming location
 * fixes, adds the accepted ones to a track, sums the distance, estimates calories and pace, and
 * draws the route with start, current-position and per-kilometre markers. AMap calls activate to
 * start a high-accuracy location client, whose fixes reach handleLocationChange and are recorded
 * only while state is state_runing. A LoopThread meanwhile adds elapsed active time each second
 * and autosaves through save(false) once more than a minute of running time has passed since the
 * last save. Pausing through the stop button flags the last recorded point and starts a fresh
 * polyline segment. An unfinished record from DBManager is restored by initData, which rebuilds
 * the segments and markers from its stored JSON.
 */
package com.renvedor.hiband_f3.ui.gps1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.MyLatLng;
import com.renvedor.hiband_f3.bean.RunData;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.utils.MyNumberFormat;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.T;
import com.renvedor.hiband_f3.utils.TimeUtil;
import com.renvedor.hiband_f3.widget.GpsDialog;
import com.renvedor.hiband_f3.widget.PopuSport;
import com.renvedor.hiband_f3.widget.StopBtn;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

/**
 * Serves as the map's LocationSource, the location client's listener and the click handler for its
 * own buttons, so all three kinds of callback land in this one activity and share its fields.
 */
public class SportRunActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, View.OnClickListener

{

    private StopBtn stopBtn;
    private View runing_view_over;

    /**
     * The end of the countdown and the go-on button set state_runing, and the stop button sets
     * state_pause; location fixes and timing are processed only in state_runing.
     */
    public static final int state_waiting = 1;
    public static final int state_runing = 2;
    public static final int state_pause = 3;
    public static final int state_over = 4;

    private TextView txtDistance;
    private TextView txtTime;
    private TextView txtSpeed_min;
    private TextView txtSpeed_second;
    private TextView txt_cal;

    private View btn_goOn;
    private View btn_over;

    // 隐藏详情
    private ViewGroup ly_hidden;
    // 详情按钮
    private ImageButton iv_btn;
    private ViewGroup ly_detail;

    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;// 定义一个UiSettings对象
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper;
     * LoopThread posts its time text through it because views must be changed on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * pointsAll is the whole recorded track that gets serialised to JSON, with pause, kilometre
     * and speed flags per point; points holds only the current unpaused segment drawn by polyline
     * and is emptied on pause.
     */
    private List<MyLatLng> pointsAll;
    private List<LatLng> points;
    private Polyline polyline;
    /**
     * Total accepted route length in metres; it drives the distance text, calories, kilometre
     * markers and the 1000 m threshold of the over button.
     */
    private float distance;

    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;

    private String cal;
    private String speed;
    /**
     * timeSpend is active running time in milliseconds; time_start is the wall-clock instant up to
     * which it has been counted, and go-on resets it so paused time is not added.
     */
    private long timeSpend;
    private long time_start;

    private ImageButton btn_setting;
    private Marker nowMaker;
    private Marker startMaker;
    /**
     * Starts at 0, which matches none of the state constants, so nothing is recorded or timed
     * before the countdown ends.
     */
    private int state;
    private DecimalFormat df;
    private Animation anim_left;
    private Animation anim_right;
    /**
     * Highest whole kilometre already marked on the map; a new marker is added only when
     * floor(distance / 1000) exceeds it.
     */
    private int kilometer;
    private int[] kiloResources;
    private RunData runData;
    private LoopThread loopThread;


    private  final static int REQUEST_CODE_LOCATION_SETTINGS = 2;

    private Animation anim_runingMiniutes;

    /**
     * 判断定位是否开启，GPS或者网络定位开启一个就认为是开启的
     *
     * @param context
     * @return true 表示开启
     */
    public static final boolean isLocationEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * 定位未开启时提示用户去设置界面打开
     */
    private void openLocation() {
        // When neither provider is on, a dialog is shown whose OK opens the system location
        // settings for a result with REQUEST_CODE_LOCATION_SETTINGS; cancel leaves everything as
        // it is.
        if (!isLocationEnable(this)) {
            com.renvedor.hiband_f3.widget.GpsDialog dialog = new GpsDialog();
            dialog.showGpsDialog(this);
            dialog.setOkListener(new GpsDialog.ConfirmListener() {
                @Override
                public void doOk() {
                    // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS); // 设置完成后返回到原来的界面

                }
            });
            dialog.setCancellistener(new GpsDialog.CancelListener() {
                @Override
                public void doCancel() {

                }
            });


        }
    }


    /**
     * Shows miniute, then tests and decrements it: starting from 3 it shows 3, 2 and 1 one second
     * apart, then 0, and in that last call 0 > 0 fails, so the overlay is hidden at once and
     * timing begins. The timer thread is created here, so no time is counted during the countdown.
     */
    private void start() {
        txt_runingMiniutes.setText(miniute + "");
        txt_runingMiniutes.startAnimation(anim_runingMiniutes);
        if (miniute-- > 0) {
            txt_runingMiniutes.postDelayed(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            }, 1000);
        } else {
            frm_time.setVisibility(View.GONE);
            txt_runingMiniutes.setText("");
            txt_runingMiniutes.clearAnimation();
            time_start = Calendar.getInstance().getTimeInMillis();// 开始计时
            // state is set before the thread starts, so its first pass already sees state_runing.
            state = state_runing;
            loopThread = new LoopThread();
            loopThread.start();
        }
    }

    private int miniute = 3;
    private ViewGroup frm_time;
    private TextView txt_runingMiniutes;
    private int weight1;
    private long time_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sport_run);

        openLocation();

        // Calorie text format with at most two decimals, rounded down, so 169.9259 becomes 169.92.
        df = new DecimalFormat();
        df.setMaximumFractionDigits(2);

        df.setGroupingSize(0);

        df.setRoundingMode(RoundingMode.FLOOR);
        frm_time = (FrameLayout) findViewById(R.id.frm_time);
        txt_runingMiniutes = (TextView) findViewById(R.id.txt_runingMiniutes);
        anim_runingMiniutes = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.runing_miniutes);

        // 获取地图控件引用

        mapView = (MapView) findViewById(R.id.map);
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        txtDistance = (TextView) findViewById(R.id.txtDistance);
        txt_cal = (TextView) findViewById(R.id.txt_cal);

        txtTime = (TextView) findViewById(R.id.txtTime);

        stopBtn = (StopBtn) findViewById(R.id.btn_pause);

        runing_view_over = (View) findViewById(R.id.runing_view_over);
        txtSpeed_min = (TextView) findViewById(R.id.txtSpeed_min);
        txtSpeed_second = (TextView) findViewById(R.id.txtSpeed_second);
        iv_btn = (ImageButton) findViewById(R.id.iv_btn);
        ly_detail = (LinearLayout) findViewById(R.id.ly_detail);
        ly_hidden = (LinearLayout) findViewById(R.id.ly_hidden);
        btn_setting = (ImageButton) findViewById(R.id.btn_setting);
        btn_setting.setOnClickListener(this);
        ly_hidden.setOnClickListener(this);
        iv_btn.setOnClickListener(this);


        // Slide-in for the detail panel: y moves from one panel height below to its place in 500
        // ms; mHiddenAction is its reverse.
        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                1, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);


        mShowAction.setDuration(500);
        //创建隐藏动画
        //y轴从0位置移动到1位置，x轴不动
        mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);

        anim_left = AnimationUtils
                .loadAnimation(this, R.anim.anim_stopbtn_left);
        anim_right = AnimationUtils.loadAnimation(this,
                R.anim.anim_stopbtn_rigth);

        btn_goOn = (View) findViewById(R.id.btn_goOn);
        btn_over = (View) findViewById(R.id.btn_over);
        btn_goOn.setOnClickListener(this);
        btn_over.setOnClickListener(this);

        // Pausing flags the last recorded point so initData can break the line there on restore,
        // and drops polyline and empties points so the next accepted fix starts a new line rather
        // than joining across the gap. A pause with no fix in the current segment flags nothing.
        stopBtn.setOnCompleteListener(new StopBtn.OnCompleteListener() {
            @Override
            public void onComplate() {
                state = state_pause;
                stopBtn.setVisibility(View.GONE);
                runing_view_over.setVisibility(View.VISIBLE);
                btn_goOn.startAnimation(anim_left);
                btn_over.startAnimation(anim_right);
                if (points.size() > 0) {
                    pointsAll.get(pointsAll.size() - 1).setPause(true);
                    polyline = null;
                    points.clear();
                }

            }
        });

        // mapper must exist before initData, which parses the stored track with it; initMap must
        // also run first, because restoring needs aMap and kiloResources.
        mapper = new ObjectMapper();

        initMap();
        initData();
        // Called last, so the countdown begins only once the map and any restored track are in
        // place.
        start();
    }

    /**
     * The my-location dot uses the R.mipmap.transprant icon and accuracy-circle colours with zero
     * alpha; setLocationSource(this) together with setMyLocationEnabled(true) makes AMap call
     * activate.
     */
    private void initMap() {
        points = new ArrayList<LatLng>();
        pointsAll = new ArrayList<MyLatLng>();
        kiloResources = new int[]{R.mipmap.kilo1, R.mipmap.kilo2,
                R.mipmap.kilo3};
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.transprant));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 50));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 50));
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听

        mUiSettings = aMap.getUiSettings();
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);

        mUiSettings.setMyLocationButtonEnabled(true);// 显示默认的定位按钮
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置

        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
    }

    /**
     * Resumes the last record for the stored user id (0 when none is stored) if it is not over;
     * otherwise starts a new RunData whose id is the current time in milliseconds.
     */
    private void initData() {

        int uid = (Integer) SharedUtil.getParam(ct, "userid", 0);
        runData = DBManager.getLast(uid + "");
        if (runData != null && !runData.isOver()) {
            try {
                // 恢复未结束的运动记录
                distance = runData.getRunDistance();
                txtDistance.setText(MyNumberFormat.toDistance(distance / 1000)
                        + "");
                cal = runData.getRunCal();
                txt_cal.setText(cal);

                timeSpend = runData.getRunTimespend();
                // Any failure in this block, including an empty stored list that makes get(0)
                // throw, lands in the catch, which resets pointsAll to empty while distance, cal
                // and timeSpend keep the values already read.
                pointsAll = mapper.readValue(runData.getRunLatLngsJson(),
                        new TypeReference<List<MyLatLng>>() {
                        });
                PolylineOptions options = null;
                // Rebuilds the route as separate polylines: points go into options until one
                // flagged isPause closes that line, and the next point opens a new one. Kilometres
                // 1 to 3 get their own icon and higher ones reuse the last, with the number drawn
                // as text on top; kilometer ends at the last flagged value.
                for (int i = 0; i < pointsAll.size(); i++) {
                    MyLatLng mypoint = pointsAll.get(i);
                    int ico;
                    if (options == null) {
                        options = new PolylineOptions().width(20)
                                .color(Color.argb(175, 160, 32, 240))
                                .zIndex(6);
                    }
                    options.add(mypoint.getLatLng());
                    if (mypoint.getKilometer() > 0) {
                        kilometer = mypoint.getKilometer();
                        if (mypoint.getKilometer() <= kiloResources.length) {
                            ico = kiloResources[mypoint.getKilometer() - 1];

                        } else {
                            ico = kiloResources[kiloResources.length - 1];
                        }
                        aMap.addMarker(new MarkerOptions()
                                .position(mypoint.getLatLng())
                                .zIndex(7)
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(ico)));

                        aMap.addText(new TextOptions()
                                .position(mypoint.getLatLng())
                                .zIndex(8)
                                .text(mypoint.getKilometer() + "")
                                .fontColor(Color.WHITE)
                                .backgroundColor(Color.TRANSPARENT)
                                .fontSize(30)
                                .align(4, 32));
                    }

                    if (mypoint.isPause()) {
                        aMap.addPolyline(options);

                        options = null;
                    }

                }
                // Draws the trailing segment when the track does not end on a pause point.
                if (options != null) {
                    aMap.addPolyline(options);
                }

                // The start marker goes to the first stored point and the current marker to the
                // last, and the camera centres on the first point at the present zoom.
                startMaker = aMap
                        .addMarker(new MarkerOptions()
                                .position(pointsAll.get(0).getLatLng())
                                .zIndex(9)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.mipmap.running_geo)));
                nowMaker = aMap
                        .addMarker(new MarkerOptions()
                                .anchor(0.5f, 0.5f)
                                .position(
                                        pointsAll.get(pointsAll.size() - 1)
                                                .getLatLng())
                                .zIndex(10)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.mipmap.ic_history_detail_star)));

                CameraUpdate cameraUpdate;
                cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(pointsAll.get(0).getLatLng(), aMap.getCameraPosition().zoom, 0, 0));
                aMap.animateCamera(cameraUpdate, 1000, null);


            } catch (Exception e) {
                e.printStackTrace();
                pointsAll = new ArrayList<MyLatLng>();
            }

        } else {
            runData = new RunData();
            Long runId = Calendar.getInstance().getTimeInMillis();
            runData.setRunId(runId);
            pointsAll = new ArrayList<MyLatLng>();
        }
        // points restarts empty in both branches, so after a restore the first fixes form a new
        // segment instead of extending the stored lines.
        points = new ArrayList<LatLng>();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Read on every start, so a map type stored while this screen was hidden applies when it
     * becomes visible again; a stored 2 selects satellite and any other value the normal map.
     */
    @Override
    protected void onStart() {
        super.onStart();
        int map_type = (Integer) SharedUtil.getParam(this,
                "map_type", 0);
        int map_set = (Integer) SharedUtil
                .getParam(this, "map_set", 0);
        if (map_type == 2) {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        ly_detail.clearAnimation();
        // 倒计时未结束时计时线程尚未创建
        if (loopThread != null) {
            // stopThread only clears the loop flag, so the thread ends after its current pass
            // rather than at once.
            loopThread.stopThread();
        }
        loopThread = null;
    }

    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored once deactivate has cleared mListener; a fix with error code 0 is
        // first handed to AMap to move the location dot and then recorded, while any other code is
        // only logged under the AmapErr tag.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                handleLocationChange(amapLocation);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is created and started only on the first activation; a later call just
        // replaces the listener while the existing client keeps running. deactivate destroys and
        // nulls it, so the next activate builds a fresh one.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Synchronized on the activity like save, so the autosave from LoopThread does not serialise
     * pointsAll while a fix is being added.
     */
    private synchronized void handleLocationChange(AMapLocation amapLocation) {
        if (state == state_runing) {
            MyLatLng mypoint = new MyLatLng(amapLocation.getLatitude(),
                    amapLocation.getLongitude(), amapLocation.getSpeed(),
                    amapLocation.getTime());

            // 精度太差的点丢弃
            if (amapLocation.getAccuracy() > 50) {

                return;
            }
            // While the current segment has fewer than two points the fix is accepted unfiltered;
            // after that it is checked against the last recorded point.
            if (points.size() > 1) {
                MyLatLng mypointLast = pointsAll.get(pointsAll.size() - 1);
                float dis= AMapUtils.calculateLineDistance(mypoint.getLatLng(), mypointLast.getLatLng());

                // The cast happens before the division, so the millisecond gap is cut to whole
                // seconds: a gap of 1999 ms counts as 1 s.
                int time=(int)(mypoint.getTime()- mypointLast.getTime())/1000;
                // A fix is rejected if it moved more than 10 m for each second since the last
                // point, did not move at all, has no positive whole-second gap, or implies over
                // 30 m/s. For example, 9 m in 0.9 s is rejected because the gap counts as 0 s.
                if(dis>10*time||dis==0|| time <= 0||(dis/time)>30){
                    return;
                }
                // Within 60 s the fix is dropped if it lies closer to the point before the last
                // than to the last; otherwise the last point moves to the midpoint between itself
                // and the fix, e.g. latitudes 30.0000 and 30.0002 give 30.0001. Both branches add
                // the last point to points, not the new fix, so the drawn line lags one fix behind
                // pointsAll.
                if(points.size()>1&&time<60){

                    float dis2= AMapUtils.calculateLineDistance(mypoint.getLatLng(), pointsAll.get(pointsAll.size() - 2).getLatLng());
                    if(dis2<dis){
                        return;
                    }
                    mypointLast.setLatitude((mypointLast.getLatitude()+mypoint.getLatitude())/2d);
                    mypointLast.setLongitude((mypointLast.getLongitude()+mypoint.getLongitude())/2d);
                    pointsAll.add(mypoint);
                    points.add(mypointLast.getLatLng());
                }else{
                    pointsAll.add(mypoint);
                    points.add(mypointLast.getLatLng());
                }

            } else {
                pointsAll.add(mypoint);
                points.add(mypoint.getLatLng());
            }


            // Distance grows by the segment between the third- and second-last recorded points,
            // whose ends later fixes no longer move, since averaging only shifts the point that
            // was newest before a fix is added.
            if (points.size() > 2) {
                float dis = AMapUtils.calculateLineDistance(pointsAll.get(pointsAll.size() - 2).getLatLng(), pointsAll.get(pointsAll.size() - 3).getLatLng());
                int time = (int) (pointsAll.get(pointsAll.size() - 2).getTime() - pointsAll.get(pointsAll.size() - 3).getTime()) / 1000;

                distance += dis;

                // Calories are the kilometre total times a fixed factor, floored to two decimals
                // by df: 2000 m gives 2 × 84.9629... = 169.925..., shown as 169.92.
                cal = df.format((distance / 1000) * 84.96296296296296) + "";
                txtDistance
                        .setText(MyNumberFormat.toDistance(distance / 1000) + "");
                txt_cal.setText(cal);

                // Pace in seconds per kilometre from that segment's whole-second gap: 10 s over 25
                // m gives 400, shown as 6 and 40, and stored as that point's speed.
                float t = (time * 1000) / dis;
                txtSpeed_min.setText((int) (t / 60) + "");
                txtSpeed_second.setText(Math.round((t % 60)) + "");
                pointsAll.get(pointsAll.size() - 2).setSpeed(t);

                // After a pause polyline is null, so the first update of the new segment adds a
                // separate line; later updates replace its point list.
                if (polyline == null) {
                    polyline = aMap.addPolyline(new PolylineOptions().zIndex(6)
                            .width(20).color(Color.argb(175, 160, 32, 240))
                            .addAll(points));
                } else {
                    polyline.setPoints(points);
                }
                nowMaker.setPosition(points.get(points.size() - 1));
                // 每满一公里加一个标记
                int kilometerT = (int) (distance / 1000);
                if (kilometerT > kilometer) {
                    kilometer = kilometerT;
                    pointsAll.get(pointsAll.size() - 2).setKilometer(kilometer);
                    int ico;
                    // The fifth kilometre, for example, reuses the kilo3 icon with the text 5; the
                    // flag set on the point lets initData redraw this marker on restore.
                    if (kilometer <= kiloResources.length) {
                        ico = kiloResources[kilometer - 1];

                    } else {
                        ico = kiloResources[kiloResources.length - 1];
                    }
                    aMap.addMarker(new MarkerOptions()
                            .position(points.get(points.size() - 1))
                            .zIndex(7)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(

                                    ico)));

                    aMap.addText(new TextOptions()
                            .position(points.get(points.size() - 1))
                            .zIndex(8)
                            .text(kilometer + "")
                            .fontColor(Color.WHITE)
                            .backgroundColor(Color.TRANSPARENT)
                            .fontSize(30)
                            .align(4, 32));


                }

                CameraUpdate cameraUpdate;
                cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(points.get(points.size() - 1), aMap.getCameraPosition().zoom, 0, 0));
                aMap.animateCamera(cameraUpdate, 1000, null);
            } else {
                // Until the segment has three points, the start and current markers are each
                // placed once and the camera jumps to the fix at zoom 15; both markers persist
                // across pauses, so a resumed segment only recentres.
                if (startMaker == null) {
                    startMaker = aMap
                            .addMarker(new MarkerOptions()
                                    .position(mypoint.getLatLng())
                                    .zIndex(9)
                                    .icon(BitmapDescriptorFactory
                                            .fromResource(R.mipmap.running_geo)));
                }

                if (nowMaker == null) {
                    nowMaker = aMap
                            .addMarker(new MarkerOptions()
                                    .anchor(0.5f, 0.5f)
                                    .zIndex(10)
                                    .icon(BitmapDescriptorFactory
                                            .fromResource(R.mipmap.ic_history_detail_star))
                                    .position(mypoint.getLatLng()));
                }
                CameraUpdate cameraUpdate;
                cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(mypoint.getLatLng(), 15, 0, 0));
                aMap.animateCamera(cameraUpdate, 1000, null);

            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hiding keeps the panel INVISIBLE rather than GONE and shows iv_btn as the way to
            // bring it back; iv_btn does the reverse.
            case R.id.ly_hidden:
                ly_detail.startAnimation(mHiddenAction);
                ly_detail.setVisibility(View.INVISIBLE); //INVISIBLE，隐藏
                iv_btn.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_btn:
                ly_detail.startAnimation(mShowAction);
                ly_detail.setVisibility(View.VISIBLE);
                iv_btn.setVisibility(View.INVISIBLE);

                break;

            case R.id.btn_goOn:
                time_start = Calendar.getInstance().getTimeInMillis();// 开始计时,不计算暂停时段
                state = state_runing;
                // points is still empty from the pause, so the next accepted fixes start a new
                // segment.
                stopBtn.setVisibility(View.VISIBLE);
                runing_view_over.setVisibility(View.GONE);
                break;

            case R.id.btn_over:

                // Runs over 1000 m are saved as over and the screen closes. Shorter ones hide the
                // detail panel and show PopuSport at the bottom of layout_all after 500 ms; in
                // onSelect only choice 1 acts, deleting this run's stored record by id and closing
                // the screen.
                if (distance > 1000) {


                    save(true);
                    finish();

                } else {
                    if (ly_detail.getVisibility() == View.VISIBLE) {
                        ly_detail.startAnimation(mHiddenAction);
                        ly_detail.setVisibility(View.INVISIBLE); //INVISIBLE，隐藏
                        iv_btn.setVisibility(View.VISIBLE);
                    }
                    PopuSport popuSport = new PopuSport(this) {
                        @Override
                        public void onSelect(int i) {
                            if (i == 1) {
                                DBManager.deleteRunData(runData.getRunId());
                                finish();
                            }
                        }
                    };
                    final View content = this.findViewById(R.id.layout_all);
                    if (content != null && !popuSport.isShowing()) {

                        content.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                popuSport.showAtLocation(content,
                                        Gravity.BOTTOM, 0, 0);
                            }
                        }, 500);

                    }
                }
                break;


            default:
                break;
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // A back event with repeat count 0 is consumed and only passes R.string.tips to
        // T.showCenter, so it does not close the screen; other key events take the default path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            T.showCenter(this, getResources().getString(R.string.tips));
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }

    }

    /**
     * Counts active time and autosaves on its own thread, reading state, time_start and timeSpend,
     * which the UI thread also writes.
     */
    class LoopThread extends Thread {
        private boolean isRuning = true;

        public LoopThread() {

        }

        public void stopThread() {
            isRuning = false;
        }

        @Override
        public void run() {
            super.run();
            while (isRuning) {

                // Each pass while running sleeps a second and then adds the wall-clock time since
                // time_start, so 1.2 s of real delay adds 1200 ms; moving time_start forward keeps
                // an interval from being counted twice.
                if (state == state_runing) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e1) {
                    }
                    long time_now = Calendar.getInstance().getTimeInMillis();
                    timeSpend = timeSpend + (time_now - time_start);
                    time_start = time_now;

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            txtTime.setText(TimeUtil.timesToString(timeSpend));
                        }
                    });

                    // Saves once more than 60000 ms of running time have passed since the previous
                    // save, storing the record as not over so initData can resume it.
                    if (timeSpend - time_save > (1000 * 60)) {

                        time_save = timeSpend;
                        // save
                        save(false);
                    }
                }

            }

        }
    }

    /**
     * One Jackson mapper serves both initData, which parses the stored track, and save, which
     * writes it.
     */
    private ObjectMapper mapper;

    /**
     * The run time is taken from the first recorded point, so with no points get(0) throws and the
     * exception is printed with nothing stored.
     */
    private synchronized void save(boolean over) {
        // 计算输出结果
        try {
            String runLatLngsJson = mapper.writeValueAsString(pointsAll);
            runData.setRunTime(TimeUtil.formatt(pointsAll.get(0).getTime()));
            runData.setRunDistance(distance);
            runData.setRunTimespend(timeSpend);
            runData.setRunCal(cal);
            // Milliseconds divided by metres equals seconds per kilometre: 600000 ms over 2000 m
            // gives 300, stored as 5'0".
            float t = timeSpend / distance;

            runData.setRunSpeed((int) (t / 60)
                    + "'" + Math.round(t % 60) + "\"");

            runData.setRunLatLngsJson(runLatLngsJson);
            runData.setOver(over);

            DBManager.addOrUpdate(runData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
