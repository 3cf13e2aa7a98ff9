/*
 * Callback pair for an image download: either the downloaded file or a failure.
 */
package com.kt360.safe.anew.model.http.imageDownload;

import java.io.File;

public interface ImageDownLoadCallBack {
    public void onDownLoadSuccess(File file);
    public void onDownLoadFailed();
}
