/*
 * Defines the "BRM.FaceRecord.GetByFeature" call, which filters records by channel, age range,
 * glasses, gender, emotion and time window, one page at a time. The caller sets fields on data,
 * then build serializes the whole RequestData with Gson and passes it as a POST body to
 * buildCivilApi together with data.optional. The reply reaches Response.parseData, which maps it
 * onto ResponseData so that each page entry carries its image links, channel and face attributes.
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

public class BRMFaceRecordGetByFeature extends CivilApiRequest {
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
         * beginAge
         */
        public String beginAge;

        /**
         * endAge
         */
        public String endAge;

        /**
         * glasses
         */
        public String glasses;

        /**
         * gender
         */
        public String gender;

        /**
         * 情绪
         */
        public String emotion;

        /**
         * beginTime
         */
        public String beginTime;

        /**
         * endTime
         */
        public String endTime;

        /**
         * 页码
         */
        public String page;

        /**
         * 页面大小
         */
        public String pageSize;

        /**
         * optional
         */
        public String optional;
    }

    /**
     * This is the one RequestData a caller mutates before build. A default Gson drops null fields,
     * so unset filters are left out of the body, while channelIds is sent as [] unless ids are
     * added or the list is replaced.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        // Gson writes each field under its Java name, so the body keys are exactly locale,
        // channelIds, beginAge and so on, and renaming a field changes the wire key. For example,
        // with only page "1" and pageSize "20" set, the body is
        // {"channelIds":[],"page":"1","pageSize":"20"}.
        return buildCivilApi(data.optional, "POST", "BRM.FaceRecord.GetByFeature", gson.toJson(data));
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
            try {
                // Reply keys with no matching field are ignored, and a missing "pageData" key
                // leaves the initialised empty list.
                this.data = gson.fromJson(data.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                // On a parse failure the trace is printed and data is not assigned.
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * 分页数据[]
         */
        public List<PageDataElement> pageData = new ArrayList<>();

        /**
         * One record of the page. Every value, including age and beginTime, is kept as a string,
         * so numeric or time handling is left to the caller.
         */
        public static class PageDataElement {
            /**
             * id
             */
            public String id;

            /**
             * 大图连接
             */
            public String pictureUrl;

            /**
             * 通道名称
             */
            public String channelName;

            /**
             * 通道id
             */
            public String channelId;

            /**
             * beginTime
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
             * 人脸图片链接
             */
            public String faceImageUrl;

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
