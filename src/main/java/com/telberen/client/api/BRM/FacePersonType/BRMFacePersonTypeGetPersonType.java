/*
 * Defines the "BRM.FacePersonType.GetPersonType" call and its typed reply. The caller fills data,
 * and build serializes it to JSON and hands it to buildCivilApi. createResponse supplies the
 * Response whose parseData maps the reply into a list of person type names and ids.
 */
package com.telberen.client.api.BRM.FacePersonType;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BRMFacePersonTypeGetPersonType extends CivilApiRequest {
    public static class RequestData {
        /**
         * optional
         */
        public String optional;

        /**
         * 语言
         */
        public String locale;

    }

    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        // Unlike its sibling calls, this one is sent with GET, yet it still passes a serialized
        // body. data.optional goes in as the first argument and, when not null, also appears
        // inside the JSON, because the same object is serialized.
        return buildCivilApi(data.optional , "GET" , "BRM.FacePersonType.GetPersonType" , gson.toJson(data));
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
                // The JSONObject is rendered back to text and re-read by Gson; if the reply has no
                // "results" key, the initialised empty list is kept.
                this.data = gson.fromJson(data.toString(), ResponseData.class);
            }
            catch (JsonParseException e){
                // A malformed reply only prints the trace, so data stays null (or keeps an earlier
                // value), and callers must check it before use.
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * results []
         */
        public List<ResultsElement> results = new ArrayList<>();



        public static class ResultsElement {

            /**
             * personTypeName
             */
            public String personTypeName;

            /**
             * personTypeId
             */
            public String personTypeId;

        }
    }
}
