/*
 * Shows an ultraviolet level as a letter from A to E with matching advice labels highlighted, lets
 * the user start or stop a measurement on the band, and lets the user pull down to sync. Band data
 * arrives as broadcasts; uvReceiver passes each data string to parseResult, which dispatches on
 * its first six characters. A reading updates uvNum, redraws the advice and starts a sync. A
 * switch reply starts or stops a blinking animation and sets the button state. startSynchronized
 * starts the circle's refresh, sends a command and arms a 60-second timer whose handler message
 * ends the sync; a "synchronize_uv_success" broadcast ends it sooner through finishsynchronizeUv.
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
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ant.liao.GifView;
import com.umeng.analytics.MobclickAgent;
import com.renvedor.hiband_f3.BroadCast.BleIntentFilter;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseFragment;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.ui.home.Activity.UVHistoryActivity;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.ScreenUtil;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.StringUtil;
import com.renvedor.hiband_f3.utils.T;
import com.renvedor.hiband_f3.widget.CircleProgressView;

import java.util.Timer;
import java.util.TimerTask;

public class UVFragment extends BaseFragment implements View.OnClickListener {
    private final String mPageName = "UVFragment";
    @InjectView(R.id.circleView)
    CircleProgressView circleView;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    @InjectView(R.id.uv_level)
    TextView uvLevel;
    @InjectView(R.id.sunscreen_box)
    TextView sunscreenBox;  // 防晒霜
    @InjectView(R.id.sunglasses_box)
    TextView sunglassesBox;  // 墨镜
    @InjectView(R.id.hat_box)
    TextView hatBox;    // 帽子
    @InjectView(R.id.sun_umbrella_box)
    TextView sunUmbrellaBox;    // 雨伞
    @InjectView(R.id.sun_clothing_box)
    TextView sunClothingBox;    // 长防晒服

    @InjectView(R.id.uv_time_txt)    // 紫外线强度、测试维护时间
    TextView uvTimeTxt;

    @InjectView(R.id.uv_mearsure_btn)
    CheckBox mearsureBtn;

    private ObjectAnimator objectAnimator;
    private boolean isFreshing;
    GestureDetector detector;

    /**
     * Timeout timer for a running sync. It is replaced on each start and cancelled by
     * finishsynchronizeUv and onDestroyView.
     */
    private Timer cicleTimer;
    private View view;
    private GifView gifView;
    /**
     * UV index. It starts from the "uv" preference (default 0) and is replaced by each reading in
     * parseResult.
     */
    private int uvNum;

    /**
     * Created on the thread that constructs the fragment, so message 2 sent from the timer thread
     * is handled there and finishsynchronizeUv can touch the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    finishsynchronizeUv();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before inflating and unregistered in onDestroyView.
        getActivity().registerReceiver(uvReceiver, BleIntentFilter.makeGattUpdateIntentFilter());
        super.onCreateView(inflater, container, savedInstanceState);
        // The root is kept in a field because setupView looks up the gif view through it, so it
        // must be assigned before setupView runs.
        view = inflater.inflate(R.layout.activity_home_uv, container, false);
        ButterKnife.inject(this, view);
        setupView();
        L.e("UVFragment", "UVFragment--onCreateView");
        uvNum = (int) SharedUtil.getParam(getActivity(), "uv", 0);
        // Starts at "A"; setUv overwrites it according to uvNum.
        uvLevel.setText("A");
        L.e("UVFragment", "uv--uv");
        setTouchListener();
        setUv();
        return view;
    }

    private void setupView() {
        circleView.setClickBg(R.mipmap.cicle_uv_2);
        circleView.setOnClickListener(this);
        gifView = (GifView) view.findViewById(R.id.gif_view);
        gifView.setGifImage(R.drawable.uv_gif);
        mearsureBtn.setOnClickListener(this);

    }

    private void setTouchListener() {
        detector = new GestureDetector(getActivity(), new MyOnGestureListener());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        // The scroll view feeds the same detector, so a fling over the scrollable content also
        // counts as a pull-down.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
    }

    /**
     * Makes uvLevel blink by fading its alpha from 1 to 0 over 2 seconds, repeating without end. A
     * running earlier animator is cancelled first, so only one blink runs at a time.
     */
    private void heartRateAnimation() {
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        objectAnimator = ObjectAnimator.ofFloat(uvLevel, "alpha",
                new float[]{1.0f, 0.0f});
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
    }

    private void setUv() {
        // Earlier advice is cleared first, so a lower reading does not keep the marks of a higher
        // one.
        if (uvNum >= 0) {
            sunscreenBox.setSelected(false);
            sunglassesBox.setSelected(false);
            hatBox.setSelected(false);
            sunUmbrellaBox.setSelected(false);
            sunClothingBox.setSelected(false);
        }
        // Bands, with the labels highlighted and the number written to uvTimeTxt: 0–2 gives A
        // (sunscreen, 300); 3–4 gives B (adds sunglasses, 300); 5–6 gives C (adds hat, 120); 7–9
        // gives D (adds umbrella, 60); 10 and above gives E (adds clothing, 60). A negative uvNum
        // changes nothing.
        if (uvNum >= 10) {
            uvLevel.setText("E");
            sunscreenBox.setSelected(true);
            sunglassesBox.setSelected(true);
            hatBox.setSelected(true);
            sunUmbrellaBox.setSelected(true);
            sunClothingBox.setSelected(true);
            uvTimeTxt.setText(String.valueOf(60));
        } else if (uvNum >= 7 && uvNum <= 9) {
            uvLevel.setText("D");
            sunscreenBox.setSelected(true);
            sunglassesBox.setSelected(true);
            hatBox.setSelected(true);
            sunUmbrellaBox.setSelected(true);
            uvTimeTxt.setText(String.valueOf(60));

        } else if (uvNum >= 5 && uvNum <= 6) {
            uvLevel.setText("C");
            sunscreenBox.setSelected(true);
            sunglassesBox.setSelected(true);
            hatBox.setSelected(true);
            uvTimeTxt.setText(String.valueOf(120));

        } else if (uvNum >= 3 && uvNum <= 4) {
            uvLevel.setText("B");
            sunscreenBox.setSelected(true);
            sunglassesBox.setSelected(true);
            uvTimeTxt.setText(String.valueOf(300));

        } else if (uvNum >= 0 && uvNum <= 2) {
            uvLevel.setText("A");
            sunscreenBox.setSelected(true);
            uvTimeTxt.setText(String.valueOf(300));

        }
    }

    @Override
    public void onClick(View v) {
        // For the measure box, the check box has already toggled when onClick runs. So checked
        // appends "AA" and unchecked appends "55" to the "BB5801" command.
        String is_open = "AA";
        switch (v.getId()) {
            case R.id.circleView:
                UiManager.switcher(getActivity(), UVHistoryActivity.class);
                break;
            case R.id.uv_mearsure_btn:
                if (mearsureBtn.isChecked()) {
                    is_open = "AA";

                } else {

                    is_open = "55";
                }
                bleHelper.sendData(getActivity(), "BB5801" + is_open);
                L.e("UVFragment", "uv_switch--" + "BB5801" + is_open);
                break;
            default:
                break;
        }
    }

    /**
     * With connection state 0, this only shows a disconnect toast. Otherwise it starts the refresh
     * animation, disables the circle, arms the timeout and sends the sync command.
     */
    private void startSynchronized() {
        L.e("UVFragment", "startSynchronized");
        if (BleHelper.mConnectionState == 0) {
            T.showCenter(getActivity(), getResources().getString(R.string.ble_disconnect));
        } else {
            if (circleView != null) {
                circleView.startfresh();
                isFreshing = true;
                L.e("UVFragment", "isFreshing--" + isFreshing);
                circleView.setEnabled(false);
            }
            // Each call makes a new timer; the earlier one is cancelled first.
            if (cicleTimer != null) {
                cicleTimer.cancel();
            }
            cicleTimer = new Timer();
            // The timer fires on its own thread after 60000 ms, so it posts message 2 to the
            // handler instead of touching views itself.
            cicleTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = Message.obtain();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }

            }, 60000);
            bleHelper.sendData(getActivity(), "BB57020000");
        }
    }

    /**
     * Only strings longer than six characters are handled, and the first six characters pick the
     * reply type. Other prefixes and shorter strings are ignored.
     */
    public void parseResult(String result) {
        if (result.length() > 6) {
            switch (result.substring(0, 6)) {
                case "BBD101":
                    String[] datas = StringUtil.string2StringArray(result);
                    if (datas.length > 0) {
                        // The first element of the array that StringUtil builds from result is
                        // parsed as hexadecimal.
                        int uv = Integer.parseInt(datas[0], 16);// 16进制转10进制
                        // The raw value is divided by ten and rounded half up. For example, 0x2D =
                        // 45 gives 4.5, which rounds to 5, which shows C.
                        uvNum=  Math.round(uv / 10f);

                        setUv();
                        // Every accepted reading also starts a sync.
                        startSynchronized();
                    }
                    break;
                case "BBD801":
                    String[] uvSwitch = StringUtil.string2StringArray(result);
                    // "AA" means measuring is on: the level shows "---" and blinks. Any other
                    // value stops a running blink and restores full opacity.
                    if (uvSwitch[0].equals("AA")) {
                        uvLevel.setText("---");// 测量紫外线强度
                        heartRateAnimation();


                    } else {

                        if (objectAnimator != null) {
                            if (objectAnimator.isRunning()) {
                                objectAnimator.cancel();
                                uvLevel.setAlpha(1f);
                            }
                        }
                    }
                    // The button text and checked state follow the band's reply, so the box shows
                    // the band's state and not just the user's tap.
                    mearsureBtn.setText(getResources().getString(uvSwitch[0].equals("AA") ? R.string.stop_measure : R.string.start_measure));

                    mearsureBtn.setChecked(uvSwitch[0].equals("AA") ? true : false);

                    L.e("UVFragment", result + "--" + uvSwitch[0]);
                    break;
            }
        }

    }

    /**
     * Ends a sync, either from the timeout message or from the success broadcast. The started
     * thread only sleeps two seconds; the steps below run at once without waiting for it.
     */
    private void finishsynchronizeUv() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        if (circleView != null) {
            // Cancelling the timer stops a pending timeout message when the sync ends early.
            if (cicleTimer != null) {
                cicleTimer.cancel();
            }

            circleView.stopfresh();
            isFreshing = false;
            circleView.setEnabled(true);
        }

    }

    /**
     * The data action hands the "bluetooth.le.EXTRA_DATA" extra to parseResult, and
     * "synchronize_uv_success" ends the refresh. The connected action is matched but ignored.
     */
    private BroadcastReceiver uvReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            L.e("UVFragment", "action--" + action);

            switch (action) {

                case "action.service.connected":

                    break;
                case "action.reciver.data":

                    String myreceiver = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
                    L.e("UVFragment", "myreceiver--" + myreceiver);
                    parseResult(myreceiver);
                    break;
                case "synchronize_uv_success":

                    L.e("UVFragment", "--UV历史");
                    finishsynchronizeUv();
                    break;

            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unregistering, the timer and the blink are cancelled so neither acts on views that
        // reset is about to null.
        getActivity().unregisterReceiver(uvReceiver);
        if (cicleTimer != null) {
            cicleTimer.cancel();
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        ButterKnife.reset(this);
    }

    private class MyOnGestureListener extends
            GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down lets the detector keep tracking and report a fling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            float y1 = e1.getY();
            float y2 = e2.getY();
            // The test uses the end point: the fling must end in the upper half of the screen,
            // move down by more than 50 pixels, and no refresh may be running. For example, on a
            // 1920-pixel-high screen, y1=200 and y2=400 gives 400 < 960 and 200 > 50, so a sync
            // starts.
            if (y2 < (ScreenUtil.getScreenHeight(getActivity()) / 2)
                    && (y2 - y1) > 50 && !isFreshing) {

                startSynchronized();
            }
            L.e("detector", "onFling--" + y2);
            // Returns false, so the fling is never reported as consumed.
            return false;
        }

    }

}
