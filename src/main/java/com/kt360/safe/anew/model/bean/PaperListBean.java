/*
 * Holds one entry of a paper list as nine text fields. Each field has a plain getter and setter
 * with no checks, so a field stays null until its setter runs.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One row of the safety daily paper list.
 */
public class PaperListBean {

    /**
     * The five numbered content fields are separate slots. Nothing ties them together or requires
     * filling them in order, so content3 may be set while content1 is still null.
     */
    private String content1;
    private String content2;
    private String content3;
    private String content4;
    private String content5;
    private String headPhoto;
    private String name;
    private String time;
    /**
     * id is text like every other field here, so code comparing entries has to use equals rather
     * than ==.
     */
    private String id;

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public String getContent4() {
        return content4;
    }

    public void setContent4(String content4) {
        this.content4 = content4;
    }

    public String getContent5() {
        return content5;
    }

    public void setContent5(String content5) {
        this.content5 = content5;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
