/*
 * Holds one plan's group id, name, status, user type, id, detail and source as text, and can be
 * written to and rebuilt from an Android Parcel. writeToParcel writes the seven strings in a fixed
 * order, and the protected Parcel constructor reads them back in that same order. CREATOR calls
 * that constructor when the system unparcels one.
 */
package com.kt360.safe.anew.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The plan itself inside a plan execution: its name, chat group, status and the current user's
 * role in it (userType "1" is the commander). Parcelable because PlanSafetyInfoBean and
 * PlanStatusBean write it into their parcels.
 */
public class PlanSafetyInfo implements Parcelable {

    private String groupId;
    private String infoName;
    private String status;
    private String userType;
    private String infoId;
    private String infoDetail;
    private String source;

    /**
     * The empty constructor leaves every field null, for code that fills the object through
     * setters.
     */
    public PlanSafetyInfo() {
    }

    /**
     * Reads must follow the exact order writeToParcel uses. Swapping or adding a field on one side
     * only shifts every later string; for example, status would land in userType.
     */
    protected PlanSafetyInfo(Parcel in) {
        groupId = in.readString();
        infoName = in.readString();
        status = in.readString();
        userType = in.readString();
        infoId = in.readString();
        infoDetail = in.readString();
        source = in.readString();
    }

    public static final Creator<PlanSafetyInfo> CREATOR = new Creator<PlanSafetyInfo>() {
        @Override
        public PlanSafetyInfo createFromParcel(Parcel in) {
            return new PlanSafetyInfo(in);
        }

        @Override
        public PlanSafetyInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new PlanSafetyInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoDetail() {
        return infoDetail;
    }

    public void setInfoDetail(String infoDetail) {
        this.infoDetail = infoDetail;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        // Returns zero because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(infoName);
        dest.writeString(status);
        dest.writeString(userType);
        dest.writeString(infoId);
        dest.writeString(infoDetail);
        dest.writeString(source);
    }
}
