/*
 * Holds the same two strings as SpecialCheckInfoPo, checkedOrgCode then checkTemplateId, stored
 * unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//专项记录
public class SpecialCheckRecordInfoPo {


    public String checkedOrgCode;
    public String checkTemplateId;

    public SpecialCheckRecordInfoPo(String checkedOrgCode, String checkTemplateId) {
        this.checkedOrgCode = checkedOrgCode;
        this.checkTemplateId = checkTemplateId;
    }
}
