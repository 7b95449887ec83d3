/*
 * Fills TaskAdapter.ViewHolder's section title and nested list from views found by id in an
 * item_task row. A missing id or a wrong view type throws, naming the field. unbind only nulls the
 * two fields, and a repeat call throws.
 */
package com.zalrobex.newworld.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;
import com.zalrobex.newworld.utils.myview.MyListView;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.ViewHolder target;

  @UiThread
  public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    // The nested list must be a MyListView, not just any list view, or the typed lookup throws.
    target.lvTask = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null here, so a second unbind reaches the throw above.
    this.target = null;

    target.tvTaskTitle = null;
    target.lvTask = null;
  }
}
