/*
 * Requests statistics from the admin server at narrowing levels: a summary for a time window,
 * breakdowns for one street or department, per-user lists, one user's items of a given type, and a
 * single item by its flow id. Appeal queries go to the AppealStatistics paths and task queries to
 * TaskStatistics, and each paired method sends identical keys. Every method puts its arguments
 * into a fresh JSONObject, passes it through ApiConfig.signParams, and hands the text, the
 * RequestHeaders headers and the callback to the OkHttpUtils chain. Nothing besides the singleton
 * is kept between calls.
 */
package com.jalrirex.pjadmin.api2;

import com.jalrirex.pjadmin.model.StatisticAppealDetailInfo;
import com.jalrirex.pjadmin.model.StatisticDataHeaderInfo;
import com.jalrirex.pjadmin.model.StatisticDataListInfo;
import com.jalrirex.pjadmin.model.StatisticMainInfo;
import com.jalrirex.pjadmin.model.StatisticTaskDetailInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计相关数据
 */

public class StatisticsApi {
    public static StatisticsApi instance;
    /**
     * Lazily creates the single instance on first use and returns it afterwards; because the
     * constructor is private, callers must come through here.
     */
    public static StatisticsApi getInstance() {
        if (instance == null) {
            instance = new StatisticsApi();
        }
        return instance;
    }
    private StatisticsApi() {
    }
  //数据统计首页
    public void getStatisticIndex(long startTime,long endTime,ObjectCallback<SingleResult<StatisticMainInfo>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // startTime and endTime are stored as JSON numbers exactly as given, and nothing here
            // checks their order or unit. For example, 100 and 200 become
            // {"startTime":100,"endTime":200} before signing.
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            JSONObject data = ApiConfig.signParams(jsonObject);
            // The chain receives the endpoint, the headers from RequestHeaders.getHeaders(), the
            // signed object serialized with toString(), and lastly the callback, which is where
            // the typed result arrives.
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/Statistics/index")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            // A JSONException is only printed. The callback is never handed to the chain, so this
            // call produces no reply for the caller.
            e.printStackTrace();
        }
    }

    //街道诉求类型
    public void getStreetAppeal(String streetId,long startTime,long endTime,ObjectCallback<SingleResult<StatisticDataListInfo>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null streetId makes put remove the key, so the request then carries only the time
            // window.
            jsonObject.put("streetId", streetId);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/AppealStatistics/getStreet")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //部门诉求类型
    public void getDepartmentAppeal(String departmentId, long startTime, long endTime, ObjectCallback<SingleResult<StatisticDataListInfo>> callback) {
        // Sends the same three keys as getDepartmentTask; only the path differs (AppealStatistics
        // versus TaskStatistics), so the two are told apart solely by the endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("departmentId", departmentId);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/AppealStatistics/getDepartment")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //部门任务
    public void getDepartmentTask(String departmentId, long startTime, long endTime, ObjectCallback<SingleResult<StatisticDataListInfo>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("departmentId", departmentId);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/TaskStatistics/getDepartment")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //诉求用户列表
    public void getUserAppeal(String streetId,long startTime,long endTime,ObjectCallback<ListResult<StatisticDataHeaderInfo>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The streetId argument is sent under the key userId, so the server receives it as
            // userId. The result is a ListResult of header rows rather than the SingleResult
            // breakdown returned by the street and department calls.
            jsonObject.put("userId", streetId);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/AppealStatistics/getUser")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //街道任务类型
    public void getStreetTask(String streetId, long startTime, long endTime, ObjectCallback<SingleResult<StatisticDataListInfo>> callback) {
        // Task counterpart of getStreetAppeal: identical keys and result type, posted to the
        // TaskStatistics path.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("streetId", streetId);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/TaskStatistics/getStreet")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //任务用户列表
    public void getUserTask(String streetId,long startTime,long endTime,ObjectCallback<ListResult<StatisticDataHeaderInfo>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // As in getUserAppeal, the streetId argument goes out under the key userId.
            jsonObject.put("userId", streetId);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/TaskStatistics/getUser")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //用户任务列表
    public void getUserTaskList(String userId, String type, long startTime,long endTime,ObjectCallback<ListResult<StatisticTaskDetailInfo>> callback) {
        // Adds a type string to the user id and time window, passing type through unchanged. Each
        // row comes back as StatisticTaskDetailInfo, the same type getUserTaskDetail returns for
        // one task.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("type", type);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/TaskStatistics/getUserTaskList")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //任务详情
    public void getUserTaskDetail(String taskFlowId,ObjectCallback<SingleResult<StatisticTaskDetailInfo>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only taskFlowId is sent; unlike the list calls, there is no time window.
            jsonObject.put("taskFlowId", taskFlowId);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/TaskStatistics/getUserTaskDetail")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //用户诉求列表
    public void getUserAppealList(String userId, String type, long startTime,long endTime,ObjectCallback<ListResult<StatisticAppealDetailInfo>> callback) {
        // Appeal counterpart of getUserTaskList: same four keys, with rows typed as
        // StatisticAppealDetailInfo, which getUserAppealDetail also returns for a single appeal.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("type", type);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/AppealStatistics/getUserAppealList")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //诉求详情
    public void getUserAppealDetail(String appealFlowId,ObjectCallback<SingleResult<StatisticAppealDetailInfo>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only appealFlowId is sent; a null id would be dropped by put, leaving the payload
            // with no identifier.
            jsonObject.put("appealFlowId", appealFlowId);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/AppealStatistics/getUserAppealDetail")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
