// Stand-in server for the app's back end (no real server can be had): the in-memory store, seeded from stubs/server/seed.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    /** Where uploaded files are served from (every host name reaches this server). */
    public static final String FILE_BASE = "http://upload.example:22519/files/";

    /** The seed data as read; tables are copied out of it on first use. */
    public final JSONObject seed;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    Store() {
        seed = JSON.parseObject(readSeed());
    }

    private static String readSeed() {
        try {
            File f = new File("stubs/server/seed.json");
            if (f.exists()) {
                return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
            InputStream in = Store.class.getResourceAsStream("/server/seed.json");
            if (in == null) {
                throw new IllegalStateException("stubs/server/seed.json not found");
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            in.close();
            return new String(bos.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A mutable table of records; starts as a copy of the seed array of that name, or empty. */
    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            JSONArray a = seed.getJSONArray(name);
            if (a != null) {
                for (int i = 0; i < a.size(); i++) {
                    t.add(a.getJSONObject(i));
                }
            }
            tables.put(name, t);
        }
        return t;
    }

    /** The first record of the table whose key equals value (compared as strings), or null. */
    public JSONObject find(String table, String key, Object value) {
        for (JSONObject o : table(table)) {
            if (o.get(key) != null && String.valueOf(o.get(key)).equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    public JSONObject userById(String id) {
        return find("users", "id", id);
    }

    /** The user's real name, "" for an unknown id. */
    public String userName(String id) {
        JSONObject u = userById(id);
        return u == null ? "" : u.getString("realname");
    }

    /** The department's name, "" for an unknown id. */
    public String deptName(String id) {
        JSONObject d = find("departments", "id", id);
        return d == null ? "" : d.getString("name");
    }

    public synchronized JSONObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** Hands out a fresh auth token for the user. */
    public synchronized String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("id"));
        return token;
    }

    /** A new record id, as a string. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The SMS code last sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized void putSmsCode(String phone, String code) {
        if (code == null) {
            smsCodes.remove(phone);
        } else {
            smsCodes.put(phone, code);
        }
    }

    /** Stores a message for the user (state "1" = unread); callers may set type, ref_class, ref_id, base_task_id. */
    public JSONObject addMessage(String userId, String title, String content) {
        JSONObject m = new JSONObject(true);
        m.put("id", nextId());
        m.put("user_id", userId);
        m.put("title", title);
        m.put("content", content);
        m.put("type", "1");
        m.put("state", "1");
        m.put("created_at", now());
        m.put("updated_at", now());
        table("messages").add(m);
        return m;
    }

    /** Stores an uploaded file and returns its record {id, name, mime_type, size, path (its URL), created_at}. */
    public synchronized JSONObject addFile(String name, String mimeType, byte[] bytes) {
        JSONObject f = new JSONObject(true);
        String id = nextId();
        f.put("id", id);
        f.put("name", name);
        f.put("mime_type", mimeType);
        f.put("size", bytes.length);
        try {
            f.put("path", FILE_BASE + id + "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        f.put("created_at", now());
        f.put("updated_at", now());
        table("files").add(f);
        fileBytes.put(id, bytes);
        return f;
    }

    /** The bytes of a stored file, or null. */
    public synchronized byte[] fileBytes(String id) {
        return fileBytes.get(id);
    }
}
