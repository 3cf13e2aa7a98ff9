/*
 * Wraps a list of SpecialSchoolBean entries as checkedSchList; it stays null until the setter runs
 * and is shared by reference, not copied.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class SpecialSchoolBeanList {

    private List<SpecialSchoolBean> checkedSchList;

    public List<SpecialSchoolBean> getCheckedSchList() {
        return checkedSchList;
    }

    public void setCheckedSchList(List<SpecialSchoolBean> checkedSchList) {
        this.checkedSchList = checkedSchList;
    }
}
