/*
 * Prepares the requests for department and staff lookups: final auditors, the members and leaders
 * of a department, a filtered user list and the full department list. The final-auditor call uses
 * the OkHttpUtils d() chain with headers only. Every other method signs a small JSONObject with
 * ApiConfig.signParams and gives it to an e() chain with the caller's callback. Ids and values are
 * concatenated with "" before being put, so null arguments are sent as the text "null". The class
 * holds no state besides its lazily created singleton.
 */
package com.jalrirex.pjadmin.api2;

import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentApi {
    /**
     * Shared instance, created on the first getInstance() call and reused afterwards.
     */
    public static DepartmentApi instance =null;
    private DepartmentApi(){
    }
    public static DepartmentApi getInstance(){
        if(instance ==null){
            instance =new DepartmentApi();
        }
        return instance;
    }

    /**
     * 获取终审人员
     * @param callback
     */
    public void getFinalAuditors(ObjectCallback<ListResult<PersonInfo>> callback){
        // Only the URL and headers are given to the d() chain; no signed body is built.
        OkHttpUtils.d().a("http://api.example:22519/Api/Distributor/finalAuditors").b(RequestHeaders.getHeaders())
                .a()
                .b(callback);
    }

    /**
     * 获取部门成员
     * @param deptId  部门id
     */
    public void getDepartmentUsers(String deptId,ObjectCallback<ListResult<PersonInfo>> callback){
        JSONObject json =new JSONObject();
        try {
            // The department id is forced to text, so a null deptId is sent as "null" rather than
            // being dropped.
            json.put("dept_id", ""+deptId);//部门id
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/deptment/get_depement_user")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取人员列表
     * @param dept_id
     * @param isTask  true 传 task，否则传 appeal
     * @param value
     * @param callback
     */
    public void getUserList(String dept_id, boolean isTask, String value, ObjectCallback<ListResult<PersonInfo>> callback){
        JSONObject json =new JSONObject();
        try {
            json.put("dept_id", ""+dept_id);//部门id
            // The boolean picks the list scope: isTask=true sends "task" and false sends "appeal".
            json.put("type", isTask?"task":"appeal");
            // A null value becomes the text "null", not an empty string.
            json.put("value", ""+value);
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/deptment/getUserList")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取全部部门
     * @param isTask  true 传 task，否则传 appeal
     * @param value
     * @param callback
     */
    public void getAllDepartments(boolean isTask,String value, ObjectCallback<ListResult<DepartmentInfo>> callback){
        JSONObject json =new JSONObject();
        try {
            // The same task/appeal switch as getUserList, here without a department id.
            json.put("type", isTask?"task":"appeal");
            json.put("value", ""+value);
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/deptment/get_all")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取部门的管理人员
     * @param deptId  部门id
     * @param callback
     */
    public void getDepartmentLeader(String deptId, ObjectCallback<ListResult<PersonInfo>> callback){
        JSONObject json =new JSONObject();
        try {
            // Only the department id is sent, using the same "dept_id" key as the other department
            // calls.
            json.put("dept_id", ""+deptId);//部门id
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/deptment/get_deptment_leader")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
