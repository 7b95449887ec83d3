/*
 * Checks the task screen against the Backend rule's data. Tasks come in two groups, each row shows
 * whether it is done, and tapping a row leads to the screen for that task. group() and done() are
 * also used by ScanTest to read a task screen once the server's answer has been drawn. The test
 * reads the screen for two accounts, changing only the stored phone and opening a new screen each
 * time, so each list is loaded afresh for that account.
 */
package com.zalrobex.newworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.newworld.view.activity.CertificationActivity;
import com.zalrobex.newworld.view.activity.InviteCodeActivity;
import com.zalrobex.newworld.view.activity.LoginActivity;
import com.zalrobex.newworld.view.activity.ScanCodeActivity;
import com.zalrobex.newworld.view.activity.TaskActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Rule
    public final Backend backend = new Backend();

    /** The tasks of one group on a task screen, once they have loaded. */
    static ListView group(TaskActivity screen, int index, String title) throws Exception {
        RecyclerView groups = screen.findViewById(R.id.rv_task);
        // Two groups on screen mean the task reply was handled and bound. A screen that never
        // shows two groups times out here.
        Screens.await(() -> groups.getChildCount() == 2);
        View group = groups.getChildAt(index);
        assertEquals(title, group.<TextView>findViewById(R.id.tv_task_title).getText().toString());
        // Each group card must span the list's full width, which also shows it was laid out, not
        // only created.
        assertEquals(groups.getWidth(), group.getWidth());
        return group.findViewById(R.id.lv_task);
    }

    /** Whether a task row shows as done, checked against its reward label. */
    static boolean done(ListView tasks, int position) {
        View row = tasks.getChildAt(position);
        boolean finished = row.findViewById(R.id.ll_task_finish).getVisibility() == View.VISIBLE;
        // Widths above zero show that each label in the row was measured and placed, so the
        // visibility checks describe what is drawn.
        assertTrue(row.findViewById(R.id.tv_task_content_type).getWidth() > 0);
        assertTrue(row.findViewById(R.id.tv_task_content_instructions).getWidth() > 0);
        assertTrue(row.findViewById(finished ? R.id.ll_task_finish : R.id.tv_task_reward).getWidth() > 0);
        // Done and reward exclude each other: a finished row hides its reward label, and an open
        // row shows it.
        assertEquals(!finished, row.findViewById(R.id.tv_task_reward).getVisibility() == View.VISIBLE);
        return finished;
    }

    private static void tap(ListView tasks, int position) {
        // The position doubles as the child index in the laid-out list, and the row id passed is
        // 0.
        tasks.performItemClick(tasks.getChildAt(position), position, 0);
    }

    @Test
    public void groupsTasksAndOpenTasksLeadToTheirScreens() throws Exception {
        backend.login("13900000001");
        backend.signUp("13800138000", "13900000001", "小明");
        SPUtils.getInstance().put("phone", "13900000001");
        TaskActivity screen = Screens.open(TaskActivity.class);
        ListView basic = group(screen, 0, "基础任务");
        ListView limited = group(screen, 1, "限时任务");
        assertEquals(3, basic.getChildCount());
        assertEquals(1, limited.getChildCount());
        assertEquals("实名认证", basic.getChildAt(0).<TextView>findViewById(R.id.tv_task_content_type).getText().toString());
        // The verification task shows a reward of "+20" while it is still open.
        assertEquals("+20", basic.getChildAt(0).<TextView>findViewById(R.id.tv_task_reward).getText().toString());
        assertEquals(false, done(basic, 0));
        assertEquals(true, done(basic, 1));
        assertEquals(false, done(basic, 2));
        assertEquals(false, done(limited, 0));

        tap(basic, 0);
        // The verification task opens CertificationActivity with extra id = 4.
        assertEquals(4, Screens.next(screen, CertificationActivity.class).getIntExtra("id", 0));
        tap(basic, 1);
        Screens.idle();
        // Tapping a task that is already done starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        tap(basic, 2);
        // The third basic task leads to LoginActivity even though a phone is stored.
        Screens.next(screen, LoginActivity.class);
        tap(limited, 0);
        Screens.next(screen, ScanCodeActivity.class);

        // For the second phone, basic task 0 shows as done, and tapping task 1 opens the invite
        // screen instead of doing nothing.
        SPUtils.getInstance().put("phone", "13800138000");
        screen = Screens.open(TaskActivity.class);
        basic = group(screen, 0, "基础任务");
        assertEquals(true, done(basic, 0));
        tap(basic, 1);
        Screens.next(screen, InviteCodeActivity.class);
    }
}
