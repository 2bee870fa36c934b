/*
 * Wraps the task endpoints of the task server: filter and creation conditions, task lists and
 * details, and the task steps of launch, decompose, audit, change, reply, comment and revoke. Each
 * method with fields builds a JSONObject and passes it through ApiConfig.signParams. It then sends
 * the result's string form with RequestHeaders.getHeaders() to its endpoint and hands the reply to
 * the given ObjectCallback. The two condition lookups send headers only. Most task calls name a
 * task by the pair task_id and base_task_id, and callers share one lazily created instance that
 * keeps no state between calls.
 */
package com.jalrirex.pjadmin.api2;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.model.AddTaskResult;
import com.jalrirex.pjadmin.model.ChooseBumenInfo;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.StatuBean;
import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.TaskInfo;
import com.jalrirex.pjadmin.model.TaskListBean;
import com.jalrirex.pjadmin.model.WaterInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskApi {

    /**
     * Holds the shared instance; it stays null until the first getInstance call.
     */
    public static TaskApi instance;

    private TaskApi() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static TaskApi getInstance(){
        if (instance == null) {
            instance = new TaskApi();
        }
        return instance;
    }

    //首页筛选条件:
    public void getIndexCondition(ObjectCallback<ListResult<TagEntity>> callback) {
        // A headers-only request; no parameters are built or signed.
        OkHttpUtils.d()
                .a("http://taskserver.example:22519/Api/task/index_condition")
                .b(RequestHeaders.getHeaders())
                .a()
                .b(callback);
    }

    //分解任务
    public void decomposeTask(String task_id, String base_id, int num, List<ChooseBumenInfo> lists, String type, ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();
        // fastjson turns the list into JSON text, so decompose_arr is sent as one string field
        // holding the array, not as a nested array like enclosure in launchTask.
        String decompose_arr = JSONArray.toJSONString(lists);

        try {
            params.put("task_id", task_id);
            params.put("base_task_id", base_id);
            // num goes out as text, for example 3 becomes "3".
            params.put("num", num + "");
            params.put("decompose_arr", decompose_arr);
            params.put("type", type);
            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/decompose")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            // On failure the error is only printed and the callback is never reached, so the
            // caller gets no reply.
            e.printStackTrace();
        }
    }

    //审核任务
    public void auditTask(String task_id, String base_id, ChooseBumenInfo info, ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("task_id", task_id + "");
            params.put("base_task_id", base_id + "");
            // Status "0" with department, member, times and note is what separates this from
            // auditTaskWithContent, which hits the same audit endpoint with status "1" and a
            // content field.
            params.put("status", "0");
            // info must be non-null; a null throws NullPointerException, which the JSONException
            // handler below does not catch.
            params.put("dept_id", info.getDep_id());//部门
            params.put("dept_user_id", info.getUser_id());//组员
            params.put("finish_time", info.getFinish_time());
            params.put("start_time", info.getStart_time());
            params.put("note", info.getNote());

            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/audit")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取添加任务所需的条件
    public void getAddCondition(ObjectCallback<ListResult<TagEntity>> callback) {
        OkHttpUtils.d()
                .a("http://taskserver.example:22519/Api/task/add_condition")
                .b(RequestHeaders.getHeaders())
                .a()
                .b(callback);
    }
    //发布云任务
    public void launchTask(org.json.JSONArray enclosure,HashMap<String,String> heard, String name, long opentime, long closetime, String note, String department_id, String level,
                           ObjectCallback<SingleResult<AddTaskResult>> callback) {
        // The body starts from the caller's heard map, so its entries are sent too; the named
        // fields put below overwrite any entries with the same keys.
        JSONObject params = new JSONObject(heard);
        try {
            params.put("name", name + "");
            // The open and close times are sent as the decimal text of the long values.
            params.put("opendate", opentime + "");
            params.put("closedate", closetime + "");
            // level is sent only when ObjTool.isNotNull accepts it; otherwise the body has no
            // level key.
            if (ObjTool.isNotNull(level)) {
                params.put("level", level + "");
            }
            // Unlike level, note is always present, and it is sent as an empty string when
            // ObjTool.isNotNull rejects it.
            if (ObjTool.isNotNull(note)) {
                params.put("note", note + "");
            } else {
                params.put("note", "");
            }
            params.put("department_id", department_id + "");
            // enclosure is an org.json array, so it is nested as a real JSON array in the body.
            params.put("enclosure", enclosure);


            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/launch")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //回复任务
    public void replyTask(org.json.JSONArray arr,String task_id, String base_id, String note,ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();
        try {
            // The attachments go in as a nested org.json array under enclosure, the same way
            // launchTask sends them.
            params.put("enclosure", arr);
            params.put("task_id", task_id);
            params.put("base_task_id", base_id);
            params.put("content", note);//回复信息

            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/reply")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //获取首页任务列表
    public void getTaskList(String status, HashMap<String,String> map, String sort, String order, ObjectCallback<ListResult<TaskListBean>> callback) {
        // Starts from the request headers and layers the caller's filter map on top, so a filter
        // key replaces a header key with the same name.
        Map<String, String> params = RequestHeaders.getHeaders();
        if (map != null) {
            params.putAll(map);
        }
        // The fields put next are added after the map, so they win over map entries with the same
        // key; a map holding sort=name, for example, is replaced by the sort argument.
        JSONObject mParams = new JSONObject(params);
        try {
            // auth comes from UserUtil's op auth value; a null status, sort or order makes put
            // remove that key instead of sending it.
            mParams.put("auth", UserUtil.getInstance().getOpAuth());//权限
            mParams.put("task_status", status);
            mParams.put("sort", sort);
            mParams.put("order", order);

            JSONObject mReq = ApiConfig.signParams(mParams);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/index")
                    .a(RequestHeaders.getHeaders())
                    .a(mReq.toString())
                    .a()
                    .b(callback);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    //获取任务详情
    public void getTaskDetail(String task_id, String base_id, ObjectCallback<SingleResult<TaskInfo>> callback) {
        // As in getTaskList and getStatusList, the body starts from the header values themselves,
        // and the same headers are also attached to the request.
        JSONObject params = new JSONObject( RequestHeaders.getHeaders());
        try {
            params.put("task_id",task_id);
            params.put("base_task_id",base_id);
            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/detail")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .b(callback);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //任务驳回
    public void auditTaskWithContent(String task_id, String base_id, String content, ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();
        try {
            // Appending "" keeps each key even for a null argument, which is then sent as the text
            // "null".
            params.put("task_id", task_id + "");
            params.put("base_task_id", base_id + "");
            params.put("content", content + "");
            // Status "1" with content separates this call from auditTask, which sends status "0"
            // with department details to the same audit endpoint.
            params.put("status", "1");

            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/audit")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //申请驳回
    public void applyChangeTask(String task_id, String base_id, String content, ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("task_id", task_id);
            params.put("base_task_id", base_id);
            params.put("content", content);

            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/change_apply")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //获取审核领导列表
    public void getAuditLeaders(ObjectCallback<ListResult<PersonInfo>> callback) {
        JSONObject params = new JSONObject();
        try {

            // The empty object is still passed through signParams before it is sent, like every
            // other bodied call.
            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/deptment/audit_leader")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //获取任务状态列表
    public void getStatusList( ObjectCallback<ListResult<StatuBean>> callback) {
        JSONObject params = new JSONObject(RequestHeaders.getHeaders());
        try {
            // This sends the same op auth value as getTaskList, put after the header fields so it
            // overrides any header named auth.
            params.put("auth", UserUtil.getInstance().getOpAuth());//权限
            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/getStatus")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //获取任务流程图列表
    public void getTaskWaterList(String task_id, String base_id, ObjectCallback<ListResult<WaterInfo>> callback) {

        // Only the two task ids are sent; no headers are copied into this body.
        JSONObject params = new JSONObject();
        try {
            params.put("task_id", task_id);
            params.put("base_task_id", base_id);
            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/water")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    //评论
    public void commentTask(String task_id, String base_id, String note ,ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();

        try {
            params.put("task_id", task_id);
            params.put("base_task_id", base_id);
            // The note argument is sent under the key content.
            params.put("content", note);
            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/comment")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //更改任务,状态为1并附部门信息
    public void changeTask(String task_id, String base_id,ChooseBumenInfo info,ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();
        try {

            params.put("task_id", task_id + "");
            params.put("base_task_id", base_id + "");
            // changeTask and changeTaskNote share the change endpoint: status "1" here comes with
            // department, member, times and note from info, while changeTaskNote sends status "0"
            // with only a note.
            params.put("status", "1");
            // info must be non-null, or the call fails with NullPointerException outside the
            // JSONException handler.
            params.put("dept_id", info.getDep_id());
            params.put("dept_user_id", info.getUser_id());
            params.put("finish_time", info.getFinish_time());
            params.put("start_time", info.getStart_time());
            params.put("note", info.getNote());
            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/change")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //撤销任务
    public void revokeTask(String task_id, String base_id,ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("task_id", task_id);
            // Revoking sends nothing but the two task ids.
            params.put("base_task_id", base_id);

            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/revoke")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //更改任务,状态为0并附备注
    public void changeTaskNote(String task_id, String base_id,String note,ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();

        try {
            params.put("task_id", task_id + "");
            params.put("base_task_id", base_id+ "");
            params.put("status", "0");
            // Appending "" sends a null note as the text "null" rather than dropping the key.
            params.put("note", note + "");
            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/task/change")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
