/*
 * Shows the current user's tasks as sections grouped by task type. initData sends a request
 * carrying the stored "phone" value, and a progress dialog stays up until it finishes. On a reply,
 * handleTaskResponse parses it with fastjson and groupTasks splits the items into a type-1 list
 * and a type-2 list. The non-empty lists become the groups that TaskAdapter shows in the
 * RecyclerView. Network errors and non-success replies show a confirm dialog with the error or
 * server message, and the toolbar icon closes the screen.
 */
package com.zalrobex.newworld.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseActivity;
import com.zalrobex.newworld.bean.TaskBean;
import com.zalrobex.newworld.view.adapter.TaskAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TaskActivity extends BaseActivity {

    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    private ArrayList<TaskBean.DataBean> basicTasks = new ArrayList<>(); // 基础任务
    private ArrayList<TaskBean.DataBean> limitedTasks = new ArrayList<>(); // 限时任务
    /**
     * One entry per non-empty list above, basic before limited. TaskAdapter is given this same
     * list object, not a copy.
     */
    private ArrayList<ArrayList<TaskBean.DataBean>> taskGroups = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Registers the toolbar as the title bar with the immersion bar, then init applies the
        // settings started by the base class.
        immersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    protected void initView() {
        toolbar.setBackgroundResource(R.color.black);
        tvTitleToolbar.setText("任务");
    }

    @Override
    protected void initData() {
        loadTasks();
    }

    private void loadTasks() {
        showProgressDialog();
        // The phone number is read from SPUtils under the key "phone" and sent as a query
        // parameter, even though the request is a POST.
        final String url = "https://app.example/Api/DataGetting/GetTaskState?phoneNum=" + SPUtils.getInstance().getString("phone");
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both callbacks close the progress dialog first, so it never stays open whichever
                // way the request ends.
                dismissProgressDialog();
                createConfirmDialog("提示", "确定", "").content(e.getMessage()).build().show();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                handleTaskResponse(response);
            }
        });
    }

    private void handleTaskResponse(String response) {
        // Success means a status of 1 and at least one item. Any other status, or an empty list,
        // shows the server's message instead of the list.
        TaskBean bean = JSON.parseObject(response, TaskBean.class);
        if (1 == bean.getStatus() && bean.getData().size() > 0) {
            groupTasks(bean.getData());
            // The layout manager and adapter are only set after a successful reply, so the
            // RecyclerView stays empty on failure.
            TaskAdapter taskAdapter = new TaskAdapter(this, taskGroups);
            rvTask.setLayoutManager(new LinearLayoutManager(this));
            rvTask.setAdapter(taskAdapter);
        } else {
            createConfirmDialog("提示", "确定", "").content(bean.getMessage()).build().show();
        }
    }

    /**
     * Items of task type 1 go to basicTasks and type 2 to limitedTasks, each in server order, and
     * any other type is dropped. Example: types [1, 2, 1, 3] give basic [item0, item2], limited
     * [item1], and taskGroups [basic, limited].
     */
    private void groupTasks(List<TaskBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            int type = data.get(i).getTaskType();
            if (1 == type) {
                basicTasks.add(data.get(i));
            } else if (2 == type) {
                limitedTasks.add(data.get(i));
            }
        }
        // the adapter reads the task type from each group's first item
        if (!basicTasks.isEmpty()) {
            // Skipping an empty list means every group has at least one item, so index 0 can be
            // read. With only type-2 items, taskGroups holds a single group.
            taskGroups.add(basicTasks);
        }
        if (!limitedTasks.isEmpty()) {
            taskGroups.add(limitedTasks);
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_title_toolbar)
    public void onViewClicked() {
        // Toolbar back icon closes this screen.
        finish();
    }

}
