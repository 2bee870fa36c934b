/*
 * Models one appeal record with nested status, progress and option data, and makes the whole tree
 * Parcelable so it can pass between Android components. ApealInfo writes its scalar fields first,
 * then StatusInfoBean and InfoBean as single Parcelables, the StatusTypeBean, FinalButtonEntity,
 * CommentBean and CommentAuditInfo lists as typed lists, and check_condition last as a generic
 * list. Every writeToParcel has a matching Parcel constructor that must read the same values in
 * the same order. Each CREATOR delegates to a package-private creator class. String getters go
 * through StringTool.getNoNullString; list, bean, long and boolean getters return fields as
 * stored.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ocean.util.StringTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 民意信息
 */
public class ApealInfo implements Parcelable
{

    /**
     * Identity and assignment strings; all are parcelled near the start of the sequence, but in
     * writeToParcel's order, not in the order declared here.
     */
    private String id;
    private String level;
    private String name;
    private String zeren_id;
    private String zeren_name;
    private String appeal_title;

    private String dept_id;
    private String dept_name;

    /**
     * status and status_name are separate strings with no link kept between them in this class;
     * each is set and parcelled on its own.
     */
    private String status;
    private String status_name;

    /**
     * Parcelled as a single byte, 1 for true and 0 for false, because the write uses writeByte.
     */
    private boolean is_comment;

    private String content;
    private String appeal_id;
    private String base_task_id;

    /**
     * Plain long values with no unit conversion in this class; an unset value stays 0 and is
     * parcelled as 0.
     */
    private long start_time;
    private long finish_time;
    private String revoke_remark;

    /**
     * Single nested object; a null value is written as a null marker by writeParcelable and comes
     * back as null from readParcelable.
     */
    private StatusInfoBean status_info;

    /**
     * Declared as ArrayList, which matches the ArrayList that createTypedArrayList returns when
     * unparcelling.
     */
    private ArrayList<StatusTypeBean> status_type;
    /**
     * Parcelled with writeList and readList, which tag each element with its value type, unlike
     * the typed lists that rely on a known CREATOR.
     */
    private List<TagEntity> check_condition;

    public String getAppeal_id()
    {
        // Like every String getter here, the raw field is not returned directly but passed through
        // StringTool.getNoNullString.
        return StringTool.getNoNullString(appeal_id);
    }

    public String getAppeal_title()
    {
        return StringTool.getNoNullString(appeal_title);
    }

    public String getBase_task_id()
    {
        return StringTool.getNoNullString(base_task_id);
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller change this object;
     * it is null if never set.
     */
    public List<TagEntity> getCheck_condition()
    {
        return check_condition;
    }

    public List<CommentBean> getComment()
    {
        return comment;
    }

    public String getContent()
    {
        return StringTool.getNoNullString(content);
    }

    public String getDept_id()
    {
        return StringTool.getNoNullString(dept_id);
    }

    public String getDept_name()
    {
        return StringTool.getNoNullString(dept_name);
    }

    public List<FinalButtonEntity> getFinal_button()
    {
        return final_button;
    }

    /**
     * Returns the raw long, which is 0 when never set.
     */
    public long getFinish_time()
    {
        return finish_time;
    }

    public String getId()
    {
        return StringTool.getNoNullString(id);
    }

    /**
     * Returns the nested InfoBean as stored; it is null unless set or unparcelled from a non-null
     * value.
     */
    public InfoBean getInfo()
    {
        return info;
    }

    public String getLevel()
    {
        return StringTool.getNoNullString(level);
    }

    public String getName()
    {
        return StringTool.getNoNullString(name);
    }

    public List<CommentAuditInfo> getReply_content()
    {
        return reply_content;
    }

    public String getRevoke_remark()
    {
        return StringTool.getNoNullString(revoke_remark);
    }

    public long getStart_time()
    {
        return start_time;
    }

    public String getStatus()
    {
        return StringTool.getNoNullString(status);
    }

    public StatusInfoBean getStatus_info()
    {
        return status_info;
    }

    public String getStatus_name()
    {
        return StringTool.getNoNullString(status_name);
    }

    public ArrayList<StatusTypeBean> getStatus_type()
    {
        return status_type;
    }

    public String getZeren_id()
    {
        return StringTool.getNoNullString(zeren_id);
    }

    public String getZeren_name()
    {
        return StringTool.getNoNullString(zeren_name);
    }

    /**
     * Boolean accessor named after the field; its setter is setIs_comment.
     */
    public boolean is_comment()
    {
        return is_comment;
    }

    public void setAppeal_id(String appeal_id)
    {
        this.appeal_id = appeal_id;
    }

    public void setAppeal_title(String appeal_title)
    {
        this.appeal_title = appeal_title;
    }

    public void setBase_task_id(String base_task_id)
    {
        this.base_task_id = base_task_id;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list also show up in a later
     * writeToParcel.
     */
    public void setCheck_condition(List<TagEntity> check_condition)
    {
        this.check_condition = check_condition;
    }

    public void setComment(List<CommentBean> comment)
    {
        this.comment = comment;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setDept_id(String dept_id)
    {
        this.dept_id = dept_id;
    }

    public void setDept_name(String dept_name)
    {
        this.dept_name = dept_name;
    }

    public void setFinal_button(List<FinalButtonEntity> final_button)
    {
        this.final_button = final_button;
    }

    public void setFinish_time(long finish_time)
    {
        this.finish_time = finish_time;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setInfo(InfoBean info)
    {
        this.info = info;
    }

    public void setIs_comment(boolean is_comment)
    {
        this.is_comment = is_comment;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setReply_content(List<CommentAuditInfo> reply_content)
    {
        this.reply_content = reply_content;
    }

    public void setRevoke_remark(String revoke_remark)
    {
        this.revoke_remark = revoke_remark;
    }

    public void setStart_time(long start_time)
    {
        this.start_time = start_time;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setStatus_info(StatusInfoBean status_info)
    {
        this.status_info = status_info;
    }

    public void setStatus_name(String status_name)
    {
        this.status_name = status_name;
    }

    public void setStatus_type(ArrayList<StatusTypeBean> status_type)
    {
        this.status_type = status_type;
    }

    public void setZeren_id(String zeren_id)
    {
        this.zeren_id = zeren_id;
    }

    public void setZeren_name(String zeren_name)
    {
        this.zeren_name = zeren_name;
    }

    /**
     * Declared after the accessors but parcelled between status_type and check_condition; where a
     * field sits in the class has no effect on parcel order.
     */
    private InfoBean info;

    /**
     * Typed lists whose element classes each expose a CREATOR that the Parcel constructor passes
     * to createTypedArrayList.
     */
    private List<FinalButtonEntity> final_button;
    private List<CommentBean> comment;
    private List<CommentAuditInfo> reply_content;

    /**
     * 0 reports no special contents such as file descriptors for this object.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order here is a contract with the Parcel constructor: twenty-four values, scalars
        // first, then nested objects and lists; a new field needs a write here and a read at the
        // same position there.
        dest.writeString(this.id);
        dest.writeString(this.appeal_id);
        dest.writeString(this.base_task_id);
        dest.writeString(this.level);
        dest.writeLong(this.start_time);
        dest.writeLong(this.finish_time);
        dest.writeString(this.name);
        dest.writeString(this.dept_id);
        dest.writeString(this.dept_name);
        dest.writeString(this.zeren_id);
        dest.writeString(this.zeren_name);
        dest.writeString(this.status);
        dest.writeString(this.status_name);
        dest.writeString(this.appeal_title);
        dest.writeString(this.content);
        // Encodes the boolean as byte 1 or 0.
        dest.writeByte(this.is_comment ? (byte) 1 : (byte) 0);
        dest.writeString(this.revoke_remark);
        // flags are passed on so nested objects see the same write context.
        dest.writeParcelable(this.status_info, flags);
        // writeTypedList records the size, or a null marker, then each element without its class
        // name, so the reader must supply the element type's CREATOR.
        dest.writeTypedList(this.status_type);
        dest.writeParcelable(this.info, flags);
        dest.writeTypedList(this.final_button);
        dest.writeTypedList(this.comment);
        dest.writeTypedList(this.reply_content);
        // Written last and as a generic list, so the reader needs only a class loader rather than
        // a CREATOR.
        dest.writeList(this.check_condition);
    }

    /**
     * No-argument constructor for building an instance directly and filling it through setters.
     */
    public ApealInfo()
    {
    }

    /**
     * Reads the twenty-four values in writeToParcel's order; a mismatch would not fail here but
     * would shift every following field onto the wrong value.
     */
    protected ApealInfo(Parcel in)
    {
        this.id = in.readString();
        this.appeal_id = in.readString();
        this.base_task_id = in.readString();
        this.level = in.readString();
        this.start_time = in.readLong();
        this.finish_time = in.readLong();
        this.name = in.readString();
        this.dept_id = in.readString();
        this.dept_name = in.readString();
        this.zeren_id = in.readString();
        this.zeren_name = in.readString();
        this.status = in.readString();
        this.status_name = in.readString();
        this.appeal_title = in.readString();
        this.content = in.readString();
        // Any nonzero byte reads as true, so 1 gives true and 0 gives false.
        this.is_comment = in.readByte() != 0;
        this.revoke_remark = in.readString();
        // The nested type's class loader is passed so the Parcel can resolve the class and its
        // CREATOR.
        this.status_info = in.readParcelable(StatusInfoBean.class.getClassLoader());
        // Yields null when a null list was written, otherwise a new ArrayList of rebuilt elements.
        this.status_type = in.createTypedArrayList(StatusTypeBean.CREATOR);
        this.info = in.readParcelable(InfoBean.class.getClassLoader());
        this.final_button = in.createTypedArrayList(FinalButtonEntity.CREATOR);
        this.comment = in.createTypedArrayList(CommentBean.CREATOR);
        this.reply_content = in.createTypedArrayList(CommentAuditInfo.CREATOR);
        // The list is created before readList fills it, so check_condition is a non-null ArrayList
        // after unparcelling.
        this.check_condition = new ArrayList<>();
        in.readList(this.check_condition, TagEntity.class.getClassLoader());
    }

    /**
     * Parcel readers look up this static field by name; it delegates to ApealInfoCreator.
     */
    public static final Creator<ApealInfo> CREATOR = new ApealInfoCreator();

    /**
     * Nested block with a title, a long time value and a list of DataBean entries, parcelled as
     * title, time, data.
     */
    public static class InfoBean implements Parcelable
    {
        private String title;
        private long time;

        /**
         * Element type is InfoBean.DataBean, the class declared inside this one, not
         * StatusTypeBean.DataBean.
         */
        private List<DataBean> data;

        public List<DataBean> getData()
        {
            return data;
        }

        public long getTime()
        {
            return time;
        }

        public String getTitle()
        {
            return StringTool.getNoNullString(title);
        }

        public void setData(List<DataBean> data)
        {
            this.data = data;
        }

        public void setTime(long time)
        {
            this.time = time;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Written as title, time, data; the constructor below reads the same three values in
            // that order.
            dest.writeString(this.title);
            dest.writeLong(this.time);
            dest.writeTypedList(this.data);
        }

        public InfoBean()
        {
        }

        protected InfoBean(Parcel in)
        {
            this.title = in.readString();
            this.time = in.readLong();
            // DataBean here resolves to InfoBean.DataBean, so its CREATOR is backed by
            // InfoBeanDataBeanCreator.
            this.data = in.createTypedArrayList(DataBean.CREATOR);
        }

        public static final Creator<InfoBean> CREATOR = new InfoBeanCreator();

        /**
         * Entry of InfoBean's data list; sixteen values are parcelled, ending with result_url as a
         * typed list of AttachmentInfo.
         */
        public static class DataBean implements Parcelable
        {
            private String id;
            private String to_dept_id;
            private String appeal_id;
            private String to_user_id;
            private long start_time;
            private String base_task_id;
            private long finish_time;
            /**
             * A String here, unlike ApealInfo's status_info, which is a StatusInfoBean.
             */
            private String status_info;
            private String user_name;
            private String dept_name;
            private String next_action;
            private String next_action_name;
            private String refuse_content;
            private String level;
            private String remark;
            /**
             * Parcelled last; a null list is written as a null marker and comes back as null.
             */
            private ArrayList<AttachmentInfo> result_url;

            public String getAppeal_id()
            {
                return StringTool.getNoNullString(appeal_id);
            }

            public String getBase_task_id()
            {
                return StringTool.getNoNullString(base_task_id);
            }

            public String getDept_name()
            {
                return StringTool.getNoNullString(dept_name);
            }

            public long getFinish_time()
            {
                return finish_time;
            }

            public String getId()
            {
                return StringTool.getNoNullString(id);
            }

            public String getLevel()
            {
                return StringTool.getNoNullString(level);
            }

            public String getNext_action()
            {
                return StringTool.getNoNullString(next_action);
            }

            public String getNext_action_name()
            {
                return StringTool.getNoNullString(next_action_name);
            }

            public String getRefuse_content()
            {
                return StringTool.getNoNullString(refuse_content);
            }

            public String getRemark()
            {
                return StringTool.getNoNullString(remark);
            }

            /**
             * Returned as stored, so it can be null and edits by the caller affect this entry.
             */
            public ArrayList<AttachmentInfo> getResult_url()
            {
                return result_url;
            }

            public long getStart_time()
            {
                return start_time;
            }

            public String getStatus_info()
            {
                return StringTool.getNoNullString(status_info);
            }

            public String getTo_dept_id()
            {
                return StringTool.getNoNullString(to_dept_id);
            }

            public String getTo_user_id()
            {
                return StringTool.getNoNullString(to_user_id);
            }

            public String getUser_name()
            {
                return StringTool.getNoNullString(user_name);
            }

            public void setAppeal_id(String appeal_id)
            {
                this.appeal_id = appeal_id;
            }

            public void setBase_task_id(String base_task_id)
            {
                this.base_task_id = base_task_id;
            }

            public void setDept_name(String dept_name)
            {
                this.dept_name = dept_name;
            }

            public void setFinish_time(long finish_time)
            {
                this.finish_time = finish_time;
            }

            public void setId(String id)
            {
                this.id = id;
            }

            public void setLevel(String level)
            {
                this.level = level;
            }

            public void setNext_action(String next_action)
            {
                this.next_action = next_action;
            }

            public void setNext_action_name(String next_action_name)
            {
                this.next_action_name = next_action_name;
            }

            public void setRefuse_content(String refuse_content)
            {
                this.refuse_content = refuse_content;
            }

            public void setRemark(String remark)
            {
                this.remark = remark;
            }

            public void setResult_url(ArrayList<AttachmentInfo> result_url)
            {
                this.result_url = result_url;
            }

            public void setStart_time(long start_time)
            {
                this.start_time = start_time;
            }

            public void setStatus_info(String status_info)
            {
                this.status_info = status_info;
            }

            public void setTo_dept_id(String to_dept_id)
            {
                this.to_dept_id = to_dept_id;
            }

            public void setTo_user_id(String to_user_id)
            {
                this.to_user_id = to_user_id;
            }

            public void setUser_name(String user_name)
            {
                this.user_name = user_name;
            }

            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                // Parcel order differs from declaration order, for example dept_name follows
                // to_dept_id and the two longs come after to_user_id; the constructor mirrors this
                // sequence, not the field list.
                dest.writeString(this.id);
                dest.writeString(this.appeal_id);
                dest.writeString(this.base_task_id);
                dest.writeString(this.level);
                dest.writeString(this.to_dept_id);
                dest.writeString(this.dept_name);
                dest.writeString(this.to_user_id);
                dest.writeLong(this.start_time);
                dest.writeLong(this.finish_time);
                dest.writeString(this.user_name);
                dest.writeString(this.status_info);
                dest.writeString(this.next_action);
                dest.writeString(this.next_action_name);
                dest.writeString(this.refuse_content);
                dest.writeString(this.remark);
                dest.writeTypedList(this.result_url);
            }

            public DataBean()
            {
            }

            /**
             * Reads back the same sixteen values, with start_time and finish_time between
             * to_user_id and user_name exactly as written.
             */
            protected DataBean(Parcel in)
            {
                this.id = in.readString();
                this.appeal_id = in.readString();
                this.base_task_id = in.readString();
                this.level = in.readString();
                this.to_dept_id = in.readString();
                this.dept_name = in.readString();
                this.to_user_id = in.readString();
                this.start_time = in.readLong();
                this.finish_time = in.readLong();
                this.user_name = in.readString();
                this.status_info = in.readString();
                this.next_action = in.readString();
                this.next_action_name = in.readString();
                this.refuse_content = in.readString();
                this.remark = in.readString();
                this.result_url = in.createTypedArrayList(AttachmentInfo.CREATOR);
            }

            /**
             * Resolved by Parcel readers by name and backed by InfoBeanDataBeanCreator.
             */
            public static final Creator<DataBean> CREATOR = new InfoBeanDataBeanCreator();
        }
    }

    /**
     * Summary of an appeal's state: ten values parcelled in declaration order, with the boolean as
     * a byte and the attachment list last.
     */
    public static class StatusInfoBean implements Parcelable
    {
        private String appeal_sn;
        private String type;
        private String appeal_man;
        private String phohe;
        private String deptment;
        private long start_time;
        private long finish_time;
        private String note;
        /**
         * Parcelled as byte 1 or 0 and read back as true for any nonzero byte.
         */
        private boolean is_complete;

        /**
         * Typed list of AttachmentInfo; rebuilt with AttachmentInfo.CREATOR and null when a null
         * list was written.
         */
        private ArrayList<AttachmentInfo> file_url;

        public String getAppeal_man()
        {
            return StringTool.getNoNullString(appeal_man);
        }

        public String getAppeal_sn()
        {
            return StringTool.getNoNullString(appeal_sn);
        }

        public String getDeptment()
        {
            return StringTool.getNoNullString(deptment);
        }

        public ArrayList<AttachmentInfo> getFile_url()
        {
            return file_url;
        }

        public long getFinish_time()
        {
            return finish_time;
        }

        public String getNote()
        {
            return StringTool.getNoNullString(note);
        }

        public String getPhohe()
        {
            return StringTool.getNoNullString(phohe);
        }

        public long getStart_time()
        {
            return start_time;
        }

        public String getType()
        {
            return StringTool.getNoNullString(type);
        }

        /**
         * Boolean accessor named after the field; its setter is setIs_complete.
         */
        public boolean is_complete()
        {
            return is_complete;
        }

        public void setAppeal_man(String appeal_man)
        {
            this.appeal_man = appeal_man;
        }

        public void setAppeal_sn(String appeal_sn)
        {
            this.appeal_sn = appeal_sn;
        }

        public void setDeptment(String deptment)
        {
            this.deptment = deptment;
        }

        public void setFile_url(ArrayList<AttachmentInfo> file_url)
        {
            this.file_url = file_url;
        }

        public void setFinish_time(long finish_time)
        {
            this.finish_time = finish_time;
        }

        public void setIs_complete(boolean is_complete)
        {
            this.is_complete = is_complete;
        }

        public void setNote(String note)
        {
            this.note = note;
        }

        public void setPhohe(String phohe)
        {
            this.phohe = phohe;
        }

        public void setStart_time(long start_time)
        {
            this.start_time = start_time;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Values are stored by position only, so the constructor below must read these ten
            // items in exactly this sequence.
            dest.writeString(this.appeal_sn);
            dest.writeString(this.type);
            dest.writeString(this.appeal_man);
            dest.writeString(this.phohe);
            dest.writeString(this.deptment);
            dest.writeLong(this.start_time);
            dest.writeLong(this.finish_time);
            dest.writeString(this.note);
            dest.writeByte(this.is_complete ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.file_url);
        }

        public StatusInfoBean()
        {
        }

        protected StatusInfoBean(Parcel in)
        {
            this.appeal_sn = in.readString();
            this.type = in.readString();
            this.appeal_man = in.readString();
            this.phohe = in.readString();
            this.deptment = in.readString();
            this.start_time = in.readLong();
            this.finish_time = in.readLong();
            this.note = in.readString();
            this.is_complete = in.readByte() != 0;
            // Yields null when file_url was null at write time.
            this.file_url = in.createTypedArrayList(AttachmentInfo.CREATOR);
        }

        /**
         * Backed by StatusInfoBeanCreator; ApealInfo reaches it through readParcelable.
         */
        public static final Creator<StatusInfoBean> CREATOR = new StatusInfoBeanCreator();
    }

    /**
     * Keyed, titled group of DataBean entries; parcelled as key, title, data, and rebuilt through
     * StatusTypeBeanCreator when ApealInfo reads status_type.
     */
    public static class StatusTypeBean implements Parcelable
    {
        private String key;
        private String title;
        /**
         * Element type is StatusTypeBean.DataBean, separate from InfoBean.DataBean despite the
         * shared name.
         */
        private List<DataBean> data;

        public List<DataBean> getData()
        {
            return data;
        }

        public String getKey()
        {
            return StringTool.getNoNullString(key);
        }

        public String getTitle()
        {
            return StringTool.getNoNullString(title);
        }

        public void setData(List<DataBean> data)
        {
            this.data = data;
        }

        public void setKey(String key)
        {
            this.key = key;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Three values in declaration order; the constructor below reads them identically.
            dest.writeString(this.key);
            dest.writeString(this.title);
            dest.writeTypedList(this.data);
        }

        public StatusTypeBean()
        {
        }

        protected StatusTypeBean(Parcel in)
        {
            this.key = in.readString();
            this.title = in.readString();
            // Resolves to StatusTypeBean.DataBean.CREATOR, backed by
            // StatusTypeBeanDataBeanCreator.
            this.data = in.createTypedArrayList(DataBean.CREATOR);
        }

        public static final Creator<StatusTypeBean> CREATOR = new StatusTypeBeanCreator();

        /**
         * Entry of StatusTypeBean's data list holding five strings, parcelled in declaration
         * order.
         */
        public static class DataBean implements Parcelable
        {
            /**
             * Package-private rather than private, so code in this package can read the raw,
             * possibly null values directly instead of through the getters.
             */
            String id;
            String name;
            String child_id;
            String child_key;
            String department_id;

            public String getChild_id()
            {
                return StringTool.getNoNullString(child_id);
            }

            public String getChild_key()
            {
                return StringTool.getNoNullString(child_key);
            }

            public String getDepartment_id()
            {
                return StringTool.getNoNullString(department_id);
            }

            public String getId()
            {
                return StringTool.getNoNullString(id);
            }

            public String getName()
            {
                return StringTool.getNoNullString(name);
            }

            public void setChild_id(String child_id)
            {
                this.child_id = child_id;
            }

            public void setChild_key(String child_key)
            {
                this.child_key = child_key;
            }

            public void setDepartment_id(String department_id)
            {
                this.department_id = department_id;
            }

            public void setId(String id)
            {
                this.id = id;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                // Five strings in declaration order; the constructor below must read them in the
                // same sequence.
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.child_id);
                dest.writeString(this.child_key);
                dest.writeString(this.department_id);
            }

            public DataBean()
            {
            }

            protected DataBean(Parcel in)
            {
                this.id = in.readString();
                this.name = in.readString();
                this.child_id = in.readString();
                this.child_key = in.readString();
                this.department_id = in.readString();
            }

            /**
             * Resolved by Parcel readers by name and backed by StatusTypeBeanDataBeanCreator.
             */
            public static final Creator<DataBean> CREATOR = new StatusTypeBeanDataBeanCreator();
        }
    }
}
