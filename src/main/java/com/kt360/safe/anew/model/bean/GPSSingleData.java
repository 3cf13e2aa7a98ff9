/*
 * Holds one GPS fix. The only constructor sets all five values, and the setters can change each
 * one later.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One GPS fix as the Kalman filter handles it: speed, position, time and accuracy.
 */
public class GPSSingleData {

    private float accuracy;
    private double latitude;
    private double longitude;
    private float speed;
    /**
     * Time as a long; its unit is whatever the caller passes, and nothing here converts it.
     */
    private long timestamp;

    /**
     * Argument order is speed, longitude, latitude, timestamp, accuracy, so longitude comes before
     * latitude. Both are doubles, so a call with them swapped compiles and silently stores them
     * crossed.
     */
    public GPSSingleData(float speed, double longitude, double latitude, long timestamp, float accuracy) {
        this.speed = speed;
        this.longitude = longitude;
        this.latitude = latitude;
        this.timestamp = timestamp;
        this.accuracy = accuracy;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
