/*
 * Defines the "BRM.FaceRepository.GetByPicture" call, which searches a repository for people
 * matching an image above a similarity threshold. build serializes data, including the image
 * string, into the POST body for buildCivilApi. The Response maps the reply into a total and pages
 * of person entries that each add a similarity value.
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

public class BRMFaceRepositoryGetByPicture extends CivilApiRequest {
    public static class RequestData {
        /**
         * 相似度
         */
        public String similarity;

        /**
         * repositoryId
         */
        public String repositoryId;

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

        /**
         * 语言
         */
        public String locale;

        /**
         * 图片数据
         */
        public String imageData;

    }

    /**
     * Unset fields are dropped from the JSON. Because this RequestData holds no lists, a body with
     * nothing set is just {}.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        // imageData is embedded as a plain JSON string value, so its size directly sets the size
        // of the request body.
        return buildCivilApi(data.optional , "POST" , "BRM.FaceRepository.GetByPicture" , gson.toJson(data));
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
                // A missing pageData key keeps the empty list, and a missing total stays null.
                this.data = gson.fromJson(data.toString(), ResponseData.class);
            }
            catch (JsonParseException e){
                // A parse failure prints the trace and leaves data unset.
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
         * 分页数据[]
         */
        public List<PageDataElement> pageData = new ArrayList<>();

        /**
         * This has the same fields as a GetByFeature person entry plus similarity, so code that
         * reads both can share the common fields.
         */
        public static class PageDataElement {
            /**
             * 相似度
             */
            public String similarity;

            /**
             * 人员图片地址
             */
            public String imageUrl;

            /**
             * id
             */
            public String id;

            /**
             * repositoryId
             */
            public String repositoryId;

            /**
             * repositoryName
             */
            public String repositoryName;

            /**
             * personId
             */
            public String personId;

            /**
             * personTypeId
             */
            public String personTypeId;

            /**
             * personTypeName
             */
            public String personTypeName;

            /**
             * name
             */
            public String name;

            /**
             * birthday
             */
            public String birthday;

            /**
             * gender
             */
            public String gender;

            /**
             * nationality
             */
            public String nationality;

            /**
             * memo
             */
            public String memo;

        }
    }

}
