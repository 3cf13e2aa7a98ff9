/*
 * Wraps a checkList of SpecialCheckBean entries, null until set. The getter returns the stored
 * list itself.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class SpecialCheckBeanList {
    private List<SpecialCheckBean> checkList;

    public List<SpecialCheckBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<SpecialCheckBean> checkList) {
        this.checkList = checkList;
    }
}
