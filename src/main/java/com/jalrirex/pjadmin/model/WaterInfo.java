/*
 * Holds one entry made of an action label, a content text and a created_at long. The string
 * getters pass their fields through StringTool.getNoNullString, and the time is returned as
 * stored, 0 if never set.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

public class WaterInfo implements Serializable {
    /**
     * Fixed at 1 so serialized entries stay readable after fields change.
     */
    private static final long serialVersionUID = 1L;
    private String action;
    private long created_at;
    private String content;

    public String getAction() {
        return StringTool.getNoNullString(action);
    }

    public String getContent() {
        return StringTool.getNoNullString(content);
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    /**
     * Reads the fields directly, so an unset action prints as action='null' and an unset
     * created_at prints as 0.
     */
    @Override
    public String toString() {
        return "WaterInfo{" +
                "action='" + action + '\'' +
                ", created_at=" + created_at +
                ", content='" + content + '\'' +
                '}';
    }
}
