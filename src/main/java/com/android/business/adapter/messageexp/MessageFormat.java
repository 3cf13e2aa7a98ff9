/*
 * Turns push notifications from the server, each a JSON text with a "method" name and an "info"
 * object, into JSON strings that carry a "cmd" value taken from PushMessageCode. format parses the
 * text and picks one handler by comparing the method against the NOTIFY_ constants in a fixed
 * chain. Each handler either writes cmd into the incoming info object and serializes it, or builds
 * a new object from a few renamed fields. The delete-org, delete-device and move-device handlers
 * emit one object per array element, joined by SPLIT_ARRAY_SYMBOL. A static flag, changed through
 * setSubscribeAlarm, gates the alarm, alarm-picture, door-record and door-status notifications,
 * and methods outside the chain produce null.
 */
package com.android.business.adapter.messageexp;

import android.text.TextUtils;

import com.android.business.common.PushMessageCode;
import com.utils.AndroidJsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the subscription flag is shared by every caller in the process.
 */
public class MessageFormat {
    private static final int CMD_BASE = 100000;
    private static final int GROUP_BASE_LENGTH = 3;

    /**
     * Joins the per-item JSON strings produced by the batch handlers; it is placed between items
     * only, never after the last one, so a two-item batch reads {...}|***|{...}.
     */
    public static final String SPLIT_ARRAY_SYMBOL = "|***|";
    /**
     * Key under which every produced object carries its command code; handlers that reuse the
     * incoming info object overwrite any "cmd" key it already had.
     */
    private static final String JSON_CMD = "cmd";
    /**
     * Starts true, so alarm notifications pass until setSubscribeAlarm(false) is called; format
     * reads it on every call, so a change applies to the next message parsed.
     */
    private static boolean isSubscribeAlarmNotify = true;
    public static final String NOTIFY_ALARM_MESSAGE = "vms.alarm.msg";
    public static final String NOTIFY_ALARM_HANDLE = "vms.handleAlarm";
    public static final String NOTIFY_ALARM_PICTURE = "vms.notifyAlarmPicture";
    public static final String NOTIFY_addOrg = "vms.addOrg";
    public static final String NOTIFY_addDev = "vms.addDev";
    public static final String NOTIFY_addUser = "vms.addUser";
    public static final String NOTIFY_addCallLog = "vms.addCallLog";
    public static final String NOTIFY_modifyOrg = "vms.modifyOrg";
    public static final String NOTIFY_modifyDev = "vms.modifyDev";
    public static final String NOTIFY_deleteOrg = "vms.deleteOrg";
    public static final String NOTIFY_deleteDev = "vms.deleteDev";
    public static final String NOTIFY_deleteUser = "vms.deleteUser";
    public static final String NOTIFY_moveOrg = "vms.moveOrg";
    public static final String NOTIFY_moveDev = "vms.moveDev";
    public static final String NOTIFY_notifyPTZLockStatus = "vms.notifyPTZLockStatus";
    public static final String NOTIFY_notifyDeviceStatus = "vms.notifyDeviceStatus";
    public static final String NOTIFY_notifyDevChannelStatus = "vms.notifyDevChannelStatus";
    public static final String NOTIFY_notifySyncTime = "vms.notifySyncTime";
    public static final String NOTIFY_notifyDevLocation = "vms.notifyDevLocation";
    public static final String NOTIFY_notifyChannelVisibleArea = "vms.notifyChannelVisibleArea";
    public static final String NOTIFY_notifyUserPassword = "vms.notifyUserPassword";
    public static final String NOTIFY_notifyLockUser = "vms.notifyLockUser";
    public static final String NOTIFY_notifyUserState = "vms.notifyUserState";
    public static final String NOTIFY_notifyUserOverDate = "vms.notifyUserOverDate";
    public static final String NOTIFY_notifyUserRole = "vms.notifyUserRole";
    public static final String NOTIFY_notifyUserOnlineStatus = "vms.notifyUserOnlineStatus";
    public static final String NOTIFY_notifyUserReuseStatus = "vms.notifyUserReuseStatus";
    public static final String NOTIFY_FAV_DATA_UPDATE = "vms.collection.update";
    public static final String NOTIFY_FAV_DELETE = "vms.collection.delete";
    public static final String NOTIFY_FAV_SHARE = "vms.collection.share";

    public static final String NOTIFY_DEVICE_MEDIA_VK ="vms.notifyMediaVK";
    public static final String NOTIFY_LICENSE_EXPIRED ="vms.notifyLicenseExpired";
    public static final String NOTIFY_DOOR_GLOBAL_CONTROL_STATUS ="vms.doorGlobalControlStatus";
    public static final String NOTIFY_UPDATE_GLOBAL_CONTROL_CONFIG ="vms.updateGlobalControlConfig";
    public static final String NOTIFY_notifyBitmapInfo ="vms.notifyBitmapInfo";
    public static final String NOTIFY_notifyChnLocationDetail ="vms.notifyChnLocationDetail";

    public static final String NOTIFY_DOOR_ACCESSSTATUS = "vms.doorAccessStatus";
    public static final String NOTIFY_DOOR_ACCESSRECORD = "vms.doorAccessRecord";
    public static final String NOTIFY_FACE_INFO = "vms.notifyFaceInfo";
    public static final String NOTIFY_updateCustomAlarmType = "vms.updateCustomAlarmType";
    public static final String NOTIFY_updatePersonType = "vms.updatePersonType";
    public static final String NOTIFY_deleteStayNumberRules = "vms.deleteStayNumberRules";
    public static final String NOTIFY_addStayNumberRule = "vms.addStayNumberRule";
    public static final String NOTIFY_updateStayNumberRule = "vms.updateStayNumberRule";
    public static final String NOTIFY_addPeopleFlowRule = "vms.addPeopleFlowRule";
    public static final String NOTIFY_deletePeopleFlowRule = "vms.deletePeopleFlowRule";
    public static final String NOTIFY_updatePeopleFlowRule = "vms.updatePeopleFlowRule";
    public static final String NOTIFY_notifySwitchCenterStatus = "vms.notifySwitchCenterStatus";
    public static final String ALARM_SUBSCRIBE_STATUS_CHANGE = "vms.updateAppMsgSubscribeStatus";



    /**
     * Returns one serialized JSON object, a SPLIT_ARRAY_SYMBOL-joined list of them, or null when
     * the text does not parse to an object, the method is not listed, the method is gated off, or
     * the chosen handler yields null.
     */
    public static String format(String src) {
        JSONObject root = AndroidJsonUtils.parseObject(src);
        if (root == null) {
            return null;
        }
        // optString gives an empty string when "method" is absent, which matches no constant and
        // so ends at the final null.
        String method = root.optString("method");
        // This object is handed to the handlers as is; several of them write cmd into it and
        // return its text, so it is the object from this parse that gets changed.
        JSONObject info = AndroidJsonUtils.getSubObject(root, "info");
        if (TextUtils.equals(method, NOTIFY_ALARM_MESSAGE)) {
            // When the flag is off this branch is still taken, so no later comparison runs and the
            // call falls through to the final null.
            if (isSubscribeAlarmNotify){
                return getAlarmString(info);
            }
        } else if (TextUtils.equals(method, NOTIFY_ALARM_PICTURE)) {
            if (isSubscribeAlarmNotify){
                return getAlarmPictureString(info);
            }
        } else if (TextUtils.equals(method, NOTIFY_notifyChannelVisibleArea)) {
            return notifyChannelVisibleArea(info);
        } else if (TextUtils.equals(method, NOTIFY_notifyDevLocation)) {
            return notifyDevLocation(info);
        } else if (TextUtils.equals(method, MessageFormat.NOTIFY_addOrg)) {
            return addOrg(info);
        } else if (TextUtils.equals(method, MessageFormat.NOTIFY_modifyOrg)) {
            return MessageFormat.modifyOrg(info);
        } else if (TextUtils.equals(method, MessageFormat.NOTIFY_deleteOrg)) {
            return MessageFormat.deleteOrg(info);
        } else if (TextUtils.equals(method, MessageFormat.NOTIFY_moveOrg)) {
            return MessageFormat.moveOrg(info);
        } else if (TextUtils.equals(method, NOTIFY_notifyDeviceStatus)) {
            return MessageFormat.notifyDeviceStatus(info);
        } else if (TextUtils.equals(method, NOTIFY_addDev)) {
            return MessageFormat.addDev(info);
        } else if (TextUtils.equals(method, MessageFormat.NOTIFY_modifyDev)) {
            return MessageFormat.modifyDev(info);
        } else if (TextUtils.equals(method, MessageFormat.NOTIFY_deleteDev)) {
            return MessageFormat.deleteDev(info);
        } else if (TextUtils.equals(method, MessageFormat.NOTIFY_moveDev)) {
            return MessageFormat.moveDev(info);
        } else if (TextUtils.equals(method, NOTIFY_notifyDevChannelStatus)) {
            return MessageFormat.notifyDevChannelStatus(info);
        } else if (TextUtils.equals(method, NOTIFY_notifyPTZLockStatus)) {
            return notifyPTZLockStatus(info);
        } else if (TextUtils.equals(method, MessageFormat.NOTIFY_deleteUser)) {
            return deleteUser(info);
        } else if (TextUtils.equals(method, NOTIFY_notifyUserPassword)) {
            return MessageFormat.notifyUserPassword(info);
        } else if (TextUtils.equals(method, NOTIFY_notifyUserOverDate)) {
            return MessageFormat.notifyUserOverDate(info);
        } else if (TextUtils.equals(method, NOTIFY_notifyUserState)) {
            return MessageFormat.notifyUserState(info);
        } else if (TextUtils.equals(method, NOTIFY_notifyUserRole)) {
            return MessageFormat.notifyUserRole(info);
        } else if (TextUtils.equals(method, NOTIFY_notifySyncTime)) {
            return MessageFormat.notifySyncTime(info);
        } else if (TextUtils.equals(method, MessageFormat.NOTIFY_addUser)) {
            return MessageFormat.addUser(info);
        } else if (TextUtils.equals(method, NOTIFY_notifyUserOnlineStatus)) {
            return MessageFormat.notifyUserOnlineStatus(info);
        }else if (TextUtils.equals(method, NOTIFY_DOOR_ACCESSRECORD) && isSubscribeAlarmNotify){
            return getDoorAlarmString(info);
        }else if (TextUtils.equals(method, NOTIFY_DOOR_ACCESSSTATUS) && isSubscribeAlarmNotify){
            return notifyDoorAccessStatus(info);
        }else if (TextUtils.equals(method, NOTIFY_DEVICE_MEDIA_VK)){
            return getDeviceMediaVKString(info);
        }else if (TextUtils.equals(method, NOTIFY_LICENSE_EXPIRED)){
            return notifyLicenseExpired();
        }else if (TextUtils.equals(method, NOTIFY_ALARM_HANDLE)){
            return notifyAlarmHandle(info);
        }else if (TextUtils.equals(method, MessageFormat.NOTIFY_notifyLockUser)) {
            return MessageFormat.notifyLockUser(info);
        } else if (TextUtils.equals(method, NOTIFY_DOOR_GLOBAL_CONTROL_STATUS)) {
            return MessageFormat.notifyDoorGlobalControlStatus();
        } else if (TextUtils.equals(method, NOTIFY_UPDATE_GLOBAL_CONTROL_CONFIG)) {
            return notifyUpdateGlobalControlConfig();
        } else if (TextUtils.equals(method, NOTIFY_notifyBitmapInfo)) {
            return notifyUpdateBitmapInfo(info);
        } else if (TextUtils.equals(method, NOTIFY_notifyChnLocationDetail)) {
            return notifyUpdateMapChannelInfo(info);
        } else if (TextUtils.equals(method, NOTIFY_updateCustomAlarmType)) {
            return notifyUpdateAlarmTypeChange(info);
        } else if (TextUtils.equals(method, NOTIFY_updatePersonType)) {
            return notifyUpdatePersonType(info);
        }else if (TextUtils.equals(method, NOTIFY_FAV_DATA_UPDATE)) {
            // The three collection notifications share one handler and differ only in the cmd
            // value passed in.
            return notifyCollectionUpdate(info, PushMessageCode.CMD_COLLECTION_DATA_UPDATE);
        }else if (TextUtils.equals(method, NOTIFY_FAV_DELETE)) {
            return notifyCollectionUpdate(info, PushMessageCode.CMD_COLLECTION_DELETE);
        }
        else if (TextUtils.equals(method, NOTIFY_FAV_SHARE)) {
            return notifyCollectionUpdate(info, PushMessageCode.CMD_COLLECTION_SHARE);
        }
        else if (TextUtils.equals(method, NOTIFY_addCallLog)) {
            // Call-log notifications keep their info intact under "content" instead of having cmd
            // written into it.
            return notifyCallLog(info, PushMessageCode.CMD_VIDEOTALK_MESSAGE);
        }
        else if (TextUtils.equals(method, NOTIFY_FACE_INFO)) {
            return notifyFaceInfo(info);
        }else if (TextUtils.equals(method,NOTIFY_deleteStayNumberRules)){
            return notifyDeleteStayNumberRules(info);
        }else if (TextUtils.equals(method,NOTIFY_addStayNumberRule)){
            return notifyAddStayNumberRule(info);
        }else if (TextUtils.equals(method,NOTIFY_updateStayNumberRule)){
            return notifyUpdateStayNumberRule(info);
        }else if (TextUtils.equals(method,NOTIFY_addPeopleFlowRule)){
            return notifyAddPeopleFlowRule(info);
        }else if (TextUtils.equals(method,NOTIFY_deletePeopleFlowRule)){
            return notifyDeletePeopleFlowRule(info);
        }else if (TextUtils.equals(method,NOTIFY_updatePeopleFlowRule)){
            return notifyUpdatePeopleFlowRule(info);
        }else if (TextUtils.equals(method, NOTIFY_notifyUserReuseStatus)){
            return notifyUserReuseStatus(info);
        }else if (TextUtils.equals(method, NOTIFY_notifySwitchCenterStatus)){
            return notifySwitchCenterStatus(info);
        }else if (TextUtils.equals(method, ALARM_SUBSCRIBE_STATUS_CHANGE)){
            return notifyUpdateAlarmSubscribe(info);
        }

        return null;
    }

    /**
     * Writes cmd into info and returns its text; if put fails, null is returned rather than the
     * object without cmd.
     */
    private static String notifySwitchCenterStatus(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.DPSDK_CMD_SCS_MESSAGE_NOTIFY.getValue());
            return info.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps the received info as the "content" member of a new object next to cmd, so the original
     * fields keep their layout, e.g. {"cmd":..., "content":{...}}.
     */
    private static String notifyCallLog(JSONObject info, PushMessageCode cmd) {
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_CMD, cmd.getValue());
            json.put("content", info);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * Adds cmd to info and returns the whole alarm payload; unlike the handlers that return null
     * on failure, a failed put still returns info's text without cmd. Null info yields null.
     */
    public static String getAlarmString(JSONObject info) {
        if (info == null) {
            return null;
        }
        try {
            info.put(JSON_CMD, PushMessageCode.DPSDK_CMD_REPORT_ALARM.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * Builds a new object instead of forwarding info, carrying only three fields under new names:
     * alarmCode becomes alarmID, alarmDate becomes time and picture becomes message. Null info
     * yields null.
     */
    private static String getAlarmPictureString(final JSONObject info) {
        if (info == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_REPORT_ALARM_PICTURE.getValue());
            json.put("alarmID", info.optString("alarmCode"));// 报警图片需要告警标识，才能判断是哪一条告警记录的图片
            // optLong yields 0 when alarmDate is missing or cannot be read as a number, so time is
            // 0 rather than absent.
            json.put("time", info.optLong("alarmDate"));
            json.put("message", info.optString("picture"));
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the door access record field by field into a new object; string fields default to an
     * empty string and the int fields cardType, inOut, eventType and deviceType default to 0 when
     * absent.
     */
    public static String getDoorAlarmString(final JSONObject info){
        if (info == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_PEC_DOOR_ACCESS_ALARM.getValue());
            json.put("channelCode", info.optString("channelCode"));
            json.put("channelName", info.optString("channelName"));
            json.put("departmentCode", info.optString("departmentCode"));
            json.put("departmentName", info.optString("departmentName"));
            json.put("personName", info.optString("personName"));
            json.put("personId", info.optString("personId"));
            json.put("cardType", info.optInt("cardType"));
            json.put("inOut", info.optInt("inOut"));
            json.put("eventType", info.optInt("eventType"));
            json.put("deviceType", info.optInt("deviceType"));
            json.put("swipDate", info.optString("swipDate"));
            // The input alarmCode is renamed to alarmId here, with a lower-case d, unlike the
            // alarmID key of the alarm-picture output.
            json.put("alarmId", info.optString("alarmCode"));
            List<String> pictures = new ArrayList<>();
            // Always collects exactly four entries, picture1 through picture4, in that order;
            // missing ones are empty strings, so pics keeps a fixed length of 4 and each index
            // stays tied to its source key.
            for (int index = 0; index < 4; index++) {
                String picture = info.optString("picture" + (index + 1));
                pictures.add(picture);
            }
            // The list becomes a JSON array of strings, e.g. ["a","","",""] when only picture1 is
            // present.
            json.put("pics", new JSONArray(pictures));
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reduces a door status notification to channelCode, doorStatus (0 when absent) and swipDate;
     * null info yields null.
     */
    private static String notifyDoorAccessStatus(JSONObject info) {
        if (null == info) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_PEC_DOOR_ACCESS_STATUS.getValue());
            json.put("channelCode", info.optString("channelCode"));
            json.put("doorStatus", info.optInt("doorStatus"));
            json.put("swipDate", info.optString("swipDate"));
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as getAlarmString: cmd is written into info and info's text is returned even
     * when the put failed.
     */
    public static String getDeviceMediaVKString(final JSONObject info){
        if (info == null) {
            return null;
        }
        try {
            info.put(JSON_CMD, PushMessageCode.DPSDK_CMD_GET_DEVICE_MDEIA_VK.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * Takes no input; the result holds only cmd, so the license-expired event carries no further
     * detail.
     */
    private static String notifyLicenseExpired() {
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_CMD, PushMessageCode.CMD_LICENSE_EXPIRED.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes cmd into info and returns info's text whether or not the put succeeded.
     */
    private static String notifyAlarmHandle(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.CMD_ALARM_HANDLE_MESSAGE.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    private static String notifyChannelVisibleArea(JSONObject info) {
        return null;
    }

    private static String notifyDevLocation(JSONObject info) {
        return null;
    }

    /**
     * Emits the new organization's code as group and its parent's code as parentGroup, both empty
     * strings when the keys are missing.
     */
    private static String addOrg(final JSONObject info) {
        try {
            JSONObject json = new JSONObject();
            String group = info.optString("orgCode");
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_MESSAGE_ADD_ORG.getValue());
            json.put("group", group);// 组织id
            json.put("parentGroup", info.optString("parentCode"));
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the organization code is forwarded; other fields in info are dropped, so receivers
     * learn which organization changed but not what changed.
     */
    private static String modifyOrg(final JSONObject info) {
        try {
            JSONObject json = new JSONObject();
            String group = info.optString("orgCode");
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_MESSAGE_MODIFY_ORG.getValue());
            json.put("group", group);// 组织id

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces one delete-org object per element of the "orgs" array, each holding only that
     * element's orgCode as group.
     */
    private static String deleteOrg(final JSONObject info) {
        try {
            // Starts empty so that an empty orgs array returns an empty string rather than null.
            String transformResult = "";
            JSONArray array = info.optJSONArray("orgs");
            for (int index = 0; index < array.length(); index++) {
                // getJSONObject throws JSONException if an element is not an object; the catch
                // then discards the items already built and the method returns null.
                JSONObject infoLook = array.getJSONObject(index);
                JSONObject json = new JSONObject();
                json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_MESSAGE_DELETE_ORG.getValue());
                json.put("group", infoLook.optString("orgCode"));// 组织id

                transformResult += json.toString();
                // The separator is skipped after the last element; with three orgs A, B and C the
                // result is A|***|B|***|C, each letter standing for one serialized object.
                if (index < (array.length() - 1)) {
                    transformResult += SPLIT_ARRAY_SYMBOL;
                }
            }

            return transformResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The output holds only the group-change cmd; nothing from info is carried, so receivers get
     * no indication of which organization moved.
     */
    private static String moveOrg(final JSONObject info) {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_GROUP_CHANGE.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts a device online notification into a status message keyed by deviceId, taken from
     * deviceCode.
     */
    private static String notifyDeviceStatus(JSONObject info) {
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_DEVICE_STATUS_NOTIFY.getValue());
            // Only onlineStatus 1 maps to 1; every other value, including 0 from a missing key,
            // maps to 2, e.g. onlineStatus 0 gives status 2.
            json.put("status", info.optInt("onlineStatus") == 1 ? 1 : 2);// 设备在线/离线状态
            // notifytype is fixed at 1 for every device status message.
            json.put("notifytype", 1);
            json.put("deviceId", info.optString("deviceCode"));
            // The sync state is copied from the input key syncChannelStauts to the output key
            // syncChannelStatus, and only when the input has that key, so receivers must treat it
            // as optional.
            if (info.has("syncChannelStauts")) {
                json.put("syncChannelStatus", info.optInt("syncChannelStauts"));// 该设备下通道名的同步状态
            }

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reports the added device's code as device and the organization it was added to as group.
     */
    private static String addDev(JSONObject info) {
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_MESSAGE_ADD_DEVICE.getValue());
            json.put("group", info.optString("orgCode"));// 设备添加至该组织下
            json.put("device", info.optString("code"));
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same cmd as moveDev, so a modify and a single move arrive with the same keys.
     */
    private static String modifyDev(JSONObject info) {
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_MESSAGE_MODIFY_DEVICE.getValue());
            String newCodeId = info.optString("orgCode");
            json.put("newCodeId", newCodeId);// 设备添加至该组织下
            String oldCodeId = info.optString("oldOrgCode");
            // When oldOrgCode is missing or empty the new code is repeated, so orgCode "A" with no
            // oldOrgCode gives newCodeId "A" and oldCodeId "A", which reads as no change of
            // organization.
            json.put("oldCodeId", TextUtils.isEmpty(oldCodeId) ? newCodeId : oldCodeId);// 设备之前隶属的组织id
            json.put("deviceId", info.optString("code"));
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Emits one delete-device object per element of "devices", each carrying the element's orgCode
     * and deviceCode; an empty array returns an empty string and a non-object element makes the
     * whole call return null.
     */
    private static String deleteDev(JSONObject info) {
        try {
            String transformResult = "";
            JSONArray array = info.optJSONArray("devices");
            for (int index = 0; index < array.length(); index++) {
                JSONObject infoLook = array.getJSONObject(index);
                JSONObject json = new JSONObject();
                json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_MESSAGE_DELETE_DEVICE.getValue());
                json.put("group", infoLook.optString("orgCode"));// 设备删除所在的组织
                json.put("device", infoLook.optString("deviceCode"));
                transformResult += json.toString();
                if (index < (array.length() - 1)) {
                    transformResult += SPLIT_ARRAY_SYMBOL;
                }
            }

            return transformResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Emits one object per moved device using the modify-device cmd, so each item has the same
     * keys as modifyDev's output.
     */
    private static String moveDev(JSONObject info) {
        try {
            String transformResult = "";
            JSONArray array = info.optJSONArray("devices");
            for (int index = 0; index < array.length(); index++) {
                JSONObject infoLook = array.getJSONObject(index);
                JSONObject json = new JSONObject();
                json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_MESSAGE_MODIFY_DEVICE.getValue());
                String newCodeId = infoLook.optString("orgCode");
                json.put("newCodeId", newCodeId);// 设备添加至该组织下
                String oldOrgCode = infoLook.optString("oldOrgCode");
                // Unlike modifyDev there is no fallback here, so an element without oldOrgCode
                // yields an empty oldCodeId.
                json.put("oldCodeId", oldOrgCode);// 设备之前隶属的组织id
                json.put("deviceId", infoLook.optString("deviceCode"));
                transformResult += json.toString();
                if (index < (array.length() - 1)) {
                    transformResult += SPLIT_ARRAY_SYMBOL;
                }
            }

            return transformResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * channelId is forwarded as id, with the status mapped the same way as in notifyDeviceStatus.
     */
    private static String notifyDevChannelStatus(JSONObject info) {
        try {

            JSONObject json = new JSONObject();
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_CHNL_STATUS_NOTIFY.getValue());
            json.put("id", info.optString("channelId"));
            // Any onlineStatus other than 1, including a missing one read as 0, becomes 2.
            json.put("status", info.optInt("onlineStatus") == 1 ? 1 : 2);// 通道状态  1 - 在线，2 - 离线
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String notifyPTZLockStatus(JSONObject info) {
        return null;
    }

    /**
     * Forwards the full user payload with cmd added; null is returned if the put fails.
     */
    private static String deleteUser(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.DPSDK_CMD_DELETE_USER.getValue());
            return info.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Password change, over-date, reuse-status and lock-user notifications all produce this same
     * cmd-only object, so their outputs are identical and nothing from info is included.
     */
    private static String notifyUserPassword(JSONObject info) {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_CMD, PushMessageCode.DPSKD_CMD_USERPSW_CHANGE.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String notifyUserOverDate(JSONObject info) {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_CMD, PushMessageCode.DPSKD_CMD_USERPSW_CHANGE.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String notifyUserReuseStatus(JSONObject info) {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_CMD, PushMessageCode.DPSKD_CMD_USERPSW_CHANGE.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String notifyUserState(JSONObject info) {
        return null;
    }

    private static String notifyLockUser(JSONObject info) {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_CMD, PushMessageCode.DPSKD_CMD_USERPSW_CHANGE.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends only the role-changed cmd; info is not read, so the affected user is not included.
     */
    private static String notifyUserRole(JSONObject info) {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_MESSAGE_USER_ROLE_CHANGED.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String notifySyncTime(JSONObject info) {
        return null;
    }

    private static String addUser(JSONObject info) {
        return null;
    }

    private static String notifyUserOnlineStatus(JSONObject info) {
        return null;
    }

    /**
     * Takes no input; this and the global-control-config handler each send a bare cmd.
     */
    private static String notifyDoorGlobalControlStatus() {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_DOOR_GLOBAL_CONTROL_STATUS.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String notifyUpdateGlobalControlConfig() {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_CMD, PushMessageCode.DPSDK_CMD_UPDATE_GLOBAL_CONTROL_CONFIG.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Map bitmap and map channel notifications keep their full payload with cmd added; a failed
     * put returns null.
     */
    private static String notifyUpdateBitmapInfo(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.DPSDK_CMD_UPDATE_BITMAP_INFO.getValue());
            return info.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String notifyUpdateMapChannelInfo(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.DPSDK_CMD_UPDATE_MAP_CHANNEL_INFO.getValue());
            return info.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The alarm-type and person-type change handlers send only cmd; the changed types in info are
     * not carried.
     */
    private static String notifyUpdateAlarmTypeChange(JSONObject info) {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_CMD, PushMessageCode.CMD_ALARM_TYPE_CHANGE.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String notifyUpdatePersonType(JSONObject info) {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_CMD, PushMessageCode.CMD_PERSON_TYPE_CHANGE.getValue());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * cmd comes from the caller, so one method serves update, delete and share; info is returned
     * whole with cmd added, or null if the put fails.
     */
    private static String notifyCollectionUpdate(JSONObject info,PushMessageCode cmd) {
        try {
            info.put(JSON_CMD, cmd.getValue());
            return info.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns info's text whether or not the put succeeded, as do the stay-number, people-flow and
     * alarm-subscribe handlers below.
     */
    private static String notifyFaceInfo(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.CMD_NOTIFY_FACE_INFO.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * The three stay-number rule handlers differ only in the cmd value; the rule data in info
     * passes through unchanged.
     */
    private static String notifyDeleteStayNumberRules(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.CMD_DELETE_STAY_NUMBER_RULES.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }
    private static String notifyAddStayNumberRule(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.CMD_ADD_STAY_NUMBER_RULE.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }
    private static String notifyUpdateStayNumberRule(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.CMD_UPDATE_STAY_NUMBER_RULE.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * People-flow rule add, update and delete each forward info with their own cmd.
     */
    private static String notifyAddPeopleFlowRule(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.CMD_ADD_PEOPLE_FLOW_RULE.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    private static String notifyUpdatePeopleFlowRule(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.CMD_UPDATE_PEOPLE_FLOW_RULE.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * Forwards the subscription change from the server with its own cmd; it does not touch
     * isSubscribeAlarmNotify, which changes only through setSubscribeAlarm.
     */
    private static String notifyUpdateAlarmSubscribe(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.CMD_UPDATE_ALARM_SUBSCRIBE_STATUS.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    private static String notifyDeletePeopleFlowRule(JSONObject info) {
        try {
            info.put(JSON_CMD, PushMessageCode.CMD_DELETE_PEOPLE_FLOW_RULE.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * Replaces the flag read by format; false stops alarm, alarm-picture, door-record and
     * door-status messages from being produced, and true re-enables them.
     */
    public static void setSubscribeAlarm(boolean isSub){
       isSubscribeAlarmNotify = isSub;
    }
}
