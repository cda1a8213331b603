/*
 * Shows a full-width popup that slides from the bottom. Its grid lists share targets built from
 * three parallel resource arrays of icons, names and keys. By default, tapping an item takes a
 * screenshot of the activity through ScreenUtil and passes the saved path to the ShareManager
 * method matching the item's key. Calling setOnItemClickListener puts the caller's listener on the
 * adapter in place of that default, so the screenshot and share step then no longer run.
 * Construction order matters: initData must fill the list before initView hands it to the adapter,
 * and the adapter must exist before the default listener is attached.
 */
package com.renvedor.hiband_f3.widget;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.adapter.ShareAdapter;
import com.renvedor.hiband_f3.bean.ShareInfo;
import com.renvedor.hiband_f3.manager.ShareManager;
import com.renvedor.hiband_f3.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends PopupWindow {

    private GridView gridView;
    ShareAdapter adapter;
    private View view;
    private List<ShareInfo> shareInfoList;
    private Resources rs;
    private Activity activity;
    private ShareAdapter.GridViewOnItemListener onItemClickListener;


    private String path;

    public ShareDialog(Activity activity) {
        super(activity);
        rs = activity.getResources();
        this.activity = activity;
        initData();
        initView(activity);
        // Works only after initView, because that is where the adapter is created.
        adapter.setGridViewOnItemListener(new MyOnItemClickListener());
    }


    private void initData() {
        shareInfoList = new ArrayList<>();

        TypedArray ta = rs.obtainTypedArray(R.array.share_icon);
        String[] nameStr = rs.getStringArray(R.array.share_name);
        String[] keyStr = rs.getStringArray(R.array.share_key);

        // The names array sets the count; the key and icon arrays need at least as many entries,
        // in the same order, or keyStr[i] or the icon lookup fails. An icon entry that is not a
        // resource reference gives id 0.
        for (int i = 0; i < nameStr.length; i++) {
            ShareInfo s = new ShareInfo();
            s.setIconId(ta.getResourceId(i, 0));
            s.setName(nameStr[i]);
            s.setKey(keyStr[i]);
            shareInfoList.add(s);
        }
        // Returns the TypedArray for reuse; it must not be read after this.
        ta.recycle();
    }


    private void initView(Activity activity) {
        // Inflated without a parent, so the popup's own width and height set below decide its
        // size.
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null, false);
        gridView = (GridView) view.findViewById(R.id.share_recview);

		adapter = new ShareAdapter(activity, shareInfoList);

        gridView.setAdapter(adapter);


        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(activity.getResources().getColor(R.color.colorPrimary));
        this.setBackgroundDrawable(dw);
    }

    public void setOnItemClickListener(ShareAdapter.GridViewOnItemListener listener) {
        onItemClickListener = listener;
        // Replaces MyOnItemClickListener on the adapter, so the caller's listener must do any
        // screenshot and sharing itself.
        adapter.setGridViewOnItemListener(listener);
    }

    class MyOnItemClickListener implements ShareAdapter.GridViewOnItemListener {

        @Override
        public void onGridViewOnItemListener(int position) {
            // A new screenshot is taken on every tap, before the key is looked up; an empty or
            // null path skips sharing without any message.
            String path = ScreenUtil.shootLoacleView(activity);
            String key = shareInfoList.get(position).getKey();
            if (!TextUtils.isEmpty(path)) {
                // Lower-casing makes the match case-insensitive, so a key of "WhatsApp" reaches
                // the "whatsapp" case; a key matching no case shares nothing.
                switch (key.toLowerCase()) {
                    // The key "wechat" shares to a WeChat friend, and "wechatmoments" to Moments.
                    case "wechat":
                       ShareManager.WeChart(activity, path);
                        break;
                    case "wechatmoments":
                        ShareManager.WechatMoments(activity, path);
                        break;
                    case "qq":
                        ShareManager.QQ(activity, path);
                        break;
                    case "qzone":
                        ShareManager.QZone(activity, path);
                        break;
                    case "facebook":
                        ShareManager.Facebook(activity, path);
                        break;
                    case "facebookmessenger":
                        ShareManager.FacebookMessenger(activity, path);
                        break;
                    case "twitter":
                        ShareManager.Twitter(activity, path);
                        break;
                    case "instagram":
                        ShareManager.Instagram(activity, path);
                        break;
                    case "whatsapp":
                        ShareManager.WhatsApp(activity, path);
                        break;
                    case "skype":
                        ShareManager.Skype(activity, path);
                        break;
                }

            }
        }
    }
}
