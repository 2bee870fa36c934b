/*
 * Talks to the work-log endpoints: paged log lists for a time window, filter conditions, date
 * ranges, reading, adding and editing a log, listing departments and posting a comment. Each
 * method builds a JSONObject of its parameters, passes it through ApiConfig.signParams, and hands
 * the resulting text, the RequestHeaders headers and the callback to the OkHttpUtils chain.
 * getLogList differs in how its payload starts: it is seeded from the header map plus
 * caller-supplied entries before the time and paging fields are added.
 */
package com.jalrirex.pjadmin.api2;

import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.LogDetailInfo;
import com.jalrirex.pjadmin.model.LogListInfo;
import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作志日记
 */

public class WorkLogApi {
    public static WorkLogApi instance;
    /**
     * Same lazy singleton as the other API classes: created on the first call, then reused.
     */
    public static WorkLogApi getInstance() {
        if (instance == null) {
            instance = new WorkLogApi();
        }
        return instance;
    }
    private WorkLogApi() {
    }

    //日志列表数据
    public void getLogList(long timestamp,long endTimestamp,  HashMap<String,String> headers, int page,int pageSize,ObjectCallback<ListResult<LogListInfo>> callback) {
        // The payload is seeded from the header map: first the getHeaders() entries, then any
        // caller-supplied headers, which win on equal keys because putAll overwrites.
        Map<String,String> map = RequestHeaders.getHeaders();
        if (headers!=null){
            map.putAll(headers);
        }
        // JSONObject(map) turns every header entry into a payload field. The four puts below then
        // replace any entry of the same name, so a headers map holding "page" -> "9" is sent with
        // page set to the page argument instead.
        JSONObject jsonObject = new JSONObject(map);
        try {
            jsonObject.put("startTime", timestamp);
            jsonObject.put("endTime", endTimestamp);
            // page and pageSize go out as numbers with no range check, so a zero or negative page
            // reaches the server as given.
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/WorkLog/logList")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //日志筛选条件
    public void getLogCondition(ObjectCallback<ListResult<TagEntity>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/WorkLog/logCondition")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //日记log、月份范围
    public void getDateRange(String logType,ObjectCallback<ListResult<TimeRangeInfo>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // logType is the only input; the same key is also sent by getLogDetail and addLog.
            jsonObject.put("logType", logType);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/WorkLog/dateChange")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //记录详情
    public void getLogDetail(String logId,String logType,ObjectCallback<SingleResult<LogDetailInfo>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("logId", logId);
            jsonObject.put("logType", logType);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/WorkLog/logDetail")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //添加记录
    public void addLog(JSONArray attachments,String deptId,String logType,String content,long time,ObjectCallback<SingleResult<String>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // attachments is nested as a JSON array inside the payload. A null array makes put
            // drop the key, so the request then has no attachments field at all.
            jsonObject.put("attachments", attachments);
            jsonObject.put("deptId", deptId);
            jsonObject.put("logType", logType);
            jsonObject.put("content", content);
            // time is a raw long sent as a number; no unit is enforced here.
            jsonObject.put("time", time);
            JSONObject data = ApiConfig.signParams(jsonObject);
            // Unlike most calls here, the chain gets two extra links before the callback: a(false)
            // and a(1000 * 60l). The l suffix makes the product 60000 computed as a long.
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/WorkLog/logAdd")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .a(false)
                    .a(1000 * 60l)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends tempAttachments and attachments as two separate arrays along with logId and content.
     * No deptId, logType or time is sent, and the chain gets a(1000 * 60l) but not a(false).
     */
    public void editLog(JSONArray tempAttachments,JSONArray attachments,String logId,String content,ObjectCallback<SingleResult<String>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tempAttachments", tempAttachments);
            jsonObject.put("attachments", attachments);
            jsonObject.put("logId", logId);
            jsonObject.put("content", content);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/WorkLog/logEdit")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .a(1000 * 60l)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //部门信息
    public void getBelongDepartments(ObjectCallback<ListResult<DepartmentInfo>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/WorkLog/belongDptName")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //添加评论
    public void addComment(String logId,String comment,ObjectCallback<SingleResult<String>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // logId and comment are both strings; a null comment is dropped from the payload by
            // put.
            jsonObject.put("logId", logId);
            jsonObject.put("comment", comment);
            JSONObject data = ApiConfig.signParams(jsonObject);
            // This chain adds a(false) but not the 60000 value used by addLog and editLog.
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/WorkLog/comment")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
