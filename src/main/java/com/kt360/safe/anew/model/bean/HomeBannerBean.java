/*
 * A Parcelable group of banner items: a name, a link and a list of HomeBannerItemBean that travels
 * through a Parcel. writeToParcel writes name, then moduleLink, then the typed list, and the
 * Parcel constructor reads them back in that same order. The two methods must therefore change
 * together.
 */
package com.kt360.safe.anew.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeBannerBean implements Parcelable {

    private String name;

    private String moduleLink;

    private List<HomeBannerItemBean> dataList;


    /**
     * The only constructor reads from a Parcel. Because it is protected, code outside the package
     * and subclasses goes through CREATOR.
     */
    protected HomeBannerBean(Parcel in) {
        name = in.readString();
        moduleLink = in.readString();
        // createTypedArrayList relies on HomeBannerItemBean.CREATOR to rebuild each element.
        dataList = in.createTypedArrayList(HomeBannerItemBean.CREATOR);

    }

    public static final Creator<HomeBannerBean> CREATOR = new Creator<HomeBannerBean>() {
        @Override
        public HomeBannerBean createFromParcel(Parcel in) {
            return new HomeBannerBean(in);
        }

        @Override
        public HomeBannerBean[] newArray(int size) {
            return new HomeBannerBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModuleLink() {
        return moduleLink;
    }

    public void setModuleLink(String moduleLink) {
        this.moduleLink = moduleLink;
    }

    /**
     * Named after the element type, but it returns the dataList field itself.
     */
    public List<HomeBannerItemBean> getHomeBannerItemBean() {
        return dataList;
    }

    public void setHomeBannerItemBean(List<HomeBannerItemBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(moduleLink);
        dest.writeTypedList(dataList);
    }
}
