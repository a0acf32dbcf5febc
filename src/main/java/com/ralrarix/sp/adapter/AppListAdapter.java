/*
 * Shows app list entries in item_app_list rows. BaseQuickAdapter inflates each row and calls
 * convert to fill in its name, description and icon.
 */
package com.ralrarix.sp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrarix.sp.R;
import com.ralrarix.sp.entity.AppListEntity;

import java.util.List;

public class AppListAdapter extends BaseQuickAdapter<AppListEntity.DataBean, BaseViewHolder> {

    private Context context;
    public AppListAdapter(List<AppListEntity.DataBean> data, Context context) {
        super(R.layout.item_app_list, data);
        this.context = context;
    }

    /**
     * Called for each bound row; the icon is loaded with Glide, using the Context passed to the
     * constructor.
     */
    @Override
    protected void convert(BaseViewHolder helper, AppListEntity.DataBean item) {
        helper.setText(R.id.tv_name,item.getAname());
        helper.setText(R.id.tv_content,item.getInfo());
        Glide.with(context).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
