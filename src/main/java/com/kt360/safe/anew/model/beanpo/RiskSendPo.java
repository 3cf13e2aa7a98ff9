/*
 * Holds three strings, type, module and id, which the constructor assigns unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//隐患提交
public class RiskSendPo {


    public String type;
    public String module;
    public String id;

    public RiskSendPo(String type, String module, String id) {
        this.type = type;
        this.module = module;
        this.id = id;
    }
}
