package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.view.activity.CertificationActivity;
import com.zalrobex.newworld.view.activity.InvitationCodeActivity;
import com.zalrobex.newworld.view.activity.LoginActivity;
import com.zalrobex.newworld.view.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.rules.ExternalResource;

import server.ApiServer;

/** A fresh stand-in API server for each test, with the app pointed at it and nobody logged in. */
public class Backend extends ExternalResource {

    /** A valid resident ID number. */
    static final String ID_NUMBER = "11010519491231002X";

    /**
     * Collects the server's output for the rule's lifetime.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private ApiServer server;

    @Override
    protected void before() throws Exception {
        // Autoflush is on, and the charset is the same UTF-8 that log() decodes with, so Chinese
        // text in the log reads back intact.
        server = ApiServer.start(0, new PrintStream(log, true, "UTF-8"));
        System.setProperty("newworld.api", server.address());
        // Clearing the stored phone, nickname and loginState is what leaves nobody logged in.
        SPUtils.getInstance().clear();
    }

    @Override
    protected void after() {
        server.stop();
        // Clearing the property means no later code reads the stopped server's address.
        System.clearProperty("newworld.api");
    }

    /**
     * Lets a test cut the server off mid-test so that the next request fails.
     */
    void stop() {
        server.stop();
    }

    String log() {
        return log.toString(StandardCharsets.UTF_8);
    }

    /** The last SMS code the server sent to phone, read from its log. */
    String smsCode(String phone) {
        // Loops over all matches and keeps the last, so after a resend the newest code wins. It
        // returns null if no code was sent.
        Matcher m = Pattern.compile("SMS to " + phone + ": code (\\d{6})").matcher(log());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Logs phone in on the login screen with the code the server sends; returns the next screen. */
    Intent login(String phone) throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.type(login, R.id.edt_login_phone, phone);
        Screens.click(login, R.id.btn_login_verify);
        // Waits for both the code in the log and the success toast, so the code field is filled
        // only after the request has completed.
        Screens.await(() -> smsCode(phone) != null && "发送成功,请注意查收".equals(Screens.toast()));
        Screens.type(login, R.id.edt_login_verify, smsCode(phone));
        Screens.click(login, R.id.btn_login);
        // The login screen finishes after a successful login. The intent it started, or null when
        // it only closed, tells the caller where the user goes next.
        Screens.await(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Signs a new user up through login, invitation code and real-name certification. */
    void signUp(String phone, String inviteCode, String nickname) throws Exception {
        Activity invitation = Screens.open(InvitationCodeActivity.class, login(phone));
        Screens.type(invitation, R.id.edt_invite_code, inviteCode);
        Screens.type(invitation, R.id.edt_invite_code_nickname, nickname);
        Screens.click(invitation, R.id.btn_next);
        // After a valid invitation, the certification screen is started with id 3.
        Intent certification = Screens.awaitNext(invitation, CertificationActivity.class);
        assertEquals(3, certification.getIntExtra("id", 0));
        Activity certify = Screens.open(CertificationActivity.class, certification);
        Screens.type(certify, R.id.edt_certification_name, "张三");
        // This number passes the local check, so the request reaches the server.
        Screens.type(certify, R.id.edt_certification_id_number, ID_NUMBER);
        Screens.click(certify, R.id.btn_immediate_use);
        // Successful certification leads to the main screen, which completes sign-up with
        // loginState 3.
        Screens.awaitNext(certify, MainActivity.class);
    }
}
