/*
 * Collects the fixed values used to talk to the band over Bluetooth LE: command strings written as
 * hex text, two-character and single-character parameter codes, and the service, characteristic
 * and descriptor UUIDs. Every command string begins with START_CODE_STR, the hex text of
 * START_CODE. Some names map to the same string, so a lookup or switch by value cannot tell them
 * apart.
 */
package com.renvedor.hiband_f3.ble;

import java.util.UUID;

public class BleConstant {

	public static final String PUSH_MSG = "BB61";// 通知
	/**
	 * CONNECT and PAIR hold three characters, an odd count, unlike the even-length command strings
	 * around them.
	 */
	public static final String CONNECT = "BB1";// 连接
	public static final String PAIR = "BB2";// 配对
	public static final String REST = "BB7600";

	public static final String GET_DRINK_ALERT_CLOCK = "BB2E00";
	public static final String SET_DRINK_ALERT_CLOCK = "BB2D0D";

	public static final String GET_SEDENTARY_ALERT = "BB2B00";
	public static final String SET_SEDENTARY_ALERT = "BB2A09";

	public static final String GET_ALARM_CLOCK = "BB2300";
	public static final String SET_ALARM_CLOCK = "BB220D";

	/**
	 * Only four characters long, and the same text begins GET_DRINK_ALERT_CLOCK. Likewise
	 * SET_SPORT_ALERT begins SET_DRINK_ALERT_CLOCK, so a startsWith test on either prefix also
	 * matches the drink commands.
	 */
	public static final String GET_SPORT_ALERT = "BB2E";
	// 运动目标提醒
	public static final String SET_SPORT_ALERT = "BB2D";
	// 获取设备运动目标
	public static final String GET_SPORT_TARGET = "BB3500";
	// 设置设备运动目标
	public static final String SET_SPORT_TARGET = "BB3409";

	// 获取心率设置 //bb4500
	public static final String GET_HEART_RATE_SET_INFO = "BB4500";
	// 设置心率设置 //bb4406
	public static final String SET_HEART_RATE_SET_INFO = "BB4406";

	// 获取app提醒设置//BB2700
	public static final String GET_WARN_SWITCH = "BB2700";
	// 设置app提醒开关//BB2608
	public static final String SET_WARN_SWITCH = "BB2608";

	// 设置眠时区
	public static final String SET_SLEEP_INTERVAL = "BB2405";
	// 获取睡眠时区//BB2500
	public static final String GET_SLEEP_INTERVAL = "BB2500";
	/**
	 * Same value as GET_SLEEP_INTERVAL, so either name sends the identical command.
	 */
	public static final String GET_SLEEP_REGION = "BB2500";

	// 设置用户信息
	public static final String SET_USER_INFO = "BB110E";
	// 获取用户信息
	public static final String GET_USER_INFO = "BB1200";

	// //获取单位信息
	public static final String GET_UNIT = "BB2900";

	// //设置单位信息
	public static final String SET_UNIT = "BB2804";

	// //获取运动模式
	public static final String GET_SPORT_MODE = "BB3300";
	// /设置运动模式
	public static final String SET_SPORT_MODE = "BB3201";

	// //获取固件版本
	public static final String GET_FIRWARE_VERSION = "BB7300";
	// //获取电量
	public static final String GET_ELECTRICITY = "BB7100";
	// 设置时间 bb 21 07 //同步当前日期
	public static final String SET_TIME = "BB2107";
	// //获取实时数据
	public static final String GET_REAL_SPORT_DATA = "BB31";
	
	/**
	 * Like the other four-character entries (BB41, BB31, BB37, BB75, BB53, BB74, BB38, BB54,
	 * BB7E), this holds only the start code and one further byte.
	 */
	public static final String CLEAR_HERAT_RATE_DATA = "BB46";
	
	public static final String MEARSURE_HEART_RATE_DATA = "BB4300";

	public static final String READ_HEART_RATE_FRAMES = "BB41";
	

	// 获取某天的心率数据 bb4202
	public static final String TAYDAY_HEART_RATE_DATA = "BB4202";
	// 获取一天心率帧数据 bb4701
	public static final String ONE_DAY_HERAT_RATE_DATA = "BB4701";
	// 获取某天的总步数数据 bb3601
	public static final String ONE_DAY_DATA_NUM = "BB3601";
	// 获取一天帧数据 bb37
	public static final String ONE_DAY_DATA_INFO = "BB37";
	// 设备ID bb75
	public static final String READ_DEVICE_ID = "BB75";
	public static final String BAND_ORDER_CAMERA = "BB53";
	// 遥控相机bb5202
	public static final String REMOTE_CAMERA = "BB5202";
	// 获取实时紫外线
	public static final String GET_CURRENT_UV = "BB5100";
	// 获取紫外线历史数据
	public static final String GET_UV_HISTORY_DATA = "BB57020000";
	// 实时紫外线开关
	public static final String MEARSURE_CURRENT_UV_SWITCH="BB5801";

	// //同步数据
	public static final String SYN_DATA = "BB5901";
	// 设备查找 bb2c02
	public static final String SEARCH_BAND_ALERT = "BB2C02";


	// BB74 设备别名
	public static final String WRITER_DEVICE_ID = "BB74";

	// 获取设备类型和版本

	public static final String DEVICE_TYPE_VERSION = "BB7300";

	// 清除今日运动数据bb38
	public static final String CLEAR_SPORT_DATA = "BB38";

	public static final String MODIFY_SPORT_STEP = "BB54";

	/**
	 * The cast is needed because 0xBB is 187, which is outside the byte range. The stored byte is
	 * -69, so compare it as a byte, or mask it with 0xFF before treating it as 187.
	 */
	public static final byte START_CODE = (byte) 0xBB;
	public static final String START_CODE_STR = "BB";

	/**
	 * These are char values, not Strings, so they compare with == against a charAt result.
	 */
	public static final char WEEK_ON_CODE = '1';
	public static final char WEEK_OFF_CODE = '0';
	public static final String GROUP_CODE_1 = "01";
	public static final String GROUP_CODE_2 = "02";
	/**
	 * Same text as REMOTE_CAMERA_ON and REMOTE_CAMERA_OFF below.
	 */
	public static final String ON_CODE = "AA";
	public static final String OFF_CODE = "55";
	// 1状态Unit
	public static final String UNIT_ONE_CODE = "00";
	// 2状态Unit
	public static final String UNIT_TWO_CODE = "01";

	public static final String RESERVED = "A5";

	/**
	 * All four UUIDs are parsed once, at class initialization. UUID.fromString ignores case, so
	 * the lowercase CCCD string equals the same value written in upper case. CCCD is the standard
	 * Client Characteristic Configuration descriptor, and the other three sit on the Bluetooth
	 * base UUID with short ids FF21 to FF23.
	 */
	public static final UUID RX_SERVICE_UUID = UUID.fromString("0000FF21-0000-1000-8000-00805F9B34FB");
	public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	public static final UUID RX_CHAR_UUID = UUID.fromString("0000FF22-0000-1000-8000-00805F9B34FB");
	public static final UUID TX_CHAR_UUID = UUID.fromString("0000FF23-0000-1000-8000-00805F9B34FB");

	/** 运动数据 **/
	public static final String COLLECTION_30630_SPORT_DATA = "BB7E";

	public static final String REMOTE_CAMERA_ON = "AA";
	public static final String REMOTE_CAMERA_OFF = "55";

}
