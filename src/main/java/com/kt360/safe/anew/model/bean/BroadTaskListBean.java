/*
 * Carries one response payload: a result flag and message, two id and name pairs, and the
 * schedules keyed by string. The class only has getters and setters and does no checking or
 * conversion.
 */
package com.kt360.safe.anew.model.bean;

import java.util.LinkedHashMap;

public class BroadTaskListBean {

    private String weathermodelname;
    private String weathermodelid;
    /**
     * Boxed Integer, so an absent flag stays null. Comparing it through an int unboxes it and
     * throws NullPointerException when null.
     */
    private Integer resultFlag;
    private String lessonmodelid;
    private String lessonmodelname;
    private String resultInfo;
    /**
     * LinkedHashMap iterates in the order keys were inserted. The getter hands back this same
     * instance, so changes made through it change the bean.
     */
    private LinkedHashMap<String, BroadScheduleBean> schedules;

    public String getWeathermodelname() {
        return weathermodelname;
    }

    public void setWeathermodelname(String weathermodelname) {
        this.weathermodelname = weathermodelname;
    }

    public String getWeathermodelid() {
        return weathermodelid;
    }

    public void setWeathermodelid(String weathermodelid) {
        this.weathermodelid = weathermodelid;
    }

    public Integer getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(Integer resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getLessonmodelid() {
        return lessonmodelid;
    }

    public void setLessonmodelid(String lessonmodelid) {
        this.lessonmodelid = lessonmodelid;
    }

    public String getLessonmodelname() {
        return lessonmodelname;
    }

    public void setLessonmodelname(String lessonmodelname) {
        this.lessonmodelname = lessonmodelname;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public LinkedHashMap<String, BroadScheduleBean> getSchedules() {
        return schedules;
    }

    public void setSchedules(LinkedHashMap<String, BroadScheduleBean> schedules) {
        this.schedules = schedules;
    }


}
