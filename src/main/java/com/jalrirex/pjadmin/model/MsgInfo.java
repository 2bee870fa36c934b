/*
 * Holds one message record as plain fields and is serializable with a fixed serialVersionUID.
 * Besides its own id, type and state, a message refers to another record through ref_class and
 * ref_id and to a task through base_task_id, and it names a department and a user by id. Every
 * String getter passes its field through StringTool.getNoNullString, whereas toString concatenates
 * the raw fields, so an unset field appears there as the text "null". The two timestamps are longs
 * returned as stored, 0 when never set.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

public class MsgInfo implements Serializable {

    /**
     * Keeping this value fixed lets streams written before a compatible field change still
     * deserialize; a field added later reads as its default, null or 0.
     */
    private static final long serialVersionUID = 1L;
    /**
     * ref_class and ref_id are stored separately; nothing here checks that both are set together.
     */
    private String ref_class;
    private String ref_id;
    private String base_task_id;

    private String title;
    private String content;
    private String dept_id;
    private String user_id;
    /**
     * created_at and updated_at are independent; no code here orders them or derives one from the
     * other.
     */
    private long created_at;
    private long updated_at;
    private String type;
    private String state;
    private String id;

    public String getBase_task_id() {
        return StringTool.getNoNullString(base_task_id);
    }

    public String getContent() {
        return StringTool.getNoNullString(content);
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDept_id() {
        return StringTool.getNoNullString(dept_id);
    }

    public String getId() {
        return StringTool.getNoNullString(id);
    }

    public String getRef_class() {
        return StringTool.getNoNullString(ref_class);
    }

    public String getRef_id() {
        return StringTool.getNoNullString(ref_id);
    }

    public String getState() {
        return StringTool.getNoNullString(state);
    }

    public String getTitle() {
        return StringTool.getNoNullString(title);
    }

    public String getType() {
        return StringTool.getNoNullString(type);
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return StringTool.getNoNullString(user_id);
    }

    public void setBase_task_id(String base_task_id) {
        this.base_task_id = base_task_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRef_class(String ref_class) {
        this.ref_class = ref_class;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "MsgInfo{" +
                "ref_class='" + ref_class + '\'' +
                ", ref_id='" + ref_id + '\'' +
                ", base_task_id='" + base_task_id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", dept_id='" + dept_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", type='" + type + '\'' +
                ", state='" + state + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
