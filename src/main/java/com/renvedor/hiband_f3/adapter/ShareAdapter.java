/*
 * Supplies grid cells for a list of share targets (ShareInfo), each a single text view showing the
 * target's name with its icon above it. getView reuses a recycled cell through the ViewHolder kept
 * as the view tag, hides the cell whose key is "Skype", and attaches a click handler that passes
 * the position to the GridViewOnItemListener when one is set. getCount, getItem and getItemId
 * treat a null list as empty.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.ShareInfo;

import java.util.List;

public class ShareAdapter extends BaseAdapter {
    private Context context;
    private List<ShareInfo> shareInfoList;
    private GridViewOnItemListener gridViewOnItemListener;

    /**
     * set gridview item listener
     *
     * @param gridViewOnItemListener gridview item listener
     */
    public void setGridViewOnItemListener(GridViewOnItemListener gridViewOnItemListener) {
        this.gridViewOnItemListener = gridViewOnItemListener;
    }

    /**
     * 构造函数
     *
     * @param ct            context 上下文
     * @param shareInfoList shareInfoList 分享SNS应用列表
     */
    public ShareAdapter(Context ct, List<ShareInfo> shareInfoList) {
        this.context = ct;
        this.shareInfoList = shareInfoList;
    }

    @Override
    public int getCount() {
        return shareInfoList == null ? 0 : shareInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the ShareInfo at i, or null when there is no list.
        return shareInfoList == null ? null : shareInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position, or 0 when there is no list.
        return shareInfoList == null ? 0 : i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // getView is called only for positions below getCount, so the list is non-null and the
        // index is valid.
        ShareInfo shareInfo = shareInfoList.get(position);

        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // With a null root the attach flag has no effect, and the inflated cell itself is
            // returned.
            view = LayoutInflater.from(context).inflate(R.layout.item_share, null, true);
            holder.tx = (TextView) view.findViewById(R.id.share_item_txt);
            view.setTag(holder);
        } else {
            // A recycled cell carries the holder created when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }

        // hide the Skype item; a recycled view shows again for the others
        if (shareInfo.getKey().equals("Skype")) {
            holder.tx.setVisibility(View.INVISIBLE);
            // disable button
            holder.tx.setClickable(false);
        } else {
            // A recycled cell may have been hidden as the Skype entry before, so visibility is set
            // back explicitly.
            holder.tx.setVisibility(View.VISIBLE);
        }

        // set SNS apps name and icon
        holder.tx.setText(shareInfo.getName());
        // The icon is set again on every call because the recycled cell may still hold another
        // target's icon.
        setIcon(holder.tx, shareInfo.getIconId());

        //set item click listener
        holder.tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that happen before a listener is set are ignored.
                if (gridViewOnItemListener != null) {
                    gridViewOnItemListener.onGridViewOnItemListener(position);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView tx;
    }

    // set SNS apps item icon
    public void setIcon(TextView textView, int rId) {

        // The drawable goes into the top slot, so the icon sits above the name.
        Drawable d = ContextCompat.getDrawable(context, rId);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        textView.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);

    }

    /**
     * 分享item点击监听
     */
    public interface GridViewOnItemListener {
        /**
         * grid view item click listener
         *
         * @param position item position
         */
        void onGridViewOnItemListener(int position);
    }
}
