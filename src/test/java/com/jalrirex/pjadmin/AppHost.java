package com.jalrirex.pjadmin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalrirex.pjadmin.ui.MainActivity;
import com.jalrirex.pjadmin.ui.WelcomeActivity;
import com.jalrirex.pjadmin.ui.user.LoginAct;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Runs the app under Robolectric the way Android would: the server stand-in answers every HTTP
 * request (through the JVM's proxy setting), each activity the app starts is launched on top, a
 * finished one is destroyed and its result handed back, and the main looper keeps going.
 */
public class AppHost {

    public static StandInServer server;

    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();
    /** Intents for other apps (camera, crop, installer...), kept here instead of being launched. */
    public final List<Intent> external = new ArrayList<>();

    /** Starts a fresh server stand-in (seed data only) and points HTTP at it. */
    public static StandInServer startServer() {
        if (server != null) server.stop();
        try {
            server = StandInServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    /** From the launcher through the login screen to the home screen, as the given seeded user. */
    public MainActivity signIn(String user, String password) {
        launch(WelcomeActivity.class);
        Activity login = waitForScreen(LoginAct.class, 10000);
        type(login, R.id.phone_et, user);
        type(login, R.id.pwd_et, password);
        login.findViewById(R.id.submit_tv).performClick();
        return waitForScreen(MainActivity.class, 10000);
    }

    /** Grants the install-time permissions and launches the launcher screen. */
    public Activity launch(Class<? extends Activity> cls) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_WIFI_STATE,
                android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return open(new Intent(app, cls), -1);
    }

    Activity open(Intent intent, int requestCode) {
        try {
            if (intent.getComponent() == null) {
                external.add(intent);
                return null;
            }
            Activity caller = top();
            if (caller != null && caller.getClass().getName().equals(intent.getComponent().getClassName())
                    && caller.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE) {
                current().newIntent(intent);
                return caller;
            }
            if (caller != null) {
                if (requestCode >= 0) requestCodes.put(caller, requestCode);
                current().pause().stop();
            }
            int flags = intent.getFlags();
            String name = intent.getComponent().getClassName();
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) destroyTop();
            } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = 0; i < stack.size(); i++) {
                    if (stack.get(i).get().getClass().getName().equals(name)) {
                        while (stack.size() > i) destroyTop();
                        break;
                    }
                }
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
            return c.get();
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    void destroyTop() {
        ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
        Activity a = c.get();
        if (!a.isDestroyed()) c.destroy();
    }

    ActivityController<? extends Activity> current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public Activity top() {
        return stack.isEmpty() ? null : current().get();
    }

    /** Idles the main looper once, then launches what the app started and closes what it finished. */
    public void pump() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Map<Intent, Boolean> done = new IdentityHashMap<>();
        boolean moved = true;
        while (moved) {
            moved = false;
            Activity t = top();
            if (t != null) {
                ShadowActivity.IntentForResult r = shadowOf(t).getNextStartedActivityForResult();
                if (r != null) {
                    done.put(r.intent, true);
                    open(r.intent, r.requestCode);
                    moved = true;
                    continue;
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && !done.containsKey(next)) {
                open(next, -1);
                moved = true;
                continue;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> c = stack.remove(i);
                    if (!a.isDestroyed()) {
                        if (wasTop) c.pause().stop();
                        c.destroy();
                    }
                    if (wasTop && !stack.isEmpty()) {
                        Activity below = top();
                        Integer code = requestCodes.remove(below);
                        if (code != null) {
                            ShadowActivity s = shadowOf(a);
                            shadowOf(below).callOnActivityResult(code, s.getResultCode(), s.getResultIntent());
                        }
                        current().restart().start().resume();
                    }
                    moved = true;
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                }
            }
        }
    }

    /** Pumps until the condition holds; false after the time-out. */
    public boolean waitFor(Callable<Boolean> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            pump();
            try {
                if (Boolean.TRUE.equals(condition.call())) return true;
            } catch (Exception ignored) {
            }
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Pumps until the top screen is of the given class. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitForScreen(final Class<T> cls, long millis) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cls.isInstance(top());
            }
        }, millis);
        return cls.isInstance(top()) ? (T) top() : null;
    }

    /** The top screen: its class and visible texts, with the latest dialog and toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        if (a != null) {
            sb.append("[").append(a.getClass().getSimpleName()).append("]");
            texts(a.getWindow().getDecorView(), sb);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("\n  dialog:");
            texts(d.getWindow().getDecorView(), sb);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("\n  toast: ").append(toast);
        return sb.toString();
    }

    static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) sb.append(" | ").append(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    // ---- steps the module tests share ----

    /** Signs in, taps the home screen's entry and waits for the module's first screen. */
    public <T extends Activity> T openModule(String user, int entry, Class<T> screen) {
        signIn(user, "123456").findViewById(entry).performClick();
        T a = waitForScreen(screen, 5000);
        assertNotNull(screen(), a);
        return a;
    }

    /** Waits until the screen (with its dialog and latest toast) shows the text. */
    public boolean shows(String text) {
        return waitFor(() -> screen().contains(text), 5000);
    }

    /** Waits until the list holds n items while its screen stays open, then lets it settle. */
    public void waitRows(RecyclerView list, int n) {
        assertTrue(screen(), waitFor(() -> list.getAdapter().getItemCount() == n && !top().isFinishing(), 10000));
        waitFor(() -> false, 100);
    }

    /** Waits for the list's row showing the text and clicks it. */
    public void clickRow(ViewGroup list, String text) {
        assertTrue(screen(), waitFor(() -> row(list, text) != null, 5000));
        row(list, text).performClick();
    }

    /** The content of the popup window on screen, once it holds a view with the given id. */
    public View popupWith(int id) {
        assertTrue(waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null;
        }, 5000));
        return popup();
    }

    /** Clicks the row of the popup's list whose view shows the text. */
    public void pickFromPopup(int listId, String text) {
        pickRow((AdapterView<?>) popupWith(listId).findViewById(listId), text);
    }

    /** Waits for the row of the list whose view shows the text, clicks it and pumps. */
    public void pickRow(AdapterView<?> list, String text) {
        int[] at = {-1};
        assertTrue(text, waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (find(list.getAdapter().getView(i, null, list), text) != null) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, 5000));
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], 0);
        pump();
    }

    /** Sets the open date picker to today moved by the amount of the Calendar field, and confirms. */
    public void pickDate(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        pickDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /** Sets the open date picker to the date and confirms. */
    public void pickDate(int year, int month, int day) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findView(dialog, DatePicker.class).updateDate(year, month, day);
        find(dialog, "=确定").performClick();
        pump();
    }

    /** 添加附件 → 图片 or 文件 → the picker screen → a new file of that name on storage; back on the screen. */
    public void attach(Activity a, String kind, Class<? extends Activity> picker, String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("内容 " + name).getBytes("UTF-8"));
        }
        a.findViewById(R.id.tv_addattachment).performClick();
        pickFromPopup(R.id.button_list, kind);
        Activity p = waitForScreen(picker, 5000);
        assertNotNull(screen(), p);
        AdapterView<?> list = findView(p.getWindow().getDecorView(), AdapterView.class);
        int at = -1;
        for (int i = 0; at < 0 && i < list.getAdapter().getCount(); i++) {
            String item = String.valueOf(list.getAdapter().getItem(i));
            at = item.equals(name) || item.endsWith("/" + name) ? i : -1;
        }
        assertTrue("no item " + name, at >= 0);
        list.performItemClick(null, at, 0);
        boolean image = picker == MultiImageSelectorActivity.class;
        if (image) {
            find(p.getWindow().getDecorView(), "完成").performClick();
        }
        // a file is listed by name; an image goes to the grid as a thumbnail
        assertTrue(waitFor(() -> top() == a && (image || find(a.findViewById(R.id.attachment_listview), name) != null), 5000));
    }

    /** The first visible view under root whose text contains the given text ("=text": equals it). */
    public static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        String shown = root instanceof TextView ? ((TextView) root).getText().toString() : null;
        if (shown != null && (text.startsWith("=") ? shown.equals(text.substring(1)) : shown.contains(text))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The first view of the type under v, v included. */
    public static <T> T findView(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = findView(((ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The list's row (its direct child) showing the text, or null. */
    public static View row(ViewGroup list, String text) {
        View v = find(list, text);
        while (v != null && v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The content of the latest popup window. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    public static void type(View v, int id, String s) {
        ((EditText) v.findViewById(id)).setText(s);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The last record of the server stand-in's table. */
    public static JSONObject last(String table) {
        List<JSONObject> t = server.store().table(table);
        return t.get(t.size() - 1);
    }
}
