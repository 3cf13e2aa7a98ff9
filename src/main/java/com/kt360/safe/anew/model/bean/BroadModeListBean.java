/*
 * Keeps two separate lists of Mode entries, lessonModel and weatherModel. Either list is null
 * until its setter is called.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class BroadModeListBean {
    private List<Mode> lessonModel;
    private List<Mode> weatherModel;

    public List<Mode> getLessonModel() {
        return lessonModel;
    }

    public void setLessonModel(List<Mode> lessonModel) {
        this.lessonModel = lessonModel;
    }

    public List<Mode> getWeatherModel() {
        return weatherModel;
    }

    public void setWeatherModel(List<Mode> weatherModel) {
        this.weatherModel = weatherModel;
    }
}
