/*
 * Generic envelope that Gson fills from a server reply; data accepts the "data" key or any of the
 * listed alternate keys.
 */
package com.kt360.safe.anew.model.http.api;

import com.google.gson.annotations.SerializedName;

public class ApiModel<T> {
    @SerializedName("resultFlag")
    public Integer errorCode;
    @SerializedName("resultInfo")
    public String errorMessage;
    @SerializedName(value = "data", alternate = {"outputList", "schoolList", "msg", "list", "uuid", "id", "groupList","taskid","abnormalItemList","saveFlg"})
    public T data;
}
