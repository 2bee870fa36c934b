/*
 * Represents one comment with its author's details as a Parcelable. writeToParcel and the
 * protected Parcel constructor move the eight fields in one fixed order, with time the only long
 * among the strings, and CommentBeanCreator connects the constructor to the CREATOR field. String
 * getters route through StringTool.getNoNullString, while toString prints the raw fields, so an
 * unset field shows there as null.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ocean.util.StringTool;

/**
 * 评论的Bean
 */
public class CommentBean implements Parcelable {
    private String user_name;
    private String user_id;
    /**
     * A primitive long, so an unset time reads 0; it is written with writeLong and read with
     * readLong, third in the order.
     */
    private long time;
    private String content;
    private String avatar;
    private String name;
    private String gender;
    private String department;

    public CommentBean() {
    }

    /**
     * Reads in the same order writeToParcel writes; a field added to one method must be added at
     * the same position in the other, or every later value lands in the wrong field.
     */
    protected CommentBean(Parcel in) {
        user_name = in.readString();
        user_id = in.readString();
        time = in.readLong();
        content = in.readString();
        avatar = in.readString();
        name = in.readString();
        gender = in.readString();
        department = in.readString();
    }

    public static final Creator<CommentBean> CREATOR = new CommentBeanCreator();

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public String getAvatar() {
        return StringTool.getNoNullString(avatar);
    }

    public String getContent() {
        return StringTool.getNoNullString(content);
    }

    public String getDepartment() {
        return StringTool.getNoNullString(department);
    }

    public String getGender() {
        return StringTool.getNoNullString(gender);
    }

    public String getName() {
        return StringTool.getNoNullString(name);
    }

    public long getTime() {
        return time;
    }

    public String getUser_id() {
        return StringTool.getNoNullString(user_id);
    }

    public String getUser_name() {
        return StringTool.getNoNullString(user_name);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        return "CommentBean{" +
                "user_name='" + user_name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", department='" + department + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes user_name first, then user_id, time, content, avatar, name, gender and
        // department, matching the reads in the constructor.
        parcel.writeString(user_name);
        parcel.writeString(user_id);
        parcel.writeLong(time);
        parcel.writeString(content);
        parcel.writeString(avatar);
        parcel.writeString(name);
        parcel.writeString(gender);
        parcel.writeString(department);
    }
}
