/*
 * Binds the six views of one task-list row to the matching fields of a
 * TaskContentAdapter.ViewHolder, and clears them again on unbind. The constructor looks each view
 * up by id in the inflated row. A missing id or a wrong view type fails right there with an
 * exception that names the field. unbind can run only once per binding, because it drops its
 * reference to the holder.
 */
package com.zalrobex.newworld.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;

public class TaskContentAdapter$ViewHolder_ViewBinding implements Unbinder {

    private TaskContentAdapter.ViewHolder target;

    /**
     * All lookups run in the constructor. Once it returns, every holder field is non-null and the
     * adapter can use them without checks.
     */
    @UiThread
    public TaskContentAdapter$ViewHolder_ViewBinding(TaskContentAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name appears only in the exception message when the id is absent from
        // the row layout.
        target.ivTaskContent = Utils.findRequiredViewAsType(source, R.id.iv_task_content, "field 'ivTaskContent'",
                ImageView.class);
        target.tvTaskContentType = Utils.findRequiredViewAsType(source, R.id.tv_task_content_type,
                "field 'tvTaskContentType'", TextView.class);
        target.tvTaskContentInstructions = Utils.findRequiredViewAsType(source, R.id
                .tv_task_content_instructions, "field 'tvTaskContentInstructions'",
                TextView.class);
        target.tvTaskReward = Utils.findRequiredViewAsType(source, R.id.tv_task_reward,
                "field 'tvTaskReward'", TextView.class);
        target.llTaskFinish = Utils.findRequiredViewAsType(source, R.id.ll_task_finish,
                "field 'llTaskFinish'", LinearLayout.class);
        target.llTaskItem = Utils.findRequiredViewAsType(source, R.id.ll_task_item, "field " +
                "'llTaskItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskContentAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the holder is no longer reachable from
        // this binding even if a later line failed.
        this.target = null;

        target.ivTaskContent = null;
        target.tvTaskContentType = null;
        target.tvTaskContentInstructions = null;
        target.tvTaskReward = null;
        target.llTaskFinish = null;
        target.llTaskItem = null;
    }
}
