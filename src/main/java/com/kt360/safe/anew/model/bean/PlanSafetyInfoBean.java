/*
 * Holds a plan execution's details as strings plus a nested PlanSafetyInfo, and moves them between
 * Android components as a Parcelable. writeToParcel writes all fifteen fields in a fixed order,
 * and the Parcel constructor reads them back in exactly that order, so the two lists must change
 * together. CREATOR is how Android rebuilds instances and arrays from a Parcel.
 */
package com.kt360.safe.anew.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanSafetyInfoBean implements Parcelable {

    /**
     * status : 3
     * infoName : 150614427412540
     * planSafetyInfo : {"infoDetail":"","infoName":"","source":"2","infoId":"XF000000000000VU000000ss","targetUserList":[]}
     * levelName : I级
     * startTime : 2019-08-14 17:42
     * hasPreparePhase : 1
     * typeName : 安全事故
     * orgType : 1
     * chatGroupId : KT12345678901234567890
     * executeId : XF000000000000VU000001a9-9bf20e01-70e5-44e7-8031-6e29dbf5a7d2
     * orgCode : CZ00000000000000002qlin
     * target : XF000000000000VU000000so
     * infoId : XF000000000000VU000000ss
     * phaseType : 3
     */

    private String status;
    private String infoName;
    private PlanSafetyInfo planSafetyInfo;
    private String levelName;
    private String startTime;
    private String hasPreparePhase;
    private String typeName;
    private String orgType;
    private String chatGroupId;
    private String executeId;
    private String orgCode;
    private String target;
    /**
     * Not among the keys in the sample above, yet it is parceled like the rest, so it may travel
     * as null.
     */
    private String userCode;
    private String infoId;
    private String phaseType;

    /**
     * The parcel order is infoName, infoId, planSafetyInfo, typeName, executeId, levelName,
     * phaseType, userCode, target, chatGroupId, orgCode, hasPreparePhase, startTime, status and
     * orgType. It differs from the declaration order above; only the match with writeToParcel
     * matters. Because all values but one are strings, swapping two reads silently exchanges their
     * values.
     */
    protected PlanSafetyInfoBean(Parcel in) {
        infoName = in.readString();
        infoId = in.readString();
        // The nested object is read with PlanSafetyInfo's own class loader so the Parcel can find
        // that class. A null written by writeParcelable comes back here as null.
        planSafetyInfo = in.readParcelable(PlanSafetyInfo.class.getClassLoader());
        typeName = in.readString();
        executeId = in.readString();
        levelName = in.readString();
        phaseType = in.readString();
        userCode = in.readString();
        target = in.readString();
        chatGroupId = in.readString();
        orgCode = in.readString();
        hasPreparePhase = in.readString();
        startTime = in.readString();
        status = in.readString();
        orgType = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array whose slots are
     * all null.
     */
    public static final Creator<PlanSafetyInfoBean> CREATOR = new Creator<PlanSafetyInfoBean>() {
        @Override
        public PlanSafetyInfoBean createFromParcel(Parcel in) {
            return new PlanSafetyInfoBean(in);
        }

        @Override
        public PlanSafetyInfoBean[] newArray(int size) {
            return new PlanSafetyInfoBean[size];
        }
    };

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getExecuteId() {
        return executeId;
    }

    public void setExecuteId(String executeId) {
        this.executeId = executeId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getPhaseType() {
        return phaseType;
    }

    public void setPhaseType(String phaseType) {
        this.phaseType = phaseType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(infoName);
        parcel.writeString(infoId);
        // Passes the incoming flags on so the nested object is written under the same conditions.
        // A null object writes only a null marker.
        parcel.writeParcelable(planSafetyInfo, i);
        parcel.writeString(typeName);
        parcel.writeString(executeId);
        parcel.writeString(levelName);
        parcel.writeString(phaseType);
        parcel.writeString(userCode);
        parcel.writeString(target);
        parcel.writeString(chatGroupId);
        parcel.writeString(orgCode);
        parcel.writeString(hasPreparePhase);
        parcel.writeString(startTime);
        parcel.writeString(status);
        parcel.writeString(orgType);
    }
}
