/*
 * Defines the "BRM.FaceRepository.GetRepositorys" call, which pages through repositories with an
 * optional search key. The request nests two objects, pageInfo and searchInfo, which build
 * serializes with the rest of data into the POST body for buildCivilApi. parseData maps the reply
 * into a total and repository entries with name, colour, person count and thumbnail list.
 */
package com.telberen.client.api.BRM.FaceRepository;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BRMFaceRepositoryGetRepositorys extends CivilApiRequest {
    public static class RequestData {
        /**
         * Unlike the flat page and pageSize fields in the other calls, paging here is nested and
         * uses pageNo.
         */
        public static class PageInfo {
            /**
             * pageSize
             */
            public String pageSize;

            /**
             * pageNo
             */
            public String pageNo;

        }

        public static class SearchInfo {
            /**
             * searchKey
             */
            public String searchKey;

        }

        /**
         * 语言
         */
        public String locale;

        /**
         * 分页数据{pageSize:"",pageNo:""}
         */
        public PageInfo pageInfo = new PageInfo();

        /**
         * 查询信息{"searchKey":""}
         */
        public SearchInfo searchInfo = new SearchInfo();

        /**
         * optional
         */
        public String optional;

    }

    /**
     * pageInfo and searchInfo are created up front, so the body contains both objects even when
     * their fields are null. For example, setting only pageInfo.pageNo "1" gives
     * {"pageInfo":{"pageNo":"1"},"searchInfo":{}}.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi(data.optional , "POST" , "BRM.FaceRepository.GetRepositorys" , gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    // ==================== Response ====================
    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject data) {
            Gson gson = new Gson();
            try{
                // Each entry's thumbIcons stays an empty list when the key is absent. The "memo"
                // key fills the memo field whatever its comment says.
                this.data = gson.fromJson(data.toString(), ResponseData.class);
            }
            catch (JsonParseException e){
                // On a malformed reply data remains null and only the trace is printed.
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * total
         */
        public String total;

        /**
         * pageData[]
         */
        public List<PageDataElement> pageData = new ArrayList<>();

        /**
         * facePersonCount is a string and has no tie to the length of thumbIcons.
         */
        public static class PageDataElement {
            /**
             * id
             */
            public String id;

            /**
             * remark
             */
            public String memo;

            /**
             * name
             */
            public String name;

            /**
             * color
             */
            public String color;

            /**
             * colorName
             */
            public String colorName;

            /**
             * 人员个数
             */
            public String facePersonCount;

            /**
             * 缩略图数组
             */
            public List<String> thumbIcons = new ArrayList<>();

        }
    }

}
