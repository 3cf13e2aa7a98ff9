/*
 * Request holder with only a patrol user code, stored as given.
 */
package com.kt360.safe.anew.model.beanpo;

//园长巡园
public class PatrolSitePo {


    public String patrolUserCode;

    public PatrolSitePo(String patrolUserCode) {
        this.patrolUserCode = patrolUserCode;
    }
}
