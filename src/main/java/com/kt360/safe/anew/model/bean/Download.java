/*
 * Parcelable progress record holding an int progress and two booleans, written to and read from a
 * Parcel in one fixed order. writeToParcel writes progress, then finish, then success, and the
 * Parcel constructor reads them back in that same order. CREATOR is what Android uses to rebuild
 * instances from a Parcel.
 */
package com.kt360.safe.anew.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of the app update download, sent in the "download" extra of the progress broadcast:
 * progress in percent, finish once the file is complete, success when it completed without error.
 */
public class Download implements Parcelable {

    private int progress;
    private boolean isFinish;
    private boolean isSuccess;

    public Download() {
    }

    protected Download(Parcel in) {
        progress = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        isFinish = in.readByte() != 0;
        isSuccess = in.readByte() != 0;
    }

    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. Swapping two writes would swap finish and
        // success on the other side without any error.
        dest.writeInt(progress);
        dest.writeByte((byte) (isFinish ? 1 : 0));
        dest.writeByte((byte) (isSuccess ? 1 : 0));
    }
}
