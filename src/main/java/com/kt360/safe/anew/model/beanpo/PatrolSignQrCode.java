/*
 * Holds a sign site id, a QR code string and a sign time, and implements Parcelable so Android can
 * pass the object between components inside a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.kt360.safe.anew.model.beanpo;

import android.os.Parcel;
import android.os.Parcelable;

public class PatrolSignQrCode implements Parcelable {
    public PatrolSignQrCode(String signSiteId, String qrCode, String signTime) {
        this.signSiteId = signSiteId;
        this.qrCode = qrCode;
        this.signTime = signTime;
    }

    public String signSiteId;
    public String qrCode;
    public String signTime;

    /**
     * Reads signSiteId, qrCode, then signTime, the order writeToParcel writes them; changing one
     * order without the other swaps the values.
     */
    protected PatrolSignQrCode(Parcel in) {
        signSiteId = in.readString();
        qrCode = in.readString();
        signTime = in.readString();
    }
    /**
     * Parcelable requires this; Android calls it to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PatrolSignQrCode> CREATOR = new Creator<PatrolSignQrCode>() {
        @Override
        public PatrolSignQrCode createFromParcel(Parcel in) {
            return new PatrolSignQrCode(in);
        }

        @Override
        public PatrolSignQrCode[] newArray(int size) {
            return new PatrolSignQrCode[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(signSiteId);
        parcel.writeString(qrCode);
        parcel.writeString(signTime);
    }
}
