/*
 * Holds a longitude and latitude pair as strings and implements Android Parcelable, so instances
 * can be written into and rebuilt from a Parcel. writeToParcel and the Parcel constructor must
 * handle the two fields in the same order.
 */
package com.kt360.safe.anew.model.beanpo;

import android.os.Parcel;
import android.os.Parcelable;

public class PatrolCoordinatePo implements Parcelable {
    public String longitude;
    public String latitude;

    public PatrolCoordinatePo(String longitude,String latitude){
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Reads longitude and then latitude, mirroring writeToParcel. Reordering either side would
     * swap the two values when an object is rebuilt.
     */
    protected PatrolCoordinatePo(Parcel in) {
        longitude = in.readString();
        latitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(longitude);
        dest.writeString(latitude);
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android reads this static field to rebuild single instances and typed arrays when
     * unparcelling.
     */
    public static final Creator<PatrolCoordinatePo> CREATOR = new Creator<PatrolCoordinatePo>() {
        @Override
        public PatrolCoordinatePo createFromParcel(Parcel in) {
            return new PatrolCoordinatePo(in);
        }

        @Override
        public PatrolCoordinatePo[] newArray(int size) {
            return new PatrolCoordinatePo[size];
        }
    };
}
