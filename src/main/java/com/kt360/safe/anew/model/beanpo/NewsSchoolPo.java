/*
 * Wraps a single page string given at construction.
 */
package com.kt360.safe.anew.model.beanpo;

public class NewsSchoolPo{
    public String page;

    public NewsSchoolPo(String page){
        this.page = page;
    }
}
