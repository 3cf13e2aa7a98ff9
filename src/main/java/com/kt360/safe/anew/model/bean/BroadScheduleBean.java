/*
 * Pairs one BroadTaskTimeBean timeset with a list of BroadTaskBean tasks. Both stay null until
 * their setters are called.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class BroadScheduleBean {

    private BroadTaskTimeBean timeset;
    private List<BroadTaskBean> taskList;

    public List<BroadTaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<BroadTaskBean> taskList) {
        this.taskList = taskList;
    }

    public BroadTaskTimeBean getTimeset() {
        return timeset;
    }

    public void setTimeset(BroadTaskTimeBean timeset) {
        this.timeset = timeset;
    }

}
