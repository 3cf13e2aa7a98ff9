/*
 * Wraps a list of SpecialCountryBean entries as countyList; the field stays null until set, and
 * the getter returns the stored list itself.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class SpecialCountryListBean {
    private List<SpecialCountryBean> countyList;

    public List<SpecialCountryBean> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<SpecialCountryBean> countyList) {
        this.countyList = countyList;
    }
}
