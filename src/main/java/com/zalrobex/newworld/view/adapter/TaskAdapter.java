/*
 * Shows one RecyclerView row per task group built by TaskActivity. Each row has a section title
 * and a MyListView of that group's tasks filled by TaskContentAdapter. A group's view type is the
 * task type of its first item: 1 for basic, 2 for limited. getItemViewType also stores the group
 * in basicTasks or limitedTasks, and onBindViewHolder calls it just before binding so the holder
 * gets that position's group. Taps in the basic section open a screen chosen by row position when
 * the item's state is 2; taps in the limited section open the scanner for type-2 items.
 */
package com.zalrobex.newworld.view.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.bean.TaskBean;
import com.zalrobex.newworld.utils.myview.MyListView;
import com.zalrobex.newworld.view.activity.CertificationActivity;
import com.zalrobex.newworld.view.activity.InviteCodeActivity;
import com.zalrobex.newworld.view.activity.LoginActivity;
import com.zalrobex.newworld.view.activity.ScanCodeActivity;
import com.zalrobex.newworld.view.activity.TaskActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final TaskActivity activity;
    /**
     * The same list that TaskActivity fills. Every inner list must be non-empty, because the view
     * type reads item 0.
     */
    private final ArrayList<ArrayList<TaskBean.DataBean>> taskGroups;
    private ArrayList<TaskBean.DataBean> basicTasks; // 基础任务
    private ArrayList<TaskBean.DataBean> limitedTasks; // 限时任务
    /**
     * Holds only the most recent result; each getItemViewType call overwrites it.
     */
    private int viewType;

    public TaskAdapter(TaskActivity activity, ArrayList<ArrayList<TaskBean.DataBean>> taskGroups) {
        this.activity = activity;
        this.taskGroups = taskGroups;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return taskGroups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: groups [[type 1, ...], [type 2, ...]] give type 1 at position 0 and type 2 at
        // position 1. A first item of any other type sets neither field, and onBindViewHolder
        // leaves that row unbound.
        viewType = taskGroups.get(position).get(0).getTaskType();
        if (1 == viewType) {
            basicTasks = taskGroups.get(position);
        } else if (2 == viewType) {
            limitedTasks = taskGroups.get(position);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share the item_task layout; the sections differ only in what the bind
        // methods set.
        return new ViewHolder(activity, inflater.inflate(R.layout.item_task, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Calling getItemViewType here refreshes basicTasks or limitedTasks for this position, so
        // the field passed on the next line is this row's group and not one left over from an
        // earlier call.
        if (1 == getItemViewType(position)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindBasicTasks(basicTasks);
        } else if (2 == getItemViewType(position)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindLimitedTasks(limitedTasks);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_title)
        TextView tvTaskTitle;
        @BindView(R.id.lv_task)
        MyListView lvTask;
        /**
         * Used as the context for the content adapter and for the intents started on item taps.
         */
        private final TaskActivity activity;

        public ViewHolder(TaskActivity activity, View view) {
            super(view);
            this.activity = activity;
            ButterKnife.bind(this, view);
        }

        /**
         * The title, adapter and click listener are all replaced on each bind, so a recycled
         * holder shows only its current group.
         */
        public void bindBasicTasks(final List<TaskBean.DataBean> basicTasks) {
            tvTaskTitle.setText("基础任务");
            TaskContentAdapter taskContentAdapter = new TaskContentAdapter(activity, basicTasks);
            lvTask.setAdapter(taskContentAdapter);
            lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    final int state = basicTasks.get(position).getState();
                    // The target screen depends on the tapped row's position, not its data. Row 0
                    // opens certification with the extra "id" set to 4, row 1 opens the invite
                    // code screen, and row 2 opens login. Each happens only when that item's state
                    // is 2, and rows past 2 do nothing. Example: tapping row 1 with state 2 starts
                    // InviteCodeActivity.
                    switch (position) {
                        case 0: // 跳转到认证页面
                            if (2 == state) {
                                Intent certificationIntent = new Intent(activity, CertificationActivity.class);
                                certificationIntent.putExtra("id", 4);
                                ActivityUtils.startActivity(certificationIntent);
                            }
                            break;
                        case 1: // 跳转到邀请码页面
                            if (2 == state) {
                                ActivityUtils.startActivity(new Intent(activity, InviteCodeActivity.class));
                            }
                            break;
                        case 2: // 跳转到登录页面
                            if (2 == state) {
                                ActivityUtils.startActivity(new Intent(activity, LoginActivity.class));
                            }
                            break;
                    }
                }
            });
        }

        public void bindLimitedTasks(final List<TaskBean.DataBean> limitedTasks) {
            tvTaskTitle.setText("限时任务");
            TaskContentAdapter taskContentAdapter = new TaskContentAdapter(activity, limitedTasks);
            lvTask.setAdapter(taskContentAdapter);
            lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Items grouped by TaskActivity's groupTasks all have task type 2 here, so any
                    // tapped row from that path opens the scan screen.
                    if (2 == limitedTasks.get(position).getTaskType()) {
                        ActivityUtils.startActivity(new Intent(activity, ScanCodeActivity.class));
                    }
                }
            });
        }
    }

}
