/*
 * Decodes one UV record string into a UvInfo bean: a hex index, a timestamp assembled from six
 * parts, and a UV value with a letter level from setUvLevel.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.UvInfo;
import com.renvedor.hiband_f3.utils.StringUtil;

public class ParseUv {
    public static UvInfo getUvInfo(String result) {
        if (result == null) {
            return null;
        }
        // The array needs at least eight elements. datas[0] and datas[7] must be valid hex, or
        // parseInt throws NumberFormatException.
        String[] datas = StringUtil.string2StringArray1(result);
        UvInfo uvInfo = new UvInfo();
        uvInfo.setIndex(Integer.parseInt(datas[0], 16));
        // Parts 1 to 6 are joined unchanged into the form a-b-c d:e:f.
        uvInfo.setTime(datas[1] + "-"
                + datas[2] + "-"
                + datas[3] + " "
                + datas[4] + ":"
                + datas[5] + ":"
                + datas[6]);
        // The raw hex value is divided by ten and rounded to the nearest whole number, with halves
        // going up. For example, "2D" is 45, which gives 4.5, which rounds to 5 and then maps to
        // level C.
        int uv = Math.round(Integer.parseInt(datas[7], 16) / 10F);
        uvInfo.setUvNum(uv);
        uvInfo.setUvLevel(setUvLevel(uv));

        return uvInfo;
    }

    private static String setUvLevel(int uv) {
        // UV强度等级：0≤C≤2（A）,3≤C≤4（B）,5≤C≤6（C）,7≤C≤9（D）,10≤C（E）
        String uvlevel = "A";
        // A negative uv matches no branch, so it keeps the starting level "A".
        if (uv >= 10) {
            uvlevel = "E";
        } else if ((uv >= 7) && (uv <= 9)) {
            uvlevel = "D";
        } else if ((uv >= 5) && (uv <= 6)) {
            uvlevel = "C";
        } else if ((uv >= 3) && (uv <= 4)) {
            uvlevel = "B";
        } else if ((uv >= 0) && (uv <= 2)) {
            uvlevel = "A";
        }
        return uvlevel;
    }
}
