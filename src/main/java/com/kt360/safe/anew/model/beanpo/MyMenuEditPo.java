/*
 * Pairs userCode with menuLinks, which is a single String rather than a list.
 */
package com.kt360.safe.anew.model.beanpo;

public class MyMenuEditPo{
    public String userCode;
    public String menuLinks;

    public MyMenuEditPo(String userCode,String menuLinks){
        this.userCode = userCode;
        this.menuLinks = menuLinks;
    }
}
