/*
 * Holds checkTemplateId, checkedOrgCode and checkContentId. The constructor takes the template id
 * first, unlike SpecialChangeListPo, which starts with the org code.
 */
package com.kt360.safe.anew.model.beanpo;

//  整改记录
public class SpecialChangeRecordPo {


    public String checkTemplateId;
    public String checkedOrgCode;
    public String checkContentId;

    public SpecialChangeRecordPo(String checkTemplateId, String checkedOrgCode, String checkContentId) {
        this.checkTemplateId = checkTemplateId;
        this.checkedOrgCode = checkedOrgCode;
        this.checkContentId = checkContentId;
    }
}
