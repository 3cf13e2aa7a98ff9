/*
 * Holds a list of WeeklyCheckParentBean groups as groupList; the list reference is stored and
 * returned as is.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * 分组列表bean
 */

public class WeeklyCheckListParentBean{

    private List<WeeklyCheckParentBean> groupList;

    public List<WeeklyCheckParentBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<WeeklyCheckParentBean> groupList) {
        this.groupList = groupList;
    }
}
