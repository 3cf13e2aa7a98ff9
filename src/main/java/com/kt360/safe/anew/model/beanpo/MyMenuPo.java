/*
 * Wraps one userCode string given to the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class MyMenuPo{
    public String userCode;

    public MyMenuPo(String userCode){
        this.userCode = userCode;
    }
}
