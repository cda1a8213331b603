/*
 * Maps the sedentary reminder settings between a split response and a SedentaryWarn bean. It also
 * builds the command that writes them back, with the same nine fields in the same order.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.SedentaryWarn;
import com.renvedor.hiband_f3.utils.StringUtil;

public class ParseSedentaryWarn {
    public  static SedentaryWarn getSedentaryWarn(String result){
       // The array needs at least nine elements. Positions 0 to 8 map to switch, target step high
       // and low, start hour and minute, end hour and minute, interval and period.
       String [] datas= StringUtil.string2StringArray(result);
        SedentaryWarn sedentaryWarn=new SedentaryWarn();
        // The id is fixed at 1 on every parse.
        sedentaryWarn.setId(1L);

        sedentaryWarn.setMswitch(datas[0]);
        sedentaryWarn.setTargetStepH(datas[1]);
        sedentaryWarn.setTargetStepL(datas[2]);
        sedentaryWarn.setStartTimeHour(datas[3]);
        sedentaryWarn.setStartTimeMin(datas[4]);
        sedentaryWarn.setEndTimeHour(datas[5]);
        sedentaryWarn.setEndTimeMin(datas[6]);
        sedentaryWarn.setTimeInterval(datas[7]);
        sedentaryWarn.setPeriod(datas[8]);

        return sedentaryWarn;
    }


    public  static  String setSedentaryWarn(SedentaryWarn sedentaryWarn){
        StringBuffer buffer=new StringBuffer();
        // Fields follow the fixed prefix as stored, without conversion, in the order
        // getSedentaryWarn reads them.
        buffer.append("BB2A09");
        buffer.append(sedentaryWarn.getMswitch());
        buffer.append(sedentaryWarn.getTargetStepH());
        buffer.append(sedentaryWarn.getTargetStepL());
        buffer.append(sedentaryWarn.getStartTimeHour());
        buffer.append(sedentaryWarn.getStartTimeMin());
        buffer.append(sedentaryWarn.getEndTimeHour());
        buffer.append(sedentaryWarn.getEndTimeMin());
        buffer.append(sedentaryWarn.getTimeInterval());
        buffer.append(sedentaryWarn.getPeriod());

        return buffer.toString();
    }

}
