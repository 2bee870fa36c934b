package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * A status tab: name is the label, value is sent back as the status filter.
 */
public class StatuBean implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return StringTool.getNoNullString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return StringTool.getNoNullString(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "StatuBean{name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
