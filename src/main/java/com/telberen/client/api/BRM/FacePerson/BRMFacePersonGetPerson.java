package com.telberen.client.api.BRM.FacePerson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

/**
* 获取人像人员
*
*/
public class BRMFacePersonGetPerson extends CivilApiRequest {

    public RequestData data; // Data that will be sent in the request.

    /**
     * data is created here so build always has a body to serialize.
     */
    public BRMFacePersonGetPerson() {
        this.data = new BRMFacePersonGetPerson.RequestData();
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();

        // This uses GET yet still passes a JSON body of locale and optional to buildCivilApi.
        return buildCivilApi(
            this.data.optional,
            "GET",
            "BRM.FacePerson.GetPerson",
            gson.toJson(this.data));
    }

    @Override
    public TelberenResponse createResponse() {

        return new BRMFacePersonGetPerson.Response();
    }

    /**
    * Data class to store data that will be sent in the request.
    */
    public static class RequestData {
        public String locale;
        public String optional;
    }

    /**
    * CivilApiResponse class. Handles the response specifically for this request.
    * The 'parseData' method parses the given JSON object into ResponseData
    * and assigns it to 'this.data'.
    */
    public static class Response extends CivilApiResponse {

        public BRMFacePersonGetPerson.ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // If the reply cannot be parsed, data stays null after the trace is printed.
                this.data = gson.fromJson(jsonData.toString(), BRMFacePersonGetPerson.ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        public String birthday; // 出生日期
        public String gender; // 性别
        /**
         * Both id and personId are returned; they are separate fields in the reply.
         */
        public String id; // 人员ID
        public String imageUrl;
        public String memo; // 备注
        public String name; // 姓名
        public String nationality; // 国籍
        public String personId; // 人员ID
        public String personTypeId; // 类型
        public String personTypeName; // 类型名称
        public String repositoryId; // 所属人脸库ID
        public String repositoryName; // 所属人脸库名
    }
}
