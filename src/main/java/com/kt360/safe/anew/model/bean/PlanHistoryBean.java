/*
 * Holds one entry of a plan's execution history as strings: plan and organisation codes, execution
 * id, starter name, start and end times, status and score name. All are behind plain getter and
 * setter pairs.
 */
package com.kt360.safe.anew.model.bean;

public class PlanHistoryBean {

    /**
     * infoId : XF000000000000SY00001d7f
     * orgCode : CZ00000000000000003kfza
     * executeId : XF000000000000000000uuup-203c02f6-dec1-4fc5-83f2-28924d0368d8
     * startTime : 2019-11-18 14:26:22
     * executeName :
     * endTime : 2019-11-18 14:27:12
     * status : 3
     * scoreName : --
     */

    private String infoId;
    private String orgCode;
    /**
     * Not among the keys in the sample above, so it may be null even where the other fields are
     * set.
     */
    private String startUserName;
    private String executeId;
    private String startTime;
    /**
     * Can be blank, as in the sample above, so display code should not assume any text is present.
     */
    private String executeName;
    private String endTime;
    /**
     * Status is a code kept as a string, like the 3 in the sample. Compare it as text, for example
     * "3".equals(status), which stays false rather than throwing when the field is null.
     */
    private String status;
    private String scoreName;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
    }

    public String getExecuteId() {
        return executeId;
    }

    public void setExecuteId(String executeId) {
        this.executeId = executeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getExecuteName() {
        return executeName;
    }

    public void setExecuteName(String executeName) {
        this.executeName = executeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }
}
