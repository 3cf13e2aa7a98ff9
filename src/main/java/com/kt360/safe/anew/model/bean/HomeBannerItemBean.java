/*
 * A Parcelable banner item with four Strings: searchType, count, title and iconColor.
 * writeToParcel and the Parcel constructor use that same order. If the two drift apart, values
 * land in the wrong fields after unparcelling.
 */
package com.kt360.safe.anew.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeBannerItemBean implements Parcelable{

    private String searchType;


    /**
     * count is text, so whoever reads it must parse it to get a number.
     */
    private String count;


    private String title;

    private String iconColor;

    protected HomeBannerItemBean(Parcel in) {
        searchType = in.readString();
        count = in.readString();
        title = in.readString();
        iconColor = in.readString();
    }

    public static final Creator<HomeBannerItemBean> CREATOR = new Creator<HomeBannerItemBean>() {
        @Override
        public HomeBannerItemBean createFromParcel(Parcel in) {
            return new HomeBannerItemBean(in);
        }

        @Override
        public HomeBannerItemBean[] newArray(int size) {
            return new HomeBannerItemBean[size];
        }
    };

    /**
     * getColor and setColor read and write iconColor; no accessor uses the field's own name.
     */
    public String getColor() {
        return iconColor;
    }

    public void setColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public String getSearchType() {
        return searchType;
    }


    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }


    public String getCount() {
        return count;
    }


    public void setCount(String count) {
        this.count = count;
    }


    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchType);
        dest.writeString(count);
        dest.writeString(title);
        dest.writeString(iconColor);
    }
}
