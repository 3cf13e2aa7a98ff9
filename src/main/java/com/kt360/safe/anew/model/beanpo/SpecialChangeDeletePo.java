/*
 * Wraps one scoreId string, which the constructor stores as given.
 */
package com.kt360.safe.anew.model.beanpo;

//  检查 删除
public class SpecialChangeDeletePo {


    public String scoreId;

    public SpecialChangeDeletePo(String scoreId) {
        this.scoreId = scoreId;
    }
}
