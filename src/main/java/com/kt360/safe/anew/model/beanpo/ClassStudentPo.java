/*
 * Wraps a single classId string set by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassStudentPo {

    public String classId;

    public ClassStudentPo(String classId) {
        this.classId = classId;
    }

}
