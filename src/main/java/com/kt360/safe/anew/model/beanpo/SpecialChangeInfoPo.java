/*
 * Wraps a single scoreId string, in the same shape as SpecialChangeDeletePo.
 */
package com.kt360.safe.anew.model.beanpo;

public class SpecialChangeInfoPo {


    public String scoreId;

    public SpecialChangeInfoPo(String scoreId) {
        this.scoreId = scoreId;
    }
}
