/*
 * Binds MallActivity's thirteen view fields by id under a root view and routes clicks on fourteen
 * views to its single onViewClicked. That method tells the views apart by getId. Every clicked
 * view is also kept in a field here, so unbind can detach the listener, null the activity's fields
 * and mark the binding cleared. A lookup or type mismatch throws during construction. Bind once
 * and unbind once: a second unbind throws.
 */
package com.ralrarix.sp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.sp.R;

public class MallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to reject a second call.
   */
  private MallActivity target;

  /**
   * Each field in this group holds one view that got a click listener, and nothing else uses it.
   */
  private View view2131296959;

  private View view2131296518;

  private View view2131296556;

  private View view2131296948;

  private View view2131296558;

  private View view2131296968;

  private View view2131296944;

  private View view2131296945;

  private View view2131296919;

  private View view2131296920;

  private View view2131296522;

  private View view2131296560;

  private View view2131296553;

  private View view2131296643;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // Uses the decor view as root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view2131296959 = view;
    // Each listener forwards to the same onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_layout, "field 'llSortLayout' and method 'onViewClicked'");
    target.llSortLayout = Utils.castView(view, R.id.ll_sort_layout, "field 'llSortLayout'", LinearLayout.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_view, "field 'ivView' and method 'onViewClicked'");
    target.ivView = Utils.castView(view, R.id.iv_view, "field 'ivView'", ImageView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_layout, "field 'llViewLayout' and method 'onViewClicked'");
    target.llViewLayout = Utils.castView(view, R.id.ll_view_layout, "field 'llViewLayout'", LinearLayout.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onViewClicked'");
    target.tvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_down, "field 'tvPriceDown' and method 'onViewClicked'");
    target.tvPriceDown = Utils.castView(view, R.id.tv_price_down, "field 'tvPriceDown'", TextView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_up, "field 'tvPriceUp' and method 'onViewClicked'");
    target.tvPriceUp = Utils.castView(view, R.id.tv_price_up, "field 'tvPriceUp'", TextView.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_down, "field 'tvCouponDown' and method 'onViewClicked'");
    target.tvCouponDown = Utils.castView(view, R.id.tv_coupon_down, "field 'tvCouponDown'", TextView.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_up, "field 'tvCouponUp' and method 'onViewClicked'");
    target.tvCouponUp = Utils.castView(view, R.id.tv_coupon_up, "field 'tvCouponUp'", TextView.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hide_layout, "field 'llHideLayout' and method 'onViewClicked'");
    target.llHideLayout = Utils.castView(view, R.id.ll_hide_layout, "field 'llHideLayout'", LinearLayout.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView gets a click listener too, though MallActivity's switch has no case for its id.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_search_click has no field on MallActivity; only its listener is bound, and this field
    // holds the view.
    view = Utils.findRequiredView(source, R.id.ll_search_click, "method 'onViewClicked'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivity target = this.target;
    // Nulling target just below is what makes a repeated call land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so it no longer holds those views.
    target.tvSort = null;
    target.ivSort = null;
    target.llSortLayout = null;
    target.tvSales = null;
    target.ivView = null;
    target.llViewLayout = null;
    target.tvZonghe = null;
    target.tvPriceDown = null;
    target.tvPriceUp = null;
    target.tvCouponDown = null;
    target.tvCouponUp = null;
    target.llHideLayout = null;
    target.recyclerView = null;

    // Each listener is cleared before its holder is nulled, since the other order would call
    // setOnClickListener on null.
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
