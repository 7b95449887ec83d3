/*
 * Binds InviteCodeActivity to its layout by looking up six views by id and storing them in the
 * activity's fields. Only the back icon receives a click listener, which calls onViewClicked()
 * with no arguments. unbind() nulls the fields, removes that one listener and marks the binding as
 * cleared.
 */
package com.zalrobex.newworld.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  /**
   * Only the back icon is clickable, so it is the only view kept for removing its listener later.
   */
  private View viewIvTitleToolbar;

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_toolbar, "field 'ivTitleToolbar' and method 'onViewClicked'");
    target.ivTitleToolbar = Utils.castView(view, R.id.iv_title_toolbar, "field 'ivTitleToolbar'", ImageView.class);
    viewIvTitleToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no View, because only one view triggers it.
        target.onViewClicked();
      }
    });
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.llTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_title_toolbar, "field 'llTitleToolbar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The WebView and the progress bar are field-only bindings, and configuring them happens in
    // the activity's initView().
    target.wbInviteCode = Utils.findRequiredViewAsType(source, R.id.wb_invite_code, "field 'wbInviteCode'", WebView.class);
    target.pbInviteCodeWait = Utils.findRequiredViewAsType(source, R.id.pb_invite_code_wait, "field 'pbInviteCodeWait'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleToolbar = null;
    target.tvTitleToolbar = null;
    target.llTitleToolbar = null;
    target.toolbar = null;
    target.wbInviteCode = null;
    target.pbInviteCodeWait = null;

    // The listener is cleared after the fields are nulled but before this reference is dropped.
    viewIvTitleToolbar.setOnClickListener(null);
    viewIvTitleToolbar = null;
  }
}
