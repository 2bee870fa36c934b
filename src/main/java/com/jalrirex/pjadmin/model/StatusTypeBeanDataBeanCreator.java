/*
 * Backs the CREATOR of ApealInfo.StatusTypeBean.DataBean, used when StatusTypeBean rebuilds its
 * data list; it is separate from the creator for InfoBean's like-named DataBean.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StatusTypeBeanDataBeanCreator implements Parcelable.Creator<ApealInfo.StatusTypeBean.DataBean>
{
    @Override
    public ApealInfo.StatusTypeBean.DataBean createFromParcel(Parcel in)
    {
        return new ApealInfo.StatusTypeBean.DataBean(in);
    }

    @Override
    public ApealInfo.StatusTypeBean.DataBean[] newArray(int size)
    {
        return new ApealInfo.StatusTypeBean.DataBean[size];
    }
}
