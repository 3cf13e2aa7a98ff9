/*
 * Holds an area id and name, plus a selection flag that starts false and changes only through
 * setSelect.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One selectable area of the news area filter.
 */
public class NewsAreaChildBean {

    private String areaId;
    private String areaName;
    /**
     * Selection state lives on the bean, so lists of these carry the filter state with them.
     */
    private boolean isSelect;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
