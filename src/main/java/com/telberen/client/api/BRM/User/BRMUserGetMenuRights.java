/*
 * Defines the "BRM.User.GetMenuRights" call. build serializes data (menuType and optional) into a
 * POST body for buildCivilApi, and the Response maps the reply into two string lists, granted menu
 * rights and forbidden menus.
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

public class BRMUserGetMenuRights extends CivilApiRequest {
    public static class RequestData {
        /**
         * 菜单类型
         */
        public String menuType;

        /**
         * optional
         */
        public String optional;

    }

    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        // A null menuType is left out of the body, so the service receives no menu type at all.
        return buildCivilApi(data.optional , "POST" , "BRM.User.GetMenuRights" , gson.toJson(data));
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
                this.data = gson.fromJson(data.toString(), ResponseData.class);
            }
            catch (JsonParseException e){
                // On failure data stays null, so both lists are unreachable, not empty.
                e.printStackTrace();
            }
        }
    }

    public static class ResponseData {
        /**
         * Filled from the "forbiddenMenus" key; it stays an empty list when the reply lacks that
         * key.
         */
        public List<String> forbiddenMenus = new ArrayList<>();
        /**
         * 权限集合
         */
        public List<String> menuRights = new ArrayList<>();
    }
}
