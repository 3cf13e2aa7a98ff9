/*
 * A plain bean for a status reply with device status text and level, a result flag and message, a
 * long value curdatelong, and a list of current BroadTaskBean tasks. BroadScheduleBean's taskList
 * uses the same BroadTaskBean type.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class BroadPhoneHeart {

    private String devicestatusdesc;
    private String devicestatuslevel;
    /**
     * This field is public as well as having accessors, so code can set it directly without the
     * setter. Being an Integer, it is null when absent, and unboxing it into an int then throws a
     * NullPointerException.
     */
    public Integer resultFlag;
    /**
     * As a Long rather than a long, it can be null, so callers must check before unboxing.
     */
    private Long curdatelong;
    /**
     * Public like resultFlag, so it can be read or written directly.
     */
    public String resultInfo;
    private List<BroadTaskBean> currenttasks;

    public String getDevicestatusdesc() {
        return devicestatusdesc;
    }

    public void setDevicestatusdesc(String devicestatusdesc) {
        this.devicestatusdesc = devicestatusdesc;
    }

    public String getDevicestatuslevel() {
        return devicestatuslevel;
    }

    public void setDevicestatuslevel(String devicestatuslevel) {
        this.devicestatuslevel = devicestatuslevel;
    }

    public Integer getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(Integer resultFlag) {
        this.resultFlag = resultFlag;
    }

    public Long getCurdatelong() {
        return curdatelong;
    }

    public void setCurdatelong(Long curdatelong) {
        this.curdatelong = curdatelong;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public List<BroadTaskBean> getCurrenttasks() {
        return currenttasks;
    }

    public void setCurrenttasks(List<BroadTaskBean> currenttasks) {
        this.currenttasks = currenttasks;
    }
}
