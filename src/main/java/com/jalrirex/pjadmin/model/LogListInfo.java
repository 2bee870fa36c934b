/*
 * Serializable row of a work log list with author details, the log's type and a timestamp. String
 * getters go through StringTool.getNoNullString, time is a primitive long, and toString prints the
 * raw fields.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * A work log row: logType is "day", "week" or "month"; time is in seconds.
 */
public class LogListInfo implements Serializable {

    private String logId;
    /**
     * Kept as a plain string, not an enum, so a value outside the three documented ones is stored
     * and returned unchanged.
     */
    private String logType;
    private String name;
    private String avatar;
    private String department;
    private String gender;
    /**
     * Seconds, not milliseconds: APIs that take milliseconds need it multiplied by 1000 first, so
     * 1500 becomes 1500000.
     */
    private long time;
    private String content;

    /**
     * The id getter returns what StringTool.getNoNullString gives for the field, so callers
     * compare its result rather than test for null.
     */
    public String getLogId() {
        return StringTool.getNoNullString(logId);
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLogType() {
        return StringTool.getNoNullString(logType);
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getName() {
        return StringTool.getNoNullString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return StringTool.getNoNullString(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDepartment() {
        return StringTool.getNoNullString(department);
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getGender() {
        return StringTool.getNoNullString(gender);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * A primitive long, so a row without a time reads as 0 rather than null; callers can't tell a
     * missing time from a time of 0.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return StringTool.getNoNullString(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a string that was never set shows as null here while its
        // getter goes through StringTool.getNoNullString.
        return "LogListInfo{logId='" + logId + '\'' +
                ", logType='" + logType + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", department='" + department + '\'' +
                ", gender='" + gender + '\'' +
                ", time=" + time +
                ", content='" + content + '\'' +
                '}';
    }
}
