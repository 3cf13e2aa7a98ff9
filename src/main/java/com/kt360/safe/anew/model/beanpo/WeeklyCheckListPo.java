/*
 * Pairs orgCode and date strings; date is not parsed, so its format is whatever the caller
 * supplies.
 */
package com.kt360.safe.anew.model.beanpo;

public class WeeklyCheckListPo {
    public WeeklyCheckListPo(String orgCode, String date) {
        this.orgCode = orgCode;
        this.date = date;
    }

    public String orgCode;
    public String date;
}
