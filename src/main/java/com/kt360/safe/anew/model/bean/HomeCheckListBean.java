/*
 * Wraps one list of HomeCheckBean entries behind a plain getter and setter.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class HomeCheckListBean {

    /**
     * checkList : []
     */

    private List<HomeCheckBean> checkList;

    /**
     * Returns the stored list reference itself, or null if setCheckList has not been called.
     */
    public List<HomeCheckBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<HomeCheckBean> checkList) {
        this.checkList = checkList;
    }

}
