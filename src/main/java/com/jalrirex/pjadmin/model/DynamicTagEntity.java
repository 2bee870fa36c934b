/*
 * Models a tag node that holds two nested lists of its own type, data and sub_data, so instances
 * can form a tree of any depth. Each node carries identifying text (key, title, id, name) and a
 * mutable isCheck flag that callers change through setCheck.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization uses a value computed from the class
 * shape, and adding or removing members changes it for previously stored streams.
 */
public class DynamicTagEntity implements Serializable {
    private String key;
    private String title;
    private String id;
    private String name;
    private boolean isCheck;
    private List<DynamicTagEntity> data;
    private List<DynamicTagEntity> sub_data;

    public List<DynamicTagEntity> getData() {
        return data;
    }

    /**
     * Unlike the other string getters, returns id as stored without passing it through StringTool.
     */
    public String getId() {
        return id;
    }

    public String getKey() {
        return StringTool.getNoNullString(key);
    }

    public String getName() {
        return StringTool.getNoNullString(name);
    }

    public List<DynamicTagEntity> getSub_data() {
        return sub_data;
    }

    public String getTitle() {
        return StringTool.getNoNullString(title);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setData(List<DynamicTagEntity> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub_data(List<DynamicTagEntity> sub_data) {
        this.sub_data = sub_data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "DynamicTagEntity{" +
                "key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", isCheck=" + isCheck +
                ", data=" + data +
                ", sub_data=" + sub_data +
                '}';
    }
}
