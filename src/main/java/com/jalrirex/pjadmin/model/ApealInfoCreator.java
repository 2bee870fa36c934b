/*
 * Backs ApealInfo.CREATOR, building an ApealInfo from a Parcel through its same-package protected
 * constructor and allocating ApealInfo arrays.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ApealInfoCreator implements Parcelable.Creator<ApealInfo>
{
    @Override
    public ApealInfo createFromParcel(Parcel in)
    {
        return new ApealInfo(in);
    }

    @Override
    public ApealInfo[] newArray(int size)
    {
        return new ApealInfo[size];
    }
}
