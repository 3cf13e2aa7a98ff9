/*
 * Holds a user code and a version string, both stored unchanged by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

//未处理隐况数量
public class RiskInfoCountPo {


    public String userCode;
    public String version;

    public RiskInfoCountPo(String userCode, String version) {
        this.userCode = userCode;
        this.version = version;
    }
}
