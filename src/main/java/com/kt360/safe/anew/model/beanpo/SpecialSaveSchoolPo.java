/*
 * Pairs a checkTemplateId with an orgCode in public mutable fields; both are stored exactly as
 * passed, without validation.
 */
package com.kt360.safe.anew.model.beanpo;

public class SpecialSaveSchoolPo {
    public SpecialSaveSchoolPo(String checkTemplateId, String orgCode) {
        this.checkTemplateId = checkTemplateId;
        this.orgCode = orgCode;
    }

    public String checkTemplateId;
    public String orgCode;
}
