/*
 * One named group of weekly check items: groupName labels the group and checkList holds its
 * WeeklyCheckListBean entries. WeeklyCheckListParentBean and WeeklyCheckListParentModel hold lists
 * of these groups.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class WeeklyCheckParentBean {

    private List<WeeklyCheckListBean> checkList;
    private String groupName;

    public List<WeeklyCheckListBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<WeeklyCheckListBean> checkList) {
        this.checkList = checkList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
