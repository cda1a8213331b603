/*
 * Shows the find-my-band screen. On creation and on each refresh tap it sends one find order to
 * the band through BleHelper. A broadcast receiver shows a centered toast when a data reply holds
 * the reply code. The receiver is registered before the base setup in onCreate and removed in
 * onDestroy, so it lives as long as the activity. ButterKnife injection must finish before
 * setupView touches the views.
 */
package com.renvedor.hiband_f3.ui.menu;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.SearchBandAdapter;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.T;
import com.renvedor.hiband_f3.widget.LoadDataDialog;
import com.renvedor.hiband_f3.widget.RadarView;

import java.util.List;

/**
 * 搜索我的手环
 */
public class SearchMyBandActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "SearchMyBandActivity";
    @InjectView(R.id.radar_view)
    RadarView radarView;
    @InjectView(R.id.band_recycleview)
    RecyclerView bandRecycleview;
    @InjectView(R.id.pre_step_btn)
    Button preStepBtn;
    @InjectView(R.id.again_fresh_btn)
    Button againFreshBtn;
    private SearchBandAdapter adapter;
    private LoadDataDialog loadDataDialog;
    private List<BluetoothDevice> deviceList;
    private BleHelper bleHelper;
    /**
     * Logs every broadcast action it receives. Only the band's data is acted on; the connect,
     * disconnect, no-UART and services-discovered cases do nothing.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            L.e("action--",action);
            switch (action) {
                case "bluetooth.le.ACTION_GATT_CONNECTED": {
                    break;
                }
                case "bluetooth.le.ACTION_GATT_DISCONNECTED": {
                    break;
                }
                case "DEVICE_DOES_NOT_SUPPORT_UART": {
                    break;
                }
                case "bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED": {
                    break;
                }
                //收到数据回调，
                case "action.reciver.data": {
                    //接收数据并解析
                    String data = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
                    L.e(TAG,"saveDATA -- " + data);
                    // Every payload that reaches this case is passed on, whatever order it
                    // answers.
                    parseResult(data);
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and before initData sends the order, so an early reply
        // is not missed. The one-argument registerReceiver is not Context's own, so it comes from
        // the base class.
        registerReceiver(mGattUpdateReceiver);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_my_band);
        // Must follow setContentView so the injected fields find their views, and must come before
        // setupView, which uses them.
        ButterKnife.inject(this);
        // Set before initData, which sends through this helper.
        bleHelper = BleHelper.inistance(this);
        setupView();
        initData();
    }

    private void initData() {
        // The find order: the band rings and answers BBAC02.
        bleHelper.sendData(this, "BB2C02AA5A");
    }

    private void parseResult(String result) {
        // Uses contains, not startsWith, so the code may sit anywhere: a payload such as
        // 01BBAC02FF still shows the toast, while any other payload is only logged.
        if (result.contains("BBAC02")) {
            T.showCenter(ct, "查找到手环");
        }
        L.e(TAG,result);
    }

    private void setupView() {
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt("查找手环");
        // Put into its searching state here; nothing on this screen turns it off.
        radarView.setSearching(true);

        preStepBtn.setOnClickListener(this);
        againFreshBtn.setOnClickListener(this);

        loadDataDialog = new LoadDataDialog(this);
        loadDataDialog.setMsg("...");
    }

    @Override
    public void onClick(View v) {
        // The previous-step button closes the screen; the refresh button sends the find order again.
        switch (v.getId()) {
            case R.id.pre_step_btn:
                finish();
                break;
            case R.id.again_fresh_btn:
                // Sends the same order again; nothing stops several taps from sending it several
                // times.
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after the base teardown, pairing the registration made in onCreate.
        unregisterReceiver(mGattUpdateReceiver);
    }


}
