/*
 * A plain bean that carries an int resultFlag, a taskid and resultInfo text.
 */
package com.kt360.safe.anew.model.bean;

public class BroadHeartBean {

    /**
     * A primitive int defaults to 0, so a flag that was never set looks the same as an explicit 0.
     */
    private int resultFlag;
    private String taskid;
    private String resultInfo;

    public int getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(int resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }
}
