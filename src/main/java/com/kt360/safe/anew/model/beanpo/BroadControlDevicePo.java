/*
 * Bundles schoolid, taskid, taskdate and operator as public strings; the constructor's four
 * parameters share one type and must be passed in exactly this order.
 */
package com.kt360.safe.anew.model.beanpo;

/**
 * 设备控制
 */

public class BroadControlDevicePo {

    public String schoolid;
    public String taskid;
    public String taskdate;
    public String operator;

    public BroadControlDevicePo(String schoolid, String taskid, String taskdate, String operator) {
        this.schoolid = schoolid;
        this.taskid = taskid;
        this.taskdate = taskdate;
        this.operator = operator;
    }
}
