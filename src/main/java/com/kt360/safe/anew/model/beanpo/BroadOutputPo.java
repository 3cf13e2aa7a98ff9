/*
 * Pairs an outputid with its outputStatus, both strings set by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class BroadOutputPo {

    public String outputid;
    public String outputStatus;

    public BroadOutputPo(String outputid, String outputStatus) {
        this.outputid = outputid;
        this.outputStatus = outputStatus;
    }

}
