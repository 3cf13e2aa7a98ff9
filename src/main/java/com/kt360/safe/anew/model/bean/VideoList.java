/*
 * Wraps one videoList string, assigned by the constructor to a public field.
 */
package com.kt360.safe.anew.model.bean;

public class VideoList {
    public String videoList;

    public VideoList(String videoList) {
        this.videoList = videoList;
    }
}
