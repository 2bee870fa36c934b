/*
 * Holds one condition group as a key, a title and a list of TagBean entries, and is serializable
 * with a fixed serialVersionUID. The key and title getters pass the stored value through
 * StringTool.getNoNullString, while getData and toString read the raw fields directly.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;
import java.util.List;

public class ConditionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<TagBean> data;
    private String key;
    private String title;

    public List<TagBean> getData() {
        return data;
    }

    public String getKey() {
        return StringTool.getNoNullString(key);
    }

    public String getTitle() {
        return StringTool.getNoNullString(title);
    }

    public void setData(List<TagBean> data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ConditionInfo{" +
                "key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", data=" + data +
                '}';
    }
}
