/*
 * Names one group, groupName, and holds its SpecialCheckInfoBean entries in checkList.
 * SpecialCheckInfoParentBeanList collects these groups in groupList. The list is null until set.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class SpecialCheckInfoParentBean {
    private String groupName;
    private List<SpecialCheckInfoBean> checkList;

    public List<SpecialCheckInfoBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<SpecialCheckInfoBean> checkList) {
        this.checkList = checkList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
