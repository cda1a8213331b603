/*
 * Lists GPS history dates. Each row shows the date and a nested ListView of that date's entries,
 * backed by its own GpsHistoryContentAdapter. contentDataList runs parallel to datas, index for
 * index; it is built once in the constructor, and the two are shrunk together so their indices
 * stay aligned. Tapping a nested entry opens GpsHistoryDetailsActivity. A long press asks about
 * deletion in a WheelDialog; confirming removes the entry, and when a date has no entries left it
 * removes the date and refreshes the outer list.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.ui.gps.GpsHistoryDetailsActivity;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.widget.WheelDialog;

import java.util.ArrayList;
import java.util.List;

public class GpsHistoryDateAdapter extends BaseAdapter {
   private List<String> datas;
   /**
    * Entry i holds the nested rows for datas.get(i), so the two lists must always have the same
    * length.
    */
   private List<List<String>> contentDataList;

   private LayoutInflater inflater;
   private Context ct;

   /**
    * Builds one inner list per date, each holding three empty strings, so every date starts with
    * three nested rows. datas must not be null here, because its size is read directly.
    */
   private void testData() {
      contentDataList = new ArrayList<List<String>>();
      for (int j = 0; j < datas.size(); j++) {
         List<String> contentDatas = new ArrayList<>();
         for (int i = 0; i < 3; i++) {
            contentDatas.add("");
         }
         contentDataList.add(contentDatas);
      }
   }

   /**
    * datas must be non-null and modifiable, since deleting a date's last entry calls datas.remove.
    */
   public GpsHistoryDateAdapter(Context ct, List<String> datas) {
      this.ct = ct;
      this.datas = datas;
      inflater = LayoutInflater.from(ct);
      //初始化内部记录列表
      testData();
   }

   @Override
   public int getCount() {
      return null == datas ? 0 : datas.size();
   }


   @Override
   public Object getItem(int i) {
      return null == datas ? null : datas.get(i);
   }

   @Override
   public long getItemId(int i) {
      return null == datas ? 0 : i;
   }

   @Override
   public View getView(final int i, View view, ViewGroup viewGroup) {
      String date = datas.get(i);
      ViewHolder holder = null;
      if (null == view) {
         view = inflater.inflate(R.layout.item_gps_date, null);
         holder = new ViewHolder();
         holder.title = (TextView) view.findViewById(R.id.sport_time_Txt);
         holder.sportModeListview = (ListView) view.findViewById(R.id.sport_mode_listview);
         view.setTag(holder);
      } else {
         holder = (ViewHolder) view.getTag();
      }
      holder.title.setText(date);

      // Indexed by the same i as datas, which relies on the two lists staying aligned.
      List<String> data = contentDataList.get(i);
      L.e("contentData", "" + data.size());

      // A fresh inner adapter is made on every getView, so the nested list always reflects
      // contentDataList as it is at bind time.
      final GpsHistoryContentAdapter adapter = new GpsHistoryContentAdapter(ct, data);

      holder.sportModeListview.setAdapter(adapter);
      holder.sportModeListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            UiManager.switcher(ct, GpsHistoryDetailsActivity.class);
         }
      });
      holder.sportModeListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
         @Override
         public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            // The left and middle wheels and the first unit label are hidden, leaving the title
            // that asks whether to delete.
            final WheelDialog dialog = new WheelDialog(ct, null, null, null);

            dialog.leftWheelView.setVisibility(View.GONE);
            dialog.midWheelView.setVisibility(View.GONE);
            dialog.setTitle("是否删除？");
            dialog.unitTxt1.setVisibility(View.GONE);
            dialog.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // i is the date row and position the entry that was long-pressed. For example, a
                  // date at index 1 with three entries loses one per confirmation. On the third,
                  // its inner list is empty, so datas and contentDataList both drop index 1 and
                  // the outer list rebinds.
                  contentDataList.get(i).remove(position);
                  if (contentDataList.get(i).size() == 0) {
                     Log.e("datas", "" + datas.size());
                     // Removing the same index from both lists keeps them aligned; removing from
                     // only one would pair later dates with the wrong entries.
                     datas.remove(i);
                     contentDataList.remove(i);
                     Log.e("datas", "" + datas.size());
                     fresh();
                  }
                  // Refreshes the nested list so the removed entry disappears even when the date
                  // itself remains.
                  adapter.notifyDataSetChanged();
                  dialog.miss();
               }
            });
            dialog.show();
            return true;
         }
      });
      return view;
   }

   /**
    * Rebinds every date row, which re-reads contentDataList at the shifted indices after a date is
    * removed.
    */
   private void fresh() {
      notifyDataSetChanged();
   }

   static class ViewHolder {
      TextView title;
      ListView sportModeListview;
   }
}
