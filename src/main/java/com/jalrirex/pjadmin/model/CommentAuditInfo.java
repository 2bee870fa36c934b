/*
 * Gathers a comment, its attachments, an audit and a review into one Parcelable so it can be
 * passed between Android components. writeToParcel and the protected Parcel constructor visit the
 * eight fields in the same order, and the attachment list is handled as a typed list of
 * AttachmentInfo objects through that class's CREATOR. String getters route through
 * StringTool.getNoNullString, while the list and is_ping are returned as stored.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ocean.util.StringTool;

import java.util.ArrayList;

public class CommentAuditInfo implements Parcelable {
    private String comment_user_name;
    private String comment_content;
    /**
     * May be null; in that case writeTypedList records the null and createTypedArrayList reads it
     * back as null, so callers of getComment_attachment must allow for null.
     */
    private ArrayList<AttachmentInfo> comment_attachment;
    private String audit_user_name;
    private String audit_content;
    private String review_user_name;
    private String review_content;
    private int is_ping;

    public CommentAuditInfo() {
    }

    protected CommentAuditInfo(Parcel in) {
        comment_user_name = in.readString();
        comment_content = in.readString();
        // Each element is rebuilt with AttachmentInfo.CREATOR, so the attachments lose their local
        // _id, which AttachmentInfo does not write to the parcel.
        comment_attachment = in.createTypedArrayList(AttachmentInfo.CREATOR);
        audit_user_name = in.readString();
        audit_content = in.readString();
        review_user_name = in.readString();
        review_content = in.readString();
        is_ping = in.readInt();
    }

    public static final Creator<CommentAuditInfo> CREATOR = new CommentAuditInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAudit_content() {
        return StringTool.getNoNullString(audit_content);
    }

    public String getAudit_user_name() {
        return StringTool.getNoNullString(audit_user_name);
    }

    public ArrayList<AttachmentInfo> getComment_attachment() {
        // Returns the stored list itself, so any change the caller makes to it shows up in this
        // object.
        return comment_attachment;
    }

    public String getComment_content() {
        return StringTool.getNoNullString(comment_content);
    }

    public String getComment_user_name() {
        return StringTool.getNoNullString(comment_user_name);
    }

    public int getIs_ping() {
        return is_ping;
    }

    public String getReview_content() {
        return StringTool.getNoNullString(review_content);
    }

    public String getReview_user_name() {
        return StringTool.getNoNullString(review_user_name);
    }

    public void setAudit_content(String audit_content) {
        this.audit_content = audit_content;
    }

    public void setAudit_user_name(String audit_user_name) {
        this.audit_user_name = audit_user_name;
    }

    public void setComment_attachment(ArrayList<AttachmentInfo> comment_attachment) {
        this.comment_attachment = comment_attachment;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setComment_user_name(String comment_user_name) {
        this.comment_user_name = comment_user_name;
    }

    public void setIs_ping(int is_ping) {
        this.is_ping = is_ping;
    }

    public void setReview_content(String review_content) {
        this.review_content = review_content;
    }

    public void setReview_user_name(String review_user_name) {
        this.review_user_name = review_user_name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(comment_user_name);
        parcel.writeString(comment_content);
        // Must stay third in the write order to match the createTypedArrayList call in the
        // constructor.
        parcel.writeTypedList(comment_attachment);
        parcel.writeString(audit_user_name);
        parcel.writeString(audit_content);
        parcel.writeString(review_user_name);
        parcel.writeString(review_content);
        parcel.writeInt(is_ping);
    }
}
