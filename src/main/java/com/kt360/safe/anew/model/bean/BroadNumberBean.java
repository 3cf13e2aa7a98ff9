/*
 * Holds a broadcast number string and a selection flag; the flag stays false until setSelect
 * changes it.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One selectable broadcast number.
 */
public class BroadNumberBean {

    private String number;
    private boolean isSelect;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
