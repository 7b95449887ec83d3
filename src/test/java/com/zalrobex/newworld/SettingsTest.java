/*
 * Exercises the settings screen for a signed-in user whose prefs hold only a phone and a nickname.
 * It covers the account line, the version label, logout and the customer-service entry. Logout is
 * checked in two steps: first the confirm dialog with nothing changed yet, then the cleared login
 * after the positive button. Customer service is checked before and after a package is installed
 * in the shadow package manager.
 */
package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.view.activity.MainActivity;
import com.zalrobex.newworld.view.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void loggedIn() {
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("phone", "13800138000");
        SPUtils.getInstance().put("nickname", "小明");
    }

    @Test
    public void showsNicknameAndVersion() {
        SettingsActivity settings = Screens.open(SettingsActivity.class);
        // The account line shows the stored nickname, not the phone.
        assertEquals("小明", settings.<TextView>findViewById(R.id.tv_account).getText().toString());
        assertEquals("v1.0", settings.<TextView>findViewById(R.id.tv_version).getText().toString());
    }

    @Test
    public void logoutAsksThenClearsAndClosesMain() {
        MainActivity main = Screens.open(MainActivity.class);
        SettingsActivity settings = Screens.open(SettingsActivity.class);
        Screens.click(settings, R.id.btn_log_out);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Opening the dialog alone must not log out; the phone stays until the positive button is
        // pressed.
        assertEquals("13800138000", SPUtils.getInstance().getString("phone"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.idle();
        // SPUtils returns an empty string for a missing key, so "" means the phone was removed or
        // blanked.
        assertEquals("", SPUtils.getInstance().getString("phone"));
        // The MainActivity opened before settings must be finishing too, while settings starts a
        // fresh MainActivity and then finishes itself.
        assertTrue(main.isFinishing());
        Screens.next(settings, MainActivity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void customerServiceOpensQqOnlyWhenInstalled() {
        SettingsActivity settings = Screens.open(SettingsActivity.class);
        Screens.click(settings, R.id.rl_service_tel);
        // Without the package installed, the click only shows this toast and starts nothing.
        assertEquals("本机未安装QQ应用", Screens.toast());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering the package with the shadow package manager makes the same click start a
        // view intent instead of the toast.
        shadowOf(settings.getPackageManager()).installPackage(qq);
        Screens.click(settings, R.id.rl_service_tel);
        Intent chat = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa", chat.getData().getScheme());
    }
}
