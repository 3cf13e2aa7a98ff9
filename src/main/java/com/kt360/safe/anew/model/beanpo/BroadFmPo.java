/*
 * Wraps a single orgCode string set by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class BroadFmPo {

    public String orgCode;

    public BroadFmPo(String orgCode) {
        this.orgCode = orgCode;
    }

}
