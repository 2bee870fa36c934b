package com.jalrirex.pjadmin.log;

import static com.jalrirex.pjadmin.AppHost.find;
import static com.jalrirex.pjadmin.AppHost.last;
import static com.jalrirex.pjadmin.AppHost.row;
import static com.jalrirex.pjadmin.AppHost.text;
import static com.jalrirex.pjadmin.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrirex.pjadmin.AppHost;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.ui.DownloadAttachmentActivity;
import com.jalrirex.pjadmin.ui.appraise.AppraiseAddActivity;
import com.jalrirex.pjadmin.ui.appraise.AppraiseDetailActivity;
import com.jalrirex.pjadmin.ui.appraise.AppraiseListActivity;
import com.jalrirex.pjadmin.ui.log.LogAddActivity;
import com.jalrirex.pjadmin.ui.log.LogDetailActivity;
import com.jalrirex.pjadmin.ui.log.LogEditActivity;
import com.jalrirex.pjadmin.ui.log.LogListActivity;
import com.jalrirex.pjadmin.ui.patrol.PatrolListActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import server.LogApi;
import server.StandInServer;

/** Work logs, patrols and assessments, each job from the home screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LogPatrolAppraiseTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own AppHost.
     */
    final AppHost host = new AppHost();
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for every test means each test sees only the seed plus its own changes, so
        // a cleared table or a rerouted request does not reach the next test.
        server = AppHost.startServer();
    }

    /** 15 a page, load more until a short page, pull to refresh, day/week/month badges. */
    @Test
    public void listLogsPagesAndRefreshes() {
        // Fourteen day logs are dated 5 to 18 days back. With the four seed logs already in the
        // default range that makes 18 records, so page one holds 15 and the next load returns a
        // short page of 3.
        for (int i = 0; i < 14; i++) {
            addLog(5 + i, "例行巡查" + i);
        }
        LogListActivity a = host.openModule("admin", R.id.main_log, LogListActivity.class);
        XRecyclerView list = (XRecyclerView) a.findViewById(R.id.recyclerview);
        // The first page stops at 15 rows even though 18 records match.
        host.waitRows(list, 15);
        assertTrue(host.shows("日报") && host.shows("周报") && host.shows("巡查辖区主干道"));
        // Day and week badges are told apart by the fill colour of their backgrounds.
        assertNotEquals(badgeColor(list, "日报"), badgeColor(list, "周报"));
        // The 月报 badge is looked for only after scrolling to position 2, so that row has been laid
        // out.
        list.scrollToPosition(2);
        assertTrue(host.shows("月报"));
        // Scrolling to the last row and then calling onScrollStateChanged with SCROLL_STATE_IDLE
        // is what lets XRecyclerView run its load-more check; pump lets the scroll settle first.
        list.scrollToPosition(14);
        host.pump();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // 15 from page one plus the short page of 3 gives 18.
        host.waitRows(list, 18);
        // This log is written today, after the list has loaded, so only a reload can show it.
        addLog(0, "刚刚写的日志");
        // A pull to refresh reloads page one. The count of 15 below shows that the reload replaced
        // the 18 rows rather than adding to them.
        list.setRefreshing(true);
        list.scrollToPosition(0);
        assertTrue(host.shows("刚刚写的日志"));
        assertEquals(15, list.getAdapter().getItemCount());
    }

    static int badgeColor(View list, String type) {
        // The view that find returns for "=" plus the badge label must have a GradientDrawable
        // background; the default colour of its ColorStateList is what gets compared.
        return ((GradientDrawable) find(list, "=" + type).getBackground()).getColor().getDefaultColor();
    }

    /** No log in the range shows the empty text. */
    @Test
    public void emptyLogListShowsEmptyText() {
        // With every log removed, the first load comes back empty.
        server.store().table("logs").clear();
        LogListActivity a = host.openModule("admin", R.id.main_log, LogListActivity.class);
        // The title is already on screen before any load answers, so it only shows the screen is
        // up.
        assertTrue(host.shows("工作日志"));
        // There is no row count to wait for. A condition that never holds turns this into a plain
        // pause of up to 500 ms for the empty reply to arrive.
        host.waitFor(() -> false, 500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_text).getVisibility());
        assertEquals(0, ((XRecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** A condition tag and an earlier begin time; chips show both; 重置 clears the tag. */
    @Test
    public void filterLogsByTagAndTime() {
        LogListActivity a = host.openModule("admin", R.id.main_log, LogListActivity.class);
        XRecyclerView list = (XRecyclerView) a.findViewById(R.id.recyclerview);
        // Four seed logs fall in the default time range.
        host.waitRows(list, 4);
        // The right title button opens the filter panel; it is tapped again later to reopen the
        // panel for the reset.
        a.findViewById(R.id.tv_title_right0).performClick();
        View filter = a.findViewById(R.id.viewLogFliter);
        // Condition tags come from the server, so the test waits for the 综治办 tag before tapping
        // it.
        assertTrue(host.waitFor(() -> find(filter, "综治办") != null, 10000));
        find(filter, "综治办").performClick();
        filter.findViewById(R.id.choose_begin_time).performClick();
        // Moving the begin time two months back takes in a seed log older than the default range.
        host.pickDate(Calendar.MONTH, -2);
        filter.findViewById(R.id.tv_finish).performClick();
        host.waitRows(list, 2);
        assertTrue(host.shows("走访辖区商户") && host.shows("组织社区夜间巡逻") && find(a.findViewById(R.id.recycle_tag), "综治办") != null);
        // Two chips: the chosen tag and the time range.
        assertEquals(2, chips(a));
        a.findViewById(R.id.tv_title_right0).performClick();
        assertTrue(host.waitFor(() -> filter.getVisibility() == View.VISIBLE, 10000));
        filter.findViewById(R.id.tv_reset).performClick();
        // Reset drops the tag but keeps the earlier begin time. That leaves all five seed logs
        // (four from the default range plus the older one) and only the time chip.
        host.waitRows(list, 5);
        assertEquals(1, chips(a));
    }

    /** A failed reload keeps the rows; a filter that matches nothing clears them and shows the empty text. */
    @Test
    public void filterMatchingNothingClearsRows() throws Exception {
        LogListActivity a = host.openModule("admin", R.id.main_log, LogListActivity.class);
        XRecyclerView list = (XRecyclerView) a.findViewById(R.id.recyclerview);
        host.waitRows(list, 4);
        // Every list request now fails with code 1.
        server.route("/Api/WorkLog/logList", r -> r.fail(1, "服务器繁忙"));
        // The refresh reaches the failing route. Finding 4 rows after the 500 ms pause shows that
        // a failed reload leaves the loaded rows in place.
        list.setRefreshing(true);
        host.waitFor(() -> false, 500);
        assertEquals(4, list.getAdapter().getItemCount());
        // Registering LogApi again restores the normal log routes before the filter reload.
        LogApi.register(server);
        a.findViewById(R.id.tv_title_right0).performClick();
        View filter = a.findViewById(R.id.viewLogFliter);
        assertTrue(host.waitFor(() -> find(filter, "城管科") != null, 10000));
        // 月报 together with 城管科 matches no seed log. The reload returns nothing and must empty the
        // list instead of keeping the old four rows.
        find(filter, "月报").performClick();
        find(filter, "城管科").performClick();
        filter.findViewById(R.id.tv_finish).performClick();
        host.waitRows(list, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_text).getVisibility());
    }

    /** Week log with period, department, text and an uploaded file; the checks send nothing. */
    @Test
    public void writeWeekLogWithAttachment() throws Exception {
        LogListActivity list = host.openModule("admin", R.id.main_log, LogListActivity.class);
        list.findViewById(R.id.log_add).performClick();
        list.findViewById(R.id.layout_log_add_week).performClick();
        LogAddActivity a = host.waitForScreen(LogAddActivity.class, 5000);
        // The department field starts filled with the signed-in admin's department.
        assertEquals("指挥中心", text(a, R.id.add_department_name));
        // The store size is taken before any submit, so the two refused submits below can be shown
        // to have sent nothing.
        int before = server.store().table("logs").size();
        a.findViewById(R.id.add_submit).performClick();
        assertTrue(host.shows("请选择日志时间"));
        a.findViewById(R.id.add_layout_choose_time).performClick();
        // Picks the first popup entry containing 第; the chosen period then reads as a week, ending
        // in 周.
        host.pickFromPopup(R.id.listview, "第");
        assertTrue(text(a, R.id.add_order_time).endsWith("周"));
        a.findViewById(R.id.add_layout_choose_department).performClick();
        host.pickFromPopup(R.id.department_list, "指挥中心");
        // Time and department are set but the text is still empty, so the content check stops this
        // submit.
        a.findViewById(R.id.add_submit).performClick();
        assertTrue(host.shows("请输入日志内容"));
        assertEquals(before, server.store().table("logs").size());
        type(a, R.id.add_input, "本周完成值班调度与诉求分派。");
        // The file is attached through the file picker screen; the stored log refers to it only by
        // file id.
        host.attach(a, "文件", FilePickerActivity.class, "周报附件.txt");
        a.findViewById(R.id.add_submit).performClick();
        assertNotNull(host.waitForScreen(LogListActivity.class, 10000));
        assertTrue(host.shows("本周完成值班调度与诉求分派。"));
        // last gives the newest stored log. userId 1 is admin, and the week option on the add menu
        // sets logType to week.
        JSONObject log = last("logs");
        assertEquals("1", log.getString("userId"));
        assertEquals("week", log.getString("logType"));
        // The first attachment id is looked up in the files table to confirm the uploaded file's
        // name.
        assertEquals("周报附件.txt", server.store().find("files", "id", log.getJSONArray("attachments").get(0)).getString("name"));
    }

    /** The detail of another user's log, with its comment and its attachment screen. */
    @Test
    public void viewLogAndItsAttachments() {
        // Log 1 belongs to 李强, not to admin.
        LogDetailActivity d = openLog("admin", "巡查辖区主干道");
        assertTrue(host.shows("李强") && host.shows("城管科") && host.shows("日报") && host.shows("第") && host.shows("整治效果明显") && host.shows("评价(1)"));
        // The title-bar button, which edits on the author's own log, is hidden for someone else's
        // log.
        assertEquals(View.GONE, d.titleRightTv.getVisibility());
        d.findViewById(R.id.log_detail_attachment).performClick();
        assertNotNull(host.waitForScreen(DownloadAttachmentActivity.class, 5000));
        assertTrue(host.shows("巡查现场.png"));
    }

    /** A comment on another user's log is stored and shown after the reload. */
    @Test
    public void commentOnLog() {
        LogDetailActivity d = openLog("admin", "巡查辖区主干道");
        // Opens the comment popup; popupWith hands back the popup view that holds the comment
        // field.
        d.findViewById(R.id.log_detail_pingjia_add).performClick();
        View pop = host.popupWith(R.id.comment);
        type(pop, R.id.comment, "收到，辛苦了");
        pop.findViewById(R.id.confirm).performClick();
        // After the reload the count rises from one to two and the new text is shown.
        assertTrue(host.shows("评价(2)") && host.shows("收到，辛苦了"));
        // Index 1 is the new comment, after the seed comment at index 0; user_id 1 is the admin
        // who wrote it.
        JSONObject c = (JSONObject) server.store().find("logs", "logId", "1").getJSONArray("comments").get(1);
        assertEquals("1", c.getString("user_id"));
    }

    /** The author edits the text, drops one attachment, keeps one and adds a file. */
    @Test
    public void editOwnLog() throws Exception {
        // Log 3 is admin's own, so the comment button is hidden and the title-bar button leads to
        // editing.
        LogDetailActivity d = openLog("admin", "本月指挥中心");
        assertEquals(View.GONE, d.findViewById(R.id.log_detail_pingjia_add).getVisibility());
        // Cloned before the edit so the checks below compare against the two attachment ids the
        // log held at this point.
        JSONArray old = (JSONArray) server.store().find("logs", "logId", "3").getJSONArray("attachments").clone();
        d.titleRightTv.performClick();
        LogEditActivity e = host.waitForScreen(LogEditActivity.class, 5000);
        type(e, R.id.log_edit_des, "本月受理诉求90件，办结85件。");
        ViewGroup grid = (ViewGroup) e.findViewById(R.id.attachment_gridview);
        // The attachment grid fills after the edit screen opens, so the test waits for a child
        // before deleting one.
        assertTrue(host.waitFor(() -> grid.getChildCount() > 0, 5000));
        grid.getChildAt(0).findViewById(R.id.img_del).performClick();
        host.attach(e, "文件", FilePickerActivity.class, "补充说明.txt");
        e.titleRightTv.performClick();
        assertNotNull(host.waitForScreen(LogDetailActivity.class, 10000));
        assertTrue(host.shows("本月受理诉求90件"));
        JSONArray now = server.store().find("logs", "logId", "3").getJSONArray("attachments");
        // The log held two attachments; the first is deleted and one file is added, which leaves
        // two. The kept id moves to index 0 and the new file's id follows at index 1.
        assertEquals(2, now.size());
        assertFalse(now.contains(old.get(0)));
        assertEquals(old.get(1), now.get(0));
        assertEquals("补充说明.txt", server.store().find("files", "id", now.get(1)).getString("name"));
    }

    /** Each patrol row shows its record. */
    @Test
    public void listPatrols() {
        PatrolListActivity a = host.openModule("admin", R.id.main_patrol, PatrolListActivity.class);
        // Four seed patrol records fall in the default range.
        host.waitRows((XRecyclerView) a.findViewById(R.id.recyclerview), 4);
        assertTrue(host.shows("李强") && host.shows("城管科") && host.shows("男") && host.shows("巡查辖区主干道"));
    }

    /** Cascading tags (科室 then 人员) and an earlier begin time; 重置 clears the tags. */
    @Test
    public void filterPatrolsByCascadingTags() {
        PatrolListActivity a = host.openModule("admin", R.id.main_patrol, PatrolListActivity.class);
        XRecyclerView list = (XRecyclerView) a.findViewById(R.id.recyclerview);
        host.waitRows(list, 4);
        a.findViewById(R.id.tv_title_right0).performClick();
        // Patrols use a different filter panel, viewDynamicTagFliter, whose tags cascade.
        View filter = a.findViewById(R.id.viewDynamicTagFliter);
        assertTrue(host.waitFor(() -> find(filter, "综治办") != null, 10000));
        find(filter, "综治办").performClick();
        // Person tags load only after a department is chosen, so the test waits for 陈静 to appear
        // under 综治办.
        assertTrue(host.waitFor(() -> find(filter, "陈静") != null, 5000));
        find(filter, "陈静").performClick();
        filter.findViewById(R.id.choose_begin_time).performClick();
        host.pickDate(Calendar.MONTH, -2);
        filter.findViewById(R.id.tv_finish).performClick();
        host.waitRows(list, 1);
        assertTrue(host.shows("走访辖区商户") && find(a.findViewById(R.id.recycle_tag), "综治办") != null);
        // Three chips: the department tag, the person tag and the time range.
        assertEquals(3, chips(a));
        a.findViewById(R.id.tv_title_right0).performClick();
        assertTrue(host.waitFor(() -> filter.getVisibility() == View.VISIBLE, 10000));
        filter.findViewById(R.id.tv_reset).performClick();
        // Reset clears both tags but keeps the earlier begin time, which leaves five rows and one
        // chip.
        host.waitRows(list, 5);
        assertEquals(1, chips(a));
    }

    /** 15 a page; the second page holds assessments too; private records of others stay hidden. */
    @Test
    public void listAssessmentsPages() {
        // Fifteen assessments by user 1 of user 3 are dated 5 to 19 days back. With the two seed
        // rows admin can see that makes 17, so page one holds 15 and the second page holds 2.
        for (int i = 0; i < 15; i++) {
            addAssessment("1", "3", 5 + i);
        }
        AppraiseListActivity a = host.openModule("admin", R.id.main_appraise, AppraiseListActivity.class);
        XRecyclerView list = (XRecyclerView) a.findViewById(R.id.recyclerview);
        host.waitRows(list, 15);
        assertTrue(host.shows("王芳") && host.shows("+2"));
        list.scrollToPosition(14);
        host.pump();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // 15 + 2 after the load-more check.
        host.waitRows(list, 17);
    }

    /** The loaded condition tags filter assessments by the assessed person's department. */
    @Test
    public void filterAssessments() {
        AppraiseListActivity a = host.openModule("admin", R.id.main_appraise, AppraiseListActivity.class);
        XRecyclerView list = (XRecyclerView) a.findViewById(R.id.recyclerview);
        host.waitRows(list, 2);
        a.findViewById(R.id.tv_title_right0).performClick();
        View filter = a.findViewById(R.id.viewLogFliter);
        assertTrue(host.waitFor(() -> find(filter, "综治办") != null, 10000));
        // Only 陈静's assessment has an assessed person in 综治办.
        find(filter, "综治办").performClick();
        filter.findViewById(R.id.tv_finish).performClick();
        host.waitRows(list, 1);
        assertTrue(host.shows("陈静") && find(a.findViewById(R.id.recycle_tag), "综治办") != null);
    }

    /** Person, type, minus, score, reason, public; then the list shows it. No type sends nothing. */
    @Test
    public void addAssessment() {
        AppraiseListActivity list = host.openModule("leader", R.id.main_appraise, AppraiseListActivity.class);
        list.findViewById(R.id.appraise_add).performClick();
        AppraiseAddActivity a = host.waitForScreen(AppraiseAddActivity.class, 5000);
        int before = server.store().table("assessments").size();
        // With nothing chosen yet, the type check stops the submit.
        a.findViewById(R.id.add_appraise_submit).performClick();
        assertTrue(host.shows("请选择考核类型"));
        a.findViewById(R.id.add_appraise_layout_choose_name).performClick();
        host.pickFromPopup(R.id.department_list, "王芳");
        assertEquals("王芳", text(a, R.id.add_assessor_name));
        a.findViewById(R.id.add_appraise_layout_choose_type).performClick();
        host.pickFromPopup(R.id.department_list, "巡逻质量");
        // The minus button makes the score a deduction, stored as fractionType 0 where
        // addAssessment seeds 1.
        a.findViewById(R.id.minus).performClick();
        type(a, R.id.add_appraise_input_score, "3");
        type(a, R.id.add_appraise_input_content, "巡逻中途离岗。");
        // The public box sends nothing by itself; the size check proves it, and the stored isOpen
        // later reads 1.
        a.findViewById(R.id.add_appraise_check).performClick();
        assertEquals(before, server.store().table("assessments").size());
        a.findViewById(R.id.add_appraise_submit).performClick();
        assertNotNull(host.waitForScreen(AppraiseListActivity.class, 10000));
        assertTrue(host.shows("巡逻中途离岗。"));
        JSONObject s = last("assessments");
        // The leader is user 2, 王芳 is user 3, and 巡逻质量 is type id 2.
        assertEquals("2", s.getString("assessorId"));
        assertEquals("3", s.getString("beAssessorId"));
        assertEquals("2", s.getString("assessmentTypeId"));
        assertEquals(0, s.getIntValue("fractionType"));
        assertEquals(1, s.getIntValue("isOpen"));
    }

    /** The detail shows the person assessed and, on the assessor line, the assessor. */
    @Test
    public void viewAssessment() {
        AppraiseListActivity a = host.openModule("admin", R.id.main_appraise, AppraiseListActivity.class);
        XRecyclerView list = (XRecyclerView) a.findViewById(R.id.recyclerview);
        host.waitRows(list, 2);
        // clickRow scrolls until the 按时到岗 row is bound before tapping it.
        clickRow(list, "按时到岗");
        AppraiseDetailActivity d = host.waitForScreen(AppraiseDetailActivity.class, 5000);
        // The detail fields fill after the screen's own load, so the test waits until the assessor
        // line names 张明.
        assertTrue(host.waitFor(() -> text(d, R.id.appraise_detail_assessor).contains("张明"), 10000));
        assertTrue(text(d, R.id.appraise_detail_name).contains("王芳") && host.shows("巡逻考勤") && host.shows("+2"));
    }

    // ---- helpers ----

    private LogDetailActivity openLog(String user, String content) {
        // openLog opens the log list as the given user and waits for the four seed rows. It then
        // taps the row showing content and returns only once the detail description contains that
        // content.
        LogListActivity a = host.openModule(user, R.id.main_log, LogListActivity.class);
        XRecyclerView list = (XRecyclerView) a.findViewById(R.id.recyclerview);
        host.waitRows(list, 4);
        clickRow(list, content);
        LogDetailActivity d = host.waitForScreen(LogDetailActivity.class, 5000);
        assertTrue(host.waitFor(() -> text(d, R.id.log_detail_des).contains(content), 10000));
        return d;
    }

    /** The chips above the list: the chosen tags and the time range. */
    private static int chips(Activity a) {
        // Counts adapter items, so a chip counts even if it is scrolled out of view.
        return ((RecyclerView) a.findViewById(R.id.recycle_tag)).getAdapter().getItemCount();
    }

    /**
     * Rows that are off screen have no bound view, so find can miss them. The loop scrolls one
     * position at a time with a 60 ms pause for layout, until the text is bound or every position
     * has been tried.
     */
    private void clickRow(RecyclerView list, String text) {
        for (int i = 0; find(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.waitFor(() -> false, 60);
        }
        row(list, text).performClick();
    }

    /** A day log by 李强 (城管科) written daysAgo days ago. */
    private void addLog(int daysAgo, String content) {
        // Times are in seconds, not milliseconds: 5 days ago is 432000 s before now. The L suffix
        // keeps the product a long.
        long t = System.currentTimeMillis() / 1000 - daysAgo * 86400L;
        JSONObject log = new JSONObject();
        log.put("logId", server.store().nextId());
        log.put("logType", "day");
        // userId 2 and deptId 2 are 李强 and 城管科.
        log.put("userId", "2");
        log.put("deptId", "2");
        log.put("content", content);
        log.put("createTime", t);
        log.put("modifyTime", t);
        // Empty attachment and comment arrays give detail screens and comment lookups an array to
        // read.
        log.put("attachments", new JSONArray());
        log.put("comments", new JSONArray());
        server.store().table("logs").add(log);
    }

    /**
     * Stores a public assessment of assessed by assessor: type 1, score 1 with fractionType 1,
     * dated daysAgo days back in seconds.
     */
    private void addAssessment(String assessor, String assessed, int daysAgo) {
        JSONObject a = new JSONObject();
        a.put("assessmentId", server.store().nextId());
        a.put("assessorId", assessor);
        a.put("beAssessorId", assessed);
        a.put("assessmentTypeId", "1");
        a.put("fractionType", 1);
        a.put("fraction", "1");
        a.put("isOpen", 1);
        a.put("content", "日常考核");
        a.put("time", System.currentTimeMillis() / 1000 - daysAgo * 86400L);
        server.store().table("assessments").add(a);
    }
}
