/*
 * Lets the user manage the one band the app knows of. The list always holds a single MyDevice
 * named from the saved reserve_name. Tapping it asks to unbind when the adapter reports it bound,
 * or opens the band search otherwise. Separate rows open the find-band screen, show the firmware
 * version saved as my_version, and ask before wiping the database. onResume reloads the version
 * and redraws the list, so changes made on other screens appear on return.
 */
package com.renvedor.hiband_f3.ui.menu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.MyDevicesAdapter;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.bean.MyDevice;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.manager.DBManager;
import com.renvedor.hiband_f3.manager.DataManager;
import com.renvedor.hiband_f3.manager.UiManager;
import com.renvedor.hiband_f3.ui.SearchBandActivity;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.widget.BindStatusrDialog;
import com.renvedor.hiband_f3.widget.DevicesView;
import com.renvedor.hiband_f3.widget.ResDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The band: bind it (a new search) or unbind it, find it, see its firmware version, and clear the
 * data the app holds.
 */
public class DeviceManagerActivity extends BaseActivity {
    private MyDevicesAdapter adapter;
    private DevicesView versionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);
        titleManager.setLeftLayout(0, R.mipmap.back);
        titleManager.setTitleTxt(rs.getString(R.string.device_manager));

        // A single entry, whose name falls back to a fixed default when none was saved.
        List<MyDevice> devices = new ArrayList<MyDevice>();
        MyDevice band = new MyDevice();
        band.setName((String) SharedUtil.getParam(this, "reserve_name", "CUBOT S1"));
        devices.add(band);
        adapter = new MyDevicesAdapter(this, devices);
        adapter.setOnItemClickListener(new MyDevicesAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(boolean bound, int position) {
                if (bound) {
                    confirmUnbind();
                } else {
                    UiManager.switcher(ct, SearchBandActivity.class);
                }
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.device_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        DevicesView findView = (DevicesView) findViewById(R.id.find_band_view);
        findView.setTitleTxt(R.string.find_band);
        findView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiManager.switcher(ct, SearchMyBandActivity.class);
            }
        });
        versionView = (DevicesView) findViewById(R.id.version_view);
        versionView.setTitleTxt(R.string.firmware_version);
        DevicesView clearView = (DevicesView) findViewById(R.id.clear_data_view);
        clearView.setTitleTxt(R.string.clear_data);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClear();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume rather than once, so a version saved while another screen was open
        // shows up. It is empty when none was saved.
        versionView.setinfoTxt((String) SharedUtil.getParam(this, "my_version", ""));
        // Redraws the single row, letting it reflect a bind or unbind done on another screen.
        adapter.notifyDataSetChanged();
    }

    /** Forgets the band: no address to reconnect to, and the link is dropped. */
    private void confirmUnbind() {
        // All of the unbinding runs in the dialog's click listener, after the dialog is closed.
        final BindStatusrDialog dialog = new BindStatusrDialog(this);
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dimis();
                // An empty saved address leaves nothing to reconnect to.
                SharedUtil.setParam(ct, "reserve_address", "");
                // The service may not be running, hence the null check. Reconnection is stopped
                // before the link is disconnected and closed.
                if (BLEService.getInstance() != null) {
                    BLEService.getInstance().stopReconnection();
                }
                bleHelper.disconnect();
                bleHelper.close();
                // Set to 0 by hand before the redraw, so code reading mConnectionState sees no
                // link at once.
                BleHelper.mConnectionState = 0;
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /** Empties the app's tables and tells the pages to show nothing. */
    private void confirmClear() {
        final ResDialog dialog = new ResDialog(this);
        dialog.setTitle(rs.getString(R.string.clear_data_ask));
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.miss();
                // Deletes the tables first, then broadcasts android.action.clear.data so the
                // screens that listen for it can clear what they show.
                DBManager.getInstance(ct).deletTable();
                DataManager.broadcastUpdate(ct, "android.action.clear.data");
            }
        });
        dialog.show();
    }
}
