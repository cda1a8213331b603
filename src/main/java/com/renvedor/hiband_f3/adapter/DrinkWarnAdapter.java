/*
 * Renders AlarmClock entries in the same item_alarm_clock_info rows as the alarm list, with name,
 * repeat text, time and a status image. Every click also carries the one DrinkWarn object given at
 * construction. That object is shared by all rows and passed through unchanged, so the listener
 * gets the tapped position together with the same settings object each time. A listener must be
 * set before rows are tapped.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.AlarmClock;
import com.renvedor.hiband_f3.bean.DrinkWarn;
import com.renvedor.hiband_f3.utils.StringUtil;

import java.util.List;

public class DrinkWarnAdapter extends RecyclerView.Adapter<DrinkWarnAdapter.MyViewHolder> {

    private Context ct;
    private List<AlarmClock> datas;
    public OnItemClickListener onItemClickListener;
    /**
     * One instance for the whole adapter. It is not read here, only handed to the click listener.
     */
    private DrinkWarn drinkWarn;

    public DrinkWarnAdapter(Context ct, DrinkWarn drinkWarn, List<AlarmClock> datas) {
        this.ct = ct;
        this.datas = datas;
        this.drinkWarn = drinkWarn;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public DrinkWarnAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(ct).inflate(R.layout.item_alarm_clock_info, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final DrinkWarnAdapter.MyViewHolder holder, final int position) {
        AlarmClock alarmClock = datas.get(position);
        holder.clockNameTxt.setText(alarmClock.getClockName());
        holder.clockRepeatTxt.setText(alarmClock.getPeriodTxt());
        // Hour and minute are joined with a colon without padding, so values 7 and 5 would read
        // 7:5.
        holder.clockTimeTxt.setText(alarmClock.getHour() + ":" + alarmClock.getMin());
        // Only the first binary digit of the hex period decides the status image: '1' selects it
        // and any other digit clears it.
        char[] period = StringUtil.hexString2binaryString(alarmClock.getPeriod()).toCharArray();
        holder.statusImg.setSelected(period[0] == '1');

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check, so setOnItemClickListener must run first. The position
                // is the one captured when this row was last bound.
                onItemClickListener.onItemClick(view, position,drinkWarn);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so onBindViewHolder never indexes into it.
        return null == datas ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView clockNameTxt, clockRepeatTxt, clockTimeTxt;
        ImageView statusImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            clockNameTxt = (TextView) itemView.findViewById(R.id.clock_name_txt);
            clockRepeatTxt = (TextView) itemView.findViewById(R.id.clock_repeat_txt);
            clockTimeTxt = (TextView) itemView.findViewById(R.id.clock_time_txt);
            statusImg = (ImageView) itemView.findViewById(R.id.alert_status_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position,DrinkWarn drinkWarn);
    }
}
