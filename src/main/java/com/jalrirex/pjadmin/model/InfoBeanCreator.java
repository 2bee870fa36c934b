/*
 * Backs ApealInfo.InfoBean.CREATOR: createFromParcel calls the protected InfoBean Parcel
 * constructor, which also rebuilds its DataBean list, and newArray allocates typed arrays.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

final class InfoBeanCreator implements Parcelable.Creator<ApealInfo.InfoBean>
{
    @Override
    public ApealInfo.InfoBean createFromParcel(Parcel in)
    {
        return new ApealInfo.InfoBean(in);
    }

    @Override
    public ApealInfo.InfoBean[] newArray(int size)
    {
        return new ApealInfo.InfoBean[size];
    }
}
