/*
 * Drives the app from its WelcomeActivity launcher through the splash, login and home screens
 * under Robolectric, with the server started before each test. Each test reads its outcome in one
 * or more ways: the top activity through AppHost, Robolectric's shadow toasts and dialogs, app
 * state through UserUtil or SerializableUtil, or rows in the server's store tables. Screens that
 * appear after a request are polled with waitFor or waitForScreen and a timeout, so a screen that
 * shows up late still passes.
 */
package com.jalrirex.pjadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.jalrirex.pjadmin.model.StatuBean;
import com.jalrirex.pjadmin.ui.MainActivity;
import com.jalrirex.pjadmin.ui.WelcomeActivity;
import com.jalrirex.pjadmin.ui.appeal.ApealAct;
import com.jalrirex.pjadmin.ui.appraise.AppraiseListActivity;
import com.jalrirex.pjadmin.ui.log.LogListActivity;
import com.jalrirex.pjadmin.ui.patrol.PatrolListActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticMainActivity;
import com.jalrirex.pjadmin.ui.task.TaskAct;
import com.jalrirex.pjadmin.ui.user.LoginAct;
import com.jalrirex.pjadmin.ui.user.UserCenterAct;
import com.jalrirex.pjadmin.ui.user.UserMessageAct;
import com.jalrirex.pjadmin.utils.SerializableUtil;
import com.jalrirex.pjadmin.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Splash, login and home: the app's first jobs, run from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets its own host;
     * laterRunWhenLoggedInOpensHome makes a second one to launch the splash again.
     */
    AppHost host = new AppHost();

    @Before
    public void setUp() {
        // The server is started before every test because the splash and login screens make
        // requests; tests reach it directly through the static AppHost.server.
        AppHost.startServer();
    }

    @Test
    public void firstRunLogsOutClearsAppealStatusesAndOpensLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // A non-empty status list is saved first, so the final null check shows that the splash
        // removed it.
        List<StatuBean> cached = new ArrayList<>();
        cached.add(new StatuBean());
        SerializableUtil.saveApealStatus(app, cached);
        host.launch(WelcomeActivity.class);
        assertNotNull(host.waitForScreen(LoginAct.class, 10000));
        assertFalse(UserUtil.getInstance().isLogin());
        assertNull(SerializableUtil.getLocalApealStatus(app));
    }

    @Test
    public void laterRunWhenLoggedInOpensHome() {
        // The first host signs in through the UI; the second host then launches from the splash as
        // if the app were started again, and should go straight to home.
        assertNotNull(host.signIn("admin", "123456"));
        AppHost again = new AppHost();
        again.launch(WelcomeActivity.class);
        assertNotNull(again.waitForScreen(MainActivity.class, 10000));
        assertEquals("1", UserUtil.getInstance().getUserId());
    }

    @Test
    public void noNetworkShowsSettingsOrExitDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network set, the splash sees no connectivity as soon as it launches.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = host.launch(WelcomeActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("无可用网络,请检查系统设置",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is the exit choice; pump lets the queued UI work run so that the
        // finish has happened before isFinishing is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.pump();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerServerVersionShowsUpdateDialog() {
        // A version code of 2 on the server is what makes the splash offer the update dialog with
        // 取消 and 更新.
        AppHost.server.setVersionCode(2);
        host.launch(WelcomeActivity.class);
        assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // After 1.5 seconds the splash must still be on top, so the open dialog holds navigation
        // until the user chooses.
        host.waitFor(() -> false, 1500);
        assertTrue(host.top() instanceof WelcomeActivity);
    }

    @Test
    public void loginRefusesWrongPasswordAndEmptyFields() {
        host.launch(WelcomeActivity.class);
        Activity login = host.waitForScreen(LoginAct.class, 10000);
        // The phone field is checked before the password, so the toasts come in this order: the
        // name-or-phone prompt, then empty password, then the server's wrong-credentials reply.
        login.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入姓名或者手机号码", ShadowToast.getTextOfLatestToast());
        AppHost.type(login, R.id.phone_et, "admin");
        login.findViewById(R.id.submit_tv).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.type(login, R.id.pwd_et, "wrong");
        login.findViewById(R.id.submit_tv).performClick();
        // The wrong-credentials toast only appears after the login request returns, so it is
        // polled instead of read at once.
        assertTrue(host.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        host.waitFor(() -> false, 300);
        assertTrue(host.top() instanceof LoginAct);
        assertFalse(UserUtil.getInstance().isLogin());
    }

    @Test
    public void homeOpensEachModuleAndShowsUnreadCount() {
        MainActivity home = host.signIn("admin", "123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Counts rows in messages for user 1 with state "1"; the home badge must show this number,
        // and the test first requires it to be positive.
        long unread = AppHost.server.store().table("messages").stream()
                .filter(m -> "1".equals(m.getString("user_id")) && "1".equals(m.getString("state"))).count();
        assertTrue(unread > 0);
        assertTrue(host.waitFor(() -> String.valueOf(unread).equals(
                ((TextView) home.findViewById(R.id.tv_msg_count)).getText().toString()), 10000));
        // ids and screens are paired by index, so each button must open the class at the same
        // position; a new module needs an entry in both arrays in the same order.
        int[] ids = {R.id.main_appeal, R.id.main_task, R.id.main_log, R.id.main_patrol, R.id.main_appraise,
                R.id.main_statistic, R.id.main_message, R.id.main_user};
        Class<?>[] screens = {ApealAct.class, TaskAct.class, LogListActivity.class, PatrolListActivity.class,
                AppraiseListActivity.class, StatisticMainActivity.class, UserMessageAct.class, UserCenterAct.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            host.pump();
            assertEquals(screens[i], host.top().getClass());
            // Finishing the opened screen and pumping must bring back the same home instance, so
            // every button is tried from an unchanged home.
            host.top().finish();
            host.pump();
            assertEquals(home, host.top());
        }
    }

    @Test
    public void homeExitsOnSecondBackPressWithinTwoSeconds() {
        MainActivity home = host.signIn("admin", "123456");
        // The first back press only warns with a toast; the second follows at once, well within
        // two seconds, and finishes home.
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
