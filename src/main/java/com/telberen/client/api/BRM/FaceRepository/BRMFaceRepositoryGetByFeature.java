/*
 * Defines the "BRM.FaceRepository.GetByFeature" call, which lists people stored in a repository
 * filtered by person type, gender, age range, name or person id, one page at a time. The caller
 * fills data, build serializes it into the POST body passed to buildCivilApi with data.optional,
 * and parseData later maps the reply into a total and a page of person entries.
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

public class BRMFaceRepositoryGetByFeature extends CivilApiRequest {
    public static class RequestData {
        /**
         * 语言
         */
        public String locale;

        /**
         * repositoryId
         */
        public String repositoryId;

        /**
         * 人员类型集合id
         */
        public List<String> personTypeIds = new ArrayList<>();

        /**
         * 性别
         */
        public String gender;

        /**
         * beginAge
         */
        public String beginAge;

        /**
         * endAge
         */
        public String endAge;

        /**
         * personName
         */
        public String personName;

        /**
         * personId
         */
        public String personId;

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
     * Only non-null fields end up in the body. personTypeIds is sent as [] unless ids are added,
     * so an empty list is still transmitted rather than left out.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        // For example, setting repositoryId "7" and pageSize "10" yields
        // {"repositoryId":"7","personTypeIds":[],"pageSize":"10"} as the body.
        return buildCivilApi(data.optional , "POST" , "BRM.FaceRepository.GetByFeature" , gson.toJson(data));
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
                // Reply keys map by field name; birthday and gender arrive as strings without any
                // conversion.
                this.data = gson.fromJson(data.toString(), ResponseData.class);
            }
            catch (JsonParseException e){
                // On failure only the trace is printed, so data may be null afterwards.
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
         * A stored person. Entries carry both personTypeId and personTypeName, so they can be
         * matched against the list from GetPersonType.
         */
        public static class PageDataElement {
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
