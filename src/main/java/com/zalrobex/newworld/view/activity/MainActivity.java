/*
 * Hosts two tab fragments in fl_main. Switching hides the current fragment and adds or shows the
 * chosen one, so each fragment is created once and kept. The second tab opens only when SPUtils
 * holds a non-empty "phone". Otherwise the group goes back to the first tab and LoginActivity
 * starts. The activity registers with EventBus in initView and closes on any MessageEvent, and a
 * back press exits only when it is repeated within 2000 ms.
 */
package com.zalrobex.newworld.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.newworld.R;
import com.zalrobex.newworld.base.BaseActivity;
import com.zalrobex.newworld.base.BaseFragment;
import com.zalrobex.newworld.bean.MessageEvent;
import com.zalrobex.newworld.view.fragment.CityFragment;
import com.zalrobex.newworld.view.fragment.MeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.rb_city)
    RadioButton rbCity;
    @BindView(R.id.rb_me)
    RadioButton rbMe;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * Index 0 holds CityFragment and index 1 holds MeFragment. currentIndex points into this list.
     */
    private List<BaseFragment> fragments;
    /**
     * The fragment now shown in fl_main, null until the first switch. switchFragment compares
     * against it to skip repeats.
     */
    private Fragment currentFragment;
    private int currentIndex = 0;
    /**
     * Time of the last back press that showed the exit toast. 0 means there has been none yet.
     */
    private long lastBackPressTime = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initFragments();
        initTabListener();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new CityFragment());
        fragments.add(new MeFragment());
    }

    /**
     * tab切换监听
     */
    private void initTabListener() {
        // The listener is set before the default tab is checked below, so that check can fire it.
        // The explicit switch after the check still shows the first fragment when rb_city was
        // already checked and nothing fired, and it is a no-op otherwise.
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_city:
                        currentIndex = 0;
                        break;
                    case R.id.rb_me:
                        // Login status is judged only by a non-empty stored phone, which
                        // LoginActivity writes after a successful login.
                        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))) {
                            currentIndex = 1;
                        }else {
                            // This check re-enters the listener with rb_city, which sets the index
                            // to 0 and shows the first fragment. The outer call then reads index 0
                            // as well, so its own switch is a no-op.
                            group.check(R.id.rb_city);
                            startActivity(new Intent(MainActivity.this,LoginActivity.class));
                        }
                        break;
                    default:
                        currentIndex = 0;
                        break;
                }
                Fragment to = fragments.get(currentIndex);
                switchFragment(to);
            }
        });
        //默认选中首页
        rgMain.check(R.id.rb_city);
        //切换首页
        switchFragment(fragments.get(0));
    }

    /**
     * 切换Fragment
     *
     * @param fragment 需要切换的fragment
     */
    private void switchFragment(Fragment fragment) {
        // Asking for the current fragment does nothing. Otherwise the current fragment is hidden,
        // not removed, so its views and state survive the switch.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            // A fragment is added to fl_main on its first visit and only shown after that.
            if (!fragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                transaction.add(R.id.fl_main, fragment);
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                transaction.show(fragment);
            }
            transaction.commit();
            currentFragment = fragment;
        }
    }


    /**
     * Runs on the main thread. Any MessageEvent, whatever it contains, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否是返回键
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //与上次点击返回键时刻作差
                exitOnDoubleBack();
                // Returning true consumes the back key, so the default handling does not close the
                // activity and exitOnDoubleBack decides instead.
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Example: presses at 10,000 ms and 11,500 ms are 1,500 apart, which is not over 2,000, so the
     * second press exits. A second press at 12,500 ms would be 2,500 apart and only show the toast
     * again. Because the field starts at 0, the first press always shows the toast.
     */
    public void exitOnDoubleBack() {
        //与上次点击返回键时刻作差
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            //大于2000ms则认为是误操作，使用Toast进行提示
            ToastUtils.showShort(getString(R.string.exit));
            //并记录下本次点击返回键的时刻，以便与下次点击返回键的时刻做时间差
            lastBackPressTime = System.currentTimeMillis();
        } else {
            //小于2000ms则认为是用户确实希望按返回键退出程序
            //直接finish当前activity并退出程序
            finish();
            // Ends the whole process right after finish, not just this activity.
            System.exit(0);
        }

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initListener() {

    }


}
