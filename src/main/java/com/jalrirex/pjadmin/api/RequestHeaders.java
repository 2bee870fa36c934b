package com.jalrirex.pjadmin.api;

import android.os.Environment;

import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.utils.UserUtil;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Request headers and app-wide constants.
 */
public class RequestHeaders {

    /** Server code for an invalid session; also the handler "what" of the kick dialog. */
    public static final int LOGOUT_ERROR_CODE = 10002;
    /** Handler "what" of the push alias retry. */
    public static final int LOCAL_PORT = 10010;
    /** Temporary images (avatar capture and crop). */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pjadmin/image/";
    /** Key for the credential encoding and the request signature; set with -Dpjadmin.signKey. */
    public static final String SIGN_KEY = System.getProperty("pjadmin.signKey", "pjadmin");
    /** Force-update flag of the current update check. */
    public static boolean FLAG_ENABLED = false;
    /** Appended to the WebView user agent. */
    public static final String USER_AGENT = " pjadmin";
    /** Default splash delay. */
    public static final int DELAY_MS = 2000;
    /** Reminder poll period. */
    public static final long REFRESH_INTERVAL_MS = 60 * 1000L;

    /**
     * A new map on each call: callers add their own entries to it.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("auth", UserUtil.getInstance().getOpAuth());
        String version = CustomApplication.instance == null ? null : CustomApplication.getVersionName();
        headers.put("version", version == null ? "" : version);
        return headers;
    }

    /**
     * The Wi-Fi MAC address, or null when there is none.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
