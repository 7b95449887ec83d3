/*
 * Runs a phone-number and SMS-code login screen. Two text watchers and one click handler keep the
 * login button enabled only while both fields hold text and agreementUnchecked is false. The same
 * click handler drives the code request and the login request. Each path re-reads both fields into
 * phoneNum and verifyCode first, because login() and sendVerifyCode() send those stored values.
 * Server replies are parsed with fastjson: a successful login stores the phone and login state in
 * SPUtils and picks the next screen from that state, and failures show a confirm dialog with the
 * server or exception message.
 */
package com.zalrobex.newworld.view.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseActivity;
import com.zalrobex.newworld.bean.LoginBean;
import com.zalrobex.newworld.bean.SmsBean;
import com.zalrobex.newworld.utils.IdentifyCodeTimer;
import com.zalrobex.newworld.utils.EditTextUtil;
import com.zalrobex.newworld.utils.PhoneUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_login_phone)
    EditText edtLoginPhone;
    @BindView(R.id.iv_login_phone_clear)
    ImageView ivLoginPhoneClear;
    @BindView(R.id.edt_login_verify)
    EditText edtLoginVerify;
    @BindView(R.id.iv_login_verify_clear)
    ImageView ivLoginVerifyClear;
    @BindView(R.id.btn_login_verify)
    Button btnLoginVerify;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.imbtn_login_deal)
    ImageButton imbtnLoginDeal;
    @BindView(R.id.tv_login_deal)
    TextView tvLoginDeal;

    /**
     * Trimmed text of the code field. Each watcher and each click branch rewrites it before
     * reading it, and login() posts it as it stands.
     */
    private String verifyCode;
    /**
     * Trimmed text of the phone field, refreshed the same way. sendVerifyCode() puts it into the
     * request URL and login() posts it as a form field.
     */
    private String phoneNum;
    /**
     * True blocks login and shows the cleared agreement image. False, the starting value, shows
     * the checked image and lets the button enable. Only the imbtn_login_deal branch flips it.
     */
    private boolean agreementUnchecked = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and switches the status-bar icons to dark.
        immersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {

        Log.e("TAG", "LoginActivity initView(00000000000000000000)");
        // Moves each cursor to the end of any text the field starts with.
        edtLoginPhone.setSelection(edtLoginPhone.getText().length());
        edtLoginVerify.setSelection(edtLoginVerify.getText().length());
        //判断是否都有文本内容
        phoneNum = EditTextUtil.getTrimmedText(edtLoginPhone);
        verifyCode = EditTextUtil.getTrimmedText(edtLoginVerify);
        // This only disables the button. If both fields start filled and the flag is true, the
        // button keeps whatever state the layout gave it.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(verifyCode) || !agreementUnchecked) {
            btnLogin.setEnabled(false);
            btnLogin.setTextColor(getResources().getColorStateList(R.color.white));
            btnLogin.setBackgroundResource(R.color.btn_noclick_bg);
        }


        // Watches the phone field. Text shows the clear icon and enables login once the code field
        // also has trimmed text and the flag is false. An empty field disables login and hides the
        // icon.
        edtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //判断是否都有文本内容
                phoneNum = EditTextUtil.getTrimmedText(edtLoginPhone);
                verifyCode = EditTextUtil.getTrimmedText(edtLoginVerify);

                // s is the raw text, so a field holding only spaces still counts as content here
                // and shows the clear icon, while the trimmed phoneNum stays empty.
                if (!TextUtils.isEmpty(s)) {
                    //显示清除按钮
                    ivLoginPhoneClear.setVisibility(View.VISIBLE);
                    if (!agreementUnchecked && !TextUtils.isEmpty(verifyCode)) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_selector_bg);
                        btnLogin.setTextColor(getResources().getColorStateList(R.color.sienna));
                    }
                } else if (TextUtils.isEmpty(s)) {
                    btnLogin.setTextColor(getResources().getColorStateList(R.color.white));
                    btnLogin.setBackgroundResource(R.color.btn_noclick_bg);
                    //设置不可点击
                    btnLogin.setEnabled(false);
                    //隐藏清除按钮
                    ivLoginPhoneClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Watches the code field the same way as the phone watcher, but the enable test needs
        // trimmed phone text instead of code text.
        edtLoginVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断是否都有文本内容
                phoneNum = EditTextUtil.getTrimmedText(edtLoginPhone);
                verifyCode = EditTextUtil.getTrimmedText(edtLoginVerify);

                if (!TextUtils.isEmpty(s)) {
                    ivLoginVerifyClear.setVisibility(View.VISIBLE);
                    if (!agreementUnchecked && !TextUtils.isEmpty(phoneNum)) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_selector_bg);
                        btnLogin.setTextColor(getResources().getColorStateList(R.color.sienna));
                    }
                } else if (TextUtils.isEmpty(s)) {
                    btnLogin.setTextColor(getResources().getColorStateList(R.color.white));
                    btnLogin.setBackgroundResource(R.color.btn_noclick_bg);
                    btnLogin.setEnabled(false);
                    ivLoginVerifyClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }

    /**
     * One handler serves every bound click. The two edit-text ids have no case in the switch, so
     * clicks on the fields do nothing here.
     */
    @OnClick({R.id.iv_title_toolbar, R.id.edt_login_phone, R.id.iv_login_phone_clear, R.id.edt_login_verify, R.id.iv_login_verify_clear, R.id.btn_login_verify, R.id.btn_login, R.id.imbtn_login_deal, R.id.tv_login_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_toolbar:
                finish();
                break;
            case R.id.iv_login_phone_clear:
                edtLoginPhone.setText("");
                break;
            case R.id.iv_login_verify_clear:
                edtLoginVerify.setText("");
                break;
            case R.id.btn_login_verify:
                phoneNum = EditTextUtil.getTrimmedText(edtLoginPhone);
                verifyCode = EditTextUtil.getTrimmedText(edtLoginVerify);
                if (!TextUtils.isEmpty(phoneNum)) {
                    if (PhoneUtils.isValidPhone(phoneNum)) {
                        // The countdown on the verify button, 60000 ms in 1000 ms steps, starts
                        // before the request goes out, so it keeps running even if sending then
                        // fails.
                        new IdentifyCodeTimer(60000, 1000, btnLoginVerify).start();
                        sendVerifyCode();
                    } else {
                        ToastUtils.showShort("请输入正确的手机号码");
                    }
                } else ToastUtils.showShort("请输入手机号码");
                break;
            // Checks run in this order and the first failure shows its toast: phone present, phone
            // valid per PhoneUtils, code present, flag false. Only when all four pass does login()
            // run.
            case R.id.btn_login:
                phoneNum = EditTextUtil.getTrimmedText(edtLoginPhone);
                verifyCode = EditTextUtil.getTrimmedText(edtLoginVerify);
                if (!TextUtils.isEmpty(phoneNum)) {
                    if (PhoneUtils.isValidPhone(phoneNum)) {
                        if (!TextUtils.isEmpty(verifyCode)) {
                            if (!agreementUnchecked) {
                                //登录
                                login();
                            } else
                                ToastUtils.showShort("请先阅读并同意《用户服务协议》");
                        } else ToastUtils.showShort("请输入短信验证码");
                    } else ToastUtils.showShort("请输入正确的手机号码");
                } else ToastUtils.showShort("请输入手机号码");

                break;
            // Toggles the agreement flag. Accepting re-enables login only when the code field has
            // text, and the phone field is not tested on this path. Clearing always disables
            // login.
            case R.id.imbtn_login_deal:
                phoneNum = EditTextUtil.getTrimmedText(edtLoginPhone);
                verifyCode = EditTextUtil.getTrimmedText(edtLoginVerify);
                if (agreementUnchecked) {
                    if (!TextUtils.isEmpty(verifyCode)) {
                        btnLogin.setEnabled(true);
                        btnLogin.setTextColor(getResources().getColorStateList(R.color.sienna));
                        btnLogin.setBackgroundResource(R.drawable.btn_selector_bg);
                    }
                    imbtnLoginDeal.setImageResource(R.drawable.cb_true_b);

                    agreementUnchecked = false;
                } else {
                    imbtnLoginDeal.setImageResource(R.drawable.cb_b);
                    btnLogin.setTextColor(getResources().getColorStateList(R.color.white));
                    btnLogin.setBackgroundResource(R.color.btn_noclick_bg);
                    btnLogin.setEnabled(false);

                    agreementUnchecked = true;
                }
                break;
            case R.id.tv_login_deal:
                //用户服务协议
                startActivity(new Intent(LoginActivity.this,UserAgreementActivity.class));
                break;

        }
    }


    //登录
    private void login() {

        // Both callbacks dismiss the dialog, so it closes whether the request fails or answers.
        showProgressDialog();
        String urlLogin = "https://app.example/Api/Account/Login";

        // Posts form fields: the stored phone and code, the fixed platform value "Android", and
        // empty strings for the remaining profile fields.
        OkHttpUtils.post()
                .url(urlLogin)
                .addParams("PhoneNum", phoneNum)
                .addParams("PhoneCode", verifyCode)
                .addParams("PhoneType", "Android")
                .addParams("NickName", "")
                .addParams("InviteCode", "")
                .addParams("LoginState", "")
                .addParams("RealName", "")
                .addParams("IdentityId", "")
                .build()
                .execute(new StringCallback() {

                    // Shows the exception message in a confirm dialog. Nothing is stored and the
                    // screen stays open.
                    public void onError(Call call, final Exception e, int id) {
                        dismissProgressDialog();
                        //返回错误信息
                        createConfirmDialog("提示", "确定", "").content(e.getMessage()).build().show();
                    }

                    public void onResponse(String response, int id) {
                        dismissProgressDialog();

                        handleLoginResult(response);

                    }
                });
    }

    //处理登录结果
    private void handleLoginResult(String response) {

        LoginBean loginBean = JSON.parseObject(response, LoginBean.class);

        // Status 1 means success. Any other status shows the server's message and stays on this
        // screen.
        if (1 == loginBean.getStatus()) {
            String phone = loginBean.getData().getPhoneNum();
            int loginState = loginBean.getData().getLoginState();
            // MainActivity reads this "phone" entry to decide whether its second tab may open, so
            // a successful login here unlocks that tab.
            SPUtils.getInstance().put("phone", phone);
            SPUtils.getInstance().put("loginState", loginState);

            // Case 3 shares the default body, so 3 and any unknown state just close this screen.
            // State 1 replaces this screen with InvitationCodeActivity. State 2 opens
            // CertificationActivity with extra "id" = 2 and then closes this screen.
            switch (loginState){
                case 3:
                default:
                    finish();
                    break;
                case 1:
                    startActivityAndFinish(InvitationCodeActivity.class);
                    break;
                case 2:
                    Intent intent = new Intent(this, CertificationActivity.class);
                    intent.putExtra("id", 2);
                    startActivity(intent);
                    finish();
                    break;
            }
        } else {
            createConfirmDialog("提示", "确定", "").content(loginBean.getMessage()).build().show();
        }

    }


    //发送验证码
    private void sendVerifyCode() {

        // The phone number goes into the query string. The post carries no body fields and shows
        // no progress dialog.
        String urlSend = "https://app.example/Api/Account/SendMessage?phoneNum=" + phoneNum;

        OkHttpUtils.post()
                .url(urlSend)
                .build()
                .execute(new StringCallback() {
                    // Shows the exception message. The countdown that the click started keeps
                    // running.
                    public void onError(Call call, Exception e, int id) {
                        //返回错误信息
                        createConfirmDialog("提示", "确定", "").content(e.getMessage()).build().show();
                    }

                    public void onResponse(String response, int id) {

                        handleSendResult(response);

                    }

                });
    }

    //处理验证码发送结果
    private void handleSendResult(String response) {
        SmsBean smsBean = JSON.parseObject(response, SmsBean.class);
        // This reply is read through getState, while the login reply uses getStatus. Here 1 means
        // the code was sent, and any other value shows the server message in a dialog.
        if (1 == smsBean.getState()) ToastUtils.showShort("发送成功,请注意查收");
        else  createConfirmDialog("提示", "确定", "").content(smsBean.getMessage()).build().show();
    }

    /**
     * Starts the given screen and closes this one, so back does not return to the login form.
     */
    private void startActivityAndFinish(Class activityClass){
        Intent intent=new Intent(this,activityClass);
        startActivity(intent);
        finish();
    }

}
