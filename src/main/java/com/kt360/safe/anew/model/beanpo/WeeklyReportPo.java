/*
 * Holds inspection, id, reorganizer, sign1 and sign2 as public strings; the fields are declared
 * before the constructor, which assigns each in that same order.
 */
package com.kt360.safe.anew.model.beanpo;

public class WeeklyReportPo {
    public String inspection;
    public String id;
    public String reorganizer;
    public String sign1;
    public String sign2;

    public WeeklyReportPo(String inspection, String id, String reorganizer, String sign1, String sign2) {
        this.inspection = inspection;
        this.id = id;
        this.reorganizer = reorganizer;
        this.sign1 = sign1;
        this.sign2 = sign2;
    }
}
