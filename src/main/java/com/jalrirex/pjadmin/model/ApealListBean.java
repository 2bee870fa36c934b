/*
 * Holds one row of an appeal list as a plain Serializable object whose fields are filled through
 * setters and read back through getters. Every String getter passes its field through
 * StringTool.getNoNullString, while the long times and limits and the Object code are returned
 * exactly as stored. toString reads the raw fields instead of the getters, so an unset String
 * shows there as the word null even though its getter goes through StringTool.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * 申诉列表  Json实体
 */
public class ApealListBean implements Serializable {
    /**
     * The String fields from here down keep whatever the setters gave them, null included; only
     * the getters apply StringTool, so code inside this class that reads a field directly sees the
     * raw value.
     */
    private String id;
    private String sn;
    /**
     * Declared as Object rather than String, so it can hold a value of any type, such as a number
     * or a string; getCode returns it untouched with no StringTool step, and callers must check
     * its type before casting.
     */
    private Object code;
    private String type;
    private String category;
    private String area;
    private String source;
    private String appeal_source;
    /**
     * A primitive long, so an appeal whose time was never set reads 0 rather than null; the same
     * holds for finish_limit, created_at, updated_at, start_time and finish_time.
     */
    private long appeal_time;
    private String appeal_title;
    private String appeal_person;
    private String appeal_phone;
    private String appeal_content;
    /**
     * Held as a String while finish_limit below is a long, so the two limits need different
     * handling when compared or shown.
     */
    private String reply_limit;
    private long finish_limit;
    private String user_id;
    private long created_at;
    private long updated_at;
    private String status;
    private String name;
    private String cate_name;
    private String base_task_id;
    private String type_name;
    private String status_name;
    private String level;
    private long start_time;
    private long finish_time;

    public String getAppeal_content() {
        // Returns the result of StringTool.getNoNullString without assigning it back to the field,
        // so the stored value stays as the setter left it.
        return StringTool.getNoNullString(appeal_content);
    }

    public String getAppeal_person() {
        return StringTool.getNoNullString(appeal_person);
    }

    public String getAppeal_phone() {
        return StringTool.getNoNullString(appeal_phone);
    }

    public String getAppeal_source() {
        return StringTool.getNoNullString(appeal_source);
    }

    public long getAppeal_time() {
        return appeal_time;
    }

    public String getAppeal_title() {
        return StringTool.getNoNullString(appeal_title);
    }

    public String getArea() {
        return StringTool.getNoNullString(area);
    }

    public String getBase_task_id() {
        return StringTool.getNoNullString(base_task_id);
    }

    public String getCate_name() {
        return StringTool.getNoNullString(cate_name);
    }

    public String getCategory() {
        return StringTool.getNoNullString(category);
    }

    public Object getCode() {
        // The only getter that returns an Object, and it has no StringTool step, so a null code
        // stays null for the caller.
        return code;
    }

    public long getCreated_at() {
        return created_at;
    }

    public long getFinish_limit() {
        return finish_limit;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public String getId() {
        return StringTool.getNoNullString(id);
    }

    public String getLevel() {
        return StringTool.getNoNullString(level);
    }

    public String getName() {
        return StringTool.getNoNullString(name);
    }

    public String getReply_limit() {
        return StringTool.getNoNullString(reply_limit);
    }

    public String getSn() {
        return StringTool.getNoNullString(sn);
    }

    public String getSource() {
        return StringTool.getNoNullString(source);
    }

    public long getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return StringTool.getNoNullString(status);
    }

    public String getStatus_name() {
        return StringTool.getNoNullString(status_name);
    }

    public String getType() {
        return StringTool.getNoNullString(type);
    }

    public String getType_name() {
        return StringTool.getNoNullString(type_name);
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return StringTool.getNoNullString(user_id);
    }

    /**
     * Setters store the argument as given, null included, with no trimming or checks; the only
     * null handling happens later in the String getters.
     */
    public void setAppeal_content(String appeal_content) {
        this.appeal_content = appeal_content;
    }

    public void setAppeal_person(String appeal_person) {
        this.appeal_person = appeal_person;
    }

    public void setAppeal_phone(String appeal_phone) {
        this.appeal_phone = appeal_phone;
    }

    public void setAppeal_source(String appeal_source) {
        this.appeal_source = appeal_source;
    }

    public void setAppeal_time(long appeal_time) {
        this.appeal_time = appeal_time;
    }

    public void setAppeal_title(String appeal_title) {
        this.appeal_title = appeal_title;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBase_task_id(String base_task_id) {
        this.base_task_id = base_task_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setFinish_limit(long finish_limit) {
        this.finish_limit = finish_limit;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReply_limit(String reply_limit) {
        this.reply_limit = reply_limit;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Builds the text from the raw fields in declaration order, with String values in single
        // quotes and the long fields and code unquoted; a null field prints as null because Java
        // string concatenation turns a null reference into that word.
        return "ApealListBean{" +
                "id='" + id + '\'' +
                ", sn='" + sn + '\'' +
                ", code=" + code +
                ", type='" + type + '\'' +
                ", category='" + category + '\'' +
                ", area='" + area + '\'' +
                ", source='" + source + '\'' +
                ", appeal_source='" + appeal_source + '\'' +
                ", appeal_time=" + appeal_time +
                ", appeal_title='" + appeal_title + '\'' +
                ", appeal_person='" + appeal_person + '\'' +
                ", appeal_phone='" + appeal_phone + '\'' +
                ", appeal_content='" + appeal_content + '\'' +
                ", reply_limit='" + reply_limit + '\'' +
                ", finish_limit=" + finish_limit +
                ", user_id='" + user_id + '\'' +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", status='" + status + '\'' +
                ", name='" + name + '\'' +
                ", cate_name='" + cate_name + '\'' +
                ", base_task_id='" + base_task_id + '\'' +
                ", type_name='" + type_name + '\'' +
                ", status_name='" + status_name + '\'' +
                ", level='" + level + '\'' +
                ", start_time=" + start_time +
                ", finish_time=" + finish_time +
                '}';
    }
}
