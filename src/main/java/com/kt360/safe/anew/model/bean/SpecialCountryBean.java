/*
 * Pairs a county id with its name, both kept as text behind unchecked getters and setters, so
 * either is null until its setter runs.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One county of the special examination filter.
 */
public class SpecialCountryBean {

    private String countyId;
    private String countyName;

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
