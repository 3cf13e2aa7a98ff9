package com.kt360.safe.anew.model.bean;

/**
 * One day of the broadcast schedule with the lesson and weather models that apply to it; built
 * from the date and filled in afterwards.
 */
public class BroadTaskModel {

    private String date;
    private String lessonCode;
    private String lessonName;
    private String weatherCode;
    private String weatherName;

    /**
     * Only the date is set here. The lesson and weather codes and names stay null until filled in
     * afterwards, so readers must handle null.
     */
    public BroadTaskModel(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLessonCode() {
        return lessonCode;
    }

    public void setLessonCode(String lessonCode) {
        this.lessonCode = lessonCode;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getWeatherName() {
        return weatherName;
    }

    public void setWeatherName(String weatherName) {
        this.weatherName = weatherName;
    }
}
