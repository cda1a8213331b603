/*
 * Decodes the two frames of a day's detailed sport record into a DetailSportBean, and builds the
 * command that requests a detail package. getDetailSport splits both frames with
 * UtilAnalysis.getStr. It reads the date and frame count from the first frame with
 * analySportFrame, and the package content from the second with analysSportInfo. It then copies
 * them into the bean from DetailSportBean.getDetailStance. The second frame's model element
 * chooses the layout: "01" carries sport totals, "02" carries raw sleep state, and any other value
 * sets only the index and model fields.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.DetailSportBean;
import com.renvedor.hiband_f3.manager.DataManager;
import com.renvedor.hiband_f3.utils.BcdParseInt;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.UtilAnalysis;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析当天上传的数据
 *
 */
public class ParseSportDetail {
    private static final String TAG = ParseSportDetail.class.getSimpleName();

    /**
     * 接收并解析数据帧
     */
    private static Map<String, Object> analySportFrame(String[] getStr) {
        Map<String, Object> map = new HashMap<String, Object>();
        String run_frame = "";
        // The year is "20" prefixed to the two-digit element, and The_date is year, month and day
        // concatenated with no separators.
        map.put("The_index", getStr[0]);
        map.put("The_year", "20" + getStr[1]);
        map.put("The_month", getStr[2]);
        map.put("The_day", getStr[3]);
        map.put("The_date", "20" + getStr[1] + getStr[2] + getStr[3]);
        run_frame = run_frame + getStr[4];
        // The frame count is element 4 read as hex and stored as a decimal string, so "0A" becomes
        // "10".
        map.put("run_frame", Integer.parseInt(run_frame, 16) + "");
        map.put("Check_code_run_frame", getStr[3]);
        return map;
    }

    /**
     * 上传信息分包按运动模式进行区分 2种模式，（01运动模式、02睡眠模式）
     */
    public static Map<String, Object> analysSportInfo(String[] getStr) {
        Map<String, Object> map = new HashMap<String, Object>();
        String sleep_state = "";
        String total_calories = "";
        String total_steps = "";
        String total_distances = "";
        String total_cycling = "";
        String total_runing = "";
        String total_climb = "";
        int total_allStep = 0;
        map.put("The_index", getStr[0]);
        // The package index is made 1-based, so "00" becomes "1"; the time index is only converted
        // from hex to decimal.
        map.put("package_index", (Integer.parseInt(getStr[1], 16) + 1) + "");
        map.put("time_index", Integer.parseInt(getStr[2], 16) + "");
        map.put("sport_model", getStr[3]);
        // Model "01" needs at least 15 elements and model "02" at least 10. Each sport field is
        // two elements read high-order first as hex.
        if (getStr[3].equals("01")) {
            total_calories = total_calories + getStr[4];
            total_calories = total_calories + getStr[5];
            map.put("total_calories",
                    BcdParseInt.getDivid(Integer.parseInt(total_calories, 16), 100.0F) + "");
            total_steps = total_steps + getStr[6];
            total_steps = total_steps + getStr[7];
            map.put("total_steps", Integer.parseInt(total_steps, 16) + "");
            total_distances = total_distances + getStr[8];
            // Distance is the only value kept as an Integer rather than a String, which is why
            // getDetailSport casts it to int.
            map.put("total_distance",
                    Integer.parseInt(total_distances + getStr[9], 16));
            total_cycling = total_cycling + getStr[10];
            total_cycling = total_cycling + getStr[11];
            map.put("total_cycle_time", Integer.parseInt(total_cycling, 16) + "");
            total_runing = total_runing + getStr[12];
            total_runing = total_runing + getStr[13];
            map.put("total_runing", Integer.parseInt(total_runing, 16) + "");
            // total_allStep sums walking and running steps: "0064" (100) and "0032" (50) give
            // "150".
            total_allStep = total_allStep + Integer.parseInt(total_steps, 16)
                    + Integer.parseInt(total_runing, 16);
            map.put("total_allStep", total_allStep + "");
            total_climb = total_climb + getStr[14];
            map.put("total_climb", Integer.parseInt(total_climb, 16) + "");
        } else if (getStr[3].equals("02")) {
            // The six sleep elements are joined as raw hex text, with no numeric conversion.
            sleep_state = sleep_state + getStr[4];
            sleep_state = sleep_state + getStr[5];
            sleep_state = sleep_state + getStr[6];
            sleep_state = sleep_state + getStr[7];
            sleep_state = sleep_state + getStr[8];
            sleep_state = sleep_state + getStr[9];
            map.put("sleep_state", sleep_state + "");
        }
        return map;
    }

    /**
     * 获取当天运动详情（包括数据帧和详细信息帧）
     *
     * @param dates 第一帧数据
     * @param str   第二帧数据
     */
    public static DetailSportBean getDetailSport(String dates, String str) {
        String[] getStr_dates = UtilAnalysis.getStr(dates);
        String[] getStr2 = UtilAnalysis.getStr(str);
        Map<String, Object> mapNumber = analySportFrame(getStr_dates);
        Map<String, Object> mapInfo = analysSportInfo(getStr2);
        DetailSportBean detailRunning = DetailSportBean.getDetailStance();
        detailRunning.setnYear((String) mapNumber.get("The_year"));
        detailRunning.setnMonth((String) mapNumber.get("The_month"));
        detailRunning.setnDay((String) mapNumber.get("The_day"));
        detailRunning.setnDates((String) mapNumber.get("The_date"));
        detailRunning.setnFrameNumer((String) mapNumber.get("run_frame"));
        detailRunning.setnTheIndex((String) mapInfo.get("The_index"));
        detailRunning.setnPackgeIndex((String) mapInfo.get("package_index"));
        // time_index was stored as a decimal string, so it is parsed with the default radix.
        int index = Integer.parseInt((String) mapInfo.get("time_index"));
        detailRunning.setnTimeIndex(index);
        detailRunning.setnType((String) mapInfo.get("sport_model"));

        String sport_model = (String) mapInfo.get("sport_model");
        L.e("ParseSportDetail---", detailRunning.getnType() + "");
        if (sport_model.equals("01")) {
            detailRunning.setnCalories((String) mapInfo.get("total_calories"));
            // The step count stored is the sum of walking and running steps, not the walking steps
            // alone.
            detailRunning.setnSteps((String) mapInfo.get("total_allStep"));
            detailRunning.setnDistance((int) mapInfo.get("total_distance"));
            detailRunning.setnCycling((String) mapInfo.get("total_cycle_time"));
            detailRunning.setnRunning((String) mapInfo.get("total_runing"));
            detailRunning.setnClimb((String) mapInfo.get("total_climb"));
            L.e("ParseSportDetail", detailRunning.getnYear()
                    + detailRunning.getnMonth() + detailRunning.getnDay());
            L.e("ParseSportDetail", detailRunning.getnSteps());
        } else if (sport_model.equals("02")) {
            detailRunning.setnSleeps((String) mapInfo.get("sleep_state"));
        }
        return detailRunning;
    }

    /**
     * 生成读取运动详情的指令（日期 + 包序号）
     */
    public static String sendDetailSport(DetailSportBean detailRunning) {
        // The command is the fixed prefix, the day and the package index, joined as stored in the
        // bean with no conversion. If the bean was filled by getDetailSport, the package index is
        // the 1-based decimal string made there.
        String detailHeader = "BB3702";
        String theday = detailRunning.getnDay();
        String packageIndex = detailRunning.getnPackgeIndex();
        String detail_order = detailHeader + theday + packageIndex;
        L.e(DataManager.SEND_DATA, detail_order);
        return detail_order;
    }
}
