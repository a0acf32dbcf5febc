/*
 * Binds QingGanActivity's views by id inside a root view. The banner and the three tabs get
 * debounced listeners that all call the target's onViewClicked with the clicked view. Those four
 * clickable views are also kept here so their listeners can be detached later. Binding must happen
 * on the UI thread after the layout is set, and unbind may run only once.
 */
package com.ralrarix.sp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.sp.R;

/**
 * Wires QingGanActivity's banner, list and three tabs into its fields and routes the banner and
 * tab clicks to onViewClicked. unbind reverses both.
 */
public class QingGanActivity_ViewBinding implements Unbinder {
  private QingGanActivity target;

  private View viewBannerYunshi;

  private View viewText1;

  private View viewText2;

  private View viewText3;

  @UiThread
  public QingGanActivity_ViewBinding(QingGanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingGanActivity_ViewBinding(final QingGanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout without it
    // fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.banner_yunshi, "field 'bannerYunshi' and method 'onViewClicked'");
    target.bannerYunshi = Utils.castView(view, R.id.banner_yunshi, "field 'bannerYunshi'", ImageView.class);
    viewBannerYunshi = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click handler, so only its field is bound and no view reference is kept for
    // unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    viewText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    viewText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    viewText3 = view;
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
    QingGanActivity target = this.target;
    // target also serves as the bound flag. It is cleared first, so a second call throws instead
    // of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerYunshi = null;
    target.recyclerView = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    // Listeners are removed from the kept views so that the views no longer hold the anonymous
    // listeners, which capture the activity.
    viewBannerYunshi.setOnClickListener(null);
    viewBannerYunshi = null;
    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewText2.setOnClickListener(null);
    viewText2 = null;
    viewText3.setOnClickListener(null);
    viewText3 = null;
  }
}
