/*
 * Shows one asset record screen: the intent's "type" extra picks which of two lists to fetch, the
 * request is posted with the phone number kept in preferences, and the JSON reply fills a total
 * value, a type label and a ListView. Both loaders follow the same path: show a progress dialog,
 * post, dismiss the dialog in either callback, then bind an adapter or show a confirm dialog. That
 * dialog carries the server's message for a rejected or empty reply and the exception text for a
 * failed request.
 */
package com.zalrobex.newworld.view.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseActivity;
import com.zalrobex.newworld.bean.CreativePowerBean;
import com.zalrobex.newworld.bean.GoldenBean;
import com.zalrobex.newworld.view.adapter.CreativePowerAdapter;
import com.zalrobex.newworld.view.adapter.GoldenAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AssetsActivity extends BaseActivity {

    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_assets_total_value)
    TextView tvAssetsTotalValue;
    @BindView(R.id.tv_assets_type)
    TextView tvAssetsType;
    @BindView(R.id.lv_assets_record)
    ListView lvAssetsRecord;

    /**
     * Set from the intent's "type" extra; 2 selects the gold bean list, and any other value,
     * including the default -1 when the extra is absent, selects the creative power list.
     */
    private int listType;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Applies the immersion bar to the window with the toolbar as its title bar.
        immersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assets;
    }

    @Override
    protected void initView() {
        tvTitleToolbar.setText("资产记录");
        listType = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void initData() {
        if (2 == listType) {
            loadGoldenRecords();
        } else {
            loadCreativeRecords();
        }
    }

    @Override
    protected void initListener() {

    }

    private void loadGoldenRecords() {
        // The progress dialog is dismissed in both onResponse and onError, so every request
        // outcome closes it.
        showProgressDialog();

        // Posts with the stored phone number as the only query parameter.
        OkHttpUtils
                .post()
                .url("https://app.example/Api/DataGetting/GetGoldBeanList?phoneNum=" + SPUtils.getInstance().getString("phone"))//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {

                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the exception message in a confirm dialog and
                        // leaves the list empty.
                        dismissProgressDialog();
                        createConfirmDialog("提示", "确定", "")
                                .content(e.getMessage())
                                .build().show();
                    }


                    public void handleResponse(String response, int id) {
                        dismissProgressDialog();
                        showGoldenList(response);
                    }


                    @SuppressLint("SetTextI18n")
                    private void showGoldenList(String response) {
                        //将JSON数据解析成实体类对象
                        GoldenBean goldenBean = JSON.parseObject(response, GoldenBean.class);
                        // Only status 1 with at least one record is shown; status 1 with an empty
                        // list falls through to the message dialog, as does any other status.
                        if (1 == goldenBean.getStatus() && goldenBean.getData().size() > 0) {
                            // The total is read from the first record only; the other records'
                            // totals are not shown here.
                            tvAssetsTotalValue.setText(goldenBean.getData().get(0).getAllGBValue() + "");
                            tvAssetsType.setText("金豆");

                            //设置记录列表适配器
                            GoldenAdapter goldenAdapter = new GoldenAdapter(AssetsActivity.this, goldenBean.getData());
                            lvAssetsRecord.setAdapter(goldenAdapter);

                        } else {
                            createConfirmDialog("提示", "确定", "")
                                    .content(goldenBean.getMessage())
                                    .build().show();
                        }
                    }
                });

    }

    private void loadCreativeRecords() {
        showProgressDialog();

        OkHttpUtils
                .post()
                .url("https://app.example/Api/DataGetting/GetChuangLiList?phoneNum=" + SPUtils.getInstance().getString("phone"))//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        createConfirmDialog("提示", "确定", "")
                                .content(e.getMessage())
                                .build().show();
                    }
                    public void handleResponse(String response, int id) {
                        // Dismisses the progress dialog before parsing, so a parse failure cannot
                        // leave it showing.
                        dismissProgressDialog();
                        showCreativeList(response);
                    }


                    @SuppressLint("SetTextI18n")
                    private void showCreativeList(String response) {
                        //将JSON数据解析成实体类对象
                        CreativePowerBean creativePowerBean = JSON.parseObject(response, CreativePowerBean.class);
                        // Same rule as the gold bean list: status 1 and a non-empty list,
                        // otherwise the server's message is shown.
                        if (1 == creativePowerBean.getStatus() && creativePowerBean.getData().size() > 0) {
                            // The total comes from the first record's AllCLValue and is labelled
                            // as creative power.
                            tvAssetsTotalValue.setText(creativePowerBean.getData().get(0).getAllCLValue() + "");
                            tvAssetsType.setText("创力");

                            //设置记录列表适配器
                            CreativePowerAdapter creativePowerAdapter = new CreativePowerAdapter(AssetsActivity.this, creativePowerBean.getData());
                            lvAssetsRecord.setAdapter(creativePowerAdapter);

                        } else {
                            createConfirmDialog("提示", "确定", "")
                                    .content(creativePowerBean.getMessage())
                                    .build().show();
                        }
                    }

                });
    }

    @OnClick(R.id.iv_title_toolbar)
    public void onViewClicked() {
        // The back icon only closes this screen.
        this.finish();
    }
}
