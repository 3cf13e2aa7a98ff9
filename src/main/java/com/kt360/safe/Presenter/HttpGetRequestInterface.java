package com.kt360.safe.Presenter;

/**
 * Callback for a request's start, its successful result and its error message.
 */
public interface HttpGetRequestInterface {

    void onPreExecute();

    void onPostExecute(Object result);

    void onError(String result);
}
