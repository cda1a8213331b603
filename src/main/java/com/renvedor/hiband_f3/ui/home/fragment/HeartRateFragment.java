/*
 * Shows a live heart-rate reading from a BLE band, lets the user start or stop a measurement, and
 * offers pull-down to sync history. Device replies arrive as broadcasts, and onReceive hands the
 * hex strings to parseResult. parseResult updates the reading and chart, or for switch replies
 * flips the UI between measuring and idle through setHeartRateSwitch. A one-second Timer posts to
 * handler, which updates the elapsed time and aborts the measurement if no reading has arrived for
 * 15 seconds. mearsureStatus becomes START_MEARSURE when the device reports measuring, and becomes
 * MEARSUREING on the first reading, which is also when the timer starts.
 */
package com.renvedor.hiband_f3.ui.home.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.BroadCast.BleIntentFilter;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseFragment;
import com.renvedor.hiband_f3.bean.HeartRateSwitch;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.ble.parse.ParseHeartRateSwitch;
import com.renvedor.hiband_f3.db.gen.HeartRateSwitchDao;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.ui.home.Activity.HeartRateHistoryActivity;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.ScreenUtil;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.StringUtil;
import com.renvedor.hiband_f3.utils.T;
import com.renvedor.hiband_f3.utils.TimeUtil;
import com.renvedor.hiband_f3.widget.CircleProgressView;
import com.renvedor.hiband_f3.widget.HeartRateChartView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class HeartRateFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.img_startMeasure)
    ImageView img_startMeasure;
    @InjectView(R.id.img_stopMeasure)
    ImageView img_stopMeasure;
    @InjectView(R.id.heart_rate_txt)
    TextView heartRateTxt;
    @InjectView(R.id.start_measure_box)
    TextView startMeasureBox;
    @InjectView(R.id.circleView)
    CircleProgressView circleView;
    @InjectView(R.id.heart_rate_chartview)
    HeartRateChartView heartRateChartview;
    @InjectView(R.id.start_time_txt)
    TextView startTimeTxt;
    @InjectView(R.id.cur_time_txt)
    TextView curTimeTxt;

    private String TAG = getClass().getName();

    private Animation animation;
    /**
     * Wall-clock milliseconds of the first reading; the elapsed time shown on each tick is
     * measured from here.
     */
    private long strartTime;
    /**
     * Ticks since the last five-minute boundary; handler resets it to 0 when it reaches 300.
     */
    private long countTime = 0;
    private Timer timer;
    private BleHelper bleHelper;
    private ObjectAnimator objectAnimator;
    private View contentView;
    private HeartRateSwitch heartRateSwitch;
    /**
     * These are the three values mearsureStatus takes. They are compared with equals.
     */
    private static String UN_MEARSURE = "unMearsure";
    private static String START_MEARSURE = "start_mearsure";
    private static String MEARSUREING = "mearsureing";

    private String mearsureStatus = UN_MEARSURE;
    /**
     * True from a started pull-down refresh until circleView's fresh listener fires; while true,
     * onFling starts no new refresh.
     */
    private boolean isFreshing;
    /**
     * Time of the last reading, or of initdata. The 15-second check in handler compares the
     * current time against it.
     */
    private long measureTime;

    private final String mPageName = "HeartRateFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once and reused each time start() pulses the start icon.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        L.e(TAG, "onCreate");
        contentView = inflater.inflate(R.layout.activity_home_heart_rate, container, false);
        // Fields must be bound here before setupView, initdata and the listeners touch them.
        ButterKnife.inject(this, contentView);
        setupView();
        // Registered here and unregistered in onDestroyView, so device broadcasts reach the
        // fragment only while its views exist.
        getActivity().registerReceiver(myreceiver, BleIntentFilter.makeGattUpdateIntentFilter());
        bleHelper = BleHelper.inistance(getActivity());
        // Needs contentView, which is assigned above.
        setTouchListener();
        initdata();
        return contentView;
    }

    private void setupView() {
        // 设置circleView
        circleView.setColor(ActivityCompat.getColor(getActivity(), R.color.blue));
        circleView.setOnClickListener(this);
        startMeasureBox.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
    }

    /**
     * Resets the counters and time labels, then loads the stored switch record with row id 1. If
     * the DAO is null or no such row exists, heartRateSwitch stays null and taps on the start box
     * do nothing until a switch reply arrives.
     */
    private void initdata() {
        countTime = 0;
        measureTime = System.currentTimeMillis();

        startTimeTxt.setText(getResources().getString(R.string.default_time));
        curTimeTxt.setText(getResources().getString(R.string.default_time));

        HeartRateSwitchDao dao = App.getInstance().getDaoSession().getHeartRateSwitchDao();
        if (dao != null) {
            heartRateSwitch = dao.loadByRowId(1);
        }
    }

    private void stop() {
        mearsureStatus = UN_MEARSURE;
        startMeasureBox.setText(getResources().getString(R.string.start_measure));
        startMeasureBox.setBackground(getResources().getDrawable(R.mipmap.stop));
        // onClick reads this selected flag to decide whether the next tap sends AA or 55.
        startMeasureBox.setSelected(false);
        img_startMeasure.clearAnimation();

        img_startMeasure.setVisibility(View.GONE);
        img_stopMeasure.setVisibility(View.VISIBLE);
        heartRateChartview.clearGrph();
    }

    /**
     * Only the look and mearsureStatus change here; the timer waits for the first reading in
     * parseResult.
     */
    private void start() {
        startMeasureBox.setText(getResources().getString(R.string.stop_measure));
        mearsureStatus = START_MEARSURE;
        startMeasureBox.setSelected(true);
        startMeasureBox.setBackground(getResources().getDrawable(R.mipmap.start));
        img_startMeasure.startAnimation(animation);

        img_startMeasure.setVisibility(View.VISIBLE);
        img_stopMeasure.setVisibility(View.GONE);
        heartRateChartview.clearGrph();
    }

    /**
     * Stops the blink and the timer and blanks the readout. It leaves mearsureStatus and the start
     * box unchanged, so each caller pairs it with stop().
     */
    private void cancelMeasure() {
        if (objectAnimator != null) {
            if (objectAnimator.isRunning()) {
                objectAnimator.cancel();
                // Restores full opacity so the reading is not left faded partway through a blink.
                heartRateTxt.setAlpha(1.0f);
            }
        }

        if (timer != null) {
            timer.cancel();
            // Nulled so startMeasure's null check builds a new Timer next time; a cancelled
            // java.util.Timer cannot be scheduled again.
            timer = null;
        }
        countTime = 0;
        measureTime = 0;
        heartRateTxt.setText("---");
        startTimeTxt.setText(getResources().getString(R.string.default_time));
        curTimeTxt.setText(getResources().getString(R.string.default_time));
    }

    /**
     * Runs on the first reading after the device enters measuring. It stops the blink started by
     * setHeartRateSwitch, then schedules a tick with 0 ms delay and a 1000 ms period. The null
     * check keeps a repeated call from adding a second timer.
     */
    private void startMeasure() {
        if (objectAnimator != null) {
            objectAnimator.cancel();
            heartRateTxt.setAlpha(1.0f);
        }

        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread, so it only posts a message; handler
                    // performs the view updates on its Looper's thread.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }, 0, 1000);
            strartTime = new Date().getTime();
            XTime = strartTime;
            L.i("startTime--", strartTime + "当前毫秒数");
            startTimeTxt.setText(TimeUtil.format(strartTime));
            startMeasureBox.setText(getResources().getString(R.string.stop_measure));
        }
    }


    private long XTime;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    long duTime = new Date().getTime() - strartTime;
                    countTime++;
                    // Every 300 ticks, about five minutes at one tick per second, countTime
                    // returns to 0 and XTime advances by 300000 ms.
                    if (countTime != 0 && countTime % 300 == 0) {
                        countTime = 0;
                        XTime += 5 * 60 * 1000;
                    }
                    // The formatted string is checked before use; an empty result leaves the
                    // previous label in place.
                    if (!TextUtils.isEmpty(TimeUtil.secndToString2(duTime))) {
                        curTimeTxt.setText(TimeUtil.secndToString2(duTime));
                    }
                    //判断是否超过15秒未接收到数据
                    if (System.currentTimeMillis() - measureTime > 15 * 1000) {
                        //取消心率测量
                        cancelMeasure();
                        stop();
                        // Example: with the last reading at time t, a tick at t + 16000 ms gives
                        // 16000 > 15000, so the UI goes idle. The stop command 55 is sent only
                        // when a switch record is loaded.
                        if (heartRateSwitch != null) {
                            heartRateSwitch.setMearsureSwitch("55");
                            String requestData = ParseHeartRateSwitch.setHeartRateSwitch(heartRateSwitch);
                            L.e("mearsue-cancelMeasure-", requestData);
                            bleHelper.sendData(getActivity(), requestData);
                        }
                    }
                    break;
            }

        }
    };

    /**
     * Fades the reading from opaque to transparent over 2 s and repeats indefinitely until
     * cancelMeasure or startMeasure cancels it. A running animator is cancelled before a new one
     * replaces it.
     */
    private void heartRateAnimation() {
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        objectAnimator = ObjectAnimator.ofFloat(heartRateTxt, "alpha", 1f, 0f);
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circleView:
                UiManager.switcher(getActivity(), HeartRateHistoryActivity.class);
                break;
            case R.id.start_measure_box:
                if (heartRateSwitch != null) {
                    if (BleHelper.mConnectionState != 4) {
                        T.showCenter(getActivity(), getResources().getString(R.string.ble_disconnect));
                    } else {
                        if (!startMeasureBox.isSelected()) {
                            // An unselected box means idle, so the tap requests AA; a selected box
                            // requests 55.
                            heartRateSwitch.setMearsureSwitch("AA");
                        } else {
                            heartRateSwitch.setMearsureSwitch("55");
                        }
                        String requestData = ParseHeartRateSwitch.setHeartRateSwitch(heartRateSwitch);
                        L.i("requestData--", requestData);
                        bleHelper.sendData(getActivity(), requestData);
                    }
                }
                break;
        }
    }

    /**
     * Dispatch is on the first six characters, so a shorter result matches nothing; a null string
     * throws here.
     */
    public void parseResult(String result) {
        String header = result.substring(0, Math.min(6, result.length()));

        switch (header) {
            case "BBC301":
                // The first element from string2StringArray is the reading, parsed as base 16; for
                // example "5A" gives 90.
                String heartRateHex = StringUtil.string2StringArray(result)[0];
                // Only the first reading after start() moves the state on, so startMeasure runs
                // once per measurement.
                if (mearsureStatus.equals(START_MEARSURE)) {
                    startMeasure();
                    mearsureStatus = MEARSUREING;
                }
                // Each reading restarts the 15-second window that handler checks.
                measureTime = System.currentTimeMillis();
                int heartRate = Integer.parseInt(heartRateHex, 16);
                heartRateTxt.setText(String.valueOf(heartRate));
                heartRateChartview.addPoint(System.currentTimeMillis(), heartRate);
                break;
            // Both switch replies replace the cached record and set the UI from it.
            case "BBC406":
                L.e(TAG, "SET_HEART_SWITCH--" + result);
                heartRateSwitch = ParseHeartRateSwitch.getHeartRateSwitch(result);
                setHeartRateSwitch(result);
                break;
            case "BBC506":
                heartRateSwitch = ParseHeartRateSwitch.getHeartRateSwitch(result);
                L.e(TAG, "GET_HEART_SWITCH--" + result);
                setHeartRateSwitch(result);
                break;
        }
    }

    /**
     * Only 55 is treated as stopped; any other value starts the blink and switches to the
     * measuring look.
     */
    private void setHeartRateSwitch(String result) {
        heartRateSwitch = ParseHeartRateSwitch.getHeartRateSwitch(result);
        Log.i("heartRateSwitch", "心率开关:" + heartRateSwitch.getMearsureSwitch());
        if (heartRateSwitch.getMearsureSwitch().equals("55")) {// 停止测量状态
            cancelMeasure();
            stop();
        } else {// 测量状态
            heartRateAnimation();
            start();
        }
    }

    /**
     * 数据接收器
     */
    private BroadcastReceiver myreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action.service.connected":
                    break;
                // On disconnect the measurement is dropped locally and no command is sent.
                case "action.service.disconnected":
                    L.e(TAG, "DISCONNECTED");
                    cancelMeasure();
                    stop();
                    heartRateChartview.clearGrph();
                    break;
                case "action.reciver.data":
                    // The hex payload travels in this extra and is dispatched by its first six
                    // characters.
                    String data = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
                    parseResult(data);
                    break;
                // All three sync outcomes end the refresh the same way; a failure also shows the
                // insyncno message.
                case "synchronize_heartRate_success":
                    finishSynchronize();
                    break;
                case "synchronize_heartRate_fault":
                    finishSynchronize();
                    T.showCenter(getActivity(), getResources().getString(R.string.insyncno));
                    break;
                case "action.data.Synchronization_finish":
                    L.e(TAG, "-----finishFrash");
                    finishSynchronize();
                    break;
            }
        }
    };

    /**
     * The one-second sleep runs on a separate thread, so the steps below run at once. The listener
     * clears isFreshing when circleView fires it, and re-enabling the circle allows taps again.
     */
    private void finishSynchronize() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        if (circleView != null) {
            circleView.stopfresh();
            circleView.setFreshListener(new CircleProgressView.FreshListener() {
                @Override
                public void freshOnListener() {
                    isFreshing = false;
                }
            });
            circleView.setEnabled(true);
        }
    }

    private void setTouchListener() {
        detector = new GestureDetector(getActivity(), new MyOnGestureListener());

        contentView.setOnTouchListener(new View.OnTouchListener() {
            //          控件触摸事件
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    GestureDetector detector;

    private class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on the down event lets the detector receive the rest of the gesture
            // so onFling can fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float yDown;
            float yUp;
            yDown = e1.getY();
            yUp = e2.getY();
            if (yDown < (ScreenUtil.getScreenHeight(getActivity()) / 2)) {
                if (yUp - yDown > 50) {
                    L.e("isFreshing", "onFling--" + isFreshing);
                    if (!isFreshing) {
                        freshHistoryData();
                    }
                }
            }
            L.e("detector", "onFling--" + (yUp - yDown));
            return false;
        }
    }

    private void freshHistoryData() {
        // Refresh is skipped when disconnected, and isFreshing is set only when one starts, so a
        // later pull-down can try again.
        if (BleHelper.mConnectionState != 4) {
            T.showCenter(getActivity(), getResources().getString(R.string.ble_disconnect));
        } else {
            isFreshing = true;
            circleView.startfresh();
            BLEService.getInstance().setPullRefreshHeart(true);
            SharedUtil.setParam(getActivity(), "message_push", false);
            // Sends the fixed command BB5901AA. The circle stays disabled until finishSynchronize
            // re-enables it.
            bleHelper.sendData(getActivity(), "BB5901AA");
            circleView.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(myreceiver);
        cancelMeasure();
        stop();
        ButterKnife.reset(this);
    }
}
