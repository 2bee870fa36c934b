/*
 * Groups the reminder calls: reading the system config, marking an alert as handled, checking for
 * an app update and asking for the next alert. setHadAlert and getNextAlert build a JSONObject,
 * pass it through ApiConfig.signParams and send its text. getSysConfig and checkUpdate use a
 * shorter OkHttpUtils chain that gets only a URL and the headers. Results reach the caller only
 * through the callback passed in.
 */
package com.jalrirex.pjadmin.api2;

import com.jalrirex.pjadmin.model.SysInfo;
import com.jalrirex.pjadmin.model.TipsMessageInfo;
import com.jalrirex.pjadmin.model.UpdateEntity;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息提醒
 */

public class RemindApi {
    public static RemindApi instance;
    public static RemindApi getInstance() {
        if (instance == null) {
            instance = new RemindApi();
        }
        return instance;
    }
    private RemindApi() {
    }

    /**
     * 获取系统配置
     */

    public void getSysConfig(ObjectCallback<SingleResult<SysInfo>> callback){
        // No JSON payload and no signParams step here; only the endpoint and the shared headers go
        // into the chain.
        OkHttpUtils.d().a("http://admin-server.example:22519/Api/Init/config").b(RequestHeaders.getHeaders()).a().b(callback);
    }

    /**
     * 标记已读
     * @param type	事件
     * @param alertId	记录id
     * @param process	处理状态
     */

    public void  setHadAlert(String type,String alertId,int process,ObjectCallback<SingleResult<String>> callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("alertId", alertId);
            // process is written as a JSON number, while type and alertId stay strings. A null
            // type or alertId makes put drop that key instead of storing null.
            jsonObject.put("process", process);
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/RemindSchedule/setHadAlert")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查APP 更新接口
     * @param callback
     */
    public void checkUpdate(ObjectCallback<SingleResult<UpdateEntity>> callback){
        // Goes to a separate update host, not the admin server. Like getSysConfig, it sends
        // headers with no signed payload.
        OkHttpUtils.d()
                .a("http://update-server.example/api/checkupdate")
                .b(RequestHeaders.getHeaders())
                .a()
                .b(callback);
    }


    //检测是否有提醒接口
    public void getNextAlert(ObjectCallback<SingleResult<TipsMessageInfo>> callback){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/RemindSchedule/getNextAlert")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
