/*
 * Package-private ListView adapter for the rows nested inside each date entry of the GPS history
 * list. GpsHistoryDateAdapter creates one per date, passing that date's list of strings. getView
 * uses convertView recycling: it inflates a new row and caches its views in an ItemHolder tag only
 * when no old view is offered for reuse.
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

import java.util.List;

class GpsHistoryContentAdapter extends BaseAdapter {
   private List<String> contentDatas;
   private Context ct;
   private LayoutInflater inflater;

   public GpsHistoryContentAdapter(Context ct, List<String> contentDatas) {
      this.ct = ct;
      this.contentDatas = contentDatas;
      inflater = LayoutInflater.from(ct);
   }

   @Override
   public int getCount() {
      return null == contentDatas ? 0 : contentDatas.size();
   }

   @Override
   public Object getItem(int position) {
      return null == contentDatas ? null : contentDatas.get(position);
   }

   @Override
   public long getItemId(int position) {
      // The position doubles as the row id.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ItemHolder holder = null;
      if (null == convertView) {
         // Inflated without a parent, so the inflater does not apply the root layout parameters of
         // item_gps_content.
         convertView = inflater.inflate(R.layout.item_gps_content, null);
         holder = new ItemHolder();
         holder.icon = (ImageView) convertView.findViewById(R.id.sport_icon);
         holder.timeTxt = (TextView) convertView.findViewById(R.id.time_txt);
         holder.sportModeTxt = (TextView) convertView.findViewById(R.id.sport_mode_txt);
         holder.speedTxt = (TextView) convertView.findViewById(R.id.speed_txt);
         holder.durationTxt = (TextView) convertView.findViewById(R.id.duration_txt);
         convertView.setTag(holder);
      } else {
         // A recycled row already carries its ItemHolder, which avoids repeating the findViewById
         // lookups.
         holder = (ItemHolder) convertView.getTag();
      }
      // The row's string from contentDatas is not read. Every row gets the same time text, and the
      // other views keep what the layout gives them.
      holder.timeTxt.setText("12:00");

      return convertView;
   }

   class ItemHolder {
      ImageView icon;
      TextView timeTxt, sportModeTxt, speedTxt, durationTxt;
   }
}
