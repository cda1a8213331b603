/*
 * Maps the unit settings between a split response and a Unit bean. It also builds the command that
 * writes the time, distance, temperature and weight units back in the order they are read.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.Unit;
import com.renvedor.hiband_f3.utils.StringUtil;

public class ParseUnit {
    public static Unit getUnit(String result){
        Unit unit=new Unit();
        // The array needs at least four elements, and the id is set to 1 on every parse.
        String []units= StringUtil.string2StringArray(result);
        unit.setId(1L);
        unit.setTimeUnit(units[0]);
        unit.setDisUnit(units[1]);
        unit.setTempUnit(units[2]);
        unit.setWeightUnit(units[3]);

        return unit;
    }

    public static String setUnit(Unit unit){
        StringBuffer buffer=new StringBuffer();
        buffer.append("BB2804");
        buffer.append(unit.getTimeUnit());
        buffer.append(unit.getDisUnit());
        buffer.append(unit.getTempUnit());
        buffer.append(unit.getWeightUnit());
        return buffer.toString();
    }

}
