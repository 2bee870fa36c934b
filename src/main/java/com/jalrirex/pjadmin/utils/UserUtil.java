/*
 * Keeps one process-wide holder of the logged-in user. The stored record is read lazily on the
 * first getUser call and then cached. saveUser and clearUser update the cache and the preferences
 * together, so later reads never touch storage again. isLogin, getUserId, getOpAuth and
 * updateUserHeadIcon each read through getUser. loginOut clears the user and then stops the
 * reminder service that startTipsServer starts.
 */
package com.jalrirex.pjadmin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.service.AlertMessageService;

/**
 * The logged-in user, kept across starts in shared preferences (Java serialization, Base64).
 */
public class UserUtil {

    private static final String USER_INFO = "USER_INFO";
    private static final String KEY_USER = "user";

    private static UserUtil instance;

    private UserInfo user;
    /**
     * True once the cache reflects storage or a newer save or clear; from then on getUser returns
     * the cached value, even when the first read found nothing or failed.
     */
    private boolean loaded = false;

    private UserUtil() {
    }

    public static synchronized UserUtil getInstance() {
        if (instance == null) {
            instance = new UserUtil();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return CustomApplication.getInstance().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
    }

    public synchronized UserInfo getUser() {
        if (!loaded) {
            // Set before the read, so an empty or failed read is not retried; the user stays null
            // until saveUser.
            loaded = true;
            try {
                String str = preferences().getString(KEY_USER, "");
                if (str.length() > 0) {
                    user = (UserInfo) SerializableUtil.str2Obj(str);
                }
            } catch (Exception e) {
                e.printStackTrace();
                user = null;
            }
        }
        return user;
    }

    public synchronized void saveUser(UserInfo userInfo) {
        user = userInfo;
        loaded = true;
        try {
            // commit writes synchronously. If serialization throws, the cache already holds the
            // new user while storage keeps the previous record.
            preferences().edit().putString(KEY_USER, SerializableUtil.obj2Str(userInfo)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void clearUser() {
        user = null;
        loaded = true;
        preferences().edit().remove(KEY_USER).commit();
    }

    public boolean isLogin() {
        UserInfo info = getUser();
        // A user whose id is the empty string counts as logged out.
        return info != null && info.getId().length() > 0;
    }

    /** The user's id, "" when logged out. */
    public String getUserId() {
        UserInfo info = getUser();
        return info == null ? "" : info.getId();
    }

    /** The user's auth token, "" when logged out. */
    public String getOpAuth() {
        UserInfo info = getUser();
        return info == null ? "" : info.getAuth();
    }

    public void updateUserHeadIcon(String avatar) {
        UserInfo info = getUser();
        if (info != null) {
            info.setAvatar(avatar);
            // Saving the same object rewrites the whole serialized record, not just the avatar.
            saveUser(info);
        }
    }

    /** Starts the reminder polling service. */
    public void startTipsServer() {
        Context context = CustomApplication.getInstance();
        context.startService(new Intent(context, AlertMessageService.class));
    }

    /** Logs out: clears the user, stops the reminder service and resets the push alias. */
    public void loginOut() {
        clearUser();
        Context context = CustomApplication.getInstance();
        context.stopService(new Intent(context, AlertMessageService.class));
        CustomApplication.setPushAlias();
    }
}
