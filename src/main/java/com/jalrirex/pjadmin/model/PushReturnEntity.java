/*
 * Bundles three strings, type, id and baseId, as a Parcelable so they can travel between Android
 * components. writeToParcel writes them as type, id, baseId and the Parcel constructor reads them
 * in that order; because all three are strings, a mismatch would not fail but would silently put
 * values in the wrong fields.
 */
package com.jalrirex.pjadmin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ocean.util.StringTool;

public class PushReturnEntity implements Parcelable {


    private String type;
    private String id;
    private String baseId;

    public PushReturnEntity() {
    }

    protected PushReturnEntity(Parcel in) {
        type = in.readString();
        id = in.readString();
        baseId = in.readString();
    }

    public static final Creator<PushReturnEntity> CREATOR = new Creator<PushReturnEntity>() {
        @Override
        public PushReturnEntity createFromParcel(Parcel in) {
            return new PushReturnEntity(in);
        }

        @Override
        public PushReturnEntity[] newArray(int size) {
            return new PushReturnEntity[size];
        }
    };

    public String getBaseId() {
        return StringTool.getNoNullString(baseId);
    }

    public String getId() {
        return StringTool.getNoNullString(id);
    }

    public String getType() {
        return StringTool.getNoNullString(type);
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(baseId);
    }
}
