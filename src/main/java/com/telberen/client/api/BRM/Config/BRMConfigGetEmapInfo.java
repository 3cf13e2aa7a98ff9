package com.telberen.client.api.BRM.Config;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

/**
* EMAP信息
*
*/
public class BRMConfigGetEmapInfo extends CivilApiRequest {

    public RequestData data; // Data that will be sent in the request.

    /**
     * The request body starts empty, so build can be called on a fresh instance without a null
     * check on data.
     */
    public BRMConfigGetEmapInfo() {
        this.data = new BRMConfigGetEmapInfo.RequestData();
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();

        // The whole RequestData, including optional, is serialized as the body; Gson leaves out
        // null fields by default.
        return buildCivilApi(
            this.data.optional,
            "POST",
            "BRM.Config.GetEmapInfo",
            gson.toJson(this.data));
    }

    @Override
    public TelberenResponse createResponse() {

        return new BRMConfigGetEmapInfo.Response();
    }

    /**
    * Data class to store data that will be sent in the request.
    */
    public static class RequestData {
        public String optional;
    }

    /**
    * CivilApiResponse class. Handles the response specifically for this request.
    * The 'parseData' method parses the given JSON object into ResponseData
    * and assigns it to 'this.data'.
    */
    public static class Response extends CivilApiResponse {

        public BRMConfigGetEmapInfo.ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // If the JSON does not match, the error is only printed and data stays null, so
                // callers must check it.
                this.data = gson.fromJson(jsonData.toString(), BRMConfigGetEmapInfo.ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * Only addr is mapped; any other keys in the reply are ignored by Gson.
         */
        public String addr; // 地址
    }
}
