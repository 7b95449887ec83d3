/*
 * Runs a live camera QR scanner. On each decoded result it beeps, sends the result with the stored
 * phone number and device IP to a security-check endpoint, and opens QrCodeContentActivity with
 * the raw text. The camera is started, and spotting begun, in onStart and stopped in onStop. The
 * alert player is refreshed in onResume and released in onPause.
 */
package com.zalrobex.newworld.view.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseActivity;
import com.zalrobex.newworld.utils.AlertPlayer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.zxingview)
    ZXingView zxingview;
    private String ipAddress;
    private String phoneNum;
    /**
     * Created in initData. onResume, onPause and onScanQRCodeSuccess use it without a null check,
     * so initData must have run first.
     */
    private AlertPlayer beepManager;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView() {
        toolbar.setBackgroundResource(R.color.black);
        tvTitleToolbar.setText("扫码");
        zxingview.setDelegate(this);
        // The true argument asks for an IPv4 address.
        ipAddress = NetworkUtils.getIPAddress(true);
        // Both values are read once here and reused for every scan during this activity's life.
        phoneNum = SPUtils.getInstance().getString("phone");
    }

    @Override
    protected void initData() {
        beepManager = new AlertPlayer(this);
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_title_toolbar)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        beepManager.playAlert();

        // The check runs asynchronously. The content screen is started at once without waiting for
        // the reply, and neither reply callback does anything but close the progress dialog.
        checkSecurity(result);
        Intent intent = new Intent(this, QrCodeContentActivity.class);
        intent.putExtra("url", result);
        startActivity(intent);
    }

    private void checkSecurity(String result) {
        showProgressDialog();
        // Only the scanned text is URL-encoded. For example, "a b&c" becomes "a%20b%26c", so
        // spaces or an ampersand in the scan cannot split the query string.
        String securityUrl = "https://service.example/Api/DataGetting/SecurityCheck?"
                + "phoneNum=" + phoneNum + "&ip=" + ipAddress + "&info=" + Uri.encode(result);
        // Sent as a POST with all of its data carried in the URL's query string.
        OkHttpUtils.post()
                .url(securityUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // If the camera cannot be opened, the hardware volume keys are pointed at the music
        // stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera();    //打开相机
        zxingview.startSpot();    //开始识别
        zxingview.showScanRect();   //显示扫描框
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 准备蜂鸣器
        beepManager.refresh();
    }

    @Override
    protected void onPause() {
        // 停止蜂鸣器
        beepManager.release();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Stopping here, the mirror of onStart, releases the camera whenever this screen is
        // hidden, including while QrCodeContentActivity is in front.
        zxingview.stopCamera();    //关闭相机
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }
}
