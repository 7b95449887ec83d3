/*
 * Checks how the app starts: where the splash screen leads for each stored login state, which tab
 * MainActivity shows first, the login gate on the me tab, and the back key and event-bus close on
 * the main screen. splashLeadsTo() opens a fresh splash, moves the paused looper's clock forward
 * three seconds and returns the launch the splash made. That lets one test try several login
 * states in turn.
 */
package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.bean.MessageEvent;
import com.zalrobex.newworld.view.activity.CertificationActivity;
import com.zalrobex.newworld.view.activity.InvitationCodeActivity;
import com.zalrobex.newworld.view.activity.LoginActivity;
import com.zalrobex.newworld.view.activity.MainActivity;
import com.zalrobex.newworld.view.activity.SplashActivity;
import com.zalrobex.newworld.view.fragment.CityFragment;
import com.zalrobex.newworld.view.fragment.MeFragment;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final Backend backend = new Backend();

    private Intent splashLeadsTo(Class<? extends Activity> expected) {
        SplashActivity splash = Screens.open(SplashActivity.class);
        // idleFor moves the paused looper's clock 3 s ahead and runs what falls due, so a launch
        // the splash delays by up to 3000 ms fires here. A plain idle() would leave it queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return Screens.next(splash, expected);
    }

    @Test
    public void splashOpensMainWithCityFirst() {
        // Opening MainActivity with the splash's own intent keeps any extras that intent carried.
        MainActivity main = Screens.open(MainActivity.class, splashLeadsTo(MainActivity.class));
        Screens.idle();
        // With no login state stored, the splash goes straight to main, which starts on the city
        // tab and loads index.html from the assets.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof CityFragment);
        assertEquals("file:///android_asset/index.html", Screens.loadedUrl(main, R.id.wv_city));
    }

    @Test
    public void splashFollowsStoredLoginState() {
        SPUtils.getInstance().put("loginState", 1);
        splashLeadsTo(InvitationCodeActivity.class);
        SPUtils.getInstance().put("loginState", 2);
        // Besides choosing the screen, state 2 passes extra id = 1, where the task screen's
        // verification task passes 4 (see TaskTest).
        assertEquals(1, splashLeadsTo(CertificationActivity.class).getIntExtra("id", 0));
        SPUtils.getInstance().put("loginState", 3);
        splashLeadsTo(MainActivity.class);
    }

    @Test
    public void meTabNeedsLogin() {
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rb_me).performClick();
        Screens.next(main, LoginActivity.class);
        // The redirect must not leave the me tab selected; city stays checked.
        assertTrue(main.<RadioButton>findViewById(R.id.rb_city).isChecked());

        SPUtils.getInstance().put("phone", "13800138000");
        main.findViewById(R.id.rb_me).performClick();
        Screens.idle();
        // Fragments keep the order they were added in: index 0 is the city tab and index 1 the me
        // tab. Switching hides one and shows the other rather than replacing it.
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof MeFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isVisible());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
    }

    @Test
    public void firstBackShowsExitHintAndMessageEventCloses() {
        MainActivity main = Screens.open(MainActivity.class);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.idle();
        // One back press only warns: the screen stays open and the toast shows the exit string.
        assertEquals(false, main.isFinishing());
        assertEquals(main.getString(R.string.exit), Screens.toast());
        // A MessageEvent with this text, posted on the default EventBus, closes the main screen.
        EventBus.getDefault().post(new MessageEvent("关闭"));
        Screens.idle();
        assertTrue(main.isFinishing());
    }
}
