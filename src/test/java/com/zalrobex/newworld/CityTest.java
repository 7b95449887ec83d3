/*
 * Robolectric tests of the City WebView on the main screen, which loads the bundled index page and
 * intercepts its links. tap calls the WebViewClient's shouldOverrideUrlLoading directly with an
 * asset URL, as the WebView would on a tap. opens checks both that index.html really links the
 * page and which activity the app starts. Login state here is just a phone stored in SPUtils,
 * cleared before each test.
 */
package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.view.activity.AssetsActivity;
import com.zalrobex.newworld.view.activity.InstructionsActivity;
import com.zalrobex.newworld.view.activity.InviteCodeActivity;
import com.zalrobex.newworld.view.activity.LoginActivity;
import com.zalrobex.newworld.view.activity.MainActivity;
import com.zalrobex.newworld.view.activity.TaskActivity;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityTest {

    private static final String PAGES = "file:///android_asset/";

    private MainActivity main;
    private WebView city;

    @Before
    public void loggedOut() {
        SPUtils.getInstance().clear();
    }

    private void openCity() {
        main = Screens.open(MainActivity.class);
        // Idling runs posted work, so the page has been loaded before the tests read its URL.
        Screens.idle();
        city = main.findViewById(R.id.wv_city);
    }

    /** Follows a link on the City page; true when the app handled it itself. */
    private boolean tap(String page) {
        WebViewClient client = shadowOf(city).getWebViewClient();
        // true means the app consumed the link, and false leaves the WebView to load the page
        // itself.
        return client.shouldOverrideUrlLoading(city, PAGES + page);
    }

    private void opens(String page, Class<? extends Activity> screen) throws IOException {
        // Guards against testing a link that the page does not contain.
        assertTrue(Screens.asset("index.html").contains("href=\"" + page + "\""));
        assertTrue(tap(page));
        Screens.next(main, screen);
    }

    @Test
    public void linksOpenNativeScreensWhenLoggedIn() throws IOException {
        SPUtils.getInstance().put("phone", "13800138000");
        openCity();
        // A logged-in user's phone is passed to the page as the num query parameter.
        assertEquals(PAGES + "index.html?num=13800138000", shadowOf(city).getLastLoadedUrl());
        opens("yqhy.html", InviteCodeActivity.class);
        opens("hqcl.html", TaskActivity.class);
        opens("director.html", InstructionsActivity.class);
        assertTrue(tap("cljl.html"));
        // Both record pages open the assets screen, told apart by the type extra: 1 for creative
        // power and 2 for gold beans.
        assertEquals(1, Screens.next(main, AssetsActivity.class).getIntExtra("type", 0));
        assertTrue(tap("zcjl.html"));
        assertEquals(2, Screens.next(main, AssetsActivity.class).getIntExtra("type", 0));
        // When logged in, zcgl.html is left to the WebView and nothing is started.
        assertFalse(tap("zcgl.html"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void linksNeedLoginExceptInstructions() throws IOException {
        openCity();
        // Without a phone, the page gets no query string.
        assertEquals(PAGES + "index.html", shadowOf(city).getLastLoadedUrl());
        // Logged out, every link except the instructions sends the user to log in, and zcgl.html
        // is intercepted too, unlike when logged in.
        for (String page : new String[] {"yqhy.html", "hqcl.html", "cljl.html", "zcjl.html", "zcgl.html"}) {
            opens(page, LoginActivity.class);
        }
        opens("director.html", InstructionsActivity.class);
    }
}
