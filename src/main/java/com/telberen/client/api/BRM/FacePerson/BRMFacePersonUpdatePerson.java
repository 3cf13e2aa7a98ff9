package com.telberen.client.api.BRM.FacePerson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

/**
* 更新人像人员
*
*/
public class BRMFacePersonUpdatePerson extends CivilApiRequest {

    public RequestData data; // Data that will be sent in the request.

    /**
     * data is made here so fields can be set before build.
     */
    public BRMFacePersonUpdatePerson() {
        this.data = new BRMFacePersonUpdatePerson.RequestData();
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();

        // This uses PUT; id and personId are both sent in the JSON body together with the new
        // values.
        return buildCivilApi(
            this.data.optional,
            "PUT",
            "BRM.FacePerson.UpdatePerson",
            gson.toJson(this.data));
    }

    @Override
    public TelberenResponse createResponse() {

        return new BRMFacePersonUpdatePerson.Response();
    }

    /**
    * Data class to store data that will be sent in the request.
    */
    public static class RequestData {
        public String birthday; // 出生日期
        /**
         * faceImageData goes inside the JSON body, so a large image makes the whole request large.
         */
        public String faceImageData; // 人脸图像数据
        public String gender; // 性别
        public String id; // 人员ID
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

        public BRMFacePersonUpdatePerson.ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // On a parse failure the trace is printed and data stays null.
                this.data = gson.fromJson(jsonData.toString(), BRMFacePersonUpdatePerson.ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        public String faceUrl; // 人脸图片URL
        public String id; // 人员id
    }
}
