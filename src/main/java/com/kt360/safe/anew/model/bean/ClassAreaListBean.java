/*
 * Holds a list of ClassAreaBean entries. The getter returns the stored list itself, and it is null
 * until set.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class ClassAreaListBean {

    private List<ClassAreaBean> areaList;


    public List<ClassAreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<ClassAreaBean> areaList) {
        this.areaList = areaList;
    }


}
