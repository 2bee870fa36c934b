// Stand-in server for the app's back end (no real server can be had): work logs, patrol conditions and assessments.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LogApi {

    public static void register(final StandInServer s) throws IOException {
        final Store st = s.store();
        // Seeded logs and assessments are dated "daysAgo" days before the server starts; a seeded
        // log's "files" become stored images attached to it.
        for (JSONObject log : st.table("logs")) {
            long t = Store.now() - log.getLongValue("daysAgo") * 86400;
            for (Object name : log.getJSONArray("files") == null ? new JSONArray() : log.getJSONArray("files")) {
                log.getJSONArray("attachments").add(st.addFile((String) name, "image/png", CoreApi.png(320, 240, 0x6A1B9A)).getString("id"));
            }
            log.put("createTime", t);
            log.put("modifyTime", t);
            log.put("typeAttr", period(log.getString("logType"), t, 0));
        }
        for (JSONObject a : st.table("assessments")) {
            a.put("time", Store.now() - a.getLongValue("daysAgo") * 86400);
        }
        // The filter keys the lists know: every "key" in the log and patrol conditions.
        final Set<String> logKeys = new HashSet<>();
        collectKeys(st.seed.getJSONArray("logCondition"), logKeys);
        collectKeys(st.seed.getJSONArray("patrolCondition"), logKeys);

        s.route("/Api/WorkLog/logCondition", r -> r.ok(st.seed.getJSONArray("logCondition")));

        s.route("/Api/patrol/patrolCondition", r -> r.ok(st.seed.getJSONArray("patrolCondition")));

        s.route("/Api/WorkLog/belongDptName", r -> {
            JSONObject u = r.needUser();
            if (u != null) {
                r.ok(u.getJSONArray("departments"));
            }
        });

        s.route("/Api/WorkLog/dateChange", r -> {
            String type = r.str("logType");
            if (!isLogType(type)) {
                r.fail(1, "日志类型错误");
                return;
            }
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                list.add(period(type, Store.now(), -i));
            }
            r.ok(list);
        });

        s.route("/Api/WorkLog/logList", r -> {
            if (r.needUser() == null) {
                return;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject log : st.table("logs")) {
                if (inRange(r, log.getLongValue("createTime")) && matches(r, log, logKeys)) {
                    JSONObject author = st.userById(log.getString("userId"));
                    JSONObject row = new JSONObject(true);
                    row.put("logId", log.get("logId"));
                    row.put("logType", log.get("logType"));
                    row.putAll(person(st, author, log.getString("deptId")));
                    row.put("time", log.get("createTime"));
                    row.put("content", log.get("content"));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            r.okPage(rows, r.body.getIntValue("page"), r.body.getIntValue("pageSize"));
        });

        s.route("/Api/WorkLog/logDetail", r -> {
            JSONObject u = r.needUser();
            JSONObject log = u == null ? null : r.needRecord("logs", "logId", "logId", "日志不存在");
            if (log == null) {
                return;
            }
            boolean mine = u.getString("id").equals(log.getString("userId"));
            JSONObject d = new JSONObject(true);
            d.put("logId", log.get("logId"));
            d.put("logType", log.get("logType"));
            d.put("content", log.get("content"));
            d.put("isEdit", mine ? 1 : 0);
            d.put("isComment", mine ? 0 : 1);
            d.put("createTime", log.get("createTime"));
            d.put("modifyTime", log.get("modifyTime"));
            d.put("user", person(st, st.userById(log.getString("userId")), log.getString("deptId")));
            d.put("typeAttr", log.get("typeAttr"));
            JSONArray files = new JSONArray();
            for (Object id : log.getJSONArray("attachments")) {
                files.add(st.find("files", "id", id));
            }
            d.put("attachments", files);
            d.put("comments", log.getJSONArray("comments"));
            r.ok(d);
        });

        s.route("/Api/WorkLog/logAdd", r -> {
            JSONObject u = r.needUser();
            if (u == null) {
                return;
            }
            String type = r.str("logType");
            JSONObject dept = null;
            for (Object o : u.getJSONArray("departments")) {
                if (((JSONObject) o).getString("id").equals(r.str("deptId"))) {
                    dept = (JSONObject) o;
                }
            }
            if (!isLogType(type) || r.body.getLongValue("time") <= 0) {
                r.fail(1, "请选择日志时间");
            } else if (dept == null) {
                r.fail(1, "请选择科室");
            } else if (r.str("content").trim().isEmpty()) {
                r.fail(1, "请输入日志内容");
            } else if (!filesExist(st, r.body.getJSONArray("attachments"))) {
                r.fail(1, "附件不存在");
            } else {
                JSONObject log = new JSONObject(true);
                log.put("logId", st.nextId());
                log.put("logType", type);
                log.put("userId", u.getString("id"));
                log.put("deptId", dept.getString("id"));
                log.put("content", r.str("content"));
                log.put("createTime", Store.now());
                log.put("modifyTime", Store.now());
                log.put("typeAttr", period(type, r.body.getLongValue("time"), 0));
                log.put("attachments", ids(st, r.body.getJSONArray("attachments")));
                log.put("comments", new JSONArray());
                st.table("logs").add(log);
                r.ok(log.getString("logId"), "登记成功");
            }
        });

        s.route("/Api/WorkLog/logEdit", r -> {
            JSONObject u = r.needUser();
            JSONObject log = u == null ? null : st.find("logs", "logId", r.str("logId"));
            if (u == null) {
                return;
            }
            JSONArray kept = ids(st, r.body.getJSONArray("attachments"));
            if (log == null || !u.getString("id").equals(log.getString("userId"))) {
                r.fail(1, "无权编辑该日志");
            } else if (r.str("content").trim().isEmpty()) {
                r.fail(1, "请输入日志内容");
            } else if (!log.getJSONArray("attachments").containsAll(kept) || !filesExist(st, r.body.getJSONArray("tempAttachments"))) {
                r.fail(1, "附件不存在");
            } else {
                kept.addAll(ids(st, r.body.getJSONArray("tempAttachments")));
                log.put("attachments", kept);
                log.put("content", r.str("content"));
                log.put("modifyTime", Store.now());
                r.ok(log.getString("logId"), "编辑成功");
            }
        });

        s.route("/Api/WorkLog/comment", r -> {
            JSONObject u = r.needUser();
            JSONObject log = u == null ? null : st.find("logs", "logId", r.str("logId"));
            if (u == null) {
                return;
            }
            if (log == null || u.getString("id").equals(log.getString("userId"))) {
                r.fail(1, "不能评论该日志");
            } else if (r.str("comment").trim().isEmpty()) {
                r.fail(1, "请输入评论内容");
            } else {
                JSONObject c = new JSONObject(true);
                c.put("user_id", u.getString("id"));
                c.put("user_name", u.getString("realname"));
                c.putAll(person(st, u, u.getString("department_id")));
                c.put("time", Store.now());
                c.put("content", r.str("comment"));
                log.getJSONArray("comments").add(c);
                r.ok(null, "评论提交成功");
            }
        });

        s.route("/Api/Assessment/assessmentType", r -> r.ok(st.table("assessmentTypes")));

        s.route("/Api/Assessment/assessmentList", r -> {
            JSONObject u = r.needUser();
            if (u == null) {
                return;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : st.table("assessments")) {
                if (visible(a, u) && inRange(r, a.getLongValue("time"))
                        && (r.str("deptId").isEmpty() || r.str("deptId").equals(deptOf(st, a)))) {
                    rows.add(appraise(st, a));
                }
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            r.okPage(rows, r.body.getIntValue("page"), r.body.getIntValue("pageSize"));
        });

        s.route("/Api/Assessment/assessmentDetail", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : st.find("assessments", "assessmentId", r.str("assessmentId"));
            if (u == null) {
                return;
            }
            if (a == null || !visible(a, u)) {
                r.fail(1, "考核记录不存在");
            } else {
                r.ok(appraise(st, a));
            }
        });

        s.route("/Api/Assessment/assessmentAdd", r -> {
            JSONObject u = r.needUser();
            if (u == null) {
                return;
            }
            String fraction = r.str("fraction").trim();
            if (st.userById(r.str("beAssessorId")) == null) {
                r.fail(1, "请选择被考核人");
            } else if (st.find("assessmentTypes", "assessmentTypeId", r.str("assessmentTypeId")) == null) {
                r.fail(1, "请选择考核类型");
            } else if (!fraction.matches("\\d+(\\.\\d+)?")) {
                r.fail(1, "请输入正确的分值");
            } else if (r.str("content").trim().isEmpty()) {
                r.fail(1, "请输入考核理由");
            } else {
                JSONObject a = new JSONObject(true);
                a.put("assessmentId", st.nextId());
                a.put("assessorId", u.getString("id"));
                a.put("beAssessorId", r.str("beAssessorId"));
                a.put("assessmentTypeId", r.str("assessmentTypeId"));
                a.put("fractionType", r.body.getIntValue("fractionType") == 1 ? 1 : 0);
                a.put("fraction", fraction);
                a.put("isOpen", r.body.getIntValue("isOpen") == 1 ? 1 : 0);
                a.put("content", r.str("content"));
                a.put("time", Store.now());
                st.table("assessments").add(a);
                r.ok(a.getString("assessmentId"), "发布成功");
            }
        });
    }

    private static boolean isLogType(String type) {
        return "day".equals(type) || "week".equals(type) || "month".equals(type);
    }

    /** The day, week or month holding time t, moved by shift periods: {startTime, endTime, times} in seconds. */
    static JSONObject period(String type, long t, int shift) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int unit;
        if ("week".equals(type)) {
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            unit = Calendar.WEEK_OF_YEAR;
        } else if ("month".equals(type)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            unit = Calendar.MONTH;
        } else {
            unit = Calendar.DAY_OF_MONTH;
        }
        c.add(unit, shift);
        JSONObject p = new JSONObject(true);
        p.put("startTime", c.getTimeInMillis() / 1000);
        int times = unit == Calendar.MONTH ? c.get(Calendar.MONTH) + 1 : unit == Calendar.DAY_OF_MONTH ? c.get(Calendar.DAY_OF_YEAR) : c.get(Calendar.WEEK_OF_YEAR);
        p.put("times", String.valueOf(times));
        c.add(unit, 1);
        p.put("endTime", c.getTimeInMillis() / 1000 - 1);
        return p;
    }

    private static void collectKeys(JSONArray a, Set<String> keys) {
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                JSONObject o = a.getJSONObject(i);
                if (o.getString("key") != null) {
                    keys.add(o.getString("key"));
                }
                collectKeys(o.getJSONArray("data"), keys);
                collectKeys(o.getJSONArray("sub_data"), keys);
            }
        }
    }

    private static boolean inRange(Req r, long t) {
        long from = r.body.getLongValue("startTime");
        long to = r.body.getLongValue("endTime");
        return (from <= 0 || t >= from) && (to <= 0 || t <= to);
    }

    /** Every condition key sent (non-empty) must equal the record's field of that name. */
    private static boolean matches(Req r, JSONObject rec, Set<String> keys) {
        for (String k : keys) {
            if (!r.str(k).isEmpty() && !r.str(k).equals(rec.getString(k))) {
                return false;
            }
        }
        return true;
    }

    /** {name, avatar, department, gender} of a user, the department given by id. */
    private static JSONObject person(Store st, JSONObject u, String deptId) {
        JSONObject p = new JSONObject(true);
        p.put("name", u == null ? "" : u.getString("realname"));
        p.put("avatar", u == null ? "" : u.getString("avatar"));
        p.put("department", st.deptName(deptId));
        p.put("gender", u == null ? "" : u.getIntValue("gender") == 1 ? "男" : "女");
        return p;
    }

    /** The stored file ids of the references sent: a file's id (kept attachments) or its URL (new uploads). */
    private static JSONArray ids(Store st, JSONArray a) {
        JSONArray out = new JSONArray();
        if (a != null) {
            for (Object o : a) {
                JSONObject f = st.find("files", "id", o);
                f = f != null ? f : st.find("files", "path", o);
                out.add(f == null ? null : f.getString("id"));
            }
        }
        return out;
    }

    private static boolean filesExist(Store st, JSONArray a) {
        return !ids(st, a).contains(null);
    }

    /** A record not made public is seen only by its assessor and the person assessed. */
    private static boolean visible(JSONObject a, JSONObject u) {
        return a.getIntValue("isOpen") == 1 || u.getString("id").equals(a.getString("assessorId"))
                || u.getString("id").equals(a.getString("beAssessorId"));
    }

    private static String deptOf(Store st, JSONObject a) {
        JSONObject u = st.userById(a.getString("beAssessorId"));
        return u == null ? "" : u.getString("department_id");
    }

    private static JSONObject appraise(Store st, JSONObject a) {
        JSONObject type = st.find("assessmentTypes", "assessmentTypeId", a.getString("assessmentTypeId"));
        JSONObject d = new JSONObject(true);
        d.put("assessmentId", a.get("assessmentId"));
        d.put("assessorName", st.userName(a.getString("assessorId")));
        d.put("beAssessorName", st.userName(a.getString("beAssessorId")));
        d.put("assessmentTypeId", a.get("assessmentTypeId"));
        d.put("assessmentTypeName", type == null ? "" : type.getString("assessmentTypeName"));
        d.put("fractionType", a.get("fractionType"));
        d.put("fraction", a.get("fraction"));
        d.put("time", a.get("time"));
        d.put("content", a.get("content"));
        return d;
    }
}
