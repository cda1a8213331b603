/*
 * Shows the user's devices in RecyclerView rows with a fixed device image, the device name and,
 * when an address is stored under reserve_address through SharedUtil, that address as status text.
 * The bound state does not come from the MyDevice records. Each bind reads the single stored
 * address, writes the result into the record, and clicks report that flag with the row position.
 * Since one stored value is used, every row shows the same bound state and address.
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
import com.renvedor.hiband_f3.bean.MyDevice;
import com.renvedor.hiband_f3.utils.SharedUtil;

import java.util.List;

public class MyDevicesAdapter extends RecyclerView.Adapter<MyDevicesAdapter.MyViewHolder> {

    private Context ct;
    private List<MyDevice> datas;
    private OnItemClickListener onItemClickListener;
    private OnClickListener onClickListener;
    /**
     * The address read most recently by juageBleStatues. onBindViewHolder relies on it being
     * refreshed just before the status text is set.
     */
    private String mac_address;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public MyDevicesAdapter(Context ct, List<MyDevice> datas) {
        this.ct = ct;
        this.datas = datas;
    }

    @Override
    public MyDevicesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(ct).inflate(R.layout.item_device_info, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final MyDevice device = datas.get(position);

        holder.deviceImg.setBackgroundResource(R.mipmap.my_devices);

        holder.deviceNameTx.setText(device.getName());

        // Must run before the status text is set, because it also updates mac_address, which that
        // line prints.
        device.setBindStatus(juageBleStatues(ct));

        // An unbound device gets empty status text, which also clears text left by a recycled row.
        holder.deviceStatusTx.setText(device.isBindStatus() ? mac_address : "");


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the flag written during binding. There is no null check, so the listener
                // must be set before the first tap.
                onItemClickListener.onItemClickListener(device.isBindStatus(),position);
            }
        });
    }

    /**
     * Reads the value stored under reserve_address with "" as the default, keeps it in
     * mac_address, and returns true for any non-empty value.
     */
    public boolean juageBleStatues( Context context){
        mac_address = (String) SharedUtil.getParam(context,"reserve_address","");

        return !mac_address.equals("");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return null == datas ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView deviceImg;
        TextView deviceNameTx, deviceStatusTx;

        public MyViewHolder(View itemView) {
            super(itemView);
            deviceImg = (ImageView) itemView.findViewById(R.id.device_img);
            deviceNameTx = (TextView) itemView.findViewById(R.id.device_name_txt);
            deviceStatusTx = (TextView) itemView.findViewById(R.id.bind_status_txt);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(boolean deviceStatus,int position);
    }

    public interface OnClickListener {
        void onClickListener();
    }
}
