/*
 * Retrofit declaration that downloads a file from a full URL given at call time, streaming the
 * body rather than buffering it.
 */
package com.kt360.safe.anew.model.http;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService {

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
