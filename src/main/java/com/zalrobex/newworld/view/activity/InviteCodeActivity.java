/*
 * Shows the invite code page from an HTML file bundled in the app's assets inside a WebView. The
 * stored phone number is appended as the num query parameter. A progress bar stays visible until
 * the page reports it has finished loading. The back icon only finishes the activity.
 */
package com.zalrobex.newworld.view.activity;

import android.net.http.SslError;
import android.support.v7.widget.Toolbar;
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

public class InviteCodeActivity extends BaseActivity {

    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wb_invite_code)
    WebView wbInviteCode;
    @BindView(R.id.pb_invite_code_wait)
    ProgressBar pbInviteCodeWait;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Unlike the invitation screen, this one does not request dark status bar text, because
        // the toolbar is made black below.
        immersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    protected void initView() {
        toolbar.setBackgroundResource(R.color.black);
        tvTitleToolbar.setText("邀请码");
        // Reads the phone number saved under the "phone" key and appends it without encoding, so
        // the page receives it exactly as stored.
        String phone = SPUtils.getInstance().getString("phone");
        String url = "file:///android_asset/yqhy.html?num=" + phone;
        WebSettings webSettings = wbInviteCode.getSettings();
        //设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        // Overview mode together with a wide viewport scales the page so its full width fits the
        // screen.
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript is enabled so the bundled page can run its scripts, for example to read the
        // num parameter.
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setUseWideViewPort(true);
        wbInviteCode.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the spinner once loading ends, whether or not the content rendered fully.
                pbInviteCodeWait.setVisibility(View.GONE);
            }
        });
        wbInviteCode.loadUrl(url);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_title_toolbar)
    public void onViewClicked() {
        finish();
    }
}
