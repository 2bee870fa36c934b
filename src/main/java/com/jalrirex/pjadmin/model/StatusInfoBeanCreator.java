/*
 * Backs ApealInfo.StatusInfoBean.CREATOR, which ApealInfo's Parcel constructor reaches through
 * readParcelable; newArray allocates StatusInfoBean arrays of the requested size.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StatusInfoBeanCreator implements Parcelable.Creator<ApealInfo.StatusInfoBean>
{
    @Override
    public ApealInfo.StatusInfoBean createFromParcel(Parcel in)
    {
        return new ApealInfo.StatusInfoBean(in);
    }

    @Override
    public ApealInfo.StatusInfoBean[] newArray(int size)
    {
        return new ApealInfo.StatusInfoBean[size];
    }
}
