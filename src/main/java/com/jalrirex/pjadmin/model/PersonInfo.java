/*
 * Minimal person record holding an id, a real name and a department id, with each getter passing
 * its field through StringTool.getNoNullString. It implements Serializable without declaring
 * serialVersionUID, so the JVM computes one from the class shape and any change to its members
 * alters it for previously stored streams.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

public class PersonInfo implements Serializable {

    private String id;
    private String real_name;
    private String department_id;

    public String getDepartment_id() {
        return StringTool.getNoNullString(department_id);
    }

    public String getId() {
        return StringTool.getNoNullString(id);
    }

    public String getReal_name() {
        return StringTool.getNoNullString(real_name);
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    @Override
    public String toString() {
        return "PersonInfo{" +
                "id='" + id + '\'' +
                ", real_name='" + real_name + '\'' +
                ", department_id='" + department_id + '\'' +
                '}';
    }
}
