/*
 * Prepares the signed JSON requests for the work-order (appeal) lifecycle: listing, creating,
 * editing, replying, auditing, transferring, dispatching, splitting, revoking and closing orders.
 * Most methods either copy a map into a JSONObject or start from an empty one, put their fields,
 * pass the object through ApiConfig.signParams, and give its text to an OkHttpUtils e() chain
 * along with RequestHeaders.getHeaders(). The last call in that chain receives the caller's
 * ObjectCallback. The tag and condition lookups use a shorter d() chain that takes the URL and the
 * headers but no signed body. Apart from the lazily created singleton, no state is kept between
 * calls, so they can be made in any order, and every method returns void and reports only through
 * its callback.
 */
package com.jalrirex.pjadmin.api2;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.model.ApealInfo;
import com.jalrirex.pjadmin.model.ApealListBean;
import com.jalrirex.pjadmin.model.ChooseBumenInfo;
import com.jalrirex.pjadmin.model.ConditionInfo;
import com.jalrirex.pjadmin.model.ReturnApealInfo;
import com.jalrirex.pjadmin.model.StatuBean;
import com.jalrirex.pjadmin.model.TagEntity;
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

/**
 * 工单接口合集
 */
public class AppealApi {

    /**
     * Holds the shared instance, which is created on the first getInstance() call and then reused;
     * the class keeps no other fields.
     */
    public static AppealApi instance =null;
    private AppealApi(){
    }
    /**
     * Lazy creation: the first call builds the instance and every later call returns that same
     * object.
     */
    public static AppealApi getInstance(){
        if(instance ==null){
            instance =new AppealApi();
        }
        return instance;
    }

    /**
     *  获取工单状态
     * @param callback
     */
    public void getStatusList(ObjectCallback<ListResult<StatuBean>> callback){
        // The body starts as a copy of the header map, so the header entries travel both in the
        // JSON body and, through .a(RequestHeaders.getHeaders()) below, alongside it.
        JSONObject json =new JSONObject(RequestHeaders.getHeaders());
        try {
            json.put("auth", UserUtil.getInstance().getOpAuth());
            // The object that signParams returns, not the one built above, is what gets serialized
            // into the request, so any new field must be put before this line.
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/getStatus")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            // When a JSONException is thrown inside the try, only the stack trace is printed and
            // callback is never handed to a request, so the caller gets no response at all.
            e.printStackTrace();
        }
    }

    /**
     *  获取工单接口
     * @param state  工单的状态（可为空）
     * @param city_type   附加的筛选参数（可为空）
     * @param sort   排序字段
     * @param order  排序方式
     * @param callback  回调 返回工单列表
     */
    public void getAppealList(String state,HashMap<String,String> city_type,String sort,String order,ObjectCallback<ListResult<ApealListBean>> callback){
        // Filter entries are merged over the header entries, and the fixed fields below are then
        // put over both. For example, if city_type holds "sort" with the value "x", the sort
        // argument replaces it.
        Map<String,String> params =RequestHeaders.getHeaders();
        if(city_type !=null ){
            // A null filter map is skipped, so the body then carries only the headers and the
            // fields below.
            params.putAll(city_type);
        }
        JSONObject json =new JSONObject(params);
        try {
            json.put("auth", UserUtil.getInstance().getOpAuth());
            // With org.json, putting a null value removes the key. A null state therefore sends no
            // appeal_status at all, and it also drops any appeal_status that came from city_type.
            json.put("appeal_status", state);
            json.put("sort", sort);
            json.put("order", order);
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/index")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取工单标签
     */
    public void getTags(ObjectCallback<ListResult<TagEntity>> callback){
        // The d() chain sends only the URL and headers, with no signed body. getConditions uses
        // this same indexCondition URL but parses the response as ConditionInfo rather than
        // TagEntity.
        OkHttpUtils.d().a("http://api.example:22519/Api/appeal/indexCondition").b(RequestHeaders.getHeaders())
                .a()
                .b(callback);
    }

    /**
     *  发布工单
     * @param pics  附件
     * @param type  工单自定属性
     * @param name  工单联系人姓名
     * @param mobile  联系人手机号
     * @param title   标题
     * @param content  内容
     */
    public void launch(org.json.JSONArray pics,HashMap<String,String> type,String name,String mobile,String title,String content,ObjectCallback<SingleResult<ReturnApealInfo>> callback){
        // The custom attribute map is copied first, so a key in type with the same name as a field
        // put below (for example "appeal_title") is replaced by that field.
        JSONObject json =new JSONObject(type);
        try {
            // pics is an org.json.JSONArray, so the attachments are nested as a real JSON array.
            // decompose, by contrast, sends a string built with fastjson.
            json.put("enclosure", pics);
            json.put("appeal_person", name);//工单联系人
            json.put("appeal_phone", mobile);//联系电话
            json.put("appeal_title", title);
            // An empty string is put when ObjTool.isNotNull rejects content. A null value would
            // make org.json remove the key, so this keeps appeal_content present in the signed
            // body.
            if(ObjTool.isNotNull(content)){
                json.put("appeal_content", content);
            }else{
                json.put("appeal_content", "");
            }
            json =ApiConfig.signParams(json);
            // Unlike the list calls, this chain adds .a(false) and .a(60000L) before the callback.
            // It is the only method here that passes the long value.
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/launch")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .a(60000L)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回复工单
     * @param pics  附件
     * @param appeal_id
     * @param base_task_id
     * @param content  内容
     */
    public void reply(org.json.JSONArray pics,String appeal_id,String base_task_id,String content,ObjectCallback<SingleResult<String>> callback){
        // Unlike launch and editAppeal, reply starts from an empty object, so no custom attribute
        // or header entries end up in the body.
        JSONObject json =new JSONObject();
        try {
            json.put("enclosure", pics);
            // Concatenating with "" means a null id is sent as the four-character text "null".
            // getDetail and getWater, which put the raw value, instead remove the key when it is
            // null.
            json.put("appeal_id", ""+appeal_id);
            json.put("base_task_id", ""+base_task_id);
            json.put("content", content);
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/reply")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改工单
     * @param appeal_id  工单主键
     * @param base_task_id  综合任务主键
     * @param type  工单自定属性
     * @param name  工单联系人姓名
     * @param mobile  联系人手机号
     * @param title   标题
     * @param content  内容
     */
    public void editAppeal(String appeal_id,String base_task_id,HashMap<String,String> type,String name,String mobile,String title,String content,ObjectCallback<SingleResult<ReturnApealInfo>> callback){
        // Same body as launch except for the two key fields below and the missing enclosure. The
        // attribute map is likewise copied first and overridden by the named fields.
        JSONObject json =new JSONObject(type);
        try {
            json.put("appeal_id", appeal_id);//工单主键
            json.put("base_task_id", base_task_id);//综合主键
            json.put("appeal_person", name);//工单联系人
            json.put("appeal_phone", mobile);//联系电话
            json.put("appeal_title", title);
            if(ObjTool.isNotNull(content)){
                json.put("appeal_content", content);
            }else{
                json.put("appeal_content", "");
            }
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/editAppeal")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取工单细节
     * @param appeal_id
     * @param base_task_id
     * @param callback
     */
    public void getDetail(String appeal_id, String base_task_id, ObjectCallback<SingleResult<ApealInfo>> callback) {
        // Like getStatusList, the body is seeded with the header entries before the ids are put.
        JSONObject json =new JSONObject(RequestHeaders.getHeaders());
        try {
            json.put("appeal_id", appeal_id);//工单的id
            json.put("base_task_id", base_task_id);//综合主键
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/detail")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 审核工单
     * @param appeal_id
     * @param base_task_id
     * @param info  部门及人员信息
     * @param callback
     */
    public void audit(String appeal_id,String base_task_id,ChooseBumenInfo info,ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        try {
            // The ids are forced to text, so an id of null becomes "null" rather than being
            // removed.
            json.put("appeal_id", ""+appeal_id);//工单的id
            json.put("base_task_id", ""+base_task_id);//综合主键
            // Status "0" together with department, person, time window and note goes to the audit
            // URL. approve sends status "1" with only a note to that same URL.
            json.put("status", "0");
            // info must not be null. A null info throws NullPointerException, which the
            // JSONException catch does not handle.
            json.put("dept_id", info.getDep_id());
            json.put("dept_user_id", info.getUser_id());
            json.put("start_time", info.getStart_time());
            json.put("finish_time", info.getFinish_time());
            json.put("note", info.getNote());
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/audit")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取流水
     * @param appeal_id
     * @param base_task_id
     * @param callback
     */
    public void getWater(String appeal_id, String base_task_id, ObjectCallback<ListResult<WaterInfo>> callback) {
        // The flow record request carries only the two ids. Null ids are dropped by org.json
        // rather than sent.
        JSONObject json =new JSONObject();
        try {
            json.put("appeal_id", appeal_id);//工单的id
            json.put("base_task_id", base_task_id);//综合主键
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/water")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论工单
     * @param appeal_id
     * @param base_task_id
     * @param content
     * @param callback
     */
    public void comment(String appeal_id, String base_task_id, String content, ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        try {
            json.put("appeal_id", appeal_id);//工单的id
            json.put("base_task_id", base_task_id);//综合主键
            // A null comment removes the content key instead of sending an empty string; launch
            // and dispatch substitute "" for that case.
            json.put("content", content);//评论内容
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/comment")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束处理
     * @param appeal_id
     * @param base_task_id
     * @param callback
     */
    public void endHandling(String appeal_id, String base_task_id, ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        try {
            // Only the two ids are sent, and the result comes back as a plain string in a
            // SingleResult.
            json.put("appeal_id", ""+appeal_id);//工单的id
            json.put("base_task_id", ""+base_task_id);//综合主键
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/useHandleEnd")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);//将结果返回
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 撤销工单
     * @param base_task_id
     * @param rejectContent  撤销原因
     * @param callback
     */
    public void revoke(String base_task_id, String rejectContent, ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        try {
            // Revocation is keyed by base_task_id alone; no appeal_id is put.
            json.put("base_task_id", ""+base_task_id);//综合主键
            json.put("revoke_remark", rejectContent);//撤销原因
            json =ApiConfig.signParams(json);
            // This path keeps the capital "Appeal" exactly as written, as does finalAudit.
            OkHttpUtils.e().c("http://api.example:22519/Api/Appeal/revoke")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);//将结果返回
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 审核工单
     * @param appeal_id
     * @param base_task_id
     * @param note 说明
     * @param callback
     */
    public void approve(String appeal_id, String base_task_id, String note, ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        try {
            json.put("appeal_id", ""+appeal_id);//工单的id
            json.put("base_task_id", ""+base_task_id);//综合主键
            // Status "1" marks this as the passing variant of the audit URL. Here no department,
            // user or time fields are sent, unlike audit.
            json.put("status", "1");
            json.put("note", note);//说明
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/audit")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);//将结果返回
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建工单时获取标签
     * @param callback
     */
    public void getAddConditions(ObjectCallback<ListResult<TagEntity>> callback) {
        // This tag lookup for the create form uses a different URL from getTags but the same d()
        // chain and the same TagEntity result type.
        OkHttpUtils.d().a("http://api.example:22519/Api/appeal/addAppealCondition").b(RequestHeaders.getHeaders())
                .a()
                .b(callback);
    }

    /**
     * 申请转单
     * @param appeal_id
     * @param base_task_id
     * @param note
     * @param callback
     */
    public void applyChange(String appeal_id, String base_task_id, String note, ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        try {
            json.put("appeal_id", appeal_id);//工单的id
            json.put("base_task_id", base_task_id);//综合主键
            // The note is sent under the key "content", not "note" as in the audit and change
            // calls.
            json.put("content", note);//备注
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/changeApply")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 审核 转单
     * @param appeal_id
     * @param base_task_id
     * @param note
     * @param callback
     */
    public void rejectChange(String appeal_id, String base_task_id, String note, ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        try {
            json.put("appeal_id", ""+appeal_id);//工单的id
            json.put("base_task_id", ""+base_task_id);//综合主键
            // Status "0" sent to the change URL with only a note. change() uses the same URL with
            // status "1" plus department and person data.
            json.put("status", "0");
            json.put("note",note);//备注
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/change")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 审核  终审
     * @param appeal_id
     * @param base_task_id
     * @param note
     * @param callback
     */
    public void finalAudit(String appeal_id, String base_task_id, String note,boolean pass, ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        try {
            json.put("appeal_id", ""+appeal_id);//工单的id
            json.put("base_task_id", ""+base_task_id);//综合主键
            // The boolean is mapped to text: pass=true sends "1" and pass=false sends "0".
            json.put("status", pass?"1":"0");//通过状态 1 或0
            json.put("note", note);//备注
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/Appeal/finalAudit")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);//将结果返回
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 派发工单
     * @param task_id  工单id
     * @param next_dept_id  接收部门id
     * @param next_user_id  接收人id
     * @param note  派发备注
     * @param callback
     */
    public void dispatch(String task_id, String next_dept_id, String next_user_id, String note, ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        try {
            // Dispatch is keyed by task_id, not by the appeal_id and base_task_id pair that the
            // other calls use.
            json.put("task_id", task_id);//工单id
            json.put("next_dept_id", next_dept_id);//接收部门id
            json.put("next_user_id", next_user_id);//接收人id
            // A note rejected by ObjTool.isNotNull becomes "", so the note key is still present
            // when signing.
            if(ObjTool.isNotNull(note)){
                json.put("note", note);//备注
            }else{
                json.put("note", "");//备注
            }
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/dispatch")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 转派
     * @param appeal_id
     * @param base_task_id
     * @param info  部门及人员信息
     * @param callback
     */
    public void change(String appeal_id, String base_task_id, ChooseBumenInfo info, ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        try {
            json.put("appeal_id", ""+appeal_id);//工单的id
            json.put("base_task_id", ""+base_task_id);//综合主键
            // Status "1" with full department, person, time window and note data. rejectChange
            // posts status "0" with a note only to this same URL.
            json.put("status", "1");
            json.put("dept_id", info.getDep_id());
            json.put("dept_user_id", info.getUser_id());
            json.put("start_time", info.getStart_time());
            json.put("finish_time", info.getFinish_time());
            json.put("note", info.getNote());
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/change")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);//将结果返回
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分解工单到多个部门
     * @param appeal_id
     * @param position
     * @param base_task_id
     * @param departments  多个部门的信息
     * @param callback
     */
    public void decompose(String appeal_id, int position,String base_task_id, List<ChooseBumenInfo> departments, ObjectCallback<SingleResult<String>> callback) {
        JSONObject json =new JSONObject();
        // fastjson turns the department list into JSON text. An empty list gives "[]". This runs
        // outside the try, so a fastjson failure is not caught by the JSONException handler.
        String decompose_arr=JSONArray.toJSONString(departments);
        try {
            json.put("appeal_id", appeal_id);//工单的id
            // The int position is sent as text under the key "num"; for example, 3 becomes "3".
            json.put("num", ""+position);
            // decompose_arr is put as a string holding JSON, not as a nested array, so the
            // receiver must parse it a second time.
            json.put("decompose_arr", decompose_arr);//多个部门的信息
            json =ApiConfig.signParams(json);
            OkHttpUtils.e().c("http://api.example:22519/Api/appeal/decompose")
                    .a(RequestHeaders.getHeaders()).a(json.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取工单筛选条件
     * @param callback
     */
    public void getConditions(ObjectCallback<ListResult<ConditionInfo>> callback) {
        // This is the same indexCondition request as getTags, differing only in the result type
        // the callback parses into.
        OkHttpUtils.d().a("http://api.example:22519/Api/appeal/indexCondition").b(RequestHeaders.getHeaders())
                .a()
                .b(callback);
    }
}
