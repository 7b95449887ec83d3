/*
 * Wires InvitationCodeActivity to its layout. The constructor looks up every annotated view by id,
 * casts it and stores it in the activity's field. Views with click handling are also kept locally,
 * and each gets a listener that forwards to onViewClicked. unbind() reverses this: it nulls the
 * activity's fields, detaches the listeners and drops the local references. It can run only once
 * per binding.
 */
package com.zalrobex.newworld.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), and that null is how a second unbind() call is detected.
   */
  private InvitationCodeActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners after the activity
   * fields are cleared.
   */
  private View viewIvTitleToolbar;

  private View viewEdtInviteCode;

  private View viewIvInviteCodeClear;

  private View viewEdtInviteCodeNickname;

  private View viewIvNicknameClear;

  private View viewBtnNext;

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method that need it, to make that failure readable.
    view = Utils.findRequiredView(source, R.id.iv_title_toolbar, "field 'ivTitleToolbar' and method 'onViewClicked'");
    target.ivTitleToolbar = Utils.castView(view, R.id.iv_title_toolbar, "field 'ivTitleToolbar'", ImageView.class);
    viewIvTitleToolbar = view;
    // Each listener passes the clicked view itself, so onViewClicked can tell the six sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only get a field assignment, with no listener, so unbind() needs no local
    // copy of them.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.llTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_title_toolbar, "field 'llTitleToolbar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The invite code field is bound for clicks as well, and it gets its own listener and stored
    // reference.
    view = Utils.findRequiredView(source, R.id.edt_invite_code, "field 'edtInviteCode' and method 'onViewClicked'");
    target.edtInviteCode = Utils.castView(view, R.id.edt_invite_code, "field 'edtInviteCode'", EditText.class);
    viewEdtInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_code_clear, "field 'ivInviteCodeClear' and method 'onViewClicked'");
    target.ivInviteCodeClear = Utils.castView(view, R.id.iv_invite_code_clear, "field 'ivInviteCodeClear'", ImageView.class);
    viewIvInviteCodeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_invite_code_nickname, "field 'edtInviteCodeNickname' and method 'onViewClicked'");
    target.edtInviteCodeNickname = Utils.castView(view, R.id.edt_invite_code_nickname, "field 'edtInviteCodeNickname'", EditText.class);
    viewEdtInviteCodeNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nickname_clear, "field 'ivNicknameClear' and method 'onViewClicked'");
    target.ivNicknameClear = Utils.castView(view, R.id.iv_nickname_clear, "field 'ivNicknameClear'", ImageView.class);
    viewIvNicknameClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The Next button's listener leads to the validation in onViewClicked and from there to
    // login().
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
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
    InvitationCodeActivity target = this.target;
    // A second unbind() call throws instead of failing later on the null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so an exception later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    target.ivTitleToolbar = null;
    target.tvTitleToolbar = null;
    target.llTitleToolbar = null;
    target.toolbar = null;
    target.edtInviteCode = null;
    target.ivInviteCodeClear = null;
    target.edtInviteCodeNickname = null;
    target.ivNicknameClear = null;
    target.btnNext = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach the activity.
    viewIvTitleToolbar.setOnClickListener(null);
    viewIvTitleToolbar = null;
    viewEdtInviteCode.setOnClickListener(null);
    viewEdtInviteCode = null;
    viewIvInviteCodeClear.setOnClickListener(null);
    viewIvInviteCodeClear = null;
    viewEdtInviteCodeNickname.setOnClickListener(null);
    viewEdtInviteCodeNickname = null;
    viewIvNicknameClear.setOnClickListener(null);
    viewIvNicknameClear = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
