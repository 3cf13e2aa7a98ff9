/*
 * Groups the tasks of one plan execution under its info id, execute id and a user code. The list
 * is stored and returned by reference and stays null until set.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class PlanTaskListBean  {


    /**
     * infoId : XF000000000000VU000001f3
     * executeId : XF000000000000VU000001f5-22d004d3-a7c6-4befd01-676b52507491
     * executeTaskList : [{"taskExecuteMode":"1","taskResourceTypeName":"语音合成","executeId":"XF000000000000VU000001f5-22d004d3-a7c6-4befd01-676b52607491","taskPlayTimes":3,"taskTypeName":"通过X360通知接收人员","taskIntervalTime":3,"taskResourceType":"7","taskType":"2","taskContent":"西安2222222222222222222222222222222222222222222222","executeTaskId":"XF000000000000VU000001b2-15d004d3-a7c6-4bef-9011-676b52507491","taskName":"语音合成广播222","taskStatus":"2"}]
     */

    private String infoId;
    private String executeId;
    /**
     * Not in the sample above, so it may be null when the other fields are filled.
     */
    private String userCode;
    /**
     * Each PlanTaskBean holds its own infoId and executeId; nothing here checks that they equal
     * this object's values.
     */
    private List<PlanTaskBean> executeTaskList;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getExecuteId() {
        return executeId;
    }

    public void setExecuteId(String executeId) {
        this.executeId = executeId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public List<PlanTaskBean> getExecuteTaskList() {
        return executeTaskList;
    }

    public void setExecuteTaskList(List<PlanTaskBean> executeTaskList) {
        this.executeTaskList = executeTaskList;
    }

}
