/*
 * Holds ten public string fields, each passed positionally to the constructor in declaration
 * order.
 */
package com.kt360.safe.anew.model.beanpo;

public class NewsSearchPo{
    public String orgCode;
    public String page;
    public String ledgerSafetyEduType;
    public String startTime;
    public String endTime;
    public String selectedOrgCode;
    public String areaId;
    public String eduSubjectType;
    public String safetyEduLevel;
    public String content;

    /**
     * All ten parameters are Strings, so the compiler cannot catch swapped arguments such as
     * startTime and endTime. Keep call sites in this order: orgCode, page, ledgerSafetyEduType,
     * startTime, endTime, selectedOrgCode, areaId, eduSubjectType, safetyEduLevel, content.
     */
    public NewsSearchPo(String orgCode,String page,String ledgerSafetyEduType,String startTime,String endTime,String selectedOrgCode,String areaId,String eduSubjectType,String safetyEduLevel,String content){
        this.orgCode = orgCode;
        this.page = page;
        this.ledgerSafetyEduType = ledgerSafetyEduType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.selectedOrgCode = selectedOrgCode;
        this.areaId = areaId;
        this.eduSubjectType = eduSubjectType;
        this.safetyEduLevel = safetyEduLevel;
        this.content = content;
    }
}
