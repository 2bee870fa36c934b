package com.jalrirex.pjadmin;

import android.app.Activity;

import com.jalrirex.pjadmin.ui.WelcomeActivity;
import com.jalrirex.pjadmin.ui.user.LoginAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): runs the app from its launcher under Robolectric with the server
 * stand-in, signs in with -Duser/-Dpassword (a seeded account by default) and prints each screen
 * it shows for -Dseconds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.startServer();
        AppHost host = new AppHost();
        host.launch(WelcomeActivity.class);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 8);
        String last = "";
        boolean signedIn = false;
        while (System.currentTimeMillis() < end) {
            host.waitFor(() -> false, 200);
            String screen = host.screen();
            if (!screen.equals(last)) System.out.println(screen);
            last = screen;
            Activity top = host.top();
            if (top instanceof LoginAct && !signedIn) {
                signedIn = true;
                AppHost.type(top, R.id.phone_et, System.getProperty("user", "admin"));
                AppHost.type(top, R.id.pwd_et, System.getProperty("password", "123456"));
                top.findViewById(R.id.submit_tv).performClick();
            }
        }
    }
}
