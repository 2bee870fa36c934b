// Stand-in server for the app's back end (no real server can be had): start-up config, update, login, password, user centre, messages, reminders, served files.
package server;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class CoreApi {

    public static final String APK_URL = "http://update-server.example/download/app.apk";
    private static final byte[] APK = new byte[64 * 1024];

    static {
        for (int i = 0; i < APK.length; i++) {
            APK[i] = (byte) i;
        }
    }

    private static final Random RANDOM = new Random();

    public static void register(final StandInServer s) throws IOException {
        final Store st = s.store();
        // user id -> the token of that user's latest login: a login elsewhere ends the earlier session
        final Map<String, String> sessions = new HashMap<>();
        final String ad16x9 = st.addFile("boot_16_9.png", "image/png", png(360, 640, 0x2E7D32)).getString("path");
        final String ad4x3 = st.addFile("boot_4_3.png", "image/png", png(480, 640, 0x1565C0)).getString("path");

        s.route("/Api/Init/config", r -> {
            JSONObject ad = new JSONObject(true);
            ad.put("img16_9", ad16x9);
            ad.put("img4_3", ad4x3);
            JSONObject d = new JSONObject(true);
            d.put("nowTime", Store.now());
            d.put("bootAdTime", st.seed.getJSONObject("config").getIntValue("bootAdTime"));
            d.put("bootAd", ad);
            d.put("statisticsIP", InetAddress.getLoopbackAddress().getHostAddress());
            d.put("statisticsPort", s.analytics().port());
            r.ok(d);
        });

        s.route("/api/checkupdate", r -> {
            JSONObject d = new JSONObject(true);
            d.putAll(st.seed.getJSONObject("version"));
            d.put("version_code", s.getVersionCode());
            d.put("is_force_update", s.isForceUpdate());
            d.put("is_update", true);
            d.put("size", APK.length);
            d.put("download_url", APK_URL);
            r.ok(d);
        });

        s.route("/download/app.apk", r -> r.send(200, "application/vnd.android.package-archive", APK));

        // /files/<id>/<name>
        s.route("/files/", r -> {
            String[] parts = r.path.split("/");
            byte[] bytes = parts.length > 2 ? st.fileBytes(parts[2]) : null;
            if (bytes == null) {
                r.send(404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                r.send(200, st.find("files", "id", parts[2]).getString("mime_type"), bytes);
            }
        });

        s.route("/Api/member/login", r -> {
            String[] np = decode(r.str("auth"));
            JSONObject u = np.length == 2 ? st.find("users", "username", np[0]) : null;
            if (u == null && np.length == 2) {
                u = st.find("users", "phone", np[0]);
            }
            if (u == null || !u.getString("password").equals(np[1])) {
                r.fail(1, "用户名或密码错误");
                return;
            }
            JSONObject d = (JSONObject) u.clone();
            d.remove("password");
            d.put("auth", st.newToken(u));
            sessions.put(u.getString("id"), d.getString("auth"));
            r.ok(d, "登录成功");
        });

        s.route("/Api/member/getMessageCode", r -> {
            String phone = r.str("phone");
            if (st.find("users", "phone", phone) == null) {
                r.fail(1, "该手机号未注册");
                return;
            }
            // The random six-digit code, between 100000 and 999999, is only handed to the store
            // for modifyPassword to compare later. Nothing in this route delivers it to the phone,
            // although the reply says the code was sent.
            st.putSmsCode(phone, String.valueOf(100000 + RANDOM.nextInt(900000)));
            r.ok(null, "验证码已发送");
        });

        s.route("/Api/member/modifyPassword", r -> {
            String phone = r.str("phone");
            String[] pp = decode(r.str("auth"));
            JSONObject u = st.find("users", "phone", phone);
            if (u == null) {
                r.fail(1, "该手机号未注册");
            } else if (st.smsCode(phone) == null || !st.smsCode(phone).equals(r.str("check_code"))) {
                r.fail(1, "验证码错误");
            } else if (pp.length != 2 || pp[0].isEmpty() || !pp[0].equals(pp[1])) {
                r.fail(1, "两次输入的密码不一致");
            } else {
                u.put("password", pp[0]);
                st.putSmsCode(phone, null);
                r.ok(null, "密码修改成功");
            }
        });

        s.route("/Api/member/aboutUs", r -> {
            JSONObject d = new JSONObject();
            d.put("content", st.seed.getString("aboutUs"));
            r.ok(d);
        });

        s.route("/Api/member/uploadAvatar", r -> {
            JSONObject u = r.user != null ? r.user : st.userById(r.str("userid"));
            Req.Upload f = r.files.get("avatar");
            if (u == null || f == null) {
                r.fail(1, "头像上传失败");
                return;
            }
            String url = st.addFile(f.filename, f.contentType, f.bytes).getString("path");
            u.put("avatar", url);
            JSONObject d = new JSONObject();
            d.put("avatar", url);
            r.ok(d.toJSONString(), "头像上传成功");
        });

        s.route("/Api/message/getIndexMessage", r -> {
            JSONObject u = caller(r, sessions);
            if (u == null) {
                return;
            }
            List<JSONObject> mine = messagesOf(st, u);
            // Only messages whose state is the string "1" count as unread. readMessage sets the
            // state to "0".
            int unread = 0;
            for (JSONObject m : mine) {
                if ("1".equals(m.getString("state"))) {
                    unread++;
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("count", mine.size());
            d.put("unread", unread > 0);
            d.put("unread_count", unread);
            r.ok(d);
        });

        s.route("/Api/message/getMessageList", r -> {
            JSONObject u = caller(r, sessions);
            if (u != null) {
                r.okPage(messagesOf(st, u), intOr(r.str("page"), 1), intOr(r.str("pagesize"), 15));
            }
        });

        s.route("/Api/message/readMessage", r -> {
            JSONObject u = caller(r, sessions);
            if (u == null) {
                return;
            }
            JSONObject m = st.find("messages", "id", r.str("messageid"));
            if (m == null || !u.getString("id").equals(m.getString("user_id"))) {
                r.fail(1, "消息不存在");
                return;
            }
            m.put("state", "0");
            m.put("updated_at", Store.now());
            r.ok(null);
        });

        s.route("/Api/RemindSchedule/getNextAlert", r -> {
            JSONObject u = caller(r, sessions);
            if (u == null) {
                return;
            }
            JSONObject next = null;
            for (JSONObject a : st.table("reminders")) {
                // A reminder is returned only once its alert time has passed. Of the due,
                // unalerted reminders, the one with the earliest time is chosen, so future
                // reminders never show up here.
                if (u.getString("id").equals(a.getString("user_id")) && a.getIntValue("alerted") == 0
                        && a.getLongValue("alert_time") <= Store.now()
                        && (next == null || a.getLongValue("alert_time") < next.getLongValue("alert_time"))) {
                    next = a;
                }
            }
            if (next == null) {
                r.ok(null, "暂无提醒");
                return;
            }
            JSONObject d = new JSONObject(true);
            for (String k : new String[]{"type", "id", "baseId", "alertId", "process", "title", "content", "times"}) {
                d.put(k, next.get(k));
            }
            r.ok(d);
        });

        s.route("/Api/RemindSchedule/setHadAlert", r -> {
            if (caller(r, sessions) == null) {
                return;
            }
            JSONObject a = st.find("reminders", "alertId", r.str("alertId"));
            if (a == null || !a.getString("type").equals(r.str("type"))) {
                r.fail(1, "提醒不存在");
                return;
            }
            a.put("alerted", 1);
            a.put("process", r.body.getIntValue("process"));
            r.ok(null);
        });
    }

    /** The caller; answers 10002 (logged in elsewhere) when the user has logged in again since, 10001 when unknown. */
    private static JSONObject caller(Req r, Map<String, String> sessions) {
        JSONObject u = r.needUser();
        String token = r.store.userByToken(r.headers.getFirst("auth")) != null ? r.headers.getFirst("auth") : r.str("auth");
        if (u != null && sessions.containsKey(u.getString("id")) && !sessions.get(u.getString("id")).equals(token)) {
            r.fail(10002, "账号在其他设备上登录,请重新登录!");
            return null;
        }
        return u;
    }

    /** The user's messages, newest first. */
    private static List<JSONObject> messagesOf(Store st, JSONObject u) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : st.table("messages")) {
            if (u.getString("id").equals(m.getString("user_id"))) {
                mine.add(m);
            }
        }
        mine.sort((a, b) -> Long.compare(b.getLongValue("created_at"), a.getLongValue("created_at")));
        return mine;
    }

    /** Undoes the app's auth encoding (SecTool.encode): the values it joined with a tab. */
    public static String[] decode(String o) {
        StringBuilder d = new StringBuilder();
        for (int i = 0; i < o.length(); i += 2) {
            d.append(o.charAt(i));
        }
        StringBuilder head = new StringBuilder();
        StringBuilder tail = new StringBuilder();
        for (int i = 0; i < d.length(); i++) {
            (i % 2 == 0 ? head : tail).append(d.charAt(i));
        }
        try {
            return new String(Base64.getDecoder().decode(head.append(tail.reverse()).toString()), StandardCharsets.UTF_8).split("\t", -1);
        } catch (IllegalArgumentException e) {
            return new String[0];
        }
    }

    private static int intOr(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A solid-colour PNG. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }
}
