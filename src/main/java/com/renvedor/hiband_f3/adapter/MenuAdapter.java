/*
 * Adapts a list of DrawerMenu entries to a ListView, each row showing an icon and a title. getView
 * reuses the offered convertView when there is one and reads its cached ViewHolder from the tag;
 * otherwise it inflates a new row and caches a new holder. Both values are rewritten on every
 * call, so recycled rows never keep stale content. A BleHelper instance is obtained from the
 * context at construction.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.DrawerMenu;
import com.renvedor.hiband_f3.ble.BleHelper;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
   private List<DrawerMenu> datas;
   private LayoutInflater inflater;
   private Context ct;

   private BleHelper bleHelper;

   public MenuAdapter(Context ct, List<DrawerMenu> datas) {
      this.ct = ct;
      this.datas = datas;
      inflater = LayoutInflater.from(ct);
      bleHelper = BleHelper.inistance(ct);
   }

   @Override
   public int getCount() {
      return null == datas?0:datas.size();
   }

   @Override
   public Object getItem(int i) {
      return null == datas?null:datas.get(i);
   }

   @Override
   public long getItemId(int i) {
      // The position doubles as the id, and 0 is returned when there is no list.
      return null == datas?0:i;
   }

   @Override
   public View getView(int i, View view, ViewGroup viewGroup) {
      DrawerMenu menu = datas.get(i);
      ViewHolder holder = null;
      if (null == view){
         // Inflated without a parent, so the inflater ignores the root layout parameters of
         // item_drawer.
         view = inflater.inflate(R.layout.item_drawer,null);
         holder = new ViewHolder();
         holder.icon = (ImageView) view.findViewById(R.id.menu_img);
         holder.title = (TextView) view.findViewById(R.id.menu_title);
         view.setTag(holder);
      }else{
         holder = (ViewHolder) view.getTag();
      }
      holder.icon.setImageResource(menu.getIcon());
      holder.title.setText(menu.getTitle());
      return view;
   }

   static class ViewHolder{
      ImageView icon;
      TextView title;
   }
}
