/*
 * Shows the user agreement from an HTML file bundled in the app's assets, in a WebView under a
 * black toolbar. initView sets up the WebView with JavaScript on, zoom off and a layout fitted to
 * the screen width, then starts loading the asset. A progress bar stays visible until a page
 * finishes loading. Any SSL error cancels the load, and the toolbar icon closes the screen.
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

import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseActivity;

/**
 * Title:用户协议
 */
public class UserAgreementActivity extends BaseActivity {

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
    protected void initView() {
        toolbar.setBackgroundResource(R.color.black);
        tvTitleToolbar.setText("用户协议");
        WebSettings webSettings = wbUserAgreement.getSettings();
        // A single-column layout reflows text to the view width. The wide viewport with overview
        // mode zooms out so the page width fits the screen.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        wbUserAgreement.setWebViewClient(new WebViewClient() {
            // Returning false keeps link navigation inside this WebView rather than handing it to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
                // Cancelling makes every certificate error stop the load instead of proceeding
                // with the page.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page, including later link navigations. Nothing shows the
                // bar again once it is hidden.
                pbAgreementWait.setVisibility(View.GONE);
            }
        });
        wbUserAgreement.loadUrl("file:///android_asset/yhxy.html");
    }

    /**
     * Nothing to fetch here; all setup happens in initView.
     */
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
