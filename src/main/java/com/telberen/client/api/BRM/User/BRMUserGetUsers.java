/*
 * Defines the "BRM.User.GetUsers" call, which takes no filters and returns every user id and name
 * the service reports. build serializes data into the POST body for buildCivilApi, and the
 * Response parses the reply into a results list.
 */
package com.telberen.client.api.BRM.User;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BRMUserGetUsers extends CivilApiRequest {
    public static class RequestData {
        /**
         * optional
         */
        public String optional;

    }

    /**
     * Only optional can be set, so the body is {} when it is null and, for example,
     * {"optional":"x"} when it is "x".
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi(data.optional , "POST" , "BRM.User.GetUsers" , gson.toJson(data));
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
                // Entries in "results" become ResultsElement objects, and a missing key leaves the
                // empty list.
                this.data = gson.fromJson(data.toString(), ResponseData.class);
            }
            catch (JsonParseException e){
                // On a parse failure data is not assigned and stays null.
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * results []
         */
        public List<ResultsElement> results = new ArrayList<>();



        /**
         * One user; userId and userName are plain strings taken straight from the reply.
         */
        public static class ResultsElement {

            /**
             * userId
             */
            public String userId;

            /**
             * userName
             */
            public String userName;

        }
    }

}
