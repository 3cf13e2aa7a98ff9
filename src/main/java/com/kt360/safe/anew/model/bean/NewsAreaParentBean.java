/*
 * Describes one parent area: its id, its name, a list of NewsAreaChildBean children and a
 * selection flag used by the caller.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class NewsAreaParentBean {
    private String baseAreaId;
    private String baseAreaName;
    private List<NewsAreaChildBean> areaList;
    /**
     * Starts false and is separate from the children; changing it does not touch any
     * NewsAreaChildBean in areaList.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getBaseAreaId() {
        return baseAreaId;
    }

    public void setBaseAreaId(String baseAreaId) {
        this.baseAreaId = baseAreaId;
    }

    public String getBaseAreaName() {
        return baseAreaName;
    }

    public void setBaseAreaName(String baseAreaName) {
        this.baseAreaName = baseAreaName;
    }

    /**
     * Returns null until setAreaList runs, and hands back the stored list itself, not a copy.
     */
    public List<NewsAreaChildBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<NewsAreaChildBean> areaList) {
        this.areaList = areaList;
    }
}
