/*
 * Wraps the checkRecordLst list of SpecialCheckRecordBean entries. It is null until set, and the
 * getter returns the stored list itself.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class SpecialCheckRecordBeanList {
    private List<SpecialCheckRecordBean> checkRecordLst;

    public List<SpecialCheckRecordBean> getCheckRecordLst() {
        return checkRecordLst;
    }

    public void setCheckRecordLst(List<SpecialCheckRecordBean> checkRecordLst) {
        this.checkRecordLst = checkRecordLst;
    }
}
