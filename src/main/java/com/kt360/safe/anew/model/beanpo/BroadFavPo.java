/*
 * Wraps a single resId string set by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class BroadFavPo {

    public String resId;

    public BroadFavPo(String resId) {
        this.resId = resId;
    }

}
