/*
 * Holds the chosen dep_id and user_id with a note and start and finish times as a Serializable
 * object; the String getters go through StringTool.getNoNullString, while the two long times are
 * returned as stored and read 0 when never set.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
*   选择执行部门实体
 */
public class ChooseBumenInfo implements Serializable {
    /**
     * Fixed at 1 so that serialized copies stay readable as long as the field layout stays
     * compatible; change it only when old serialized forms should be rejected.
     */
    private static final long serialVersionUID = 1L;//序列化版本号
    private String dep_id;
    private String user_id;
    private String note;
    private long start_time;
    private long finish_time;

    public String getDep_id() {
        return StringTool.getNoNullString(dep_id);
    }

    public long getFinish_time() {
        return finish_time;
    }

    public String getNote() {
        return StringTool.getNoNullString(note);
    }

    public long getStart_time() {
        return start_time;
    }

    public String getUser_id() {
        return StringTool.getNoNullString(user_id);
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "ChooseBumenInfo{" +
                "dep_id='" + dep_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", note='" + note + '\'' +
                ", start_time=" + start_time +
                ", finish_time=" + finish_time +
                '}';
    }
}
