/*
 * Supplies CommentAuditInfo.CREATOR: createFromParcel calls the protected Parcel constructor, and
 * newArray creates an array of nulls of the requested size.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

 final class CommentAuditInfoCreator implements Parcelable.Creator<CommentAuditInfo> {
    @Override
    public CommentAuditInfo createFromParcel(Parcel in) {
        return new CommentAuditInfo(in);
    }

    @Override
    public CommentAuditInfo[] newArray(int size) {
        return new CommentAuditInfo[size];
    }
}
