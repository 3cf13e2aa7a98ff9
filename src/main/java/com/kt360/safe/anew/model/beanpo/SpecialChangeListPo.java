/*
 * Pairs checkedOrgCode with checkTemplateId; SpecialChangeRecordPo's constructor takes these two
 * in the opposite order.
 */
package com.kt360.safe.anew.model.beanpo;

//专项检查 问题列表
public class SpecialChangeListPo {


    public String checkedOrgCode;
    public String checkTemplateId;

    public SpecialChangeListPo(String checkedOrgCode, String checkTemplateId) {
        this.checkedOrgCode = checkedOrgCode;
        this.checkTemplateId = checkTemplateId;
    }
}
