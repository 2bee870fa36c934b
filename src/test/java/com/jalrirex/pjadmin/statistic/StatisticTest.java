/*
 * Robolectric tests for the statistics module. Each opens the overview from the home screen as
 * admin, leader or staff, sets dates through the title-bar filter, and taps down from street to
 * department to person to a single appeal or task. Table counts are read from the rendered rows
 * through rowOf and cells, then compared with fixed strings or with totals computed from the
 * server's store. open widens the range to begin on 2024-01-01 before tapping through, because the
 * default range holds none of the seed. The cases checked are which screen each role lands on and
 * whether a record opens read only or in full.
 */
package com.jalrirex.pjadmin.statistic;

import static com.jalrirex.pjadmin.AppHost.findView;
import static com.jalrirex.pjadmin.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalrirex.pjadmin.AppHost;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.ui.appeal.ApealDetailAct;
import com.jalrirex.pjadmin.ui.statistic.StatisticAppealDetailActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticAppealGerenActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticAppealGerenDetailActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticAppealJiedaoActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticAppealKeshiActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticMainActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticTaskDetailActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticTaskGerenActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticTaskGerenDetailActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticTaskJiedaoActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticTaskKeshiActivity;
import com.jalrirex.pjadmin.ui.task.TaskDetailAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Statistics: each job from the home screen, counted from the seeded appeals and tasks. */
@RunWith(RobolectricTestRunner.class)
public class StatisticTest {

    final AppHost host = new AppHost();
    StandInServer server;

    @Before
    public void setUp() {
        // Started fresh before every test, so store contents never carry over between tests.
        server = AppHost.startServer();
    }

    /** The last month holds none of the seed; from 2024 on it counts every stored appeal and task. */
    @Test
    public void overviewCountsTheRangeAndReloads() {
        StatisticMainActivity a = overview("admin");
        // The default range covers the last month, so the appeal total starts at 0.
        assertTrue(host.waitFor(() -> host.screen().contains("诉求统计 | 总数 | 0"), 10000));
        // Months are zero-based as in Calendar: {2024, 0, 1} is 1 January 2024, shown as
        // 2024-01-01.
        filter(a, new int[]{2024, 0, 1}, null);
        int appeals = server.store().table("appeals").size();
        // host.screen() is passed as the failure message, so a timed-out wait prints what the
        // screen showed.
        assertTrue(host.screen(), host.waitFor(() -> host.screen().contains("诉求统计 | 总数 | " + appeals), 10000));
        ExpandableListView groups = (ExpandableListView) a.findViewById(R.id.listview);
        // Group 1 holds the task totals; it is expanded so its rows render.
        groups.collapseGroup(0);
        groups.expandGroup(1);
        int tasks = 0;
        // Tasks in status 6 are left out and every other status counts. For example, ten stored
        // tasks with one in status 6 must show a total of 9.
        for (JSONObject t : server.store().table("tasks")) {
            tasks += "6".equals(t.getString("status")) ? 0 : 1;
        }
        String shown = "任务统计 | 总数 | " + tasks;
        assertTrue(host.screen(), host.waitFor(() -> host.screen().contains(shown), 10000));
        assertEquals(View.VISIBLE, a.findViewById(R.id.statistic_appeal).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.statistic_task).getVisibility());
    }

    /** Street → 城管科 → 王芳 → 办理中 → her appeal, read only; the phone number dials. */
    @Test
    public void appealsFromStreetToSomeoneElsesAppeal() {
        Activity a = open("admin", R.id.statistic_appeal, StatisticAppealJiedaoActivity.class);
        // The five cells of the 城管科 row; the wait lasts until the table has filled and matches.
        assertCells(a, "城管科", "3,2,0,1,0");
        a = tapRow(a, "城管科", StatisticAppealKeshiActivity.class);
        assertEquals("城管科诉求", text(a, R.id.title_tv));
        assertCells(a, "王芳", "1,1,0,0,0");
        a = tapRow(a, "王芳", StatisticAppealGerenActivity.class);
        a = tapItem(a, "办理中", StatisticAppealGerenDetailActivity.class);
        a = tapItem(a, "楼道乱堆乱放", StatisticAppealDetailActivity.class);
        assertTrue(host.waitFor(() -> host.screen().contains("SQ20240613003"), 10000));
        assertTrue(host.screen().contains("王芳 | 女 | 城管科") && host.screen().contains("市容环境 - 乱堆乱放、   网络"));
        // The appeal's first task goes to user 3, 王芳, not to admin. That is why the statistics
        // detail screen opens instead of the full appeal screen.
        assertEquals("3", server.store().find("appeals", "sn", "SQ20240613003").getJSONArray("tasks").getJSONObject(0).getString("to_user_id"));
        a.findViewById(R.id.apeal_tv_phone).performClick();
        // Robolectric's shadow of the application records the activity the phone tap started, and
        // getNextStartedActivity hands back its intent.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
    }

    /** As a department leader: the overview opens his department; his own appeal opens the full appeal screen. */
    @Test
    public void leaderOpensOwnAppealFromDepartment() {
        // A leader skips the street screen and lands on his own department, titled 科室诉求.
        Activity a = open("leader", R.id.statistic_appeal, StatisticAppealKeshiActivity.class);
        assertEquals("科室诉求", text(a, R.id.title_tv));
        a = tapRow(a, "李强", StatisticAppealGerenActivity.class);
        a = tapItem(a, "办理中", StatisticAppealGerenDetailActivity.class);
        // His own appeal opens the full appeal screen, which gets appeal_id 2 through its intent.
        ApealDetailAct d = (ApealDetailAct) tapItem(a, "小区夜间噪音扰民", ApealDetailAct.class);
        assertEquals("2", d.getIntent().getStringExtra("appeal_id"));
    }

    /** Street → 综治办 → 赵刚 → 已完成 → his task, read only. */
    @Test
    public void tasksFromStreetToSomeoneElsesTask() {
        Activity a = open("admin", R.id.statistic_task, StatisticTaskJiedaoActivity.class);
        assertCells(a, "综治办", "3,2,0,1,0");
        a = tapRow(a, "综治办", StatisticTaskKeshiActivity.class);
        a = tapRow(a, "赵刚", StatisticTaskGerenActivity.class);
        a = tapItem(a, "已完成", StatisticTaskGerenDetailActivity.class);
        tapItem(a, "春节安全检查", StatisticTaskDetailActivity.class);
        assertTrue(host.waitFor(() -> host.screen().contains("部门任务"), 10000));
        assertTrue(host.screen(), host.screen().contains("赵刚 | 男 | 综治办") && host.screen().contains("已完成"));
        // The stored status of task 10 is 4, the one the screen shows as 已完成.
        assertEquals("4", server.store().find("tasks", "id", "10").getString("status"));
    }

    /** As a staff member: the overview opens her own counts; her own task opens the full task screen. */
    @Test
    public void staffOpensOwnTask() {
        // Staff skip the street and department screens and land on their own counts, titled 个人任务.
        Activity a = open("staff", R.id.statistic_task, StatisticTaskGerenActivity.class);
        assertEquals("个人任务", text(a, R.id.title_tv));
        a = tapItem(a, "进行中", StatisticTaskGerenDetailActivity.class);
        TaskDetailAct d = (TaskDetailAct) tapItem(a, "占道经营专项检查", TaskDetailAct.class);
        // Her own task opens the full task screen, which gets task_id 5 through its intent.
        assertEquals("5", d.getIntent().getStringExtra("task_id"));
    }

    /** A new end on the street screen reloads it: only the appeal of 9 June is left for 城管科. */
    @Test
    public void timeFilterReloadsTheScreen() {
        Activity a = open("admin", R.id.statistic_appeal, StatisticAppealJiedaoActivity.class);
        assertCells(a, "城管科", "3,2,0,1,0");
        // Only the end changes. Month 5 is June, so the range becomes 2024-01-01 to 2024-06-10.
        filter(a, null, new int[]{2024, 5, 10});
        // The first cell falls from 3 to 1 and the second from 2 to 0; the other cells stay the
        // same.
        assertCells(a, "城管科", "1,0,0,1,0");
        assertTrue(host.screen().contains("2024-06-10"));
    }

    /** An end before the begin is refused and cleared. */
    @Test
    public void timeFilterRefusesEndBeforeBegin() {
        StatisticMainActivity a = overview("admin");
        a.findViewById(R.id.tv_title_right0).performClick();
        pick(a, R.id.choose_begin_time, new int[]{2024, 0, 1});
        // The end, 2023-01-01, is a year before the begin.
        pick(a, R.id.choose_end_time, new int[]{2023, 0, 1});
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.choose_end_time));
    }

    // ---- helpers ----

    private StatisticMainActivity overview(String user) {
        return host.openModule(user, R.id.main_statistic, StatisticMainActivity.class);
    }

    /** The overview from 2024 on, then its 诉求 or 任务 button. */
    private Activity open(String user, int button, Class<? extends Activity> first) {
        StatisticMainActivity a = overview(user);
        // Waits until the overview button is visible before opening the filter.
        assertTrue(host.waitFor(() -> a.findViewById(button).getVisibility() == View.VISIBLE, 10000));
        filter(a, new int[]{2024, 0, 1}, null);
        // Waits until the new begin date is shown and no total reads 0, so the tap below happens
        // only after the widened counts have loaded.
        assertTrue(host.waitFor(() -> host.screen().contains("2024-01-01") && !host.screen().contains("总数 | 0"), 10000));
        a.findViewById(button).performClick();
        Activity next = host.waitForScreen(first, 10000);
        // The screen text is the message, so a missing screen shows where the app stopped.
        assertNotNull(host.screen(), next);
        return next;
    }

    /** Opens the screen's time filter, picks the given dates ({year, month, day}; null keeps one) and confirms. */
    private void filter(Activity a, int[] begin, int[] end) {
        a.findViewById(R.id.tv_title_right0).performClick();
        // A null begin or end leaves that field as it was.
        if (begin != null) {
            pick(a, R.id.choose_begin_time, begin);
        }
        if (end != null) {
            pick(a, R.id.choose_end_time, end);
        }
        // Nothing is reloaded until bottom_confirm is tapped.
        a.findViewById(R.id.bottom_confirm).performClick();
    }

    private void pick(Activity a, int field, int[] ymd) {
        a.findViewById(field).performClick();
        // pickDate receives year, zero-based month and day in that order.
        host.pickDate(ymd[0], ymd[1], ymd[2]);
    }

    private void assertCells(Activity a, String name, String expected) {
        // cells returns null until the row exists, so the wait keeps polling through the load
        // instead of failing early.
        assertTrue(host.screen(), host.waitFor(() -> expected.equals(cells(a, name)), 10000));
    }

    /** The cells of the table row named name, joined by commas; null while there is none. */
    private static String cells(Activity a, String name) {
        View row = rowOf(a, name);
        if (row == null) {
            return null;
        }
        // Each child of statistic_list_item_contain is one cell, and the text of the first
        // TextView inside it is taken. A five-cell row reads like 3,2,0,1,0.
        ViewGroup c = (ViewGroup) row.findViewById(R.id.statistic_list_item_contain);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < c.getChildCount(); i++) {
            sb.append(i > 0 ? "," : "").append(findView(c.getChildAt(i), TextView.class).getText());
        }
        return sb.toString();
    }

    private static View rowOf(Activity a, String name) {
        ViewGroup container = (ViewGroup) a.findViewById(R.id.container);
        // Only direct children of container are scanned, and a title must match name exactly.
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.statistic_list_item_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private Activity tapRow(Activity a, String name, Class<? extends Activity> next) {
        assertTrue(host.waitFor(() -> rowOf(a, name) != null, 10000));
        // The row is looked up again after the wait, and the click goes to its
        // statistic_list_item_layout.
        rowOf(a, name).findViewById(R.id.statistic_list_item_layout).performClick();
        Activity n = host.waitForScreen(next, 10000);
        assertNotNull(host.screen(), n);
        return n;
    }

    /** Taps the row of the screen's list that shows the text. */
    private Activity tapItem(Activity a, String text, Class<? extends Activity> next) {
        // The list is looked up as R.id.listview on whichever screen is passed in, and pickRow is
        // given "=" plus the text.
        host.pickRow((AdapterView<?>) a.findViewById(R.id.listview), "=" + text);
        Activity n = host.waitForScreen(next, 10000);
        assertNotNull(host.screen(), n);
        return n;
    }
}
