/*
 * Bundles orgCode, classId, queryTime and type as public strings; type is free text and is not
 * validated here.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassStaticsPo {

    public String orgCode;
    public String classId;
    public String queryTime;
    public String type;

    public ClassStaticsPo(String orgCode, String classId, String queryTime, String type) {
        this.orgCode = orgCode;
        this.classId = classId;
        this.queryTime = queryTime;
        this.type = type;
    }
}
