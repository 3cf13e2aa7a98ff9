/*
 * Keeps orgName, id and page as public strings; page stays text, so any numeric parsing is left to
 * whoever reads it.
 */
package com.kt360.safe.anew.model.beanpo;

public class SpecialSchoolNamePo {
    public String orgName;
    public String id;
    public String page;

    public SpecialSchoolNamePo(String orgName, String id, String page) {
        this.orgName = orgName;
        this.id = id;
        this.page = page;
    }
}
