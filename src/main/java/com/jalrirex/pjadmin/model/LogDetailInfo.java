/*
 * Represents one log entry with its author, text, timing attributes, attachments and comments, and
 * passes it between Android components as a Parcelable. The outer class nests two Parcelable
 * helpers, UserBean and TypeAttrBean, and writes them inside its own parcel, so one writeToParcel
 * call flattens the whole tree and one createFromParcel rebuilds it. Every class here pairs a
 * Parcel constructor with a writeToParcel that must handle the fields in the same order with
 * matching read and write calls. String getters pass values through StringTool.getNoNullString;
 * object and list getters return the stored references.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ocean.util.StringTool;

import java.util.ArrayList;
import java.util.List;

public class LogDetailInfo implements Parcelable {

    private String logId;
    private String logType;
    private UserBean user;
    private String content;
    private int isEdit;
    private long createTime;
    private long modifyTime;
    private TypeAttrBean typeAttr;
    private int isComment;
    /**
     * attachments is declared as ArrayList and comments as List, but reading from a parcel yields
     * an ArrayList, or null, for both.
     */
    private ArrayList<AttachmentInfo> attachments;
    private List<CommentBean> comments;

    public LogDetailInfo() {
    }

    /**
     * Reads in the exact order writeToParcel writes: logId, logType, user, content, isEdit,
     * createTime, modifyTime, typeAttr, isComment, attachments, comments. For example, adding a
     * writeLong before content without a matching read here would make content read the bytes of
     * that long and shift every later field.
     */
    protected LogDetailInfo(Parcel in) {
        logId = in.readString();
        logType = in.readString();
        // readParcelable needs the nested type's class loader to instantiate it; a null user
        // written by writeParcelable comes back as null.
        user = in.readParcelable(UserBean.class.getClassLoader());
        content = in.readString();
        isEdit = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
        typeAttr = in.readParcelable(TypeAttrBean.class.getClassLoader());
        isComment = in.readInt();
        // The element CREATORs come from AttachmentInfo and CommentBean; a null list written with
        // writeTypedList comes back as null rather than as an empty list.
        attachments = in.createTypedArrayList(AttachmentInfo.CREATOR);
        comments = in.createTypedArrayList(CommentBean.CREATOR);
    }

    public static final Creator<LogDetailInfo> CREATOR = new Creator<LogDetailInfo>() {
        @Override
        public LogDetailInfo createFromParcel(Parcel in) {
            return new LogDetailInfo(in);
        }

        @Override
        public LogDetailInfo[] newArray(int size) {
            return new LogDetailInfo[size];
        }
    };

    public ArrayList<AttachmentInfo> getAttachments() {
        return attachments;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public String getContent() {
        return StringTool.getNoNullString(content);
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public String getLogId() {
        return StringTool.getNoNullString(logId);
    }

    public String getLogType() {
        return StringTool.getNoNullString(logType);
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public TypeAttrBean getTypeAttr() {
        return typeAttr;
    }

    public UserBean getUser() {
        return user;
    }

    public void setAttachments(ArrayList<AttachmentInfo> attachments) {
        this.attachments = attachments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setTypeAttr(TypeAttrBean typeAttr) {
        this.typeAttr = typeAttr;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logId);
        dest.writeString(logType);
        // writeParcelable records the nested object's class name before its data, which is what
        // lets readParcelable pick the right CREATOR when reading back.
        dest.writeParcelable(user, flags);
        dest.writeString(content);
        dest.writeInt(isEdit);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeParcelable(typeAttr, flags);
        dest.writeInt(isComment);
        dest.writeTypedList(attachments);
        dest.writeTypedList(comments);
    }

    /**
     * Author details for a log entry, flattened as four strings in the order name, gender,
     * department, avatar by both writeToParcel and the Parcel constructor.
     */
    public static class UserBean implements Parcelable {

        private String name;
        private String gender;
        private String department;
        private String avatar;

        public UserBean() {
        }

        protected UserBean(Parcel in) {
            name = in.readString();
            gender = in.readString();
            department = in.readString();
            avatar = in.readString();
        }

        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        public String getAvatar() {
            return StringTool.getNoNullString(avatar);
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(gender);
            dest.writeString(department);
            dest.writeString(avatar);
        }
    }

    /**
     * Time attributes of a log entry: two long values and a times string, parceled as startTime,
     * endTime, times in both directions. No check here ties startTime to endTime; callers get
     * whatever was set.
     */
    public static class TypeAttrBean implements Parcelable {

        private long startTime;
        private long endTime;
        private String times;

        public TypeAttrBean() {
        }

        protected TypeAttrBean(Parcel in) {
            startTime = in.readLong();
            endTime = in.readLong();
            times = in.readString();
        }

        public static final Creator<TypeAttrBean> CREATOR = new Creator<TypeAttrBean>() {
            @Override
            public TypeAttrBean createFromParcel(Parcel in) {
                return new TypeAttrBean(in);
            }

            @Override
            public TypeAttrBean[] newArray(int size) {
                return new TypeAttrBean[size];
            }
        };

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTimes() {
            return StringTool.getNoNullString(times);
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(startTime);
            dest.writeLong(endTime);
            dest.writeString(times);
        }
    }

}
