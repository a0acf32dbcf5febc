/*
 * Binds an IssueHelpActivity's views into its fields and sends clicks on the back arrow and the
 * commit button to its onViewClicked. unbind undoes all of it. The constructor looks each view up
 * by id under a root view and fails at once if any id is absent. It keeps the two clicked views in
 * its own fields so unbind can detach their listeners. Bind once and unbind once: a second unbind
 * throws.
 */
package com.ralrarix.sp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.sp.R;

public class IssueHelpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the flag that the bindings are cleared.
   */
  private IssueHelpActivity target;

  private View view2131296746;

  private View view2131296333;

  @UiThread
  public IssueHelpActivity_ViewBinding(IssueHelpActivity target) {
    // Passes the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueHelpActivity_ViewBinding(final IssueHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mOnBack' and method 'onViewClicked'");
    target.mOnBack = Utils.castView(view, R.id.toolbar_back, "field 'mOnBack'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mEtInputSuggestion = Utils.findRequiredViewAsType(source, R.id.et_input_suggestion, "field 'mEtInputSuggestion'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mEtInputContact = Utils.findRequiredViewAsType(source, R.id.et_input_contact, "field 'mEtInputContact'", EditText.class);
    target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'mToolLayout'", RelativeLayout.class);
    // btn_commit has no field on the activity; only its listener is bound, so this class holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296333 = view;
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
    IssueHelpActivity target = this.target;
    // A second unbind finds target already null and throws here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnBack = null;
    target.mTitle = null;
    target.mEtInputSuggestion = null;
    target.mTvCount = null;
    target.mEtInputContact = null;
    target.mToolLayout = null;

    // Each listener is removed before its holder is nulled; the other order would call
    // setOnClickListener on null.
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
