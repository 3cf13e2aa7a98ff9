package com.telberen.client.api.BRM.Config;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

/**
* MQTT配置信息
*
*/
public class BRMConfigGetMqConfig extends CivilApiRequest {

    public RequestData data; // Data that will be sent in the request.

    /**
     * data is set here so build never meets a null body.
     */
    public BRMConfigGetMqConfig() {
        this.data = new BRMConfigGetMqConfig.RequestData();
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();

        // The optional field is passed separately and also serialized into the JSON body with the
        // rest.
        return buildCivilApi(
            this.data.optional,
            "POST",
            "BRM.Config.GetMqConfig",
            gson.toJson(this.data));
    }

    @Override
    public TelberenResponse createResponse() {

        return new BRMConfigGetMqConfig.Response();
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

        public BRMConfigGetMqConfig.ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // On a parse error the stack trace is printed and data is left null rather than
                // throwing.
                this.data = gson.fromJson(jsonData.toString(), BRMConfigGetMqConfig.ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        public String addr; // 地址
        /**
         * enableTls is kept as a String, so callers compare text rather than reading a boolean.
         */
        public String enableTls; // 是否启用TLS
        public String mqtt; // MQTT地址
        /**
         * The password arrives in plain form in this field and lives as long as the response
         * object.
         */
        public String password; // 密码
        public String userName; // 用户名
    }
}
