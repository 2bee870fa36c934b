/*
 * Pairs an appraisal category id with its display name as a Serializable object; both getters
 * return the stored String as is, null included, and toString prints the two in quotes.
 */
package com.jalrirex.pjadmin.model;

import java.io.Serializable;

/**
 *评价类别信息
 */
public class AppraiseTypeInfo implements Serializable {
    private String assessmentTypeId;    //评价类别id
    private String assessmentTypeName;  //评价类别名字

    public String getAssessmentTypeId() {
        return assessmentTypeId;
    }

    public String getAssessmentTypeName() {
        return assessmentTypeName;
    }

    public void setAssessmentTypeId(String assessmentTypeId) {
        this.assessmentTypeId = assessmentTypeId;
    }

    public void setAssessmentTypeName(String assessmentTypeName) {
        this.assessmentTypeName = assessmentTypeName;
    }

    @Override
    public String toString() {
        // A field that was never set prints as the word null here.
        return "AppraiseTypeInfo{" +
                "assessmentTypeId='" + assessmentTypeId + '\'' +
                ", assessmentTypeName='" + assessmentTypeName + '\'' +
                '}';
    }
}
