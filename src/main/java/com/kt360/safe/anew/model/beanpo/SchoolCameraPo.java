/*
 * Wraps a single org code string, which the constructor sets.
 */
package com.kt360.safe.anew.model.beanpo;

//学校监督列表
public class SchoolCameraPo {

    public String orgCode;

    public SchoolCameraPo(String orgCode) {
        this.orgCode = orgCode;
    }
}
