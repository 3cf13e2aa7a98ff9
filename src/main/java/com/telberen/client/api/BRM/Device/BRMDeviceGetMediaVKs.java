package com.telberen.client.api.BRM.Device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
* 获取录像VK
*
*/
public class BRMDeviceGetMediaVKs extends CivilApiRequest {

    public RequestData data; // Data that will be sent in the request.

    /**
     * Starting with an empty RequestData lets callers set deviceCode and the date range directly.
     */
    public BRMDeviceGetMediaVKs() {
        this.data = new BRMDeviceGetMediaVKs.RequestData();
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();

        // startDate and endDate are sent as plain strings in whatever format the caller gives.
        return buildCivilApi(
            this.data.optional,
            "POST",
            "BRM.Device.GetMediaVKs",
            gson.toJson(this.data));
    }

    @Override
    public TelberenResponse createResponse() {

        return new BRMDeviceGetMediaVKs.Response();
    }

    /**
    * Data class to store data that will be sent in the request.
    */
    public static class RequestData {
        public String deviceCode; // 设备编号
        public String endDate; // 结束时间
        public String optional;
        public String startDate; // 开始时间
    }

    /**
    * CivilApiResponse class. Handles the response specifically for this request.
    * The 'parseData' method parses the given JSON object into ResponseData
    * and assigns it to 'this.data'.
    */
    public static class Response extends CivilApiResponse {

        public BRMDeviceGetMediaVKs.ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // If parsing fails the stack trace is printed and data remains null.
                this.data = gson.fromJson(jsonData.toString(), BRMDeviceGetMediaVKs.ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * vks starts as an empty list, but Gson sets it to null when the reply carries an explicit
         * null and keeps the empty list when the key is absent.
         */
        public List<ResponseData.VksElement> vks = new ArrayList<ResponseData.VksElement>(); // VK信息

        public static class VksElement {
            public String algorithm; // 加密算法
            public String createDate; // vk生成日期
            public String vkId; // VK编号
            public String vkValue; // VK
        }
    }
}
