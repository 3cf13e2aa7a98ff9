/*
 * Downloads the image at a URL into a local file with Glide and reports the outcome through an
 * ImageDownLoadCallBack, calling exactly one of its two methods on each run. The work happens
 * inside run(), so the object is meant to be handed to a thread or an executor.
 */
package com.kt360.safe.anew.model.http.imageDownload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class DownLoadImageService implements Runnable{

    private String url;

    private ImageDownLoadCallBack callBack;

    private Context context;

    public DownLoadImageService(Context context,String url, ImageDownLoadCallBack callBack){
        this.url=url;

        this.callBack=callBack;

        this.context=context;
    }

    @Override
    public void run() {
        File file;
        try{

            // get() blocks until Glide has fetched the image at its original size, so run() must
            // not execute on the UI thread.
            file = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

        }catch(Exception e){
            e.printStackTrace();
            callBack.onDownLoadFailed();
            return;
        }catch(Error e){
            callBack.onDownLoadFailed();
            throw e;
        }

        if(file!=null){
            callBack.onDownLoadSuccess(file);
        }else{
            callBack.onDownLoadFailed();
        }
    }
}
