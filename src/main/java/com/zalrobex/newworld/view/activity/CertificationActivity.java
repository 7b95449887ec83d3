/*
 * Collects a real name and an ID card number, keeps the submit button enabled only while both
 * fields hold text, and posts them for real-name verification. Text watchers on both fields
 * re-read the trimmed values and toggle the clear icons and the button's look; onViewClicked
 * handles skip, back, clear and submit. Submission validates locally first, and
 * handleRealNameResult stores the returned login state and opens MainActivity on success. Skip and
 * back either just close or open MainActivity first, depending on the "id" extra.
 */
package com.zalrobex.newworld.view.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.zalrobex.newworld.utils.PhoneUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CertificationActivity extends BaseActivity {

    @BindView(R.id.iv_real_name_clear)
    ImageView ivRealNameClear;
    @BindView(R.id.iv_id_card_clear)
    ImageView ivIdCardClear;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_immediate_use)
    Button btnImmediateUse;
    @BindView(R.id.iv_title_toolbar)
    ImageView ivTitleToolbar;
    @BindView(R.id.tv_certification_skip)
    TextView tvCertificationSkip;
    @BindView(R.id.edt_certification_name)
    EditText edtCertificationName;
    @BindView(R.id.edt_certification_id_number)
    EditText edtCertificationIdNumber;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.ll_title_toolbar)
    LinearLayout llTitleToolbar;

    private String realName;
    private String identityNumber;

    private String phone;

    private int loginState;
    /**
     * From the "id" extra, default 0; the value 4 makes skip and back only finish, any other value
     * opens MainActivity first.
     */
    private int fromId;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        fromId = getIntent().getIntExtra("id",0);
        // Puts the cursor after any prefilled text.
        edtCertificationName.setSelection(edtCertificationName.getText().length());
        edtCertificationIdNumber.setSelection(edtCertificationIdNumber.getText().length());
        realName = EditTextUtil.getTrimmedText(edtCertificationName);
        identityNumber = EditTextUtil.getTrimmedText(edtCertificationIdNumber);
        // Disables the button up front when either field starts empty; otherwise the button keeps
        // its layout state until a watcher fires.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(identityNumber)) {
            btnImmediateUse.setEnabled(false);
            btnImmediateUse.setTextColor(getResources().getColorStateList(R.color.white));
            btnImmediateUse.setBackgroundResource(R.color.btn_noclick_bg);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        //真实姓名输入框监听
        edtCertificationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                realName = EditTextUtil.getTrimmedText(edtCertificationName);
                identityNumber = EditTextUtil.getTrimmedText(edtCertificationIdNumber);
                // Tests the raw text s while identityNumber is trimmed, so a name of only spaces
                // still shows the clear icon and enables the button when the ID field has text;
                // submit then rejects it with the name prompt, since the trimmed name is empty.
                if (!TextUtils.isEmpty(s)) {
                    ivRealNameClear.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(identityNumber)) {
                        btnImmediateUse.setEnabled(true);
                        btnImmediateUse.setBackgroundResource(R.drawable.btn_selector_bg);
                        btnImmediateUse.setTextColor(getResources().getColorStateList(R.color.sienna));
                    }
                } else if (TextUtils.isEmpty(s)) {
                    ivRealNameClear.setVisibility(View.GONE);
                    // Emptying either field disables the button whatever the other field holds.
                    btnImmediateUse.setEnabled(false);
                    btnImmediateUse.setTextColor(getResources().getColorStateList(R.color.white));
                    btnImmediateUse.setBackgroundResource(R.color.btn_noclick_bg);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //身份证号输入框监听
        edtCertificationIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                realName = EditTextUtil.getTrimmedText(edtCertificationName);
                identityNumber = EditTextUtil.getTrimmedText(edtCertificationIdNumber);
                if (!TextUtils.isEmpty(s)) {
                    ivIdCardClear.setVisibility(View.VISIBLE);
                    // Mirrors the name watcher, but enabling needs the trimmed name to be
                    // non-empty, so a name of "   " keeps the button disabled here.
                    if (!TextUtils.isEmpty(realName)) {
                        btnImmediateUse.setEnabled(true);
                        btnImmediateUse.setBackgroundResource(R.drawable.btn_selector_bg);
                        btnImmediateUse.setTextColor(getResources().getColorStateList(R.color.sienna));
                    }
                } else if (TextUtils.isEmpty(s)) {
                    ivIdCardClear.setVisibility(View.GONE);
                    btnImmediateUse.setEnabled(false);
                    btnImmediateUse.setTextColor(getResources().getColorStateList(R.color.white));
                    btnImmediateUse.setBackgroundResource(R.color.btn_noclick_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_certification_skip, R.id.iv_title_toolbar, R.id.btn_immediate_use ,
            R.id.iv_real_name_clear , R.id.iv_id_card_clear, R.id.edt_certification_name,
            R.id.edt_certification_id_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_certification_skip:
                //跳过实名认证，但是需要判断进入到实名认证页面的方式
                if(fromId == 4){
                    // Opened with id 4, so skipping simply returns to the screen below.
                    finish();
                }else{
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
            case R.id.iv_title_toolbar:
                if(fromId == 4){
                    finish();
                }else{
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
            case R.id.btn_immediate_use:
                // Re-reads both fields at click time and checks the name, then the presence of an
                // ID, then its format via PhoneUtils.isIdCardNumber, stopping with a toast at the
                // first failure.
                realName = EditTextUtil.getTrimmedText(edtCertificationName);
                identityNumber = EditTextUtil.getTrimmedText(edtCertificationIdNumber);
                if (!TextUtils.isEmpty(realName)) {
                    if (!TextUtils.isEmpty(identityNumber)) {
                        if (PhoneUtils.isIdCardNumber(identityNumber)) {
                            submitRealName();
                        } else {
                            ToastUtils.showShort("请输入正确的身份证号");
                        }
                    } else {
                        ToastUtils.showShort("请输入身份证号");
                    }
                } else {
                    ToastUtils.showShort("请输入真实姓名");
                }
                break;
            case R.id.iv_real_name_clear:
                // Setting empty text fires the name watcher, which hides this clear icon and
                // disables the button.
                edtCertificationName.setText("");
                break;
            case R.id.iv_id_card_clear:
                edtCertificationIdNumber.setText("");
                break;
            // Taps on the two edit texts are routed here too but do nothing.
            default:
                break;
        }
    }

    private void submitRealName() {

        loginState = SPUtils.getInstance().getInt("loginState",-1);
        // The phone number is read from preferences at submit time.
        phone = SPUtils.getInstance().getString("phone");
        showProgressDialog();

        // Name and ID are URI-encoded into the query string, while the phone number is appended as
        // stored.
        OkHttpUtils
                .post()
                .url("https://app.example/Api/Account/RealNameAuthentication?phoneNum=" + phone + "&realName=" + Uri.encode(realName)
                        + "&identityNumber=" + Uri.encode(identityNumber))//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        createConfirmDialog("提示", "确定", "")
                                .content(e.getMessage())
                                .build().show();
                    }

                    public void handleResponse(String response, int id) {
                        dismissProgressDialog();
                        handleRealNameResult(response);
                    }
                });
    }

    private void handleRealNameResult(String response) {
        LoginBean realNameBean = JSON.parseObject(response, LoginBean.class);

        // Status 1 means success: the server's login state replaces the stored "loginState" before
        // MainActivity opens and this screen finishes.
        if(1 == realNameBean.getStatus()) {
            int loginState = realNameBean.getData().getLoginState();
            SPUtils.getInstance().put("loginState",loginState);
            //实名认证成功之后，跳转到主界面
            startActivity(new Intent(CertificationActivity.this, MainActivity.class));
            finish();
        } else{
            // Any other status shows the server's message and keeps this screen open so the input
            // can be corrected.
            createConfirmDialog("提示", "确定", "")
                    .content(realNameBean.getMessage())
                    .build().show();
        }
    }
}
