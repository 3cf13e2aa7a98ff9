/*
 * Keeps a single id string, assigned unchanged and publicly mutable.
 */
package com.kt360.safe.anew.model.beanpo;

public class WeeklyResultExceptionPo {
    public WeeklyResultExceptionPo(String id) {
        this.id = id;
    }

    public String id;
}
