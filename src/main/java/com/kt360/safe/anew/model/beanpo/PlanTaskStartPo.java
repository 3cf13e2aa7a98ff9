/*
 * Wraps a single executeTaskId string, which the constructor assigns as given.
 */
package com.kt360.safe.anew.model.beanpo;

//开始执行预案任务
public class PlanTaskStartPo {


    public String executeTaskId;

    public PlanTaskStartPo(String executeTaskId) {
        this.executeTaskId = executeTaskId;
    }
}
