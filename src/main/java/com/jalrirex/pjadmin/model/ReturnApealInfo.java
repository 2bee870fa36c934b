/*
 * Pairs an appeal_id with a base_task_id, both exposed through getters that pass the raw values
 * through StringTool.getNoNullString. It implements Serializable without a declared
 * serialVersionUID, and toString prints the raw fields, showing "null" for any unset one.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

public class ReturnApealInfo implements Serializable {

    /**
     * appeal_id : 独立诉求id
     * base_task_id : 右上角小图标id
     */

    private String appeal_id;
    private String base_task_id;

    public String getAppeal_id() {
        return StringTool.getNoNullString(appeal_id);
    }

    public String getBase_task_id() {
        return StringTool.getNoNullString(base_task_id);
    }

    public void setAppeal_id(String appeal_id) {
        this.appeal_id = appeal_id;
    }

    public void setBase_task_id(String base_task_id) {
        this.base_task_id = base_task_id;
    }

    @Override
    public String toString() {
        return "ReturnApealInfo{" +
                "appeal_id='" + appeal_id + '\'' +
                ", base_task_id='" + base_task_id + '\'' +
                '}';
    }
}
