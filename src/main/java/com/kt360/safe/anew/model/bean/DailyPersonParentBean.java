/*
 * Names one group of DailyPersonChildBean people and holds a selection flag for the whole group.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * One department of pickable people for a daily inspection point.
 */
public class DailyPersonParentBean {

    private List<DailyPersonChildBean> children;
    private String name;
    /**
     * Starts false. Setting it does not touch the children's own flags, so callers must update
     * those too if the two need to agree.
     */
    private boolean isSelect;

    public List<DailyPersonChildBean> getChildren() {
        return children;
    }

    public void setChildren(List<DailyPersonChildBean> children) {
        this.children = children;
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
