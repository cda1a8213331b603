/*
 * Shows GpsDataInfo entries in a RecyclerView, each row inflated from item_gps_data and holding
 * two title/content pairs. onBindViewHolder reads the entry at the position, writes its four
 * strings into the cached text views, and logs both titles. An OnItemClickListener can be stored
 * through setOnItemClickListener or the public field.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.GpsDataInfo;

import java.util.List;

/**
 * real time 's adapter of the band
 */

public class RealTimeAdapter extends RecyclerView.Adapter<RealTimeAdapter.MyViewHolder> {

    private List<GpsDataInfo> datas;
    private Context ct;
    public OnItemClickListener onItemClickListener;

    public RealTimeAdapter(Context ct, List<GpsDataInfo> datas) {
        this.ct = ct;
        this.datas = datas;
    }

    /**
     * set the listener of the recycleview item
     *
     * @param onItemClickListener the listener of item
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(ct).inflate(R.layout.item_gps_data, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position is always below getItemCount, so a non-null list is guaranteed here.
        GpsDataInfo gpsDataInfo = datas.get(position);
        holder.titleTxt.setText(gpsDataInfo.getTitle());
        holder.contentTxt.setText(gpsDataInfo.getContent());
        // The second pair of fields comes from getTitle1 and getContent1 and goes into the
        // title1_txt and content1_txt views.
        holder.titleTxt1.setText(gpsDataInfo.getTitle1());
        holder.contentTxt1.setText(gpsDataInfo.getContent1());
        // Logs at error level under the tag "holder": titles A and B give "A--B".
        Log.e("holder",""+holder.titleTxt.getText()+"--"+holder.titleTxt1.getText());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the four text views once per inflated row, so rebinding a recycled row only sets
     * text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleTxt;
        TextView contentTxt;
        TextView titleTxt1;
        TextView contentTxt1;

        public MyViewHolder(View itemView) {
            super(itemView);
            titleTxt = (TextView) itemView.findViewById(R.id.title_txt);
            contentTxt = (TextView) itemView.findViewById(R.id.content_txt);
            titleTxt1 = (TextView) itemView.findViewById(R.id.title1_txt);
            contentTxt1 = (TextView) itemView.findViewById(R.id.content1_txt);
        }
    }

    /**
     * Receives the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
