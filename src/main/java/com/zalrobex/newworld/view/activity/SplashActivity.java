/*
 * Fades the splash image in over three seconds. When the fade ends, it opens the next screen
 * chosen from the stored loginState and finishes itself. While the fade runs, initListener posts a
 * login request using the stored phone number. Its callbacks are empty, so the chosen screen
 * depends only on what is already stored.
 */
package com.zalrobex.newworld.view.activity;

import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.ll_splash)
    LinearLayout llSplash;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        startSplashAnimation();
    }

    private void startSplashAnimation() {
        // Alpha runs from fully transparent to fully opaque. Fill-before makes the image start at
        // 0 rather than appear at full opacity before the first frame.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.f);
        //设置持续时间
        alphaAnimation.setDuration(3000);
        alphaAnimation.setFillBefore(true);//在动画开始前显示动画内容
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //根据登录状态跳转页面
                // -1 means the value was never saved or preferences were cleared at logout. 1 goes
                // to InvitationCodeActivity, 2 to CertificationActivity, and 3 or any other value
                // to MainActivity.
                switch (SPUtils.getInstance().getInt("loginState", -1)) {
                    case 1:
                        // Every branch ends in finish, so pressing Back from the next screen does
                        // not return to the splash.
                        startActivityAndFinish(InvitationCodeActivity.class);
                        break;
                    case 2:
                        // This is the only branch that adds an extra to the started activity: an
                        // int "id" of 1.
                        Intent intent = new Intent(SplashActivity.this, CertificationActivity.class);
                        intent.putExtra("id", 1);
                        startActivity(intent);
                        finish();
                        break;
                    case 3:
                        startActivityAndFinish(MainActivity.class);
                        break;
                    default:
                        startActivityAndFinish(MainActivity.class);
                        break;
                }
                // ivSplash becomes null once the binding's unbind has run, so this check keeps a
                // late animation end from throwing.
                if (ivSplash != null) {
                    ivSplash.clearAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //开启立即执行动画
        ivSplash.startAnimation(alphaAnimation);
    }

    /**
     * The new screen is launched first and then the splash is finished, which drops the splash
     * from the back stack.
     */
    private void startActivityAndFinish(Class clazz) {
        startActivity(new Intent(SplashActivity.this, clazz));
        finish();
    }

    @Override
    protected void initListener() {
        String phone = SPUtils.getInstance().getString("phone");
        // Only PhoneNum and PhoneType carry data; every other field is sent as an empty string.
        OkHttpUtils.post()
                .url("https://service.example/Api/Account/Login")
                .addParams("PhoneNum", phone)
                .addParams("PhoneCode", "")
                .addParams("PhoneType", "Android")
                .addParams("NickName", "")
                .addParams("InviteCode", "")
                .addParams("LoginState", "")
                .addParams("RealName", "")
                .addParams("IdentityId", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    @Override
    protected void initData() {

    }

}
