/*
 * Holds one areaId string in a public field, stored as given, null included.
 */
package com.kt360.safe.anew.model.beanpo;

public class SpecialCountryPo {
    public SpecialCountryPo(String areaId) {
        this.areaId = areaId;
    }

    public String areaId;
}
