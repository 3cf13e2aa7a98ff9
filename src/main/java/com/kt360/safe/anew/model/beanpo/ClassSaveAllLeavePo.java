/*
 * Bundles classId and userCode with a list of ClassStudentBean entries; the list is kept by
 * reference, so later edits by the caller are visible.
 */
package com.kt360.safe.anew.model.beanpo;

import com.kt360.safe.anew.model.bean.ClassStudentBean;

import java.util.List;

public class ClassSaveAllLeavePo {

    public String classId;
    public String userCode;
    public List<ClassStudentBean> stuList;

    public ClassSaveAllLeavePo(String classId, String userCode, List<ClassStudentBean> stuList) {
        this.classId = classId;
        this.userCode = userCode;
        this.stuList = stuList;
    }



}
