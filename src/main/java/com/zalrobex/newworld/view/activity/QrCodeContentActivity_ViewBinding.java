/*
 * Wires QrCodeContentActivity to its layout. The constructor finds each required view in source,
 * stores it in the activity's matching field, and hooks the toolbar icon's clicks to
 * onViewClicked. unbind reverses this by nulling every field and detaching the listener. The
 * constructor must run before the activity touches any bound field, and unbind may run only once.
 */
package com.zalrobex.newworld.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;

public class QrCodeContentActivity_ViewBinding implements Unbinder {
  private QrCodeContentActivity target;

  /**
   * The clicked icon is kept separately so unbind can still detach its listener after the target's
   * own field has been nulled.
   */
  private View viewIvTitleToolbar;

  @UiThread
  public QrCodeContentActivity_ViewBinding(final QrCodeContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout lacks the
    // id. A renamed or removed view therefore shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_title_toolbar, "field 'ivTitleToolbar' and method 'onViewClicked'");
    target.ivTitleToolbar = Utils.castView(view, R.id.iv_title_toolbar, "field 'ivTitleToolbar'", ImageView.class);
    viewIvTitleToolbar = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.llTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_title_toolbar, "field 'llTitleToolbar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvScanResults = Utils.findRequiredViewAsType(source, R.id.tv_scan_results, "field 'tvScanResults'", TextView.class);
    target.llScanResults = Utils.findRequiredViewAsType(source, R.id.ll_scan_results, "field 'llScanResults'", LinearLayout.class);
    target.wbScanResults = Utils.findRequiredViewAsType(source, R.id.wb_scan_results, "field 'wbScanResults'", WebView.class);
    target.pbScanResults = Utils.findRequiredViewAsType(source, R.id.pb_scan_results, "field 'pbScanResults'", ProgressBar.class);
    target.flScanResults = Utils.findRequiredViewAsType(source, R.id.fl_scan_results, "field 'flScanResults'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeContentActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleToolbar = null;
    target.tvTitleToolbar = null;
    target.llTitleToolbar = null;
    target.toolbar = null;
    target.tvScanResults = null;
    target.llScanResults = null;
    target.wbScanResults = null;
    target.pbScanResults = null;
    target.flScanResults = null;

    viewIvTitleToolbar.setOnClickListener(null);
    viewIvTitleToolbar = null;
  }
}
