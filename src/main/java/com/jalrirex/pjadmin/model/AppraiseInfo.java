/*
 * Carries one appraisal result as a Serializable object with a setter and getter for each field.
 * Unlike the beans that route text through StringTool, each getter here returns its field as
 * stored, so a String that was never set comes back null and the int and long fields come back 0.
 */
package com.jalrirex.pjadmin.model;

import java.io.Serializable;

/**
 * 评价结果
 */
public class AppraiseInfo implements Serializable {
    private String assessmentId;    //评价ID
    private String assessorName;        //评价人
    private String beAssessorName;      //被评价人
    private String assessmentTypeId;    //类别ID
    private String assessmentTypeName;  //评价的类别
    private int fractionType;   //评价方式
    private String fraction;        //评分
    private long time;              //评论时间
    private String content;     //具体内容


    /**
     * No null mapping here: callers must check the result of each String getter for null
     * themselves.
     */
    public String getAssessmentId() {
        return assessmentId;
    }

    public String getAssessmentTypeId() {
        return assessmentTypeId;
    }

    public String getAssessmentTypeName() {
        return assessmentTypeName;
    }

    public String getAssessorName() {
        return assessorName;
    }

    public String getBeAssessorName() {
        return beAssessorName;
    }

    public String getContent() {
        return content;
    }

    public String getFraction() {
        return fraction;
    }

    /**
     * A primitive int, so a record whose scoring mode was never set reads 0; the score itself is
     * kept separately as a String in fraction, not as a number.
     */
    public int getFractionType() {
        return fractionType;
    }

    public long getTime() {
        return time;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public void setAssessmentTypeId(String assessmentTypeId) {
        this.assessmentTypeId = assessmentTypeId;
    }

    public void setAssessmentTypeName(String assessmentTypeName) {
        this.assessmentTypeName = assessmentTypeName;
    }

    public void setAssessorName(String assessorName) {
        this.assessorName = assessorName;
    }

    public void setBeAssessorName(String beAssessorName) {
        this.beAssessorName = beAssessorName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public void setFractionType(int fractionType) {
        this.fractionType = fractionType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Lists the fields in an order of its own, starting with beAssessorName rather than
        // following declaration order; Strings are quoted and nulls print as null.
        return "AppraiseInfo{" +
                "beAssessorName='" + beAssessorName + '\'' +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", assessmentId='" + assessmentId + '\'' +
                ", assessmentTypeName='" + assessmentTypeName + '\'' +
                ", fractionType=" + fractionType +
                ", fraction='" + fraction + '\'' +
                ", assessorName='" + assessorName + '\'' +
                ", assessmentTypeId='" + assessmentTypeId + '\'' +
                '}';
    }
}
