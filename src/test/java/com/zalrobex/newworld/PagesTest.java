/*
 * Checks that each web-page screen loads its bundled HTML page from the app's assets into its
 * WebView, and that the instructions page routes its login link by login state. Every test starts
 * from prefs that hold only a phone number. shows() opens a screen through Screens and compares
 * the URL its WebView last loaded with the asset address. It then reads the asset itself, so a
 * page whose file is missing from the assets fails even when the URL matches.
 */
package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.view.activity.CreativePowerRecordActivity;
import com.zalrobex.newworld.view.activity.GoldBeanRecordActivity;
import com.zalrobex.newworld.view.activity.InstructionsActivity;
import com.zalrobex.newworld.view.activity.InviteCodeActivity;
import com.zalrobex.newworld.view.activity.LoginActivity;
import com.zalrobex.newworld.view.activity.TaskActivity;
import com.zalrobex.newworld.view.activity.UserAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Prefix under which a WebView reads files from the APK's assets folder; each page name is
     * appended to it.
     */
    private static final String PAGES = "file:///android_asset/";

    @Before
    public void loggedIn() {
        // Clearing first leaves the phone as the only stored key, whatever earlier code put in the
        // prefs.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("phone", "13800138000");
    }

    private void shows(Class<? extends Activity> screen, int webViewId, String page) throws Exception {
        Activity activity = Screens.open(screen);
        assertEquals(PAGES + page, Screens.loadedUrl(activity, webViewId));
        // The query part is cut before the lookup, so "yqhy.html?num=13800138000" is read as
        // yqhy.html; Screens.asset throws when that file does not exist.
        Screens.asset(page.replaceAll("\\?.*", ""));
    }

    @Test
    public void eachPageLoadsItsAsset() throws Exception {
        shows(UserAgreementActivity.class, R.id.wb_user_agreement, "yhxy.html");
        // The invite page carries the phone stored in loggedIn() as its num query parameter, so
        // this expected URL changes with that phone.
        shows(InviteCodeActivity.class, R.id.wb_invite_code, "yqhy.html?num=13800138000");
        // Several screens here use the id wb_user_agreement for their WebView; the id passed must
        // be the one each layout declares.
        shows(InstructionsActivity.class, R.id.wb_user_agreement, "director.html");
        shows(CreativePowerRecordActivity.class, R.id.wb_user_agreement, "cljl.html");
        shows(GoldBeanRecordActivity.class, R.id.wb_user_agreement, "zcjl.html");
    }

    @Test
    public void instructionsLoginLinkOpensTasksOrLogin() throws Exception {
        assertTrue(Screens.asset("director.html").contains("href=\"login.html\""));
        InstructionsActivity instructions = Screens.open(InstructionsActivity.class);
        WebView page = instructions.findViewById(R.id.wb_user_agreement);
        // Calling the WebViewClient directly acts as a tap on the link. True means the screen
        // handled the navigation itself instead of letting the WebView load login.html.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, PAGES + "login.html"));
        Screens.next(instructions, TaskActivity.class);

        // With the phone removed, the same link must lead to LoginActivity. A new instructions
        // screen is opened for this second case.
        SPUtils.getInstance().clear();
        instructions = Screens.open(InstructionsActivity.class);
        page = instructions.findViewById(R.id.wb_user_agreement);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, PAGES + "login.html"));
        Screens.next(instructions, LoginActivity.class);
    }
}
