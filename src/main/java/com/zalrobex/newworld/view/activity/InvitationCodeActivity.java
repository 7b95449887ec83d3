/*
 * Collects an invite code and a nickname, and keeps the Next button enabled only while both fields
 * have text. On Next it trims both values and posts them, along with the stored phone number and
 * login state, to the login endpoint. A status of 1 saves the new login state and nickname, then
 * opens the certification screen. Any other status, or a network error, shows a message dialog.
 * The inviteCode and nickname fields are shared by the text watchers, the click handler and both
 * network methods, and they are re-read from the EditTexts before each use.
 */
package com.zalrobex.newworld.view.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.zalrobex.newworld.utils.EditTextUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class InvitationCodeActivity extends BaseActivity {

    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.iv_invite_code_clear)
    ImageView ivInviteCodeClear;
    @BindView(R.id.edt_invite_code_nickname)
    EditText edtInviteCodeNickname;
    @BindView(R.id.iv_nickname_clear)
    ImageView ivNicknameClear;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Trimmed copy of the invite code field. It is refreshed on every keystroke and again on Next,
     * so login() always sends the latest text.
     */
    private String inviteCode;
    private String nickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true).init();
    }

    /**
     * Sets the initial button state and attaches one watcher per field, so the two watchers
     * together decide whether Next is enabled.
     */
    @Override
    protected void initView() {
        //设置光标
        edtInviteCode.setSelection(edtInviteCode.getText().length());
        edtInviteCodeNickname.setSelection(edtInviteCodeNickname.getText().length());
        // Reads both fields once at start-up so that text restored into them is counted.
        inviteCode = EditTextUtil.getTrimmedText(edtInviteCode);
        nickname = EditTextUtil.getTrimmedText(edtInviteCodeNickname);
        // When either field starts empty, Next is disabled and shown with the grey background. If
        // both already hold text, the button keeps its layout default.
        if (TextUtils.isEmpty(inviteCode) || TextUtils.isEmpty(nickname)) {
            btnNext.setEnabled(false);
            btnNext.setTextColor(getResources().getColorStateList(R.color.white));
            btnNext.setBackgroundResource(R.color.btn_noclick_bg);
        }
        edtInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are re-read because enabling Next depends on the other field, which
                // this watcher cannot see through s.
                inviteCode = EditTextUtil.getTrimmedText(edtInviteCode);
                nickname = EditTextUtil.getTrimmedText(edtInviteCodeNickname);
                // The check on s uses the raw text, but the check on the other field uses trimmed
                // text. An invite code of only spaces therefore shows the clear icon and can
                // enable Next, and the click handler later rejects it.
                if (!TextUtils.isEmpty(s)) {
                    ivInviteCodeClear.setVisibility(View.VISIBLE);
                    // If the nickname is still empty, the button state is left unchanged, so it
                    // stays disabled from the earlier check.
                    if (!TextUtils.isEmpty(nickname)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackgroundResource(R.drawable.btn_selector_bg);
                        btnNext.setTextColor(getResources().getColorStateList(R.color.sienna));
                    }
                } else {
                    // Emptying this field always disables Next, whatever the other field holds.
                    if (TextUtils.isEmpty(s)) {
                        ivInviteCodeClear.setVisibility(View.GONE);
                        btnNext.setEnabled(false);
                        btnNext.setTextColor(getResources().getColorStateList(R.color.white));
                        btnNext.setBackgroundResource(R.color.btn_noclick_bg);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtInviteCodeNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the invite code watcher, with the roles of the two fields swapped.
                inviteCode = EditTextUtil.getTrimmedText(edtInviteCode);
                nickname = EditTextUtil.getTrimmedText(edtInviteCodeNickname);
                if (!TextUtils.isEmpty(s)) {
                    ivNicknameClear.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(inviteCode)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackgroundResource(R.drawable.btn_selector_bg);
                        btnNext.setTextColor(getResources().getColorStateList(R.color.sienna));
                    }
                } else {
                    if (TextUtils.isEmpty(s)) {
                        ivNicknameClear.setVisibility(View.GONE);
                        btnNext.setEnabled(false);
                        btnNext.setTextColor(getResources().getColorStateList(R.color.white));
                        btnNext.setBackgroundResource(R.color.btn_noclick_bg);
                    }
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
     * The two EditText ids are bound here too, but the switch has no case for them, so tapping a
     * field only focuses it.
     */
    @OnClick({R.id.iv_title_toolbar, R.id.edt_invite_code, R.id.iv_invite_code_clear, R.id.edt_invite_code_nickname,
            R.id.iv_nickname_clear, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_toolbar:
                // The back icon opens MainActivity and finishes this screen, instead of returning
                // to the previous one.
                startActivity(new Intent(InvitationCodeActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.iv_invite_code_clear:
                // Setting empty text fires the watcher, which hides the clear icon and disables
                // Next.
                edtInviteCode.setText("");
                break;
            case R.id.iv_nickname_clear:
                edtInviteCodeNickname.setText("");
                break;
            case R.id.btn_next:
                // The values are trimmed again here. If the code is "  " and the nickname is
                // "Tom", the code becomes empty and the "enter invite code" toast appears.
                inviteCode = EditTextUtil.getTrimmedText(edtInviteCode);
                nickname = EditTextUtil.getTrimmedText(edtInviteCodeNickname);
                if (!TextUtils.isEmpty(inviteCode)) {
                    if (!TextUtils.isEmpty(nickname)) {
                        login();
                    } else {
                        ToastUtils.showShort("请设置昵称");
                    }
                } else {
                    ToastUtils.showShort("请输入邀请码");
                }
                break;
        }
    }

    /**
     * 使用邀请码和昵称登录
     */
    private void login() {
        // The default is -1 when no login state has been saved yet. The value is sent as a decimal
        // string.
        int loginState = SPUtils.getInstance().getInt("loginState", -1);
        String phone = SPUtils.getInstance().getString("phone");
        // The progress dialog opens before the request, and both callbacks dismiss it before doing
        // anything else.
        showProgressDialog();
        OkHttpUtils
                .post()
                .url("https://api.example/Api/Account/Login")
                .addParams("PhoneNum", phone)
                .addParams("PhoneCode", "")
                .addParams("PhoneType", "Android")
                .addParams("NickName", nickname)
                .addParams("InviteCode", inviteCode)
                .addParams("LoginState", loginState + "")
                .addParams("RealName", "")
                .addParams("IdentityId", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        handleLoginResult(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // Shows the exception message of a failed request in a confirm dialog.
                        createConfirmDialog("提示", "确定", "").content(e.getMessage()).build().show();
                    }
                });
    }

    /**
     * 处理登录结果
     */
    private void handleLoginResult(String response) {
        // The server signals success with a status of 1. Any other status shows the server's
        // message in a dialog.
        LoginBean loginBean = JSON.parseObject(response, LoginBean.class);
        if (1 == loginBean.getStatus()) {
            int loginState = loginBean.getData().getLoginState();
            // Storing the returned state means the next login() call sends the value assigned by
            // the server, not -1.
            SPUtils.getInstance().put("loginState", loginState);
            SPUtils.getInstance().put("nickname", nickname);
            //开始实名认证
            Intent intent = new Intent(InvitationCodeActivity.this, CertificationActivity.class);
            // The certification screen receives an extra named "id" with the value 3.
            intent.putExtra("id", 3);
            startActivity(intent);
            finish();
        } else {
            createConfirmDialog("提示", "确定", "").content(loginBean.getMessage()).build().show();
        }
    }

}
