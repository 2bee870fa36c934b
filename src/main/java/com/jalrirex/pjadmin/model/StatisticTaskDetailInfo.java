/*
 * Holds the detail of one task: its id and flow id, start and end times, the receiving department
 * and person with gender and avatar, title and content, publishing and auditing details, a task
 * level, and a nested status. String getters pass each field through StringTool.getNoNullString.
 * The long getters return primitives that read 0 when unset, and getStatus returns the nested bean
 * as stored. The nested StatusBean decodes a hex color into an alpha-red-green-blue array with the
 * same default and rules as the status in StatisticAppealDetailInfo. It is a separate class,
 * though, so the two status types are not interchangeable.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.io.Serializable;

/**
 * 描述：任务详情
 */
public class StatisticTaskDetailInfo implements Serializable{
    private String taskId;// taskId
    private String taskFlowId;// taskFlowId
    /**
     * These are primitive longs: an unset time is 0, not null, so it cannot be told apart from an
     * explicit zero.
     */
    private long startTime;//起始时间
    private long endTime;//截止时间
    private String toDeptName;// 接待部门
    private String toUserName;// 接待人员
    private String gender;//性别
    private String avatar;//头像
    /**
     * Can be null. Check it before calling getColor or getName on the result.
     */
    private StatusBean status;//状态
    private String title;
    private String content;
    /**
     * Also a primitive long that defaults to 0, like startTime and endTime.
     */
    private long publishTime;//发布时间
    private String publisher;//发布人
    private String auditor;//审核人
    /**
     * The level is kept as a string, and this class places no restriction on its values.
     */
    private String taskLevel;//任务等级

    public String getAuditor() {
        return StringTool.getNoNullString(auditor);
    }

    public String getAvatar() {
        return StringTool.getNoNullString(avatar);
    }

    public String getContent() {
        return StringTool.getNoNullString(content);
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGender() {
        return StringTool.getNoNullString(gender);
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getPublisher() {
        return StringTool.getNoNullString(publisher);
    }

    public long getStartTime() {
        return startTime;
    }

    public StatusBean getStatus() {
        return status;
    }

    public String getTaskFlowId() {
        return StringTool.getNoNullString(taskFlowId);
    }

    public String getTaskId() {
        return StringTool.getNoNullString(taskId);
    }

    public String getTaskLevel() {
        return StringTool.getNoNullString(taskLevel);
    }

    public String getTitle() {
        return StringTool.getNoNullString(title);
    }

    public String getToDeptName() {
        return StringTool.getNoNullString(toDeptName);
    }

    public String getToUserName() {
        return StringTool.getNoNullString(toUserName);
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public void setTaskFlowId(String taskFlowId) {
        this.taskFlowId = taskFlowId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToDeptName(String toDeptName) {
        this.toDeptName = toDeptName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    @Override
    public String toString() {
        // Prints the raw field values, so an unset string shows as null. status is printed through
        // StatusBean's inherited toString, since that class has no override of its own.
        return "StatisticTaskDetailInfo{" +
                "taskId='" + taskId + '\'' +
                ", taskFlowId='" + taskFlowId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", toDeptName='" + toDeptName + '\'' +
                ", toUserName='" + toUserName + '\'' +
                ", gender='" + gender + '\'' +
                ", avatar='" + avatar + '\'' +
                ", status=" + status +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", publishTime=" + publishTime +
                ", publisher='" + publisher + '\'' +
                ", auditor='" + auditor + '\'' +
                ", taskLevel='" + taskLevel + '\'' +
                '}';
    }

    /**
    * 描述：状态
    */
    public static class StatusBean implements Serializable {
        /**
         * The status label. The color below is the hex string that only getColor decodes.
         */
        private String name;
        private String color;

        /**
         * Returns a new [alpha, red, green, blue] array on each call, starting from
         * 255,246,155,72. Six characters set red, green and blue from hex pairs and keep alpha at
         * 255: "00AAFF" gives [255,0,170,255]. Eight characters are read as AARRGGBB: "CC00AAFF"
         * gives [204,0,170,255]. Any other length returns the default.
         */
        public int[] getColor() {
            int[] chartColor = new int[]{
                    255, 246, 155, 72
            };
            if (ObjTool.isNotNull(color)) {
                try {
                    if (color.length() == 6) {
                        int red = Integer.parseInt(color.substring(0, 2), 16);
                        int green = Integer.parseInt(color.substring(2, 4), 16);
                        int blue = Integer.parseInt(color.substring(4, 6), 16);
                        // The slots are written only after all three pairs have parsed, so a
                        // non-hex digit leaves the whole array at its default.
                        chartColor[1] = red;
                        chartColor[2] = green;
                        chartColor[3] = blue;
                    } else if (color.length() == 8) {
                        int alpha = Integer.parseInt(color.substring(0, 2), 16);
                        int red = Integer.parseInt(color.substring(2, 4), 16);
                        int green = Integer.parseInt(color.substring(4, 6), 16);
                        int blue = Integer.parseInt(color.substring(6, 8), 16);
                        chartColor[0] = alpha;
                        chartColor[1] = red;
                        chartColor[2] = green;
                        chartColor[3] = blue;
                    }
                } catch (Exception e) {
                    // A parse failure is printed and swallowed, and the caller still gets an
                    // array.
                    e.printStackTrace();
                }
            }

            return chartColor;
        }

        public String getName() {
            return StringTool.getNoNullString(name);
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
