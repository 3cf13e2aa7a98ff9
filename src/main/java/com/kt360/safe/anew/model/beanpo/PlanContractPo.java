/*
 * Holds one infoId string, set by the constructor and publicly mutable.
 */
package com.kt360.safe.anew.model.beanpo;

//执行校长签字
public class PlanContractPo {


    public String infoId;

    public PlanContractPo(String infoId) {
        this.infoId = infoId;
    }
}
