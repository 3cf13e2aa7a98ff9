/*
 * Holds two organisation codes, checkedOrgCode and orgCode; both are Strings, so passing them in
 * the wrong order still compiles.
 */
package com.kt360.safe.anew.model.beanpo;

//随机抽查创建
public class RandomCreateCheckPo {

    public String checkedOrgCode;
    public String orgCode;

    public RandomCreateCheckPo(String checkedOrgCode, String orgCode) {
        this.checkedOrgCode = checkedOrgCode;
        this.orgCode = orgCode;
    }
}
