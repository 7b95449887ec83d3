/*
 * Binds SettingsActivity's views from source into its fields. It attaches one debouncing click
 * listener to each of the toolbar icon, the logout button and the service row, and all three
 * forward the clicked view to onViewClicked(View). Each clicked view is also kept in its own field
 * so unbind can detach the listeners after nulling the activity's fields. unbind throws if called
 * a second time.
 */
package com.zalrobex.newworld.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * These three references exist only for unbind; they hold the same views as ivTitleToolbar,
   * btnLogOut and rlServiceTel.
   */
  private View viewIvTitleToolbar;

  private View viewBtnLogOut;

  private View viewRlServiceTel;

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // One local view is reused across the three clickable lookups; each result is stored in its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_title_toolbar, "field 'ivTitleToolbar' and method 'onViewClicked'");
    target.ivTitleToolbar = Utils.castView(view, R.id.iv_title_toolbar, "field 'ivTitleToolbar'", ImageView.class);
    viewIvTitleToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can tell the three sources apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.llTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_title_toolbar, "field 'llTitleToolbar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_log_out, "field 'btnLogOut' and method 'onViewClicked'");
    target.btnLogOut = Utils.castView(view, R.id.btn_log_out, "field 'btnLogOut'", Button.class);
    viewBtnLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_tel, "field 'rlServiceTel' and method 'onViewClicked'");
    target.rlServiceTel = Utils.castView(view, R.id.rl_service_tel, "field 'rlServiceTel'", RelativeLayout.class);
    viewRlServiceTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleToolbar = null;
    target.tvTitleToolbar = null;
    target.llTitleToolbar = null;
    target.toolbar = null;
    target.tvAccount = null;
    target.tvVersion = null;
    target.btnLogOut = null;
    target.rlServiceTel = null;

    // Listeners are removed after the activity's fields are nulled. This works because the views
    // are reached through these saved references, not through the activity.
    viewIvTitleToolbar.setOnClickListener(null);
    viewIvTitleToolbar = null;
    viewBtnLogOut.setOnClickListener(null);
    viewBtnLogOut = null;
    viewRlServiceTel.setOnClickListener(null);
    viewRlServiceTel = null;
  }
}
