/*
 * Keeps a Bluetooth LE link to one saved wristband address as an Android service, reconnecting in
 * a background loop and driving a chain of request and reply orders that pulls the band's data
 * into storage. The reconnect thread posts messages to mHandler, which connects directly or scans
 * until the saved address or its derived upgrade address appears. The GATT callback then discovers
 * the service and enables notifications, and on the descriptor write it sends the first sync
 * order. Each notification becomes an uppercase hex string that checkUpgrade and parseDataResults
 * match by prefix; they save the data through DBManager and send the next order through
 * DataManager. Connection state lives in the static BleHelper.mConnectionState, and sync progress
 * in orderCount and DataManager's static flags.
 */
package com.renvedor.hiband_f3.ble;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.tencent.open.utils.SystemUtils;
import com.renvedor.hiband_f3.BroadCast.BluetoothReceiver;
import com.renvedor.hiband_f3.BroadCast.EmsReceiver;
import com.renvedor.hiband_f3.BroadCast.PhoneStateReceiver;
import com.renvedor.hiband_f3.bean.HeartRateAllDayInfo;
import com.renvedor.hiband_f3.ble.parse.ParseHeartRate24;
import com.renvedor.hiband_f3.ble.parse.ParseSleepRegion;
import com.renvedor.hiband_f3.ble.parse.SynchronizeDate;
import com.renvedor.hiband_f3.db.gen.DaoSession;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.manager.DataManager;
import com.renvedor.hiband_f3.utils.DBUtil;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.wristband.NotificationServices;

import java.util.UUID;

/**
 * onCreate publishes the running instance in the static instance field, so callers can reach it
 * through getInstance() as well as through the LocalBinder.
 */
public class BLEService extends Service
{
	private static BLEService instance;

	private final String TAG = "mBLEService";

	/**
	 * Only the value 1 selects BleHelper.RX_SERVICE_UUID in onServicesDiscovered; any other value
	 * leaves the requested service UUID null.
	 */
	public static int CONNECT_MODE = 1;
	private BluetoothReceiver bluetoothReceiver;

	/**
	 * These codes act both as values of the stored "ble_mode" preference and as Message.what codes
	 * for mHandler; NORMAL and DFUING are used in both roles, while SCANING is used only as a
	 * message.
	 */
	public static final int NORMAL = 0;
	public static final int DFU = 1;
	public static final int DFUING = 2;
	public static final int SCANING = 4;
	public static final int CONNECT = 3;

	public DaoSession daoSession;
	/* 0:初始模式,  1:是DFU模式,  2:是DFUING模式 */
	public static int count = 0;
	/**
	 * Reread from the "ble_mode" preference in initData, in the connection callbacks and on every
	 * reconnect pass, so the stored preference decides which address gets connected.
	 */
	public static int mode = NORMAL;
	/**
	 * Set in onDescriptorWrite from "first_install_one", which defaults to true; while it is true,
	 * notifications are only broadcast and never parsed, and no first sync order is sent.
	 */
	public boolean isFirstInstall;
	/**
	 * Loaded from "reserve_address" in startReconnection; when it is empty, no reconnect thread
	 * starts and the scan callback ignores every device.
	 */
	private String mBluetoothDeviceAddress;

	/**
	 * Filled by the BBF304 reply and read by the BBF101 reply, so the version reply has to arrive
	 * first; otherwise the comparison runs against an empty string.
	 */
	String firmwareVersion = "";

	private String dfuAddress;
	private Thread mThread;
	/**
	 * 3 × 60 × 1000 = 180000 ms, the three-minute window after which an unfinished sync is
	 * force-finished.
	 */
	private int TIME_OUT = 3 * 60 * 1000;
	private int DURATION = 5000;
	/* 2000:蓝牙打开, 2001:蓝牙关闭 */
	private int bluetooth_state = BluetoothReceiver.BLUETOOTH_STATE_ON;
	/**
	 * Created by the BBC70E00 frame and filled by the 01, 02 and 03 frames, which write into that
	 * same object, so the frames must arrive in that order.
	 */
	private HeartRateAllDayInfo allDayInfo;


	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		// Resetting the shared state to 0 makes the later initData check (< 2) start reconnecting.
		BleHelper.mConnectionState = 0;
		// The receiver is given mHandler, so Bluetooth on and off events arrive in handleMessage
		// as BLUETOOTH_STATE_ON and BLUETOOTH_STATE_OFF messages.
		bluetoothReceiver = new BluetoothReceiver(this, mHandler);
		L.e(TAG, "onCreate()");

		/*注册蓝牙广播 */
		registerReceiver(bluetoothReceiver, bluetoothReceiver.makeFilter());

		/* 注册电话广播 */
		registerPhoneReceiver();
		/* 开启信息监听 */
		toggleNotificationListenerService();
	}

	PhoneStateReceiver phoneStateReceiver;
	EmsReceiver emsReceiver;

	/**
	 * Both receivers are kept in fields so that onDestroy can unregister them.
	 */
	private void registerPhoneReceiver()
	{
		emsReceiver = new EmsReceiver();
		phoneStateReceiver = new PhoneStateReceiver();

		registerReceiver(phoneStateReceiver, phoneStateReceiver.makIntentFilter());
		registerReceiver(emsReceiver, emsReceiver.makIntentFilter());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Disabling and then re-enabling the listener component makes the package manager register a
	 * change to that component; DONT_KILL_APP keeps this process alive through both calls.
	 */
	private void toggleNotificationListenerService()
	{
		/*开启通知 */
		ComponentName thisComponent = new ComponentName(this, NotificationServices.class);

		PackageManager pm = getPackageManager();

		pm.setComponentEnabledSetting(thisComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);

		pm.setComponentEnabledSetting(thisComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
	}

	/**
	 * Called from outside the service; reconnection starts only when the state is below 2, since
	 * 2, 3 and 4 are set as the link moves from connected to services discovered to descriptor
	 * written.
	 */
	public void initData()
	{
		mode = (int) SharedUtil.getParam(this, "ble_mode", 0);
		L.e(TAG, "initData--mode--" + mode);
		L.e(TAG, "mConnectionState--" + BleHelper.mConnectionState);
		if (BleHelper.mConnectionState < 2) {
			startReconnection();
		}
	}

	/**
	 * Counts completed sync steps through addProgress and is broadcast as progress;
	 * synchronizeFinish resets it to 0.
	 */
	public static int orderCount = 0;

	/**
	 * When the BBD901AA frame arrives outside a full sync, this flag or isPullRefreshHeart chooses
	 * a sport push or a heart rate request, each with a 60-second fallback order.
	 */
	private boolean isPullRefreshSport;

	public void setPullRefreshSport(boolean pullRefreshSport)
	{
		isPullRefreshSport = pullRefreshSport;
	}

	private boolean isPullRefreshHeart;

	public void setPullRefreshHeart(boolean pullRefreshHeart)
	{
		isPullRefreshHeart = pullRefreshHeart;
	}

	/* 检查固件升级 */
	private void checkUpgrade(String result)
	{
		// Only frames longer than six hex characters are examined, and the first six pick the
		// reply type. BBF304 marks a sync as started, saves the version and asks for the battery
		// level; the BBF101 battery reply then chooses between an upgrade and a sync.
		if (result.length() > 6) {
			String startCode = result.substring(0, 6);
			switch (startCode)
			{
				case "BBF304":
					DataManager.isSynchronized = true;
					firmwareVersion = DBManager.saveVersion(this, result);
					setPullRefreshSport(false);
					setPullRefreshHeart(false);
					DataManager.getElectrcity(this);
					break;
				case "BBF101":
					L.e(TAG, "electrcity" + result);
					int electrcity = DBManager.saveElectricity(this, result);
					L.e(TAG, "firmwareVersion" + firmwareVersion);
					String serverVersion = (String) SharedUtil.getParam(this, "check_version", "");
					L.e(TAG, "serverVersion"+serverVersion);
					// A positive result together with a battery level of at least 50 broadcasts
					// the upgrade action. For example, a result of 1 with a level of 49 takes the
					// else branch, which starts a sync only if the BBF304 step set isSynchronized.
					int compareResult = SystemUtils.compareVersion(serverVersion, firmwareVersion);
					L.e(TAG, "compareVersion" +compareResult);
					L.e(TAG, "electrcity"+electrcity);
					/*固件升级 */
					if (compareResult > 0 && electrcity >= 50) {
						L.e(TAG, "FIRMWARE_UPGRADE");
						DataManager.broadcastUpdate(this, "action.reciver.firmware_upgrade");
					}
					else {
						/*同步操作 */
						if (DataManager.isSynchronized) {
							L.e(TAG,"startSynchronize");
							DataManager.startSynchronize(this);
						}
					}
					break;
			}
		}
	}

	/**
	 * 计算同步进度
	 */
	private void addProgress()
	{
		// Progress moves only during a full sync, so pull refreshes never change orderCount. For
		// example, after three counted replies the broadcast carries "3".
		if (DataManager.isSynchronized) {
			orderCount = orderCount + 1;
			DataManager.broadcastUpdate(instance, "action.reciver.progress", String.valueOf(orderCount));
		}
	}

	/**
	 * Holds the BBB705 header frame until the BBB710 data frames that follow it are saved; BBB701
	 * clears it, so data frames without a header are skipped.
	 */
	private String detail_data = "";

	/* 解析数据 */
	private void parseDataResults(String result)
	{
		L.e(TAG, result);
		Util.writeLogtoFile("i", TAG, "返回的数据为：" + result);
		/*开机同步 */
		if (result.startsWith("BBD901AA")) {
			// During a full sync, this start frame counts a step, sends the date order built by
			// SynchronizeDate and re-arms the three-minute timeout. Otherwise, one pending pull
			// refresh sends its request and schedules BB590155 after 60 seconds in case no end
			// frame arrives.
			if (DataManager.isSynchronized) {
				DataManager.broadcastUpdate(this, "action.data.Synchronization_start");
				L.e(TAG, "orderCount--" + orderCount);
				addProgress();
				DataManager.sendOrder(this, SynchronizeDate.getDate());
				synchronizeTimeOut();
			} else if (isPullRefreshSport) {
				handlerSport.postDelayed(runnablePullSport, 60000);
				DataManager.startPushData(this);
			} else if (isPullRefreshHeart) {
				handlerSport.postDelayed(runnablePullSport, 60000);
				DataManager.sendHeartRateOrder(this);
			}
		}
		//设置时间
		if (result.length() > 6) {
			// Most cases store the reply and send the next order, so replies form a chain, for
			// example BBA107 leading to BB1200 and BB920E leading to BB2300. A reply that never
			// comes leaves the chain waiting until the timeout.
			String startCode = result.substring(0, 6);
			switch (startCode)
			{
				case "BBA107":
					addProgress();
					L.e(TAG, "orderCount-设置时间-" + orderCount);
					DataManager.sendOrder(this, "BB1200");
					break;
				case "BB920E":
					addProgress();
					L.e(TAG, "orderCount-获取用户信息-" + orderCount);
					DataManager.sendOrder(this, "BB2300");
					L.e(TAG, "user_info-" + result);
					DBManager.saveUserInfo(this, result);
					break;
				case "BBA30D":
					addProgress();
					L.e(TAG, "orderCount-获取闹钟-" + orderCount);
					DataManager.sendOrder(this, "BB4500");
					DBManager.saveAlarmClock(result);
					break;
				case "BBC506":
					addProgress();
					L.e(TAG, "orderCount-获取心率开关-" + orderCount);
					DataManager.sendOrder(this, "BB2700");
					DBManager.saveHeartRateSwitch(result);
					break;
				case "BBC406":
					// Stores the heart rate switch only, without counting progress or sending a
					// next order.
					DBManager.saveHeartRateSwitch(result);
					break;
				case "BBA708":
					addProgress();
					L.e(TAG, "orderCount-获取提醒开关-" + orderCount);
					DataManager.sendOrder(this, "BB2B00");
					DBManager.saveWarnSwitch(result);
					break;
				case "BBAB09":
					addProgress();
					L.e(TAG, "orderCount-获取久坐提醒-" + orderCount);
					DataManager.sendOrder(this, "BB2900");
					DBManager.saveSedentaryWarn(result);
					break;
				case "BBA904":
					addProgress();
					L.e(TAG, "orderCount-获取单位-" + orderCount);
					DataManager.sendOrder(this, "BB2E00");
					DBManager.saveUnit(result);
					break;
				case "BBAE0D":
					addProgress();
					L.e(TAG, "orderCount-获取喝水提醒-" + orderCount);
					// Only a frame with "02" at characters 6–8 sends the next order; other BBAE0D
					// frames are saved without advancing the chain.
					if (result.substring(6, 8).equals("02")) {
						DataManager.sendOrder(this, "BB3500");
					}
					DBManager.saveDrinkWarnInfo(result);
					break;
				case "BBB509":
					addProgress();
					L.e(TAG, "orderCount-获取运动目标-" + orderCount);
					DataManager.sendOrder(this, "BB2500");
					break;
				case "BBA505":
					// The sleep region reply is the last step of the settings chain and hands over
					// to the total sport requests.
					ParseSleepRegion.getSleepData(result, this);
					addProgress();
					L.e(TAG, "orderCount-获取睡眠区间-" + orderCount);
					DataManager.startSendTotalsport(this);
					break;
				//实际运动数据
				case "BBB110":
					L.e(TAG, "r--" + DataManager.sendDay);
					L.e(TAG, "GET_ACTUAL_RUNNING--" + DataManager.sendDay);
					// DataManager.sendDay chooses the branch. Above 0, each frame is stored, and a
					// frame with "02" at characters 12–14 requests the next day. At 0, a
					// 40-character frame is stored and its "02" marker starts the detail sport
					// phase; a frame of any other length raises sendDay by 1 and requests total
					// sport again.
					if (DataManager.sendDay > 0) {
						L.e(TAG, "saveTotalRunningData--" + DataManager.sendDay);
						DBManager.saveTotalRunningData(this, result);
						if (result.substring(12, 14).equals("02")) {
							DataManager.sendTotalSport(this);
							addProgress();
							L.e(TAG, "GET_ACTUAL_RUNNING--" + orderCount);
						}
					} else if (DataManager.sendDay == 0) {
						L.e(TAG, "startSendDetailsport--" + DataManager.sendDay);
						if (result.length() == 40) {
							addProgress();
							L.e(TAG, "orderCount--" + orderCount);
							DBManager.saveTotalRunningData(this, result);
							if (result.substring(12, 14).equals("02")) {
								DataManager.startSendDetailsport(this);
								DataManager.broadcastUpdate(this, "action.reciver.data", "BBB131");
							}
						} else {
							DataManager.sendDay += 1;
							DataManager.sendTotalSport(this);
						}
					}
					break;
				//没实际运动数据
				case "BBB104":
					L.e("GET_ACTUAL_NO_DATA", result);
					// The no-data reply moves on just as the "02" end marker does in BBB110, but
					// stores nothing.
					if (DataManager.sendDay > 0) {
						addProgress();
						L.e(TAG, "orderCount--" + orderCount);
						DataManager.sendTotalSport(this);
					} else if (DataManager.sendDay == 0) {
						addProgress();
						L.e(TAG, "orderCount--" + orderCount);
						DataManager.startSendDetailsport(this);
						DataManager.broadcastUpdate(this, "action.reciver.data", "BBB131");
					}
					break;
				// 获取详细数据
				//数据准备开始同步
				case "BBB705":
					L.e("DetailRunning",result);
					detail_data = result;
					break;
				// 获取详细数据
				case "BBB710":
					L.e("DetailRunning", result);
					// A data frame is saved only when a header from BBB705 is held, and it is
					// saved paired with that header.
					if (!detail_data.equals("")) {
						DBManager.saveDetailRunningData(this, detail_data, result);
					}
					break;
				//获取详细数据
				case "BBB701":
					L.e(TAG, "GET_DETAIL_END--");
					addProgress();
					L.e(TAG, "orderCount--" + orderCount);
					detail_data = "";
					// When sendDetailDay reaches 0, the detail phase ends. Outside a full sync, a
					// sport pull refresh finishes with BB590155, the same order the 60-second
					// fallback sends; otherwise heart rate requests follow.
					if (DataManager.sendDetailDay > 0) {
						DataManager.sendDetailSport(this);
					} else if (DataManager.sendDetailDay == 0) {
						if (!DataManager.isSynchronized && isPullRefreshSport) {
							DataManager.sendOrder(this, "BB590155");
						} else {
							DataManager.sendHeartRateOrder(this);
						}
					}
					break;
				// 获取详细数据
				case "BBB704":
					addProgress();
					L.e(TAG, "orderCount--" + orderCount);
					L.e(TAG,"BBB704");
					if (DataManager.sendDetailDay > 0) {
						DataManager.sendDetailSport(this);
					} else if (DataManager.sendDetailDay == 0) {
						if (!DataManager.isSynchronized && isPullRefreshSport) {
							DataManager.sendOrder(this, "BB590155");
						} else {
							DataManager.sendHeartRateOrder(this);
						}
					}
					break;
				//獲取UV历史数据
				case "BBD101":
					addProgress();
					L.e(TAG, "orderCount--" + orderCount);
					L.e("uv历史---", "GET_UV_HISTORY_DATA");
					DataManager.sendOrder(this, "BB57020000");
					break;
				//获取心率
				case "BB8309":
					// repeatNum limits retries. With sendDetailDay above 0, the first two BB8309
					// replies each add 1 to sendDetailDay and repeatNum (1, then 2) before
					// resending, and the third resets repeatNum to 0 and resends without adding.
					// With sendDetailDay at 0, two heart rate resends happen, and the third moves
					// to nextDay.
					if (DataManager.sendDetailDay > 0) {
						if (repeatNum >= 2) {
							repeatNum = 0;
							L.e(TAG, "nextDay-sendDetailDay-" + repeatNum);
						} else {
							DataManager.sendDetailDay += 1;
							repeatNum++;
							L.e(TAG, "repeatNum-sendDetailDay-" + repeatNum);
						}
						DataManager.sendDetailSport(this);
					} else {
						if (repeatNum >= 2) {
							repeatNum = 0;
							DataManager.nextDay(this);
							L.e(TAG, "nextDay-sendHeartRateOrder-" + repeatNum);
						} else {
							repeatNum++;
							L.e(TAG, "repeatNum-sendHeartRateOrder-" + repeatNum);
							DataManager.sendHeartRateOrder(this);
						}
					}
					break;
				//音乐播放控制
				case "BBE205":
					L.e(TAG, result);
					// Characters 6–10 select a media key; AA55 sends pause while music is playing
					// and play otherwise.
					switch (result.substring(6, 10))
					{
						case "5555":
							Util.broadcastMediaKeyIntents(this, KeyEvent.KEYCODE_MEDIA_NEXT);
							break;
						case "55AA":
							Util.broadcastMediaKeyIntents(this, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
							break;
						case "AA55":
							AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
							if (audioManager.isMusicActive()) {
								Util.broadcastMediaKeyIntents(this, KeyEvent.KEYCODE_MEDIA_PAUSE);
							} else {
								Util.broadcastMediaKeyIntents(this, KeyEvent.KEYCODE_MEDIA_PLAY);
							}
							break;
					}
					break;
			}
		}

		// A second pass matches eight-character prefixes. Every frame also went through the
		// six-character switch, where prefixes such as BBC70E have no case.
		if (result.length() > 8) {
			String startCode = result.substring(0, 8);
			switch (startCode)
			{
				case "BBC20FF2":
					L.e(TAG, "详情--" + result);
					DBManager.saveHeartRateValue(this, result);
					break;
				case "BBC205F0":
					DBManager.saveHeartRateValueDate(instance, result);
					break;
				// Both the day-complete frame and the no-data frame count a step and move the
				// heart rate sync to the next day through DataManager.nextDay.
				case "BBC201F3":
					L.e(TAG, "今天同步完成--");
					DBManager.saveHeartLevelInfo();
					addProgress();
					L.e(TAG, "orderCount-动态心率-" + orderCount);
					DataManager.nextDay(this);
					break;
				case "BBC204FF":
					DBManager.saveHeartRateValueDate(instance, result);
					addProgress();
					L.e(TAG, "orderCount-动态心率-" + orderCount);
					L.e(TAG, "今天没数据--");
					DataManager.nextDay(this);
					break;
				/* 24-hour heart rate */
				/* UV history: the readings are stored, and the end or no-data frame ends the UV sync */
				case "BBD709F1":
					DBManager.saveUvHistoryData(result);
					break;
				case "BBD702F2":
				case "BBD702FF":
					DataManager.broadcastUpdate(this, "synchronize_uv_success");
					break;
				case "BBC70E00":
					L.e(TAG, "24hours--"+result);
					allDayInfo = new HeartRateAllDayInfo();
					ParseHeartRate24.parseOrder0(result, allDayInfo);
					break;
				case "BBC70E01":
					L.e(TAG, "24hours--"+result);
					 ParseHeartRate24.parseOrder1(result, allDayInfo);
					break;
				case "BBC70E02":
					L.e(TAG, "24hours--"+result);
					ParseHeartRate24.parseOrder2(result, allDayInfo);
					break;
				case "BBC70E03":
					L.e(TAG, "24hours--" + result);
					addProgress();
					L.e(TAG, "orderCount-24小时心率-" + orderCount);
					// The 03 frame completes allDayInfo, which is saved before the all-day sync
					// advances a day.
					ParseHeartRate24.parseOrder3(result, allDayInfo);
					L.e(TAG, "今天全天候同步完成--");
					DBManager.save24HoursHeartRate(this, allDayInfo);
					DataManager.allDayNextDay(this);
					break;
			}
		}

		/*完美结束 */
		if (result.startsWith("BBD90155")) {
			// The end frame cancels the timeout. wasSynchronized is read before synchronizeFinish
			// clears the flag, so the full-sync branch is still chosen afterwards.
			mHandler.removeCallbacks(runnable);
			boolean wasSynchronized = DataManager.isSynchronized;
			synchronizeFinish();
			if (wasSynchronized) {
				mHandler.removeCallbacks(runnable);
				// After a full sync, the log file filled by Util.writeLogtoFile during parsing is
				// deleted.
				Util.deleteFile(Util.MYLOGFILEName);
			} else if (isPullRefreshSport) {
				if (runnablePullSport != null) {
					handlerSport.removeCallbacks(runnablePullSport);
				}
				setPullRefreshSport(false);
			} else if (isPullRefreshHeart) {
				if (runnablePullSport != null) {
					handlerSport.removeCallbacks(runnablePullSport);
				}
				setPullRefreshHeart(false);
			}
		}
	}

	/* 重置同步信息 */
	private void synchronizeFinish()
	{
		// Resets the counter and the sync flag, broadcasts the finish, re-enables "message_push"
		// and copies the database out; it is called from the end frame and from the timeout.
		orderCount = 0;
		DataManager.isSynchronized = false;
		DataManager.broadcastUpdate(instance, "action.data.Synchronization_finish");
		SharedUtil.setParam(this, "message_push", true);
		L.e(TAG, "同步结束!");
		/*数据备份 */
		DBUtil.copyDBToSDcrad();
	}

	public void synchronizeTimeOut()
	{
		// Removing before posting means repeated calls restart the three-minute window instead of
		// stacking timers.
		mHandler.removeCallbacks(runnable);
		mHandler.postDelayed(runnable, TIME_OUT);
	}

	/**
	 * Forces a finish only if a sync is still flagged when the timeout fires.
	 */
	Runnable runnable = new Runnable()
	{
		@Override
		public void run()
		{
			L.e(TAG, "synchronizeTimeOut--" + DataManager.isSynchronized);
			if (DataManager.isSynchronized) {
				synchronizeFinish();
				mHandler.removeCallbacks(runnable);
			}
		}
	};

	/**
	 * Created when the service object is built, so the fallback runs on that thread's looper.
	 */
	Handler handlerSport = new Handler();
	Runnable runnablePullSport = new Runnable()
	{
		@Override
		public void run()
		{
			DataManager.sendOrder(BLEService.this, "BB590155");
		}
	};

	/**
	 * 蓝牙操作的返回
	 */
	private BluetoothGattCallback mGattCallback = new BluetoothGattCallback()
	{
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, final int status, int newState)
		{
			super.onConnectionStateChange(gatt, status, newState);
			L.e(TAG, "status" + status + "newState" + newState);
			// A non-success status and every non-connected state take the same teardown: state 0,
			// a disconnected broadcast, closing the GATT and possibly reconnecting.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				if (newState == BluetoothProfile.STATE_CONNECTED) {
					BleHelper.mConnectionState = 2;
					stopReconnection();
					DataManager.broadcastUpdate(instance, "action.service.connected");
					mode = (int) SharedUtil.getParam(instance, "ble_mode", 0);
					L.e(TAG, "mode" + mode);
					// In upgrade mode, the DFU start action is broadcast and service discovery is
					// skipped.
					if (mode != NORMAL) {
						DataManager.broadcastUpdate(instance, "action.dfu.start");
					} else {
						L.e(TAG + "discoverServices");
						try {
							/* 延时后再发现服务 */
							Thread.sleep(1000);
							BleHelper.bleHelper.mBluetoothGatt.discoverServices();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				} else {
					BleHelper.mConnectionState = 0;
					DataManager.broadcastUpdate(instance, "action.service.disconnected");
					L.e(TAG, "bleHelper.close()--");
					BleHelper.bleHelper.close();
					L.e(TAG, "Reconnection()--" + isReconnection);
					// A new reconnect loop starts only while the adapter is on and no loop is
					// running; startReconnection sets isReconnection, so a disconnect during the
					// loop starts nothing extra.
					if (bluetooth_state == BluetoothReceiver.BLUETOOTH_STATE_ON&&!isReconnection) {
						startReconnection();
					}
				}
			} else {
				BleHelper.mConnectionState = 0;
				DataManager.broadcastUpdate(instance, "action.service.disconnected");
				L.e(TAG, "bleHelper.close()--");
				BleHelper.bleHelper.close();
				L.e(TAG, "Reconnection()--" + isReconnection);
				if (bluetooth_state == BluetoothReceiver.BLUETOOTH_STATE_ON&&!isReconnection) {
					startReconnection();
				}
			}
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
		{
			super.onCharacteristicWrite(gatt, characteristic, status);
			L.e(TAG, "" + status);
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
		{
			super.onCharacteristicRead(gatt, characteristic, status);
			L.e(TAG, "" + status);
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status)
		{
			L.e(TAG, "" + status);
			// Any failure here disconnects: a bad status, a null GATT, a missing service or a
			// different UUID. Only a match enables TX notifications, which leads on to
			// onDescriptorWrite.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				DataManager.broadcastUpdate(instance, "action.service.discovered");
				BleHelper.mConnectionState = 3;
				UUID SERVICE_UUID = null;
				if (CONNECT_MODE == 1) {
					SERVICE_UUID = BleHelper.RX_SERVICE_UUID;
				}
				if (BleHelper.bleHelper.mBluetoothGatt != null) {
					BluetoothGattService mService = BleHelper.bleHelper.mBluetoothGatt.getService(SERVICE_UUID);
					L.e(TAG, "---" + mService);
					if (mService != null) {
						String uuid = mService.getUuid().toString();
						if (uuid.equals(BleHelper.RX_SERVICE_UUID.toString())) {
							L.e(TAG, "---" + uuid);
							BleHelper.enableTXNotification(BleHelper.bleHelper.mBluetoothGatt, CONNECT_MODE);

						} else {
							BleHelper.bleHelper.disconnect();
						}
					} else {
						BleHelper.bleHelper.disconnect();
					}
				} else {
					BleHelper.bleHelper.disconnect();
				}
			} else {
				BleHelper.bleHelper.disconnect();
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
		{
			// Each byte becomes two uppercase hex digits, including negative byte values; for
			// example the bytes 0x0A and 0xFF give "0AFF". The raw hex is broadcast before any
			// parsing.
			final byte[] data = characteristic.getValue();
			if (data != null && data.length > 0) {
				// An empty value is skipped, so only non-empty payloads reach the parsers.
				StringBuilder stringBuilder = new StringBuilder(data.length);
				for (byte byteChar : data)
					stringBuilder.append(String.format("%02X", byteChar));
				String result = stringBuilder.toString();
				L.e(TAG, "change--" + result);
				DataManager.broadcastUpdate(instance, "action.reciver.data", result);
				if (!isFirstInstall) {
					checkUpgrade(result);
					parseDataResults(result);
				}
			}
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
		{
			super.onDescriptorWrite(gatt, descriptor, status);
			Log.e("state_desWrite", "" + status);
			// State 4 marks the descriptor write, which is the last link step.
			BleHelper.mConnectionState = 4;
			isFirstInstall = (boolean) SharedUtil.getParam(BLEService.this, "first_install_one", true);
			mode = (int) SharedUtil.getParam(instance, "ble_mode", 0);
			// In normal mode, the first sync order goes out only after first install. In DFU mode,
			// the DFU order is sent and DFUING is stored, so the next reconnect targets
			// dfuAddress.
			if (mode == NORMAL) {
				L.e(TAG, "" + isFirstInstall);
				DataManager.broadcastUpdate(instance, "action.service.available");
				if (!isFirstInstall) {
					DataManager.firstSynOrder(instance);
				}
			} else if (mode == DFU) {
				L.e(TAG, "-------DFUSTART");
				DataManager.sendDFUorder();
				SharedUtil.setParam(instance, "ble_mode", DFUING);
			}
		}

		@Override
		public void onReliableWriteCompleted(BluetoothGatt gatt, int status)
		{
			super.onReliableWriteCompleted(gatt, status);
			Log.e("state_writeComplete", "" + status);
		}
	};

	private final IBinder mBinder = new LocalBinder();

	/**
	 * Binding clients get this same service instance through getService().
	 */
	public class LocalBinder extends Binder
	{
		public BLEService getService()
		{
			return BLEService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// 当绑定到服务时，返回绑定服务本地对象实例 ，将返回值传递到 调用者中的  ServiceConnection 对象中的onServiceConnected(ComponentName className, IBinder service)回调
		return mBinder;
	}

	public static BLEService getInstance()
	{
		return instance;
	}


	/**
	 * Each scanned address is compared first with the saved address and then with dfuAddress. A
	 * match stops the scan and posts NORMAL or DFUING, and nothing is matched while the saved
	 * address is empty.
	 */
	BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback()
	{

		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
		{
			if (mBluetoothDeviceAddress != null && !TextUtils.isEmpty(mBluetoothDeviceAddress)) {
				if (device.getAddress().equals(mBluetoothDeviceAddress)) {
					BleHelper.bleHelper.stopScanLeDevice(leScanCallback);
					Message msg = Message.obtain();
					msg.what = NORMAL;
					mHandler.sendMessage(msg);
				}
				/* 蓝牙地址相匹配 并且是升级模式 */
				else if (device.getAddress().equals(dfuAddress)) {
					BleHelper.bleHelper.stopScanLeDevice(leScanCallback);
					Message msg = Message.obtain();
					msg.what = DFUING;
					mHandler.sendMessage(msg);
				}
			}
		}
	};

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				/* 连接普通模式 */
				case NORMAL:
					SharedUtil.setParam(instance, "ble_mode", NORMAL);
					SharedUtil.setParam(instance, "reserve_name", "CUBOT S1");
					L.e("TAG--normal address--" + mBluetoothDeviceAddress);
					connect(mBluetoothDeviceAddress);
					break;
				/* 连接升级模式 */
				case DFUING:
					L.e("TAG--dfu address--" + dfuAddress);
					SharedUtil.setParam(instance, "ble_mode", DFUING);
					SharedUtil.setParam(instance, "reserve_name", "CUBOT S1 DFU");
					connect(dfuAddress);
					break;
				/* 蓝牙关闭 */
				case BluetoothReceiver.BLUETOOTH_STATE_OFF:
					L.e(TAG, "BLUETOOTH_STATE_OFF--");
					bluetooth_state = BluetoothReceiver.BLUETOOTH_STATE_OFF;
					stopReconnection();
					break;
				/* 蓝牙打开 */
				case BluetoothReceiver.BLUETOOTH_STATE_ON:
					L.e(TAG, "BLUETOOTH_STATE_ON--");
					bluetooth_state = BluetoothReceiver.BLUETOOTH_STATE_ON;
					startReconnection();
					break;
				// A scan starts only if the adapter is open and no scan is already running.
				case SCANING:
					if (BleHelper.bleHelper.bletoothIsOpen() && !BleHelper.mScanning) {
						L.e(TAG, "startScanLeDevice--");
						BleHelper.bleHelper.startScanLeDevice(leScanCallback);
					}
					break;
			}

		}
	};

	/**
	 * Clearing isReconnection ends the while loop, and the interrupt wakes it out of sleep, where
	 * the catch breaks out immediately.
	 */
	public void stopReconnection()
	{
		reconnectionCount = 0;
		isReconnection = false;
		if (mThread != null) {
			mThread.interrupt();
			mThread = null;
		}
		L.e(TAG, "stopReconnection()--" + isReconnection);
	}

	private boolean isReconnection;

	/**
	 * A thread is created only when none exists, so repeated calls reuse the running loop while
	 * resetting its counter and reloading the addresses.
	 */
	public void startReconnection()
	{
		reconnectionCount = 0;
		isReconnection = true;
		L.e(TAG, "startReconnection()--" + isReconnection);
		mBluetoothDeviceAddress = (String) SharedUtil.getParam(instance, "reserve_address", "");
		if (mBluetoothDeviceAddress != null && !TextUtils.isEmpty(mBluetoothDeviceAddress)) {
			dfuAddress = MacAddressChange.macAddressAdd(mBluetoothDeviceAddress);
			if (mThread == null) {
				mThread = new Thread(reconnectionRunnable);
				mThread.start();
			}
		}
	}
/**
 * Retry counter for BB8309 heart rate replies, cycling 0, 1, 2 and back to 0.
 */
private int repeatNum = 0;

	public static int reconnectionCount = 0;
	Runnable reconnectionRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			// One pass takes about 11 s: a connect attempt when the state is below 2, 5 s of
			// sleep, a scan if still below 2, then 6 s of sleep.
			while (isReconnection) {
				reconnectionCount++;
				L.e(TAG, "reconnectionCount--" + reconnectionCount);
				mode = (int) SharedUtil.getParam(instance, "ble_mode", 0);
				if (BleHelper.mConnectionState < 2) {
					// The saved address's pairing is removed before each connect attempt.
					BleHelper.bleHelper.removePairDevice(mBluetoothDeviceAddress);
					Message msg = Message.obtain();
					/* 普通模式 */
					if (mode == NORMAL) {
						msg.what = NORMAL;
					}
					/* 升级模式 */
					else {
						msg.what = DFUING;
					}
					mHandler.sendMessage(msg);
				}
				L.e(TAG, "connect--" + "before");
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
				L.e(TAG, "connect--" + "after");
				if (BleHelper.mConnectionState < 2) {
					Message msg = Message.obtain();
					msg.what = SCANING;
					mHandler.sendMessage(msg);
					L.e(TAG, "connect--" + "after" + 1);
				}
				try {
					Thread.sleep(6000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
				/*重启蓝牙 */
				if (BleHelper.mConnectionState < 2&&reconnectionCount != 0&&reconnectionCount%720==0) {
					mHandler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							BleHelper.bleHelper.mBluetoothAdapter.enable();
							L.e(TAG, "mBluetoothAdapter-status--" + BleHelper.bleHelper.mBluetoothAdapter.isEnabled());
						}
					}, 30000);
					BleHelper.bleHelper.mBluetoothAdapter.disable();
					L.e(TAG, "mBluetoothAdapter-status--" + BleHelper.bleHelper.mBluetoothAdapter.isEnabled());
				}
			}
		}
	};


	public void connect(String address)
	{
		// An empty address is ignored, so a missing stored address never reaches
		// BleHelper.connect.
		if (!TextUtils.isEmpty(address))
			BleHelper.bleHelper.connect(address, mGattCallback);
	}

	@Override
	public void onDestroy()
	{
		// Receivers are unregistered, the reconnect loop stopped and the GATT closed so a new
		// service instance starts with connection state 0.
		super.onDestroy();
		if (bluetoothReceiver != null) {
			unregisterReceiver(bluetoothReceiver);
		}
		if (phoneStateReceiver != null) {
			unregisterReceiver(phoneStateReceiver);
		}
		if (emsReceiver != null) {
			unregisterReceiver(emsReceiver);
		}
		stopReconnection();
		BleHelper.bleHelper.close();
		BleHelper.mConnectionState = 0;
		L.e("bleService", "onDestroyService");
	}

}
