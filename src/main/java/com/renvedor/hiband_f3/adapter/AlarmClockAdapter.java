/*
 * Binds a list of AlarmClock records to RecyclerView rows. Each record gets one inflated
 * item_alarm_clock_info row showing its name, repeat text, time and an on/off status image. The
 * caller supplies the list at construction. It must register an OnItemClickListener before rows
 * can be tapped, because each row's click goes straight to that listener with the row's position.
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
import com.renvedor.hiband_f3.utils.StringUtil;

import java.util.List;

public class AlarmClockAdapter extends RecyclerView.Adapter<AlarmClockAdapter.MyViewHolder> {

    private Context ct;
    /**
     * Held by reference as passed in, so the caller's later edits show up once the adapter is
     * notified.
     */
    private List<AlarmClock> datas;
    public OnItemClickListener onItemClickListener;

    public AlarmClockAdapter(Context ct, List<AlarmClock> datas) {
        this.ct = ct;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AlarmClockAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(ct).inflate(R.layout.item_alarm_clock_info, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(AlarmClockAdapter.MyViewHolder holder, final int position) {
        AlarmClock alarmClock = datas.get(position);
        holder.clockNameTxt.setText(alarmClock.getClockName());
        holder.clockRepeatTxt.setText(alarmClock.getPeriodTxt());
        // Hour and minute are joined with a colon and no padding is added here, so values 7 and 5
        // would show as 7:5.
        holder.clockTimeTxt.setText(alarmClock.getHour() + ":" + alarmClock.getMin());
        // The period hex string is expanded to binary digits and only the first digit is read: '1'
        // selects the status image and anything else clears it.
        char[] period = StringUtil.hexString2binaryString(alarmClock.getPeriod()).toCharArray();
        holder.statusImg.setSelected(period[0] == '1');


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check, so setOnItemClickListener must be called before the
                // first click. The position passed is the one captured when this row was bound.
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row and never
        // touches the list.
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
        void onItemClick(View view, int position);
    }
}
