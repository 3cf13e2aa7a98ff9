/*
 * Wraps a list of RandBean check records, returned by reference and null until setCheckList is
 * called.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class RandListBean {


    private List<RandBean> checkList;

    public List<RandBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<RandBean> checkList) {
        this.checkList = checkList;
    }
}
