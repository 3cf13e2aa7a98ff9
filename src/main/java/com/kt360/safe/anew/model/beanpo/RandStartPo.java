/*
 * Wraps one id string, which the constructor stores unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//开始随机抽查
public class RandStartPo {


    public String id;

    public RandStartPo(String id) {
        this.id = id;
    }
}
