/*
 * Runs the main screen: two tab fragments, a tab that opens the run screen, and a left drawer
 * whose header shows the band's name, link state and battery level. On creation it binds the BLE
 * service, registers a receiver and sets up the OTA agent. After that, the receiver drives most of
 * the screen, turning service broadcasts into header updates, a sync progress dialog, parsing of
 * hex strings from the band, and firmware upgrade prompts. The OTA check and download callbacks
 * hold the found package's details in static fields. Once the downloaded file exists they copy
 * those details into shared settings, where showUpgradeDialog and the upload result broadcasts
 * read them later.
 */
package com.renvedor.hiband_f3.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.ShareSDK;

import com.quatelix.ota.callback.IConfigCallback;
import com.quatelix.ota.callback.IDeviceInfoCallback;
import com.quatelix.ota.callback.RsCheckRequestCallback;
import com.quatelix.ota.callback.RsDownloadRequestCallback;
import com.quatelix.ota.main.RsFwUpdatePackage;
import com.quatelix.ota.main.RsOtaAgent;
import com.tencent.open.utils.SystemUtils;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.MenuAdapter;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.DrawerMenu;
import com.renvedor.hiband_f3.bean.WarnSwitch;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.ble.parse.ParseWarnSwitch;
import com.renvedor.hiband_f3.db.gen.WarnSwitchDao;
import com.renvedor.hiband_f3.manager.DataManager;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.ui.gps1.SportRunStartActivity;
import com.renvedor.hiband_f3.ui.menu.DeviceManagerActivity;
import com.renvedor.hiband_f3.ui.menu.ManagegifActivity;
import com.renvedor.hiband_f3.ui.menu.TakePhotoActivity;
import com.renvedor.hiband_f3.ui.menu.WarnActivity;
import com.renvedor.hiband_f3.ui.my.TargetActivity;
import com.renvedor.hiband_f3.utils.CommonUtil;
import com.renvedor.hiband_f3.utils.FileUtils;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.RsSystemProperties;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.StringUtil;
import com.renvedor.hiband_f3.utils.T;
import com.renvedor.hiband_f3.widget.LoadDataDialog1;
import com.renvedor.hiband_f3.widget.RsUpdateDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";
    /**
     * Request code for the system enable-Bluetooth prompt. onActivityResult finishes this activity
     * when that prompt comes back cancelled.
     */
    private static final int REQUEST_OPEN_BT_CODE = 0;

    @InjectView(R.id.tab_home)
    ImageButton tabHome;
    @InjectView(R.id.tab_my)
    ImageButton tabMy;

    @InjectView(R.id.tab_sport)
    ImageButton tabSport;

    @InjectView(R.id.lv_left_menu)
    ListView lvLeftMenu;
    @InjectView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @InjectView(R.id.frame_layout)
    FrameLayout frameLayout;

    /**
     * These views sit in the drawer header that initMenuView inflates, not in the activity layout,
     * so they are looked up by hand rather than injected.
     */
    TextView deviceNameTxt;
    ImageView blueStatusImg;
    TextView electricityTxt;
    ImageView electricityImg;
    private TextView switchTxt;
    /**
     * Sync progress dialog. The sync-start broadcast shows it, progress broadcasts advance it, and
     * maxProgress is its ceiling.
     */
    public LoadDataDialog1 loadDataDialog = null;
    private RsUpdateDialog mUpdateDialog = null;
    /**
     * Static handle to the running activity, set in setupView. MyConfigInfo is a static nested
     * class with no outer instance, so it reaches a Context for settings and the cache dir only
     * through this field.
     */
    private static MainActivity mMain = null;
    private FragmentManager fm;
    private HomeFragment homeFragment;
    private MyFragment myFragment;

    /**
     * Percent text from parseElectricity. The part before the '%' sign is stored as an integer
     * under the electricity key.
     */
    private String percent;

    private List<DrawerMenu> datas;
    private MenuAdapter menuAdapter;

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Number of sync orders counted in showDialog. Progress broadcasts with larger values are
     * clamped to it.
     */
    private int maxProgress;
    private WarnSwitchDao dao;
    private WarnSwitch warnSwitch;
    /**
     * Tags used both when fragmentSwitch adds a fragment and when onCreate recovers one after
     * recreation: index 0 is home and index 1 is my.
     */
    private String[] fragmentTags = {"home", "my"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        // After recreation the fragment manager may already hold the tab fragments. Recovering
        // them by tag lets fragmentSwitch show the existing ones instead of adding a second copy.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) fm.findFragmentByTag(fragmentTags[0]);
            myFragment = (MyFragment) fm.findFragmentByTag(fragmentTags[1]);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must follow setContentView, because the ids are looked up in the inflated
        // layout. setupView then uses the injected tabs and the drawer list.
        ButterKnife.inject(this);
        setupView();
        fragmentSwitch(R.id.tab_home);
        ShareSDK.initSDK(this);
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(recevier);
        // The service reference arrives later, in onServiceConnected. BIND_AUTO_CREATE creates the
        // service if it is not already running.
        biService();
        initOTA();

        // Both dialogs are created at the end of onCreate. The disconnect branch of the receiver
        // checks them for null before dismissing.
        mUpdateDialog = new RsUpdateDialog(this);
        L.e(TAG, "onCreateMain");
        loadDataDialog = new LoadDataDialog1(this);
    }

    protected void biService() {
        Intent gattServiceIntent = new Intent(this, BLEService.class);
        bindService(gattServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Takes the BLEService instance from its local binder and initializes its data. On the first
     * launch after install it clears the first-install flag, both in settings and on the service,
     * and queues the first sync orders through DataManager.
     */
    protected ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            bleService = ((BLEService.LocalBinder) service).getService();
            bleService.initData();
            // The default is true, so a missing key counts as a first install. The flag is written
            // false right away, so this branch runs once per install.
            boolean isFirstInstall = (boolean) SharedUtil.getParam(ct, "first_install_one", true);
            Log.v(TAG, "onServiceConnected----isFirstInstall:" + isFirstInstall);
            if (isFirstInstall) {//检测是否第一次启动APP
                SharedUtil.setParam(MainActivity.this, "first_install_one", false);
                bleService.isFirstInstall = false;
                DataManager.firstSynOrder(MainActivity.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Only the enable-Bluetooth request is handled here. Declining it closes the main screen, and
     * accepting needs no further step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPEN_BT_CODE) {
            switch (resultCode) {
                case RESULT_OK:

                    break;
                case RESULT_CANCELED:
                    finish();
                    break;
            }
        }
    }

    /**
     * If the band last reported camera state "AA" (stored by the BBD202 branch of parseResult),
     * coming back to this screen sends a fixed command to the band.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (((String) SharedUtil.getParam(this, "take_photo_status", "55")).equals("AA")) {
            bleHelper.sendData(this, "BB520255A5");
            L.e(TAG, "关闭拍照");
        }
    }

    /**
     * Sets mMain before anything else can read it, and routes all three tab buttons to onClick.
     * Home starts selected to match the fragment shown by onCreate.
     */
    private void setupView() {
        initMenuView();
        mMain = this;
        tabHome.setOnClickListener(this);
        tabSport.setOnClickListener(this);
        tabMy.setOnClickListener(this);
        tabHome.setSelected(true);
    }

    /**
     * 初始化ota参数
     */
    public void initOTA() {
        // MyDeviceInfo keeps this activity as its Context for reading settings and system
        // services.
        RsOtaAgent.getInstance().setCheckListener(mCheckListener);/*初始化OTA--升级检请求*/
        RsOtaAgent.getInstance().setDownloadRequestCallback(mDownloadListener);/*升级包下载请求*/
        RsOtaAgent.getInstance().setDeviceInfo(new MyDeviceInfo(this));/*设备信息*/
        RsOtaAgent.getInstance().setUpdateStrategy(new MyConfigInfo());/*检测和下载策略*/
    }

    /**
     * On a successful check it stores the package's key, version, size text and description. It
     * then compares the version with check_version, which is saved only after a completed
     * download, and starts a download only when the result is positive. updata_path is set only in
     * that case, so it keeps its old value when no download starts.
     */
    RsCheckRequestCallback mCheckListener = new RsCheckRequestCallback() {
        @Override
        public void onStart() {
            L.e("onStart()");
        }

        @Override
        public void onCancelled() {

        }

        @Override
        public void onLoading() {
            L.e("onLoading()");
        }

        @Override
        public void onSuccess(RsFwUpdatePackage updatePackage) {//升级检测成功
            if (updatePackage != null) {
                mkey = updatePackage.getCorrelator();
                checkVersion = updatePackage.getVersion();
                versionSize = CommonUtil.getSizeDesc(updatePackage.getSize());
                L.e(TAG, "checkVersion--" + checkVersion);
                verDescription = updatePackage.getDescription();
                L.e(TAG, "verDescription--" + verDescription);

                String serverVersion = (String) SharedUtil.getParam(ct, "check_version", "");
               /*本地已保存的升级包版本号*/
                L.e(TAG, "serverVersion--" + serverVersion);
                // A positive result is treated as newer. An equal or older version is not
                // downloaded again, so a package already saved is not fetched twice.
                int ret = SystemUtils.compareVersion(checkVersion, serverVersion);//比较版本号
                L.e(TAG, "" + ret);
                if (ret > 0) {
                    RsOtaAgent.getInstance().download(ct, updatePackage);
                    updata_path = updatePackage.getFileSavePath();
                }
                L.e(TAG, "updatePackage path = " + updata_path);
            }
        }

        @Override
        public void onFailure(int error) {

        }
    };

    /**
     * Shared between the two callbacks: the check callback fills these and the download callbacks
     * persist them. They are static, so a recreated activity still sees the values from the last
     * check. mkey is an instance field, unlike the other four.
     */
    private static String updata_path = "";
    private static String checkVersion = "";
    private static String verDescription = "";
    private static String versionSize = "";
    private String mkey = null;
    /**
     * Only onSuccess and onFailure act. Both decide on whether a file exists at updata_path, not
     * on the callback that was called.
     */
    RsDownloadRequestCallback mDownloadListener = new RsDownloadRequestCallback() {
        @Override
        public void onStart() {
            L.e("onStart()--mDownloadListener");
        }

        @Override
        public void onCancelled() {

        }

        @Override
        public void onLoading(long total, long current) {
            L.e("onLoading()--mDownloadListener");
        }

        @Override
        public void onPause() {
            L.e("onPause()--mDownloadListener");
        }

        @Override
        public void onResume() {
            L.e("onResume()--mDownloadListener");
        }

        @Override
        public void onSuccess() {//升级包下载成功接口
            if (!TextUtils.isEmpty(updata_path))
                L.e(TAG, "" + FileUtils.fileIsExists(updata_path));

            // Settings are written only when the file exists, so check_version, dfu_path and the
            // other fields always describe a package on disk. show_update is reset to false, so
            // the next firmware-upgrade broadcast shows the dialog.
            if (FileUtils.fileIsExists(updata_path)) {
                SharedUtil.setParam(ct, "upload_key", mkey);
                SharedUtil.setParam(ct, "check_version", checkVersion);
                SharedUtil.setParam(ct, "verDescription", verDescription);
                SharedUtil.setParam(ct, "version_size", versionSize);
                SharedUtil.setParam(ct, "dfu_path", updata_path);
                SharedUtil.setParam(ct, "show_update", false);
            }
        }

        @Override
        public void onFailure(int error) {//升级包下载失败接口
            if (!TextUtils.isEmpty(updata_path))
                L.e(TAG, "" + FileUtils.fileIsExists(updata_path));
            // With no file on disk, the version, description, size and path settings are blanked,
            // so showUpgradeDialog cannot point at a missing package. upload_key still takes the
            // key of this check.
            if (!FileUtils.fileIsExists(updata_path)) {
                SharedUtil.setParam(ct, "upload_key", mkey);
                SharedUtil.setParam(ct, "check_version", "");
                SharedUtil.setParam(ct, "verDescription", "");
                SharedUtil.setParam(ct, "version_size", "");
                SharedUtil.setParam(ct, "dfu_path", "");
                SharedUtil.setParam(ct, "show_update", false);
            }
        }
    };

    /**
     * Each switch first hides every fragment that already exists. It then adds the target with its
     * tag on first use, or shows it if it exists. An id other than the two tab ids leaves both
     * fragments hidden, and the transaction is still committed.
     */
    private void fragmentSwitch(int i) {
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case R.id.tab_home:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.frame_layout, homeFragment, fragmentTags[0]);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case R.id.tab_my:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.frame_layout, myFragment, fragmentTags[1]);
                } else {
                    transaction.show(myFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }

    }

    /**
     * Clears all three tabs. onClick then selects exactly one of them.
     */
    public void unSelected() {
        tabHome.setSelected(false);
        tabSport.setSelected(false);
        tabMy.setSelected(false);
    }

    /**
     * The sport tab marks itself selected and opens SportRunStartActivity without changing
     * fragments, so the fragment shown before stays visible underneath.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                unSelected();
                tabHome.setSelected(true);
                fragmentSwitch(R.id.tab_home);
                break;
            case R.id.tab_sport:
                unSelected();
                tabSport.setSelected(true);
                UiManager.switcher(MainActivity.this, SportRunStartActivity.class);
                break;
            case R.id.tab_my:
                unSelected();
                tabMy.setSelected(true);
                fragmentSwitch(R.id.tab_my);
                break;
        }

    }

    /**
     * Takes the adapter from the helper and calls initialize only when the helper has none yet. If
     * Bluetooth is off, it starts the system enable prompt with REQUEST_OPEN_BT_CODE. onResume
     * calls this, so the prompt returns each time the screen resumes with Bluetooth off, and
     * cancelling it ends the activity.
     */
    public void initBluetooth() {
        mBluetoothAdapter = bleHelper.mBluetoothAdapter;
        if (mBluetoothAdapter == null && bleHelper.initialize()) {
            mBluetoothAdapter = bleHelper.mBluetoothAdapter;
        }
        if (!mBluetoothAdapter.isEnabled()) {//开启蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_OPEN_BT_CODE);
        }
    }

    /**
     * Refreshes the drawer list and checks Bluetooth each time the screen comes back to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        menuAdapter.notifyDataSetChanged();
        initBluetooth();
        L.e(TAG, "onResumeMainActivity");
    }

    /**
     * Dismisses the dialog if it is showing, then resets the shared BLEService.orderCount to zero
     * and sizes the dialog by DataManager.getCountOrder. Progress broadcasts during the sync then
     * fill it from zero up: with 12 orders, the dialog runs from 0 of 12 to 12 of 12.
     */
    public void showDialog() {
        if (loadDataDialog != null) {
            loadDataDialog.dismiss();
        }
        maxProgress = DataManager.getCountOrder(this);
        L.e("max--", "" + maxProgress);
        BLEService.orderCount = 0;
        loadDataDialog.setMaxProgress(maxProgress);
        loadDataDialog.setProgress(BLEService.orderCount);
        loadDataDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Resets the injected views, then unbinds the BLE service and unregisters the receiver that
     * onCreate set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        L.e(TAG, "onDestroyMainActivity");
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        if (recevier != null) {
            unregisterReceiver(recevier);
        }
    }

    /**
     * Dispatches on the broadcast's action string with exact matches. Actions not listed are
     * ignored.
     */
    public BroadcastReceiver recevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // Redraws the drawer header for the new connection state and closes the drawer if
                // it is open.
                case "action.service.connected":
                    seLeftViewHead();
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                    break;
                // Closes the sync and upgrade dialogs and redraws the header. The header shows the
                // disconnected state when mConnectionState is below 2.
                case "action.service.disconnected"://蓝牙断开广播
                    if (loadDataDialog != null) loadDataDialog.dismiss();
                    if (mUpdateDialog != null) mUpdateDialog.dismiss();
                    seLeftViewHead();
                    break;
                case "action.reciver.data":
                    String data = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
                    parseResult(data);
                    break;
                // The extra is parsed as a decimal count on the UI thread and capped at
                // maxProgress. For example, 15 with maxProgress 12 shows 12.
                case "action.reciver.progress":
                    final String receiveData = intent.getStringExtra("bluetooth.le.EXTRA_DATA");
                    L.e(TAG, "receiveData--" + receiveData);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int progress = Integer.parseInt(receiveData);
                            if (progress >= maxProgress) {
                                progress = maxProgress;
                            }
                            if (loadDataDialog != null) loadDataDialog.setProgress(progress);
                        }
                    });
                    break;
                case "action.data.Synchronization_start":
                    showDialog();
                    RsOtaAgent.getInstance().forceUpdate(context);
                    String path = (String) SharedUtil.getParam(mMain, "dfu_path", "");
                    if (!TextUtils.isEmpty(path))
                        L.e(TAG, "----" + FileUtils.fileIsExists(path));

                    break;
                case "action.data.Synchronization_finish"://数据同步完成
                    if (loadDataDialog != null) loadDataDialog.dismiss();
                    String path1 = (String) SharedUtil.getParam(mMain, "dfu_path", "");
                    if (!TextUtils.isEmpty(path1))
                        L.e(TAG, "----" + FileUtils.fileIsExists(path1));

                    break;
                // When show_update is false (its default, and the value written after each
                // download) the upgrade dialog appears. When it is true, the sync starts directly.
                case "action.reciver.firmware_upgrade"://固件升级提示
                    boolean isChecked = (boolean) SharedUtil.getParam(ct, "show_update", false);
                    if (!isChecked) {
                        showUpgradeDialog();
                    } else {
                        DataManager.startSynchronize(ct);
                    }
                    break;
                case "action.dfu.start":
                    UiManager.switcher(ct, FirmUpdateActivity.class);
                    break;
                // Reports the key saved by the download callbacks back to the OTA agent, with code
                // 1600 on success and 1608 on failure.
                case "android.upload.success":
                    String upload_key = (String) SharedUtil.getParam(ct, "upload_key", "");
                    L.e(TAG, "" + upload_key);
                    RsOtaAgent.getInstance().report(getApplicationContext(), upload_key, 1600);
                    break;
                case "android.upload.fail":
                    String upload_key_fail = (String) SharedUtil.getParam(ct, "upload_key", "");
                    L.e(TAG, "" + upload_key_fail);
                    RsOtaAgent.getInstance().report(getApplicationContext(), upload_key_fail, 1608);
                    break;
                case "android.action.clear.data":
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                    break;
            }
        }
    };

    /**
     * The header is inflated with lvLeftMenu as parent but not attached, then added as a list
     * header. This shifts click positions by one: position 0 is the header and positions 1 to 7
     * map to datas entries 0 to 6.
     */
    private void initMenuView() {
        initMenuData();
        View headerView = inflater.inflate(R.layout.drawer_header, lvLeftMenu, false);
        deviceNameTxt = (TextView) headerView.findViewById(R.id.device_name_txt);
        blueStatusImg = (ImageView) headerView.findViewById(R.id.blue_status_img);
        electricityTxt = (TextView) headerView.findViewById(R.id.electricity_txt);
        electricityImg = (ImageView) headerView.findViewById(R.id.electricity_img);
        ImageView brightImg = (ImageView) headerView.findViewById(R.id.bright_img);
        TextView brightTxt = (TextView) headerView.findViewById(R.id.bright_title);
        brightImg.setImageResource(R.mipmap.menu_1);
        brightTxt.setText(getResources().getString(R.string.light_screen));
        switchTxt = (TextView) headerView.findViewById(R.id.bright_switch);

        // The switch toggles its own selected state first and then sends that state. A later
        // BBA708 or BBA608 reply sets it to whatever the band reports.
        switchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTxt.setSelected(!switchTxt.isSelected());
                setBrightScreen(switchTxt.isSelected());
            }
        });
        // The header is added before setAdapter, which older platform versions require.
        // seLeftViewHead needs menuAdapter, which is assigned just above it.
        lvLeftMenu.addHeaderView(headerView);
        menuAdapter = new MenuAdapter(this, datas);
        lvLeftMenu.setAdapter(menuAdapter);
        seLeftViewHead();
        lvLeftMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1 and 2 send fixed commands to the band. Positions 3 and 5 open their
                // screens only when mConnectionState is not 0. The other positions open screens or
                // a web page without any state check.
                switch (position) {
                    case 1:
                        bleHelper.sendData(ct, "BB5202AAA5");
                        break;
                    case 2:
                        bleHelper.sendData(ct, "BB2C02AA5A");
                        break;
                    case 3:
                        if (BleHelper.mConnectionState != 0)
                            UiManager.switcher(ct, WarnActivity.class);
                        else
                            T.showCenter(ct, rs.getString(R.string.ble_disconnect));
                        break;
                    case 4:
                        UiManager.switcher(ct, DeviceManagerActivity.class);
                        break;
                    case 5:
                        if (BleHelper.mConnectionState != 0)
                            UiManager.switcher(ct, TargetActivity.class);
                        else
                            T.showCenter(ct, rs.getString(R.string.ble_disconnect));
                        break;
                    case 6:
                        UiManager.switcher(ct, ManagegifActivity.class);
                        break;
                    case 7:
                        // The URI goes to whatever app handles ACTION_VIEW for it.
                        Uri uri = Uri.parse("http://www.band-vendor.example/wearables/s1/");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                        break;
                }
            }
        });
    }

    /**
     * Icons and texts are paired by index, and the loop runs over the text array. getResourceId
     * yields 0 for an index with no icon. The TypedArray is recycled once all ids are read.
     */
    private void initMenuData() {
        datas = new ArrayList<>();
        TypedArray typedArray = getResources().obtainTypedArray(R.array.left_menu_icon);
        String[] leftMenuTxt = rs.getStringArray(R.array.left_menu_txt);
        for (int i = 0; i < leftMenuTxt.length; i++) {
            DrawerMenu menu = new DrawerMenu(typedArray.getResourceId(i, 0), leftMenuTxt[i], false);
            datas.add(menu);
        }
        typedArray.recycle();
    }

    /**
     * Reads warning-switch row 1 and changes only its bright-screen flag, "AA" for on and "55" for
     * off. It then sends the whole switch set as encoded by ParseWarnSwitch. Nothing is sent while
     * row 1 is absent.
     */
    private void setBrightScreen(boolean isChecked) {
        dao = App.getInstance().getDaoSession().getWarnSwitchDao();
        warnSwitch = dao.loadByRowId(1L);
        if (warnSwitch != null) {
            warnSwitch.setBrightScreen(isChecked ? "AA" : "55");
            String requestData = ParseWarnSwitch.setWarnStatus(warnSwitch);
            bleHelper.sendData(this, requestData);
            L.e(TAG, "setBrightScreen" + requestData);
        }
    }

    /**
     * Dispatches on the first six characters of the hex string. Strings of six characters or fewer
     * are ignored.
     */
    public void parseResult(String result) {
        if (result.length() > 6) {
            switch (result.substring(0, 6)) {
                case "BBF101":
                    parseElectricity(result);
                    seLeftViewHead();
                    break;
                // Element 6 of the split result holds the bright-screen flag, "AA" meaning on.
                case "BBA708":
                    String[] datas = StringUtil.string2StringArray(result);
                    String brightScreen = datas[6];
                    switchTxt.setSelected(brightScreen.equals("AA"));
                    break;
                case "BBA608"://解析报警开关
                    L.e(TAG, result);
                    dao = App.getInstance().getDaoSession().getWarnSwitchDao();
                    warnSwitch = ParseWarnSwitch.getWarnStatus(result);
                    // The parsed switches are written to the database and the header switch is
                    // updated. setBrightScreen later reads row 1 to build its command.
                    dao.insertOrReplace(warnSwitch);
                    switchTxt.setSelected(warnSwitch.getBrightScreen().equals("AA"));
                    break;
                // Characters 6 and 7 carry the camera state. The state is stored for onRestart,
                // and "AA" also opens TakePhotoActivity.
                case "BBD202"://拍照解析处理
                    String status = result.substring(6, 8);
                    SharedUtil.setParam(this, "take_photo_status", status);
                    switch (result.substring(6, 8)) {
                        case "AA":
                            UiManager.switcher(this, TakePhotoActivity.class);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * The first split element is read as a float level and passed to StringUtil.getPercent
     * together with 8.0. The text before '%' is stored as an integer, so "75%" stores 75, which
     * seLeftViewHead reads back.
     */
    private void parseElectricity(String result) {
        String power = StringUtil.string2StringArray(result)[0];
        percent = StringUtil.getPercent(Float.parseFloat(power), 8.0F);
        SharedUtil.setParam(this, "electricity", Integer.parseInt(percent.split("%")[0]));
    }

    /**
     * States below 2 show the disconnected header and also clear the stored device_name. Otherwise
     * the header shows reserve_name and picks a battery icon from the stored percent: 100 gives
     * power_5, 51 to 99 power_4, exactly 50 power_3, 20 to 49 power_2, and anything else,
     * including values over 100, power_1.
     */
    public void seLeftViewHead() {
        if (BleHelper.mConnectionState < 2) {
            electricityTxt.setText("");
            deviceNameTxt.setText("---");
            SharedUtil.setParam(this, "device_name", "");
            electricityTxt.setText("");
            blueStatusImg.setBackgroundResource(R.mipmap.bluetooth_off);
            electricityImg.setVisibility(View.INVISIBLE);
            menuAdapter.notifyDataSetChanged();
        } else if (BleHelper.mConnectionState >= 2) {
            electricityImg.setVisibility(View.VISIBLE);
            String deviceName = (String) SharedUtil.getParam(this, "reserve_name", "");
            deviceNameTxt.setText(deviceName);
            int powerNum = (int) SharedUtil.getParam(this, "electricity", 0);
            if (powerNum == 100) {
                electricityImg.setBackgroundResource(R.mipmap.power_5);
            } else if (powerNum > 50 && powerNum < 100) {
                electricityImg.setBackgroundResource(R.mipmap.power_4);
            } else if (powerNum == 50) {
                electricityImg.setBackgroundResource(R.mipmap.power_3);
            } else if (powerNum < 50 && powerNum >= 20) {
                electricityImg.setBackgroundResource(R.mipmap.power_2);
            } else {
                electricityImg.setBackgroundResource(R.mipmap.power_1);
            }
            electricityTxt.setText(powerNum + "%");
            blueStatusImg.setBackgroundResource(R.mipmap.bluetooth_on);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The back key moves the whole task to the background instead of finishing, so the activity
     * and its service binding stay alive. The key is reported as handled. Every other key goes to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean y = true;
        L.e(TAG, "KeyEvent.KEYCODE_BACK  ");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        } else {
            y = super.onKeyDown(keyCode, event);
        }
        return y;
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
        super.onBackPressed();
    }

    /**
     * Sets the OTA agent's policy: a check interval of 1440, downloads only over Wi-Fi, packages
     * saved in the app cache dir, and storage, memory and battery checks that always pass. It
     * reaches settings through mMain, so setupView must have run first.
     */
    private static class MyConfigInfo implements IConfigCallback {

        @Override
        public int getCheckInterval() {
            return 1440;
        }

        @Override
        public String getOTAServerUrl() {
            return otaUrl("http://fota.redstone.net.cn:6100/service/request");
        }

        @Override
        public boolean isAutoDownloadUPOnlyWifi() {

            return true;
        }

        @Override
        public String getUPDownloadPath() {

            return mMain.getCacheDir().getAbsolutePath();
        }

        @Override
        public boolean isUPDownloadPathStorageAvailable() {

            return true;
        }

        @Override
        public boolean isDevMemoryAvailable() {

            return true;
        }

        @Override
        public boolean isDevBatteryAvailable() {

            return true;
        }

        @Override
        public String getReportServerUrl() {
            return otaUrl("http://fota.redstone.net.cn:6100/service/report");
        }

        /**
         * The setting "ota_server" (such as http://127.0.0.1:8080) points the OTA requests at
         * another host; without it they go to the given server.
         */
        private static String otaUrl(String url) {
            // Only the leading scheme and authority are replaced, so the path stays. A setting of
            // scheme plus host and port therefore still ends in /service/request or
            // /service/report.
            String server = (String) SharedUtil.getParam(mMain, "ota_server", "");
            return TextUtils.isEmpty(server) ? url : url.replaceFirst("^https?://[^/]+", server);
        }
    }

    /**
     * Supplies device facts to the OTA agent: fixed manufacturer, model and system version
     * strings, the band's saved address as device id, the carrier code, and the firmware version
     * stored under my_version.
     */
    private class MyDeviceInfo implements IDeviceInfoCallback {

        private Context mContext;
        private static final String UNKNOWN = "unknown";

        MyDeviceInfo(Context context) {
            this.mContext = context;
        }

        @Override
        public String getManufacturer() {

            return "CUBOT S1";
        }

        @Override
        public String getModel() {

            return "A";
        }

        @Override
        public String getDeviceId() {
            // Before a band address has been saved, this is the bare "MAC:" prefix.
            String bleMac = (String) SharedUtil.getParam(mContext, "reserve_address", "");
            return "MAC:" + bleMac;
        }

        @Override
        public String getCarrier() {

            String name = UNKNOWN;

            try {

                TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(
                        Context.TELEPHONY_SERVICE);
                // Keeps the first five characters of the subscriber id, the mobile country code
                // plus a two-digit network code. Any exception, such as a denied permission, a
                // null manager or an id shorter than five characters, leaves "unknown".
                String imsi = telephonyManager.getSubscriberId();

                if (!isEmpty(imsi)) {
                    name = imsi.substring(0, 5);
                }

            } catch (Exception e) {
                // ignore
            }

            return name;
        }

        private String getWifiMacAddress() {
            WifiManager wifi = (WifiManager) mContext.getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String addr = info.getMacAddress();

            if (isEmpty(addr)) addr = UNKNOWN;

            return addr;
        }

        private String getString(String property) {
            return RsSystemProperties.get(property, "unknown");
        }

        private boolean isEmpty(String str) {
            return str == null || str.length() == 0;
        }

        @Override
        public String getFirmwareVersion() {
            // Empty until a firmware version has been stored in settings.
            String mVersion = (String) SharedUtil.getParam(ct, "my_version", "");
            L.e("mVersion", mVersion);
            return mVersion;
        }

        @Override
        public String getSystemReleaseVersion() {
            return "V0.4";
        }
    }

    /**
     * Fills the dialog from the settings saved by the download callback. Confirm opens the
     * firmware update screen only when dfu_path names an existing file, and otherwise blanks all
     * saved package settings. Cancel starts the data sync instead. Either button then dismisses
     * the dialog.
     */
    private void showUpgradeDialog() {
        String serviceVersion = (String) SharedUtil.getParam(ct, "check_version", "");
        String description = (String) SharedUtil.getParam(ct, "verDescription", "");
        String versionSize = (String) SharedUtil.getParam(ct, "version_size", "");
        mUpdateDialog.setVersionName(serviceVersion);
        mUpdateDialog.setVersionBrief(description);
        mUpdateDialog.setVersionSize(versionSize);
        mUpdateDialog.setCheckBox(false);
        mUpdateDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (R.id.redstone_tv_dialog_confirm == v.getId()) {
                    String versionPath = (String) SharedUtil.getParam(ct, "dfu_path", "");
                    if (!TextUtils.isEmpty(versionPath))
                        L.e(TAG, "----" + FileUtils.fileIsExists(versionPath));

                    if (TextUtils.isEmpty(versionPath) || !FileUtils.fileIsExists(versionPath)) {
                        SharedUtil.setParam(ct, "check_version", "");
                        SharedUtil.setParam(ct, "verDescription", "");
                        SharedUtil.setParam(ct, "version_size", "");
                        SharedUtil.setParam(ct, "dfu_path", "");
                        SharedUtil.setParam(ct, "show_update", false);
                        T.showCenter(mMain, mMain.getResources().getString(R.string.dfu_not_file));
                    } else {
                        UiManager.switcher(ct, FirmUpdateActivity.class);
                    }
                } else if (R.id.redstone_tv_dialog_cancel == v.getId()) {
                    DataManager.startSynchronize(ct);
                }
                mUpdateDialog.dismiss();

            }
        });
        mUpdateDialog.show();
    }
}
