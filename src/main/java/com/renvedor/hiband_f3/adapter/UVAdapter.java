/*
 * Fills a list view with UV history rows, each showing a time and a UV level from a UvInfo entry.
 * getView inflates item_uv_history only when there is no recycled row, stores a ViewHolder as the
 * row's tag, and on later calls reads it back so each call only sets the two texts. getCount,
 * getItem and getItemId treat a null list as empty.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.UvInfo;

import java.util.List;

public class UVAdapter extends BaseAdapter {
	private List<UvInfo> datas;
	private LayoutInflater inflater;
	public UVAdapter(Context ct,List<UvInfo> datas){
		this.datas=datas;
		inflater=LayoutInflater.from(ct);
	}
	@Override
	public int getCount() {
		return datas==null?0:datas.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns null when there is no list.
		return datas==null?null:datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is the position itself, or 0 when there is no list.
		return datas==null?0:i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// Reached only for positions below getCount, so the list is non-null here.
		UvInfo item=datas.get(position);
		ViewHolder holder;
		if(view==null){
			// Inflated without a parent, and the returned row becomes the recycled view on later
			// calls.
			view=inflater.inflate(R.layout.item_uv_history,null);
			holder=new ViewHolder();
			holder.time=(TextView) view.findViewById(R.id.uv_time_txt);
			holder.uvLevel=(TextView) view.findViewById(R.id.uv_level_txt);
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag();
		}
		// Both texts are overwritten on every call, so a recycled row never shows the previous
		// entry.
		holder.time.setText(item.getTime());
		holder.uvLevel.setText(item.getUvLevel());
		return view;
	}

	static class ViewHolder{
		 TextView time,uvLevel;
	}
}
