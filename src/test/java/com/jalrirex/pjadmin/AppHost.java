package com.jalrirex.pjadmin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.pjadmin.ui.MainActivity;
import com.jalrirex.pjadmin.ui.WelcomeActivity;
import com.jalrirex.pjadmin.ui.user.LoginAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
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
        ((EditText) login.findViewById(R.id.phone_et)).setText(user);
        ((EditText) login.findViewById(R.id.pwd_et)).setText(password);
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
}
