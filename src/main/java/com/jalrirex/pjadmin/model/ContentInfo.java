/*
 * Serializable holder for one HTML page body; the getter passes the stored value through
 * StringTool.getNoNullString, while toString prints the raw field.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * A page of HTML content (about us).
 */
public class ContentInfo implements Serializable {

    private String content;

    public String getContent() {
        return StringTool.getNoNullString(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ContentInfo{content='" + content + '\'' +
                '}';
    }
}
