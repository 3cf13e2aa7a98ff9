/*
 * Wraps the shared ImageLoader singleton, keeping one set of display options per instance. Each
 * constructor first builds or accepts those options, then calls init on the process-wide loader
 * with the default configuration for the given context. The constructors differ in how the options
 * are made: a fixed corner radius of 8 px, options passed in by the caller, or a radius given in
 * dip and converted to pixels. showImage then loads a URL into an ImageView using the options
 * stored for that instance.
 */
package com.kt360.safe.asynctask;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/***
 * 图形下载
 */
public class ImageAsy {

    /**
     * Set by every constructor and read by showImage.
     */
    private  DisplayImageOptions options;

    public ImageAsy(Context mContext, int mDefPicture) {
        // The same default image stands in while loading, for an empty URI and on failure, and
        // results are cached in memory and on disc.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(mDefPicture)
                .showImageForEmptyUri(mDefPicture)
                .showImageOnFail(mDefPicture)
                .cacheInMemory()
                .cacheOnDisc()
                .displayer(new RoundedBitmapDisplayer(8))
                .build();

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
    }

    /**
     * The options are used exactly as passed; the default picture argument is not applied to them.
     */
    public ImageAsy(Context mContext, DisplayImageOptions options, int mDefPicture) {
        this.options = options;

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
    }

    /**
     * 加载图片加上圆角
     *
     * @param mContext      上下文
     * @param mBitmapId     默认图片
     * @param BitMapWidth   圆角弧度，单位dip，会转换为px
     */
    public ImageAsy(Context mContext, int mBitmapId, int BitMapWidth) {

        // Converts dip to px for the current density, and the cast drops the fraction: 4 dip at
        // density 2.0 gives 8 px, and 3 dip at 1.5 gives 4.5, stored as 4.
        int mRound = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, BitMapWidth, mContext.getResources().getDisplayMetrics());

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(mBitmapId)
                .showImageForEmptyUri(mBitmapId)
                .showImageOnFail(mBitmapId)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(mRound))// 定义下载时圆角弧度
                .build();

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
    }

    public void showImage(String url, ImageView imageView) {
        // Uses this instance's options, so images show the default picture and rounding chosen at
        // construction.
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
