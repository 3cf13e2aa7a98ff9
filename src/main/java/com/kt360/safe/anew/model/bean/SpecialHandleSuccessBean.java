/*
 * Carries a single checkRecityId string; the getter and setter do no validation.
 */
package com.kt360.safe.anew.model.bean;

public class SpecialHandleSuccessBean {
    private String checkRecityId;

    public String getCheckRecityId() {
        return checkRecityId;
    }

    public void setCheckRecityId(String checkRecityId) {
        this.checkRecityId = checkRecityId;
    }
}
