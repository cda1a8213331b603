/*
 * Binds a list of OtherAlert entries into RecyclerView rows, each showing a title with an icon on
 * its left and a toggle button whose on/off state is held as the button's selected flag.
 * onCreateViewHolder inflates item_menu_alert_info, and onBindViewHolder copies the title, open
 * state and icon into the row and attaches a click handler to the button. That handler flips the
 * selection and reports the row position and new state to the listener given through
 * setMyCheckedChangeListener, which has to be set before any button is clicked.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.OtherAlert;

import java.util.List;

/**
 * other alert info adapter
 */

public class OtherAlertAdapter extends RecyclerView.Adapter<OtherAlertAdapter.MyViewHolder>{
    private Context ct;
    private List<OtherAlert> datas;
    private MyCheckedChangeListener myCheckedChangeListener;
    public OtherAlertAdapter(Context ct,List<OtherAlert> datas){
        this.ct = ct;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(ct).inflate(R.layout.item_menu_alert_info,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final OtherAlert otherAlert = datas.get(position);
        holder.titleTxt.setText(otherAlert.getTitle());
        // Selection stands for "open", so a rebind resets the button to isOpen(); a click changes
        // only the button, not the OtherAlert.
        holder.switchBtn.setSelected(otherAlert.isOpen());
        setIcon(holder.titleTxt,otherAlert.getIcon());

        holder.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is flipped before the listener is called, so it gets the new
                // state: a selected button reports false.
                holder.switchBtn.setSelected(!holder.switchBtn.isSelected());
                myCheckedChangeListener.onCheckedChanged(position,holder.switchBtn.isSelected());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return datas==null?0:datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView titleTxt;
        Button switchBtn;
        public MyViewHolder(View itemView) {
            super(itemView);
            titleTxt =(TextView)itemView.findViewById(R.id.title_txt);
            switchBtn = (Button)itemView.findViewById(R.id.switch_btn);
        }
    }

    /**
     * set icon on the left of the alert title
     * @param textView
     * @param rId
     */
    public void setIcon( TextView textView, int rId) {
        // Loads the drawable by resource id and places it at the start (left) of the text, with
        // nothing on the other three sides.
        Drawable d = ContextCompat.getDrawable(ct, rId);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        textView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }

    /**
     * Receives the bound row position and the button's selected state after the flip.
     */
    public interface MyCheckedChangeListener{
        void onCheckedChanged(int position,boolean isChecked);
    }

    /**
     * set checkedChange listener
     * @param myCheckedChangeListener
     */
    public void setMyCheckedChangeListener(MyCheckedChangeListener myCheckedChangeListener){
        this.myCheckedChangeListener = myCheckedChangeListener;
    }
}
