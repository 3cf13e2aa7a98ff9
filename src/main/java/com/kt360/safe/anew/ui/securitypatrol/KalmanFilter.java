/*
 * Smooths a stream of GPS fixes with a one-dimensional Kalman filter whose single instance is
 * shared by every caller of newInstance. The first fix passed to process only seeds position, time
 * and variance (accuracy squared) and returns null. Each later fix adds process noise from elapsed
 * time and speed, pulls the stored coordinates toward the fix by the gain, and shrinks the
 * variance. Because the state lives in the one instance, calls from different places all update
 * the same track.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import com.kt360.safe.anew.model.bean.GPSSingleData;

public class KalmanFilter {
    private double latitude;
    private double longitude;
    private long timeStamp;
    private float variance = -1;

    private KalmanFilter(){

    }

    public static KalmanFilter newInstance(){
        return SingletonHolder.instance;
    }

    /**
     * The holder class is only initialised on the first newInstance call, so the instance is
     * created lazily and exactly once by the JVM.
     */
    private static class SingletonHolder{
        public static KalmanFilter instance = new KalmanFilter();
    }

    public void setState(double latitude, double longitude, long timeStamp, float accuracy){
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeStamp = timeStamp;
        this.variance = accuracy * accuracy;
    }

    public GPSSingleData process(GPSSingleData gpsSingleData) {
        GPSSingleData newGPSSingleData = null;
        float Qvalue;

        long locationTimeInMillis = gpsSingleData.getTimestamp();
        long locationTimeDiffInMillis = locationTimeInMillis - timeStamp;
        float velocity = gpsSingleData.getSpeed();
        double latestLatitude = gpsSingleData.getLatitude();
        double latestLongitude = gpsSingleData.getLongitude();
        float accuracy = gpsSingleData.getAccuracy();
        // Accuracy is floored at 3 before use, so the measurement variance is never below 9.
        if (accuracy < 3) {
            accuracy = 3;
        }
        // A fresh instance starts with a negative variance, so this branch runs on its first fix
        // and seeds the state.
        if (variance < 0) {
            // state matrix uninitialized
            setState(latestLatitude, latestLongitude, locationTimeInMillis, accuracy);
            return null;
        } else {
            if (locationTimeDiffInMillis > 0) {
                // Worked example: 2000 ms since the last fix at speed 3 gives 2000 * 9 / 1000 =
                // 18. A fix that is not newer leaves both the variance and the stored timestamp
                // unchanged.
                Qvalue = locationTimeDiffInMillis * velocity * velocity / 1000;
                timeStamp = locationTimeInMillis;

                variance += Qvalue;
            }
            // Example: variance 27 with accuracy 3 gives K = 27 / 36 = 0.75, so the position moves
            // 75% toward the fix and the variance drops to 6.75.
            float K = variance / (variance + accuracy * accuracy);
            latitude += K * (latestLatitude - latitude);
            longitude += K * (latestLongitude - longitude);
            variance *= (1 - K);

            // The time argument is the gap since the previous accepted fix, not the fix's own
            // timestamp.
            newGPSSingleData = new GPSSingleData(
                    velocity,
                    longitude,
                    latitude,
                    locationTimeDiffInMillis,
                    accuracy);
        }
        return newGPSSingleData;
    }
}
