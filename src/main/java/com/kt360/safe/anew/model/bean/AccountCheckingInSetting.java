/*
 * Describes one named check-in time slot as a Realm object: an id, a name, and start and end
 * times. Each public accessor forwards to its realmGet$/realmSet$ method, and those read or write
 * the fields directly. Times are kept as text exactly as set, so any parsing or comparing of start
 * and end happens in callers.
 */
package com.kt360.safe.anew.model.bean;

import io.realm.AccountCheckingInSettingRealmProxyInterface;
import io.realm.RealmObject;

/*签到时间段设置*/
public class AccountCheckingInSetting extends RealmObject implements AccountCheckingInSettingRealmProxyInterface {
    private String checkingInSettingId;     //id
    private String startTime;               //开始时间
    private String endTime;                 //结束时间
    private String checkingInSettingName;   //名称

    /**
     * Each public accessor below goes through its realmGet$/realmSet$ counterpart, keeping the
     * same delegation used by the other Realm beans.
     */
    public String getCheckingInSettingId() {
        return realmGet$checkingInSettingId();
    }

    public void setCheckingInSettingId(String checkingInSettingId) {
        realmSet$checkingInSettingId(checkingInSettingId);
    }

    /**
     * Returns the stored text unchanged; an unset start time is null, not an empty string.
     */
    public String getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(String startTime) {
        realmSet$startTime(startTime);
    }

    public String getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(String endTime) {
        realmSet$endTime(endTime);
    }

    public String getCheckingInSettingName() {
        return realmGet$checkingInSettingName();
    }

    public void setCheckingInSettingName(String checkingInSettingName) {
        realmSet$checkingInSettingName(checkingInSettingName);
    }

    /**
     * Plain field reads satisfying the proxy interface; a Realm proxy subclass overrides them for
     * managed objects.
     */
    @Override
    public String realmGet$checkingInSettingId() {
        return checkingInSettingId;
    }

    @Override
    public String realmGet$checkingInSettingName() {
        return checkingInSettingName;
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public String realmGet$startTime() {
        return startTime;
    }

    /**
     * Field writes take the argument as is, with no check on time format or on start being before
     * end.
     */
    @Override
    public void realmSet$checkingInSettingId(String checkingInSettingId) {
        this.checkingInSettingId = checkingInSettingId;
    }

    @Override
    public void realmSet$checkingInSettingName(String checkingInSettingName) {
        this.checkingInSettingName = checkingInSettingName;
    }

    @Override
    public void realmSet$endTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$startTime(String startTime) {
        this.startTime = startTime;
    }
}
