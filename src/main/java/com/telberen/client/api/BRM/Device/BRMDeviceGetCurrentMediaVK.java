package com.telberen.client.api.BRM.Device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

/**
* 获取当前录像VK
*
*/
public class BRMDeviceGetCurrentMediaVK extends CivilApiRequest {

    public RequestData data; // Data that will be sent in the request.

    /**
     * A fresh RequestData is created so fields can be filled before build is called.
     */
    public BRMDeviceGetCurrentMediaVK() {
        this.data = new BRMDeviceGetCurrentMediaVK.RequestData();
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();

        // deviceCode goes out only inside the JSON body; optional is also handed to buildCivilApi
        // on its own.
        return buildCivilApi(
            this.data.optional,
            "POST",
            "BRM.Device.GetCurrentMediaVK",
            gson.toJson(this.data));
    }

    @Override
    public TelberenResponse createResponse() {

        return new BRMDeviceGetCurrentMediaVK.Response();
    }

    /**
    * Data class to store data that will be sent in the request.
    */
    public static class RequestData {
        public String deviceCode; // 设备编码
        public String optional;
    }

    /**
    * CivilApiResponse class. Handles the response specifically for this request.
    * The 'parseData' method parses the given JSON object into ResponseData
    * and assigns it to 'this.data'.
    */
    public static class Response extends CivilApiResponse {

        public BRMDeviceGetCurrentMediaVK.ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // A malformed reply leaves data null after printing the trace, so check it before
                // reading the VK fields.
                this.data = gson.fromJson(jsonData.toString(), BRMDeviceGetCurrentMediaVK.ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        public String algorithm; // 算法类型
        /**
         * createDate stays a String as sent; no date parsing happens here.
         */
        public String createDate; // 生成日期
        public String vkId; // VK编号
        public String vkValue; // VK
    }
}
