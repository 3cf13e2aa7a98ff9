/*
 * Carries dateType, queryDate and searchRange as public strings; the same three also appear,
 * unparsed, in StaticsListPo and StatisticPointListPo.
 */
package com.kt360.safe.anew.model.beanpo;

public class StaticsSurveyPo {

    public StaticsSurveyPo(String dateType, String queryDate, String searchRange) {
        this.dateType = dateType;
        this.queryDate = queryDate;
        this.searchRange = searchRange;
    }

    public String dateType;
    public String queryDate;
    public String searchRange;
}
