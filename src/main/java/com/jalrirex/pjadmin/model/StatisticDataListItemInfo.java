package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;
import java.util.List;

/**
 * A statistics table row: id is a department id or a user id, data holds one cell per header
 * column, in the header's order.
 */
public class StatisticDataListItemInfo implements Serializable {

    private String id;
    private String name;
    private List<String> data;

    public String getId() {
        return StringTool.getNoNullString(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return StringTool.getNoNullString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StatisticDataListItemInfo{id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", data=" + data +
                '}';
    }
}
