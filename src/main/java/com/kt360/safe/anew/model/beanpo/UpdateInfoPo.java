/*
 * Stores orgCode, clientType and sVersion as public strings; nothing here compares or parses
 * sVersion, it stays the caller's text.
 */
package com.kt360.safe.anew.model.beanpo;

/**
 * @Description 更新检测
 */
public class UpdateInfoPo {
    public UpdateInfoPo(String orgCode, String clientType, String sVersion) {
        this.orgCode = orgCode;
        this.clientType = clientType;
        this.sVersion = sVersion;
    }

    public String orgCode ;
    public String clientType;
    public String sVersion;
}
