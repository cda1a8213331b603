/*
 * Shows a list of scanned bands in a ListView, one row per entry with its name above its address.
 * The adapter reads the caller's list on every call and never copies it, so the caller changes the
 * list and then calls notifyDataSetChanged.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.BlueDeviceInfo;

import java.util.List;

/**
 * The bands a scan found: name and address, one row each. The list is the caller's own.
 */
public class DeviceScanAdpter extends BaseAdapter {
    private final Context ct;
    /**
     * Kept by reference, so rows always reflect the list's current contents.
     */
    private final List<BlueDeviceInfo> datas;

    public DeviceScanAdpter(Context ct, List<BlueDeviceInfo> datas) {
        this.ct = ct;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows; the other methods are then never called for a position.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is, and both texts are overwritten below, so no text from
        // the old row remains.
        if (view == null) {
            view = LayoutInflater.from(ct).inflate(R.layout.item_search_band, parent, false);
        }
        // Reads the entry again on each bind, so a changed name or address appears on the next
        // redraw.
        BlueDeviceInfo device = datas.get(position);
        ((TextView) view.findViewById(R.id.device_name_txt)).setText(device.getName());
        ((TextView) view.findViewById(R.id.device_address_txt)).setText(device.getAddress());
        return view;
    }
}
