/*
 * Groups OutputChildBean entries under a group name, with a selection flag for the whole group.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * One output partition with its outputs.
 */
public class OutputParentBean {

    private String groupName;
    private List<OutputChildBean> outputList;
    /**
     * Starts false and is independent of the children's flags, so selecting the group here does
     * not select its outputs.
     */
    private boolean isSelect;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<OutputChildBean> getOutputList() {
        return outputList;
    }

    public void setOutputList(List<OutputChildBean> outputList) {
        this.outputList = outputList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
