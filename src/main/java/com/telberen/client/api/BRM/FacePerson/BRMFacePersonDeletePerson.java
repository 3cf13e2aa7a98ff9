package com.telberen.client.api.BRM.FacePerson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

/**
* 删除人像人员
*
*/
public class BRMFacePersonDeletePerson extends CivilApiRequest {

    public RequestData data; // Data that will be sent in the request.

    /**
     * An empty RequestData is made here so build never sees a null body.
     */
    public BRMFacePersonDeletePerson() {
        this.data = new BRMFacePersonDeletePerson.RequestData();
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();

        // This uses DELETE with a JSON body; only locale and optional are sent, so no person is
        // named in the body.
        return buildCivilApi(
            this.data.optional,
            "DELETE",
            "BRM.FacePerson.DeletePerson",
            gson.toJson(this.data));
    }

    @Override
    public TelberenResponse createResponse() {

        return new BRMFacePersonDeletePerson.Response();
    }

    /**
    * Data class to store data that will be sent in the request.
    */
    public static class RequestData {
        public String locale;
        public String optional;
    }

    /**
    * CivilApiResponse class. Handles the response specifically for this request.
    * The 'parseData' method parses the given JSON object into ResponseData
    * and assigns it to 'this.data'.
    */
    public static class Response extends CivilApiResponse {

        public BRMFacePersonDeletePerson.ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // A failed parse prints the stack trace and leaves data null.
                this.data = gson.fromJson(jsonData.toString(), BRMFacePersonDeletePerson.ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * The reply has no meaningful content; both fields keep their defaults, 0 and false,
         * unless the JSON names them.
         */
        public int _nouse;
        public boolean hasFieldOf_nouse;
    }
}
