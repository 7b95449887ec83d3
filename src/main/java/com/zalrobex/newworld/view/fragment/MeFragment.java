/*
 * Shows the logged-in user's profile and asset totals, with a toolbar menu and two shortcut rows.
 * On each resume it reads the stored phone number and, only if one is present, posts it to the
 * account endpoint. The JSON reply is parsed and copied into the text views, and the nickname is
 * also saved to SharedPreferences. Request failures and non-success replies both show a dialog; a
 * non-success reply sends the user to MainActivity when confirmed. The click handlers open the
 * settings, assets and task screens.
 */
package com.zalrobex.newworld.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseFragment;
import com.zalrobex.newworld.bean.UserInfoBean;
import com.zalrobex.newworld.view.activity.AssetsActivity;
import com.zalrobex.newworld.view.activity.MainActivity;
import com.zalrobex.newworld.view.activity.SettingsActivity;
import com.zalrobex.newworld.view.activity.TaskActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MeFragment extends BaseFragment {

    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.tv_me_nickname)
    TextView tvMeNickname;
    @BindView(R.id.tv_me_ranking)
    TextView tvMeRanking;
    @BindView(R.id.ll_me_my_assets)
    LinearLayout llMeMyAssets;
    @BindView(R.id.ll_me_accelerate)
    LinearLayout llMeAccelerate;
    @BindView(R.id.tv_gold_beans_gross_product)
    TextView tvGoldBeansGrossProduct;
    @BindView(R.id.tv_gold_beans_yesterday_production)
    TextView tvGoldBeansYesterdayProduction;

    /**
     * Refreshed on every resume. It is the only input to the profile request.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Hides the toolbar icon, makes the bar transparent and adds the settings menu, whose clicks
     * are handled in initListener.
     */
    @Override
    protected void initView() {
        ivTitleToolbar.setVisibility(View.GONE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.inflateMenu(R.menu.setting);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks the toolbar as the title bar so the immersion bar pads it below the status bar.
        immersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        phone = SPUtils.getInstance().getString("phone");
        // With no stored phone no request is sent, and the views keep whatever they showed before.
        if (!TextUtils.isEmpty(phone)) {
            loadUserInfo();
        }
    }

    /**
     * The phone number goes in the URL query of a POST with no body. The callback runs the success
     * or error branch, and only the success branch touches the views.
     */
    private void loadUserInfo() {
        OkHttpUtils
                .post()
                .url("https://app.example/Api/Account/GetUserAndAssetInfo?phoneNum=" + phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or transport failure shows the exception message as the dialog
                        // text, and nothing else happens.
                        createDialogBuilder("提示", "确定", "").content(e.getMessage()).build().show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showUserInfo(response);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showUserInfo(String response) {
        // parseObject maps the reply onto UserInfoBean. A reply that is not valid JSON for that
        // bean makes parsing fail here before any view is touched.
        UserInfoBean userInfoBean = JSON.parseObject(response, UserInfoBean.class);
        // Status 1 means success; any other value falls to the dialog branch with the server's
        // message.
        if (1 == userInfoBean.getStatus()) {
            tvMeNickname.setText(userInfoBean.getData().getNickName());
            SPUtils.getInstance().put("nickname",userInfoBean.getData().getNickName());
            // The user id is shown as a rank. For example, an id of 42 reads as the 42nd user.
            tvMeRanking.setText("第" + userInfoBean.getData().getUserId() + "位用户");
            // Appending an empty string turns the numeric totals into text for setText.
            tvGoldBeansGrossProduct.setText(userInfoBean.getData().getAllValue() + "");
            tvGoldBeansYesterdayProduction.setText(userInfoBean.getData().getYtadyValue() + "");
        } else {
            // Confirming this dialog opens MainActivity. Dismissing it without the positive button
            // leaves the user on this screen.
            createDialogBuilder("提示", "确定", "").content(userInfoBean.getMessage())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                        }
                    })
                    .build().show();
        }
    }

    @Override
    protected void initListener() {
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.setting) {
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                }
                // Returning false reports the click as not consumed, even after settings has been
                // opened.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_me_my_assets, R.id.ll_me_accelerate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_me_my_assets:      // 我的资产
                Intent intent = new Intent(getActivity(), AssetsActivity.class);
                // Type 2 is the same extra the city page passes for its zcjl link, so both entry
                // points open AssetsActivity in the same mode.
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.ll_me_accelerate:     // 加速
                startActivity(new Intent(getActivity(), TaskActivity.class));
                break;

        }
    }
}
