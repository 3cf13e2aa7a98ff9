/*
 * Wraps one id string set by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class NewsPublishInfoPo{
    public String id;

    public NewsPublishInfoPo(String id){
        this.id = id;
    }
}
