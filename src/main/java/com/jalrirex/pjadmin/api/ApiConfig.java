package com.jalrirex.pjadmin.api;

import com.jalrirex.pjadmin.utils.SpServerTimeUtil;
import com.ocean.security.MD5Tool;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Analytics server address and the signing of request parameters.
 */
public class ApiConfig {

    /** Analytics receiver; empty until the server config or the cache supplies it. */
    public static String SERVER_IP = "";
    public static int SERVER_PORT = 0;

    /**
     * Adds "timestamp" (seconds) and "sign" (md5 of the sorted "key=value" pairs joined by "&",
     * followed by the sign key) to params and returns it.
     */
    public static JSONObject signParams(JSONObject params) throws JSONException {
        params.remove("sign");
        params.put("timestamp", String.valueOf(SpServerTimeUtil.getSystemTime() / 1000));
        Map<String, String> values = new TreeMap<>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, params.optString(key));
        }
        params.put("sign", sign(values));
        return params;
    }

    public static HashMap<String, String> signParams(HashMap<String, String> params) throws JSONException {
        params.remove("sign");
        params.put("timestamp", String.valueOf(SpServerTimeUtil.getSystemTime() / 1000));
        params.put("sign", sign(new TreeMap<>(params)));
        return params;
    }

    private static String sign(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        sb.append(RequestHeaders.SIGN_KEY);
        return MD5Tool.md5(sb.toString());
    }
}
