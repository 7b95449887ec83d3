/*
 * Shows an instructions page from a bundled asset in a WebView and turns links to login.html into
 * native navigation. Such a link opens TaskActivity when a phone number is stored through SPUtils,
 * and LoginActivity when none is. The phone field is read in initView and read again on each such
 * link, so the choice follows the stored value at the moment of the tap. Other links go to the
 * WebView. The progress bar hides when a page finishes, and the toolbar image closes the screen.
 */
package com.zalrobex.newworld.view.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseActivity;

public class InstructionsActivity extends BaseActivity {

    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wb_user_agreement)
    WebView wbUserAgreement;
    @BindView(R.id.pb_agreement_wait)
    ProgressBar pbAgreementWait;

    /**
     * Latest value of the "phone" preference. When TextUtils.isEmpty finds it null or "", the
     * login screen opens.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // First read. The URL handler below reads it again before deciding where to go.
        phone = SPUtils.getInstance().getString("phone");
        toolbar.setBackgroundResource(R.color.black);
        tvTitleToolbar.setText("说明");

        WebSettings webSettings = wbUserAgreement.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);//设置页面加载后时全屏还是关闭全屏
        webSettings.setJavaScriptEnabled(true); // 设置可以支持Javascript

        webSettings.setSupportZoom(false);     //不支持缩放
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小

        wbUserAgreement.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A login link opens the task page when a phone is stored, otherwise the login page
                if (url != null && url.contains("login.html")) {
                    // Read again on each tap, so a login made since this screen opened counts.
                    phone = SPUtils.getInstance().getString("phone");
                    // Any non-empty stored phone opens TaskActivity; a missing value or an empty
                    // one sends the user to LoginActivity.
                    if (!TextUtils.isEmpty(phone)) {
                        navigateTo(TaskActivity.class);
                    } else {
                        navigateTo(LoginActivity.class);
                    }
                    // Returning true tells the WebView the URL is handled, so login.html never
                    // loads here. This screen stays open beneath the new activity.
                    return true;
                }
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of showing the page.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, so the bar stays hidden from the first one on.
                pbAgreementWait.setVisibility(View.GONE);
            }
        });
        wbUserAgreement.loadUrl("file:///android_asset/director.html");
    }

    /**
     * Starts cls on top of this screen with no extras or flags, so Back returns to the
     * instructions.
     */
    private void navigateTo(Class cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Bound to the toolbar image; finish() leaves the instructions screen.
     */
    @OnClick(R.id.iv_title_toolbar)
    public void onViewClicked() {
        finish();
    }
}
