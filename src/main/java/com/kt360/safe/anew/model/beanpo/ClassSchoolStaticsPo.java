/*
 * Holds orgCode and settingId, both public strings set by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassSchoolStaticsPo {

    public String orgCode;
    public String settingId;

    public ClassSchoolStaticsPo(String orgCode, String settingId) {
        this.orgCode = orgCode;
        this.settingId = settingId;
    }


}
