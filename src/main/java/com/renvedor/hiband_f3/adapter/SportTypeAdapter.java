/*
 * Displays a list of SportTypeInfo entries in a RecyclerView using two row layouts. Position 2
 * uses the cycling layout (icon and time only), and every other position uses the sport layout
 * (icon, steps, km, distance, time and distance unit). getItemViewType picks the layout by
 * position and returns an ITEM_TYPE ordinal, onCreateViewHolder maps that ordinal to a holder
 * class, and onBindViewHolder checks the holder's class to decide which fields to fill. Each bind
 * decodes the icon resource into a new Bitmap.
 */
package com.renvedor.hiband_f3.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.bean.SportTypeInfo;

import java.util.List;

/**
 * 运动分项
 */

public class SportTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SportTypeInfo> sportTypeInfoList;

    public SportTypeAdapter(Context context, List<SportTypeInfo> sportTypeInfoList) {
        this.context = context;
        this.sportTypeInfoList = sportTypeInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two ordinals, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder reViewHolder = null;
        // ITEM_TYPE_Theme has ordinal 0 and ITEM_TYPE_Video has ordinal 1, so type 0 gets the
        // cycling holder and type 1 gets the sport holder.
        if (viewType == ITEM_TYPE.ITEM_TYPE_Theme.ordinal())  {
            // cycling holder view
            reViewHolder = new cyclingTypeHolder(LayoutInflater.from(context).inflate(R.layout.cycling_item, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Video.ordinal()) {
            // sports holder view
            reViewHolder = new SportTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_sport_type, parent, false));
        }
        return reViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows the view type, so position 2 always lands in this branch and
        // every other position in the next.
        if (holder instanceof cyclingTypeHolder){
            SportTypeInfo sportTypeInfo = sportTypeInfoList.get(position);
            // The icon is a drawable resource id, decoded to a full bitmap each time the row is
            // bound.
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), sportTypeInfo.getIcon());
            ((cyclingTypeHolder)holder).sportImg.setImageBitmap(bm);
            ((cyclingTypeHolder)holder).timeTxt.setText(sportTypeInfo.getTime());
        }
        else if (holder instanceof SportTypeHolder) {
            // 设置图片
            SportTypeInfo sportTypeInfo = sportTypeInfoList.get(position);
            // Same decoding as the cycling row, then the five text fields are copied from the
            // entry.
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), sportTypeInfo.getIcon());
            ((SportTypeHolder) holder).sportImg.setImageBitmap(bm);
            ((SportTypeHolder) holder).stepTxt.setText(sportTypeInfo.getStep());
            ((SportTypeHolder) holder).kmTxt.setText(sportTypeInfo.getKm());
            ((SportTypeHolder) holder).disTxt.setText(sportTypeInfo.getDis());
            ((SportTypeHolder) holder).timeTxt.setText(sportTypeInfo.getTime());
            ((SportTypeHolder) holder).unitDis.setText(sportTypeInfo.getUnit_dis());
        }
    }

    /**
     * 获得数据集大小
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (sportTypeInfoList == null) ? 0 : sportTypeInfoList.size();
    }

    /**
     * position 2 is the cycling item, all others are sport items
     */
    @Override
    public int getItemViewType(int position) {
        // With five entries the types are 1, 1, 0, 1, 1; with fewer than three entries every row
        // uses the sport layout.
        return (position == 2) ? ITEM_TYPE.ITEM_TYPE_Theme.ordinal() : ITEM_TYPE.ITEM_TYPE_Video.ordinal();
    }
    /**
     * Both layouts use the id time_txt, but each holder searches only its own inflated view.
     */
    class cyclingTypeHolder extends RecyclerView.ViewHolder{
        public ImageView sportImg;
        TextView timeTxt;
        public cyclingTypeHolder(View itemView) {
            super(itemView);
            sportImg = (ImageView)itemView.findViewById(R.id.cyc_image);
            timeTxt = (TextView)itemView.findViewById(R.id.time_txt);
        }
    }

    /**
     * view holder
     */
    public class SportTypeHolder extends RecyclerView.ViewHolder {
        /**
         * One field per text view of item_sport_type, found once when the row is inflated.
         */
        TextView stepTxt, kmTxt, disTxt, timeTxt, unitDis;
        public ImageView sportImg;

        public SportTypeHolder(View itemView) {
            super(itemView);

            sportImg = (ImageView) itemView.findViewById(R.id.sport_type_icon);
            stepTxt = (TextView) itemView.findViewById(R.id.step_txt);
            kmTxt = (TextView) itemView.findViewById(R.id.km_txt);
            disTxt = (TextView) itemView.findViewById(R.id.dis_txt);
            timeTxt = (TextView) itemView.findViewById(R.id.time_txt);
            unitDis = (TextView) itemView.findViewById(R.id.unit_distance);
        }
    }

    /**
     * Only the ordinals are used, and both getItemViewType and onCreateViewHolder read them from
     * this enum, so the mapping stays consistent if the constants are reordered.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_Theme,        //骑行
        ITEM_TYPE_Video         //其他运动
    }
}
