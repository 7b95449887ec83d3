/*
 * Binds the certification screen: each view is found under source by id, cast to its widget type
 * and stored in a CertificationActivity field. Seven of the ten views also get a click listener,
 * and every one of those listeners calls the activity's single onViewClicked(View), so the
 * activity tells them apart by the view it receives. This object keeps its own reference to each
 * clickable view, so unbind can still detach the listeners after it has nulled the activity's
 * fields. unbind works once; a second call throws IllegalStateException.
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

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses a null value to reject a repeat
   * call.
   */
  private CertificationActivity target;

  /**
   * Kept apart from target.ivTitleToolbar so unbind can reach the view and remove its listener
   * after that field has been cleared; the other View fields below do the same for their widgets.
   */
  private View ivTitleToolbarView;

  private View edtCertificationNameView;

  private View ivRealNameClearView;

  private View edtCertificationIdNumberView;

  private View ivIdCardClearView;

  private View btnImmediateUseView;

  private View tvCertificationSkipView;

  /**
   * Must run on the UI thread, with source as a root that contains every id below.
   * findRequiredView throws if an id is missing, and castView throws if the view is not the
   * requested class, so a mismatched layout fails here, at bind time.
   */
  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget: the view is looked up once, cast into the activity field,
    // saved here, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_toolbar, "field 'ivTitleToolbar' and method 'onViewClicked'");
    target.ivTitleToolbar = Utils.castView(view, R.id.iv_title_toolbar, "field 'ivTitleToolbar'", ImageView.class);
    ivTitleToolbarView = view;
    // Butter Knife's debouncing listener filters repeated rapid clicks, so a quick double tap
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view along, so onViewClicked(View) can branch on its id; all seven
        // listeners end in this same method.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener, so no separate
    // reference is kept for them.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.llTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_title_toolbar, "field 'llTitleToolbar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The name input is bound for clicks as well as for its text, so a tap on the field also goes
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.edt_certification_name, "field 'edtCertificationName' and method 'onViewClicked'");
    target.edtCertificationName = Utils.castView(view, R.id.edt_certification_name, "field 'edtCertificationName'", EditText.class);
    edtCertificationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_name_clear, "field 'ivRealNameClear' and method 'onViewClicked'");
    target.ivRealNameClear = Utils.castView(view, R.id.iv_real_name_clear, "field 'ivRealNameClear'", ImageView.class);
    ivRealNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_certification_id_number, "field 'edtCertificationIdNumber' and method 'onViewClicked'");
    target.edtCertificationIdNumber = Utils.castView(view, R.id.edt_certification_id_number, "field 'edtCertificationIdNumber'", EditText.class);
    edtCertificationIdNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_clear, "field 'ivIdCardClear' and method 'onViewClicked'");
    target.ivIdCardClear = Utils.castView(view, R.id.iv_id_card_clear, "field 'ivIdCardClear'", ImageView.class);
    ivIdCardClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_immediate_use, "field 'btnImmediateUse' and method 'onViewClicked'");
    target.btnImmediateUse = Utils.castView(view, R.id.btn_immediate_use, "field 'btnImmediateUse'", Button.class);
    btnImmediateUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification_skip, "field 'tvCertificationSkip' and method 'onViewClicked'");
    target.tvCertificationSkip = Utils.castView(view, R.id.tv_certification_skip, "field 'tvCertificationSkip'", TextView.class);
    tvCertificationSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the later field clearing act on the same instance.
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so from this point the binding counts as released even if a
    // later step throws.
    this.target = null;

    // Drops the activity's references to all ten views.
    target.ivTitleToolbar = null;
    target.tvTitleToolbar = null;
    target.llTitleToolbar = null;
    target.toolbar = null;
    target.edtCertificationName = null;
    target.ivRealNameClear = null;
    target.edtCertificationIdNumber = null;
    target.ivIdCardClear = null;
    target.btnImmediateUse = null;
    target.tvCertificationSkip = null;

    // Listeners are removed through the saved references because the activity fields were cleared
    // above. This also frees each listener's captured reference to the activity.
    ivTitleToolbarView.setOnClickListener(null);
    ivTitleToolbarView = null;
    edtCertificationNameView.setOnClickListener(null);
    edtCertificationNameView = null;
    ivRealNameClearView.setOnClickListener(null);
    ivRealNameClearView = null;
    edtCertificationIdNumberView.setOnClickListener(null);
    edtCertificationIdNumberView = null;
    ivIdCardClearView.setOnClickListener(null);
    ivIdCardClearView = null;
    btnImmediateUseView.setOnClickListener(null);
    btnImmediateUseView = null;
    tvCertificationSkipView.setOnClickListener(null);
    tvCertificationSkipView = null;
  }
}
