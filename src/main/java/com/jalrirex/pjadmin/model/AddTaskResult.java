/*
 * Carries two task ids across Android Parcels: writeToParcel writes task_id and then base_task_id,
 * and the Parcel constructor, reached through AddTaskResultCreator, reads them back in that same
 * order.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ocean.util.StringTool;

public class AddTaskResult implements Parcelable
{
    private String base_task_id;
    private String task_id;

    public AddTaskResult()
    {
    }

    protected AddTaskResult(Parcel in)
    {
        // Must read in exactly the order writeToParcel writes; swapping these two lines would
        // silently exchange the two ids.
        task_id = in.readString();
        base_task_id = in.readString();
    }

    public static final Creator<AddTaskResult> CREATOR = new AddTaskResultCreator();

    public String getBase_task_id()
    {
        return StringTool.getNoNullString(base_task_id);
    }

    public String getTask_id()
    {
        return StringTool.getNoNullString(task_id);
    }

    public void setBase_task_id(String base_task_id)
    {
        this.base_task_id = base_task_id;
    }

    public void setTask_id(String task_id)
    {
        this.task_id = task_id;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(task_id);
        dest.writeString(base_task_id);
    }
}
