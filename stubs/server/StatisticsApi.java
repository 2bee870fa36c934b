// Stand-in server for the app's back end (no real server can be had): statistics (统计分析) counted from the stored appeals and tasks.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts "records" of a time range: one per appeal assignment (an appeal's task that was not
 * handed on; an appeal without one is its registrar's) by registration time, and one per task node
 * that was not revoked (held by its owner, as the task list shows it) by publish time. Each record
 * has a person, a department and one status bucket besides "all".
 */
public class StatisticsApi {

    static final String[][] APPEAL_BUCKETS = {{"all", "总数", "5662FF"}, {"doing", "办理中", "F69B48"},
            {"overtime", "已超期", "FF5662"}, {"finish", "已办结", "1BCC5A"}, {"revoke", "已撤销", "999999"}};
    static final String[][] TASK_BUCKETS = {{"all", "总数", "5662FF"}, {"doing", "进行中", "F69B48"},
            {"overtime", "已超期", "FF5662"}, {"finish", "已完成", "1BCC5A"}, {"overtimeFinish", "超期完成", "B05CFF"}};

    static class Rec {
        String person, dept, bucket, flowId;
        JSONObject src, task;
        long time, start, end;
    }

    public static void register(StandInServer s) {
        final Store st = s.store();

        s.route("/Api/Statistics/index", r -> {
            JSONObject u = r.needUser();
            if (u == null) {
                return;
            }
            // the register center (the platform) sees the street, a department's leader the department, others themselves
            String type = AppealApi.isRegister(u) ? "street" : u.getIntValue("is_dept_leader") == 1 ? "department" : "person";
            JSONObject button = new JSONObject(true);
            for (String kind : new String[]{"appeal", "task"}) {
                JSONObject scope = new JSONObject();
                scope.put("type", type);
                button.put(kind, scope);
            }
            JSONArray main = new JSONArray();
            main.add(group("诉求统计", APPEAL_BUCKETS, inScope(appeals(st, r), type, u)));
            main.add(group("任务统计", TASK_BUCKETS, inScope(tasks(st, r), type, u)));
            JSONObject d = new JSONObject(true);
            d.put("button", button);
            d.put("main", main);
            r.ok(d);
        });

        s.route("/Api/AppealStatistics/getStreet", r -> street(st, r, APPEAL_BUCKETS, appeals(st, r)));
        s.route("/Api/TaskStatistics/getStreet", r -> street(st, r, TASK_BUCKETS, tasks(st, r)));
        s.route("/Api/AppealStatistics/getDepartment", r -> department(st, r, APPEAL_BUCKETS, appeals(st, r)));
        s.route("/Api/TaskStatistics/getDepartment", r -> department(st, r, TASK_BUCKETS, tasks(st, r)));
        s.route("/Api/AppealStatistics/getUser", r -> user(r, APPEAL_BUCKETS, appeals(st, r)));
        s.route("/Api/TaskStatistics/getUser", r -> user(r, TASK_BUCKETS, tasks(st, r)));

        s.route("/Api/AppealStatistics/getUserAppealList", r -> {
            if (r.needUser() != null) {
                List<JSONObject> out = new ArrayList<>();
                for (Rec x : ofUser(r, appeals(st, r))) {
                    out.add(appealRow(st, x));
                }
                r.ok(out);
            }
        });

        s.route("/Api/TaskStatistics/getUserTaskList", r -> {
            if (r.needUser() != null) {
                List<JSONObject> out = new ArrayList<>();
                for (Rec x : ofUser(r, tasks(st, r))) {
                    out.add(taskRow(st, x));
                }
                r.ok(out);
            }
        });

        s.route("/Api/AppealStatistics/getUserAppealDetail", r -> {
            Rec x = r.needUser() == null ? null : byFlow(r, appeals(st, null), "appealFlowId");
            if (x != null) {
                JSONObject a = x.src;
                JSONObject d = appealRow(st, x);
                d.put("avatar", avatar(st, x.person));
                d.put("startTime", x.start);
                d.put("endTime", x.end);
                d.put("status", status(APPEAL_BUCKETS, x.bucket));
                d.put("content", a.getString("appeal_content"));
                d.put("sn", a.getString("sn"));
                for (JSONObject t : AppealApi.statusType(st, a)) {
                    d.put(t.getString("key"), t.getJSONArray("data").getJSONObject(0).getString("name"));
                }
                d.put("appealPerson", a.getString("appeal_person"));
                d.put("appealMobile", a.getString("appeal_phone"));
                r.ok(d);
            }
        });

        s.route("/Api/TaskStatistics/getUserTaskDetail", r -> {
            Rec x = r.needUser() == null ? null : byFlow(r, tasks(st, null), "taskFlowId");
            if (x != null) {
                JSONObject t = x.src;
                JSONObject root = TaskApi.root(st, t);
                JSONObject d = taskRow(st, x);
                d.put("avatar", avatar(st, x.person));
                d.put("startTime", x.start);
                d.put("endTime", x.end);
                d.put("status", status(TASK_BUCKETS, x.bucket));
                d.put("content", t.getString("content"));
                d.put("publisher", st.userName(root.getString("create_user_id")));
                d.put("auditor", TaskApi.auditMan(st, root));
                d.put("taskLevel", TaskApi.LEVEL[t.getIntValue("level")]);
                r.ok(d);
            }
        });
    }

    /** The appeal records of the request's range (every one when r is null). */
    static List<Rec> appeals(Store st, Req r) {
        List<Rec> out = new ArrayList<>();
        long now = Store.now();
        for (JSONObject a : st.table("appeals")) {
            if (r != null && !inRange(r, a.getLongValue("created_at"))) {
                continue;
            }
            List<JSONObject> held = new ArrayList<>();
            for (JSONObject t : AppealApi.tasks(a)) {
                if (!"closed".equals(t.getString("phase"))) {
                    held.add(t);
                }
            }
            if (held.isEmpty()) {
                held.add(null);
            }
            for (JSONObject t : held) {
                Rec x = new Rec();
                x.src = a;
                x.task = t;
                x.person = t == null ? a.getString("user_id") : t.getString("to_user_id");
                JSONObject p = st.userById(x.person);
                x.dept = t == null ? (p == null ? "" : p.getString("department_id")) : t.getString("to_dept_id");
                x.flowId = t == null ? a.getString("base_task_id") : t.getString("id");
                x.time = a.getLongValue("created_at");
                x.start = t == null ? 0 : t.getLongValue("start_time");
                x.end = t == null ? 0 : t.getLongValue("finish_time");
                boolean done = t == null ? "done".equals(a.getString("state")) : "done".equals(t.getString("phase"));
                x.bucket = "revoked".equals(a.getString("state")) ? "revoke" : done ? "finish"
                        : x.end > 0 && x.end < now ? "overtime" : "doing";
                out.add(x);
            }
        }
        return out;
    }

    /** The task records of the request's range (every one when r is null). */
    static List<Rec> tasks(Store st, Req r) {
        List<Rec> out = new ArrayList<>();
        long now = Store.now();
        for (JSONObject t : st.table("tasks")) {
            if ("6".equals(t.getString("status")) || r != null && !inRange(r, t.getLongValue("created_at"))) {
                continue;
            }
            Rec x = new Rec();
            x.src = t;
            x.person = TaskApi.owner(t);
            x.dept = t.getString("to_dept_id");
            x.flowId = t.getString("id");
            x.time = t.getLongValue("created_at");
            x.start = t.getLongValue("opendate");
            x.end = t.getLongValue("closedate");
            x.bucket = "4".equals(t.getString("status")) ? (t.getLongValue("updated_at") > x.end ? "overtimeFinish" : "finish")
                    : x.end < now ? "overtime" : "doing";
            out.add(x);
        }
        return out;
    }

    static boolean inRange(Req r, long time) {
        return time >= r.body.getLongValue("startTime") && time <= r.body.getLongValue("endTime");
    }

    static List<Rec> inScope(List<Rec> recs, String type, JSONObject u) {
        List<Rec> out = new ArrayList<>();
        for (Rec x : recs) {
            if ("street".equals(type) || ("department".equals(type) ? u.getString("department_id").equals(x.dept)
                    : u.getString("id").equals(x.person))) {
                out.add(x);
            }
        }
        return out;
    }

    /** The number of records per bucket, in bucket order. */
    static List<String> counts(String[][] buckets, List<Rec> recs) {
        List<String> out = new ArrayList<>();
        for (String[] b : buckets) {
            int n = 0;
            for (Rec x : recs) {
                n += "all".equals(b[0]) || b[0].equals(x.bucket) ? 1 : 0;
            }
            out.add(String.valueOf(n));
        }
        return out;
    }

    /** The buckets with their counts: [{type, name, number, color}]. */
    static JSONArray buckets(String[][] buckets, List<Rec> recs) {
        List<String> n = counts(buckets, recs);
        JSONArray out = new JSONArray();
        for (int i = 0; i < buckets.length; i++) {
            JSONObject o = header(buckets[i]);
            o.put("number", n.get(i));
            out.add(o);
        }
        return out;
    }

    static JSONObject header(String[] b) {
        JSONObject o = new JSONObject(true);
        o.put("type", b[0]);
        o.put("name", b[1]);
        o.put("color", b[2]);
        return o;
    }

    static JSONObject group(String name, String[][] buckets, List<Rec> recs) {
        JSONObject g = new JSONObject(true);
        g.put("name", name);
        g.put("dataList", buckets(buckets, recs));
        return g;
    }

    /** A table: header = the buckets, one body row {id, name, data} per entry of rows (each {id, name, records}). */
    static JSONObject table(String yTitle, String[][] buckets, List<Object[]> rows) {
        JSONArray header = new JSONArray();
        for (String[] b : buckets) {
            header.add(header(b));
        }
        JSONArray body = new JSONArray();
        for (Object[] row : rows) {
            JSONObject o = new JSONObject(true);
            o.put("id", row[0]);
            o.put("name", row[1]);
            @SuppressWarnings("unchecked")
            List<Rec> recs = (List<Rec>) row[2];
            o.put("data", counts(buckets, recs));
            body.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("yTitle", yTitle);
        d.put("header", header);
        d.put("body", body);
        return d;
    }

    /** One row per department. */
    static void street(Store st, Req r, String[][] buckets, List<Rec> recs) {
        if (r.needUser() == null) {
            return;
        }
        List<Object[]> rows = new ArrayList<>();
        for (JSONObject d : st.table("departments")) {
            List<Rec> mine = new ArrayList<>();
            for (Rec x : recs) {
                if (d.getString("id").equals(x.dept)) {
                    mine.add(x);
                }
            }
            rows.add(new Object[]{d.getString("id"), d.getString("name"), mine});
        }
        r.ok(table("科室", buckets, rows));
    }

    /** One row per member of departmentId. */
    static void department(Store st, Req r, String[][] buckets, List<Rec> recs) {
        if (r.needUser() == null) {
            return;
        }
        List<Object[]> rows = new ArrayList<>();
        for (JSONObject u : st.table("users")) {
            if (r.str("departmentId").equals(u.getString("department_id"))) {
                List<Rec> mine = new ArrayList<>();
                for (Rec x : recs) {
                    if (u.getString("id").equals(x.person)) {
                        mine.add(x);
                    }
                }
                rows.add(new Object[]{u.getString("id"), u.getString("realname"), mine});
            }
        }
        r.ok(table("姓名", buckets, rows));
    }

    /** userId's bucket counts. */
    static void user(Req r, String[][] buckets, List<Rec> recs) {
        if (r.needUser() != null) {
            List<Rec> mine = new ArrayList<>();
            for (Rec x : recs) {
                if (r.str("userId").equals(x.person)) {
                    mine.add(x);
                }
            }
            r.ok(buckets(buckets, mine));
        }
    }

    /** userId's records in bucket "type", newest first. */
    static List<Rec> ofUser(Req r, List<Rec> recs) {
        List<Rec> out = new ArrayList<>();
        for (Rec x : recs) {
            if (r.str("userId").equals(x.person) && ("all".equals(r.str("type")) || r.str("type").equals(x.bucket))) {
                out.add(x);
            }
        }
        out.sort((a, b) -> Long.compare(b.time, a.time));
        return out;
    }

    /** The record whose flow id the request names, or answers "no such record". */
    static Rec byFlow(Req r, List<Rec> recs, String key) {
        for (Rec x : recs) {
            if (x.flowId.equals(r.str(key))) {
                return x;
            }
        }
        r.fail(1, "记录不存在");
        return null;
    }

    static JSONObject who(Store st, Rec x) {
        JSONObject o = new JSONObject(true);
        JSONObject p = st.userById(x.person);
        o.put("toUserName", st.userName(x.person));
        o.put("toDeptName", st.deptName(x.dept));
        o.put("gender", p == null ? "" : p.getIntValue("gender") == 2 ? "女" : "男");
        return o;
    }

    static JSONObject appealRow(Store st, Rec x) {
        JSONObject o = who(st, x);
        o.put("appealId", x.src.getString("id"));
        o.put("appealFlowId", x.flowId);
        o.put("title", x.src.getString("appeal_title"));
        o.put("registerTime", x.time);
        return o;
    }

    static JSONObject taskRow(Store st, Rec x) {
        JSONObject o = who(st, x);
        o.put("taskId", x.src.getString("id"));
        o.put("taskFlowId", x.flowId);
        o.put("title", x.src.getString("name"));
        o.put("publishTime", x.time);
        return o;
    }

    static String avatar(Store st, String userId) {
        JSONObject p = st.userById(userId);
        return p == null ? "" : p.getString("avatar");
    }

    static JSONObject status(String[][] buckets, String bucket) {
        JSONObject o = new JSONObject(true);
        for (String[] b : buckets) {
            if (b[0].equals(bucket)) {
                o.put("name", b[1]);
                o.put("color", b[2]);
            }
        }
        return o;
    }
}
