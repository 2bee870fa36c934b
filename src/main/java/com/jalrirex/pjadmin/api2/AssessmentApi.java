/*
 * Prepares the signed requests for peer assessments: a filtered, paged list, the assessment types,
 * one assessment's detail and the creation of a new one. Each method fills a JSONObject, passes it
 * through ApiConfig.signParams, and gives its text, together with RequestHeaders.getHeaders(), to
 * an OkHttpUtils e() chain that ends with the caller's callback. Only the list call copies the
 * header map and a filter map into the body. The class holds nothing but its lazily created
 * singleton.
 */
package com.jalrirex.pjadmin.api2;

import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.model.AppraiseInfo;
import com.jalrirex.pjadmin.model.AppraiseTypeInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AssessmentApi {
    /**
     * Shared instance, created on the first getInstance() call and reused afterwards.
     */
    public static AssessmentApi instance =null;
    private AssessmentApi(){
    }
    public static AssessmentApi getInstance(){
        if(instance ==null){
            instance =new AssessmentApi();
        }
        return instance;
    }

    /**
     * 听风评风列表
     * @param startTime
     * @param endTime
     * @param type
     * @param page
     * @param pageSize
     * @param callback
     */
    public void getAssessmentList(long startTime, long endTime, HashMap<String,String> type, int page, int pageSize, ObjectCallback<ListResult<AppraiseInfo>> callback){
        // Filter entries overwrite header entries with the same key. The time and paging fields
        // put below then overwrite both.
        Map<String,String> params =RequestHeaders.getHeaders();
        if(type !=null ){
            params.putAll(type);
        }
        JSONObject json =new JSONObject(params);
        try {
            // Times and paging are put as JSON numbers, not text. For example, page 1 and pageSize
            // 20 produce "page":1,"pageSize":20 in the body.
            json.put("startTime", startTime);//起始时间
            json.put("endTime", endTime);//结束时间
            json.put("page", page);
            json.put("pageSize", pageSize);
            // Only the object returned by signParams is serialized. On a JSONException the stack
            // trace is printed and the callback is never used.
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/Assessment/assessmentList")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取听风评风类型
     * @param callback
     */
    public void getAssessmentTypes(ObjectCallback<ListResult<AppraiseTypeInfo>> callback){
        JSONObject json =new JSONObject();
        try {
            // No fields are added, so an empty object is signed and sent.
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/Assessment/assessmentType")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 听风评风 详情
     * @param asId
     * @param callback
     */
    public void getAssessmentDetail(String asId, ObjectCallback<SingleResult<AppraiseInfo>> callback){
        JSONObject json =new JSONObject();
        try {
            json.put("assessmentId", asId);
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/Assessment/assessmentDetail")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 听风评风添加听风评风
     * @param id  被评价人ID
     * @param typeId  类型ID
     * @param content   内容
     * @param mode  评分方式
     * @param fraction  评分
     * @param open_flag  公开范围
     * @param callback
     */
    public void addAssessment(String id,String typeId,String content,int mode,String fraction,int open_flag, ObjectCallback<SingleResult<String>> callback){
        JSONObject json =new JSONObject();
        try {
            // The assessed person id goes under "beAssessorId". A null id makes org.json remove
            // the key.
            json.put("beAssessorId", id);
            json.put("assessmentTypeId", typeId);
            json.put("content", content);
            // mode and open_flag are put as integers, while fraction stays a string exactly as
            // passed.
            json.put("fractionType", mode);
            json.put("fraction", fraction);
            json.put("isOpen", open_flag);
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/Assessment/assessmentAdd")
                    .a(RequestHeaders.getHeaders()).a(json.toString())//将评价内容放入到请求中
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
