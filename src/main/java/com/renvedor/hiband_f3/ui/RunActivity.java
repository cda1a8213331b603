/*
 * Lets the user pick a sport mode and a sport target, and keeps the chosen mode in step with a
 * device reached through bleHelper. On create it registers two receivers, binds views, loads the
 * target value lists and sends a mode query. Replies arrive as broadcasts in myrecevier and pass
 * through parseResult to parseSportMode, which checks the matching mode button. Any mode check,
 * whether by the user or by a reply, reaches onCheckedChanged, which sends a set command. A target
 * check opens SportTargetDialog with that target's values, and the image buttons finish or switch
 * screens.
 */
package com.renvedor.hiband_f3.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renvedor.hiband_f3.BroadCast.BleIntentFilter;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.ui.gps.GpsHistoryListActivity;
import com.renvedor.hiband_f3.ui.gps.MapActivity;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.StringUtil;
import com.renvedor.hiband_f3.widget.SportTargetDialog;

public class RunActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @InjectView(R.id.dis_btn) RadioButton disBtn;

    @InjectView(R.id.time_btn) RadioButton timeBtn;

    @InjectView(R.id.kal_btn) RadioButton kalBtn;

    @InjectView(R.id.step_rd_btn) RadioButton stepRdBtn;

    @InjectView(R.id.run_rd_btn) RadioButton runRdBtn;

    @InjectView(R.id.ride_rd_btn) RadioButton rideRdBtn;

    @InjectView(R.id.floor_rd_btn) RadioButton floorRdBtn;

    @InjectView(R.id.root) RelativeLayout root;

    @InjectView(R.id.sport_mode_group) RadioGroup sportModeGroup;

    @InjectView(R.id.back) ImageView backImg;

    @InjectView(R.id.target_group) RadioGroup targetGroup;

    @InjectView(R.id.sport_history_img) ImageView sportHistoryImg;
    @InjectView(R.id.start_sport_img) ImageView startSportImg;
    @InjectView(R.id.sport_layout) LinearLayout sportLayout;

    /**
     * These option lists are read from resources in initData and given to the dialog when dis_btn,
     * time_btn or kal_btn is checked.
     */
    private String[] disValues;
    private String[] timeValues;
    private String[] kalValues;
    private SportTargetDialog targetdialog;

    /**
     * Mode codes are appended to the set command and also compared with the first element of a
     * parsed reply, so commands and replies use the same spelling.
     */
    private static final String STEP_MODE = "01";
    private static final String RUN_MODE = "02";
    private static final String RIDE_MODE = "04";
    private static final String FLOOR_MODE = "08";

    /**
     * Starts as STEP_MODE to match the button that setupView checks first.
     */
    private String sportMode = STEP_MODE;

    private String TAG = getClass().getName();

    /**
     * True while the target dialog is open, so checking another target refills that dialog instead
     * of stacking a second one.
     */
    private boolean isShow;



    private BleIntentFilter mBleIntentFilter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mBleIntentFilter = new BleIntentFilter(this);
        this.registerReceiver(mBleIntentFilter.myreceiver, BleIntentFilter.makeGattUpdateIntentFilter());
        this.registerReceiver(myrecevier, BleIntentFilter.makeGattUpdateIntentFilter());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport);
        ButterKnife.inject(this);
        setupView();
        initData();
        // The query is sent last because its reply ends in parseSportMode checking a button, and
        // that needs bound views and attached listeners.
        getSportMode();
    }

    private void setupView() {
        //设置运动模式 默认为计步模式
        sportModeGroup.check(R.id.step_rd_btn);
        backImg.setOnClickListener(this);
        sportModeGroup.setOnCheckedChangeListener(this);
        targetGroup.setOnCheckedChangeListener(this);
        sportHistoryImg.setOnClickListener(this);
        startSportImg.setOnClickListener(this);
    }

    private void initData() {
        disValues = rs.getStringArray(R.array.dis_value);
        timeValues = rs.getStringArray(R.array.time_value);
        kalValues = rs.getStringArray(R.array.kal_value);
    }

    //获取运动模式
    private void getSportMode() {
        bleHelper.sendData(this,"BB3300");
    }

    //解析运动模式
    private void parseSportMode(String characteristicInfo) {
        // Stays -1 when the code matches none of the four, and then no button changes. For a reply
        // whose code is "02", this becomes 1 and runRdBtn is checked. If that differs from the
        // current choice, the group listener sends "BB320102" back.
        int sex = -1;
        String[] datas = StringUtil.string2StringArray(characteristicInfo);
        String mode = datas[0];
        switch (mode) {
            case STEP_MODE:
                sex = 0;
                break;
            case RUN_MODE:
                sex = 1;
                break;
            case RIDE_MODE:
                sex = 2;
                break;
            case FLOOR_MODE:
                sex = 3;
                break;
        }
        switch (sex) {
            case 0:
                stepRdBtn.setChecked(true);
                break;
            case 1:
                runRdBtn.setChecked(true);
                break;
            case 2:
                rideRdBtn.setChecked(true);
                break;
            case 3:
                floorRdBtn.setChecked(true);
                break;
        }
    }

    //设置运动模式
    private void setSportMode(String sportMode) {
        // The code goes after a fixed prefix; for example, RIDE_MODE gives "BB320104".
        bleHelper.sendData(this,"BB3201"+sportMode);
    }


    /**
     * The reply's first six characters pick the action: "BBB301" is the mode-query reply and
     * "BBB201" acknowledges a set. A reply without payload, or any other one, is ignored.
     */
    private void parseResult(String result) {

        switch (result.length() > 6 ? result.substring(0, 6) : "") {
            case "BBB301":
                L.e(TAG,result);
                parseSportMode(result);
                break;
            case "BBB201":
                L.e(TAG,result);
                //设置成功
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Both groups share this callback, so the group is told apart by identity. An id not
        // listed here keeps the previous sportMode, and that mode is still resent.
        if (radioGroup == sportModeGroup) {
            switch (checkedId) {
                case R.id.step_rd_btn:
                    sportMode = STEP_MODE;
                    break;
                case R.id.run_rd_btn:
                    sportMode = RUN_MODE;
                    break;
                case R.id.ride_rd_btn:
                    sportMode = RIDE_MODE;
                    break;
                case R.id.floor_rd_btn:
                    sportMode = FLOOR_MODE;
                    break;
            }
            setSportMode(sportMode);

        }
        if (radioGroup == targetGroup) {
            // A dialog is made only when none is open. Because RadioGroup reports only changes,
            // checking the already-selected target again opens nothing.
            if(!isShow){
                showDialog();
            }
            switch (checkedId) {
                case R.id.dis_btn:
                    targetdialog.setData("距离", "公里", disValues);
                    break;
                case R.id.time_btn:
                    targetdialog.setData("时间","分钟",timeValues);
                    break;
                case R.id.kal_btn:
                    targetdialog.setData("热量","千卡", kalValues);
                    break;
            }
        }
    }

    private void showDialog() {
        // Each opening builds a new dialog anchored to the bottom centre of the root layout.
        // sportLayout stays hidden until the dialog's button dismisses it and clears isShow.
        targetdialog = new SportTargetDialog(this);
        targetdialog.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        targetdialog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {

                }
            }
        });
        targetdialog.setBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                targetdialog.dismiss();
                sportLayout.setVisibility(View.VISIBLE);
                isShow = false;
                view.getId();
            }
        });
        isShow = true;
        sportLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.sport_history_img:
                UiManager.switcher(this,GpsHistoryListActivity.class);
                break;
            case R.id.start_sport_img:
                UiManager.switcher(this,MapActivity.class);
                break;
        }
    }

    //接收
    public BroadcastReceiver myrecevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the data action is handled, and other actions fall out of the switch. The extra
            // "data_reciver" carries the raw reply string for parseResult.
            String action = intent.getAction();
            switch (action) {
                case "action.reciver.data":
                    String data = intent.getStringExtra("data_reciver");
                    parseResult(data);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Each receiver registered in onCreate is unregistered before super.onDestroy, so neither
        // outlives the activity.
        unregisterReceiver(mBleIntentFilter.myreceiver);
        unregisterReceiver(myrecevier);
        super.onDestroy();
    }
}
