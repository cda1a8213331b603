/*
 * Shows ItemInfo menu entries as RecyclerView rows. Each row has a title with an icon drawn to its
 * left, and a checkbox whose background is an arrow only on the third row. One LayoutInflater is
 * created from the constructor's context and reused for every row, and setIcon resolves icon
 * resource ids through that same context. Taps are passed to the registered OnItemClickListener
 * with the row position only.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.ItemInfo;

import java.util.List;

public class AlertItemAdapter extends RecyclerView.Adapter<AlertItemAdapter.ItemViewHolder>{


   private Context ct;
   /**
    * Built once in the constructor so onCreateViewHolder does not look up an inflater for each new
    * row.
    */
   private LayoutInflater inflater;
   private List<ItemInfo> datas;
   private OnItemClickListener onItemClickListener;

   public AlertItemAdapter(Context ct, List<ItemInfo> datas) {
      this.ct = ct;
      this.datas = datas;
      inflater = LayoutInflater.from(ct);
   }

   public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
      this.onItemClickListener = onItemClickListener;
   }

   @Override
   public AlertItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemViewHolder itemViewHolder = new ItemViewHolder(inflater.inflate(R.layout.item_menu_alert_info,parent,false));

      return itemViewHolder;
   }

   @Override
   public void onBindViewHolder(AlertItemAdapter.ItemViewHolder holder, final int position) {
      ItemInfo itemInfo = datas.get(position);
      holder.titleTxt.setText(itemInfo.getTxt());
      // Only the row at index 2 gets the arrow background; a recycled holder loses it elsewhere.
      if (position == 2){
         holder.checkbox.setBackgroundResource(R.mipmap.arrow);
      } else {
         holder.checkbox.setBackgroundResource(0);
      }
      // Must run on every bind, since a recycled holder would otherwise keep the previous row's
      // icon.
      setIcon(holder.titleTxt,itemInfo.getIcon());

      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Called without a null check, so a listener has to be registered before any row is
            // clicked.
            onItemClickListener.onItemClickListener(position);
         }
      });
   }

   @Override
   public int getItemCount() {
      // A null list counts as zero rows, so onBindViewHolder never reads it.
      return null == datas?0:datas.size();
   }

   public interface OnItemClickListener {
      void onItemClickListener(int position);
   }

   class ItemViewHolder extends RecyclerView.ViewHolder {
      TextView titleTxt;
      CheckBox checkbox;

      public ItemViewHolder(View itemView) {
         super(itemView);
         titleTxt = (TextView) itemView.findViewById(R.id.title_txt);
         checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
      }
   }

   public void setIcon(TextView textView, int rId){
      // rId must name a drawable resource; ContextCompat.getDrawable throws for an id that does
      // not exist.
      Drawable drawable = ContextCompat.getDrawable(ct,rId);
      drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
      // Puts the drawable in the left compound slot, before the text, and leaves the other three
      // slots empty.
      textView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
   }
}
