/*
 * Groups DailyAbnormalChildBean values under one named item. The list is held by reference and is
 * null until set.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * One abnormal item of a daily inspection with its selectable values.
 */
public class DailyAbnormalParentBean {

    private List<DailyAbnormalChildBean> abnormalValueList;
    private String name;
    /**
     * Selection flag of the whole item, separate from the children's flags; nothing here keeps the
     * two in step.
     */
    private boolean isSelect;

    public List<DailyAbnormalChildBean> getAbnormalValueList() {
        return abnormalValueList;
    }

    public void setAbnormalValueList(List<DailyAbnormalChildBean> abnormalValueList) {
        this.abnormalValueList = abnormalValueList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
