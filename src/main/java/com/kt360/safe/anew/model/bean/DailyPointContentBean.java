/*
 * Holds one check content of a point: ids, name, cycle, counts, status, the patrol user code, two
 * page urls and one boolean flag. Every field is a String or a boolean, both serializable, so
 * instances serialize with no extra code. Any field added later must also be serializable or
 * marked transient. Values are stored as given, without checks.
 */
package com.kt360.safe.anew.model.bean;

import java.io.Serializable;

/**
 * One check content of a daily inspection point. Serializable because the point info fragment
 * gets its content list through its arguments.
 */
public class DailyPointContentBean implements Serializable {

    /**
     * Actual and needed check counts are text. Comparing them needs parsing, because as strings
     * "10" sorts before "9", and null or non-numeric values would fail at parse time.
     */
    private String actualCheckNum;
    private String checkCycle;
    private String curMineStatus;
    private String id;
    private String name;
    private String needCheckNum;
    /**
     * The only primitive field. It defaults to false and is read through getOtherUnNormal rather
     * than an is-prefixed getter.
     */
    private boolean otherUnNormal;
    private String patrolUserCode;
    /**
     * Both url fields are plain text; nothing checks that they are well formed or non-null.
     */
    private String questtionDetailUrl;
    private String siteId;
    private String standardPageUrl;

    public String getActualCheckNum() {
        return actualCheckNum;
    }

    public void setActualCheckNum(String actualCheckNum) {
        this.actualCheckNum = actualCheckNum;
    }

    public String getCheckCycle() {
        return checkCycle;
    }

    public void setCheckCycle(String checkCycle) {
        this.checkCycle = checkCycle;
    }

    public String getCurMineStatus() {
        return curMineStatus;
    }

    public void setCurMineStatus(String curMineStatus) {
        this.curMineStatus = curMineStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNeedCheckNum() {
        return needCheckNum;
    }

    public void setNeedCheckNum(String needCheckNum) {
        this.needCheckNum = needCheckNum;
    }

    public boolean getOtherUnNormal() {
        return otherUnNormal;
    }

    public void setOtherUnNormal(boolean otherUnNormal) {
        this.otherUnNormal = otherUnNormal;
    }

    public String getPatrolUserCode() {
        return patrolUserCode;
    }

    public void setPatrolUserCode(String patrolUserCode) {
        this.patrolUserCode = patrolUserCode;
    }

    public String getQuesttionDetailUrl() {
        return questtionDetailUrl;
    }

    public void setQuesttionDetailUrl(String questtionDetailUrl) {
        this.questtionDetailUrl = questtionDetailUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getStandardPageUrl() {
        return standardPageUrl;
    }

    public void setStandardPageUrl(String standardPageUrl) {
        this.standardPageUrl = standardPageUrl;
    }
}
