/*
 * Pairs a display text with a key so the pair can be listed in a picker, which reads the text
 * through getPickerViewText. It can also be passed between Android components as a Parcelable.
 */
package com.kt360.safe.anew.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

public class NoticeTypeBean  implements Parcelable, IPickerViewData {

    @Override
    public String getPickerViewText() {
        // The picker shows only val and key rides along, so the chosen key must be read back from
        // the selected object.
        return val;
    }
    /**
     * val : 工作联系
     * key : 1
     */

    private String val;
    private String key;

    public NoticeTypeBean(String val, String key) {
        this.val = val;
        this.key = key;
    }


    /**
     * Reads val then key, the order writeToParcel writes them; changing one order without the
     * other swaps the two values.
     */
    protected NoticeTypeBean(Parcel in) {
        val = in.readString();
        key = in.readString();
    }

    public static final Creator<NoticeTypeBean> CREATOR = new Creator<NoticeTypeBean>() {
        @Override
        public NoticeTypeBean createFromParcel(Parcel in) {
            return new NoticeTypeBean(in);
        }

        @Override
        public NoticeTypeBean[] newArray(int size) {
            return new NoticeTypeBean[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(val);
        parcel.writeString(key);
    }
}
