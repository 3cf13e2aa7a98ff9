/*
 * Pairs a group name with a list of ClassStudentBean entries. The list is stored as given, not
 * copied, and stays null until set.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * One group of students of a class.
 */
public class ClassStudentGroupBean {

    private String groupName;
    private List<ClassStudentBean> stuList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ClassStudentBean> getStuList() {
        return stuList;
    }

    public void setStuList(List<ClassStudentBean> stuList) {
        this.stuList = stuList;
    }
}
