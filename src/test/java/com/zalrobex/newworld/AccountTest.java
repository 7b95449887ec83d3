/*
 * Robolectric tests of the account flow, each on a fresh Backend. They cover sign-up through
 * login, invitation code and certification. They also cover the login screen's field checks,
 * agreement toggle, SMS countdown, server refusal and network failure, and the refusals and exits
 * of the invitation and certification screens. Each step drives real activities through the
 * Screens helpers and reads results from toasts, dialogs, SPUtils and the next started intent.
 */
package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.view.activity.CertificationActivity;
import com.zalrobex.newworld.view.activity.InvitationCodeActivity;
import com.zalrobex.newworld.view.activity.LoginActivity;
import com.zalrobex.newworld.view.activity.MainActivity;
import com.zalrobex.newworld.view.activity.UserAgreementActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The first account. Its first login leads to the invitation step, and its phone then serves
     * as PHONE's invitation code.
     */
    private static final String INVITER = "13900000001";
    private static final String PHONE = "13800138000";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void newUserSignsUpThroughInvitationAndCertification() throws Exception {
        // A first login goes on to InvitationCodeActivity rather than just closing, so login alone
        // does not finish sign-up.
        assertEquals(InvitationCodeActivity.class.getName(), backend.login(INVITER).getComponent().getClassName());
        backend.signUp(PHONE, INVITER, "小明");
        // signUp leaves the phone, the nickname and loginState 3 in SPUtils.
        assertEquals(PHONE, SPUtils.getInstance().getString("phone"));
        assertEquals("小明", SPUtils.getInstance().getString("nickname"));
        assertEquals(3, SPUtils.getInstance().getInt("loginState"));
        // a certified user's login just closes the login screen
        assertNull(backend.login(PHONE));
    }

    @Test
    public void loginChecksFieldsInOrderAndShowsServerRefusal() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        // Checks run in this order: empty phone, malformed phone, empty code, then the agreement.
        // Each toast names the first check that fails.
        Screens.click(login, R.id.btn_login);
        assertEquals("请输入手机号码", Screens.toast());
        // 12345 fails the 11-digit rule, and the verify button shows the same toast for it.
        Screens.type(login, R.id.edt_login_phone, "12345");
        Screens.click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号码", Screens.toast());
        Screens.click(login, R.id.btn_login_verify);
        assertEquals("请输入正确的手机号码", Screens.toast());
        // The clear icon is shown while the phone field has text and hidden once it is emptied.
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_login_phone_clear).getVisibility());
        Screens.click(login, R.id.iv_login_phone_clear);
        assertEquals("", Screens.text(login, R.id.edt_login_phone));
        assertEquals(View.GONE, login.findViewById(R.id.iv_login_phone_clear).getVisibility());

        Screens.type(login, R.id.edt_login_phone, PHONE);
        Screens.click(login, R.id.btn_login);
        assertEquals("请输入短信验证码", Screens.toast());
        Screens.type(login, R.id.edt_login_verify, "000000");
        ImageButton agreement = login.findViewById(R.id.imbtn_login_deal);
        // The agreement starts accepted. One tap switches to the unchecked drawable and disables
        // login, and a second tap restores both.
        Screens.click(login, R.id.imbtn_login_deal);
        assertEquals(R.drawable.cb_b, shadowOf(agreement.getDrawable()).getCreatedFromResId());
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        Screens.click(login, R.id.btn_login);
        assertEquals("请先阅读并同意《用户服务协议》", Screens.toast());
        Screens.click(login, R.id.imbtn_login_deal);
        assertEquals(R.drawable.cb_true_b, shadowOf(agreement.getDrawable()).getCreatedFromResId());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        // Requesting a code starts a countdown: the button shows the seconds left and stops taking
        // clicks until it ends.
        Screens.click(login, R.id.btn_login_verify);
        Button verify = login.findViewById(R.id.btn_login_verify);
        assertTrue(verify.getText().toString().endsWith("秒"));
        assertFalse(verify.isClickable());
        // The code arrives asynchronously, so the test waits until the server log shows it. It
        // then types a different six-digit code to force a refusal.
        Screens.await(() -> backend.smsCode(PHONE) != null);
        Screens.type(login, R.id.edt_login_verify, backend.smsCode(PHONE).equals("000000") ? "111111" : "000000");
        Screens.click(login, R.id.btn_login);
        // The server's refusal message appears in a dialog, and the screen stays open.
        assertEquals("验证码错误", Screens.awaitDialog());
        assertFalse(login.isFinishing());
        // Advancing the main looper by 60 seconds runs the countdown out, which resets the button
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", verify.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        backend.stop();
        Screens.click(login, R.id.btn_login);
        assertTrue(Screens.awaitDialog().contains("127.0.0.1"));
        assertFalse(ReflectionHelpers.<MaterialDialog>getField(login, "progressDialog").isShowing());

        // Tapping the agreement text opens the agreement screen.
        Screens.click(login, R.id.tv_login_deal);
        Screens.next(login, UserAgreementActivity.class);
    }

    @Test
    public void invitationAndCertificationRefuseBadInput() throws Exception {
        // The invitation screen is opened with the intent that login returned, as it would be in
        // the app.
        InvitationCodeActivity invitation = Screens.open(InvitationCodeActivity.class, backend.login(PHONE));
        Screens.type(invitation, R.id.edt_invite_code, "13999999999");
        // A nickname is required before the code is checked. 13999999999 belongs to no user, so
        // the server refuses it and loginState stays 1.
        Screens.click(invitation, R.id.btn_next);
        assertEquals("请设置昵称", Screens.toast());
        Screens.type(invitation, R.id.edt_invite_code_nickname, "小明");
        Screens.click(invitation, R.id.btn_next);
        assertEquals("邀请码不存在", Screens.awaitDialog());
        assertEquals(1, SPUtils.getInstance().getInt("loginState"));
        ShadowDialog.getLatestDialog().dismiss();
        backend.stop();
        Screens.click(invitation, R.id.btn_next);
        assertTrue(Screens.awaitDialog().contains("127.0.0.1"));
        assertFalse(ReflectionHelpers.<MaterialDialog>getField(invitation, "progressDialog").isShowing());
        // The toolbar back icon leaves the invitation step for the main screen.
        Screens.click(invitation, R.id.iv_title_toolbar);
        Screens.next(invitation, MainActivity.class);

        // Opened with id 4 rather than the sign-up value 3, the skip link only closes the screen
        // and starts nothing.
        Intent fromTasks = new Intent().putExtra("id", 4);
        CertificationActivity certify = Screens.open(CertificationActivity.class, fromTasks);
        Screens.type(certify, R.id.edt_certification_name, "张三");
        // This number has the right layout but the wrong check character, so the local check
        // refuses it with a toast.
        Screens.type(certify, R.id.edt_certification_id_number, "110105194912310021");
        Screens.click(certify, R.id.btn_immediate_use);
        assertEquals("请输入正确的身份证号", Screens.toast());
        Screens.click(certify, R.id.tv_certification_skip);
        assertTrue(certify.isFinishing());
        assertNull(shadowOf(certify).getNextStartedActivity());

        // With id 2, the toolbar back icon leads to the main screen instead.
        certify = Screens.open(CertificationActivity.class, new Intent().putExtra("id", 2));
        Screens.click(certify, R.id.iv_title_toolbar);
        Screens.next(certify, MainActivity.class);
    }
}
