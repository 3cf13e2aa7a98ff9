/*
 * Carries one patrol track report across Android components as a Parcelable. It holds five strings
 * (patrol time, distance, begin and end time, image), a PatrolCoordinatePo list and a
 * PatrolSignQrCode list. writeToParcel flattens the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two methods
 * must be edited together. The element types supply their own CREATOR objects, which the
 * typed-list reads use to rebuild each item.
 */
package com.kt360.safe.anew.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.kt360.safe.anew.model.beanpo.PatrolCoordinatePo;
import com.kt360.safe.anew.model.beanpo.PatrolSignQrCode;

import java.util.ArrayList;
import java.util.List;

public class ReportTrackInfo implements Parcelable {
    private String patrolTimeLong;
    private String beginTime;
    private String endTime;
    private String patrolImg;
    private String patrolDistance;

    /**
     * Declared as ArrayList to match the constructor argument and the ArrayList that
     * createTypedArrayList returns.
     */
    private ArrayList<PatrolCoordinatePo> coordinates;
    private List<PatrolSignQrCode> signQrCodes;


    /**
     * Argument order puts patrolDistance second, unlike the field declarations. The lists are
     * stored by reference, not copied.
     */
    public ReportTrackInfo(String patrolTimeLong, String patrolDistance, String beginTime, String endTime, String patrolImg, ArrayList<PatrolCoordinatePo> coordinates, List<PatrolSignQrCode> signQrCodes) {
        this.patrolTimeLong = patrolTimeLong;
        this.patrolDistance = patrolDistance;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.patrolImg = patrolImg;
        this.coordinates = coordinates;
        this.signQrCodes = signQrCodes;
    }


    /**
     * Reads must mirror writeToParcel exactly. Swapping any two readString calls would put each
     * value into the wrong field, and no error would be raised.
     */
    protected ReportTrackInfo(Parcel in) {
        patrolTimeLong = in.readString();
        patrolDistance = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        patrolImg = in.readString();
        // A list written as null comes back as null, and an empty list comes back empty.
        coordinates = in.createTypedArrayList(PatrolCoordinatePo.CREATOR);
        signQrCodes = in.createTypedArrayList(PatrolSignQrCode.CREATOR);
    }

    public static final Creator<ReportTrackInfo> CREATOR = new Creator<ReportTrackInfo>() {
        @Override
        public ReportTrackInfo createFromParcel(Parcel in) {
            return new ReportTrackInfo(in);
        }

        @Override
        public ReportTrackInfo[] newArray(int size) {
            return new ReportTrackInfo[size];
        }
    };

    public String getPatrolTimeLong() {
        return patrolTimeLong;
    }

    public void setPatrolTimeLong(String patrolTimeLong) {
        this.patrolTimeLong = patrolTimeLong;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPatrolImg() {
        return patrolImg;
    }

    public void setPatrolImg(String patrolImg) {
        this.patrolImg = patrolImg;
    }

    public ArrayList<PatrolCoordinatePo> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(ArrayList<PatrolCoordinatePo> coordinates) {
        this.coordinates = coordinates;
    }

    public List<PatrolSignQrCode> getSignQrCodes() {
        return signQrCodes;
    }

    public void setSignQrCodes(List<PatrolSignQrCode> signQrCodes) {
        this.signQrCodes = signQrCodes;
    }

    public String getPatrolDistance() {
        return patrolDistance;
    }

    public void setPatrolDistance(String patrolDistance) {
        this.patrolDistance = patrolDistance;
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patrolTimeLong);
        dest.writeString(patrolDistance);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(patrolImg);
        dest.writeTypedList(coordinates);
        dest.writeTypedList(signQrCodes);
    }

}
