/*
 * Wraps one id string given to the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class PaperInfoPo{
    public String id;

    public PaperInfoPo(String id){
        this.id = id;
    }
}
