// Stand-in server for the app's back end (no real server can be had): tasks (任务), stored as trees that share base_task_id.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Table "tasks": one record per node {id, base_task_id (the root's id), parent_id ("0" for the root), level
 * ("1" platform, "2" department, "3" person), name, content, remark (assignment note), status, create_user_id
 * (the root's creator), to_dept_id, to_user_id (who holds the node; the creator for a root), opendate, closedate
 * (seconds), tags {section key: tag id}, audit_id, enclosure [file URLs], refuse_content, created_at, updated_at}.
 * The node's owner acts on it; the parent's owner turns, audits and settles transfer requests of its children.
 * Tables "taskReplies" {id, task_id, base_task_id, user_id, content, enclosure, created_at, audit_user_id,
 * audit_content}, "taskComments" {id, task_id, user_id, content, created_at}, "taskFlows" {base_task_id, task_id,
 * user_id, action, content, created_at}.
 */
public class TaskApi {

    static final String[] STATUS = {"", "待办理", "进行中", "待审核", "已完成", "申请转办", "已撤回"};
    static final String[] LEVEL = {"", "平台任务", "部门任务", "个人任务"};

    public static void register(StandInServer s) {
        final Store st = s.store();
        for (JSONObject t : st.table("tasks")) {
            seedFiles(st, t);
        }
        for (JSONObject r : st.table("taskReplies")) {
            seedFiles(st, r);
        }

        s.route("/Api/task/index_condition", r -> r.ok(st.seed.getJSONArray("taskIndexCondition")));
        s.route("/Api/task/add_condition", r -> r.ok(st.seed.getJSONArray("taskAddCondition")));
        s.route("/Api/task/getStatus", r -> {
            if (r.needUser() != null) {
                r.ok(st.seed.getJSONArray("taskStatus"));
            }
        });

        s.route("/Api/task/index", r -> {
            JSONObject u = r.needUser();
            if (u == null) {
                return;
            }
            String status = r.str("task_status");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : st.table("tasks")) {
                if (uid(u).equals(owner(t)) && (status.isEmpty() || "0".equals(status) || status.equals(t.getString("status")))
                        && matches(st, r, root(st, t))) {
                    rows.add(t);
                }
            }
            String sort = "finish_time".equals(r.str("sort")) ? "closedate" : "created_at".equals(r.str("sort")) ? "created_at" : "updated_at";
            rows.sort((a, b) -> Long.compare(b.getLongValue(sort), a.getLongValue(sort)));
            JSONArray data = new JSONArray();
            for (JSONObject t : rows) {
                JSONObject root = root(st, t);
                JSONObject b = new JSONObject(true);
                b.put("id", t.getString("id"));
                b.put("base_task_id", t.getString("base_task_id"));
                b.put("name", t.getString("name"));
                b.put("status", t.getString("status"));
                b.put("status_name", statusName(t));
                b.put("content", t.getString("content"));
                b.put("opendate", t.getLongValue("opendate"));
                b.put("closedate", t.getLongValue("closedate"));
                b.put("create_man", st.userName(root.getString("create_user_id")));
                b.put("next_man", auditMan(st, root));
                b.put("type", t.getIntValue("level"));
                b.put("type_name", LEVEL[t.getIntValue("level")]);
                b.put("user_id", owner(t));
                data.add(b);
            }
            r.ok(data);
        });

        s.route("/Api/task/launch", r -> {
            JSONObject u = r.needUser();
            if (u == null) {
                return;
            }
            String level = r.str("level").isEmpty() ? (u.getIntValue("is_task") == 1 ? "1" : "2") : r.str("level");
            long open = r.body.getLongValue("opendate");
            long close = r.body.getLongValue("closedate");
            if (("1".equals(level) ? u.getIntValue("is_task") : u.getIntValue("is_dept_leader")) != 1) {
                r.fail(1, "您没有发起此类任务的权限");
            } else if (r.str("name").trim().isEmpty()) {
                r.fail(1, "请填写任务名称");
            } else if (open <= 0 || close <= open) {
                r.fail(1, "结束时间必须大于开始时间");
            } else {
                JSONObject t = new JSONObject(true);
                String id = st.nextId();
                t.put("id", id);
                t.put("base_task_id", id);
                t.put("parent_id", "0");
                t.put("level", level);
                t.put("name", r.str("name").trim());
                t.put("content", r.str("note"));
                t.put("remark", "");
                t.put("status", "1");
                t.put("create_user_id", uid(u));
                t.put("to_dept_id", u.getString("department_id"));
                t.put("to_user_id", uid(u));
                t.put("opendate", open);
                t.put("closedate", close);
                JSONObject tags = new JSONObject(true);
                for (Object sec : st.seed.getJSONArray("taskAddCondition")) {
                    String key = ((JSONObject) sec).getString("key");
                    if (!r.str(key).isEmpty() && !"audit_id".equals(key)) {
                        tags.put(key, r.str(key));
                    }
                }
                t.put("tags", tags);
                t.put("audit_id", r.str("audit_id"));
                t.put("enclosure", urls(r.body.get("enclosure")));
                t.put("created_at", Store.now());
                t.put("updated_at", Store.now());
                st.table("tasks").add(t);
                flow(st, t, u, "发起" + LEVEL[Integer.parseInt(level)], t.getString("name"));
                JSONObject d = new JSONObject(true);
                d.put("task_id", id);
                d.put("base_task_id", id);
                r.ok(d, "任务发起成功");
            }
        });

        s.route("/Api/task/decompose", r -> {
            JSONObject u = r.needUser();
            JSONObject t = u == null ? null : node(st, r);
            if (t == null) {
                return;
            }
            String type = r.str("type");
            JSONArray rows = JSON.parseArray(r.str("decompose_arr"));
            String err = rows == null || rows.isEmpty() ? "请选择责任部门" : null;
            for (int i = 0; err == null && i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (st.userById(row.getString("user_id")) == null || st.find("departments", "id", row.getString("dep_id")) == null) {
                    err = "请选择责任部门和责任人";
                }
            }
            if (err == null) {
                err = "3".equals(type) ? ownsParent(st, t, u, "1", "2") : "0".equals(type) ? owns(t, u, "1") : owns(t, u, "2");
            }
            if (err == null && !"3".equals(type) && "3".equals(t.getString("level"))) {
                err = "个人任务不能再分发";
            }
            if (err != null) {
                r.fail(1, err);
                return;
            }
            if ("3".equals(type)) {
                close(st, t);
                assign(st, t, u, rows.getJSONObject(0), "任务转办");
                r.ok("", "任务转办成功");
                return;
            }
            if ("2".equals(type)) {
                close(st, t);
            }
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                JSONObject c = new JSONObject(true);
                c.put("id", st.nextId());
                c.put("base_task_id", t.getString("base_task_id"));
                c.put("parent_id", t.getString("id"));
                c.put("level", "1".equals(t.getString("level")) ? "2" : "3");
                c.put("name", t.getString("name"));
                c.put("content", t.getString("content"));
                c.put("create_user_id", t.getString("create_user_id"));
                c.put("created_at", Store.now());
                st.table("tasks").add(c);
                setAssignee(c, row.getString("dep_id"), row.getString("user_id"), row.getLongValue("start_time"), row.getLongValue("finish_time"), row.getString("note"));
                names.append(names.length() > 0 ? "、" : "").append(st.deptName(c.getString("to_dept_id"))).append(" ").append(st.userName(c.getString("to_user_id")));
            }
            t.put("status", "2");
            touch(st, t);
            flow(st, t, u, new String[]{"分发任务", "新增子任务", "重新安排"}[Math.max(0, Math.min(2, intOf(type)))], "分发给：" + names);
            r.ok("", "任务分发成功");
        });

        s.route("/Api/task/detail", r -> {
            JSONObject u = r.needUser();
            JSONObject t = u == null ? null : node(st, r);
            if (t != null) {
                r.ok(detail(st, t, u));
            }
        });

        s.route("/Api/task/water", r -> {
            JSONObject u = r.needUser();
            JSONObject t = u == null ? null : node(st, r);
            if (t == null) {
                return;
            }
            JSONArray data = new JSONArray();
            for (JSONObject f : st.table("taskFlows")) {
                if (t.getString("base_task_id").equals(f.getString("base_task_id"))) {
                    JSONObject w = new JSONObject(true);
                    w.put("action", "<font color='#317baf'>" + st.userName(f.getString("user_id")) + "</font> " + f.getString("action"));
                    w.put("content", f.getString("content"));
                    w.put("created_at", f.getLongValue("created_at"));
                    data.add(0, w);
                }
            }
            r.ok(data);
        });

        // /Api/task/atlas/task_id/{id}/base_task_id/{bid}: the whole tree as a plain HTML page
        s.route("/Api/task/atlas/", r -> {
            String[] p = r.path.split("/");
            String id = p.length > 5 ? p[5] : "";
            JSONObject t = st.find("tasks", "id", id);
            String html;
            if (t == null) {
                html = "<p>任务不存在</p>";
            } else {
                JSONObject root = root(st, t);
                html = "<h3>" + esc(root.getString("name")) + "</h3><ul>" + atlas(st, root, id) + "</ul>";
            }
            r.send(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>任务图谱</title></head><body>"
                    + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });

        s.route("/Api/task/change_apply", r -> {
            JSONObject u = r.needUser();
            JSONObject t = u == null ? null : node(st, r);
            if (t == null) {
                return;
            }
            String err = "0".equals(t.getString("parent_id")) ? "发起的任务不能申请转办" : owns(t, u, "1");
            if (err == null && r.str("content").trim().isEmpty()) {
                err = "请填写申请理由";
            }
            if (err != null) {
                r.fail(1, err);
                return;
            }
            t.put("status", "5");
            t.put("refuse_content", r.str("content").trim());
            touch(st, t);
            flow(st, t, u, "申请转办", r.str("content").trim());
            r.ok("", "转办申请已提交");
        });

        s.route("/Api/task/change", r -> {
            JSONObject u = r.needUser();
            JSONObject t = u == null ? null : node(st, r);
            if (t == null) {
                return;
            }
            String err = ownsParent(st, t, u, "5");
            if (err == null && "1".equals(r.str("status")) && st.userById(r.str("dept_user_id")) == null) {
                err = "请选择责任人";
            }
            if (err != null) {
                r.fail(1, err);
                return;
            }
            t.remove("refuse_content");
            if ("1".equals(r.str("status"))) {
                assign(st, t, u, assignment(r), "同意转办");
                r.ok("", "已同意转办申请");
            } else {
                t.put("status", "1");
                touch(st, t);
                flow(st, t, u, "不同意转办", r.str("note"));
                r.ok("", "已驳回转办申请");
            }
        });

        s.route("/Api/task/reply", r -> {
            JSONObject u = r.needUser();
            JSONObject t = u == null ? null : node(st, r);
            if (t == null) {
                return;
            }
            String err = "0".equals(t.getString("parent_id")) ? "发起的任务无需回复" : owns(t, u, "1");
            if (err == null && r.str("content").trim().isEmpty()) {
                err = "请填写回复内容";
            }
            if (err != null) {
                r.fail(1, err);
                return;
            }
            JSONObject reply = new JSONObject(true);
            reply.put("id", st.nextId());
            reply.put("task_id", t.getString("id"));
            reply.put("base_task_id", t.getString("base_task_id"));
            reply.put("user_id", uid(u));
            reply.put("content", r.str("content").trim());
            reply.put("enclosure", urls(r.body.get("enclosure")));
            reply.put("created_at", Store.now());
            st.table("taskReplies").add(reply);
            t.put("status", "3");
            touch(st, t);
            flow(st, t, u, "回复任务", reply.getString("content"));
            r.ok("", "回复成功");
        });

        s.route("/Api/task/audit", r -> {
            JSONObject u = r.needUser();
            JSONObject t = u == null ? null : node(st, r);
            if (t == null) {
                return;
            }
            String err = ownsParent(st, t, u, "3");
            if (err == null && !"1".equals(r.str("status")) && st.userById(r.str("dept_user_id")) == null) {
                err = "请选择责任人";
            }
            if (err != null) {
                r.fail(1, err);
                return;
            }
            JSONObject reply = lastReply(st, t);
            if ("1".equals(r.str("status"))) {
                if (reply != null) {
                    reply.put("audit_user_id", uid(u));
                    reply.put("audit_content", r.str("content"));
                }
                t.put("status", "4");
                touch(st, t);
                flow(st, t, u, "审核通过", r.str("content"));
                JSONObject p = st.find("tasks", "id", t.getString("parent_id"));
                boolean done = true;
                for (JSONObject c : children(st, p)) {
                    done &= "4".equals(c.getString("status")) || "6".equals(c.getString("status"));
                }
                if (done) {
                    p.put("status", "0".equals(p.getString("parent_id")) ? "4" : "1");
                    touch(st, p);
                }
                r.ok("", "审核通过");
            } else {
                if (reply != null) {
                    reply.put("audit_user_id", uid(u));
                    reply.put("audit_content", "不通过，重新指派：" + r.str("note"));
                }
                assign(st, t, u, assignment(r), "审核不通过，重新指派");
                r.ok("", "已重新指派");
            }
        });

        s.route("/Api/task/revoke", r -> {
            JSONObject u = r.needUser();
            JSONObject t = u == null ? null : node(st, r);
            if (t == null) {
                return;
            }
            boolean isRoot = "0".equals(t.getString("parent_id"));
            String err = isRoot ? owns(t, u, "1", "2") : owns(t, u, "2");
            if (err != null) {
                r.fail(1, err);
                return;
            }
            close(st, t);
            t.put("status", isRoot ? "6" : "1");
            touch(st, t);
            flow(st, t, u, "撤回任务", t.getString("name"));
            r.ok("", "撤回成功");
        });

        s.route("/Api/task/comment", r -> {
            JSONObject u = r.needUser();
            JSONObject t = u == null ? null : node(st, r);
            if (t == null) {
                return;
            }
            if (!canComment(st, t, u)) {
                r.fail(1, "您不能评价此任务");
            } else if (r.str("content").trim().isEmpty()) {
                r.fail(1, "请填写评价");
            } else {
                JSONObject c = new JSONObject(true);
                c.put("id", st.nextId());
                c.put("task_id", t.getString("id"));
                c.put("user_id", uid(u));
                c.put("content", r.str("content").trim());
                c.put("created_at", Store.now());
                st.table("taskComments").add(c);
                flow(st, t, u, "评价任务", c.getString("content"));
                r.ok("", "评价成功");
            }
        });

        s.route("/Api/deptment/audit_leader", r -> {
            if (r.needUser() == null) {
                return;
            }
            JSONArray data = new JSONArray();
            for (JSONObject p : st.table("users")) {
                if (p.getIntValue("is_audit") == 1) {
                    data.add(AppealApi.person(p));
                }
            }
            r.ok(data);
        });
    }

    /** The detail answer (TaskInfo) of node t, with the buttons the asking user may use. */
    static JSONObject detail(Store st, JSONObject t, JSONObject u) {
        JSONObject root = root(st, t);
        String status = t.getString("status");
        boolean mine = uid(u).equals(owner(t));
        boolean isRoot = "0".equals(t.getString("parent_id"));
        JSONObject d = new JSONObject(true);
        d.put("id", t.getString("id"));
        d.put("base_task_id", t.getString("base_task_id"));
        d.put("opendate", t.getLongValue("opendate"));
        d.put("closedate", t.getLongValue("closedate"));
        d.put("name", t.getString("name"));
        d.put("status", status);
        d.put("status_name", statusName(t));
        d.put("content", t.getString("content"));
        d.put("note", t.getString("remark"));
        d.put("level", t.getString("level"));
        JSONObject info = new JSONObject(true);
        String type = root.getJSONObject("tags") == null ? null : root.getJSONObject("tags").getString("task_type");
        info.put("type_name", type == null ? "" : tagName(st, "task_type", type));
        info.put("create_man", st.userName(root.getString("create_user_id")));
        info.put("audit_man", auditMan(st, root));
        info.put("nature_name", LEVEL[t.getIntValue("level")]);
        JSONArray files = files(st, root.getJSONArray("enclosure"));
        info.put("file", String.valueOf(files.size()));
        info.put("file_url", files);
        d.put("status_info", info);
        boolean commented = false;
        JSONArray comments = new JSONArray();
        for (JSONObject c : st.table("taskComments")) {
            if (t.getString("id").equals(c.getString("task_id"))) {
                JSONObject p = st.userById(c.getString("user_id"));
                JSONObject b = new JSONObject(true);
                b.put("user_name", p.getString("realname"));
                b.put("user_id", p.getString("id"));
                b.put("time", c.getLongValue("created_at"));
                b.put("content", c.getString("content"));
                b.put("avatar", p.getString("avatar"));
                b.put("name", p.getString("realname"));
                b.put("gender", p.getString("gender"));
                b.put("department", p.getString("name"));
                comments.add(b);
                commented |= uid(u).equals(p.getString("id"));
            }
        }
        d.put("comment", comments);
        d.put("is_comment", canComment(st, t, u));
        d.put("is_many_comment", false);
        d.put("whether_commemt", commented);
        JSONArray replies = new JSONArray();
        for (JSONObject rp : st.table("taskReplies")) {
            JSONObject on = st.find("tasks", "id", rp.getString("task_id"));
            if (on != null && (on == t || t.getString("id").equals(on.getString("parent_id")))) {
                JSONObject b = new JSONObject(true);
                b.put("comment_user_name", st.userById(rp.getString("user_id")).getString("name") + " " + st.userName(rp.getString("user_id")));
                b.put("comment_content", rp.getString("content"));
                b.put("comment_attachment", files(st, rp.getJSONArray("enclosure")));
                if (rp.getString("audit_user_id") != null) {
                    b.put("audit_user_name", st.userName(rp.getString("audit_user_id")));
                    b.put("audit_content", rp.getString("audit_content"));
                }
                b.put("is_ping", 0);
                replies.add(b);
            }
        }
        d.put("reply_content", replies);
        JSONArray next = new JSONArray();
        JSONArray buttons = new JSONArray();
        if (mine && "2".equals(status)) {
            next.add(AppealApi.button("TASK_APPEND", "新增子任务"));
            next.add(AppealApi.button("TASK_REASSIGN", "重新安排"));
            buttons.add(AppealApi.button("TASK_REVOKE", "撤回任务"));
        } else if (mine && "1".equals(status)) {
            if (!"3".equals(t.getString("level"))) {
                buttons.add(AppealApi.button("TASK_ASSIGN", "任务派发"));
            }
            if (isRoot) {
                buttons.add(AppealApi.button("TASK_REVOKE", "撤回任务"));
            } else {
                buttons.add(AppealApi.button("TASK_REFUSE", "申请转办"));
                buttons.add(AppealApi.button("TASK_FULFIL", "任务回复"));
            }
        }
        d.put("next", next);
        d.put("final_button", buttons);
        JSONArray list = new JSONArray();
        for (JSONObject c : children(st, t)) {
            String cs = c.getString("status");
            JSONObject last = lastReply(st, c);
            JSONObject e = new JSONObject(true);
            e.put("task_id", c.getString("id"));
            e.put("base_task_id", c.getString("base_task_id"));
            e.put("to_dept_id", c.getString("to_dept_id"));
            e.put("to_user_id", c.getString("to_user_id"));
            e.put("start_time", c.getLongValue("opendate"));
            e.put("finish_time", c.getLongValue("closedate"));
            e.put("user_name", st.userName(c.getString("to_user_id")));
            e.put("dept_name", st.deptName(c.getString("to_dept_id")));
            e.put("status_info", statusName(c) + (last == null ? "" : "<br/>回复：" + esc(last.getString("content"))));
            if (mine && ("1".equals(cs) || "2".equals(cs))) {
                e.putAll(AppealApi.button("TASK_FORWARD", "转办"));
            } else if (mine && "5".equals(cs)) {
                e.putAll(AppealApi.button("TASK_FORWARD", "转办申请处理"));
            } else if (mine && "3".equals(cs)) {
                e.putAll(AppealApi.button("TASK_AUDIT", "审核"));
            }
            e.put("level", c.getString("level"));
            e.put("remark", "3".equals(cs) && last != null ? last.getString("content") : c.getString("remark"));
            e.put("refuse_content", c.getString("refuse_content"));
            e.put("status", cs);
            e.put("result_url", last == null ? new JSONArray() : files(st, last.getJSONArray("enclosure")));
            list.add(e);
        }
        d.put("task_list", list);
        return d;
    }

    /** The node named by task_id, or answers code 1 and returns null. */
    static JSONObject node(Store st, Req r) {
        return r.needRecord("tasks", "id", "task_id", "任务不存在");
    }

    /** null when the user holds node t in one of the given states, else the refusal message. */
    static String owns(JSONObject t, JSONObject u, String... states) {
        return !uid(u).equals(owner(t)) ? "您不是该任务的负责人" : state(t, states);
    }

    /** null when node t is in one of the given states, else the refusal message. */
    static String state(JSONObject t, String... states) {
        for (String s : states) {
            if (s.equals(t.getString("status"))) {
                return null;
            }
        }
        return "任务当前状态为" + STATUS[t.getIntValue("status")] + "，不能进行此操作";
    }

    /** As owns, for the owner of t's parent (who turns, audits and settles t). */
    static String ownsParent(Store st, JSONObject t, JSONObject u, String... states) {
        JSONObject p = st.find("tasks", "id", t.getString("parent_id"));
        if (p == null || !uid(u).equals(owner(p))) {
            return "您不是该任务的分发人";
        }
        return state(t, states);
    }

    static String owner(JSONObject t) {
        return "0".equals(t.getString("parent_id")) ? t.getString("create_user_id") : t.getString("to_user_id");
    }

    static String uid(JSONObject u) {
        return u.getString("id");
    }

    static JSONObject root(Store st, JSONObject t) {
        return st.find("tasks", "id", t.getString("base_task_id"));
    }

    /** The child nodes of t that are not revoked. */
    static List<JSONObject> children(Store st, JSONObject t) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : st.table("tasks")) {
            if (t.getString("id").equals(c.getString("parent_id")) && !"6".equals(c.getString("status"))) {
                list.add(c);
            }
        }
        return list;
    }

    /** Revokes the unfinished descendants of t. */
    static void close(Store st, JSONObject t) {
        for (JSONObject c : children(st, t)) {
            if (!"4".equals(c.getString("status"))) {
                close(st, c);
                c.put("status", "6");
                c.put("updated_at", Store.now());
            }
        }
    }

    /** Hands node t to the department and person of the assignment row and adds a flow row. */
    static void assign(Store st, JSONObject t, JSONObject u, JSONObject row, String action) {
        setAssignee(t, row.getString("dep_id"), row.getString("user_id"), row.getLongValue("start_time"), row.getLongValue("finish_time"), row.getString("note"));
        touch(st, t);
        flow(st, t, u, action, "指派给：" + st.deptName(t.getString("to_dept_id")) + " " + st.userName(t.getString("to_user_id")));
    }

    static void setAssignee(JSONObject t, String dept, String user, long start, long finish, String note) {
        t.put("to_dept_id", dept);
        t.put("to_user_id", user);
        if (start > 0) {
            t.put("opendate", start);
        }
        if (finish > 0) {
            t.put("closedate", finish);
        }
        t.put("remark", note == null ? "" : note);
        t.put("status", "1");
        t.put("updated_at", Store.now());
    }

    /** The assignment fields of audit and change as a decompose row. */
    static JSONObject assignment(Req r) {
        JSONObject row = new JSONObject();
        row.put("dep_id", r.str("dept_id"));
        row.put("user_id", r.str("dept_user_id"));
        row.put("start_time", r.body.getLongValue("start_time"));
        row.put("finish_time", r.body.getLongValue("finish_time"));
        row.put("note", r.str("note"));
        return row;
    }

    /** Marks t and its ancestors as updated now. */
    static void touch(Store st, JSONObject t) {
        for (JSONObject n = t; n != null; n = st.find("tasks", "id", n.getString("parent_id"))) {
            n.put("updated_at", Store.now());
        }
    }

    static void flow(Store st, JSONObject t, JSONObject u, String action, String content) {
        JSONObject f = new JSONObject(true);
        f.put("base_task_id", t.getString("base_task_id"));
        f.put("task_id", t.getString("id"));
        f.put("user_id", uid(u));
        f.put("action", action);
        f.put("content", esc(content));
        f.put("created_at", Store.now());
        st.table("taskFlows").add(f);
    }

    static JSONObject lastReply(Store st, JSONObject t) {
        JSONObject last = null;
        for (JSONObject rp : st.table("taskReplies")) {
            if (t.getString("id").equals(rp.getString("task_id"))) {
                last = rp;
            }
        }
        return last;
    }

    /** The root's creator and the users with audit rights may comment, once each, unless it was revoked. */
    static boolean canComment(Store st, JSONObject t, JSONObject u) {
        if ("6".equals(t.getString("status"))
                || !(uid(u).equals(root(st, t).getString("create_user_id")) || u.getIntValue("is_audit") == 1)) {
            return false;
        }
        for (JSONObject c : st.table("taskComments")) {
            if (t.getString("id").equals(c.getString("task_id")) && uid(u).equals(c.getString("user_id"))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the root carries every tag the list request filters by. */
    static boolean matches(Store st, Req r, JSONObject root) {
        JSONObject tags = root.getJSONObject("tags");
        for (String k : AppealApi.tagKeys(st, "taskIndexCondition")) {
            String want = r.str(k);
            String have = "level".equals(k) ? root.getString("level") : tags == null ? null : tags.getString(k);
            if (!want.isEmpty() && !want.equals(have)) {
                return false;
            }
        }
        return true;
    }

    static String tagName(Store st, String key, String id) {
        for (Object o : st.seed.getJSONArray("taskAddCondition")) {
            if (key.equals(((JSONObject) o).getString("key"))) {
                for (Object b : ((JSONObject) o).getJSONArray("data")) {
                    if (id.equals(((JSONObject) b).getString("id"))) {
                        return ((JSONObject) b).getString("name");
                    }
                }
            }
        }
        return "";
    }

    static String auditMan(Store st, JSONObject root) {
        String id = root.getString("audit_id");
        return st.userName(id == null || id.isEmpty() ? root.getString("create_user_id") : id);
    }

    static String statusName(JSONObject t) {
        return "<font color='#EC6941'>" + STATUS[t.getIntValue("status")] + "</font>";
    }

    /** The file URLs of an "enclosure" field: a JSON array, or its text. */
    static JSONArray urls(Object enclosure) {
        JSONArray a = enclosure instanceof JSONArray ? (JSONArray) enclosure
                : enclosure instanceof String && ((String) enclosure).startsWith("[") ? JSON.parseArray((String) enclosure) : new JSONArray();
        return a;
    }

    /** The stored files (AttachmentInfo) behind a list of URLs. */
    static JSONArray files(Store st, JSONArray urls) {
        JSONArray a = new JSONArray();
        for (int i = 0; urls != null && i < urls.size(); i++) {
            JSONObject f = st.find("files", "path", urls.getString(i));
            if (f != null) {
                f = (JSONObject) f.clone();
            } else {
                f = new JSONObject(true);
                f.put("name", urls.getString(i).substring(urls.getString(i).lastIndexOf('/') + 1));
                f.put("path", urls.getString(i));
            }
            a.add(f);
        }
        return a;
    }

    /** Turns the plain file names in a seed record's "enclosure" into stored files. */
    static void seedFiles(Store st, JSONObject rec) {
        JSONArray names = rec.getJSONArray("enclosure");
        for (int i = 0; names != null && i < names.size(); i++) {
            String n = names.getString(i);
            if (!n.startsWith("http")) {
                names.set(i, st.addFile(n, "text/plain", (n + "\n").getBytes(StandardCharsets.UTF_8)).getString("path"));
            }
        }
    }

    static String atlas(Store st, JSONObject t, String current) {
        String label = LEVEL[t.getIntValue("level")] + " · " + st.deptName(t.getString("to_dept_id")) + " " + st.userName(owner(t))
                + " · " + STATUS[t.getIntValue("status")];
        StringBuilder sb = new StringBuilder("<li>");
        sb.append(t.getString("id").equals(current) ? "<b>" + label + "</b>" : label);
        List<JSONObject> kids = children(st, t);
        if (!kids.isEmpty()) {
            sb.append("<ul>");
            for (JSONObject c : kids) {
                sb.append(atlas(st, c, current));
            }
            sb.append("</ul>");
        }
        return sb.append("</li>").toString();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
