/*
 * A screen for setting a daily step goal with a seek bar, where each unit of progress stands for
 * 1000 steps. onCreate registers a broadcast receiver, then shows the goal saved in preferences.
 * The confirm button sends the chosen goal to the band through CommendManager. When the receiver
 * later sees a reply beginning "BBB409", it saves stepCount under MapKey.STEP_GOAL and closes the
 * screen. So the stored goal changes only once the band has acknowledged it, and stepCount is the
 * state shared between the click and that reply.
 */
package com.renvedor.hiband_f3.ui.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renvedor.hiband_f3.BroadCast.BleIntentFilter;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.CommendManager;
import com.renvedor.hiband_f3.bean.SportGoal;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.MapKey;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.StringUtil;

public class TargetActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    private String TAG = getClass().getName();
    @InjectView(R.id.step_img)
    ImageView stepImg;
    @InjectView(R.id.seek_info)
    TextView seekInfo;
    @InjectView(R.id.seekbar)
    SeekBar seekbar;
    @InjectView(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * Goal in steps. setSportTarget sets it to progress*1000, and parseResult persists whatever
     * value it holds when the acknowledgement arrives.
     */
    private int stepCount;//步骤数
    /**
     * Written only by parseSportTarget, and only logged there.
     */
    private int kalCount;
    private int steps;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The receiver stays registered for the activity's whole life and is unregistered in
        // onDestroy; the two calls must stay paired.
        registerReceiver(myrecevier, BleIntentFilter.makeGattUpdateIntentFilter());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_target);
        ButterKnife.inject(this);
        setupView();
        // setupView must run first so the seek bar listener is attached when showSportTarget sets
        // the progress. readResult falls back to 0 when nothing is saved.
        showSportTarget(String.valueOf(readResult()));
    }

    //初始化view
    private void setupView() {
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.target_setting));
        seekbar.setOnSeekBarChangeListener(this);
        confirmBtn.setOnClickListener(this);
    }

    /**
     * Expects at least six hex byte strings, read as two big-endian 24-bit values. For example,
     * steps "00","1F","40" give 0x001F40 = 8000.
     */
    private void parseSportTarget(String characteristicInfo) {
        String[] datas = StringUtil.string2StringArray(characteristicInfo);
        stepCount = (Integer.parseInt(datas[0], 16) << 16) | (Integer.parseInt(datas[1], 16) << 8) | (Integer.parseInt(datas[2], 16));
        kalCount = (Integer.parseInt(datas[3], 16) << 16) | (Integer.parseInt(datas[4], 16) << 8) | (Integer.parseInt(datas[5], 16));
        L.e(TAG, "stepCount--" + stepCount);
        L.e(TAG, "kalCount--" + kalCount);
        seekbar.setProgress(stepCount);
        seekInfo.setText(String.valueOf(seekbar.getProgress()) + rs.getString(R.string.step));
    }

    //显示sport的目标信息
    public void showSportTarget(String steps) {
        // Integer division floors the value: a saved 8500 sets progress 8 while the label still
        // shows 8500. A non-numeric string throws NumberFormatException.
        seekbar.setProgress(Integer.parseInt(steps)/1000);
        seekInfo.setText(Integer.parseInt(steps) + rs.getString(R.string.step));
    }

    /**
     * Produces six lowercase hex digits, big-endian, from the low three bytes. For example, 8000
     * gives "001f40"; bits above 0xFFFFFF are dropped.
     */
    public String formatStepCount(int stepCount) {
        StringBuffer buffer = new StringBuffer();
        // Takes the top, middle and low bytes, each masked to one byte.
        int[] buf = {stepCount >> 16 & 0xFF, stepCount >> 8 & 0xFF, stepCount & 0xFF};
        for (int part : buf) {
            String stepCountStr = Integer.toHexString(part);
            if (stepCountStr.length() == 1) stepCountStr = "0" + stepCountStr;
            buffer.append(stepCountStr);
        }
        return buffer.toString();
    }

    private void setSportTarget() {
        // Progress 12 becomes a goal of 12000 steps.
        stepCount = seekbar.getProgress()*1000;
        SportGoal sportGoal = SportGoal.getInstance();
        // The calorie goal is the band's own, as it last reported it (0 if it has not yet).
        sportGoal.setSteps(stepCount);
        // The calorie goal is the band's own, as it last reported it (0 if it has not yet).
        if (sportGoal.getClories() == null) {
            sportGoal.setClories("0");
        }
        // The band's answer comes back asynchronously through myrecevier. stepCount must not
        // change before then, or a different value gets saved.
        CommendManager.getManager().setSportGoal(this, sportGoal);
    }

    private void parseResult(String result) {
        // Only the first six characters are checked, so data shorter than six characters matches
        // nothing; a null extra throws.
        switch (result.substring(0, Math.min(6, result.length()))) {
            case "BBB409":
                // The goal is persisted only here, after the acknowledgement, so the next
                // readResult returns the confirmed value.
                SharedUtil.setParam(TargetActivity.this,MapKey.STEP_GOAL,stepCount);
                finish();
                break;
        }
    }

    public int readResult(){
        steps=(Integer) SharedUtil.getParam(TargetActivity.this,MapKey.STEP_GOAL,0);
        return steps;
    }

    public BroadcastReceiver myrecevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // Only this action is handled; any other action the filter lets through is
                // ignored.
                case "action.reciver.data":
                    String data = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
                    parseResult(data);
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myrecevier);
    }

    //seekBar回调
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs for setProgress calls made from code, so showSportTarget updates the label and
        // image too. Progress 0–4 selects image 1, 5–14 selects image 2, and 15 or more selects
        // image 3.
        seekInfo.setText(progress*1000 + rs.getString(R.string.step));
        if (progress < 5)
            stepImg.setBackgroundResource(R.mipmap.sport_target_1);
        else if ((progress >= 5) && (progress < 15))
            stepImg.setBackgroundResource(R.mipmap.sport_target_2);
        else
            stepImg.setBackgroundResource(R.mipmap.sport_target_3);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        // Only confirmBtn is registered with this listener, so every click sends the current goal.
        setSportTarget();
    }
}
