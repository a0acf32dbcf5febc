/*
 * Binds product list entries into rows of two layouts. The multi-item adapter base picks the
 * layout per row from the type each entry reports: type 1 uses item_good_list_1 and type 2 uses
 * item_good_list_2. convert fills both layouts with the same data: photo, platform badge, title,
 * summary, coupon amount and info, category, original price and coupon price.
 */
package com.ralrarix.sp.activity;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrarix.sp.R;

import java.util.List;

public class GoodListAdapter extends BaseMultiItemQuickAdapter<GoodListEntity.ContentBean, BaseViewHolder> {

    /**
     * Context passed to every Glide load in convert.
     */
    private Context context;

    public GoodListAdapter(List<GoodListEntity.ContentBean> data, Context context) {
        super(data);
        // These types must match what each entry reports; no other types are registered.
        addItemType(1, R.layout.item_good_list_1);
        addItemType(2, R.layout.item_good_list_2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListEntity.ContentBean item) {
        // Both cases bind identical ids from identical fields, so keep the two in step when
        // changing either.
        switch (helper.getItemViewType()) {
            case 1:
                ImageView iv_photo = helper.getView(R.id.iv_photo);
                // skipMemoryCache keeps these photos out of Glide's memory cache, so each one is
                // fetched again from the disk cache or network when its row is rebound.
                Glide.with(context)
                        .load(item.getPict_url())
                        .apply(new RequestOptions()
                                .skipMemoryCache(true))
                        .into(iv_photo);

                // Type 0 shows icon_tao and any other number shows icon_mao. A non-numeric user
                // type throws NumberFormatException.
                if (Integer.parseInt(item.getUser_type()) == 0) {
                    Glide.with(context)
                            .load(R.drawable.icon_tao)
                            .into((ImageView) helper.getView(R.id.iv_good_pingtai));
                } else {
                    Glide.with(context)
                            .load(R.drawable.icon_mao)
                            .into((ImageView) helper.getView(R.id.iv_good_pingtai));
                }

                helper.setText(R.id.tv_good_title, item.getTitle())
                        .setText(R.id.tv_good_jianjie, item.getJianjie())
                        .setText(R.id.tv_good_quan_money, item.getCoupon_info_money() + "元券")
                        .setText(R.id.tv_good_category, item.getCategory_name())
                        .setText(R.id.tv_good_coupon_info, item.getCoupon_info());

                TextView tv_good_price = helper.getView(R.id.tv_good_price);
                tv_good_price.setText("原价：¥" + item.getSize());
                // setFlags replaces the paint's flags, leaving only strike-through and
                // anti-aliasing, so the original price is drawn crossed out.
                tv_good_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_good_quan_price, "券后价：¥" + item.getQuanhou_jiage());
                break;
            case 2:
                ImageView iv_photo_2 = helper.getView(R.id.iv_photo);
                Glide.with(context)
                        .load(item.getPict_url())
                        .apply(new RequestOptions()
                                .skipMemoryCache(true))
                        .into(iv_photo_2);

                // Same badge rule as type 1: 0 gives icon_tao, any other number gives icon_mao.
                if (Integer.parseInt(item.getUser_type()) == 0) {
                    Glide.with(context)
                            .load(R.drawable.icon_tao)
                            .into((ImageView) helper.getView(R.id.iv_good_pingtai));
                } else {
                    Glide.with(context)
                            .load(R.drawable.icon_mao)
                            .into((ImageView) helper.getView(R.id.iv_good_pingtai));
                }

                helper.setText(R.id.tv_good_title, item.getTitle())
                        .setText(R.id.tv_good_jianjie, item.getJianjie())
                        .setText(R.id.tv_good_quan_money, item.getCoupon_info_money() + "元券")
                        .setText(R.id.tv_good_category, item.getCategory_name())
                        .setText(R.id.tv_good_coupon_info, item.getCoupon_info());

                TextView tv_good_price_2 = helper.getView(R.id.tv_good_price);
                tv_good_price_2.setText("原价：¥" + item.getSize());
                // Same flag replacement as type 1, crossing out the original price.
                tv_good_price_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_good_quan_price, "券后价：¥" + item.getQuanhou_jiage());
                break;
        }
    }

}
