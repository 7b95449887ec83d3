/*
 * Shows the stored nickname and the installed version name, and handles three taps, all arriving
 * at one onViewClicked that switches on the view id. The toolbar icon closes the screen. The
 * logout button asks for confirmation, then wipes all stored preferences and returns to
 * MainActivity. The service row opens a chat link in a specific messaging app when isAppInstalled
 * finds its package, and otherwise shows a toast.
 */
package com.zalrobex.newworld.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseActivity;
import com.zalrobex.newworld.base.MyApp;
import com.zalrobex.newworld.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_log_out)
    Button btnLogOut;
    @BindView(R.id.rl_service_tel)
    RelativeLayout rlServiceTel;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        toolbar.setBackgroundResource(R.color.black);
        tvTitleToolbar.setText("设置");

        String userName = SPUtils.getInstance().getString("nickname");
        tvAccount.setText(userName);

        // The version comes from this app's own package info; for example, versionName "1.2.0" is
        // shown as "v1.2.0". If the lookup fails, only a stack trace is printed and the text is
        // left unchanged.
        try {
            PackageManager packageManager = MyApp.context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            tvVersion.setText("v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_title_toolbar, R.id.btn_log_out, R.id.rl_service_tel})
    public void onViewClicked(View  view) {
        // These ids must match those listed in the @OnClick annotation. A clicked id not handled
        // here is ignored.
        switch (view.getId()) {
            case R.id.iv_title_toolbar:
                finish();
                break;
            case R.id.btn_log_out:
                MaterialDialog dialog = createConfirmDialog("提示","确定","取消")
                        .content("确定要退出登录吗?")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // clear wipes every stored key, not only login data.
                                // SplashActivity then reads loginState as -1, and the stored phone
                                // and nickname are gone too.
                                SPUtils.getInstance().clear();
                                // Posted on the default EventBus so subscribers to MessageEvent
                                // receive the logout notice before MainActivity starts.
                                EventBus.getDefault().post(new MessageEvent("关闭"));
                                try {
                                    // The 300 ms pause runs before navigating. If the thread is
                                    // interrupted, MainActivity is not started and this screen
                                    // stays open.
                                    Thread.sleep(300);
                                    startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                                    finish();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).build();
                            dialog.show();
                break;
            case R.id.rl_service_tel:
                // The chat intent is only sent when the package is present; otherwise the user
                // just sees a short toast.
                if (isAppInstalled(SettingsActivity.this, "com.tencent.mobileqq")){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                    startActivity(intent);
                }else {
                    ToastUtils.showShort("本机未安装QQ应用");
                }
                break;
        }
    }

    /**
     * 检测是否安装了指定的应用
     * @param context
     * @param packageName
     * @return
     */
    public boolean isAppInstalled(Context context, String packageName) {
        // Null or empty names return false without querying the PackageManager.
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // and the catch maps that to false. The flags value 0 requests no extra data.
            context.getPackageManager().getApplicationInfo(
                    packageName,
                    0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
