/*
 * Reads the exercise goal reply into a SportGoal bean and builds the command that writes a goal.
 * getGoal splits the reply with UtilAnalysis.getStr and decodes it with analysisGoal. sendGoal
 * encodes the bean's steps and calories with BcdParseInt.toHex16Strings between a fixed prefix and
 * a fixed trailer.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.SportGoal;
import com.renvedor.hiband_f3.utils.BcdParseInt;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.UtilAnalysis;

import java.util.HashMap;
import java.util.Map;

public class ParseSportGoal
{
    private static String TAG = ParseSportGoal.class.getSimpleName();

    /**
     * 设置锻炼目标返回的数据 总步数，总卡路里
     */
    public static Map<String, Object> analysisGoal(String[] getStr)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        String all_steps = "";
        String all_calories = "";
        // Steps and calories are three elements each, joined high-order first and read as hex, so
        // "00","27","10" gives 10000. The input needs at least ten elements because the check code
        // is element 9.
        all_steps = all_steps + getStr[0];
        all_steps = all_steps + getStr[1];
        all_steps = all_steps + getStr[2];
        L.e(TAG, all_steps);
        map.put("total_steps", Integer.parseInt(all_steps, 16));
        all_calories = all_calories + getStr[3];
        all_calories = all_calories + getStr[4];
        all_calories = all_calories + getStr[5];
        // Steps stay an Integer but calories become a decimal String; getGoal's casts depend on
        // these two types.
        map.put("total_calories", Integer.parseInt(all_calories, 16) + "");
        map.put("check_code", getStr[9]);
        return map;
    }

    public static SportGoal getGoal(String str)
    {
        Map<String, Object> map = analysisGoal(UtilAnalysis.getStr(str));
        SportGoal sportGoal = SportGoal.getInstance();
        // Steps and the calorie goal are copied into the bean, so a new step goal keeps the calories.
        sportGoal.setSteps((int) map.get("total_steps"));
        sportGoal.setClories((String) map.get("total_calories"));
        return sportGoal;
    }

    public static String sendGoal(SportGoal sportGoal)
    {
        String send_goal = "BB3409";
        String steps_goals = BcdParseInt.toHex16Strings(sportGoal.getSteps());
        // The calorie goal must be a decimal integer string; null or any other text makes parseInt
        // throw NumberFormatException.
        String calories_goals = BcdParseInt.toHex16Strings(Integer
                                                                   .parseInt(sportGoal.getClories()));
        String reserves_goals = "A5A5A5";
        String sport_goals = send_goal + steps_goals + calories_goals
                + reserves_goals;
        L.e(TAG, sport_goals);
        return sport_goals;
    }
}
