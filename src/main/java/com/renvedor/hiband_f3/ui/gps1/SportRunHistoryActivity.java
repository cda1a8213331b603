/*
 * Lists the user's stored runs page by page under a header of lifetime totals, and opens a run's
 * detail screen when a row is tapped. Each loadData call posts one task to the main thread that
 * refreshes the totals, fetches the next page of pageSize rows for the saved user id and appends
 * it to dataList, which ListAdp renders. Pulling the list footer triggers onLoadMore, which waits
 * a second before calling loadData. pageCurrent is shared by these calls and only grows, so every
 * call asks for the page after the last one fetched.
 */
package com.renvedor.hiband_f3.ui.gps1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.RunData;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.utils.MyNumberFormat;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.TimeUtil;
import com.renvedor.hiband_f3.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SportRunHistoryActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, XListView.IXListViewListener {
    public TextView titlebar_title;
    XListView runhis_listView;
    ListAdp listAdp;
    /**
     * Rows from every page fetched so far, in fetch order; ListAdp reads them by position and
     * onItemClick maps taps back into them.
     */
    List<RunData> dataList = new ArrayList<RunData>();
    private Handler mhandler;
    public LinearLayout titlebar_btnleft;
    /**
     * Last page number requested; it starts at 0, so the pre-increment in loadData makes the first
     * request page 1.
     */
    int pageCurrent;
    int pageSize = 10;
    Handler handler;
    private TextView txt_disTotal, txt_timeTotal, txt_times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_run_history);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.ac_sport_run_history));
        // mhandler only delays onLoadMore, while handler below runs the loads and routes messages
        // to handleMessage.
        mhandler = new Handler();
        txt_disTotal = (TextView) findViewById(R.id.txt_disTotal);
        txt_timeTotal = (TextView) findViewById(R.id.txtLeijitimes);
        txt_times = (TextView) findViewById(R.id.txtCishu);
        runhis_listView = (XListView) findViewById(R.id.runhis_listView);
        // Only pull-to-load-more is enabled; refresh is off, matching the empty onRefresh.
        runhis_listView.setPullLoadEnable(true);
        runhis_listView.setPullRefreshEnable(false);
        runhis_listView.setXListViewListener(this);
        listAdp = new ListAdp();
        runhis_listView.setAdapter(listAdp);
        // The adapter is also the click listener, so taps can read dataList directly.
        runhis_listView.setOnItemClickListener(listAdp);
        handler = new Handler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, and each run fetches the
        // next page.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadData() {
        // The handler was built on the main thread in onCreate, so this task runs there after the
        // current lifecycle callback returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = DBManager.getSportTotal();
                String disTotal = map.get("disTotal");
                String timeTotal = map.get("timeTotal");
                // A total missing from the map leaves the old text; disTotal is divided by 1000
                // before formatting, e.g. "4500" is shown as toDistance(4.5).
                if (disTotal != null) {
                    txt_disTotal.setText(MyNumberFormat.toDistance(Float.parseFloat(disTotal) / 1000));
                }
                if (timeTotal != null) {
                    txt_timeTotal.setText(TimeUtil.timesToString(Long.parseLong(timeTotal)));
                }
                txt_times.setText(map.get("times"));
                // The pre-increment moves pageCurrent to the page being requested before the
                // query, so the first call reads page 1 with up to 10 rows.
                List<RunData> list = DBManager.getList(SharedUtil.getParam(SportRunHistoryActivity.this, "userid", 0) + "", ++pageCurrent, pageSize);
                dataList.addAll(list);
                listAdp.notifyDataSetChanged();
                // A page shorter than 10 rows is taken as the last one, e.g. 7 rows hides the
                // footer; a full final page leaves the footer shown until the next pull returns
                // fewer rows.
                if (list.size() < 10) {
                    runhis_listView.mFooterView.setVisibility(View.INVISIBLE);
                }
                // When this load came from a footer pull still marked as loading, stopLoadMore is
                // called after the new rows are in.
                if (runhis_listView.mPullLoading) {
                    runhis_listView.stopLoadMore();
                }
            }
        });
    }


    /**
     * Adapter over dataList that formats each run as a row and puts a month label above the first
     * row of each month.
     */
    class ListAdp extends BaseAdapter implements AdapterView.OnItemClickListener {

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates the layout and caches its TextViews in a PlaseHolder tag; a
            // recycled row reuses that tag, so every field is set again below.
            PlaseHolder pc = null;
            RunData data = dataList.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(SportRunHistoryActivity.this).inflate(R.layout.runhistory_listitem, null);
                pc = new PlaseHolder();
                pc.runhis_distance = (TextView) convertView.findViewById(R.id.runhis_distance);
                pc.runhis_monthinfo = (TextView) convertView.findViewById(R.id.runhis_monthinfo);
                pc.runhis_speed = (TextView) convertView.findViewById(R.id.runhis_speed);
                pc.runhis_time = (TextView) convertView.findViewById(R.id.runhis_time);
                pc.runhis_timespend = (TextView) convertView.findViewById(R.id.runhis_timespend);
                convertView.setTag(pc);
            } else {
                pc = (PlaseHolder) convertView.getTag();
            }
            String distance = MyNumberFormat.toDistance(data.getRunDistance() / 1000f);
            pc.runhis_distance.setText(distance);
            pc.runhis_speed.setText(data.getRunSpeed());
            pc.runhis_time.setText(data.getRunTime());
            pc.runhis_timespend.setText(TimeUtil.timesToString(data.getRunTimespend()));
            String yearMonth = TimeUtil.format(data.getRunTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM");
            pc.runhis_monthinfo.setText(yearMonth);
            // The month label shows on the first row and on any row for which compareMonth returns
            // false against the row before it; otherwise it is GONE. Only adjacent rows are
            // compared, so the grouping follows the order in which the pages return rows.
            if (position == 0) {
                pc.runhis_monthinfo.setVisibility(View.VISIBLE);
            } else {
                boolean compare = TimeUtil.compareMonth(dataList.get(position).getRunTime(), dataList.get(position - 1).getRunTime());
                if (!compare) {
                    pc.runhis_monthinfo.setVisibility(View.VISIBLE);
                } else {
                    pc.runhis_monthinfo.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        class PlaseHolder {
            TextView runhis_distance;
            TextView runhis_monthinfo;
            TextView runhis_speed;
            TextView runhis_time;
            TextView runhis_timespend;

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row's index into dataList is taken as position minus one; runId is the extra the
            // detail screen reads.
            Intent it = new Intent(SportRunHistoryActivity.this, SportRunHistoryDetailActivity.class);
            it.putExtra("runId", dataList.get(position - 1).getRunId());
            startActivity(it);
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The next page is read after a one-second delay, and loadData then ends the pull.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
