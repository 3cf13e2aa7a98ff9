/*
 * Bundles schoolid, typeId, name, userCode and page; page is a string, so the caller must turn a
 * page number into text.
 */
package com.kt360.safe.anew.model.beanpo;

public class BroadResourceInfoPo {

    public String schoolid;
    public String typeId;
    public String name;
    public String userCode;
    public String page;

    public BroadResourceInfoPo(String schoolid, String typeId, String name, String userCode, String page) {
        this.schoolid = schoolid;
        this.typeId = typeId;
        this.name = name;
        this.userCode = userCode;
        this.page = page;
    }
}
