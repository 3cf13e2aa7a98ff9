/*
 * Holds a single id string in a public field, stored as passed.
 */
package com.kt360.safe.anew.model.beanpo;

public class SpecialStartPo {
    public SpecialStartPo(String id) {
        this.id = id;
    }

    public String id;
}
