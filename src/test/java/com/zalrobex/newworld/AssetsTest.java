/*
 * Robolectric tests of the assets screen for both record kinds, chosen by the int type extra: 2
 * shows gold beans and 1 shows creative power. One test builds real records by signing a user up
 * and logging in again through the splash screen. The other test checks that a server refusal, an
 * empty history and a failed request each end in a dialog.
 */
package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.view.activity.AssetsActivity;
import com.zalrobex.newworld.view.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    @Rule
    public final Backend backend = new Backend();

    private AssetsActivity open(int type) {
        return Screens.open(AssetsActivity.class, new Intent().putExtra("type", type));
    }

    /**
     * Builds the row with the adapter itself, so rows are read regardless of what the ListView has
     * laid out.
     */
    private static String row(ListView list, int position, int textViewId) {
        View row = list.getAdapter().getView(position, null, list);
        return row.<TextView>findViewById(textViewId).getText().toString();
    }

    @Test
    public void listsGoldBeansAndCreativePowerNewestFirst() throws Exception {
        backend.login("13900000001");
        backend.signUp("13800138000", "13900000001", "小明");
        Screens.open(SplashActivity.class); // its login ping completes the login task
        AssetsActivity gold = open(2);
        ListView records = gold.findViewById(R.id.lv_assets_record);
        // Records load asynchronously, so the test waits until the answer has set an adapter.
        Screens.await(() -> records.getAdapter() != null);
        // After sign-up, the gold records are the +20 and this login's +5. Newest first puts the
        // login row at index 0, and 20 + 5 gives the total of 25.
        assertEquals("25", Screens.text(gold, R.id.tv_assets_total_value));
        assertEquals("金豆", Screens.text(gold, R.id.tv_assets_type));
        assertEquals(2, records.getAdapter().getCount());
        assertEquals("登录APP", row(records, 0, R.id.tv_golden_bean_type));
        assertEquals("+5", row(records, 0, R.id.tv_golden_bean_add));
        assertEquals("+20", row(records, 1, R.id.tv_golden_bean_add));

        AssetsActivity power = open(1);
        ListView powerRecords = power.findViewById(R.id.lv_assets_record);
        Screens.await(() -> powerRecords.getAdapter() != null);
        // Creative power also totals 25 here, with the real-name record in row 1 below the newer
        // one.
        assertEquals("25", Screens.text(power, R.id.tv_assets_total_value));
        assertEquals("创力", Screens.text(power, R.id.tv_assets_type));
        assertEquals("实名认证", row(powerRecords, 1, R.id.tv_golden_bean_type));
    }

    @Test
    public void refusalOrErrorShowsDialog() throws Exception {
        // A phone with no account makes the server refuse with its own message.
        SPUtils.getInstance().put("phone", "13700000000");
        open(2);
        assertEquals("用户不存在", Screens.awaitDialog());
        ShadowDialog.getLatestDialog().dismiss();
        // The inviter exists but has no creative-power records, so type 1 shows the empty-history
        // message.
        backend.login("13900000001");
        open(1);
        assertEquals("暂无记录", Screens.awaitDialog());
        ShadowDialog.getLatestDialog().dismiss();
        // With the server stopped, the request fails and the dialog names the unreachable host.
        backend.stop();
        open(2);
        assertTrue(Screens.awaitDialog().contains("127.0.0.1"));
    }
}
