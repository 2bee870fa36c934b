/*
 * Groups the data for one list-style chart: a y-axis title, the header entries as
 * StatisticDataHeaderInfo, and the body rows. Only the title getter passes through
 * StringTool.getNoNullString. The two list getters return the stored references, which are null
 * when unset, so a caller that modifies a returned list changes this object.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;
import java.util.List;

public class StatisticDataListInfo implements Serializable {
    private String yTitle;
    private List<StatisticDataHeaderInfo> header;
    private List<StatisticDataListItemInfo> body;

    public List<StatisticDataListItemInfo> getBody() {
        return body;
    }

    public List<StatisticDataHeaderInfo> getHeader() {
        return header;
    }

    public String getyTitle() {
        return StringTool.getNoNullString(yTitle);
    }

    public void setBody(List<StatisticDataListItemInfo> body) {
        this.body = body;
    }

    public void setHeader(List<StatisticDataHeaderInfo> header) {
        this.header = header;
    }

    public void setyTitle(String yTitle) {
        this.yTitle = yTitle;
    }

    @Override
    public String toString() {
        // Each list is printed through its elements' own toString.
        return "StatisticDataListInfo{" +
                "yTitle='" + yTitle + '\'' +
                ", header=" + header +
                ", body=" + body +
                '}';
    }
}
