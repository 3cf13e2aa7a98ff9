/*
 * Wraps a single userCode string supplied at construction.
 */
package com.kt360.safe.anew.model.beanpo;

public class HomeBannerPo{
    public String userCode;
    public HomeBannerPo(String userCode){
        this.userCode = userCode;
    }
}
