/*
 * Feeds a RecyclerView from a list of CeShi items that mixes data rows with ad rows, using each
 * item's type to pick the row layout. Data rows show their text and icon and report taps through
 * OnClickListener, as either a lock or a click depending on position. Ad rows ask ADHelper to load
 * an ad into their FrameLayout every time they are bound. All positions index straight into
 * ceShis, so the view types and the item count always come from the current list.
 */
package com.ralrarix.sp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.help.ADHelper;
import com.ralrarix.sp.ad.util.Logger;
import com.ralrarix.sp.entity.CeShi;

import java.util.ArrayList;

public class CeshiAdapter extends RecyclerView.Adapter {
    private final Context ctx;
    private ArrayList<CeShi> ceShis;
    private OnClickListener listener;
    /**
     * Compared against CeShi.getType(); any type other than 0 is treated as an ad row.
     */
    static final int TYPE_DATA = 0;
    static final int TYPE_AD = 1;

    public CeshiAdapter(ArrayList<CeShi> ceShis, Context ctx) {
        this.ceShis = ceShis;
        this.ctx = ctx;
    }

    /**
     * Only the list reference is swapped here. The RecyclerView does not redraw until one of the
     * adapter's notify methods is called.
     */
    public void setCeShis(ArrayList<CeShi> ceShis) {
        this.ceShis = ceShis;
    }
    @Override
    public int getItemViewType(int position) {
        if(ceShis.get(position).getType() == TYPE_DATA){
            return  TYPE_DATA;
        }else{
            return TYPE_AD;
        }
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_DATA:
                return new NormalViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_ceshi, parent, false));
            case TYPE_AD:
                return new AdViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_ad, parent, false));
            default:
                // Not reached in practice, because getItemViewType returns only TYPE_DATA or
                // TYPE_AD.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof AdViewHolder){
            AdViewHolder viewHolder = (AdViewHolder) holder;
            // ctx is cast to Activity, so the adapter must be built with an Activity whenever the
            // list holds ad rows. Each bind, including rebinds after scrolling, requests an ad
            // again with index 0.
            ADHelper.getInstance().showLeftInfoAD((Activity) ctx, viewHolder.mLayout, 0);
        }
        if(holder instanceof NormalViewHolder){
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            CeShi temp = ceShis.get(position);
            Logger.outPut("debug", temp.toString());
            viewHolder.mTvName.setText(temp.getName());
            viewHolder.mIvIcon.setImageResource(temp.getIconId());
            viewHolder.mTvDate.setText(temp.getIntroduce());
            // Test and good values are joined by two tab characters.
            viewHolder.mTvShuJu.setText(temp.getTest() + "\t\t" + temp.getGood());
            viewHolder.mLayout.setOnClickListener(view -> {
                // The position is the one captured at bind time. Positions 0 to 3 report onClick,
                // and position 4 and above report onLock. With no listener set, taps are ignored.
                if(position > 3){
                    if(listener != null){
                        listener.onLock(position);
                    }
                }else{
                    //跳转
                    if(listener != null){
                        listener.onClick(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return ceShis.size();
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvIcon;
        private final TextView mTvLock;
        private final TextView mTvDate;
        private final LinearLayout mLayout;
        private final TextView mTvName;
        private final FrameLayout adLayout;
        private final TextView mTvShuJu;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvLock = itemView.findViewById(R.id.tv_lock);
            mLayout = itemView.findViewById(R.id.rl_layout);
            //广告布局
            adLayout = itemView.findViewById(R.id.frame_ad);
            mTvShuJu = itemView.findViewById(R.id.tv_shuju);
        }
    }
    private class AdViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout mLayout;
        public AdViewHolder(View view) {
            super(view);
            mLayout = view.findViewById(R.id.item_ad_layout);
        }

    }
    /**
     * Passing null turns off tap callbacks; nothing is called until a listener is set.
     */
    public void setOnLockListener(OnClickListener listener){
        this.listener = listener;
    }
    /**
     * Lets the host tell a tap on a locked row (onLock) from a tap on an open row (onClick), each
     * given the row's adapter position.
     */
    public interface OnClickListener{
        void onLock(int position);
        void onClick(int position);
    }

}
