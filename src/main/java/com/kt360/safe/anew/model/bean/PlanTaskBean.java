/*
 * Holds one task of a plan execution: its type, resource type, execution mode, content, status,
 * play count and interval, plus ownership and receipt flags. Every field is a string except the
 * play count and interval, which are ints. Each is reached through a plain getter and setter pair,
 * and the class is not Parcelable.
 */
package com.kt360.safe.anew.model.bean;

public class PlanTaskBean  {

    /**
     * taskExecuteMode : 1
     * taskResourceTypeName : 语音合成
     * executeId : XF000000000000VU000001f5-22d004d3-a7c6-4befd01-676b52607491
     * taskPlayTimes : 3
     * taskTypeName : 通过X360通知接收人员
     * taskIntervalTime : 3
     * taskResourceType : 7
     * taskType : 2
     * taskContent : 西安2222222222222222222222222222222222222222222222
     * executeTaskId : XF000000000000VU000001b2-15d004d3-a7c6-4bef-9011-676b52507491
     * taskName : 语音合成广播222
     * taskStatus : 2
     */

    private String taskReceiptType;//回执类型

    /**
     * The flag fields are strings, so a test such as "1".equals(taskIsMineReceipted) stays false,
     * rather than throwing, when the field was never set.
     */
    private String taskIsMineReceipted;//0未反馈 1已反馈
    private String taskReceiptDetail;//任务反馈详情

    private String taskIsMine;//是否是我的任务 1是
    /**
     * infoId is not in the sample above. PlanTaskListBean also carries infoId and executeId, and
     * nothing keeps a task's copies in step with that list's values.
     */
    private String infoId;


    private String taskExecuteMode;
    private String taskResourceTypeName;
    private String executeId;
    /**
     * taskPlayTimes and taskIntervalTime are ints, so an unset value reads as 0 rather than null,
     * and a caller cannot tell an absent value from a real zero.
     */
    private int taskPlayTimes;
    private String taskTypeName;
    private int taskIntervalTime;
    /**
     * taskResourceType and taskType are codes kept as strings, and the matching Name fields hold
     * display text. Comparisons must use the text code, for example "7".equals(taskResourceType)
     * for the sample.
     */
    private String taskResourceType;
    private String taskType;
    private String taskContent;
    private String executeTaskId;
    private String taskName;
    /**
     * Kept as text like the other codes; the sample's 2 matches the string "2" and not an int.
     */
    private String taskStatus;


    public String getTaskReceiptType() {
        return taskReceiptType;
    }

    public void setTaskReceiptType(String taskReceiptType) {
        this.taskReceiptType = taskReceiptType;
    }

    public String getTaskIsMineReceipted() {
        return taskIsMineReceipted;
    }

    public void setTaskIsMineReceipted(String taskIsMineReceipted) {
        this.taskIsMineReceipted = taskIsMineReceipted;
    }

    public String getTaskReceiptDetail() {
        return taskReceiptDetail;
    }

    public void setTaskReceiptDetail(String taskReceiptDetail) {
        this.taskReceiptDetail = taskReceiptDetail;
    }

    public String getTaskIsMine() {
        return taskIsMine;
    }

    public void setTaskIsMine(String taskIsMine) {
        this.taskIsMine = taskIsMine;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getTaskExecuteMode() {
        return taskExecuteMode;
    }

    public void setTaskExecuteMode(String taskExecuteMode) {
        this.taskExecuteMode = taskExecuteMode;
    }

    public String getTaskResourceTypeName() {
        return taskResourceTypeName;
    }

    public void setTaskResourceTypeName(String taskResourceTypeName) {
        this.taskResourceTypeName = taskResourceTypeName;
    }

    public String getExecuteId() {
        return executeId;
    }

    public void setExecuteId(String executeId) {
        this.executeId = executeId;
    }

    public int getTaskPlayTimes() {
        return taskPlayTimes;
    }

    public void setTaskPlayTimes(int taskPlayTimes) {
        this.taskPlayTimes = taskPlayTimes;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public int getTaskIntervalTime() {
        return taskIntervalTime;
    }

    public void setTaskIntervalTime(int taskIntervalTime) {
        this.taskIntervalTime = taskIntervalTime;
    }

    public String getTaskResourceType() {
        return taskResourceType;
    }

    public void setTaskResourceType(String taskResourceType) {
        this.taskResourceType = taskResourceType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getExecuteTaskId() {
        return executeTaskId;
    }

    public void setExecuteTaskId(String executeTaskId) {
        this.executeTaskId = executeTaskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }


}
