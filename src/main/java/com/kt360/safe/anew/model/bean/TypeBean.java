/*
 * Pairs a checkCycle and a name with a mutable isChecked flag, all public fields set together by
 * the one constructor.
 */
package com.kt360.safe.anew.model.bean;

public class TypeBean {
    /**
     * The false initialiser is always overwritten, because the only constructor assigns isChecked.
     */
    public boolean isChecked = false;

    public String checkCycle;
    public String name;

    public TypeBean(String checkCycle, String name, boolean isChecked) {
        this.checkCycle = checkCycle;
        this.name = name;
        this.isChecked = isChecked;
    }
}
