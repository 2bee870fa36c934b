/*
 * Rebuilds TaskInfo objects from a Parcel for TaskInfo.CREATOR and creates TaskInfo arrays of a
 * requested size.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TaskInfoCreator implements Parcelable.Creator<TaskInfo>
{
	@Override
	public TaskInfo createFromParcel(Parcel source)
	{
		return new TaskInfo(source);
	}

	@Override
	public TaskInfo[] newArray(int size)
	{
		return new TaskInfo[size];
	}
}
