/*
 * Pairs a type id with its display name, both plain text behind unchecked accessors.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One emergency plan type.
 */
public class PlanSafetyInfoTypesBean {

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
