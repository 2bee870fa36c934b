// Stand-in server for the app's back end (no real server can be had): one request (JSON, form or multipart body, caller) and its answer.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    /** A file part of a multipart body. */
    public static class Upload {
        public String field;
        public String filename;
        public String contentType;
        public byte[] bytes;
    }

    public final StandInServer server;
    public final Store store;
    public final String method;
    public final String path;
    public final Headers headers;
    /** The JSON body, or the form / multipart fields. */
    public final JSONObject body = new JSONObject();
    public final Map<String, Upload> files = new HashMap<>();
    /** The caller, from the "auth" header (or an "auth" body field holding a token); null when unknown. */
    public final JSONObject user;

    int status = 200;
    String contentType = "application/json; charset=utf-8";
    byte[] out = new byte[0];

    Req(StandInServer server, String method, String path, Headers headers, byte[] raw) {
        this.server = server;
        this.store = server.store();
        this.method = method;
        this.path = path;
        this.headers = headers;
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(raw, type);
        } else if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                body.putAll(JSON.parseObject(text));
            } else {
                parseForm(text);
            }
        }
        JSONObject u = store.userByToken(headers.getFirst("auth"));
        this.user = u != null ? u : store.userByToken(body.getString("auth"));
    }

    /** A body field as a string, "" when absent. */
    public String str(String key) {
        String v = body.getString(key);
        return v == null ? "" : v;
    }

    /** The caller, or answers code 10001 (log in again) and returns null. */
    public JSONObject needUser() {
        if (user == null) {
            fail(10001, "请重新登录");
        }
        return user;
    }

    /** The record of the table whose key equals the body field, or answers code 1 with the message and returns null. */
    public JSONObject needRecord(String table, String key, String field, String message) {
        JSONObject o = store.find(table, key, str(field));
        if (o == null) {
            fail(1, message);
        }
        return o;
    }

    public void ok(Object data) {
        ok(data, "操作成功");
    }

    public void ok(Object data, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("message", message);
        o.put("data", data);
        json(o);
    }

    /** Answers one page (1-based) of the list, with "paging". */
    public void okPage(List<?> all, int page, int pagesize) {
        int from = Math.min(Math.max(page - 1, 0) * pagesize, all.size());
        JSONObject paging = new JSONObject(true);
        paging.put("page", page);
        paging.put("pagesize", pagesize);
        paging.put("total", all.size());
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("message", "操作成功");
        o.put("data", all.subList(from, Math.min(from + pagesize, all.size())));
        o.put("paging", paging);
        json(o);
    }

    public void fail(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", null);
        json(o);
    }

    public void json(JSONObject o) {
        send(200, "application/json; charset=utf-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8));
    }

    public void send(int status, String contentType, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.out = bytes;
    }

    private void parseForm(String text) {
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void parseMultipart(byte[] b, String type) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            return;
        }
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, next - 2);
            String name = param(head, "name");
            String filename = param(head, "filename");
            if (filename == null) {
                body.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Upload up = new Upload();
                up.field = name;
                up.filename = filename;
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                up.contentType = ct.find() ? ct.group(1) : "application/octet-stream";
                up.bytes = content;
                files.put(name, up);
            }
            pos = next;
        }
    }

    private static String param(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (b[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
