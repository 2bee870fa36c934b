/*
 * Serializable record of one pushed message for the lock-screen list, carried to
 * LockMessageActivity under the "data" extra through getSerializableExtra. Every string getter
 * goes through StringTool.getNoNullString, and toString prints the raw fields, so it can show null
 * where a getter would not.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * A pushed message shown in the lock-screen window, with the notification id and the push target.
 */
public class LockMsgInfo implements Serializable {

    /**
     * Matched against the "notifyId" int extra of the open broadcast, which LockMessageActivity
     * passes to removeByNotifyId. A missing extra reads as 0, and so does a notifyId that was
     * never set.
     */
    private int notifyId;
    private String title;
    private String content;
    private String type;
    private String id;
    private String baseId;

    /**
     * A primitive, so an unset value reads as 0, the same as the open broadcast's default.
     */
    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getTitle() {
        return StringTool.getNoNullString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return StringTool.getNoNullString(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return StringTool.getNoNullString(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return StringTool.getNoNullString(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaseId() {
        return StringTool.getNoNullString(baseId);
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    @Override
    public String toString() {
        return "LockMsgInfo{notifyId=" + notifyId +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", baseId='" + baseId + '\'' +
                '}';
    }
}
