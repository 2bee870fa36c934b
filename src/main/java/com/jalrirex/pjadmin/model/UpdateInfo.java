/*
 * Holds an update notice whose update, force and notice flags are kept as strings rather than
 * booleans. It also holds an int version code, a name, a description and an address. Each string
 * getter passes its field through StringTool.getNoNullString. getVersioncode returns the int as
 * stored, which is 0 if never set.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    /**
     * Being strings, these three flags hold whatever text is set. Nothing in this class converts
     * them to true or false.
     */
    private String isUpdate;
    private String isUpdateForce;
    private String isUpdateNotice;
    private int versioncode ;
    private String desc;
    private String url;
    private String name;

    public String getDesc() {
        return StringTool.getNoNullString(desc);
    }

    public String getIsUpdate() {
        return StringTool.getNoNullString(isUpdate);
    }

    public String getIsUpdateForce() {
        return StringTool.getNoNullString(isUpdateForce);
    }

    public String getIsUpdateNotice() {
        return StringTool.getNoNullString(isUpdateNotice);
    }

    public String getName() {
        return StringTool.getNoNullString(name);
    }

    public String getUrl() {
        return StringTool.getNoNullString(url);
    }

    public int getVersioncode() {
        return versioncode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setIsUpdateForce(String isUpdateForce) {
        this.isUpdateForce = isUpdateForce;
    }

    public void setIsUpdateNotice(String isUpdateNotice) {
        this.isUpdateNotice = isUpdateNotice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    /**
     * Prints isUpdate without surrounding quotes, unlike the other strings. It reads the raw
     * fields, so unset ones appear as null.
     */
    @Override
    public String toString() {
        return "UpdateInfo{" +
                "isUpdate=" + isUpdate +
                ", isUpdateForce='" + isUpdateForce + '\'' +
                ", isUpdateNotice='" + isUpdateNotice + '\'' +
                ", versioncode=" + versioncode +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
