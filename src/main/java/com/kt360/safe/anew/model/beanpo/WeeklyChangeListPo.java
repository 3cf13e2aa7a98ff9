/*
 * Holds page and id strings; the constructor takes page first, then id.
 */
package com.kt360.safe.anew.model.beanpo;

public class WeeklyChangeListPo {
    public WeeklyChangeListPo(String page, String id) {
        this.page = page;
        this.id = id;
    }

    public String page;
    public String id;
}
