/*
 * Pairs checkedOrgCode with checkTemplateId, with the same field and constructor order as
 * SpecialCheckRecordInfoPo.
 */
package com.kt360.safe.anew.model.beanpo;

//查询单条专项检查记录(所有角色)
public class SpecialCheckInfoPo {


    public String checkedOrgCode;
    public String checkTemplateId;

    public SpecialCheckInfoPo(String checkedOrgCode, String checkTemplateId) {
        this.checkedOrgCode = checkedOrgCode;
        this.checkTemplateId = checkTemplateId;
    }
}
