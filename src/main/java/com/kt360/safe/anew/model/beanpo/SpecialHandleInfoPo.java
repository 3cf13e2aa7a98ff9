/*
 * Holds one checkRecityId string in a public field, stored unchecked, null included.
 */
package com.kt360.safe.anew.model.beanpo;

public class SpecialHandleInfoPo {
    public SpecialHandleInfoPo(String checkRecityId) {
        this.checkRecityId = checkRecityId;
    }

     public String checkRecityId;
}
