/*
 * Robolectric UI tests drive the app's task module from the home screen through AppHost against a
 * StandInServer, then check both what the screens show and the rows the server stores. Each test
 * opens the task list as a named user and walks through the list, detail and action screens by
 * clicking views found by their visible text. Because loading is asynchronous, every check polls
 * with host.waitFor until a timeout. The helpers at the end share the host and server fields:
 * openTasks and openDetail build the path to a task, assignRow fills the department and person
 * popups, and task, childrenOf and taskAt read the server's "tasks" table directly.
 */
package com.jalrirex.pjadmin.task;

import static com.jalrirex.pjadmin.AppHost.find;
import static com.jalrirex.pjadmin.AppHost.last;
import static com.jalrirex.pjadmin.AppHost.popup;
import static com.jalrirex.pjadmin.AppHost.text;
import static com.jalrirex.pjadmin.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.jalrirex.pjadmin.AppHost;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.PagerViewAdapter;
import com.jalrirex.pjadmin.adapter.TaskListAdapter;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.TaskListBean;
import com.jalrirex.pjadmin.ui.DownloadAttachmentActivity;
import com.jalrirex.pjadmin.ui.task.ChooseAuditLeaderAct;
import com.jalrirex.pjadmin.ui.task.TaskAct;
import com.jalrirex.pjadmin.ui.task.TaskAskAct;
import com.jalrirex.pjadmin.ui.task.TaskDealAct;
import com.jalrirex.pjadmin.ui.task.TaskDetailAct;
import com.jalrirex.pjadmin.ui.task.TaskDistributeAct;
import com.jalrirex.pjadmin.ui.task.TaskReleaseAct;
import com.jalrirex.pjadmin.ui.task.TaskReplyAct;
import com.jalrirex.pjadmin.ui.task.TaskReviewAct;
import com.jalrirex.pjadmin.ui.task.TaskTurnToAct;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import server.StandInServer;

/** Tasks, each job from the home screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * AppHost.
     */
    final AppHost host = new AppHost();
    StandInServer server;

    @Before
    public void setUp() {
        // The helpers task, childrenOf, taskAt and the store checks all read the server returned
        // here, so it must be set before any test body runs.
        server = AppHost.startServer();
    }

    /** 1: a column per status, each listing its tasks; pull to refresh; an empty column shows its text. */
    @Test
    public void browseByStatus() {
        TaskAct a = openTasks("admin");
        // Page 0 is compared as an ordered list, so the order in which the server returns tasks
        // matters as much as which tasks appear.
        assertEquals(Arrays.asList("春节安全检查", "防汛物资清点", "城区环境卫生整治"), names(page(a, 0)));
        clickText(a.findViewById(R.id.columnItemView), "已完成");
        // Column tabs load their page on click, so the test polls up to 10000 ms for page 4 to
        // hold exactly one task rather than reading it at once.
        assertTrue(host.waitFor(() -> names(page(a, 4)).equals(Arrays.asList("春节安全检查")), 10000));
        clickText(a.findViewById(R.id.columnItemView), "待审核");
        // An empty column is detected by its empty_text view turning VISIBLE, not by counting
        // rows.
        assertTrue(host.waitFor(() -> ((PagerViewAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getViewAt(3).findViewById(R.id.empty_text).getVisibility() == View.VISIBLE, 10000));
        // The row is changed in the store directly, so the app only sees it after the page fetches
        // again.
        task("7").put("status", "4");
        clickText(a.findViewById(R.id.columnItemView), "已完成");
        // setRefreshing(true) starts the pull-to-refresh load; growing from one name to two proves
        // the page refetched after the store change.
        page(a, 4).setRefreshing(true);
        assertTrue(host.waitFor(() -> names(page(a, 4)).size() == 2, 10000));
    }

    /** 2: sort by creation, then by deadline. */
    @Test
    public void sortTasks() {
        TaskAct a = openTasks("admin");
        a.findViewById(R.id.layout_order).performClick();
        popup().findViewById(R.id.btn_time_regist).performClick();
        // After sorting by registration time the full order of the three tasks changes, which is
        // checked exactly.
        assertTrue(host.waitFor(() -> names(page(a, 0)).equals(Arrays.asList("防汛物资清点", "城区环境卫生整治", "春节安全检查")), 10000));
        assertTrue(shows("登记时间"));
        a.findViewById(R.id.layout_order).performClick();
        popup().findViewById(R.id.btn_time_end).performClick();
        // Only the last position is checked after the deadline sort, together with the label
        // change.
        assertTrue(host.waitFor(() -> names(page(a, 0)).get(2).equals("春节安全检查") && shows("结束时间"), 10000));
    }

    /** 3: filter by a tag from task/index_condition, then remove its chip. */
    @Test
    public void filterByTags() {
        TaskAct a = openTasks("staff");
        // The staff user sees two tasks before any filter, which is the count the chip removal
        // must restore.
        assertTrue(host.waitFor(() -> names(page(a, 0)).size() == 2, 10000));
        a.findViewById(R.id.tv_title_right0).performClick();
        // The tag names come from the server, so the popup is polled until the tag text is present
        // before clicking it.
        assertTrue(host.waitFor(() -> popupHas("日常任务"), 10000));
        clickText(popup(), "日常任务");
        // tv_finish applies the chosen tags; the list then narrows to a single task.
        popup().findViewById(R.id.tv_finish).performClick();
        assertTrue(host.waitFor(() -> names(page(a, 0)).equals(Arrays.asList("门前三包责任落实")), 10000));
        View chips = a.findViewById(R.id.recycle_tag);
        assertNotNull(find(chips, "日常任务"));
        ((ViewGroup) chips).getChildAt(0).findViewById(R.id.img_del).performClick();
        // Both conditions are polled together: the list back to two tasks and the chip gone from
        // recycle_tag.
        assertTrue(host.waitFor(() -> names(page(a, 0)).size() == 2 && find(chips, "日常任务") == null, 10000));
    }

    /** 4 + 5 (after release): a platform task with tags, dates, content and a file, then distributed. */
    @Test
    public void releaseAndDistribute() throws Exception {
        // 李强 as a platform user too (and no auditor): the form then offers platform or department, and the tags
        server.store().userById("2").put("is_task", 1);
        // With is_audit 0 for this user, the audit_id checked below can only come from the person
        // picked in the tag view.
        server.store().userById("2").put("is_audit", 0);
        TaskAct list = openTasks("leader");
        assertTrue(host.waitFor(() -> names(page(list, 0)).size() == 3, 10000));
        list.findViewById(R.id.appeal_add).performClick();
        TaskReleaseAct a = host.waitForScreen(TaskReleaseAct.class, 5000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_choose_type).getVisibility());
        // The row count serves two purposes: proving nothing is stored before the final submit,
        // and locating the new rows at taskAt(before) and taskAt(before + 1).
        int before = server.store().table("tasks").size();
        View tags = a.findViewById(R.id.selectView);
        clickText(tags, "日常任务");
        clickText(tags, "李强");
        // Submitting with an empty name must stop at the name check.
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.screen(), shows("请填任务名称"));
        type(a, R.id.taskName, "夜市油烟整治");
        a.findViewById(R.id.selectStartTime).performClick();
        // pickDate takes a day offset from today; -1 is rejected with the start-time message, and
        // 0 at the next step is accepted.
        host.pickDate(Calendar.DAY_OF_MONTH, -1);
        assertTrue(shows("开始时间不能早于当前时间"));
        host.pickDate(Calendar.DAY_OF_MONTH, 0);
        a.findViewById(R.id.selectEndTime).performClick();
        host.pickDate(Calendar.DAY_OF_MONTH, 30);
        type(a, R.id.content, "整治夜市摊点油烟扰民问题。");
        host.attach(a, "文件", FilePickerActivity.class, "整治要求.txt");
        // Filling the form and attaching a file must not create a task row; only the submit at the
        // next step stores it.
        assertEquals(before, server.store().table("tasks").size());
        a.findViewById(R.id.tv_title_right).performClick();
        // A successful release opens the distribute screen, where the root task's first child is
        // assigned.
        TaskDistributeAct d = host.waitForScreen(TaskDistributeAct.class, 10000);
        assertNotNull(host.screen(), d);
        assignRow(d, "综治办", "赵刚");
        d.findViewById(R.id.tv_title_right).performClick();
        assertTrue(shows("任务分发成功"));
        // host.top() == list shows the app returned to the list screen, and the list must already
        // contain the new task.
        assertTrue(host.waitFor(() -> host.top() == list && names(page(list, 0)).contains("夜市油烟整治"), 10000));
        JSONObject root = taskAt(before);
        assertEquals("1", root.getString("level"));
        assertEquals("1", root.getJSONObject("tags").getString("task_type"));
        assertEquals("2", root.getString("audit_id"));
        // enclosure stores file paths; the path is looked up in the files table to recover the
        // original name.
        assertEquals("整治要求.txt", server.store().find("files", "path", root.getJSONArray("enclosure").get(0)).getString("name"));
        // The child is expected right after the root in table order, pointing back to it and
        // assigned to user "4".
        JSONObject child = taskAt(before + 1);
        assertEquals(root.getString("id"), child.getString("parent_id"));
        assertEquals("4", child.getString("to_user_id"));
        assertEquals("2", root.getString("status"));
    }

    /** 5 (待办 → 任务派发): a department leader hands his part to a person of his department. */
    @Test
    public void distributeFromTodo() {
        TaskDetailAct detail = openDetail("leader", "城区环境卫生整治");
        deal("任务派发");
        TaskDistributeAct d = host.waitForScreen(TaskDistributeAct.class, 5000);
        // For a department leader the department row is hidden, so assignRow would pick only a
        // person on this screen.
        assertEquals(View.GONE, d.findViewById(R.id.layout_bumen).getVisibility());
        d.findViewById(R.id.add).performClick();
        // add appends a second assignment row to container, and the delete button of that row
        // removes it again.
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.container)).getChildCount());
        ((ViewGroup) d.findViewById(R.id.container)).getChildAt(1).findViewById(R.id.delete).performClick();
        assertEquals(1, ((ViewGroup) d.findViewById(R.id.container)).getChildCount());
        d.findViewById(R.id.tv_title_right).performClick();
        // Submitting with no person chosen must be refused and must create no child of task 2,
        // which the next line checks.
        assertTrue(shows("请选择责任人"));
        assertTrue(childrenOf("2").isEmpty());
        d.findViewById(R.id.layout_person).performClick();
        host.pickFromPopup(R.id.department_list, "王芳");
        d.findViewById(R.id.tv_title_right).performClick();
        // The detail lists children as department and person separated by two spaces, which is the
        // exact text matched.
        assertTrue(host.waitFor(() -> host.top() == detail && shows("城管科  王芳"), 10000));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.taskCancel).getVisibility());
        assertEquals("2", task("2").getString("status"));
        // The new child of task "2" has level "3", one below its parent.
        assertEquals("3", childrenOf("2").get(0).getString("level"));
    }

    /** 5 (新增子任务, 重新安排): the creator adds a child, then rearranges the whole task. */
    @Test
    public void addChildThenRearrange() {
        TaskDetailAct detail = openDetail("admin", "城区环境卫生整治");
        detail.findViewById(R.id.addChildTask).performClick();
        TaskDistributeAct d = host.waitForScreen(TaskDistributeAct.class, 5000);
        assignRow(d, "指挥中心", "张明");
        d.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.waitFor(() -> host.top() == detail && shows("指挥中心  张明"), 10000));
        // Task 1 already had two live children, so adding one gives three.
        assertEquals(3, childrenOf("1").size());
        detail.findViewById(R.id.rearrange).performClick();
        d = host.waitForScreen(TaskDistributeAct.class, 5000);
        assignRow(d, "综治办", "赵刚");
        d.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.waitFor(() -> host.top() == detail && !host.screen().contains("城管科  李强"), 10000));
        // Rearranging leaves only the new child among the live ones; childrenOf ignores the old
        // children because they now have status "6", as the next line checks for task 2.
        assertEquals(1, childrenOf("1").size());
        assertEquals("6", task("2").getString("status"));
    }

    /** 6: the detail shows times, status, content, sponsor, type, children with their buttons, replies. */
    @Test
    public void viewDetail() {
        TaskDetailAct d = openDetail("admin", "城区环境卫生整治");
        assertEquals("进行中", text(d, R.id.task_tv_status));
        assertEquals("对主次干道及背街小巷开展环境卫生整治，清理卫生死角。", text(d, R.id.task_des));
        assertEquals("张明", text(d, R.id.taskSponsor));
        assertEquals("日常任务", text(d, R.id.task_tv_type));
        assertEquals("平台任务", text(d, R.id.taskClass));
        // Either of two years is accepted, so the check does not pin an exact end date.
        assertTrue(text(d, R.id.task_endtime).startsWith("2031") || text(d, R.id.task_endtime).startsWith("2030"));
        assertTrue(shows("城管科  李强") && shows("转办") && shows("综治办  赵刚") && shows("审核") && shows("背街小巷已清理完毕"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_fujian).getVisibility());
        // For the creator, cancel and rearrange are shown and the handle button is hidden.
        assertEquals(View.VISIBLE, d.findViewById(R.id.taskCancel).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.taskDeal).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rearrange).getVisibility());
    }

    /** 7: the graph tab loads the atlas page, which the stand-in draws from the stored tree. */
    @Test
    public void viewGraph() throws Exception {
        TaskDetailAct d = openDetail("admin", "城区环境卫生整治");
        clickText(d.findViewById(R.id.columnItemView), "任务图谱");
        WebView web = (WebView) d.findViewById(R.id.webview);
        // The WebView loads its URL asynchronously, so the test waits until the Robolectric shadow
        // has recorded one.
        assertTrue(host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/Api/task/atlas/task_id/1/base_task_id/1"));
        String html;
        // The Robolectric WebView shadow records the URL without rendering it, so the page is
        // fetched again over java.net to read the HTML the server builds.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(readAll(in), "UTF-8");
        }
        // The graph HTML must name the root and both children with their departments, people and
        // states.
        assertTrue(html, html.contains("<b>平台任务 · 指挥中心 张明 · 进行中</b>") && html.contains("城管科 李强 · 待办理") && html.contains("综治办 赵刚 · 待审核"));
    }

    /** 8: the flow tab lists the stored flow rows. */
    @Test
    public void viewFlow() {
        TaskDetailAct d = openDetail("admin", "城区环境卫生整治");
        clickText(d.findViewById(R.id.columnItemView), "处理流水");
        assertTrue(shows("发起平台任务") && shows("分发给：城管科 李强、综治办 赵刚") && shows("回复任务"));
    }

    /** 9: the task's files, a child's result files and a reply's files open the attachment screen. */
    @Test
    public void openAttachments() {
        TaskDetailAct d = openDetail("admin", "城区环境卫生整治");
        d.findViewById(R.id.layoutWatchAttachment).performClick();
        assertTrue(host.waitForScreen(DownloadAttachmentActivity.class, 5000) != null && shows("整治方案.txt"));
        // The attachment screen is closed and the detail must be back on top before the next
        // attachment button is clicked.
        host.top().finish();
        assertTrue(host.waitFor(() -> host.top() == d, 5000));
        // 查看附件 in task_list opens a child's result files.
        find(d.findViewById(R.id.task_list), "查看附件").performClick();
        assertTrue(host.waitForScreen(DownloadAttachmentActivity.class, 5000) != null && shows("清理记录.txt"));
        host.top().finish();
        assertTrue(host.waitFor(() -> host.top() == d, 5000));
        // item_fufil_attachment opens the files of a reply, which here hold the same file name.
        d.findViewById(R.id.item_fufil_attachment).performClick();
        assertTrue(host.waitForScreen(DownloadAttachmentActivity.class, 5000) != null && shows("清理记录.txt"));
    }

    /** 10: the creator turns a child to another department and its leader. */
    @Test
    public void turnChildToAnotherDepartment() {
        TaskDetailAct d = openDetail("admin", "城区环境卫生整治");
        // 转办 is clicked inside task_list, so the match is limited to the child rows and not any
        // other text on the screen.
        clickText(d.findViewById(R.id.task_list), "转办");
        TaskTurnToAct t = host.waitForScreen(TaskTurnToAct.class, 5000);
        // beforeDepartment shows the child's current department before it is moved.
        assertEquals("城管科", text(t, R.id.beforeDepartment));
        assignRow(t, "综治办", "赵刚");
        t.findViewById(R.id.tv_title_right).performClick();
        assertTrue(shows("任务转办成功"));
        assertTrue(host.waitFor(() -> host.top() == d, 5000));
        assertEquals("4", task("2").getString("to_user_id"));
        // Turning a child changes both its person and its department in the stored row.
        assertEquals("3", task("2").getString("to_dept_id"));
    }

    /** 11: 待办 → 申请转办 with a reason; an empty reason sends nothing. */
    @Test
    public void applyForTransfer() {
        openDetail("leader", "城区环境卫生整治");
        deal("申请转办");
        TaskAskAct a = host.waitForScreen(TaskAskAct.class, 5000);
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(shows("请填写申请理由"));
        // The status is still "1", proving the empty submit sent nothing.
        assertEquals("1", task("2").getString("status"));
        type(a, R.id.content, "本科室人手不足");
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(shows("转办申请已提交"));
        assertEquals("5", task("2").getString("status"));
        // The reason typed is stored in refuse_content along with the new status "5".
        assertEquals("本科室人手不足", task("2").getString("refuse_content"));
    }

    /** 12: agree to a transfer request and hand the child to another department. */
    @Test
    public void agreeToTransfer() {
        TaskDealAct t = openDeal();
        // replyContent shows the transfer reason already stored for task 8.
        assertEquals("本科室无防汛物资，申请转办", text(t, R.id.replyContent));
        assignRow(t, "城管科", "李强");
        t.findViewById(R.id.tv_title_right).performClick();
        assertTrue(shows("已同意转办申请"));
        assertEquals("2", task("8").getString("to_user_id"));
        // After agreeing, task 8 goes to user "2" and returns to status "1".
        assertEquals("1", task("8").getString("status"));
    }

    /** 12: refuse a transfer request with a note. */
    @Test
    public void refuseTransfer() {
        TaskDealAct t = openDeal();
        // disagree switches the screen to refusal, where the opinion field is typed and no new
        // assignee is chosen.
        t.findViewById(R.id.disagree).performClick();
        type(t, R.id.opinion, "请先核查本科室物资");
        t.findViewById(R.id.tv_title_right).performClick();
        assertTrue(shows("已驳回转办申请"));
        // A refusal leaves task 8 with its old person "4"; the note is written only as the newest
        // flow row.
        assertEquals("4", task("8").getString("to_user_id"));
        assertEquals("1", task("8").getString("status"));
        assertEquals("请先核查本科室物资", last("taskFlows").getString("content"));
    }

    /** 13: approve a child's reply with an opinion; the task stays in progress while another child is open. */
    @Test
    public void reviewApprove() {
        TaskReviewAct r = openReview();
        assertEquals("背街小巷已清理完毕，共清运垃圾12车。", text(r, R.id.replyContent));
        type(r, R.id.opinion, "清理到位");
        r.findViewById(R.id.tv_title_right).performClick();
        assertTrue(shows("审核通过"));
        // Approving sets the child's status to "4" and stores the opinion on reply "1".
        assertEquals("4", task("3").getString("status"));
        assertEquals("清理到位", server.store().find("taskReplies", "id", "1").getString("audit_content"));
        // The root keeps status "2" because another child of task 1 is still open.
        assertEquals("2", task("1").getString("status"));
    }

    /** 13: not approved: the child goes to another department. */
    @Test
    public void reviewReassign() {
        TaskReviewAct r = openReview();
        // disagree makes the screen ask for a new assignee instead of an opinion.
        r.findViewById(R.id.disagree).performClick();
        assignRow(r, "城管科", "李强");
        r.findViewById(R.id.tv_title_right).performClick();
        assertTrue(shows("已重新指派"));
        assertEquals("2", task("3").getString("to_user_id"));
        // The reassigned child goes to user "2" and restarts at status "1".
        assertEquals("1", task("3").getString("status"));
    }

    /** 14: 待办 → 任务回复 with text and a file; an empty reply sends nothing. */
    @Test
    public void replyWithAttachment() throws Exception {
        TaskDetailAct detail = openDetail("leader", "城区环境卫生整治");
        deal("任务回复");
        TaskReplyAct a = host.waitForScreen(TaskReplyAct.class, 5000);
        // An empty reply must be refused before anything is counted.
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(shows("请填写回复内容"));
        // The count is taken after the refused submit, so the later +1 proves exactly one reply
        // was stored by the real send.
        int replies = server.store().table("taskReplies").size();
        type(a, R.id.content, "辖区整治已完成");
        host.attach(a, "文件", FilePickerActivity.class, "整治前后对比.txt");
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.waitFor(() -> host.top() == detail && shows("辖区整治已完成"), 10000));
        assertEquals(replies + 1, server.store().table("taskReplies").size());
        JSONObject reply = last("taskReplies");
        assertEquals("整治前后对比.txt", server.store().find("files", "path", reply.getJSONArray("enclosure").get(0)).getString("name"));
        // Replying moves the child, task 2, to status "3".
        assertEquals("3", task("2").getString("status"));
    }

    /** 15: comment on the task, then revoke it; the detail reloads each time. */
    @Test
    public void commentThenRevoke() {
        TaskDetailAct d = openDetail("admin", "城区环境卫生整治");
        d.findViewById(R.id.task_pingjia_add).performClick();
        // The comment dialog is a popup window, so its fields are found in popup() and not in the
        // activity.
        View c = popup();
        c.findViewById(R.id.confirm).performClick();
        assertTrue(shows("请填写评价"));
        type(c, R.id.comment, "进度很快");
        c.findViewById(R.id.confirm).performClick();
        assertTrue(shows("评价(1)") && shows("进度很快"));
        // After one comment the add button is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.task_pingjia_add).getVisibility());
        d.findViewById(R.id.taskCancel).performClick();
        // Revoking asks for confirmation in a popup before anything is sent.
        popup().findViewById(R.id.confirm).performClick();
        assertTrue(host.waitFor(() -> "已撤回".equals(text(d, R.id.task_tv_status)), 10000));
        assertEquals("6", task("1").getString("status"));
        // Revoking the parent also sets its child, task 2, to status "6".
        assertEquals("6", task("2").getString("status"));
    }

    /** 16: the audit leader list, and the chosen person handed back. */
    @Test
    public void chooseAuditLeader() {
        TaskAct tasks = openTasks("admin");
        // The picker is started for a result from the task list, so the picked person is handed
        // back as a result intent; the request code 7 is not checked.
        tasks.startActivityForResult(new Intent(tasks, ChooseAuditLeaderAct.class), 7);
        ChooseAuditLeaderAct a = host.waitForScreen(ChooseAuditLeaderAct.class, 5000);
        assertTrue(shows("赵刚"));
        AdapterView<?> list = (AdapterView<?>) a.findViewById(R.id.department_list);
        int at = -1;
        // Each row view is built from the adapter and searched for the name; the last matching row
        // wins, and at stays -1 if none matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (find(list.getAdapter().getView(i, null, list), "赵刚") != null) {
                at = i;
            }
        }
        // performItemClick with a null view and id 0 fires the list's item-click listener for
        // position at.
        list.performItemClick(null, at, 0);
        assertTrue(a.isFinishing());
        // The picked person comes back as a Serializable extra named "data"; its id "4" matches
        // the to_user_id used for the same person in other tests.
        PersonInfo p = (PersonInfo) shadowOf(a).getResultIntent().getSerializableExtra("data");
        assertEquals("4", p.getId());
    }

    // ---- helpers ----

    private TaskAct openTasks(String user) {
        TaskAct a = host.openModule(user, R.id.main_task, TaskAct.class);
        // Waiting for the pager adapter and a non-empty first page lets callers use page(a, 0) and
        // names without a null adapter or an empty list.
        assertTrue(host.waitFor(() -> ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter() != null && names(page(a, 0)).size() > 0, 10000));
        return a;
    }

    private TaskDetailAct openDetail(String user, String name) {
        TaskAct a = openTasks(user);
        XRecyclerView list = page(a, 0);
        // Scrolling first lays out the target row so clickRow can find it; a name not in the list
        // gives indexOf -1.
        list.scrollToPosition(names(list).indexOf(name));
        host.clickRow(list, name);
        TaskDetailAct d = host.waitForScreen(TaskDetailAct.class, 5000);
        // A non-empty status and a title containing the name show the detail's data has loaded,
        // not just its layout.
        assertTrue(host.waitFor(() -> text(d, R.id.task_title).contains(name) && text(d, R.id.task_tv_status).length() > 0, 10000));
        return d;
    }

    /** admin → 防汛物资清点 → the child row's 转办申请处理. */
    private TaskDealAct openDeal() {
        TaskDetailAct d = openDetail("admin", "防汛物资清点");
        clickText(d.findViewById(R.id.task_list), "转办申请处理");
        TaskDealAct t = host.waitForScreen(TaskDealAct.class, 5000);
        // host.screen() is the failure message, so a failed wait reports what was showing.
        assertNotNull(host.screen(), t);
        return t;
    }

    /** admin → 城区环境卫生整治 → the replied child's 审核. */
    private TaskReviewAct openReview() {
        TaskDetailAct d = openDetail("admin", "城区环境卫生整治");
        clickText(d.findViewById(R.id.task_list), "审核");
        TaskReviewAct r = host.waitForScreen(TaskReviewAct.class, 5000);
        assertNotNull(host.screen(), r);
        return r;
    }

    /** 待办 → the named action of the button sheet. */
    private void deal(String action) {
        // host.top() is whatever screen is showing, so deal works after openDetail without being
        // passed the activity.
        host.top().findViewById(R.id.taskDeal).performClick();
        host.pickFromPopup(R.id.button_list, action);
    }

    /** Fills the (first) assignment row: department from its popup when shown, then the person. */
    private void assignRow(Activity a, String dept, String person) {
        // The department popup is used only when layout_bumen is visible, since some screens hide
        // it.
        if (a.findViewById(R.id.layout_bumen).getVisibility() == View.VISIBLE) {
            a.findViewById(R.id.layout_bumen).performClick();
            host.pickFromPopup(R.id.department_list, dept);
        }
        a.findViewById(R.id.layout_person).performClick();
        host.pickFromPopup(R.id.department_list, person);
        // Reading person_text back confirms the popup pick was applied to the row.
        assertEquals(person, text(a, R.id.person_text));
    }

    private XRecyclerView page(TaskAct a, int i) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        // Each pager page is a view from PagerViewAdapter.getViewAt, with the task list inside it
        // under R.id.recyclerview.
        return (XRecyclerView) ((PagerViewAdapter) pager.getAdapter()).getViewAt(i).findViewById(R.id.recyclerview);
    }

    private static List<String> names(XRecyclerView list) {
        List<String> out = new ArrayList<>();
        // Names come from the adapter's beans field rather than from row views, so rows not yet
        // laid out still count, in adapter order.
        for (TaskListBean b : ((TaskListAdapter) list.getAdapter()).beans) {
            out.add(b.getName());
        }
        return out;
    }

    private JSONObject task(String id) {
        return server.store().find("tasks", "id", id);
    }

    private List<JSONObject> childrenOf(String id) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : server.store().table("tasks")) {
            // Ids are compared as strings via getString; rows with status "6" are left out, so
            // revoked or replaced children do not count.
            if (id.equals(t.getString("parent_id")) && !"6".equals(t.getString("status"))) {
                out.add(t);
            }
        }
        return out;
    }

    private JSONObject taskAt(int index) {
        // The index is the table's stored order, which releaseAndDistribute relies on to find rows
        // appended after a count.
        return server.store().table("tasks").get(index);
    }

    private boolean shows(String text) {
        // Returns false after 5000 ms rather than failing, so each caller wraps it in assertTrue;
        // text in an open popup counts as shown.
        return host.waitFor(() -> host.screen().contains(text) || popupHas(text), 5000);
    }

    /** Clicks the view showing exactly the text, or the nearest parent that listens for clicks. */
    private void clickText(View root, String text) {
        // The "=" prefix makes find match the exact text; the lookup is repeated after the wait
        // because the polled lambda cannot hand its view out.
        assertTrue(text, host.waitFor(() -> find(root, "=" + text) != null, 10000));
        View v = find(root, "=" + text);
        // Labels often sit inside a clickable row, so the loop climbs to the nearest ancestor with
        // a click listener, stopping once the parent is no longer a View.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // pump lets work posted by the click run before the caller checks the screen.
        host.pump();
    }

    private boolean popupHas(String text) {
        // The latest popup may be null or already dismissed, and both are checked before searching
        // it so a closed popup never counts.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing() && find(popup(), text) != null;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads up to 4096 bytes at a time until read returns -1 at end of stream; the same test
        // ends the loop on 0.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
