/*
 * Holds one abnormal value with two ids and a name, plus a selection flag that starts false.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One selectable abnormal value of a daily inspection item.
 */
public class DailyAbnormalChildBean {

    private String abnormalId;
    private String id;
    private String name;
    /**
     * UI selection state kept on the bean itself. Its accessors are named isSelect and setSelect
     * rather than following the field name.
     */
    private boolean isSelect;

    public String getAbnormalId() {
        return abnormalId;
    }

    public void setAbnormalId(String abnormalId) {
        this.abnormalId = abnormalId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
