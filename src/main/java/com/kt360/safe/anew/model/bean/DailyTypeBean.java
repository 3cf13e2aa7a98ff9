/*
 * Holds a type id, name and checked flag. The only constructor takes all three, so every instance
 * is built with an explicit checked state.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One selectable daily inspection type; the list starts with an "all" entry built locally.
 */
public class DailyTypeBean {

    private String id;
    private String name;
    private boolean isChecked;

    /**
     * For example, new DailyTypeBean(id, name, true) starts checked. Nothing here stops several
     * types from being checked at once.
     */
    public DailyTypeBean(String id, String name, boolean isChecked) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
