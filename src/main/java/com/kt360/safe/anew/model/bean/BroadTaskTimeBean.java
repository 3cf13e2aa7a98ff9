/*
 * Holds one named time slot with its start and end as strings; nothing here parses them or checks
 * that the start comes before the end.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One time slot of a broadcast task: name, start and end time.
 */
public class BroadTaskTimeBean {

    private String endTime;
    private String name;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
