// Stand-in server for the app's back end (no real server can be had): appeals (诉求), departments and people, file uploads.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * An appeal is one record of the "appeals" table: its registration fields, chosen tags, "state"
 * (open, done, revoked), "tasks" (one per department it was sent to: level "2" at the department's
 * leader, "3" at a person; "phase" leader, person, audit, forward, review, done or closed),
 * "replies", "comments", "water" (flow rows) and "enclosure" (files). Status, buttons and the
 * record rows' next_action are worked out from that and the asking user on every answer.
 */
public class AppealApi {

    static final String[] STATUS_NAMES = {"", "待处理", "处理中", "待审核", "已办结", "转办中", "已撤销", "待复核"};

    public static void register(StandInServer s) throws IOException {
        final Store st = s.store();
        for (JSONObject a : st.table("appeals")) {
            materialize(st, a.getJSONArray("enclosure"));
            for (Object t : a.getJSONArray("tasks")) {
                materialize(st, ((JSONObject) t).getJSONArray("result_url"));
            }
            for (Object rp : a.getJSONArray("replies")) {
                materialize(st, ((JSONObject) rp).getJSONArray("comment_attachment"));
            }
        }

        s.route("/Api/file/enclosure", r -> {
            Req.Upload f = r.files.get("enclosure");
            if (r.needUser() == null) {
                return;
            }
            if (f == null || f.bytes.length == 0) {
                r.fail(1, "请选择文件");
                return;
            }
            JSONObject rec = st.addFile(f.filename, f.contentType, f.bytes);
            rec.put("ref_type", r.str("type"));
            r.ok(rec.getString("path"), "上传成功");
        });

        s.route("/Api/deptment/get_all", r -> {
            JSONObject u = r.needUser();
            if (u == null) {
                return;
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : st.table("departments")) {
                // an appeal goes to other departments than the sender's own
                if (!"appeal".equals(r.str("type")) || !d.getString("id").equals(u.getString("department_id"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", d.getString("id"));
                    o.put("name", d.getString("name"));
                    out.add(o);
                }
            }
            r.ok(out);
        });

        s.route("/Api/deptment/get_deptment_leader", r -> {
            List<JSONObject> out = new ArrayList<>();
            JSONObject leader = leaderOf(st, r.str("dept_id"));
            if (leader != null) {
                out.add(person(leader));
            }
            r.ok(out);
        });

        // the department's people without its leader (who hands work to them)
        s.route("/Api/deptment/getUserList", r -> r.ok(people(st, r.str("dept_id"), false)));

        s.route("/Api/deptment/get_depement_user", r -> r.ok(people(st, r.str("dept_id"), true)));

        s.route("/Api/appeal/getStatus", r -> r.ok(st.seed.getJSONArray("appealStatus")));

        s.route("/Api/appeal/indexCondition", r -> r.ok(st.seed.getJSONArray("appealIndexCondition")));

        s.route("/Api/appeal/addAppealCondition", r -> r.ok(st.seed.getJSONArray("appealAddCondition")));

        s.route("/Api/appeal/index", r -> {
            JSONObject u = r.needUser();
            if (u == null) {
                return;
            }
            String tab = r.str("appeal_status");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : st.table("appeals")) {
                String status = status(a);
                boolean inTab = tab.isEmpty() || tab.equals(status) || ("2".equals(tab) && "5".equals(status))
                        || ("3".equals(tab) && "7".equals(status));
                if (inTab && sees(st, u, a) && tagsMatch(st, a, r.body)) {
                    out.add(listRow(st, a));
                }
            }
            final String sort = r.str("sort").isEmpty() ? "updated_at" : r.str("sort");
            out.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(sort)).reversed());
            r.ok(out);
        });

        s.route("/Api/appeal/launch", r -> {
            JSONObject u = r.needUser();
            if (u == null) {
                return;
            }
            if (r.str("appeal_title").isEmpty() || r.str("appeal_person").isEmpty() || r.str("appeal_phone").isEmpty()) {
                r.fail(1, "请填写完整的诉求信息");
                return;
            }
            JSONObject a = new JSONObject(true);
            a.put("id", st.nextId());
            a.put("base_task_id", st.nextId());
            a.put("sn", "SQ" + a.getString("id"));
            a.put("user_id", u.getString("id"));
            a.put("state", "open");
            a.put("is_complete", u.getIntValue("is_appeal") == 1);
            a.put("created_at", Store.now());
            a.put("revoke_remark", "");
            a.put("tasks", new JSONArray());
            a.put("replies", new JSONArray());
            a.put("comments", new JSONArray());
            a.put("water", new JSONArray());
            a.put("enclosure", files(st, r.body.getJSONArray("enclosure")));
            fill(st, a, r);
            st.table("appeals").add(a);
            step(a, u, "登记诉求", a.getString("appeal_title"));
            r.ok(ids(a), "诉求登记成功");
        });

        s.route("/Api/appeal/editAppeal", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : appeal(r, st);
            if (a == null) {
                return;
            }
            if (!isRegister(u) || !"1".equals(status(a))) {
                r.fail(1, "该诉求不能编辑");
                return;
            }
            fill(st, a, r);
            a.put("is_complete", true);
            step(a, u, "编辑诉求", a.getString("appeal_title"));
            r.ok(ids(a), "诉求编辑成功");
        });

        s.route("/Api/appeal/detail", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : appeal(r, st);
            if (a != null) {
                r.ok(detail(st, a, u));
            }
        });

        s.route("/Api/appeal/water", r -> {
            JSONObject a = r.needUser() == null ? null : appeal(r, st);
            if (a != null) {
                r.ok(a.getJSONArray("water"));
            }
        });

        s.route("/Api/appeal/comment", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : appeal(r, st);
            if (a == null) {
                return;
            }
            if (r.str("content").trim().isEmpty()) {
                r.fail(1, "请填写评价内容");
                return;
            }
            JSONObject c = new JSONObject(true);
            c.put("user_id", u.getString("id"));
            c.put("user_name", u.getString("realname"));
            c.put("name", u.getString("realname"));
            c.put("avatar", u.getString("avatar"));
            c.put("gender", u.getString("gender"));
            c.put("department", st.deptName(u.getString("department_id")));
            c.put("time", Store.now());
            c.put("content", r.str("content"));
            a.getJSONArray("comments").add(c);
            step(a, u, "评价诉求", r.str("content"));
            r.ok("评价成功", "评价成功");
        });

        s.route("/Api/appeal/decompose", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : appeal(r, st);
            if (a == null) {
                return;
            }
            JSONArray rows = JSON.parseArray(r.str("decompose_arr"));
            if (rows == null || rows.isEmpty() || rows.size() != r.body.getIntValue("num")) {
                r.fail(1, "请填写分发部门");
                return;
            }
            JSONObject mine = actTask(st, a, u, "", "leader");
            if (!"open".equals(a.getString("state")) || (mine == null && !isRegister(u))) {
                r.fail(1, "您不能分发该诉求");
                return;
            }
            if (mine != null) {
                // forward: the leader hands the department's task on to one other department
                mine.put("phase", "closed");
                rows = new JSONArray(rows.subList(0, 1));
            }
            for (Object o : rows) {
                JSONObject row = (JSONObject) o;
                JSONObject t = new JSONObject(true);
                t.put("id", st.nextId());
                t.put("result_url", new JSONArray());
                t.put("remark", "");
                t.put("refuse_content", "");
                assign(t, "2", row.getString("dep_id"), row.getString("user_id"), row.getLongValue("start_time"),
                        row.getLongValue("finish_time"), row.getString("note"));
                a.getJSONArray("tasks").add(t);
                step(a, u, mine != null ? "转办诉求" : "分发诉求", "分发至" + st.deptName(t.getString("to_dept_id"))
                        + "，责任人" + st.userName(t.getString("to_user_id")) + note(row.getString("note")));
            }
            r.ok("分发成功", "诉求分发成功");
        });

        s.route("/Api/appeal/dispatch", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : find(st, "base_task_id", r.str("task_id"));
            JSONObject t = null;
            if (u == null) {
                return;
            }
            if (a != null) {
                for (Object o : a.getJSONArray("tasks")) {
                    JSONObject x = (JSONObject) o;
                    if ("leader".equals(x.getString("phase")) && x.getString("to_dept_id").equals(r.str("next_dept_id"))
                            && x.getString("to_user_id").equals(u.getString("id"))) {
                        t = x;
                    }
                }
            }
            JSONObject p = st.userById(r.str("next_user_id"));
            if (t == null || p == null || !t.getString("to_dept_id").equals(p.getString("department_id"))) {
                r.fail(1, "您不能派发该诉求");
                return;
            }
            assign(t, "3", t.getString("to_dept_id"), p.getString("id"), t.getLongValue("start_time"),
                    t.getLongValue("finish_time"), r.str("note"));
            step(a, u, "派发诉求", "派发给" + p.getString("realname") + note(r.str("note")));
            r.ok("派发成功", "诉求派发成功");
        });

        s.route("/Api/appeal/reply", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : appeal(r, st);
            if (a == null) {
                return;
            }
            JSONObject t = actTask(st, a, u, r.str("base_task_id"), "leader", "person");
            boolean self = t == null && isRegister(u) && "1".equals(status(a));
            if (t == null && !self || r.str("content").trim().isEmpty()) {
                r.fail(1, t == null && !self ? "您不能回复该诉求" : "请填写回复内容");
                return;
            }
            JSONArray files = files(st, r.body.getJSONArray("enclosure"));
            JSONObject rp = new JSONObject(true);
            rp.put("task_id", t == null ? "" : t.getString("id"));
            rp.put("comment_user_name", u.getString("realname"));
            rp.put("comment_content", r.str("content"));
            rp.put("comment_attachment", files);
            rp.put("is_ping", 0);
            a.getJSONArray("replies").add(rp);
            if (self) {
                a.put("state", "done");
            } else {
                t.put("phase", "audit");
                t.put("remark", r.str("content"));
                t.put("result_url", files);
            }
            step(a, u, "办理反馈", r.str("content"));
            r.ok("回复成功", "回复成功");
        });

        s.route("/Api/appeal/audit", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : appeal(r, st);
            JSONObject t = a == null ? null : actTask(st, a, u, r.str("base_task_id"), "audit");
            if (t == null) {
                if (a != null) {
                    r.fail(1, "您不能审核该诉求");
                }
                return;
            }
            JSONObject rp = lastReply(a, t);
            rp.put("audit_user_name", u.getString("realname"));
            if ("1".equals(r.str("status"))) {
                rp.put("audit_content", r.str("note").isEmpty() ? "同意" : r.str("note"));
                t.put("phase", "review");
                step(a, u, "审核通过", rp.getString("audit_content"));
            } else {
                if (!reassign(st, r, t)) {
                    return;
                }
                rp.put("audit_content", "不同意：" + r.str("note"));
                step(a, u, "审核不通过", "重新交由" + st.userName(t.getString("to_user_id")) + "办理" + note(r.str("note")));
            }
            r.ok("审核成功", "审核成功");
        });

        s.route("/Api/Appeal/finalAudit", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : appeal(r, st);
            JSONObject t = a == null ? null : actTask(st, a, u, r.str("base_task_id"), "review");
            if (t == null || r.str("note").trim().isEmpty()) {
                if (a != null) {
                    r.fail(1, t == null ? "您不能复核该诉求" : "请填写复核意见");
                }
                return;
            }
            boolean pass = "1".equals(r.str("status"));
            JSONObject rp = lastReply(a, t);
            rp.put("review_user_name", u.getString("realname"));
            rp.put("review_content", (pass ? "" : "不通过：") + r.str("note"));
            t.put("phase", pass ? "done" : ("3".equals(t.getString("level")) ? "person" : "leader"));
            if (pass && openTasks(a).isEmpty()) {
                a.put("state", "done");
            }
            step(a, u, pass ? "复核通过" : "复核不通过", r.str("note"));
            r.ok("复核成功", "复核成功");
        });

        s.route("/Api/appeal/changeApply", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : appeal(r, st);
            JSONObject t = a == null ? null : actTask(st, a, u, r.str("base_task_id"), "leader", "person");
            if (t == null || r.str("content").trim().isEmpty()) {
                if (a != null) {
                    r.fail(1, t == null ? "您不能申请转办" : "请填写申请理由");
                }
                return;
            }
            t.put("phase", "forward");
            t.put("refuse_content", r.str("content"));
            step(a, u, "申请转办", r.str("content"));
            r.ok("申请成功", "申请已提交");
        });

        s.route("/Api/appeal/change", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : appeal(r, st);
            JSONObject t = a == null ? null : actTask(st, a, u, r.str("base_task_id"), "forward");
            if (t == null) {
                if (a != null) {
                    r.fail(1, "您不能处理该申请");
                }
                return;
            }
            if ("1".equals(r.str("status"))) {
                String from = st.userName(t.getString("to_user_id"));
                if (!reassign(st, r, t)) {
                    return;
                }
                step(a, u, "同意转办", from + "的诉求转由" + st.userName(t.getString("to_user_id")) + "办理" + note(r.str("note")));
            } else {
                t.put("phase", "3".equals(t.getString("level")) ? "person" : "leader");
                step(a, u, "不同意转办", r.str("note"));
            }
            r.ok("处理成功", "处理成功");
        });

        s.route("/Api/Appeal/revoke", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : find(st, "base_task_id", r.str("base_task_id"));
            if (u == null) {
                return;
            }
            if (a == null || !isRegister(u) || !"open".equals(a.getString("state")) || r.str("revoke_remark").trim().isEmpty()) {
                r.fail(1, "该诉求不能撤销");
                return;
            }
            a.put("state", "revoked");
            a.put("revoke_remark", r.str("revoke_remark"));
            for (JSONObject t : openTasks(a)) {
                t.put("phase", "closed");
            }
            step(a, u, "撤销诉求", r.str("revoke_remark"));
            r.ok("撤销成功", "诉求已撤销");
        });

        s.route("/Api/appeal/useHandleEnd", r -> {
            JSONObject u = r.needUser();
            JSONObject a = u == null ? null : appeal(r, st);
            if (a == null) {
                return;
            }
            if (!isRegister(u) || !"open".equals(a.getString("state")) || openTasks(a).isEmpty()) {
                r.fail(1, "该诉求不能结束处理");
                return;
            }
            for (JSONObject t : openTasks(a)) {
                t.put("phase", "done");
            }
            a.put("state", "done");
            step(a, u, "结束处理", "诉求已办结");
            r.ok("处理已结束", "处理已结束");
        });
    }

    // ---- people and departments (also used by the task stand-in) ----

    public static JSONObject person(JSONObject user) {
        JSONObject p = new JSONObject(true);
        p.put("id", user.getString("id"));
        p.put("real_name", user.getString("realname"));
        p.put("department_id", user.getString("department_id"));
        return p;
    }

    public static JSONObject leaderOf(Store st, String deptId) {
        JSONObject d = st.find("departments", "id", deptId);
        return d == null ? null : st.userById(d.getString("leader_id"));
    }

    public static boolean isLeader(Store st, JSONObject u, String deptId) {
        JSONObject leader = leaderOf(st, deptId);
        return leader != null && leader.getString("id").equals(u.getString("id"));
    }

    public static List<JSONObject> people(Store st, String deptId, boolean withLeader) {
        JSONObject leader = leaderOf(st, deptId);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : st.table("users")) {
            if (deptId.equals(u.getString("department_id")) && (withLeader || !isLeader(st, u, deptId))) {
                out.add(person(u));
            }
        }
        return out;
    }

    /** A flow row: who did what, with its text. */
    public static JSONObject water(JSONObject actor, String action, String content) {
        JSONObject w = new JSONObject(true);
        w.put("action", "<font color='#317baf'>" + actor.getString("realname") + "</font> " + action);
        w.put("content", content);
        w.put("created_at", Store.now());
        return w;
    }

    /** The stored file records of uploaded file URLs (those the store knows). */
    public static JSONArray files(Store st, JSONArray urls) {
        JSONArray out = new JSONArray();
        for (int i = 0; urls != null && i < urls.size(); i++) {
            JSONObject f = st.find("files", "path", urls.getString(i));
            if (f != null) {
                out.add(f);
            }
        }
        return out;
    }

    /** Seed file entries {name, mime_type} become stored files with bytes to download. */
    static void materialize(Store st, JSONArray list) throws IOException {
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject f = list.getJSONObject(i);
            byte[] bytes = f.getString("mime_type").startsWith("image/") ? CoreApi.png(64, 64, 0x317BAF)
                    : ("附件：" + f.getString("name") + "\n").getBytes(StandardCharsets.UTF_8);
            list.set(i, st.addFile(f.getString("name"), f.getString("mime_type"), bytes));
        }
    }

    // ---- the appeal store ----

    static JSONObject find(Store st, String key, String value) {
        return value.isEmpty() ? null : st.find("appeals", key, value);
    }

    /** The appeal named by appeal_id, or answers "no such appeal". */
    static JSONObject appeal(Req r, Store st) {
        return r.needRecord("appeals", "id", "appeal_id", "诉求不存在");
    }

    static JSONObject ids(JSONObject a) {
        JSONObject d = new JSONObject(true);
        d.put("appeal_id", a.getString("id"));
        d.put("base_task_id", a.getString("base_task_id"));
        return d;
    }

    /** Contact, title, content and tags from a launch or edit request. */
    static void fill(Store st, JSONObject a, Req r) {
        a.put("appeal_person", r.str("appeal_person"));
        a.put("appeal_phone", r.str("appeal_phone"));
        a.put("appeal_title", r.str("appeal_title"));
        a.put("appeal_content", r.str("appeal_content"));
        JSONObject tags = new JSONObject(true);
        for (String key : tagKeys(st, "appealAddCondition")) {
            if (!r.str(key).isEmpty()) {
                tags.put(key, r.str(key));
            }
        }
        a.put("tags", tags);
    }

    static void step(JSONObject a, JSONObject actor, String action, String content) {
        a.getJSONArray("water").add(water(actor, action, content));
        a.put("updated_at", Store.now());
    }

    static String note(String note) {
        return note == null || note.isEmpty() ? "" : "（" + note + "）";
    }

    static void assign(JSONObject t, String level, String dept, String user, long start, long finish, String note) {
        t.put("level", level);
        t.put("phase", "2".equals(level) ? "leader" : "person");
        t.put("to_dept_id", dept);
        t.put("to_user_id", user);
        t.put("start_time", start);
        t.put("finish_time", finish);
        t.put("note", note == null ? "" : note);
    }

    /** Hands the task to dept_id / dept_user_id with new times: a person of the same department at level 3, a department's leader at level 2. */
    static boolean reassign(Store st, Req r, JSONObject t) {
        JSONObject p = st.userById(r.str("dept_user_id"));
        boolean person = "3".equals(t.getString("level"));
        if (p == null || !p.getString("department_id").equals(r.str("dept_id"))
                || (person ? !r.str("dept_id").equals(t.getString("to_dept_id")) : !isLeader(st, p, r.str("dept_id")))) {
            r.fail(1, "请选择责任部门和责任人");
            return false;
        }
        assign(t, t.getString("level"), r.str("dept_id"), p.getString("id"), r.body.getLongValue("start_time"),
                r.body.getLongValue("finish_time"), r.str("note"));
        return true;
    }

    static boolean isRegister(JSONObject u) {
        return u.getIntValue("is_register") == 1;
    }

    static List<JSONObject> tasks(JSONObject a) {
        return a.getJSONArray("tasks").toJavaList(JSONObject.class);
    }

    static List<JSONObject> openTasks(JSONObject a) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : a.getJSONArray("tasks")) {
            JSONObject t = (JSONObject) o;
            if (!"done".equals(t.getString("phase")) && !"closed".equals(t.getString("phase"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** Whether the user is the one to act on the task now. */
    static boolean acts(Store st, JSONObject u, JSONObject t) {
        String phase = t.getString("phase");
        if ("leader".equals(phase) || "person".equals(phase)) {
            return u.getString("id").equals(t.getString("to_user_id"));
        }
        if ("audit".equals(phase) || "forward".equals(phase)) {
            return "3".equals(t.getString("level")) ? isLeader(st, u, t.getString("to_dept_id")) : isRegister(u);
        }
        return "review".equals(phase) && isRegister(u);
    }

    /** The task with that id, or else the first the user acts on; either in one of the phases. */
    static JSONObject actTask(Store st, JSONObject a, JSONObject u, String taskId, String... phases) {
        JSONObject found = null;
        for (Object o : a.getJSONArray("tasks")) {
            JSONObject t = (JSONObject) o;
            boolean inPhase = false;
            for (String p : phases) {
                inPhase |= p.equals(t.getString("phase"));
            }
            if (inPhase && acts(st, u, t) && (found == null || t.getString("id").equals(taskId))) {
                found = t;
            }
        }
        return found;
    }

    static JSONObject lastReply(JSONObject a, JSONObject t) {
        JSONObject last = new JSONObject();
        for (Object o : a.getJSONArray("replies")) {
            if (t.getString("id").equals(((JSONObject) o).getString("task_id"))) {
                last = (JSONObject) o;
            }
        }
        return last;
    }

    static String status(JSONObject a) {
        if ("revoked".equals(a.getString("state"))) {
            return "6";
        }
        if ("done".equals(a.getString("state"))) {
            return "4";
        }
        // the most pressing task decides: 待审核 before 待复核 before 转办中 before 处理中
        String order = "12573";
        String status = "1";
        for (JSONObject t : openTasks(a)) {
            String p = t.getString("phase");
            String s = "audit".equals(p) ? "3" : "review".equals(p) ? "7" : "forward".equals(p) ? "5" : "2";
            if (order.indexOf(s) > order.indexOf(status)) {
                status = s;
            }
        }
        return status;
    }

    /** The register center sees every appeal; others those sent to them or, for leaders, to their department. */
    static boolean sees(Store st, JSONObject u, JSONObject a) {
        if (isRegister(u) || u.getString("id").equals(a.getString("user_id"))) {
            return true;
        }
        for (JSONObject t : tasks(a)) {
            if (!"closed".equals(t.getString("phase")) && (u.getString("id").equals(t.getString("to_user_id"))
                    || isLeader(st, u, t.getString("to_dept_id")))) {
                return true;
            }
        }
        return false;
    }

    static List<String> tagKeys(Store st, String table) {
        List<String> keys = new ArrayList<>();
        for (Object g : st.seed.getJSONArray(table)) {
            keys.add(((JSONObject) g).getString("key"));
            for (Object item : ((JSONObject) g).getJSONArray("data")) {
                String k = ((JSONObject) item).getString("key");
                if (k != null && !keys.contains(k)) {
                    keys.add(k);
                }
            }
        }
        return keys;
    }

    static boolean tagsMatch(Store st, JSONObject a, JSONObject body) {
        for (String key : tagKeys(st, "appealIndexCondition")) {
            String want = body.getString(key);
            if (want != null && !want.isEmpty() && !want.equals(a.getJSONObject("tags").getString(key))) {
                return false;
            }
        }
        return true;
    }

    /** The chosen tag of a condition group: {id, name, child_id, child_key} with names from the conditions. */
    static List<JSONObject> statusType(Store st, JSONObject a) {
        List<JSONObject> out = new ArrayList<>();
        for (Object g : st.seed.getJSONArray("appealAddCondition")) {
            JSONObject group = (JSONObject) g;
            String id = a.getJSONObject("tags").getString(group.getString("key"));
            for (Object i : group.getJSONArray("data")) {
                JSONObject item = (JSONObject) i;
                if (item.getString("id").equals(id)) {
                    JSONObject chosen = new JSONObject(true);
                    chosen.put("id", id);
                    chosen.put("name", item.getString("name"));
                    String childKey = item.getString("key");
                    String childId = childKey == null ? null : a.getJSONObject("tags").getString(childKey);
                    for (Object c : item.getJSONArray("sub_data") == null ? new JSONArray() : item.getJSONArray("sub_data")) {
                        if (((JSONObject) c).getString("id").equals(childId)) {
                            chosen.put("child_id", childId);
                            chosen.put("child_key", childKey);
                            chosen.put("name", item.getString("name") + " - " + ((JSONObject) c).getString("name"));
                        }
                    }
                    JSONObject type = new JSONObject(true);
                    type.put("key", group.getString("key"));
                    type.put("title", group.getString("title"));
                    type.put("data", new JSONArray(java.util.Collections.singletonList(chosen)));
                    out.add(type);
                }
            }
        }
        return out;
    }

    static long[] span(JSONObject a) {
        long start = 0;
        long finish = 0;
        for (JSONObject t : tasks(a)) {
            if (!"closed".equals(t.getString("phase"))) {
                start = start == 0 ? t.getLongValue("start_time") : Math.min(start, t.getLongValue("start_time"));
                finish = Math.max(finish, t.getLongValue("finish_time"));
            }
        }
        return new long[]{start, finish};
    }

    static String handlers(Store st, JSONObject a) {
        StringBuilder sb = new StringBuilder();
        for (JSONObject t : openTasks(a)) {
            sb.append(sb.length() > 0 ? "、" : "").append(st.userName(t.getString("to_user_id")));
        }
        return sb.length() > 0 ? sb.toString() : st.userName(a.getString("user_id"));
    }

    static JSONObject listRow(Store st, JSONObject a) {
        JSONObject o = new JSONObject(true);
        String status = status(a);
        long[] span = span(a);
        o.put("id", a.getString("id"));
        o.put("base_task_id", a.getString("base_task_id"));
        o.put("sn", a.getString("sn"));
        o.put("appeal_title", a.getString("appeal_title"));
        o.put("appeal_content", a.getString("appeal_content"));
        o.put("appeal_person", a.getString("appeal_person"));
        o.put("appeal_phone", a.getString("appeal_phone"));
        for (JSONObject type : statusType(st, a)) {
            if ("source".equals(type.getString("key"))) {
                o.put("appeal_source", type.getJSONArray("data").getJSONObject(0).getString("name"));
            }
        }
        o.put("name", handlers(st, a));
        o.put("status", status);
        o.put("status_name", STATUS_NAMES[Integer.parseInt(status)]);
        o.put("user_id", a.getString("user_id"));
        o.put("start_time", span[0]);
        o.put("finish_time", span[1]);
        o.put("created_at", a.getLongValue("created_at"));
        o.put("updated_at", a.getLongValue("updated_at"));
        return o;
    }

    static JSONObject button(String action, String name) {
        JSONObject b = new JSONObject(true);
        b.put("next_action", action);
        b.put("next_action_name", name);
        return b;
    }

    static final String[][] ROW_ACTIONS = {{"audit", "APPEAL_AUDIT", "审核"}, {"forward", "APPEAL_FORWARD", "转办审核"},
            {"review", "APPEAL_REVIEW", "复核"}};

    static String phaseText(Store st, JSONObject t) {
        String who = st.userName(t.getString("to_user_id"));
        switch (t.getString("phase")) {
            case "leader":
            case "person":
                return "待<font color='#317baf'>" + who + "</font>办理";
            case "audit":
                return "<font color='#317baf'>" + who + "</font>已回复，待审核";
            case "forward":
                return "<font color='#317baf'>" + who + "</font>申请转办，待处理";
            case "review":
                return "<font color='#317baf'>" + who + "</font>的回复已审核，待复核";
            case "done":
                return "已办结";
            default:
                return "已转出";
        }
    }

    static JSONObject detail(Store st, JSONObject a, JSONObject u) {
        String status = status(a);
        long[] span = span(a);
        JSONObject mine = actTask(st, a, u, "", "leader", "person");
        boolean leads = false;
        for (JSONObject t : openTasks(a)) {
            leads |= isLeader(st, u, t.getString("to_dept_id"));
        }
        String level = isRegister(u) ? "1" : (mine != null && "2".equals(mine.getString("level"))) || (mine == null && leads) ? "2" : "3";
        JSONObject shown = mine != null ? mine : openTasks(a).isEmpty() ? null : openTasks(a).get(0);

        JSONObject d = new JSONObject(true);
        d.put("id", a.getString("id"));
        d.put("appeal_id", a.getString("id"));
        d.put("base_task_id", a.getString("base_task_id"));
        d.put("level", level);
        d.put("name", a.getString("appeal_title"));
        d.put("appeal_title", a.getString("appeal_title"));
        d.put("content", a.getString("appeal_content"));
        d.put("status", status);
        d.put("status_name", STATUS_NAMES[Integer.parseInt(status)]);
        d.put("start_time", span[0]);
        d.put("finish_time", span[1]);
        d.put("revoke_remark", a.getString("revoke_remark"));
        if (shown != null) {
            d.put("dept_id", shown.getString("to_dept_id"));
            d.put("dept_name", st.deptName(shown.getString("to_dept_id")));
            JSONObject leader = leaderOf(st, shown.getString("to_dept_id"));
            d.put("zeren_id", leader == null ? "" : leader.getString("id"));
            d.put("zeren_name", leader == null ? "" : leader.getString("realname"));
        }
        d.put("is_comment", "1".equals(level) && "4".equals(status));

        StringBuilder depts = new StringBuilder();
        for (JSONObject t : openTasks(a)) {
            depts.append(depts.length() > 0 ? "、" : "").append(st.deptName(t.getString("to_dept_id")));
        }
        JSONObject info = new JSONObject(true);
        info.put("appeal_sn", a.getString("sn"));
        info.put("appeal_man", a.getString("appeal_person"));
        info.put("phohe", a.getString("appeal_phone"));
        info.put("deptment", depts.toString());
        info.put("start_time", span[0]);
        info.put("finish_time", span[1]);
        info.put("note", shown == null ? "" : shown.getString("note"));
        info.put("is_complete", a.getBooleanValue("is_complete"));
        info.put("file_url", a.getJSONArray("enclosure"));
        d.put("status_info", info);
        d.put("status_type", statusType(st, a));
        d.put("check_condition", st.seed.getJSONArray("appealAddCondition"));

        JSONArray rows = new JSONArray();
        for (JSONObject t : tasks(a)) {
            JSONObject row = new JSONObject(true);
            row.put("id", t.getString("id"));
            row.put("appeal_id", a.getString("id"));
            row.put("base_task_id", t.getString("id"));
            row.put("level", t.getString("level"));
            row.put("to_dept_id", t.getString("to_dept_id"));
            row.put("dept_name", st.deptName(t.getString("to_dept_id")));
            row.put("to_user_id", t.getString("to_user_id"));
            row.put("user_name", st.userName(t.getString("to_user_id")));
            row.put("start_time", t.getLongValue("start_time"));
            row.put("finish_time", t.getLongValue("finish_time"));
            row.put("status_info", st.deptName(t.getString("to_dept_id")) + "：" + phaseText(st, t));
            for (String[] ra : ROW_ACTIONS) {
                if (ra[0].equals(t.getString("phase")) && acts(st, u, t)) {
                    row.putAll(button(ra[1], ra[2]));
                }
            }
            row.put("refuse_content", t.getString("refuse_content"));
            row.put("remark", t.getString("remark"));
            row.put("result_url", t.getJSONArray("result_url"));
            rows.add(row);
        }
        if (!rows.isEmpty()) {
            JSONObject record = new JSONObject(true);
            record.put("title", "处理历程");
            record.put("time", a.getLongValue("updated_at"));
            record.put("data", rows);
            d.put("info", record);
        }
        d.put("reply_content", a.getJSONArray("replies"));
        d.put("comment", a.getJSONArray("comments"));

        List<JSONObject> buttons = new ArrayList<>();
        if ("1".equals(level) && "6".equals(status)) {
            buttons.add(button("APPEAL_LAUNCH", "重新发起"));
        } else if ("1".equals(level) && "4".equals(status)) {
            buttons.add(button("APPEAL_COMMENT", "评价"));
        } else if ("1".equals(level) && "1".equals(status)) {
            buttons.add(button("APPEAL_ASSIGN", "指派"));
            buttons.add(button("APPEAL_FULFIL", "办理反馈"));
            buttons.add(button("APPEAL_REVOKE", "撤销"));
        } else if ("1".equals(level)) {
            buttons.add(button("APPEAL_END", "结束处理"));
            buttons.add(button("APPEAL_REVOKE", "撤销"));
        } else if (mine != null && "2".equals(mine.getString("level"))) {
            buttons.add(button("APPEAL_ASSIGN", "派发"));
            buttons.add(button("APPEAL_FULFIL", "办理反馈"));
            buttons.add(button("APPEAL_FORWARD", "转办"));
            buttons.add(button("APPEAL_REFUSE", "不予受理"));
        } else if (mine != null) {
            buttons.add(button("APPEAL_FULFIL", "办理反馈"));
            buttons.add(button("APPEAL_REFUSE", "不予受理"));
        }
        d.put("final_button", buttons);
        return d;
    }
}
