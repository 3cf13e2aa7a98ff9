/*
 * Wraps a list of patrol task records; the getter returns the stored list itself, which stays null
 * until setTaskList is called.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class PatrolTaskListBean {


    private List<PatrolTaskBean> taskList;

    public List<PatrolTaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<PatrolTaskBean> taskList) {
        this.taskList = taskList;
    }
}
