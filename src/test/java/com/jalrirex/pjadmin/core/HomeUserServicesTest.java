/*
 * Runs the app end to end under Robolectric against a local test server, with tests grouped by
 * job: forced re-login, password reset and change, user centre, avatar upload, message paging, the
 * about page, update download, reminders, push notifications, the lock-screen window, analytics
 * and department choice. Each test gets a fresh server and cleared static login state from setUp.
 * It then moves through screens with AppHost helpers such as signIn, waitForScreen, type and pump.
 * It checks results both on screen and in the server's store. The helpers at the end build push
 * broadcasts, read notification titles from their custom layouts and assert visible text.
 */
package com.jalrirex.pjadmin.core;

import static com.jalrirex.pjadmin.AppHost.popup;
import static com.jalrirex.pjadmin.AppHost.text;
import static com.jalrirex.pjadmin.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrirex.pjadmin.AppHost;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.service.AlertMessageService;
import com.jalrirex.pjadmin.service.DownloadService;
import com.jalrirex.pjadmin.service.IDownloadService;
import com.jalrirex.pjadmin.ui.AboutActivity;
import com.jalrirex.pjadmin.ui.ChooseDepartmentActivity;
import com.jalrirex.pjadmin.ui.LockMessageActivity;
import com.jalrirex.pjadmin.ui.MainActivity;
import com.jalrirex.pjadmin.ui.WelcomeActivity;
import com.jalrirex.pjadmin.ui.appeal.ApealDetailAct;
import com.jalrirex.pjadmin.ui.user.LoginAct;
import com.jalrirex.pjadmin.ui.user.ManagerPwdAct;
import com.jalrirex.pjadmin.ui.user.UserCenterAct;
import com.jalrirex.pjadmin.ui.user.UserMessageAct;
import com.jalrirex.pjadmin.utils.SpPushReturnEntityUtil;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.encrypt.SecTool;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ocean.security.MD5Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import server.StandInServer;

/** Home, user centre, push, reminders, update, analytics, each job from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeUserServicesTest {

    /**
     * JUnit 4 builds a new instance for each test, so every test gets its own host and recorded
     * external intents.
     */
    final AppHost host = new AppHost();
    /**
     * Reassigned in setUp for each test; tests read its store to check what the app actually
     * persisted.
     */
    StandInServer server;
    Application app;

    @Before
    public void setUp() {
        // Started before every test, so each test begins from the server's seeded data rather than
        // what an earlier test changed.
        server = AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
        // Every test sees external storage as mounted, so app code that checks the storage state
        // before writing files finds it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // statics outlive a test in this JVM: a fresh install has no user and no kick dialog
        UserUtil.getInstance().clearUser();
        CustomApplication.kickDialogShowing = false;
    }

    /** Job 1: a login elsewhere makes the next answer 10002: one dialog, then only the login screen. */
    @Test
    public void loggedInElsewhereForcesReLogin() throws Exception {
        // The first session belongs to the app; the second login below makes the server treat it
        // as stale.
        MainActivity home = host.signIn("admin", "123456");
        // This login goes over HTTP straight to the server and bypasses the app, as a second
        // device would.
        loginElsewhere("admin", "123456");
        // Opening messages sends a request with the now stale session, which the server answers
        // with 10002.
        home.findViewById(R.id.main_message).performClick();
        UserMessageAct m = host.waitForScreen(UserMessageAct.class, 5000);
        see("账号在其他设备上登录");
        ((XRecyclerView) m.findViewById(R.id.recyclerview)).setRefreshing(true);
        // The condition can never be true, so this only spends 300 ms for the refresh answer to
        // come back.
        host.waitFor(() -> false, 300);
        // Two rejected requests must leave exactly one showing prompt.
        assertEquals(1, kickDialogs());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(host.waitForScreen(LoginAct.class, 5000));
        // Both screens on the back stack are closed, so Back cannot return to a logged-out home.
        assertTrue(home.isDestroyed() && m.isDestroyed());
        assertFalse(UserUtil.getInstance().isLogin());
        // The push alias falls back to the bare prefix with no user hash.
        assertEquals("userid_", JPushInterface.getAlias(app));
    }

    /** Job 2: a bad number sends nothing; a wrong code is refused and submit works again; the right code resets. */
    @Test
    public void resetForgottenPassword() {
        // setUp cleared the user, so the welcome screen leads to login.
        host.launch(WelcomeActivity.class);
        host.waitForScreen(LoginAct.class, 10000).findViewById(R.id.forget_pwd).performClick();
        ManagerPwdAct p = host.waitForScreen(ManagerPwdAct.class, 5000);
        // Seven digits fail the phone check before any request is sent.
        type(p, R.id.phone_et, "1380000");
        p.findViewById(R.id.yzm_tv).performClick();
        see("请输入正确的手机号");
        // The server holds no code for the short number, which proves no SMS request went out.
        assertNull(server.store().smsCode("1380000"));
        String code = requestCode(p, "13800000003");
        type(p, R.id.new_pwd_et, "654321");
        type(p, R.id.new_repwd_et, "654321");
        // A code that does not match is refused; submit must stay usable for the retry that
        // follows.
        type(p, R.id.yzm_et, "000000");
        p.findViewById(R.id.submit_tv).performClick();
        see("验证码错误");
        type(p, R.id.yzm_et, code);
        p.findViewById(R.id.submit_tv).performClick();
        assertNotNull(host.waitForScreen(LoginAct.class, 5000));
        see("找回密码成功");
        // The server store keeps the password exactly as typed, so it is compared literally.
        assertEquals("654321", server.store().find("users", "phone", "13800000003").getString("password"));
    }

    /** Job 3: a change from the user centre relaunches login; the old password then fails. */
    @Test
    public void changePasswordFromUserCentre() {
        // The code is requested for 13800000003 and the new password then works for "staff", so
        // that phone belongs to this user in the seeded data.
        UserCenterAct c = userCentre("staff");
        c.findViewById(R.id.user_pwd).performClick();
        ManagerPwdAct p = host.waitForScreen(ManagerPwdAct.class, 5000);
        String code = requestCode(p, "13800000003");
        type(p, R.id.new_pwd_et, "abc123");
        type(p, R.id.new_repwd_et, "abc123");
        type(p, R.id.yzm_et, code);
        p.findViewById(R.id.submit_tv).performClick();
        LoginAct login = host.waitForScreen(LoginAct.class, 5000);
        see("修改密码成功，请重新登录");
        assertTrue(c.isDestroyed() && !UserUtil.getInstance().isLogin());
        // The old password 123456 must now be refused.
        type(login, R.id.phone_et, "staff");
        type(login, R.id.pwd_et, "123456");
        login.findViewById(R.id.submit_tv).performClick();
        see("用户名或密码错误");
        type(login, R.id.pwd_et, "abc123");
        login.findViewById(R.id.submit_tv).performClick();
        assertNotNull(host.waitForScreen(MainActivity.class, 5000));
    }

    /** Job 4: profile and unread count; log out clears the user, stops the reminders, resets the alias. */
    @Test
    public void userCentreShowsProfileAndLogsOut() {
        UserCenterAct c = userCentre("admin");
        // Signing in started AlertMessageService; the shadow records it as the next started
        // service.
        assertEquals(AlertMessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The alias is the prefix plus the MD5 of the admin's user id "1".
        assertEquals("userid_" + MD5Tool.md5("1"), JPushInterface.getAlias(app));
        // The unread dot and the count arrive from the server asynchronously, so both are polled
        // together.
        assertTrue(host.waitFor(() -> c.findViewById(R.id.iv_unread).getVisibility() == View.VISIBLE
                && text(c, R.id.user_msg_unread).equals("1"), 5000));
        see("张明", "男", "指挥中心");
        c.findViewById(R.id.user_loginout).performClick();
        assertNotNull(host.waitForScreen(LoginAct.class, 5000));
        assertFalse(UserUtil.getInstance().isLogin());
        // Logging out must stop the same reminder service that sign-in started.
        assertEquals(AlertMessageService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("userid_", JPushInterface.getAlias(app));
    }

    /** Job 5: album pick, crop, multipart upload; the stored URL is kept on the user. */
    @Test
    public void changeAvatar() {
        UserCenterAct c = userCentre("admin");
        c.findViewById(R.id.user_avater).performClick();
        // The avatar tap opens a popup list; position 1 is the album entry, as the ACTION_PICK
        // check below confirms.
        ListView buttons = (ListView) popup().findViewById(R.id.button_list);
        buttons.performItemClick(null, 1, 0);
        host.pump();
        // host.external records intents meant for outside apps; the last one is the gallery pick.
        Intent pick = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds back a gallery result holding a content URI, as a picker would.
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        host.pump();
        Intent crop = host.external.get(host.external.size() - 1);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop asks for 180 px output, and the bitmap returned below is 180 by 180 to match.
        assertEquals(180, crop.getIntExtra("outputX", 0));
        shadowOf(c).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888)));
        // This record is polled without being fetched again, so the wait depends on the store
        // handing back its own object.
        JSONObject admin = server.store().userById("1");
        assertTrue(host.waitFor(() -> admin.getString("avatar").length() > 0, 10000));
        see("上传成功");
        assertEquals(admin.getString("avatar"), UserUtil.getInstance().getUser().getAvatar());
        // The files table maps the stored avatar path back to the uploaded file's name.
        assertEquals("temp_head_crop.jpg", server.store().find("files", "path", admin.getString("avatar")).getString("name"));
    }

    /** Job 6: 15 a page and load more; a tap marks read; a type-2 message opens its appeal. */
    @Test
    public void messagesPageReadAndOpen() {
        // Fourteen messages plus the appeal make 15 new ones; the list reaches 17 rows below, so
        // two more messages exist in the seeded store, one of them id 2.
        for (int i = 0; i < 14; i++) {
            server.store().addMessage("1", "通知" + i, "第" + i + "条");
        }
        JSONObject appeal = server.store().addMessage("1", "新诉求待处理", "人行道占道经营");
        // Type 2 with an appeal reference makes a tap open the appeal detail instead of a plain
        // message.
        appeal.put("type", "2");
        appeal.put("ref_class", "appeal");
        appeal.put("ref_id", "1");
        appeal.put("base_task_id", "101");
        userCentre("admin").findViewById(R.id.user_message).performClick();
        UserMessageAct m = host.waitForScreen(UserMessageAct.class, 5000);
        XRecyclerView list = (XRecyclerView) m.findViewById(R.id.recyclerview);
        // The first page holds 15 rows.
        host.waitRows(list, 15);
        list.scrollToPosition(14);
        host.pump();
        // An idle scroll state at the bottom of the list triggers the load of the next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        host.waitRows(list, 17);
        list.scrollToPosition(16);
        // This row is only reachable on the second page, hence the scroll to position 16.
        host.clickRow(list, "值班安排");
        // A state of "0" in the store is what marks the message as read.
        assertTrue(host.waitFor(() -> "0".equals(server.store().find("messages", "id", "2").getString("state")), 5000));
        // After the read the list is back to one page of 15, so the appeal row is reached by
        // scrolling to the last of them.
        host.waitRows(list, 15);
        list.scrollToPosition(14);
        host.clickRow(list, "新诉求待处理");
        ApealDetailAct d = host.waitForScreen(ApealDetailAct.class, 5000);
        // The message's ref_id arrives as the appeal_id extra.
        assertEquals("1", d.getIntent().getStringExtra("appeal_id"));
        assertTrue(host.waitFor(() -> "0".equals(appeal.getString("state")), 5000));
    }

    /** Job 7: 关于我们 shows the server's HTML. */
    @Test
    public void aboutUs() {
        userCentre("admin").findViewById(R.id.user_about).performClick();
        AboutActivity a = host.waitForScreen(AboutActivity.class, 5000);
        WebView web = (WebView) a.findViewById(R.id.about_web);
        // The HTML is loaded as data with a base URL rather than from a URL, so the shadow's last
        // loadDataWithBaseURL holds it.
        assertTrue(host.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("政务协同管理平台"), 5000));
        see("关于我们");
    }

    /** Job 8: 更新 binds the download service; the APK comes with a progress notification, then the installer. */
    @Test
    public void downloadUpdate() {
        // With the server reporting version 2 the welcome screen offers an update, as the dialog
        // below shows.
        server.setVersionCode(2);
        CountDownLatch hold = new CountDownLatch(1); // keeps the APK back until the progress notification is seen
        // The handler blocks on the latch, so the download stays in progress until the test
        // releases it.
        server.route("/download/app.apk", r -> {
            hold.await();
            r.send(200, "application/vnd.android.package-archive", new byte[64 * 1024]);
        });
        host.launch(WelcomeActivity.class);
        // The service is built by hand and its binder registered, so the app's bindService
        // connects to this exact instance.
        ServiceController<DownloadService> sc = Robolectric.buildService(DownloadService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), sc.get().onBind(null));
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the click: starts, then binds the service
        // Delivers the start intent queued by the click to the hand-built service.
        sc.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle(); // connected: start3
        // While the body is held back, the only notification is the progress one with its custom
        // layout.
        Notification progress = shadowOf(notifications()).getNotification(0);
        assertEquals(R.layout.view_download_notification, progress.contentView.getLayoutId());
        // Asks through the AIDL interface whether the download is running while the body is still
        // blocked.
        assertTrue(host.waitFor(IDownloadService.Stub.asInterface(sc.get().onBind(null))::isRunning, 5000));
        hold.countDown();
        // The installer intent is the first external intent this test records.
        assertTrue(host.waitFor(() -> !host.external.isEmpty(), 10000));
        Intent install = host.external.get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // All 64 × 1024 = 65536 bytes sent by the server must land in the file.
        assertEquals(64 * 1024, new File(install.getData().getPath()).length());
        // After handing off to the installer the app goes on to login.
        assertNotNull(host.waitForScreen(LoginAct.class, 5000));
    }

    /** Job 8: 取消 on a forced update exits. */
    @Test
    public void cancelForcedUpdateExits() {
        server.setVersionCode(2);
        server.setForceUpdate(true);
        Activity welcome = host.launch(WelcomeActivity.class);
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Spends 1.5 s so the exit can finish.
        host.waitFor(() -> false, 1500);
        assertTrue(welcome.isFinishing() || welcome.isDestroyed());
        // No activity may remain on top after the forced-update cancel.
        assertNull(host.top());
    }

    /** Job 8: 取消 on an optional update goes on to login. */
    @Test
    public void cancelOptionalUpdateGoesOn() {
        server.setVersionCode(2);
        host.launch(WelcomeActivity.class);
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // If the wait fails, the current screen is the assertion message.
        assertNotNull(host.screen(), host.waitForScreen(LoginAct.class, 5000));
    }

    /** Job 9: the service polls, marks the due reminder alerted and raises it once. */
    @Test
    public void reminderFiresOnce() {
        host.signIn("admin", "123456");
        // Built from the start intent recorded at sign-in, so the service gets the same intent the
        // app sent.
        ServiceController<AlertMessageService> sc = Robolectric.buildService(AlertMessageService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        JSONObject reminder = server.store().find("reminders", "alertId", "1");
        // The server flips alerted to 1 for this reminder at the same time as exactly one
        // notification is shown.
        assertTrue(host.waitFor(() -> reminder.getIntValue("alerted") == 1 && shadowOf(notifications()).size() == 1, 10000));
        assertEquals("任务提醒", title(shadowOf(notifications()).getAllNotifications().get(0)));
        // A second start command must not raise the same reminder again once it is marked alerted.
        sc.startCommand(0, 2);
        host.waitFor(() -> false, 1000);
        assertEquals(1, shadowOf(notifications()).size());
        sc.destroy();
    }

    /** Job 10: a custom push shows the app's notification; opening it goes through the splash to the messages. */
    @Test
    public void pushNotificationOpensMessages() {
        host.signIn("admin", "123456");
        // Every push carries the same type 1 extra built by the push helper.
        push("会议通知", "下午三点开会");
        assertTrue(host.waitFor(() -> shadowOf(notifications()).size() == 1, 5000));
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("会议通知", title(n));
        // The sound is a raw resource addressed by an android.resource URI with the app's package.
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.a_notify_sound), n.sound);
        // Inflates the notification's own layout and clicks its body, the view the app wires for
        // opening.
        n.contentView.apply(app, null).findViewById(R.id.layout_notification_msg).performClick();
        assertNotNull(host.waitForScreen(UserMessageAct.class, 10000));
        // Opening the message clears its notification.
        assertEquals(0, shadowOf(notifications()).size());
        // The stored push entity's type is emptied once the push is consumed.
        assertEquals("", SpPushReturnEntityUtil.readPushReturnEntity().getType());
    }

    /** Job 11: on a locked screen pushes gather in the lock window; open elsewhere drops a row; tap twice opens. */
    @Test
    public void lockWindowListsAndOpensPushes() {
        host.signIn("admin", "123456");
        // The keyguard reports restricted input mode, which the app reads as a locked screen.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        push("消息一", "内容一");
        LockMessageActivity lock = host.waitForScreen(LockMessageActivity.class, 5000);
        // A short gap so the second push arrives after the lock window is up and is added to its
        // list.
        host.waitFor(() -> false, 50);
        push("消息二", "内容二");
        ListView list = (ListView) lock.findViewById(R.id.lock_msg_list);
        assertTrue(host.waitFor(() -> list.getAdapter().getCount() == 2, 5000));
        assertTrue((lock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        for (Notification n : shadowOf(notifications()).getAllNotifications()) {
            if ("消息二".equals(title(n))) {
                // Firing the delete intent acts like a swipe-away of the second notification, and
                // its row must leave the lock list.
                send(n.deleteIntent);
            }
        }
        assertTrue(host.waitFor(() -> list.getAdapter().getCount() == 1, 5000));
        // One tap must not open the message: the lock window stays on top until the second tap.
        list.performItemClick(null, 0, 0);
        host.pump();
        assertEquals(lock, host.top());
        list.performItemClick(null, 0, 0);
        assertNotNull(host.waitForScreen(UserMessageAct.class, 10000));
        assertTrue(lock.isDestroyed());
        // The opened message's notification must be gone.
        for (Notification n : shadowOf(notifications()).getAllNotifications()) {
            assertFalse("消息一".equals(title(n)));
        }
        // Advances the main looper by 11 seconds, after which the wake lock must no longer be
        // held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /** Job 12: page, action, session and error events reach the analytics receiver Init/config named. */
    @Test
    public void analyticsEventsReachReceiver() {
        host.signIn("admin", "123456");
        // The extra holds text that is not JSON; the wait below also needs an error frame among
        // the others.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, "no json");
        app.sendBroadcast(opened);
        List<String> types = new ArrayList<>();
        // Rebuilds the type list from every frame received so far on each poll, so earlier frames
        // count too.
        assertTrue(host.waitFor(() -> {
            types.clear();
            for (String f : server.analytics().frames()) {
                types.add(JSON.parseObject(f).getString("type"));
            }
            return types.contains("session") && types.contains("page") && types.contains("action") && types.contains("error");
        }, 10000));
    }

    /** Job 13: the chooser lists the departments and returns the tapped one with the caller's index. */
    @Test
    public void chooseDepartment() {
        MainActivity home = host.signIn("admin", "123456");
        // Index 2 goes in and must come back unchanged in the result; 7 is only the request code.
        home.startActivityForResult(new Intent(home, ChooseDepartmentActivity.class)
                .putExtra("index", 2).putExtra("title", "选择部门").putExtra("isTask", true), 7);
        ChooseDepartmentActivity c = host.waitForScreen(ChooseDepartmentActivity.class, 5000);
        ListView list = (ListView) c.findViewById(R.id.department_list);
        // The adapter is filled asynchronously from the server's three departments.
        assertTrue(host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 5000));
        see("选择部门", "城管科");
        list.performItemClick(null, 1, 0);
        host.pump();
        assertTrue(c.isDestroyed());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("城管科", ((DepartmentInfo) shadowOf(c).getResultIntent().getSerializableExtra("data")).getName());
        // The default of 0 differs from 2, so a missing index extra fails the check.
        assertEquals(2, shadowOf(c).getResultIntent().getIntExtra("index", 0));
    }

    // ---- helpers ----

    private UserCenterAct userCentre(String user) {
        // Signs in as the given user and opens the user centre from the home screen's user entry.
        return host.openModule(user, R.id.main_user, UserCenterAct.class);
    }

    /** 获取验证码 for the phone: the stand-in stores the code and the button counts down. */
    private String requestCode(ManagerPwdAct p, String phone) {
        type(p, R.id.phone_et, phone);
        p.findViewById(R.id.yzm_tv).performClick();
        see("验证码已发送");
        // The code button is disabled while its countdown runs, which blocks a repeat request.
        assertFalse(p.findViewById(R.id.yzm_tv).isEnabled());
        assertTrue(text(p, R.id.yzm_tv).endsWith("秒后重新获取"));
        // The app never shows the code, so it is read from the server store.
        return server.store().smsCode(phone);
    }

    /** Another device logs in as the same user. */
    private void loginElsewhere(String user, String password) throws Exception {
        // Posts to the server's member login endpoint directly, with no app code involved.
        HttpURLConnection c = (HttpURLConnection) new URL("http://taskserver.example:22519/Api/member/login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The body is JSON whose auth field is SecTool's encoding of user name and password.
            out.write(("{\"auth\":\"" + SecTool.encode(new String[]{user, password}) + "\"}").getBytes("UTF-8"));
        }
        // A 200 means the server accepted the login and now holds the newer session.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Counts only dialogs still showing whose title contains 温馨提示; String.valueOf turns a null
     * title into "null" instead of throwing.
     */
    private int kickDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && String.valueOf(shadowOf(d).getTitle()).contains("温馨提示")) n++;
        }
        return n;
    }

    private android.support.v7.app.AlertDialog updateDialog() {
        // Drains queued main-thread work so the version check can post its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // The update dialog is a support AlertDialog, and the type check tells it apart from
        // framework dialogs.
        assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        return (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A custom JPush message, as the push service broadcasts it. */
    private void push(String title, String message) {
        // Package and category are both set to the app's package; the extra is a fixed type 1
        // payload with id and baseId 2.
        Intent i = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, title).putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1\",\"id\":\"2\",\"baseId\":\"2\"}");
        app.sendBroadcast(i);
        // Pumps so the receiver's work runs before the caller checks notifications or screens.
        host.pump();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The title shown by the notification's own layout. */
    private String title(Notification n) {
        // The app's notifications use a custom layout, so the title is read from the inflated
        // remote view.
        return ((TextView) n.contentView.apply(app, null).findViewById(R.id.notification_msg_title)).getText().toString();
    }

    /**
     * Turns CanceledException into an assertion failure, then pumps so the intent's effects run.
     */
    private void send(android.app.PendingIntent p) {
        try {
            p.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        host.pump();
    }

    /** Waits until the screen (with its dialog and latest toast) shows each text. */
    private void see(String... texts) {
        for (String t : texts) {
            // If a text is missing, the current screen is the failure message.
            assertTrue(host.screen(), host.shows(t));
        }
    }
}
