/*
 * Holds the template id and checked org code with an isInspected flag and an inspectionDesc text,
 * all Strings the constructor assigns unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//备案   说明
public class SpecialCheckDecPo {


    public String checkTemplateId;
    public String checkedOrgCode;
    public String isInspected;
    public String inspectionDesc;

    public SpecialCheckDecPo(String checkTemplateId, String checkedOrgCode, String isInspected, String inspectionDesc) {
        this.checkTemplateId = checkTemplateId;
        this.checkedOrgCode = checkedOrgCode;
        this.isInspected = isInspected;
        this.inspectionDesc = inspectionDesc;
    }
}
