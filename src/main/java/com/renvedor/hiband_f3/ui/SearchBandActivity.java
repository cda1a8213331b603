/*
 * Scanning screen that lists nearby bands, lets the user pick one, and connects to it through a
 * bound BLE service before moving on. onResume checks that Bluetooth and location are on, asking
 * for each in turn, before startSearch begins a scan. Each scan result travels from leScanCallback
 * through mHandler into bluetoothDeviceList, deduplicated by address and sorted. A tap stores the
 * chosen device's mode and address in shared preferences and asks the service to connect. The
 * broadcast receiver then reacts to the service's connection events, saving the device details and
 * opening the firmware update, profile or main screen.
 */
package com.renvedor.hiband_f3.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renvedor.hiband_f3.BroadCast.BleIntentFilter;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.DeviceScanAdpter;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.BlueDeviceInfo;
import com.renvedor.hiband_f3.bean.DeviceComparator;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.ble.MacAddressChange;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.ui.my.UserInfoActivity;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.widget.GpsDialog;
import com.renvedor.hiband_f3.widget.LoadDataDialog;
import com.renvedor.hiband_f3.widget.RadarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @描述: 搜索界面
 */
public class SearchBandActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SearchBandActivity";

    @InjectView(R.id.pre_step_btn)
    Button preStepBtn;
    @InjectView(R.id.again_fresh_btn)
    Button againFreshBtn;
    @InjectView(R.id.search_txt)
    TextView searchTxt;
    @InjectView(R.id.radar_view)
    RadarView radarView;
    @InjectView(R.id.band_recycleview)
    ListView bandRecycleview;

    /**
     * Request code for the system location settings screen; onActivityResult matches results
     * against it.
     */
    private final static int REQUEST_CODE_LOCATION_SETTINGS = 2;

    private Context mContext;
    /**
     * Devices shown in the list, in the order DeviceComparator gives. The adapter wraps this same
     * list, so every change must be followed by notifyDataSetChanged.
     */
    private List<BlueDeviceInfo> bluetoothDeviceList;
    /**
     * Addresses already added during the current scan, used to skip repeat results for the same
     * device. It is cleared together with the device list on each new scan.
     */
    private List<String> addresssList;
    private DeviceScanAdpter adapter;
    /**
     * Name and address of the last tapped device. The receiver reads them when connection events
     * arrive, so they are set before connect is called.
     */
    private String deviceAddress, deviceName;
    private LoadDataDialog loadDataDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_band);
        ButterKnife.inject(this);
        mContext = this;
        // Registered once for the screen's life; onDestroy unregisters it.
        registerReceiver(receiver, BleIntentFilter.makeGattUpdateIntentFilter());

        setupView();
        /**
         * 绑定服务
         */
        bindService();

    }

    /**
     * Once bound, keeps the service reference for later connect calls and stops the service's
     * reconnection at once. Until this runs, bleService can be null, and the item click then skips
     * connecting.
     */
    protected ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            bleService = ((BLEService.LocalBinder) service).getService();
            bleService.stopReconnection();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * 绑定service
     */
    protected void bindService() {
        Intent gattServiceIntent = new Intent(this, BLEService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running; onDestroy unbinds it.
        bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);
    }


    private void setupView() {
        loadDataDialog = new LoadDataDialog(mContext);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(getResources().getString(R.string.find_device));
        preStepBtn.setOnClickListener(this);
        againFreshBtn.setOnClickListener(this);

        loadDataDialog = new LoadDataDialog(this);
        bluetoothDeviceList = new ArrayList<BlueDeviceInfo>();
        addresssList = new ArrayList<String>();

        /**
         *  初始化设备适配器
         */
        adapter = new DeviceScanAdpter(this, bluetoothDeviceList);
        bandRecycleview.setAdapter(adapter);
        /**
         * 添加设备监听器
         */
        bandRecycleview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The binding dialog is shown first. A disconnect broadcast, the timeout runnable
                // posted after connect, or onDestroy closes it.
                loadDataDialog.setMsg(getResources().getString(R.string.binding));
                loadDataDialog.show();

                // Scanning stops before connecting. The tapped position indexes the same list the
                // adapter displays.
                stopSearch();
                BlueDeviceInfo device = bluetoothDeviceList.get(position);
                if (device != null) {
                    deviceAddress = device.getAddress();//获取到需要连接的设备address
                    deviceName = device.getName();
                    if (deviceName != null && deviceAddress != null && bleService != null) {

                        // A device with any name other than the plain band name (among scanned
                        // devices, that means the DFU-named ones) is saved with ble_mode 2 and its
                        // address passed through macAddressReduce. The plain name saves mode 0 and
                        // the address unchanged.
                        if (!deviceName.equals("CUBOT S1")) {
                            SharedUtil.setParam(mContext, "ble_mode", 2);
                            SharedUtil.setParam(mContext, "reserve_address", MacAddressChange.macAddressReduce(deviceAddress));
                        } else {
                            SharedUtil.setParam(mContext, "ble_mode", 0);
                            SharedUtil.setParam(mContext, "reserve_address", deviceAddress);
                        }
                        //开始连接
                        bleHelper.close();
                        // The helper's own connection is closed just before the service connects
                        // to the chosen address.
                        bleService.connect(deviceAddress);
                        // If no broadcast ends the screen first, the binding dialog is dismissed
                        // after 20000 ms. onDestroy removes this pending runnable.
                        mHandler.postDelayed(runnable, 20000);
                    }
                }
            }
        });

    }

    /**
     * 开启蓝牙搜索
     */
    private void startSearch() {
        // Each scan starts from empty: radar points, seen addresses and list entries are cleared.
        // Any running scan is stopped before the helper is initialised and a new scan starts with
        // leScanCallback.
        radarView.clearPoint();
        addresssList.clear();
        bluetoothDeviceList.clear();
        stopSearch();
        radarView.setSearching(true);
        bleHelper.initialize();
        bleHelper.startScanLeDevice(true, leScanCallback);
        adapter.notifyDataSetChanged();
        if (againFreshBtn != null) {
            // The refresh button stays disabled until stopSearch or the helper's scan listener
            // enables it again.
            againFreshBtn.setEnabled(false);
        }
    }

    /**
     * 停止搜索
     */
    private void stopSearch() {
        // Undoes the UI state that startSearch set and stops the helper's scan. It is called
        // before each new scan and when a device is tapped.
        if (againFreshBtn != null) {
            againFreshBtn.setEnabled(true);
        }
        radarView.setSearching(false);
        if (leScanCallback != null) {
            bleHelper.stopScanLeDevice(leScanCallback);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Created as a field of the activity, so it runs scan results on the main thread. The lists
     * and adapter are changed only here and in startSearch, both on that thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0X42:
                    final BluetoothDevice device = (BluetoothDevice) msg.obj;
                    final int rssi = msg.arg1;
                    final String deviceName = device.getName();
                    final String deviceAddress = device.getAddress();

                    // Only devices whose name equals the plain band name, or ends with its
                    // DFU-suffixed form, are listed; unnamed devices are dropped.
                    if (deviceName != null && (deviceName.equals("CUBOT S1") || deviceName.endsWith("CUBOT S1 DFU"))) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A device reported again during the same scan is skipped, so its
                                // entry keeps the RSSI from its first report. For example, three
                                // reports for one address add one entry and one radar point.
                                if (!addresssList.contains(deviceAddress)) {
                                    addresssList.add(deviceAddress);
                                    BlueDeviceInfo blueDeviceInfo = new BlueDeviceInfo();
                                    blueDeviceInfo.setName(deviceName);
                                    blueDeviceInfo.setAddress(deviceAddress);
                                    blueDeviceInfo.setRssi(rssi);
                                    bluetoothDeviceList.add(blueDeviceInfo);
                                    radarView.addPoint();
                                    // The list is resorted after every addition, so a device's
                                    // position can change between results.
                                    Collections.sort(bluetoothDeviceList, new DeviceComparator());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Timeout for the binding dialog, posted by the item click.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (loadDataDialog != null) {
                loadDataDialog.dismiss();
            }
        }
    };

    /**
     * 搜索到新设备时的回调函数
     */
    BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Message.obtain reuses a pooled message. The what value tags the result so
            // handleMessage reads obj as the device and arg1 as its RSSI.
            Message msg = Message.obtain();
            msg.what = 0X42;//0x42 蓝牙搜索代号
            msg.obj = device;
            msg.arg1 = rssi;
            mHandler.sendMessage(msg);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume. With Bluetooth on, a scan starts only once location is enabled,
        // otherwise the user is asked to enable location. With Bluetooth off, the helper asks to
        // turn it on, and onActivityResult continues the chain.
        if (bleHelper.bletoothIsOpen()) {
            if (!isLocationEnable(this)) {
                /**
                 * 调整定位
                 */
                openLocation();
            } else {
                /**
                 * 扫描附近蓝牙设备
                 */
                startSearch();
            }
        } else {
            /**
             * 打开蓝牙
             */
            bleHelper.openBbletooth(this);
        }
        // The listener ignores isScaning and resets the refresh button and radar on every report,
        // so any scan state callback ends the searching UI.
        bleHelper.setScanListener(new BleHelper.ScanListener() {
            @Override
            public void onScanListener(boolean isScaning) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (againFreshBtn != null) {
                            againFreshBtn.setEnabled(true);
                        }
                        radarView.setSearching(false);
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 判断定位是否开启
     *
     * @return true 表示开启
     */
    public static final boolean isLocationEnable(Context context) {
        // Either provider is enough: GPS off with network location on still returns true, and only
        // both off returns false.
        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsProvider || networkProvider;
    }


    /**
     * 打开蓝牙或定位设置后返回的回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 10010 continues as onResume does once Bluetooth is on: ask for
        // location if it is off, otherwise scan. Results other than RESULT_OK are ignored.
        if (requestCode == 10010) {
            if (resultCode == RESULT_OK) {
                if (!isLocationEnable(this)) {
                    /**
                     * 打开GPS
                     */
                    openLocation();
                } else {
                    /**
                     * 开始扫描
                     */
                    startSearch();
                }
            }
        }

        // Back from location settings with RESULT_OK, Bluetooth is checked again before scanning.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (resultCode == RESULT_OK) {
                if (!bleHelper.bletoothIsOpen()) {
                    /**
                     * 请打开蓝牙
                     */
                    bleHelper.openBbletooth(this);
                } else {
                    /**
                     * 开始扫描
                     */
                    startSearch();
                }
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Back closes the screen, and refresh restarts the scan from an empty list.
        switch (v.getId()) {
            case R.id.pre_step_btn:
                finish();
                break;
            case R.id.again_fresh_btn:
                startSearch();
                break;
        }
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // The DFU start action is only logged.
                case "action.dfu.start":
                    L.e(TAG, "进入DFU模式");
                    break;
                case "action.service.connected":
                    //连接成功以后的操作
                    if (deviceName != null) {
                        // On connect, only a device whose saved name is exactly the DFU name is
                        // handled here: its name and reduced address are stored and the firmware
                        // update screen opens. Other devices wait for the available action.
                        if (deviceName.equals("CUBOT S1 DFU")) {
                            if (deviceName != null && !TextUtils.isEmpty(deviceName)) {
                                SharedUtil.setParam(mContext, "reserve_name", deviceName);
                            }

                            if (deviceAddress != null && !TextUtils.isEmpty(deviceAddress)) {
                                SharedUtil.setParam(mContext, "db_address", MacAddressChange.macAddressReduce(deviceAddress));
                            }
                            UiManager.switcher(context, FirmUpdateActivity.class);
                            finish();
                        }
                    }
                    break;
                case "action.service.available":
                    //当以上操作完成以后，连接完成。
                    String exist_Mac = (String) SharedUtil.getParam(mContext, "db_address", "");
                    String exist_Name = (String) SharedUtil.getParam(mContext, "reserve_name", "");
                    if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceAddress)) {
                        if (exist_Name.equals(deviceName)) {
                            if (!exist_Mac.equals(deviceAddress)) {
                                DBManager dbManager = DBManager.getInstance(mContext);
                                dbManager.deletTable();
                            }
                        }
                        SharedUtil.setParam(mContext, "reserve_name", deviceName);
                        SharedUtil.setParam(mContext, "db_address", deviceAddress);
                    }

                    // first_install_one defaults to true when unset, so a first run opens
                    // UserInfoActivity and later runs open MainActivity. Either way this screen
                    // then finishes.
                    boolean isFirstInstall = (boolean) SharedUtil.getParam(ct, "first_install_one", true);
                    L.e(TAG, "isFirstInstall--" + isFirstInstall);
                    if (isFirstInstall) {
                        UiManager.switcher(context, UserInfoActivity.class);
                    } else {
                        UiManager.switcher(context, MainActivity.class);
                    }
                    finish();

                    break;
                case "action.service.disconnected":
                    // A disconnect only closes the binding dialog; the list and scan state are
                    // left as they are.
                    if (loadDataDialog != null) {
                        loadDataDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate and the item click set up: the dialog, the receiver, the service
        // binding and the pending dialog timeout.
        if (loadDataDialog != null) {
            loadDataDialog.dismiss();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        mHandler.removeCallbacks(runnable);
    }

    private void openLocation() {
        // Shows the GPS dialog only while location is off. OK opens the system location settings
        // for a result under REQUEST_CODE_LOCATION_SETTINGS. Cancel does nothing, which leaves the
        // scan unstarted until a later resume.
        if (!isLocationEnable(this)) {
            GpsDialog gpsDialog = new GpsDialog();
            gpsDialog.showGpsDialog(this);
            gpsDialog.setOkListener(new GpsDialog.ConfirmListener() {
                @Override
                public void doOk() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                }
            });
            gpsDialog.setCancellistener(new GpsDialog.CancelListener() {
                @Override
                public void doCancel() {

                }
            });
        }
    }
}
