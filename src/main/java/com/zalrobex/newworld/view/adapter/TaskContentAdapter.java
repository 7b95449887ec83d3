/*
 * Supplies rows for a list of reward tasks, one row per TaskBean.DataBean. getView reuses row
 * views through a ViewHolder kept in the view's tag. It picks an icon from the task id and copies
 * the name and description text. The task state then decides whether the row shows the earned
 * reward or a finish control. The list is held by reference, so later changes to it show up on the
 * next redraw.
 */
package com.zalrobex.newworld.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.bean.TaskBean;
import com.zalrobex.newworld.view.activity.TaskActivity;

import java.util.List;

public class TaskContentAdapter extends BaseAdapter {

    /**
     * Used only as the Context for inflation and for Glide image loading.
     */
    private final TaskActivity activity;
    private final List<TaskBean.DataBean> dataList;

    public TaskContentAdapter(TaskActivity activity, List<TaskBean.DataBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list. An empty list gives no rows, and a null list
        // would fail here.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object or stable id, so callers must index dataList themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first time a row is drawn, its layout is inflated and its views are bound once into
        // a holder kept as the view's tag. When the view is recycled, that holder is read back and
        // no lookup is repeated.
        ViewHolder viewHolder = null;
        if(convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_task_content, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Position must be inside dataList, which holds because getCount reports its size.
        TaskBean.DataBean dataBean = dataList.get(position);
        // Each known task id differs only in the icon drawable. Ids other than 1 to 4 match no
        // case, so the row keeps whatever the reused view last showed.
        switch (dataBean.getTaskId()) {
            case 1:     // 实名认证
                Glide.with(activity).load(R.drawable.certification).into(viewHolder.ivTaskContent);
                viewHolder.tvTaskContentType.setText(dataBean.getTaskName());
                viewHolder.tvTaskContentInstructions.setText(dataBean.getTaskDescribe());
                // State 2 hides the finish control and shows the reward. For example, an add value
                // of 5 displays "+5". Every other state shows the finish control and hides the
                // reward. Both views are always set, so a recycled row never keeps the previous
                // row's visibility.
                if(2 == dataBean.getState()) {
                    viewHolder.llTaskFinish.setVisibility(View.GONE);
                    viewHolder.tvTaskReward.setVisibility(View.VISIBLE);
                    viewHolder.tvTaskReward.setText("+" + dataBean.getAddCLValue());
                }else {
                    viewHolder.llTaskFinish.setVisibility(View.VISIBLE);
                    viewHolder.tvTaskReward.setVisibility(View.GONE);
                }

                break;
            case 2:     // 邀请用户
                Glide.with(activity).load(R.drawable.invite).into(viewHolder.ivTaskContent);
                viewHolder.tvTaskContentType.setText(dataBean.getTaskName());
                viewHolder.tvTaskContentInstructions.setText(dataBean.getTaskDescribe());
                if(2 == dataBean.getState()) {
                    viewHolder.llTaskFinish.setVisibility(View.GONE);
                    viewHolder.tvTaskReward.setVisibility(View.VISIBLE);
                    viewHolder.tvTaskReward.setText("+" + dataBean.getAddCLValue());
                }else {
                    viewHolder.llTaskFinish.setVisibility(View.VISIBLE);
                    viewHolder.tvTaskReward.setVisibility(View.GONE);
                }
                break;
            case 3:     // 登陆APP
                Glide.with(activity).load(R.drawable.login).into(viewHolder.ivTaskContent);
                viewHolder.tvTaskContentType.setText(dataBean.getTaskName());
                viewHolder.tvTaskContentInstructions.setText(dataBean.getTaskDescribe());
                if(2 == dataBean.getState()) {
                    viewHolder.llTaskFinish.setVisibility(View.GONE);
                    viewHolder.tvTaskReward.setVisibility(View.VISIBLE);
                    viewHolder.tvTaskReward.setText("+" + dataBean.getAddCLValue());
                }else {
                    viewHolder.llTaskFinish.setVisibility(View.VISIBLE);
                    viewHolder.tvTaskReward.setVisibility(View.GONE);
                }
                break;
            case 4:     // 查询商品
                Glide.with(activity).load(R.drawable.query).into(viewHolder.ivTaskContent);
                viewHolder.tvTaskContentType.setText(dataBean.getTaskName());
                viewHolder.tvTaskContentInstructions.setText(dataBean.getTaskDescribe());
                if(2 == dataBean.getState()) {
                    viewHolder.llTaskFinish.setVisibility(View.GONE);
                    viewHolder.tvTaskReward.setVisibility(View.VISIBLE);
                    viewHolder.tvTaskReward.setText("+" + dataBean.getAddCLValue());
                }else {
                    viewHolder.llTaskFinish.setVisibility(View.VISIBLE);
                    viewHolder.tvTaskReward.setVisibility(View.GONE);
                }
                break;

        }
        return convertView;
    }

    /**
     * Holds the row's views so getView can skip repeated findViewById calls. The fields are filled
     * by the bind call in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_task_content)
        ImageView ivTaskContent;
        @BindView(R.id.tv_task_content_type)
        TextView tvTaskContentType;
        @BindView(R.id.tv_task_content_instructions)
        TextView tvTaskContentInstructions;
        @BindView(R.id.tv_task_reward)
        TextView tvTaskReward;
        @BindView(R.id.ll_task_finish)
        LinearLayout llTaskFinish;
        @BindView(R.id.ll_task_item)
        LinearLayout llTaskItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
