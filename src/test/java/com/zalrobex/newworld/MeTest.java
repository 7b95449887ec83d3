/*
 * Robolectric tests of the Me tab on the main screen. After a real sign-up, the tab shows the
 * user's nickname, rank and gold-bean figures and opens settings, assets and tasks. An unknown
 * phone gets the server's refusal in a dialog whose OK button starts the main screen again.
 */
package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.view.activity.AssetsActivity;
import com.zalrobex.newworld.view.activity.MainActivity;
import com.zalrobex.newworld.view.activity.SettingsActivity;
import com.zalrobex.newworld.view.activity.TaskActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Rule
    public final Backend backend = new Backend();

    private MainActivity openMe() {
        MainActivity main = Screens.open(MainActivity.class);
        // The Me tab is a radio button, and clicking it switches the main screen to that tab.
        Screens.click(main, R.id.rb_me);
        return main;
    }

    @Test
    public void showsUserAndAssetsAndOpensItsScreens() throws Exception {
        backend.login("13900000001");
        backend.signUp("13800138000", "13900000001", "小明");
        MainActivity main = openMe();
        // Profile data loads asynchronously, so the test waits for the nickname before checking
        // the rest.
        Screens.await(() -> "小明".equals(Screens.text(main, R.id.tv_me_nickname)));
        // The inviter was the first account, so the signed-up user is the second.
        assertEquals("第2位用户", Screens.text(main, R.id.tv_me_ranking));
        // The total is 20 here because no splash login has run, unlike in AssetsTest, where that
        // login adds 5 more.
        assertEquals("20", Screens.text(main, R.id.tv_gold_beans_gross_product));
        assertEquals("0", Screens.text(main, R.id.tv_gold_beans_yesterday_production));

        // Settings is a toolbar menu item, so it is triggered through the menu rather than a view
        // click.
        main.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.setting, 0);
        Screens.next(main, SettingsActivity.class);
        Screens.click(main, R.id.ll_me_my_assets);
        // My assets opens the gold-bean list, type 2.
        assertEquals(2, Screens.next(main, AssetsActivity.class).getIntExtra("type", 0));
        Screens.click(main, R.id.ll_me_accelerate);
        Screens.next(main, TaskActivity.class);
    }

    @Test
    public void refusalShowsServerMessageAndOkOpensMain() throws Exception {
        SPUtils.getInstance().put("phone", "13700000000");
        MainActivity main = openMe();
        assertEquals("用户不存在", Screens.awaitDialog());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Pressing OK on the refusal dialog starts MainActivity again.
        Screens.next(main, MainActivity.class);
    }
}
