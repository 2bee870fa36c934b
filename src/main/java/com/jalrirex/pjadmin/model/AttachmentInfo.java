/*
 * Describes one downloadable attachment and serves both as a row of the download_history table
 * through ORMLite annotations and as an Android Parcelable. The status int, meant to hold one of
 * the eight STATUS_ constants, drives getButtonText and getStatusText, which turn it into the
 * label for an action button and for a status line. writeToParcel writes parcels, and the
 * protected Parcel constructor reads them back through AttachmentInfoCreator; the two must visit
 * the fields in the same order. String getters route through StringTool.getNoNullString, and the
 * numeric getters return raw values.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ocean.util.StringTool;

@DatabaseTable(tableName = "download_history")
public class AttachmentInfo implements Parcelable {

    /**
     * Status codes 0 through 7, stored in the status column; both switch methods cover each of
     * them, and any other value falls back to the default set before the switch.
     */
    public static final int STATUS_NOT_DOWNLOAD = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECT_ERROR = 2;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_DOWNLOAD_ERROR = 5;
    public static final int STATUS_COMPLETE = 6;
    public static final int STATUS_INSTALLED = 7;
    /**
     * Local primary key that ORMLite fills in when a row is created; it has no getter or setter
     * and is not written to the parcel, so an object rebuilt from a parcel has _id 0.
     */
    @DatabaseField(generatedId = true)
    private int _id;
    /**
     * The server-side id is stored in column id_server, separate from the local _id key.
     */
    @DatabaseField(columnName = "id_server")
    private String id;
    @DatabaseField(columnName = "code")
    private String code;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "mime_type")
    private String mime_type;
    @DatabaseField(columnName = "size")
    private long size;
    /**
     * The Java field is path but the column is named url, so database queries must use url.
     */
    @DatabaseField(columnName = "url")
    private String path;
    @DatabaseField(columnName = "ref_class")
    private String ref_class;
    @DatabaseField(columnName = "ref_id")
    private String ref_id;
    @DatabaseField(columnName = "ref_type")
    private String ref_type;
    @DatabaseField(columnName = "created_at")
    private long created_at;
    @DatabaseField(columnName = "updated_at")
    private long updated_at;
    @DatabaseField(columnName = "progress")
    private int progress;
    @DatabaseField(columnName = "downloadPerSize")
    private String downloadPerSize;
    @DatabaseField(columnName = "status")
    private int status;
    @DatabaseField(columnName = "packageName")
    private String packageName;

    /**
     * ORMLite needs a no-argument constructor to build objects when it reads rows.
     */
    public AttachmentInfo() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, with progress, downloadPerSize,
     * status and packageName coming before id; changing the order in one method but not the other
     * shifts every later value into the wrong field.
     */
    protected AttachmentInfo(Parcel in) {
        progress = in.readInt();
        downloadPerSize = in.readString();
        status = in.readInt();
        packageName = in.readString();
        id = in.readString();
        code = in.readString();
        name = in.readString();
        mime_type = in.readString();
        size = in.readLong();
        path = in.readString();
        ref_class = in.readString();
        ref_id = in.readString();
        ref_type = in.readString();
        created_at = in.readLong();
        updated_at = in.readLong();
    }

    /**
     * Android finds the parceling factory through a public static field named CREATOR;
     * AttachmentInfoCreator calls the protected constructor above.
     */
    public static final Creator<AttachmentInfo> CREATOR = new AttachmentInfoCreator();

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Maps status to the action the user can take next: status 3, downloading, gives the pause
     * label, and status 4, paused, gives the continue label. Both error states, 2 and 5, give the
     * same retry label, and an unknown value keeps the download label set before the switch.
     */
    public String getButtonText() {
        String result = "下载";
        switch (status) {
            case STATUS_NOT_DOWNLOAD:
                result = "下载";
                break;
            case STATUS_CONNECTING:
                result = "取消";
                break;
            case STATUS_CONNECT_ERROR:
                result = "重试";
                break;
            case STATUS_DOWNLOADING:
                result = "暂停";
                break;
            case STATUS_PAUSED:
                result = "继续";
                break;
            case STATUS_DOWNLOAD_ERROR:
                result = "重试";
                break;
            case STATUS_COMPLETE:
                result = "打开";
                break;
            case STATUS_INSTALLED:
                result = "已安装";
                break;

        }
        return result;
    }

    public String getCode() {
        return StringTool.getNoNullString(code);
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDownloadPerSize() {
        return StringTool.getNoNullString(downloadPerSize);
    }

    public String getId() {
        return StringTool.getNoNullString(id);
    }

    public String getMime_type() {
        return StringTool.getNoNullString(mime_type);
    }

    public String getName() {
        return StringTool.getNoNullString(name);
    }

    public String getPackageName() {
        return StringTool.getNoNullString(packageName);
    }

    public String getPath() {
        return StringTool.getNoNullString(path);
    }

    public int getProgress() {
        return progress;
    }

    public String getRef_class() {
        return StringTool.getNoNullString(ref_class);
    }

    public String getRef_id() {
        return StringTool.getNoNullString(ref_id);
    }

    public String getRef_type() {
        return StringTool.getNoNullString(ref_type);
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Uses the same mapping idea as getButtonText but describes the current state rather than the
     * next action; status 5, for example, gives the download-failed text, and a value outside 0 to
     * 7 returns the not-downloaded text.
     */
    public String getStatusText() {
        String result = "未下载";
        switch (status) {
            case STATUS_NOT_DOWNLOAD:
                result = "未下载";
                break;
            case STATUS_CONNECTING:
                result = "连接中";
                break;
            case STATUS_CONNECT_ERROR:
                result = "连接失败";
                break;
            case STATUS_DOWNLOADING:
                result = "下载中";
                break;
            case STATUS_PAUSED:
                result = "暂停";
                break;
            case STATUS_DOWNLOAD_ERROR:
                result = "下载失败";
                break;
            case STATUS_COMPLETE:
                result = "下载完成";
                break;
            case STATUS_INSTALLED:
                result = "安装";
                break;
        }
        return result;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRef_class(String ref_class) {
        this.ref_class = ref_class;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public void setRef_type(String ref_type) {
        this.ref_type = ref_type;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public String toString() {
        // Unlike writeToParcel, this includes the local _id; String fields are printed raw, so
        // nulls show as null rather than passing through StringTool.
        return "AttachmentInfo{" +
                "_id=" + _id +
                ", id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", mime_type='" + mime_type + '\'' +
                ", size=" + size +
                ", path='" + path + '\'' +
                ", ref_class='" + ref_class + '\'' +
                ", ref_id='" + ref_id + '\'' +
                ", ref_type='" + ref_type + '\'' +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", progress=" + progress +
                ", downloadPerSize='" + downloadPerSize + '\'' +
                ", status=" + status +
                ", packageName='" + packageName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor field by field; _id is skipped here
        // and on the read side.
        parcel.writeInt(progress);
        parcel.writeString(downloadPerSize);
        parcel.writeInt(status);
        parcel.writeString(packageName);
        parcel.writeString(id);
        parcel.writeString(code);
        parcel.writeString(name);
        parcel.writeString(mime_type);
        parcel.writeLong(size);
        parcel.writeString(path);
        parcel.writeString(ref_class);
        parcel.writeString(ref_id);
        parcel.writeString(ref_type);
        parcel.writeLong(created_at);
        parcel.writeLong(updated_at);
    }
}
