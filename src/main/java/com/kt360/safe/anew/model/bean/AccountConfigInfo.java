/*
 * Holds configuration settings as one Realm object, including patrol range, SMS and upload
 * switches, a minimum track length, the organisation it belongs to, and create and update times.
 * Public accessors forward to realmGet$/realmSet$ methods, and those read or assign the fields.
 * Numeric settings and switches are kept as strings, so callers parse or compare them. The two
 * timestamps are boxed Longs that may be null.
 */
package com.kt360.safe.anew.model.bean;

import io.realm.AccountConfigInfoRealmProxyInterface;
import io.realm.RealmObject;

public class AccountConfigInfo extends RealmObject implements AccountConfigInfoRealmProxyInterface {
    private String inspirePhrases;  //励志名言
    /**
     * Kept as text even though it is a distance. A caller must parse it, and Double.parseDouble
     * throws NumberFormatException on a blank or non-numeric value and NullPointerException on
     * null.
     */
    private String minPatrolRange;  //最小巡更范围（m）
    private String id;              //id
    private String orgCode;
    private String orgName;
    /**
     * Compare the switch strings as text, for example "1".equals(getIsPatrolSendSMS()). That gives
     * false for null instead of throwing.
     */
    private String isPatrolSendSMS; //是否启用巡更计划异常情况短信通知(0 不启用 1 启用)
    private String isPlanSendSMS; //是否启用巡更任务异常情况短信通知(0 不启用 1 启用)
    private String isPatrolCheckAll; //是否启用统一按钮上传(0 不启用 1 启用)
    /**
     * Also text, so the same parsing care applies as for minPatrolRange.
     */
    private String minSecurityTrackLength; //最小安防轨迹距离
    /**
     * Boxed Long rather than long, so an unset time is null instead of 0.
     */
    private Long createTime;
    private Long updateTime;

    public String getInspirePhrases() {
        return realmGet$inspirePhrases();
    }

    public void setInspirePhrases(String inspirePhrases) {
        realmSet$inspirePhrases(inspirePhrases);
    }

    public String getMinPatrolRange() {
        return realmGet$minPatrolRange();
    }

    public void setMinPatrolRange(String minPatrolRange) {
        realmSet$minPatrolRange(minPatrolRange);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getOrgCode() {
        return realmGet$orgCode();
    }

    public void setOrgCode(String orgCode) {
        realmSet$orgCode(orgCode);
    }

    public String getOrgName() {
        return realmGet$orgName();
    }

    public void setOrgName(String orgName) {
        realmSet$orgName(orgName);
    }

    public String getIsPatrolSendSMS() {
        return realmGet$isPatrolSendSMS();
    }

    public void setIsPatrolSendSMS(String isPatrolSendSMS) {
        realmSet$isPatrolSendSMS(isPatrolSendSMS);
    }

    public String getIsPlanSendSMS() {
        return realmGet$isPlanSendSMS();
    }

    public void setIsPlanSendSMS(String isPlanSendSMS) {
        realmSet$isPlanSendSMS(isPlanSendSMS);
    }

    public String getIsPatrolCheckAll() {
        return realmGet$isPatrolCheckAll();
    }

    public void setIsPatrolCheckAll(String isPatrolCheckAll) {
        realmSet$isPatrolCheckAll(isPatrolCheckAll);
    }

    public String getMinSecurityTrackLength() {
        return realmGet$minSecurityTrackLength();
    }

    public void setMinSecurityTrackLength(String minSecurityTrackLength) {
        realmSet$minSecurityTrackLength(minSecurityTrackLength);
    }

    /**
     * Returns null when the time was never set. In that case long t = getCreateTime(); throws
     * NullPointerException while unboxing.
     */
    public Long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(Long createTime) {
        realmSet$createTime(createTime);
    }

    /**
     * Same null rule as getCreateTime; check for null before doing arithmetic or comparing with
     * other times.
     */
    public Long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(Long updateTime) {
        realmSet$updateTime(updateTime);
    }

    /**
     * The realmGet$ methods return the fields directly and are what the public getters call; a
     * Realm proxy subclass overrides them for managed objects.
     */
    @Override
    public Long realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$inspirePhrases() {
        return inspirePhrases;
    }

    @Override
    public String realmGet$isPatrolCheckAll() {
        return isPatrolCheckAll;
    }

    @Override
    public String realmGet$isPatrolSendSMS() {
        return isPatrolSendSMS;
    }

    @Override
    public String realmGet$isPlanSendSMS() {
        return isPlanSendSMS;
    }

    @Override
    public String realmGet$minPatrolRange() {
        return minPatrolRange;
    }

    @Override
    public String realmGet$minSecurityTrackLength() {
        return minSecurityTrackLength;
    }

    @Override
    public String realmGet$orgCode() {
        return orgCode;
    }

    @Override
    public String realmGet$orgName() {
        return orgName;
    }

    /**
     * Returns the boxed value unchanged, so a null here passes straight back through
     * getUpdateTime.
     */
    @Override
    public Long realmGet$updateTime() {
        return updateTime;
    }

    /**
     * The realmSet$ methods store the argument directly; a null Long is accepted and clears the
     * time.
     */
    @Override
    public void realmSet$createTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$inspirePhrases(String inspirePhrases) {
        this.inspirePhrases = inspirePhrases;
    }

    @Override
    public void realmSet$isPatrolCheckAll(String isPatrolCheckAll) {
        this.isPatrolCheckAll = isPatrolCheckAll;
    }

    @Override
    public void realmSet$isPatrolSendSMS(String isPatrolSendSMS) {
        this.isPatrolSendSMS = isPatrolSendSMS;
    }

    @Override
    public void realmSet$isPlanSendSMS(String isPlanSendSMS) {
        this.isPlanSendSMS = isPlanSendSMS;
    }

    @Override
    public void realmSet$minPatrolRange(String minPatrolRange) {
        this.minPatrolRange = minPatrolRange;
    }

    @Override
    public void realmSet$minSecurityTrackLength(String minSecurityTrackLength) {
        this.minSecurityTrackLength = minSecurityTrackLength;
    }

    @Override
    public void realmSet$orgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    @Override
    public void realmSet$orgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Last field write; no check keeps updateTime at or after createTime.
     */
    @Override
    public void realmSet$updateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
