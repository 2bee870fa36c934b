/*
 * Asks the admin server for the patrol filter conditions. An empty JSONObject goes through
 * ApiConfig.signParams, and the result's text, the RequestHeaders headers and the caller's
 * callback are handed to the OkHttpUtils chain.
 */
package com.jalrirex.pjadmin.api2;

import com.jalrirex.pjadmin.model.DynamicTagEntity;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 巡查
 */

public class PatrolApi {
    public static PatrolApi instance;
    /**
     * Builds the one instance on the first call and returns that same object on every later call;
     * the private constructor makes this the only way to get one.
     */
    public static PatrolApi getInstance() {
        if (instance == null) {
            instance = new PatrolApi();
        }
        return instance;
    }
    private PatrolApi() {
    }

    //巡查条件
    public void getPatrolCondition(ObjectCallback<ListResult<DynamicTagEntity>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = ApiConfig.signParams(jsonObject);
            OkHttpUtils.e()
                    .c("http://admin-server.example:22519/Api/patrol/patrolCondition")
                    .a(RequestHeaders.getHeaders())
                    .a(data.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
