/*
 * Generic reply whose success flag and "msg" value Gson fills from JSON.
 */
package com.kt360.safe.anew.model.http.api;

import com.google.gson.annotations.SerializedName;

public class FileModel<T> {
    @SerializedName("success")
    public Boolean success;
    @SerializedName("msg")
    public T data;
}
