/*
 * Rebuilds CommentBean objects through the protected Parcel constructor and creates arrays of
 * nulls of the requested size.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

 final class CommentBeanCreator implements Parcelable.Creator<CommentBean> {
    @Override
    public CommentBean createFromParcel(Parcel in) {
        return new CommentBean(in);
    }

    @Override
    public CommentBean[] newArray(int size) {
        return new CommentBean[size];
    }
}
