/*
 * Connects UserAgreementActivity's annotated fields, the toolbar parts, the WebView and the
 * progress bar, to views found by id under the source view. It also sends toolbar icon clicks to
 * onViewClicked. A missing id or a view of the wrong type throws, naming the field involved.
 * unbind nulls all six fields and removes the click listener, and only the first call succeeds.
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

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  /**
   * Holds the clicked view itself so the listener can be removed in unbind after the activity
   * field is cleared.
   */
  private View ivTitleToolbarView;

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_toolbar, "field 'ivTitleToolbar' and method 'onViewClicked'");
    target.ivTitleToolbar = Utils.castView(view, R.id.iv_title_toolbar, "field 'ivTitleToolbar'", ImageView.class);
    ivTitleToolbarView = view;
    // Repeat taps that come in quick succession are ignored by the debouncing listener, so finish
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.llTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_title_toolbar, "field 'llTitleToolbar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The WebView and progress bar are required too, so a layout without either id fails here
    // rather than later in initView.
    target.wbUserAgreement = Utils.findRequiredViewAsType(source, R.id.wb_user_agreement, "field 'wbUserAgreement'", WebView.class);
    target.pbAgreementWait = Utils.findRequiredViewAsType(source, R.id.pb_agreement_wait, "field 'pbAgreementWait'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    // Because target is cleared just below, a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleToolbar = null;
    target.tvTitleToolbar = null;
    target.llTitleToolbar = null;
    target.toolbar = null;
    target.wbUserAgreement = null;
    target.pbAgreementWait = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous click handler.
    ivTitleToolbarView.setOnClickListener(null);
    ivTitleToolbarView = null;
  }
}
