/*
 * Wraps one private list of AccountClass entries behind a getter and setter that pass the
 * reference through unchanged.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class ClassInfoForLeaveBean {

    private List<AccountClass> classList;

    public List<AccountClass> getClassList() {
        return classList;
    }

    public void setClassList(List<AccountClass> classList) {
        this.classList = classList;
    }
}
