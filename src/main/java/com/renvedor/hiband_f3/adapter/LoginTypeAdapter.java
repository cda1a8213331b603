/*
 * Shows login icons in a RecyclerView, where each list element is a drawable resource id set as
 * the background of the item's ImageView. It only displays them; no click handling is set up here.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvedor.hiband_f3.R;

import java.util.List;

public class LoginTypeAdapter extends RecyclerView.Adapter<LoginTypeAdapter.LoginHolder> {

    private Context context;
    private List<Integer> iconList;

    public LoginTypeAdapter(Context context, List<Integer> icon) {
        this.context = context;
        iconList = icon;
    }

    @Override
    public LoginHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LoginHolder holder =
                new LoginHolder(LayoutInflater.from(context).inflate(R.layout.item_login_icon, null, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(LoginHolder holder, final int position) {
        int iconId = iconList.get(position);
        // Set as the background rather than the image source, so the drawable stretches to the
        // view's size.
        holder.icon.setBackgroundResource(iconId);
    }

    @Override
    public int getItemCount() {
        // A null list means zero icons, so onBindViewHolder never reads it.
        return null != iconList ? iconList.size() : 0;
    }

    class LoginHolder extends RecyclerView.ViewHolder {

        private ImageView icon;

        public LoginHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.login_icon);
        }
    }
}
