/*
 * Defines the "BRM.FaceRecord.GetByPicture" call, which searches records by an image plus channel,
 * similarity threshold, time window, sort order and page. Callers fill data, including imageData,
 * and build serializes it with Gson into the POST body given to buildCivilApi. The Response
 * produced by createResponse later turns the reply into a total and a page of matches, each with
 * its similarity and image links.
 */
package com.telberen.client.api.BRM.FaceRecord;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BRMFaceRecordGetByPicture extends CivilApiRequest {
    public static class RequestData {
        /**
         * 语言
         */
        public String locale;

        /**
         * 通道id数组
         */
        public List<String> channelIds = new ArrayList<>();

        /**
         * 相似度
         */
        public String similarity;

        /**
         * beginTime
         */
        public String beginTime;

        /**
         * 结束时间
         */
        public String endTime;

        /**
         * 顺序
         */
        public String direction;

        /**
         * 排序类型
         */
        public String orderType;

        /**
         * 页码
         */
        public String page;

        /**
         * 页面大小
         */
        public String pageSize;

        /**
         * 图片数据
         */
        public String imageData;

        /**
         * optional
         */
        public String optional;

    }

    /**
     * Fields left null are omitted from the body. imageData is copied verbatim as a JSON string,
     * so the body grows with the image, and any encoding it needs must already be applied by the
     * caller.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        // The body keys mirror the field names, so direction and orderType reach the service as
        // the strings the caller sets. Nothing here checks that page, pageSize or similarity hold
        // numbers.
        return buildCivilApi(data.optional , "POST" , "BRM.FaceRecord.GetByPicture" , gson.toJson(data));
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
                // The reply is parsed from the JSONObject's text; total stays null if absent, and
                // pageData stays an empty list.
                this.data = gson.fromJson(data.toString(), ResponseData.class);
            }
            catch (JsonParseException e){
                // A malformed reply prints its trace and leaves data unassigned.
                e.printStackTrace();
            }
        }
    }

    /**
     * total is a string and is separate from the size of pageData, which holds only the current
     * page.
     */
    public static class ResponseData {
        /**
         * total
         */
        public String total;

        /**
         * 分页数据[]
         */
        public List<PageDataElement> pageData = new ArrayList<>();

        /**
         * A match in the page. similarity is returned per entry as a string, alongside the
         * record's capture time and attributes.
         */
        public static class PageDataElement {
            /**
             * 相似度
             */
            public String similarity;

            /**
             * 人脸图片地址
             */
            public String faceImageUrl;

            /**
             * 人像图片地址
             */
            public String pictureUrl;

            /**
             * id
             */
            public String id;

            /**
             * 抓拍时间
             */
            public String beginTime;

            /**
             * gender
             */
            public String gender;

            /**
             * age
             */
            public String age;

            /**
             * 通道id
             */
            public String channelId;

            /**
             * 通道名称
             */
            public String channelName;

            /**
             * 情绪
             */
            public String emotion;

            /**
             * mouth
             */
            public String mouth;

            /**
             * glasses
             */
            public String glasses;

            /**
             * mask
             */
            public String mask;

            /**
             * beard
             */
            public String beard;

            /**
             * eye
             */
            public String eye;

            /**
             * fringe
             */
            public String fringe;

        }
    }

}
