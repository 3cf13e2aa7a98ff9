package com.telberen.client.api.BRM.FacePerson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
* 获取人像人员列表
*
*/
public class BRMFacePersonGetPersons extends CivilApiRequest {

    public RequestData data; // Data that will be sent in the request.

    /**
     * data starts with searchInfo, orderInfo and pageInfo already made, so callers can set nested
     * fields without null checks.
     */
    public BRMFacePersonGetPersons() {
        this.data = new BRMFacePersonGetPersons.RequestData();
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();

        // The nested objects are always serialized, even if their fields are unset; Gson drops
        // null leaf fields, so they go as empty objects.
        return buildCivilApi(
            this.data.optional,
            "POST",
            "BRM.FacePerson.GetPersons",
            gson.toJson(this.data));
    }

    @Override
    public TelberenResponse createResponse() {

        return new BRMFacePersonGetPersons.Response();
    }

    /**
    * Data class to store data that will be sent in the request.
    */
    public static class RequestData {
        public String locale;
        public String optional;
        /**
         * These three are created eagerly; setting one to null leaves that key out of the body.
         */
        public RequestData.SearchInfo searchInfo = new RequestData.SearchInfo();
        public RequestData.OrderInfo orderInfo = new RequestData.OrderInfo();
        public RequestData.PageInfo pageInfo = new RequestData.PageInfo();

        public static class OrderInfo {
            public String direction; // 排序方向
            public String orderType; // 排序类型
        }

        public static class PageInfo {
            /**
             * pageNo and pageSize are Strings, so callers pass page numbers as text such as "1"
             * and "20".
             */
            public String pageNo; // 页码
            public String pageSize; // 页库容量
        }

        public static class SearchInfo {
            public String searchKey; // 查询关键字
        }
    }

    /**
    * CivilApiResponse class. Handles the response specifically for this request.
    * The 'parseData' method parses the given JSON object into ResponseData
    * and assigns it to 'this.data'.
    */
    public static class Response extends CivilApiResponse {

        public BRMFacePersonGetPersons.ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // A parse error is only printed, leaving data null instead of an empty page.
                this.data = gson.fromJson(jsonData.toString(), BRMFacePersonGetPersons.ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * pageData starts empty but becomes null if the reply holds an explicit null for it.
         */
        public List<ResponseData.PageDataElement> pageData = new ArrayList<ResponseData.PageDataElement>(); // 结果列表
        /**
         * total is a String; convert it before using it for page arithmetic, e.g. total "45" with
         * pageSize "20" gives 3 pages.
         */
        public String total; // 总数

        public static class PageDataElement {
            public String birthday; // 出生日期
            public String gender; // 性别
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
}
