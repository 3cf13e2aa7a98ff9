/*
 * Wraps one BroadTaskListBean in a public field named data.
 */
package com.kt360.safe.anew.model.bean;

public class BroadTaskListBeanData {
    public BroadTaskListBean data;

}
