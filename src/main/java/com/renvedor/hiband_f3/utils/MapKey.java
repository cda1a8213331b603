/*
 * Collects the string constants shared across the app. STEP_GOAL is the preference key that
 * TargetActivity reads and writes through SharedUtil. Changing a value that serves as a stored key
 * leaves data saved under the old text unreachable. Always refer to these constants rather than
 * retyping their text, since several names do not match their values.
 */
package com.renvedor.hiband_f3.utils;

/**
 * Map 的key
 */
public class MapKey {
	/**
	 * 蓝牙传输Map
	 */
	public static final String RESERVE_ADDRESS="reserve_address";
	public static final String DB_ADDRESS="db_address";
	/**
	 * The value is "date_cha", although the name says DATA.
	 */
	public static final String DATA_CHA="date_cha";
	public static final String DATA_RECIVER="data_reciver";
	public static final String RESERVE_NAME="reserve_name";
	public static final String MAP_SET="map_set";
	public static final String INDEX_FRAME="index_frame";
	public static final String NUMBER_FRAME="number_frame";
	public static final String INDEX_DATA="index_data";
	public static final String VERSION_SIZE="version_size";
	public static final String FIRST_INSTALL_ONE="first_install_one";

	/**
	 * 登录Map
	 */
	public static final String USER_ID="userid";

	/**
	 * 个人信息Map
	 */
	public static final String MAP_TYPE="map_type";

	/**
	 * 设置调用Map
	 */
	public static final String MY_VERSION="my_version";
	public static final String MESSAGE_PUSH="message_push";
	public static final String SHOW_UPDATE="show_update";
	public static final String OTA_SUCESS="ota_sucess";
	/**
	 * 运动步骤Map
	 */
	public static final String SPORT_TYPE="sport_types";
	/**
	 * 运动目标Map
	 */
	public static final String STEP_GOAL="step_goal";
	/**
	 * 睡眠
	 */
	public static final String HOUR_SLEEP="hourSleep";

	/**
	 * DFU升级界面路径
	 */
	public static final String DFU_PATH="dfu_path";


	/**
	 * App升级使用到的Map
	 */
	public static final String UPLOAD_KEY="upload_key";
	public static final String PACKAGE_INDEX="packageIndex";
	public static final String TIME_INDEX="timeIndex";
	public static final String VER_DESCRIPTION="verDescription";
	public static final String CHECK_VERSION="check_version";

	/**
	 * 睡眠的生物钟
	 * */
	public static final String START_REGION_HOUR = "start_region_hour";//开始小时
	/**
	 * The name is spelled MINTUE, but the value is spelled "start_region_minute".
	 */
	public static final String START_REGION_MINTUE = "start_region_minute";//开始分钟
	public static final String END_REGION_HOUR = "end_region_hour";//结束小时
	public static final String END_REGION_MINUTE = "end_region_minute";//结束分钟
	public static final String SLEEP_SWITCH = "sleep_switch";


	/**
	 * 当前的时间
	 */
	public static final String CURSEDATES = "curseDates";

	/**
	 * Distinct from CURSEDATES ("curseDates"); the two keys hold separate entries.
	 */
	public static final String CURRENT_DATE = "currentdates";


	/**
	 * 蓝牙扫描名字
	 */
	public static final String CUBOTS1="CUBOT S1";
	/**
	 * The same as CUBOTS1 with a " DFU" suffix.
	 */
	public static final String DFUNAME = "CUBOT S1 DFU";

}
