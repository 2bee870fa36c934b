/*
 * Carries the fields of an update record: package name, version text and codes, time, size,
 * system, minimum SDK level, description, download address, two boolean flags and a permission
 * list. String getters pass their fields through StringTool.getNoNullString. Numeric, boolean and
 * list getters return fields as stored, so an unset value reads as 0, false or null. toString
 * reads the raw fields.
 */
package com.jalrirex.pjadmin.model;

import com.google.gson.annotations.SerializedName;
import com.ocean.util.StringTool;

import java.io.Serializable;
import java.util.List;

public class UpdateEntity implements Serializable{
    /**
     * Gson reads and writes this field under the JSON key package. That key cannot be a Java field
     * name because package is a reserved word. With Gson's default naming, the other fields map to
     * keys spelled exactly like the field, so renaming one changes the key it binds to.
     */
    @SerializedName("package")
    private String packageX;
    private String version;
    /**
     * Primitive numbers default to 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    private int version_code;
    private int revision_code;
    private long update_time;
    private long size;
    private String system;
    private int minSdkVersion;
    private String description;
    private String download_url;
    /**
     * Both flags default to false, so a missing value looks the same as an explicit false.
     */
    private boolean is_force_update;
    private boolean is_update;
    private List<String> permissions;

    public String getDescription() {
        return StringTool.getNoNullString(description);
    }

    public String getDownload_url() {
        return StringTool.getNoNullString(download_url);
    }

    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    public String getPackageX() {
        return StringTool.getNoNullString(packageX);
    }

    /**
     * Returns the stored list reference itself, or null if never set. Additions or removals made
     * through the returned list change this object.
     */
    public List<String> getPermissions() {
        return permissions;
    }
    public int getRevision_code() {
        return revision_code;
    }

    public long getSize() {
        return size;
    }

    public String getSystem() {
        return StringTool.getNoNullString(system);
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getVersion() {
        return StringTool.getNoNullString(version);
    }

    public int getVersion_code() {
        return version_code;
    }

    public boolean isIs_force_update() {
        return is_force_update;
    }

    public boolean isIs_update() {
        return is_update;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setIs_force_update(boolean is_force_update) {
        this.is_force_update = is_force_update;
    }

    public void setIs_update(boolean is_update) {
        this.is_update = is_update;
    }
    public void setMinSdkVersion(int minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }
    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setRevision_code(int revision_code) {
        this.revision_code = revision_code;
    }

    public void setSize(long size) {
        this.size = size;
    }
    public void setSystem(String system) {
        this.system = system;
    }
    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    /**
     * Prints the package name under its Java name packageX, not under the JSON key. Unset strings
     * and the list appear as null.
     */
    @Override
    public String toString() {
        return "UpdateEntity{" +
                "packageX='" + packageX + '\'' +
                ", version='" + version + '\'' +
                ", version_code=" + version_code +
                ", revision_code=" + revision_code +
                ", update_time=" + update_time +
                ", size=" + size +
                ", system='" + system + '\'' +
                ", minSdkVersion=" + minSdkVersion +
                ", description='" + description + '\'' +
                ", download_url='" + download_url + '\'' +
                ", is_force_update=" + is_force_update +
                ", is_update=" + is_update +
                ", permissions=" + permissions +
                '}';
    }
}
