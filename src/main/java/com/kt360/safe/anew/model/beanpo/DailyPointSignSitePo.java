/*
 * Pairs patrolUserCode with typeId, and the constructor takes them in that order.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyPointSignSitePo{
    public String patrolUserCode;
    public String typeId;

    public DailyPointSignSitePo(String patrolUserCode,String typeId){
        this.patrolUserCode = patrolUserCode;
        this.typeId = typeId;
    }
}
