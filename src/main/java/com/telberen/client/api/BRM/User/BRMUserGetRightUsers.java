/*
 * Defines the "BRM.User.GetRightUsers" call, which sends a resourceId and receives the ids of
 * users linked to that resource. build serializes data into the POST body passed to buildCivilApi,
 * and parseData maps the reply's users array onto ResponseData.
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

public class BRMUserGetRightUsers extends CivilApiRequest {
    public static class RequestData {
        /**
         * resourceId
         */
        public String resourceId;

        /**
         * optional
         */
        public String optional;

    }

    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        // With resourceId "r1" and no optional, the body is {"resourceId":"r1"}, and null is
        // passed as the first argument.
        return buildCivilApi(data.optional , "POST" , "BRM.User.GetRightUsers" , gson.toJson(data));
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
                // A reply without a "users" key yields an empty list.
                this.data = gson.fromJson(data.toString(), ResponseData.class);
            }
            catch (JsonParseException e){
                // A malformed reply leaves data null and only prints the trace.
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * 用户Id数组
         */
        public List<String> users = new ArrayList<>();
    }
}
