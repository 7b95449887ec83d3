/*
 * Fills GoldenAdapter.ViewHolder's three text fields from views found by id in a row. Any missing
 * id, or a view that is not a TextView, throws with the field named in the message. There are no
 * listeners, so unbind just nulls the fields, and it throws if called again.
 */
package com.zalrobex.newworld.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;

public class GoldenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoldenAdapter.ViewHolder target;

  @UiThread
  public GoldenAdapter$ViewHolder_ViewBinding(GoldenAdapter.ViewHolder target, View source) {
    this.target = target;

    // The ids come from the item_golden_bean row that GoldenAdapter inflates, also reused by
    // CreativePowerAdapter.
    target.tvGoldenBeanType = Utils.findRequiredViewAsType(source, R.id.tv_golden_bean_type, "field 'tvGoldenBeanType'", TextView.class);
    target.tvGoldenBeanTime = Utils.findRequiredViewAsType(source, R.id.tv_golden_bean_time, "field 'tvGoldenBeanTime'", TextView.class);
    target.tvGoldenBeanAdd = Utils.findRequiredViewAsType(source, R.id.tv_golden_bean_add, "field 'tvGoldenBeanAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so any further call fails rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldenBeanType = null;
    target.tvGoldenBeanTime = null;
    target.tvGoldenBeanAdd = null;
  }
}
