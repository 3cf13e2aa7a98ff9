/*
 * Holds a plan execution's ids, phase type, preparation flag, user code, start time and a system
 * time, together with a nested PlanSafetyInfo. It passes them between Android components as a
 * Parcelable; writeToParcel writes all eight fields and the Parcel constructor reads them back in
 * the same order.
 */
package com.kt360.safe.anew.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanStatusBean implements Parcelable {

    /**
     * planSafetyInfo : {"infoDetail":"","infoName":"","source":"2","infoId":"XF000000000000VU000000so","targetUserList":[]}
     * infoId : XF000000000000VU000000so
     * startTime : 2019-05-31 09:45:46
     * systemTime : 2019-07-31 14:11:24
     * hasPreparePhase : 0
     * executeId : XF000000000000VU000001bf-393ec9f9-6a19-42d7-9b4d-326937791aad
     * phaseType : 2
     */

    private PlanSafetyInfo planSafetyInfo;
    private String infoId;
    private String startTime;
    /**
     * Uses the same text format as startTime in the sample above. An elapsed-time figure needs
     * both values parsed with the pattern yyyy-MM-dd HH:mm:ss, and nothing here parses or compares
     * them.
     */
    private String systemTime;
    private String hasPreparePhase;
    private String userCode;
    private String executeId;
    private String phaseType;

    /**
     * The order shared with writeToParcel is infoId, planSafetyInfo, executeId, hasPreparePhase,
     * startTime, systemTime, userCode and phaseType. Reordering only one side shifts values into
     * the wrong fields or misreads the nested object.
     */
    protected PlanStatusBean(Parcel in) {
        infoId = in.readString();
        // Uses PlanSafetyInfo's class loader so the nested class can be found; a null written on
        // the other side comes back as null.
        planSafetyInfo = in.readParcelable(PlanSafetyInfo.class.getClassLoader());
        executeId = in.readString();
        hasPreparePhase = in.readString();
        startTime = in.readString();
        systemTime = in.readString();
        userCode = in.readString();
        phaseType = in.readString();
    }

    public static final Creator<PlanStatusBean> CREATOR = new Creator<PlanStatusBean>() {
        @Override
        public PlanStatusBean createFromParcel(Parcel in) {
            return new PlanStatusBean(in);
        }

        @Override
        public PlanStatusBean[] newArray(int size) {
            return new PlanStatusBean[size];
        }
    };

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public PlanSafetyInfo getPlanSafetyInfo() {
        return planSafetyInfo;
    }

    public void setPlanSafetyInfo(PlanSafetyInfo planSafetyInfo) {
        this.planSafetyInfo = planSafetyInfo;
    }

    public String getExecuteId() {
        return executeId;
    }

    public void setExecuteId(String executeId) {
        this.executeId = executeId;
    }

    public String getHasPreparePhase() {
        return hasPreparePhase;
    }

    public void setHasPreparePhase(String hasPreparePhase) {
        this.hasPreparePhase = hasPreparePhase;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPhaseType() {
        return phaseType;
    }

    public void setPhaseType(String phaseType) {
        this.phaseType = phaseType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(infoId);
        parcel.writeParcelable(planSafetyInfo, i);
        parcel.writeString(executeId);
        parcel.writeString(hasPreparePhase);
        parcel.writeString(startTime);
        parcel.writeString(systemTime);
        parcel.writeString(userCode);
        parcel.writeString(phaseType);
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
