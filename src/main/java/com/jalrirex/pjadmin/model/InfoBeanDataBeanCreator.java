/*
 * Backs the CREATOR of ApealInfo.InfoBean.DataBean, the entry type used when InfoBean reads its
 * data list, not the like-named DataBean nested in StatusTypeBean.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

final class InfoBeanDataBeanCreator implements Parcelable.Creator<ApealInfo.InfoBean.DataBean>
{
    @Override
    public ApealInfo.InfoBean.DataBean createFromParcel(Parcel in)
    {
        return new ApealInfo.InfoBean.DataBean(in);
    }

    @Override
    public ApealInfo.InfoBean.DataBean[] newArray(int size)
    {
        return new ApealInfo.InfoBean.DataBean[size];
    }
}
