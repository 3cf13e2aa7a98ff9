/*
 * Loads the upcoming broadcast tasks and sends a phone-output request, reporting each result to an
 * HttpGetRequestInterface. getSoonTask fetches the reply through GetInterFace and hands it to
 * parseSoonTask, which checks the result flag. On flag "0", parseRealData fills the caller's
 * TaskItem list and, when one is given, a SafeTrainStruct. The list is filled before onPostExecute
 * runs. Reply errors and parse failures go to onError.
 */
package com.kt360.safe.Presenter;

import android.app.Activity;

import com.kt360.safe.dataInterface.GetInterFace;
import com.kt360.safe.dataInterface.LogicPresent;
import com.kt360.safe.dataInterface.Utils;
import com.kt360.safe.entity.SafeTrainStruct;
import com.kt360.safe.entity.TaskItem;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastPresent {

    HttpGetRequestInterface requestInterface;

    Activity context;

    public BroadcastPresent(Activity context, HttpGetRequestInterface taskItem) {
        this.requestInterface = taskItem;
        this.context = context;
    }

    /**
     * Clears the caller's list before parsing and passes a null struct, so only the tasks are
     * filled. A reply that is not JSON ends in onError("").
     */
    public void getSoonTask(final ArrayList<TaskItem> taskItems) {
        GetInterFace getInterFace = new GetInterFace(context);
        getInterFace.getSoonTask(new LogicPresent() {
            @Override
            public void onPreExecute() {
                requestInterface.onPreExecute();
            }

            @Override
            public void onPostExecute(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    taskItems.clear();
                    parseSoonTask(null, taskItems, jsonObject.toString());

                } catch (Exception e) {
                    requestInterface.onError("");
                }
            }
        });
    }

    /**
     * Returns with no callback at all when the list is null or the response is empty, so the
     * listener then sees neither success nor error.
     */
    public void parseSoonTask(SafeTrainStruct safeTrainStruct, ArrayList<TaskItem> tasks, String response) {
        if (tasks == null) {
            return;
        }
        if (response == null || response.length() == 0) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            String resultFlag = Utils.isNull(jsonObject, "resultFlag");
            String resultInfo = Utils.isNull(jsonObject, "resultInfo");
            // Servers may use lower-case keys; for example {"resultflag":"0"} leaves resultFlag
            // empty, and the second lookup then reads "0".
            if ("".equals(resultFlag)) {
                resultFlag = Utils.isNull(jsonObject, "resultflag");
                resultInfo = Utils.isNull(jsonObject, "resultinfo");
            }
            // Only the flag "0" counts as success; any other value, empty included, goes to
            // onError with the server's message.
            if ("0".equals(resultFlag)) {
                parseRealData(safeTrainStruct, tasks, jsonObject);
                requestInterface.onPostExecute(resultInfo);
            } else {
                requestInterface.onError(resultInfo);
            }
        } catch (Exception e) {
            requestInterface.onError("");
        }
    }

    /**
     * The struct may be null, and then only the list is filled. The reply must hold a
     * "currenttasks" array.
     */
    public void parseRealData(SafeTrainStruct safeTrainStruct, List<TaskItem> taskItems, JSONObject jsonObject)
            throws JSONException {
        try {
            // Wrapped in a try, so a missing or non-numeric curdatelong is skipped.
            safeTrainStruct.setCurdatelong(jsonObject.getLong("curdatelong"));
        } catch (Exception e) {

        }
        // 先获取计划id  --
        String YaId = Utils.isNull(jsonObject, "planid");
        if (safeTrainStruct != null) {
            safeTrainStruct.setYaCode(YaId);
            // yaExeBdate replaces the struct's start date only when it is non-empty; otherwise the
            // earlier value stays.
            String YAtime = Utils.isNull(jsonObject, "yaExeBdate");
            if (YAtime.length() > 0) {
                safeTrainStruct.setExecuteBGdate(YAtime);
            }
            safeTrainStruct.setDevicestatus(Utils.isNull(jsonObject, "devicestatuslevel"));
            safeTrainStruct.setDevicestatusdes(Utils.isNull(jsonObject, "devicestatusdesc"));
        }
        // Throws JSONException when the array is absent, and parseSoonTask's catch turns that into
        // onError("").
        JSONArray currenttasks = jsonObject.getJSONArray("currenttasks");
        // Cleared again so the list holds only this reply's tasks, even when called directly.
        taskItems.clear();
        // 当前任务  --
        if (currenttasks != null && currenttasks.length() > 0) {
            // 任务不为空的时候获取

            for (int i = 0; i < currenttasks.length(); i++) {

                TaskItem task = new TaskItem();
                JSONObject object =currenttasks.getJSONObject(i);
                /** 任务id **/
                task.mId = Utils.isNull(object, "id");
                /** 任务名字 **/
                task.mTaskname = Utils.isNull(object, "taskName");
                task.mPstarttime = Utils.isNull(object, "pstartTime");
                String execStatus = Utils.isNull(object, "execStatus");
                if ("".equals(execStatus)) {
                    execStatus = Utils.isNull(object, "execStatus");
                }
                task.mExecstatus = execStatus;
                task.mPublicerid = Utils.isNull(object, "authorId");
                task.mPublicername = Utils.isNull(object, "authorName");
                // Every task carries the plan id read from the reply's top level.
                task.planid = YaId;

                // A numeric pstartTime is taken as epoch milliseconds and reformatted as
                // yyyyMMddHHmmss in the device's time zone. A non-numeric value fails
                // Long.valueOf, so the raw string stays and starttime is left unchanged.
                String devicestatusdesc = Utils.isNull(object, "pstartTime");
                if(devicestatusdesc.length()>0){
                    try{
                        task.starttime =Long.valueOf(devicestatusdesc);
                        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
                        task.mPstarttime = dateFormat.format(new Date(task.starttime));
                    }catch (Exception e){}
                }
                taskItems.add(task);
            }
        }
    }

    /**
     * Sets the device's output to the partition before a phone broadcast; resultFlag "0" reaches
     * onPostExecute, any other reply or a parse failure onError with the server's message.
     */
    public void phoneOutputTask(String data){
        // Called at once, before the request is built, so the inner callback's onPreExecute can
        // stay empty.
        requestInterface.onPreExecute();
        try {
            JSONObject object = new JSONObject();
            // The request body is {"data":{"outputid":data},"token":...,"userCode":...}, with the
            // token and user code read from preferences.
            object.put("outputid", data);

            JSONObject params = new JSONObject();
            params.put("data", object);
            params.put("token", PreferencesUtils.getSharePreStr(context, "EncodeStr"));
            params.put("userCode", PreferencesUtils.getSharePreStr(context, "USER_NAME"));

            new GetInterFace(context).getResListForData(context, Constants.BUSINESS_URL + "/phone/phoneOutputTask",
                    params.toString(), new LogicPresent() {
                        @Override
                        public void onPreExecute() {
                        }

                        @Override
                        public void onPostExecute(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String resultInfo = Utils.isNull(jsonObject, "resultInfo");
                                if ("0".equals(Utils.isNull(jsonObject, "resultFlag"))) {
                                    requestInterface.onPostExecute(resultInfo);
                                } else {
                                    requestInterface.onError(resultInfo);
                                }
                            } catch (Exception e) {
                                requestInterface.onError("");
                            }
                        }
                    });
        } catch (JSONException e) {
            // Reached only if building the request JSON fails.
            requestInterface.onError("");
        }
    }
}
