/*
 * Holds per-setting attendance counts as private Strings. getArriveCount and getClassTotal
 * substitute "0" when the stored value is null or empty, so callers always get a count string from
 * those two. The other counts are returned exactly as stored and may be null.
 */
package com.kt360.safe.anew.model.bean;

import android.text.TextUtils;

public class ClassStaticsBean {
    private String checkingInSettingId;
    private String classTotal;
    private String thingCount;
    private String arriveCount;
    private String illCount;
    /**
     * Capitalised field; its setter assigns without "this" because the parameter is the lowercase
     * truanCount.
     */
    private String TruanCount;
    private String checkingInSettingName;
    private String dayCount;

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getThingCount() {
        return thingCount;
    }
    public void setThingCount(String thingCount) {
        this.thingCount = thingCount;
    }
    public String getArriveCount() {
        // TextUtils.isEmpty treats null and "" alike, so both an unset and a blank value read back
        // as "0"; a value such as "12" is returned unchanged.
        if(!TextUtils.isEmpty(arriveCount)){
            return arriveCount;
        }else{
            return "0";
        }
    }
    public void setArriveCount(String arriveCount) {
        this.arriveCount = arriveCount;
    }
    public String getCheckingInSettingId() {
        return checkingInSettingId;
    }
    public void setCheckingInSettingId(String checkingInSettingId) {
        this.checkingInSettingId = checkingInSettingId;
    }
    public String getClassTotal() {
        // Same fallback as getArriveCount: null or "" becomes "0", and anything else passes
        // through.
        if(!TextUtils.isEmpty(classTotal)){
            return classTotal;
        }else{
            return "0";
        }
    }
    public void setClassTotal(String classTotal) {
        this.classTotal = classTotal;
    }
    public String getIllCount() {
        return illCount;
    }
    public void setIllCount(String illCount) {
        this.illCount = illCount;
    }
    public String getTruanCount() {
        return TruanCount;
    }
    public void setTruanCount(String truanCount) {
        TruanCount = truanCount;
    }
    public String getCheckingInSettingName() {
        return checkingInSettingName;
    }
    public void setCheckingInSettingName(String checkingInSettingName) {
        this.checkingInSettingName = checkingInSettingName;
    }


}
