/*
 * Tests the appeal module end to end against the server's data. Each test opens the appeal list
 * from home as admin or leader and reaches a detail screen through the helpers at the end. It acts
 * through popups and forms, then checks both what the screen shows and what was stored in the
 * appeals table. The helpers chain together: home waits for the status tabs, detail switches tab
 * and clicks a row by title, action and rowAction pick an operation, and appeal reads the stored
 * record by id. Tab indexes and appeal ids refer to records of the server that setUp starts before
 * each test.
 */
package com.jalrirex.pjadmin.appeal;

import static com.jalrirex.pjadmin.AppHost.find;
import static com.jalrirex.pjadmin.AppHost.last;
import static com.jalrirex.pjadmin.AppHost.popup;
import static com.jalrirex.pjadmin.AppHost.row;
import static com.jalrirex.pjadmin.AppHost.text;
import static com.jalrirex.pjadmin.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrirex.pjadmin.AppHost;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.PagerViewAdapter;
import com.jalrirex.pjadmin.ui.ChoosePersonActivity;
import com.jalrirex.pjadmin.ui.DownloadAttachmentActivity;
import com.jalrirex.pjadmin.ui.appeal.ApealAct;
import com.jalrirex.pjadmin.ui.appeal.ApealAskAct;
import com.jalrirex.pjadmin.ui.appeal.ApealDealAct;
import com.jalrirex.pjadmin.ui.appeal.ApealDeleteAct;
import com.jalrirex.pjadmin.ui.appeal.ApealDetailAct;
import com.jalrirex.pjadmin.ui.appeal.ApealDispatchAct;
import com.jalrirex.pjadmin.ui.appeal.ApealDistributeAct;
import com.jalrirex.pjadmin.ui.appeal.ApealFinalReviewAct;
import com.jalrirex.pjadmin.ui.appeal.ApealRegAct;
import com.jalrirex.pjadmin.ui.appeal.ApealReplyAct;
import com.jalrirex.pjadmin.ui.appeal.ApealReviewAct;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import server.StandInServer;

/** Appeals, each job from the home screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppealTest {

    final AppHost host = new AppHost();
    /**
     * Kept from setUp so that tests can read the store the app talks to, and lock it.
     */
    StandInServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer();
    }

    /** Tabs from getStatus; tapping and swiping switch pages; pull to refresh; an empty tab shows the empty text. */
    @Test
    public void browseByStatus() {
        ApealAct a = home("admin");
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        // host.shows looks for text anywhere on screen, while rows checks one page for exactly
        // these titles in this order.
        assertTrue(host.shows("已撤销") && rows(page(a, 0), "人行道占道经营"));
        find(a.findViewById(R.id.columnItemView), "处理中").performClick();
        assertTrue(rows(page(a, 1), "小区夜间噪音扰民", "邻里纠纷调解"));
        // Appeal 2 is renamed directly in the store and the list is then pulled to refresh; the
        // new title can only appear if the list reloads from the server.
        appeal("2").put("appeal_title", "工地夜间施工噪音");
        ((com.jcodecraeer.xrecyclerview.XRecyclerView) page(a, 1).findViewById(R.id.recyclerview)).setRefreshing(true);
        assertTrue(rows(page(a, 1), "工地夜间施工噪音", "邻里纠纷调解"));
        pager.setCurrentItem(4);
        // Tab 4 has no appeals, so its empty text must become visible once the page has loaded.
        assertTrue(host.waitFor(() -> page(a, 4).findViewById(R.id.empty_text).getVisibility() == View.VISIBLE, 5000));
        pager.setCurrentItem(3);
        assertTrue(rows(page(a, 3), "广场舞噪音已处理"));
    }

    /** The sort popup reloads the list by registration time. */
    @Test
    public void sortByRegistration() {
        ApealAct a = home("admin");
        find(a.findViewById(R.id.columnItemView), "处理中").performClick();
        assertTrue(rows(page(a, 1), "小区夜间噪音扰民", "邻里纠纷调解"));
        // Choosing registration time in the sort popup changes the order label and reverses the
        // two rows of tab 1.
        a.findViewById(R.id.layout_order).performClick();
        popup().findViewById(R.id.btn_time_regist).performClick();
        assertEquals("登记时间", text(a, R.id.tv_order));
        assertTrue(rows(page(a, 1), "邻里纠纷调解", "小区夜间噪音扰民"));
    }

    /** A tag from indexCondition becomes a chip and a request field; removing the chip reloads. */
    @Test
    public void filterByTags() {
        ApealAct a = home("admin");
        find(a.findViewById(R.id.columnItemView), "处理中").performClick();
        assertTrue(rows(page(a, 1), "小区夜间噪音扰民", "邻里纠纷调解"));
        a.findViewById(R.id.tv_title_right0).performClick();
        View tags = popup();
        // The tag options arrive after a request, so the test waits for 电话 before clicking it.
        assertTrue(host.waitFor(() -> find(tags, "电话") != null, 5000));
        find(tags, "电话").performClick();
        tags.findViewById(R.id.tv_finish).performClick();
        // Only 邻里纠纷调解 is left after filtering by the 电话 tag.
        assertTrue(rows(page(a, 1), "邻里纠纷调解"));
        View chip = find(a.findViewById(R.id.recycle_tag), "电话");
        ((View) chip.getParent()).findViewById(R.id.img_del).performClick();
        assertTrue(rows(page(a, 1), "小区夜间噪音扰民", "邻里纠纷调解"));
    }

    /** Tags, contact, title, an image and a file uploaded, then launch; is_appeal goes on to distribute. */
    @Test
    public void registerAppeal() throws Exception {
        ApealAct home = home("admin");
        assertTrue(rows(page(home, 0), "人行道占道经营"));
        home.findViewById(R.id.appeal_add).performClick();
        ApealRegAct a = host.waitForScreen(ApealRegAct.class, 5000);
        // The table size before any submit lets the test show that the refused submits below add
        // no appeal.
        int before = server.store().table("appeals").size();
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.shows("您还未选择诉求类型"));
        find(a.findViewById(R.id.selectView), "市容环境").performClick();
        // pump lets the sub-categories of 市容环境 appear before 乱堆乱放 is picked.
        host.pump();
        find(a.findViewById(R.id.selectView), "乱堆乱放").performClick();
        find(a.findViewById(R.id.selectView), "来访").performClick();
        type(a, R.id.name, "黄先生");
        // A five-digit phone number fails validation, so the submit below is refused and the table
        // size is unchanged.
        type(a, R.id.phone, "12345");
        type(a, R.id.title, "商铺门前堆放建材");
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.shows("请输入正确的手机号"));
        assertEquals(before, server.store().table("appeals").size());
        type(a, R.id.phone, "13912345678");
        // The image is attached before the file, which is why enclosure index 0 is the png and
        // index 1 is the txt.
        host.attach(a, "图片", MultiImageSelectorActivity.class, "现场.png");
        host.attach(a, "文件", FilePickerActivity.class, "说明.txt");
        a.findViewById(R.id.tv_title_right).performClick();
        ApealDistributeAct d = host.waitForScreen(ApealDistributeAct.class, 10000);
        // The current screen text is the failure message, so a timeout reports where the app ended
        // up.
        assertNotNull(host.screen(), d);
        assertEquals("诉求登记分发", text(d, R.id.title_tv));
        JSONObject s = last("appeals");
        assertEquals("商铺门前堆放建材", s.getString("appeal_title"));
        assertEquals("13912345678", s.getString("appeal_phone"));
        // The chosen tags are stored as ids in selection order: 市容环境 is category 1, 乱堆乱放 is
        // sub_category 12, and 来访 is source 2.
        assertEquals("{\"category\":\"1\",\"sub_category\":\"12\",\"source\":\"2\"}", s.getJSONObject("tags").toJSONString());
        JSONArray files = s.getJSONArray("enclosure");
        assertEquals("现场.png", files.getJSONObject(0).getString("name"));
        assertEquals("说明.txt", files.getJSONObject(1).getString("name"));
        // Registration attachments carry ref_type appeal; reply attachments in replyWithAttachment
        // carry appeal_result.
        assertEquals("appeal", files.getJSONObject(1).getString("ref_type"));
    }

    /** 指派 (level 1) through the edit form to distribution: rows added and deleted, dates checked, decompose. */
    @Test
    public void distributeToDepartments() {
        // As admin, 指派 on appeal 1 opens the edit form first, and saving that form leads to the
        // distribution screen.
        ApealDetailAct detail = detail("admin", 0, "人行道占道经营");
        action(detail, "指派");
        ApealRegAct edit = host.waitForScreen(ApealRegAct.class, 5000);
        assertEquals("人行道占道经营", text(edit, R.id.title));
        edit.findViewById(R.id.tv_title_right).performClick();
        ApealDistributeAct d = host.waitForScreen(ApealDistributeAct.class, 10000);
        assertNotNull(host.screen(), d);
        ViewGroup rows = (ViewGroup) d.findViewById(R.id.container);
        // Distribution starts with one row; two adds make three, and deleting the third leaves two
        // rows to fill.
        d.findViewById(R.id.add).performClick();
        d.findViewById(R.id.add).performClick();
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(2).findViewById(R.id.delete).performClick();
        assertEquals(2, rows.getChildCount());
        d.findViewById(R.id.tv_title_right).performClick();
        // Submitting with the rows still empty is refused for the missing department.
        assertTrue(host.shows("请选择责任部门"));
        // The first row gets a begin of day +1 and an end of day +0, which is refused; the next
        // pickDate then sets an end 10 days ahead so that end is after begin.
        fillRow(rows.getChildAt(0), "城管科", "李强", 1, 0);
        assertTrue(host.shows("结束时间必须大于开始时间"));
        host.pickDate(Calendar.DAY_OF_MONTH, 10);
        fillRow(rows.getChildAt(1), "综治办", "赵刚", 2, 20);
        type(rows.getChildAt(1), R.id.beizhu_et, "协助调查");
        d.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.shows("诉求分发成功"));
        // Each row becomes a task for the department person picked in it: 李强 is user 2 and 赵刚 is
        // user 4.
        List<JSONObject> tasks = appeal("1").getJSONArray("tasks").toJavaList(JSONObject.class);
        assertEquals(2, tasks.size());
        assertEquals("2", tasks.get(0).getString("to_user_id"));
        assertEquals("4", tasks.get(1).getString("to_user_id"));
        assertEquals("协助调查", tasks.get(1).getString("note"));
        // The second row runs from day +2 to day +20, which is 18 days; expecting 19 days with a
        // one-day tolerance accepts 18 to 20 days, absorbing time-of-day rounding.
        assertEquals(19 * 86400L, tasks.get(1).getLongValue("finish_time") - tasks.get(1).getLongValue("start_time"), 86400);
    }

    /** 转办 sends the department's task on to one other department. */
    @Test
    public void forwardToOneDepartment() {
        // As leader, tab 1 shows appeal 2 with the department's task, which is what 转办 acts on.
        ApealDetailAct detail = detail("leader", 1, "小区夜间噪音扰民");
        action(detail, "转办");
        ApealDistributeAct d = host.waitForScreen(ApealDistributeAct.class, 5000);
        assertEquals("诉求转办", text(d, R.id.title_tv));
        // Forwarding goes to one department only, so the add-row button is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.add).getVisibility());
        fillRow(((ViewGroup) d.findViewById(R.id.container)).getChildAt(0), "综治办", "赵刚", 1, 5);
        d.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.shows("诉求分发成功"));
        JSONArray tasks = appeal("2").getJSONArray("tasks");
        // The leader's original task is closed and a second task to 赵刚, user 4, is appended.
        assertEquals("closed", tasks.getJSONObject(0).getString("phase"));
        assertEquals("4", tasks.getJSONObject(1).getString("to_user_id"));
    }

    /** Fulfil at level 1 on an incomplete appeal: editAppeal, then the reply screen; the reply ends it. */
    @Test
    public void editThenReply() {
        ApealDetailAct detail = detail("admin", 0, "人行道占道经营");
        // For appeal 1, 办理反馈 at this level goes through the edit form first; saving it stores the
        // new title and sets is_complete before the reply screen opens.
        action(detail, "办理反馈");
        ApealRegAct edit = host.waitForScreen(ApealRegAct.class, 5000);
        assertEquals("13900000001", text(edit, R.id.phone));
        type(edit, R.id.title, "和平路口人行道占道经营");
        edit.findViewById(R.id.tv_title_right).performClick();
        ApealReplyAct reply = host.waitForScreen(ApealReplyAct.class, 10000);
        assertNotNull(host.screen(), reply);
        assertEquals("和平路口人行道占道经营", appeal("1").getString("appeal_title"));
        assertEquals(true, appeal("1").getBoolean("is_complete"));
        type(reply, R.id.content, "已联系城管当场劝离摊贩。");
        reply.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.shows("回复成功"));
        // A successful reply moves appeal 1 to state done.
        assertEquals("done", appeal("1").getString("state"));
    }

    /** The detail shows what fillData shows; the phone number dials. */
    @Test
    public void viewDetail() {
        ApealDetailAct d = detail("admin", 2, "楼道乱堆乱放");
        // Every string is a stored field of appeal 3 as the detail renders it, including the
        // category pair joined as "市容环境 - 乱堆乱放" and an entry from the processing history.
        assertTrue(host.shows("待审核") && host.shows("SQ20240613003") && host.shows("王先生") && host.shows("城管科") && host.shows("请现场查看")
                && host.shows("市容环境 - 乱堆乱放") && host.shows("网络") && host.shows("处理历程") && host.shows("已联系物业清理楼道杂物。"));
        d.findViewById(R.id.apeal_tv_phone).performClick();
        // The dial intent is recorded by the application shadow instead of being started, so the
        // test can read its action and tel: data.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
    }

    /** The 处理流水 tab lists the water rows. */
    @Test
    public void flowLog() {
        ApealDetailAct d = detail("admin", 2, "楼道乱堆乱放");
        find(d.findViewById(R.id.columnItemView), "处理流水").performClick();
        // Page 1 of the detail's pager holds the flow log; its rows arrive after the tab switch,
        // hence the wait.
        ViewGroup flow = (ViewGroup) ((PagerViewAdapter) ((ViewPager) d.findViewById(R.id.viewPager)).getAdapter()).getViewAt(1);
        assertTrue(host.waitFor(() -> find(flow, "派发诉求") != null && find(flow, "已联系物业清理楼道杂物。") != null, 5000));
    }

    /** The attachment screen lists the files; one downloads, pauses, resumes, opens and is remembered. */
    @Test
    public void openAttachments() throws Exception {
        ApealDetailAct d = detail("admin", 0, "人行道占道经营");
        d.findViewById(R.id.layoutWatchAttachment).performClick();
        DownloadAttachmentActivity a = host.waitForScreen(DownloadAttachmentActivity.class, 5000);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.download_list);
        assertTrue(host.waitFor(() -> find(list, "现场照片.png") != null && find(list, "来电记录.txt") != null, 5000));
        View row = row(list, "来电记录.txt");
        // Both clicks run while the test holds the store's lock, aiming to catch the row in its
        // 连接中 state so that the second click pauses the download; the row then offers 继续.
        synchronized (server.store()) {
            row.findViewById(R.id.btnDownload).performClick();
            assertTrue(host.waitFor(() -> find(row(list, "来电记录.txt"), "连接中") != null, 5000));
            row(list, "来电记录.txt").findViewById(R.id.btnDownload).performClick();
        }
        // The button label goes from 继续 to 打开 once the resumed download completes, and clicking 打开
        // starts a view intent for the file.
        assertTrue(host.waitFor(() -> find(row(list, "来电记录.txt"), "继续") != null, 5000));
        row(list, "来电记录.txt").findViewById(R.id.btnDownload).performClick();
        assertTrue(host.waitFor(() -> find(row(list, "来电记录.txt"), "打开") != null, 5000));
        row(list, "来电记录.txt").findViewById(R.id.btnDownload).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The saved file must be exactly as long as the UTF-8 bytes of that attachment's text.
        assertEquals("附件：来电记录.txt\n".getBytes("UTF-8").length, new File(open.getData().getPath()).length());
        a.finish();
        host.pump();
        // Opening the screen again must show the finished download as 下载完成 and the untouched image
        // as 未下载.
        d.findViewById(R.id.layoutWatchAttachment).performClick();
        DownloadAttachmentActivity again = host.waitForScreen(DownloadAttachmentActivity.class, 5000);
        RecyclerView list2 = (RecyclerView) again.findViewById(R.id.download_list);
        assertTrue(host.waitFor(() -> row(list2, "来电记录.txt") != null && find(row(list2, "来电记录.txt"), "下载完成") != null
                && find(row(list2, "现场照片.png"), "未下载") != null, 5000));
    }

    /** 评价 on a finished appeal; the detail reloads with it; an empty one sends nothing. */
    @Test
    public void commentOnAppeal() {
        ApealDetailAct d = detail("admin", 3, "广场舞噪音已处理");
        // Appeal 6 starts with one comment, so a successful add shows 评价(2) and stores the new
        // comment at index 1 with the admin's user id 1.
        assertTrue(host.shows("评价(1)"));
        d.findViewById(R.id.apeal_pingjia_add).performClick();
        View pop = popup();
        pop.findViewById(R.id.confirm).performClick();
        assertTrue(host.shows("请填写评价"));
        type(pop, R.id.comment, "回访满意");
        pop.findViewById(R.id.confirm).performClick();
        assertTrue(host.shows("评价(2)") && host.shows("回访满意"));
        assertEquals("1", appeal("6").getJSONArray("comments").getJSONObject(1).getString("user_id"));
    }

    /** The leader's 办理反馈 with text and a file; an empty reply sends nothing. */
    @Test
    public void replyWithAttachment() throws Exception {
        ApealDetailAct detail = detail("leader", 1, "小区夜间噪音扰民");
        action(detail, "办理反馈");
        ApealReplyAct r = host.waitForScreen(ApealReplyAct.class, 5000);
        // An empty reply is refused before anything is uploaded.
        r.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.shows("请填写回复内容"));
        type(r, R.id.content, "已责令工地夜间停工。");
        host.attach(r, "文件", FilePickerActivity.class, "停工通知.txt");
        r.findViewById(R.id.uploadAttachment).performClick();
        // The test waits until the upload text is gone, so the file is uploaded before submit and
        // lands in result_url.
        assertTrue(host.waitFor(() -> !host.screen().contains("附件上传中"), 5000));
        r.findViewById(R.id.tv_title_right).performClick();
        // Submit returns to the same detail instance, which reloads and shows 待审核.
        assertTrue(host.waitFor(() -> host.top() == detail, 10000) && host.shows("待审核"));
        JSONObject t = appeal("2").getJSONArray("tasks").getJSONObject(0);
        assertEquals("audit", t.getString("phase"));
        assertEquals("已责令工地夜间停工。", t.getString("remark"));
        assertEquals("停工通知.txt", t.getJSONArray("result_url").getJSONObject(0).getString("name"));
        assertEquals("appeal_result", t.getJSONArray("result_url").getJSONObject(0).getString("ref_type"));
    }

    /** 派发 to a person chosen on ChoosePersonActivity; none chosen sends nothing. */
    @Test
    public void dispatchToPerson() {
        ApealDetailAct detail = detail("leader", 1, "小区夜间噪音扰民");
        action(detail, "派发");
        ApealDispatchAct d = host.waitForScreen(ApealDispatchAct.class, 5000);
        // The dispatch form comes prefilled with the task's department and its leader.
        assertEquals("城管科", text(d, R.id.bumen_text));
        assertEquals("李强", text(d, R.id.lingdao_text));
        d.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.shows("请选择承办人"));
        d.findViewById(R.id.layout_person).performClick();
        ChoosePersonActivity c = host.waitForScreen(ChoosePersonActivity.class, 5000);
        AdapterView<?> people = (AdapterView<?>) c.findViewById(R.id.department_list);
        // The person list loads after a request and holds one entry, 王芳; clicking it returns to
        // the dispatch screen with her name filled in.
        assertTrue(host.waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() == 1, 5000));
        people.performItemClick(people.getAdapter().getView(0, null, people), 0, 0);
        assertTrue(host.waitFor(() -> host.top() == d && "王芳".equals(text(d, R.id.person_text)), 5000));
        type(d, R.id.content, "今晚到现场核实");
        d.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.shows("诉求派发成功"));
        JSONObject t = appeal("2").getJSONArray("tasks").getJSONObject(0);
        // 王芳 is user 3, and dispatching to her moves the task to phase person.
        assertEquals("3", t.getString("to_user_id"));
        assertEquals("person", t.getString("phase"));
        assertEquals("今晚到现场核实", t.getString("note"));
    }

    /** 不予受理 asks for a transfer with a reason; no reason sends nothing. */
    @Test
    public void askToTransfer() {
        ApealDetailAct detail = detail("leader", 1, "小区夜间噪音扰民");
        action(detail, "不予受理");
        ApealAskAct a = host.waitForScreen(ApealAskAct.class, 5000);
        assertEquals("不予受理", text(a, R.id.title_tv));
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.shows("请填写申请理由"));
        type(a, R.id.content, "工地施工许可由综治办管理。");
        a.findViewById(R.id.tv_title_right).performClick();
        // The refusal moves the task to phase forward with the reason stored in refuse_content,
        // and the detail shows 转办中.
        assertTrue(host.waitFor(() -> host.top() == detail, 10000) && host.shows("转办中"));
        JSONObject t = appeal("2").getJSONArray("tasks").getJSONObject(0);
        assertEquals("forward", t.getString("phase"));
        assertEquals("工地施工许可由综治办管理。", t.getString("refuse_content"));
    }

    /** 撤销 with a remark; the detail then shows it; no remark sends nothing. */
    @Test
    public void revokeAppeal() {
        ApealDetailAct detail = detail("admin", 0, "人行道占道经营");
        action(detail, "撤销");
        ApealDeleteAct a = host.waitForScreen(ApealDeleteAct.class, 5000);
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.shows("请填写撤销备注"));
        type(a, R.id.content, "重复登记");
        a.findViewById(R.id.tv_title_right).performClick();
        // The detail reloads showing 已撤销 together with the revoke remark.
        assertTrue(host.waitFor(() -> host.top() == detail, 10000) && host.shows("已撤销") && host.shows("重复登记"));
        assertEquals("revoked", appeal("1").getString("state"));
    }

    /** 结束处理 ends an appeal under way; the detail reloads as finished. */
    @Test
    public void endHandling() {
        ApealDetailAct detail = detail("admin", 1, "小区夜间噪音扰民");
        action(detail, "结束处理");
        // 结束处理 opens no form, so the toast and the 已办结 state both show on the detail itself.
        assertTrue(host.shows("处理已结束") && host.shows("已办结"));
        assertEquals("done", appeal("2").getString("state"));
    }

    /** The leader agrees with the person's reply, with an opinion. */
    @Test
    public void auditAgree() {
        ApealDetailAct detail = detail("leader", 2, "楼道乱堆乱放");
        // The review action is a link in the process record row, not an entry in the 处理 popup.
        rowAction(detail, "审核");
        ApealReviewAct r = host.waitForScreen(ApealReviewAct.class, 5000);
        assertTrue(host.shows("城管科  王芳") && host.shows("已联系物业清理楼道杂物。"));
        type(r, R.id.opinion, "处理到位");
        r.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.waitFor(() -> host.top() == detail, 10000) && host.shows("待复核"));
        assertEquals("review", appeal("3").getJSONArray("tasks").getJSONObject(0).getString("phase"));
        // Agreeing moves the task to review and records the opinion on the first reply.
        assertEquals("处理到位", appeal("3").getJSONArray("replies").getJSONObject(0).getString("audit_content"));
    }

    /** Disagreeing reassigns the task to a person of the department with new dates. */
    @Test
    public void auditDisagreeReassigns() {
        ApealDetailAct detail = detail("leader", 2, "楼道乱堆乱放");
        rowAction(detail, "审核");
        ApealReviewAct r = host.waitForScreen(ApealReviewAct.class, 5000);
        // Disagree reveals the single-task form that reassigns the work.
        r.findViewById(R.id.disagree).performClick();
        View task = r.findViewById(R.id.viewSingleTask);
        assertEquals(View.VISIBLE, task.getVisibility());
        task.findViewById(R.id.layout_person).performClick();
        host.pickFromPopup(R.id.department_list, "王芳");
        type(task, R.id.beizhu_et, "请重新核实");
        r.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.waitFor(() -> host.top() == detail, 10000) && host.shows("处理中"));
        JSONObject t = appeal("3").getJSONArray("tasks").getJSONObject(0);
        assertEquals("person", t.getString("phase"));
        assertEquals("3", t.getString("to_user_id"));
        // The stored audit text is the typed note prefixed with 不同意：.
        assertEquals("不同意：请重新核实", appeal("3").getJSONArray("replies").getJSONObject(0).getString("audit_content"));
    }

    /** The register center agrees to a transfer request and reassigns to another department's leader. */
    @Test
    public void agreeToTransfer() {
        // As admin, tab 1's 邻里纠纷调解 is appeal 4 with a pending transfer request.
        ApealDetailAct detail = detail("admin", 1, "邻里纠纷调解");
        rowAction(detail, "转办审核");
        ApealDealAct a = host.waitForScreen(ApealDealAct.class, 5000);
        assertTrue(host.shows("综治办  赵刚") && host.shows("建议转城管科办理"));
        View task = a.findViewById(R.id.viewSingleTask);
        task.findViewById(R.id.layout_bumen).performClick();
        host.pickFromPopup(R.id.department_list, "城管科");
        task.findViewById(R.id.layout_person).performClick();
        host.pickFromPopup(R.id.department_list, "李强");
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.waitFor(() -> host.top() == detail, 10000) && host.shows("处理中"));
        // Reassigning to 城管科, dept 2, and its leader 李强, user 2, puts the task back in phase
        // leader.
        JSONObject t = appeal("4").getJSONArray("tasks").getJSONObject(0);
        assertEquals("leader", t.getString("phase"));
        assertEquals("2", t.getString("to_dept_id"));
        assertEquals("2", t.getString("to_user_id"));
    }

    /** Refusing the transfer with a note hands the task back. */
    @Test
    public void refuseTransfer() {
        ApealDetailAct detail = detail("admin", 1, "邻里纠纷调解");
        rowAction(detail, "转办审核");
        ApealDealAct a = host.waitForScreen(ApealDealAct.class, 5000);
        a.findViewById(R.id.disagree).performClick();
        type(a, R.id.opinion, "属于本部门职责，请继续办理");
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.waitFor(() -> host.top() == detail, 10000) && host.shows("处理中"));
        assertEquals("leader", appeal("4").getJSONArray("tasks").getJSONObject(0).getString("phase"));
        // The refusal note ends up in the last entry of the appeal's water log.
        JSONArray water = appeal("4").getJSONArray("water");
        assertTrue(water.getJSONObject(water.size() - 1).getString("content").contains("属于本部门职责"));
    }

    /** Final review needs an opinion; passing it finishes the appeal. */
    @Test
    public void finalReview() {
        ApealDetailAct detail = detail("admin", 2, "占道经营整治回访");
        rowAction(detail, "复核");
        ApealFinalReviewAct a = host.waitForScreen(ApealFinalReviewAct.class, 5000);
        assertTrue(host.shows("综治办  赵刚") && host.shows("已完成整治并回访当事人。"));
        a.findViewById(R.id.tv_title_right).performClick();
        // Submitting without a review opinion is refused.
        assertTrue(host.shows("请填写复核意见"));
        type(a, R.id.opinion, "回访记录完整");
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(host.waitFor(() -> host.top() == detail, 10000) && host.shows("已办结"));
        assertEquals("done", appeal("5").getString("state"));
        // The review opinion is stored on the first reply, and the appeal state becomes done.
        assertEquals("回访记录完整", appeal("5").getJSONArray("replies").getJSONObject(0).getString("review_content"));
    }

    // ---- helpers ----

    private ApealAct home(String user) {
        // Opens the module as that user and waits for the 待处理 tab label, which appears once the
        // status tabs have loaded.
        ApealAct a = host.openModule(user, R.id.main_appeal, ApealAct.class);
        assertTrue(host.waitFor(() -> find(a.findViewById(R.id.columnItemView), "待处理") != null, 5000));
        return a;
    }

    /** The detail of the appeal with that title, opened from the list of the given tab. */
    private ApealDetailAct detail(String user, int tab, String title) {
        ApealAct a = home(user);
        assertTrue(host.shows("待处理"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Rows are looked up in the page of the tab just selected, and clickRow picks one by its
        // title.
        RecyclerView list = (RecyclerView) page(a, tab).findViewById(R.id.recyclerview);
        host.clickRow(list, title);
        ApealDetailAct d = host.waitForScreen(ApealDetailAct.class, 5000);
        // The detail loads after it opens, so the test waits until its title contains the row's
        // title.
        assertTrue(host.waitFor(() -> text(d, R.id.apeal_title).contains(title), 10000));
        return d;
    }

    private View page(ApealAct a, int i) {
        // Page i is read by index from the PagerViewAdapter.
        return ((PagerViewAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getViewAt(i);
    }

    /** Waits until the page lists exactly these titles, in this order. */
    private boolean rows(View page, String... titles) {
        ViewGroup list = (ViewGroup) page.findViewById(R.id.recyclerview);
        return host.waitFor(() -> {
            // Rows without a tv_title are skipped; each titled row must end with the next expected
            // title, and n counts the matches. For titles A and B with rows A, B and C, the third
            // row finds n = 2 >= 2 and fails the check, while rows A alone end with n = 1 and also
            // fail.
            int n = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = (TextView) list.getChildAt(i).findViewById(R.id.tv_title);
                if (t != null && (n >= titles.length || !t.getText().toString().endsWith(titles[n++]))) {
                    return false;
                }
            }
            return n == titles.length;
        }, 5000);
    }

    /** Picks the detail's 处理 button of that name. */
    private void action(ApealDetailAct d, String name) {
        // The 处理 button is polled until it is visible before it is clicked.
        assertTrue(host.waitFor(() -> d.findViewById(R.id.apeal_chuli).getVisibility() == View.VISIBLE, 5000));
        d.findViewById(R.id.apeal_chuli).performClick();
        host.pickFromPopup(R.id.button_list, name);
    }

    /** Clicks the next_action of the process record row. */
    private void rowAction(ApealDetailAct d, String name) {
        View record = d.findViewById(R.id.record_list);
        // Record-row actions are found as the name with a leading =, so that is the text matched.
        assertTrue(host.waitFor(() -> find(record, "=" + name) != null, 5000));
        find(record, "=" + name).performClick();
    }

    /** Department and leader (or person) from their popups, then begin and end dates days from today. */
    private void fillRow(View row, String dept, String person, int begin, int end) {
        // The department is picked before the person, then the begin date before the end date;
        // dates are day offsets from today.
        row.findViewById(R.id.layout_bumen).performClick();
        host.pickFromPopup(R.id.department_list, dept);
        row.findViewById(R.id.layout_person).performClick();
        host.pickFromPopup(R.id.department_list, person);
        row.findViewById(R.id.layout_begintime).performClick();
        host.pickDate(Calendar.DAY_OF_MONTH, begin);
        row.findViewById(R.id.layout_endime).performClick();
        host.pickDate(Calendar.DAY_OF_MONTH, end);
    }

    private JSONObject appeal(String id) {
        // Reads the appeal straight from the server store, so assertions see what the app's
        // requests saved.
        return server.store().find("appeals", "id", id);
    }
}
