/*
 * Shows the text carried by the "url" extra. When PhoneUtils.isUrl accepts it, the page loads into
 * an in-app WebView with a progress bar over it; otherwise the raw text is shown in a plain text
 * block. The bound view fields are filled by QrCodeContentActivity_ViewBinding, so initView can
 * only touch them after that binding has run. The two result containers are switched as a pair, so
 * exactly one of them is visible.
 */
package com.zalrobex.newworld.view.activity;

import android.net.http.SslError;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseActivity;
import com.zalrobex.newworld.utils.PhoneUtils;

public class QrCodeContentActivity extends BaseActivity {
    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_scan_results)
    TextView tvScanResults;
    @BindView(R.id.ll_scan_results)
    LinearLayout llScanResults;
    @BindView(R.id.wb_scan_results)
    WebView wbScanResults;
    @BindView(R.id.pb_scan_results)
    ProgressBar pbScanResults;
    @BindView(R.id.fl_scan_results)
    FrameLayout flScanResults;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code_content;
    }

    @Override
    protected void initView() {
        toolbar.setBackgroundResource(R.color.black);
        tvTitleToolbar.setText("二维码内容");

        // ScanCodeActivity puts the raw decoded scan result here, so the value may be any text and
        // not only a link.
        String info = getIntent().getStringExtra("url");
        if (PhoneUtils.isUrl(info)) {
            flScanResults.setVisibility(View.VISIBLE);
            llScanResults.setVisibility(View.GONE);

            WebSettings settings = wbScanResults.getSettings();
            // Single-column layout, overview mode and the wide viewport together make a
            // desktop-width page render zoomed out to the screen width. Zoom is switched off, so
            // the user cannot pinch to enlarge it.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true); //根据内容大小，适应屏幕大小
            settings.setJavaScriptEnabled(true); //支持js
            settings.setSupportZoom(false);//取消缩放
            settings.setUseWideViewPort(true); //扩大比例的缩放

            // Each link followed inside the page is loaded in this same WebView, which keeps
            // navigation inside the app.
            wbScanResults.setWebViewClient(new WebViewClient(){
                // 覆盖内容，不轻易跳转到浏览器
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 使用当前webview加载
                    view.loadUrl(url);
                    return false;
                }

                // Any certificate error cancels the request, so a page served with a bad
                // certificate is never shown.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                               SslError error) {
                    // 证书有问题的页面不加载
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The progress bar is only ever hidden here and never shown again for later
                    // navigations within the page.
                    pbScanResults.setVisibility(View.GONE);
                }
            });
            wbScanResults.loadUrl(info);
        } else {
            flScanResults.setVisibility(View.GONE);
            llScanResults.setVisibility(View.VISIBLE);

            tvScanResults.setText(info);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_title_toolbar)
    public void onViewClicked() {
        finish();
    }
}
