/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id, casts it to its
 * field's type and assigns it to the activity. For the nine clickable ids it also installs a
 * listener that forwards to onViewClicked. Those clickable views are kept in private fields so
 * unbind() can detach their listeners later. unbind() clears the activity's view fields and these
 * listeners, and it may run only once.
 */
package com.zalrobex.newworld.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null is how a second unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * This field and the eight like it hold the clicked views only so unbind() can remove their
   * listeners. The activity's own fields are nulled separately.
   */
  private View ivTitleToolbarView;

  private View edtLoginPhoneView;

  private View ivLoginPhoneClearView;

  private View edtLoginVerifyView;

  private View ivLoginVerifyClearView;

  private View btnLoginVerifyView;

  private View btnLoginView;

  private View imbtnLoginDealView;

  private View tvLoginDealView;

  /**
   * Must run on the UI thread with the inflated root as source. Every lookup is required, so an id
   * missing from the layout throws, and the quoted description names the field in the error.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views that also receive clicks are found first and then cast. For these views the
    // description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.iv_title_toolbar, "field 'ivTitleToolbar' and method 'onViewClicked'");
    target.ivTitleToolbar = Utils.castView(view, R.id.iv_title_toolbar, "field 'ivTitleToolbar'", ImageView.class);
    ivTitleToolbarView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use the one-step typed lookup.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.llTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_title_toolbar, "field 'llTitleToolbar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The phone field gets a click listener too, although onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.edt_login_phone, "field 'edtLoginPhone' and method 'onViewClicked'");
    target.edtLoginPhone = Utils.castView(view, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
    edtLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_phone_clear, "field 'ivLoginPhoneClear' and method 'onViewClicked'");
    target.ivLoginPhoneClear = Utils.castView(view, R.id.iv_login_phone_clear, "field 'ivLoginPhoneClear'", ImageView.class);
    ivLoginPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same as the phone field: bound for clicks, but ignored by the handler's switch.
    view = Utils.findRequiredView(source, R.id.edt_login_verify, "field 'edtLoginVerify' and method 'onViewClicked'");
    target.edtLoginVerify = Utils.castView(view, R.id.edt_login_verify, "field 'edtLoginVerify'", EditText.class);
    edtLoginVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_verify_clear, "field 'ivLoginVerifyClear' and method 'onViewClicked'");
    target.ivLoginVerifyClear = Utils.castView(view, R.id.iv_login_verify_clear, "field 'ivLoginVerifyClear'", ImageView.class);
    ivLoginVerifyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_verify, "field 'btnLoginVerify' and method 'onViewClicked'");
    target.btnLoginVerify = Utils.castView(view, R.id.btn_login_verify, "field 'btnLoginVerify'", Button.class);
    btnLoginVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on the login button reach the handler even while it looks disabled only if the button
    // is enabled; its enabled state is set by LoginActivity's watchers and the agreement toggle.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imbtn_login_deal, "field 'imbtnLoginDeal' and method 'onViewClicked'");
    target.imbtnLoginDeal = Utils.castView(view, R.id.imbtn_login_deal, "field 'imbtnLoginDeal'", ImageButton.class);
    imbtnLoginDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_deal, "field 'tvLoginDeal' and method 'onViewClicked'");
    target.tvLoginDeal = Utils.castView(view, R.id.tv_login_deal, "field 'tvLoginDeal'", TextView.class);
    tvLoginDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The null check makes a second call throw IllegalStateException. Otherwise target is cleared
   * first, then the activity's twelve view fields, then each stored view's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleToolbar = null;
    target.tvTitleToolbar = null;
    target.llTitleToolbar = null;
    target.toolbar = null;
    target.edtLoginPhone = null;
    target.ivLoginPhoneClear = null;
    target.edtLoginVerify = null;
    target.ivLoginVerifyClear = null;
    target.btnLoginVerify = null;
    target.btnLogin = null;
    target.imbtnLoginDeal = null;
    target.tvLoginDeal = null;

    // Listeners are removed through the stored views, because the activity's fields were nulled
    // just above.
    ivTitleToolbarView.setOnClickListener(null);
    ivTitleToolbarView = null;
    edtLoginPhoneView.setOnClickListener(null);
    edtLoginPhoneView = null;
    ivLoginPhoneClearView.setOnClickListener(null);
    ivLoginPhoneClearView = null;
    edtLoginVerifyView.setOnClickListener(null);
    edtLoginVerifyView = null;
    ivLoginVerifyClearView.setOnClickListener(null);
    ivLoginVerifyClearView = null;
    btnLoginVerifyView.setOnClickListener(null);
    btnLoginVerifyView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imbtnLoginDealView.setOnClickListener(null);
    imbtnLoginDealView = null;
    tvLoginDealView.setOnClickListener(null);
    tvLoginDealView = null;
  }
}
