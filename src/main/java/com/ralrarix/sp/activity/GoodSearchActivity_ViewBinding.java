/*
 * Connects GoodSearchActivity to its layout for the ButterKnife library. The constructor finds
 * each required view under a source view, casts it to the target field's type and stores it in
 * that field. For the views that trigger onViewClicked, it also attaches a
 * DebouncingOnClickListener that forwards to the activity and keeps that view in a field of its
 * own. unbind reverses this by nulling the activity's view fields and detaching every listener it
 * attached, and it can run only once per binding.
 */
package com.ralrarix.sp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.sp.R;

public class GoodSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private GoodSearchActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can remove the
   * listener even for views with no matching activity field.
   */
  private View view2131296959;

  private View view2131296518;

  private View view2131296558;

  private View view2131296948;

  private View view2131296522;

  private View view2131296560;

  private View view2131296643;

  private View view2131296968;

  private View view2131296944;

  private View view2131296945;

  private View view2131296919;

  private View view2131296920;

  private View view2131296553;

  private View view2131296507;

  private View view2131296953;

  @UiThread
  public GoodSearchActivity_ViewBinding(GoodSearchActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSearchActivity_ViewBinding(final GoodSearchActivity target, View source) {
    // Kept so unbind can reach the activity's fields later.
    this.target = target;

    // Reused as scratch for each lookup before it is stored in its own field.
    View view;
    // The search box and llSearchClick are only assigned; neither gets a click listener here.
    target.etBookName = Utils.findRequiredViewAsType(source, R.id.et_book_name, "field 'etBookName'", EditText.class);
    target.llSearchClick = Utils.findRequiredViewAsType(source, R.id.ll_search_click, "field 'llSearchClick'", LinearLayout.class);
    // The description string names both the field and the method, so a missing view is reported in
    // terms of what needed it.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    // castView checks the found view against TextView, so a layout element of another type fails
    // here instead of at use.
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view2131296959 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick forwards
    // to onViewClicked.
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
    // recyclerView gets the same forwarding listener as the buttons; onViewClicked has no branch
    // for its id.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view2131296643 = view;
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
    // The dropdown container is both bound and clickable; onViewClicked ignores its id too.
    view = Utils.findRequiredView(source, R.id.ll_hide_layout, "field 'llHideLayout' and method 'onViewClicked'");
    target.llHideLayout = Utils.castView(view, R.id.ll_hide_layout, "field 'llHideLayout'", LinearLayout.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close and tv_search have no activity field; they are looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131296953 = view;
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
    GoodSearchActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a call made during them would already see the cleared
    // state.
    this.target = null;

    // Nulls every view field that the constructor set on the activity.
    target.etBookName = null;
    target.llSearchClick = null;
    target.tvSort = null;
    target.ivSort = null;
    target.llSortLayout = null;
    target.tvSales = null;
    target.ivView = null;
    target.llViewLayout = null;
    target.recyclerView = null;
    target.tvZonghe = null;
    target.tvPriceDown = null;
    target.tvPriceUp = null;
    target.tvCouponDown = null;
    target.tvCouponUp = null;
    target.llHideLayout = null;

    // Each listener is detached before the reference is dropped, so the views no longer point back
    // to the activity.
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
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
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
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
  }
}
