/*
 * Rebuilds AddTaskResult from a Parcel through its protected constructor, which it can reach
 * because both share a package, and allocates typed arrays.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AddTaskResultCreator implements Parcelable.Creator<AddTaskResult>
{
    @Override
    public AddTaskResult createFromParcel(Parcel in)
    {
        return new AddTaskResult(in);
    }

    @Override
    public AddTaskResult[] newArray(int size)
    {
        return new AddTaskResult[size];
    }
}
