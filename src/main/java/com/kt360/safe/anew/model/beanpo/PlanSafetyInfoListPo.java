/*
 * Holds five filter strings: org and user codes, phone brand, planNature and typeId. The
 * constructor assigns each one to its same-named field with no checks, so empty or null values
 * pass through.
 */
package com.kt360.safe.anew.model.beanpo;

//应急预案列表
public class PlanSafetyInfoListPo {


    public String orgCode;
    public String userCode;
    public String phoneBrand;
    public String planNature;
    public String typeId;

    public PlanSafetyInfoListPo(String orgCode, String userCode, String phoneBrand, String planNature, String typeId) {
        this.orgCode = orgCode;
        this.userCode = userCode;
        this.phoneBrand = phoneBrand;
        this.planNature = planNature;
        this.typeId = typeId;
    }
}
