package com.telberen.client.api.BRM.FacePerson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

/**
* 添加人像人员
*
*/
public class BRMFacePersonAddPerson extends CivilApiRequest {

    public RequestData data; // Data that will be sent in the request.

    /**
     * data is created up front so every request field can be assigned before build.
     */
    public BRMFacePersonAddPerson() {
        this.data = new BRMFacePersonAddPerson.RequestData();
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();

        // Everything, including faceImageData, is sent as one JSON string in a POST body, so large
        // images make large bodies.
        return buildCivilApi(
            this.data.optional,
            "POST",
            "BRM.FacePerson.AddPerson",
            gson.toJson(this.data));
    }

    @Override
    public TelberenResponse createResponse() {

        return new BRMFacePersonAddPerson.Response();
    }

    /**
    * Data class to store data that will be sent in the request.
    */
    public static class RequestData {
        public String birthday; // 出生日期
        public String faceImageData; // 人脸图像数据
        public String gender; // 性别
        public String locale;
        public String memo; // 备注
        public String name; // 姓名
        public String nationality; // 国籍
        public String optional;
        public String personId; // 人员ID
        public String personTypeId; // 类型
        public String repositoryId; // 所属人脸库ID
    }

    /**
    * CivilApiResponse class. Handles the response specifically for this request.
    * The 'parseData' method parses the given JSON object into ResponseData
    * and assigns it to 'this.data'.
    */
    public static class Response extends CivilApiResponse {

        public BRMFacePersonAddPerson.ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // On a parse error only the trace is printed and data stays null, so the new id is
                // unavailable.
                this.data = gson.fromJson(jsonData.toString(), BRMFacePersonAddPerson.ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * faceUrl and id come back from the server for the person just added.
         */
        public String faceUrl; // 人脸图片URL
        public String id; // 人员id
    }
}
