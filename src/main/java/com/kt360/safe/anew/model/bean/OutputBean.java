/*
 * Holds an output's name and a checked flag. The flag starts false and changes only through
 * setChecked, with no link to any other output.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One broadcast output (speaker) of a device.
 */
public class OutputBean {

    private String name;
    private boolean isChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
