/*
 * Shows a local HTML page from the app assets in a WebView and turns certain link clicks into
 * screens of the app. On every resume it reads the stored phone number, appends it to the page URL
 * when present, sets up the WebView and reloads the page. The WebViewClient captures the phone
 * value from that resume. Links that need a logged-in user open the login screen when no phone is
 * stored. Known page names open their matching activities, and the progress bar hides once a page
 * finishes.
 */
package com.zalrobex.newworld.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseFragment;
import com.zalrobex.newworld.view.activity.AssetsActivity;
import com.zalrobex.newworld.view.activity.InstructionsActivity;
import com.zalrobex.newworld.view.activity.InviteCodeActivity;
import com.zalrobex.newworld.view.activity.LoginActivity;
import com.zalrobex.newworld.view.activity.TaskActivity;

public class CityFragment extends BaseFragment {

    @BindView(R.id.wv_city)
    WebView wvCity;
    @BindView(R.id.pb_city)
    ProgressBar pbCity;
    /**
     * Set on each resume from SharedPreferences. An empty value is treated as logged out by both
     * the URL and the link routing.
     */
    private String phone;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city;
    }

    @Override
    protected void initView() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        // Reading here rather than once lets a login or logout made in another screen take effect
        // when the user comes back.
        phone = SPUtils.getInstance().getString("phone");
        if (!TextUtils.isEmpty(phone)) {
            // With a phone of, say, 123 the page loads as index.html?num=123 so its scripts can
            // read the number. Otherwise no query is added.
            url = "file:///android_asset/index.html?" + "num=" + phone;
        } else {
            url = "file:///android_asset/index.html";
        }

        WebSettings webSettings = wvCity.getSettings();
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//关闭缩放
        webSettings.setUseWideViewPort(true);
        // Caching is disabled, so each resume fetches the asset page fresh instead of a stored
        // copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvCity.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching uses contains, so any URL holding the page name anywhere, including in
                // a query, is routed. The checks run in order and the first match wins.
                if (url != null && url.contains("yqhy.html")) {
                    if (!TextUtils.isEmpty(phone)) {
                        openActivity(InviteCodeActivity.class);
                    } else {
                        openActivity(LoginActivity.class);
                    }
                    return true;
                }
                if (url != null && url.contains("hqcl.html")) {
                    if (!TextUtils.isEmpty(phone)) {
                        openActivity(TaskActivity.class);
                    } else {
                        openActivity(LoginActivity.class);
                    }
                    return true;
                }
                if (url != null && url.contains("director.html")) {
                    openActivity(InstructionsActivity.class);
                    return true;
                }
                // cljl and zcjl both open AssetsActivity and differ only in the type extra, 1 or
                // 2.
                if (url != null && url.contains("cljl.html")) {
                    if (!TextUtils.isEmpty(phone)) {
                        Intent intent = new Intent(getActivity(), AssetsActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        openActivity(LoginActivity.class);
                    }
                    return true;
                }
                if (url != null && url.contains("zcjl.html")) {
                    if (!TextUtils.isEmpty(phone)) {
                        Intent intent = new Intent(getActivity(), AssetsActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else {
                        openActivity(LoginActivity.class);
                    }
                    return true;
                }
                // When a phone is stored, returning false lets the WebView load this page itself.
                // Without one, the login screen opens instead and the navigation is consumed.
                if (url != null && url.contains("zcgl.html")) {
                    if (!TextUtils.isEmpty(phone)) {
                        return false;
                    } else {
                        openActivity(LoginActivity.class);
                    }
                    return true;
                }
                // Any link that matches no name is loaded into this same WebView instead of going
                // to another app.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any page with a certificate error instead of continuing past
                // it.
                handler.cancel();//证书无效时不加载页面
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden after the first finished page and never shown again by this class.
                pbCity.setVisibility(View.GONE);
            }
        });
        // Clearing before the load means back navigation inside the WebView cannot return to pages
        // from an earlier resume.
        wvCity.clearHistory();//清除浏览历史

        wvCity.loadUrl(url);
    }

    /**
     * Starts the given activity with no extras, using the fragment's host activity as the context.
     */
    private void openActivity(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
