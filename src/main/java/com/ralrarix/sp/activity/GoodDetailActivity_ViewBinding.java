/*
 * Connects GoodDetailActivity's view fields and click handler to its layout. The constructor looks
 * up each bound id in a source view, checks its type and stores it in the activity's field, then
 * wires the close and buy views to onViewClicked. unbind reverses this by clearing the fields and
 * both listeners, and it can be called only once.
 */
package com.ralrarix.sp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.sp.R;
import com.ralrarix.sp.view.GoodRoundImageView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;

  /**
   * Kept so unbind can remove the close view's listener.
   */
  private View viewDeleteThisLayout;

  private View viewTvBuy;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type.
    // The string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", LinearLayout.class);
    // Found first as a plain View so one reference can be cast into the field, kept for unbind and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.delete_this_layout, "field 'deleteThisLayout' and method 'onViewClicked'");
    target.deleteThisLayout = Utils.castView(view, R.id.delete_this_layout, "field 'deleteThisLayout'", ImageView.class);
    viewDeleteThisLayout = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after the
    // previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollviewMain = Utils.findRequiredViewAsType(source, R.id.scrollview_main, "field 'scrollviewMain'", NestedScrollView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvSealCount = Utils.findRequiredViewAsType(source, R.id.tv_seal_count, "field 'tvSealCount'", TextView.class);
    target.tvGoodQuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_quan_price, "field 'tvGoodQuanPrice'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.iconShopIcon = Utils.findRequiredViewAsType(source, R.id.icon_shop_icon, "field 'iconShopIcon'", GoodRoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.ivGoodPingtai = Utils.findRequiredViewAsType(source, R.id.iv_good_pingtai, "field 'ivGoodPingtai'", ImageView.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tvScore3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJinpai = Utils.findRequiredViewAsType(source, R.id.iv_jinpai, "field 'ivJinpai'", ImageView.class);
    target.tvJinpai = Utils.findRequiredViewAsType(source, R.id.tv_jinpai, "field 'tvJinpai'", TextView.class);
    target.llShopDetails = Utils.findRequiredViewAsType(source, R.id.ll_shop_details, "field 'llShopDetails'", LinearLayout.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.viewPager = null;
    target.del = null;
    target.deleteThisLayout = null;
    target.scrollviewMain = null;
    target.tvGoodTitle = null;
    target.tvSealCount = null;
    target.tvGoodQuanPrice = null;
    target.tvGoodPrice = null;
    target.iconShopIcon = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.ivGoodPingtai = null;
    target.tvScore1 = null;
    target.tvScore2 = null;
    target.tvScore3 = null;
    target.recyclerView = null;
    target.tvBuy = null;
    target.ivJinpai = null;
    target.tvJinpai = null;
    target.llShopDetails = null;
    target.flVideo = null;

    // Removing the listeners stops the views from keeping this binding and its target reachable.
    viewDeleteThisLayout.setOnClickListener(null);
    viewDeleteThisLayout = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
