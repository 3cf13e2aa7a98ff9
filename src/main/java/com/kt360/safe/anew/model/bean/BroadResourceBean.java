package com.kt360.safe.anew.model.bean;

/**
 * One broadcast resource category of the resource main list.
 */
public class BroadResourceBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
