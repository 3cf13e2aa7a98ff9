/*
 * Pairs userCode with typeId, both public strings filled by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyPointSitePo{
    public String userCode;
    public String typeId;

    public DailyPointSitePo(String userCode,String typeId){
        this.userCode = userCode;
        this.typeId = typeId;
    }
}
