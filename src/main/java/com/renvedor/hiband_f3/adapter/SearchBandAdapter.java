/*
 * Lists Bluetooth devices found during a scan, showing each device's name and hardware address in
 * an item_search_band row. A tap on a row passes its position to the listener given through
 * setOnItemClickListener, which must be set before rows are tapped. The constructor builds one
 * inflater from the context, and every row reuses it.
 */
package com.renvedor.hiband_f3.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

import java.util.List;

/**
 * @describe show the searched band's information
 */

public class SearchBandAdapter extends RecyclerView.Adapter<SearchBandAdapter.ItemViewHolder> {
	private List<BluetoothDevice> datas;
	private OnItemClickListener onItemClickListener;
	private Context ct;
	private LayoutInflater inflater;
	public SearchBandAdapter(Context ct,List<BluetoothDevice> datas) {
		this.ct=ct;
		this.datas = datas;
		inflater=LayoutInflater.from(ct);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemViewHolder itemViewHolder=new ItemViewHolder(inflater.inflate(R.layout.item_search_band,parent,false));
		return itemViewHolder;
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, final int position) {
		BluetoothDevice item=datas.get(position);
		// BluetoothDevice.getName() returns null when the name is not known, which leaves the name
		// field blank.
		holder.nameTxt.setText(item.getName());
		holder.addressTxt.setText(item.getAddress());
		// The handler captures the position as it was at bind time and forwards it unchanged.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.onItemClickListener(position);
			}
		});

	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows.
		return datas==null?0:datas.size();
	}

	/**
	 * Caches the name and address views so each bind only sets their text.
	 */
	class ItemViewHolder extends RecyclerView.ViewHolder{
		TextView nameTxt;
		TextView addressTxt;
		public ItemViewHolder(View itemView) {
			super(itemView);
			nameTxt = (TextView)itemView.findViewById(R.id.device_name_txt);
			addressTxt = (TextView)itemView.findViewById(R.id.device_address_txt);
		}
	}

	public interface OnItemClickListener {
		void onItemClickListener(int position);
	}
}
