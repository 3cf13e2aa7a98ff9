/*
 * Represents one selectable search option: a display value, a key and a checked flag. As a
 * Parcelable, it can be passed between Android components. Picker views show it through
 * getPickerViewText, which returns the display value.
 */
package com.kt360.safe.anew.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

public class NewsSearchTypeBean implements Parcelable, IPickerViewData {

    /**
     * val : 等级评审
     * key : 2
     */

    private String val;
    private String key;
    /**
     * Reads val, key and then the checked byte, in the same order writeToParcel writes them;
     * changing either order without the other restores the wrong values.
     */
    protected NewsSearchTypeBean(Parcel in) {
        val = in.readString();
        key = in.readString();
        // Any nonzero byte counts as checked, while writeToParcel only ever writes 1 or 0.
        isChecked = in.readByte() != 0;
    }

    public NewsSearchTypeBean(String val, String key, boolean isChecked) {
        this.val = val;
        this.key = key;
        this.isChecked = isChecked;
    }

    public static final Creator<NewsSearchTypeBean> CREATOR = new Creator<NewsSearchTypeBean>() {
        @Override
        public NewsSearchTypeBean createFromParcel(Parcel in) {
            return new NewsSearchTypeBean(in);
        }

        @Override
        public NewsSearchTypeBean[] newArray(int size) {
            return new NewsSearchTypeBean[size];
        }
    };

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Declared below the constructors, but its false initializer still runs before either
     * constructor body, which then sets the flag again.
     */
    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(val);
        dest.writeString(key);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The picker shows only val; key is never displayed.
     */
    @Override
    public String getPickerViewText() {
        return val;
    }
}
