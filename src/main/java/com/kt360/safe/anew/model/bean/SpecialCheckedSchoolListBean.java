/*
 * Wraps a list of SpecialCheckedSchoolBean entries as checkedOrgList; the list is stored and
 * returned as the same reference, with no copy or empty default.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class SpecialCheckedSchoolListBean {
    private List<SpecialCheckedSchoolBean> checkedOrgList;

    public List<SpecialCheckedSchoolBean> getCheckedOrgList() {
        return checkedOrgList;
    }

    public void setCheckedOrgList(List<SpecialCheckedSchoolBean> checkedOrgList) {
        this.checkedOrgList = checkedOrgList;
    }
}
