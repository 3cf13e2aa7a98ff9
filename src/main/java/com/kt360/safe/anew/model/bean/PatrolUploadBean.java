/*
 * Carries a single id, set by the only constructor and left as a public, mutable field.
 */
package com.kt360.safe.anew.model.bean;

/**
 * 执行ID
 */
public class PatrolUploadBean {
    public PatrolUploadBean(String id){
        this.id = id;
    }
    public String id;
}
