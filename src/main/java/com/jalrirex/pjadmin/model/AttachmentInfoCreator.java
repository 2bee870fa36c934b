/*
 * Rebuilds AttachmentInfo objects from a parcel through the protected constructor and creates
 * arrays of the requested size, filled with nulls, for Android's Parcelable machinery.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

 final class AttachmentInfoCreator implements Parcelable.Creator<AttachmentInfo> {
    @Override
    public AttachmentInfo createFromParcel(Parcel in) {
        return new AttachmentInfo(in);
    }

    @Override
    public AttachmentInfo[] newArray(int size) {
        return new AttachmentInfo[size];
    }
}
