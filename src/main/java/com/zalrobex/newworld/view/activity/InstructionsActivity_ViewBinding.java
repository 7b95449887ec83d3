/*
 * Connects InstructionsActivity's six view fields to views found under source and sends taps on
 * the toolbar image to its no-argument onViewClicked. That single clickable view is also kept here
 * so unbind can remove its listener after clearing the activity fields. unbind works once and
 * throws IllegalStateException when it is called again.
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

public class InstructionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to refuse a second call.
   */
  private InstructionsActivity target;

  /**
   * Kept so the listener can be detached even after target.ivTitleToolbar is cleared.
   */
  private View ivTitleToolbarView;

  /**
   * Run on the UI thread. If source lacks any id, or a view has the wrong class, this throws and
   * names the field.
   */
  @UiThread
  public InstructionsActivity_ViewBinding(final InstructionsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_toolbar, "field 'ivTitleToolbar' and method 'onViewClicked'");
    target.ivTitleToolbar = Utils.castView(view, R.id.iv_title_toolbar, "field 'ivTitleToolbar'", ImageView.class);
    ivTitleToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is ignored because the target method takes no argument.
        target.onViewClicked();
      }
    });
    // Display and WebView fields need no listener, so only the activity field holds them.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.llTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_title_toolbar, "field 'llTitleToolbar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wbUserAgreement = Utils.findRequiredViewAsType(source, R.id.wb_user_agreement, "field 'wbUserAgreement'", WebView.class);
    target.pbAgreementWait = Utils.findRequiredViewAsType(source, R.id.pb_agreement_wait, "field 'pbAgreementWait'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionsActivity target = this.target;
    // Fails on a repeat call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleToolbar = null;
    target.tvTitleToolbar = null;
    target.llTitleToolbar = null;
    target.toolbar = null;
    target.wbUserAgreement = null;
    target.pbAgreementWait = null;

    // Removing the listener also frees its captured reference to the activity.
    ivTitleToolbarView.setOnClickListener(null);
    ivTitleToolbarView = null;
  }
}
