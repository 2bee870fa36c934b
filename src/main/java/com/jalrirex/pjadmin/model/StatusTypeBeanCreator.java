/*
 * Backs ApealInfo.StatusTypeBean.CREATOR, which ApealInfo passes to createTypedArrayList to
 * rebuild status_type one element at a time through the protected Parcel constructor.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StatusTypeBeanCreator implements Parcelable.Creator<ApealInfo.StatusTypeBean>
{
    @Override
    public ApealInfo.StatusTypeBean createFromParcel(Parcel in)
    {
        return new ApealInfo.StatusTypeBean(in);
    }

    @Override
    public ApealInfo.StatusTypeBean[] newArray(int size)
    {
        return new ApealInfo.StatusTypeBean[size];
    }
}
