/*
 * Wraps a single siteContentId string in a public field set by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyAbnormalPo{
    public String siteContentId;

    public DailyAbnormalPo(String siteContentId){
        this.siteContentId = siteContentId;
    }
}
