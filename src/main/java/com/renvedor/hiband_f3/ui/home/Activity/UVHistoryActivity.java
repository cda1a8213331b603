/*
 * Lists every stored UV reading, newest first. One query through the DAO session, sorted by Time
 * descending, feeds UVAdapter, and the empty text shows only when that query returns no rows.
 */
package com.renvedor.hiband_f3.ui.home.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.UVAdapter;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.UvInfo;
import com.renvedor.hiband_f3.db.gen.UvInfoDao;

import java.util.List;

/**
 * The UV readings the band has stored, newest first.
 */
public class UVHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uv_history);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.uv_history));
        // The query runs once, in onCreate, so readings stored while the screen is open appear
        // only when it is opened again.
        List<UvInfo> readings = app.getDaoSession().getUvInfoDao().queryBuilder()
                .orderDesc(UvInfoDao.Properties.Time).list();
        ((ListView) findViewById(R.id.uv_list)).setAdapter(new UVAdapter(this, readings));
        ((TextView) findViewById(R.id.empty_txt)).setVisibility(readings.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
