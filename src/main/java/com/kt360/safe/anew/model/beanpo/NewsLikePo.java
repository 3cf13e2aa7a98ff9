/*
 * Pairs an id with ledgerSafetyEduType, both public and set by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class NewsLikePo{
    public String id;
    public String ledgerSafetyEduType;

    public NewsLikePo(String id,String ledgerSafetyEduType){
        this.id = id;
        this.ledgerSafetyEduType = ledgerSafetyEduType;
    }
}
