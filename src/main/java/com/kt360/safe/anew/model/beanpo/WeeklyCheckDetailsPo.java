/*
 * Carries one id string, assigned unchanged by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

/**
 * @Description 每周详情
 */
public class WeeklyCheckDetailsPo {
    public WeeklyCheckDetailsPo(String id) {
        this.id = id;
    }

    public String id;
}
