/*
 * Shows the gold-bean record page from a bundled HTML asset in a WebView, using the same layout
 * and toolbar setup as the other record screen. initView sets the title, configures the WebView
 * and installs a client before it starts loading. The client hides the progress bar on each
 * finished page and cancels loading on an SSL error. Tapping the toolbar image closes the screen.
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

public class GoldBeanRecordActivity extends BaseActivity {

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
        // The agreement layout is reused, so the view fields keep that layout's wb_user_agreement
        // and pb_agreement_wait ids.
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // super runs first; then the toolbar is registered as the immersion bar's title bar.
        immersionBar.titleBar(R.id.toolbar).init();
    }

    /**
     * No data to fetch, since the page is a local asset.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Sets a black background so the toolbar stays black under the immersion bar styling.
        toolbar.setBackgroundResource(R.color.black);
        tvTitleToolbar.setText("金豆收益记录");

        WebSettings webSettings = wbUserAgreement.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);//设置页面加载后时全屏还是关闭全屏
        webSettings.setJavaScriptEnabled(true); // 设置可以支持Javascript

        webSettings.setSupportZoom(false);     //不支持缩放
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小

        // Set before loadUrl so the first page's finish and SSL callbacks come here.
        wbUserAgreement.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On a certificate error the load is cancelled; the page is never shown past the
                // error.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden after any page finishes and never shown again by this class.
                pbAgreementWait.setVisibility(View.GONE);
            }
        });
        // Loads the bundled asset only after the client has been installed above.
        wbUserAgreement.loadUrl("file:///android_asset/zcjl.html");
    }

    /**
     * The binding class attaches this to the toolbar image; finish() closes the record screen.
     */
    @OnClick(R.id.iv_title_toolbar)
    public void onViewClicked() {
        finish();
    }
}
