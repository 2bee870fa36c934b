/*
 * Carries a next action code and its display name across Android component boundaries as a
 * Parcelable. writeToParcel writes next_action, then next_action_name, and the Parcel constructor
 * reads them back in that same order; swapping either side would swap the two values.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ocean.util.StringTool;

public class FinalButtonEntity implements Parcelable {

    private String next_action;
    private String next_action_name;

    public FinalButtonEntity() {
    }

    protected FinalButtonEntity(Parcel in) {
        next_action = in.readString();
        next_action_name = in.readString();
    }

    /**
     * CREATOR is the static field the Android framework uses to rebuild instances from a parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<FinalButtonEntity> CREATOR = new Creator<FinalButtonEntity>() {
        @Override
        public FinalButtonEntity createFromParcel(Parcel in) {
            return new FinalButtonEntity(in);
        }

        @Override
        public FinalButtonEntity[] newArray(int size) {
            return new FinalButtonEntity[size];
        }
    };

    public String getNext_action() {
        return StringTool.getNoNullString(next_action);
    }

    public String getNext_action_name() {
        return StringTool.getNoNullString(next_action_name);
    }

    public void setNext_action(String next_action) {
        this.next_action = next_action;
    }

    public void setNext_action_name(String next_action_name) {
        this.next_action_name = next_action_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(next_action);
        dest.writeString(next_action_name);
    }
}
