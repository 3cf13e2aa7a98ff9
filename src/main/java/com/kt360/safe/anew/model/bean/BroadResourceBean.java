package com.kt360.safe.anew.model.bean;

/**
 * One broadcast resource category of the resource main list.
 */
public class BroadResourceBean {

    /**
     * Both fields stay null until set; the id is a String, compare it with equals.
     */
    private String id;
    private String name;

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
}
