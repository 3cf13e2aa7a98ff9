/*
 * For each intent, hands the "url" extra to the shared Universal Image Loader with no listener;
 * IntentService handles these requests one at a time off the main thread.
 */
package com.kt360.safe.kernel;

import android.app.IntentService;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;

public class LoadHeadImgIntentSetvice extends IntentService {

    public LoadHeadImgIntentSetvice() {
        super("LoadHeadImgIntentSetvice");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
          final String url = intent.getStringExtra("url");
          ImageLoader.getInstance().loadImage(url, null);
    }
    

}
