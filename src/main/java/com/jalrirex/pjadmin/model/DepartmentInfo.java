/*
 * Serializable department record of an id and a display name; ChooseDepartmentActivity reads one
 * from the "chooseData" extra through getSerializableExtra, so it has to stay Serializable.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * A department: {id, name}.
 */
public class DepartmentInfo implements Serializable {

    private String id;
    private String name;

    /**
     * Both getters go through StringTool.getNoNullString, but toString prints the raw fields and
     * so may show null.
     */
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

    @Override
    public String toString() {
        return "DepartmentInfo{id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
