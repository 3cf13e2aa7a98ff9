/*
 * Serves alarm queries and alarm handling by building request objects, sending them through the
 * CivilImpl singleton to fixed server paths, and copying the responses into AlarmMessageInfo,
 * FaceInfo, rule and FTP entities. One shared instance is reached through getInstance. It keeps no
 * mutable state between calls, so its methods need no particular call order. The alarm list
 * queries all funnel into queryAlarmsInner, which picks the face-alarm or ordinary-alarm endpoint
 * and turns deal-with bit flags into server handle-status strings. On the way back, a record's
 * handle status n becomes the flag 2^(n-1), with 0 read as 5 and 5 read as 1.
 */
package com.android.business.adapter.alarmexp;

import android.text.TextUtils;

import com.android.business.civileexp.CivilImpl;
import com.android.business.client.civileexp.CivilClient;
import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmDealwithType;
import com.android.business.entity.AlarmEventType;
import com.android.business.entity.AlarmHandleInfo;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmStayNumberRuleInfo;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.AlarmTypeInfo;
import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.passenger.DeviceChannelRuleInfo;
import com.android.business.entity.passenger.PassengerRuleInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.BRM.Alarm.BRMAlarmGetAlarmFaceRecognitionInfo;
import com.telberen.client.api.BRM.Alarm.BRMAlarmGetAlarmProcedures;
import com.telberen.client.api.BRM.Alarm.BRMAlarmGetAlarmStayNumberRuleInfo;
import com.telberen.client.api.BRM.Alarm.BRMAlarmGetAlarmTypes;
import com.telberen.client.api.BRM.Alarm.BRMAlarmQueryAlarms;
import com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms;
import com.telberen.client.api.Express.AlarmRule.ExpressAlarmRuleGetStayNumberRule;
import com.telberen.client.api.Express.AlarmRule.ExpressAlarmRuleGetStayNumberRules;
import com.telberen.client.api.Express.config.ExpressconfiggetFtpConfigInfo;
import com.utils.EmptyUtils;
import com.utils.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlarmDataAdapterImpl implements AlarmDataAdapterInterface{
    /**
     * Request paths relative to the server, handed to CivilImpl calls. Most calls pass the same
     * path as both of their first two arguments, while the FTP and stay-number rule calls take it
     * only once.
     */
    static final String URI_HANDLE_ALARM = "/admin/API/BRM/Alarm/HandleAlarm";
    static final String URI_QUERY_ALARMS = "/admin/API/BRM/Alarm/QueryAlarms";
    static final String URI_GET_FTP_CONFIG = "/admin/API/config/FTP";
    static final String URI_GET_ALARM_TYPES = "/admin/API/BRM/Alarm/GetAlarmTypes";
    static final String URI_GET_ALARM_PROCEDURES = "/admin/API/BRM/Alarm/GetAlarmProcedures";
    static final String URI_GET_FACE_ALARM_DETAIL = "/admin/API/BRM/Alarm/GetAlarmFaceRecognitionInfo";
    static final String URI_GET_FACE_ALARMS = "/admin/API/BRM/Alarm/Face/QueryAlarms";
    static final String URI_GET_ALARM_RULES = "/admin/API/alarm/rule/stay-number/list";
    static final String URI_GET_ALARM_RULE_DETAIL = "/admin/API/alarm/rule/stay-number";
    static final String URI_GET_ALARM_STAY_NUMBER_RULE_DETAIL = "/admin/API/BRM/Alarm/GetAlarmStayNumberRuleInfo";

    /**
     * Holder class: the JVM initializes it on the first call to getInstance, so the shared adapter
     * is created lazily and only once, with no explicit locking.
     */
    static class Instance{
        static AlarmDataAdapterImpl instance = new AlarmDataAdapterImpl();
    }

    public static AlarmDataAdapterImpl getInstance(){
        return Instance.instance;
    }

    /**
     * Queries one page of alarms for a single source. chlType 0 treats liveADCode as a channel id
     * and any other value as a device code; the other list stays null, so queryAlarmsInner sends
     * no filter for it. The dispatch user is an empty string, passed on as the handleUser filter.
     * A pageSize of 0 makes the offset division throw ArithmeticException.
     */
    @Override
    public List<AlarmMessageInfo> queryAlarm(String liveADCode, int chlType,
                                             int eventType, final long startTime, final long endTime,
                                             List<Integer> alarmTypes, List<Integer> alarmGrades, int pageNo,
                                             int pageSize, boolean isFaceAlarm) throws BusinessException {
        List<String> channelIds = null;
        List<String> deviceCodes = null;
        if (chlType == 0) {
            // Double-brace initialization builds an anonymous ArrayList subclass holding the
            // single code, which requires liveADCode to stay effectively final.
            channelIds = new ArrayList<String>() {{
                add(liveADCode);
            }};
        } else {
            deviceCodes = new ArrayList<String>() {{
                add(liveADCode);
            }};
        }

        // pageNo is an item offset here. It is turned into a zero-based page index, and
        // queryAlarmsInner adds 1 before sending. For example, offset 40 with size 20 gives 2 here
        // and "3" on the wire. Alarm grades are sent as the grade filter, and no deal-with filter is sent.
        return queryAlarmsInner(deviceCodes, channelIds, null, "", startTime, endTime, alarmTypes, alarmGrades, pageNo/pageSize, pageSize, isFaceAlarm);
    }

    /**
     * Multi-source variant. Unlike queryAlarm, pageNo is already a zero-based page index, so 0
     * asks the server for page "1". Null or empty source, type, grade and deal-with lists each
     * leave that filter without values.
     */
    @Override
    public List<AlarmMessageInfo> queryMulSrcAlarm(List<String> deviceCodes, List<String> channelIds, final long startTime, final long endTime, List<Integer> alarmTypes, List<Integer> alarmGrades, List<Integer> dealwithTypes, String dispatchUser, int pageNo, int pageSize, boolean isFaceAlarm) throws BusinessException {
        return queryAlarmsInner(deviceCodes, channelIds, dealwithTypes, dispatchUser, startTime, endTime, alarmTypes, alarmGrades, pageNo, pageSize, isFaceAlarm);
    }

    /**
     * Returns at most count alarms in the given time window. A null dealwithType becomes a null
     * filter list, which queryAlarmsInner sends as an empty handle-status list.
     */
    @Override
    public List<AlarmMessageInfo> queryAlarmsByDealState(final long beginTime, final long endTime,
                                                         List<Integer> alarmTypes, String dispatchUser,
                                                         Integer dealwithType, int count, boolean isFaceAlarm) throws BusinessException {

        // Arguments are passed by position: dealwithType fills the deal-with filter slot,
        // the first page is requested, and count is the page size. No grade filter is
        // sent.
        return queryAlarmsInner(null, null, dealwithType == null ? null : Collections.singletonList(dealwithType), dispatchUser, beginTime, endTime, alarmTypes, null, 0, count, isFaceAlarm);
    }

    /**
     * Submits a handling action for one alarm. The deal-with flag is turned into the server's
     * handle status, and the message is encoded so that getAlarmProcedures can split the dispatch
     * user back out. The response is not examined: the method returns 0 whenever the CivilImpl
     * call returns without throwing.
     */
    @Override
    public int dealAlarm(AlarmConfirmInfo confirmInfo) throws BusinessException {

        // floor(log2(dealWith)) + 1, computed in floating point: flag 1 gives "1", 2 gives "2" and
        // 4 gives "3". The flag is expected to be a positive power of two.
        String bit = "" + (int) ((Math.log(confirmInfo.dealWith) / Math.log(2)) + 1);

        StringBuilder msg = new StringBuilder();
        // With no dispatch user nothing is appended, so the message sent is empty even when
        // alarmMessage has text.
        if (!TextUtils.isEmpty(confirmInfo.dispatchUser)) {
            // When the handler is also the dispatcher, only the message is sent. Otherwise the
            // dispatcher is prefixed: dispatchUser "bob" with message "check" gives
            // "bob$forward$check", which getAlarmProcedures later splits at the first and last
            // '$'.
            if (TextUtils.equals(confirmInfo.handleUser, confirmInfo.dispatchUser)) {
                msg.append(confirmInfo.alarmMessage);
            } else {
                msg.append(confirmInfo.dispatchUser).append("$forward$").append(confirmInfo.alarmMessage);
            }

        }

        String sMsg = TextUtils.isEmpty(msg.toString()) ? "" : msg.toString();
        // Caps the text at 255 characters, so a 300-character message keeps only its first 255.
        if (sMsg.length() > 255) {
            sMsg = sMsg.substring(0, 255);
        }

        // Alarm id, handler, converted status and message go with the mail receivers and comment
        // unchanged. Nothing here catches an exception from this call, so any exception it throws
        // reaches the caller.
        CivilImpl.getInstance().bRMAlarmHandleAlarm(URI_HANDLE_ALARM,URI_HANDLE_ALARM,
                confirmInfo.alarmId,
                confirmInfo.handleUser,
                bit,
                sMsg,
                confirmInfo.mailReceivers,
                confirmInfo.comment,
                null);

        return 0;
    }

    /**
     * Looks up one alarm by code in two steps. The ordinary alarm query comes first and must
     * succeed. A face-alarm query with the same code follows, and its result only adds face
     * details: if it fails or comes back empty, the ordinary record is still returned, without
     * FaceInfo.
     */
    @Override
    public AlarmMessageInfo getAlarmDetailByCode(String code) throws BusinessException {

        BRMAlarmQueryAlarms.RequestData.OrderInfo orderInfo = new BRMAlarmQueryAlarms.RequestData.OrderInfo();
        // Order type and direction "1" are sent unchanged. With page size 1, only the first match
        // the server returns is used.
        orderInfo.orderType = "1";
        orderInfo.direction = "1";

        BRMAlarmQueryAlarms.RequestData.PageInfo pageInfo = new BRMAlarmQueryAlarms.RequestData.PageInfo();
        pageInfo.pageNo = String.valueOf(1);
        pageInfo.pageSize = String.valueOf(1);

        BRMAlarmQueryAlarms.RequestData.SearchInfo searchInfo = new BRMAlarmQueryAlarms.RequestData.SearchInfo();
        searchInfo.alarmCode = code;

        BRMAlarmQueryAlarms.Response response = CivilImpl.getInstance().bRMAlarmQueryAlarms(URI_QUERY_ALARMS,URI_QUERY_ALARMS, searchInfo, pageInfo, orderInfo, null);
        // A missing response or any code other than 200 fails with BusinessException(1).
        if (null == response || response.getCode() != 200) {
            throw new BusinessException(1);
        }

        BRMAlarmQueryAlarms.ResponseData.AlarmsElement alarmsElement;
        // Any failure in reaching the first record, such as null data or an empty alarm list, is
        // printed and rethrown as BusinessException(1).
        try {
            alarmsElement = response.data.alarms.get(0);
        }catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException(1);
        }
        AlarmMessageInfo alarmMessageInfo = new AlarmMessageInfo();
        alarmMessageInfo.setAlarmId(alarmsElement.alarmCode) ;
        // Numeric fields arrive as strings. A value that is not a number throws
        // NumberFormatException, which nothing here catches.
        alarmMessageInfo.setTime(Long.parseLong(alarmsElement.alarmDate));
        alarmMessageInfo.setLevel(Integer.parseInt(alarmsElement.alarmGrade));
        alarmMessageInfo.setEventType(AlarmEventType.getValue(Integer.parseInt(alarmsElement.alarmStatus)));
        alarmMessageInfo.setAlarmType(Integer.parseInt(alarmsElement.alarmType));
        alarmMessageInfo.setChannelId(alarmsElement.channelId);
        alarmMessageInfo.setMessage(alarmsElement.handleMessage);
        alarmMessageInfo.setHandleUser(alarmsElement.handleUser);
        alarmMessageInfo.setHandleDate(alarmsElement.handleDate);
        // The source id and display name come from the channel when channelId is non-empty, and
        // from the device otherwise.
        alarmMessageInfo.setAlarmSourceId(TextUtils.isEmpty(alarmsElement.channelId) ? alarmsElement.deviceCode : alarmsElement.channelId);
        alarmMessageInfo.setReadType(AlarmMessageInfo.ReadType.Readed);
        alarmMessageInfo.setName(TextUtils.isEmpty(alarmsElement.channelId) ? alarmsElement.deviceName : alarmsElement.channelName);
        // Converts the server handle status to a deal-with flag. 0 is read as 5 and 5 as 1 before
        // taking 2^(n-1), so status 0 gives 16, 5 gives 1, 2 gives 2 and 3 gives 4.
        int handlerInt = Integer.parseInt(alarmsElement.handleStatus);
        if (handlerInt == 0) {
            handlerInt = 5;
        } else if (handlerInt == 5) {
            handlerInt = 1;
        }
        int dealWith = (int) (Math.pow(2, (handlerInt - 1)));

        alarmMessageInfo.setDealWith(AlarmDealwithType.getValue(dealWith));

        //字符串拼图片
        if (!TextUtils.isEmpty(alarmsElement.picture)) {
            // Splits the ';'-separated picture field in order: "a.jpg;b.jpg" adds two URLs.
            // String.split drops trailing empty pieces, so "a.jpg;" adds one.
            String[] aryPicurl = alarmsElement.picture.split(";");
            for (String picurl : aryPicurl) {
                alarmMessageInfo.getPicurlArray().add(picurl);
            }
        }

        BRMAlarmQueryFaceAlarms.RequestData.OrderInfo orderInfoFace = new BRMAlarmQueryFaceAlarms.RequestData.OrderInfo();
        orderInfoFace.orderType = "1";
        orderInfoFace.direction = "1";

        BRMAlarmQueryFaceAlarms.RequestData.PageInfo pageInfoFace = new BRMAlarmQueryFaceAlarms.RequestData.PageInfo();
        pageInfoFace.pageNo = String.valueOf(1);
        pageInfoFace.pageSize = String.valueOf(1);

        BRMAlarmQueryFaceAlarms.RequestData.SearchInfo searchInfoFace = new BRMAlarmQueryFaceAlarms.RequestData.SearchInfo();
        searchInfoFace.alarmCode = code;
        // Second request, to the face endpoint with the same alarm code. Its failure is not
        // treated as an error.
        BRMAlarmQueryFaceAlarms.Response responseFace = CivilImpl.getInstance().bRMAlarmQueryFaceAlarms(URI_GET_FACE_ALARMS, URI_GET_FACE_ALARMS, searchInfoFace, pageInfoFace, orderInfoFace, null);
        if (null == responseFace || responseFace.getCode() != 200) {
            return alarmMessageInfo;
        }
        // With no face record, the ordinary record is returned as already built.
        if (responseFace.data.alarms.size()==0){
            return alarmMessageInfo;
        }

        BRMAlarmQueryFaceAlarms.ResponseData.AlarmsElement faceAlarmsElement = responseFace.data.alarms.get(0);

        // Copies the face details of the first face record. An empty similarity becomes "0", and
        // the face time reuses the alarm time unchanged, without scaling.
        AlarmMessageInfo.FaceInfo faceInfo = new AlarmMessageInfo.FaceInfo();
        faceInfo.setRepositoryName(faceAlarmsElement.faceRecognition.repositoryName);
        faceInfo.setSimilarity(TextUtils.isEmpty(faceAlarmsElement.faceRecognition.similarity) ? "0" : faceAlarmsElement.faceRecognition.similarity);
        faceInfo.setGender(faceAlarmsElement.faceRecognition.gender);
        faceInfo.setTime(String.valueOf(alarmMessageInfo.getTime()));
        faceInfo.setPersonId(faceAlarmsElement.faceRecognition.personId);
        faceInfo.setPersonTypeName(faceAlarmsElement.faceRecognition.personTypeName);
        faceInfo.setBirthday(faceAlarmsElement.faceRecognition.birthday);
        faceInfo.setHousePhotoUrl(faceAlarmsElement.faceRecognition.repositoryImageUrl);
        faceInfo.setFaceImageUrl(faceAlarmsElement.faceRecognition.detectionImageUrl);
        faceInfo.setName(faceAlarmsElement.faceRecognition.name);
        faceInfo.setNationality(faceAlarmsElement.faceRecognition.nationality);
        alarmMessageInfo.setFaceInfo(faceInfo);

        return alarmMessageInfo;
    }

    /**
     * Maps a bit flag to a one-based position: covConfirmValue(8) is log2(8) + 1 = 4.
     */
    private int covConfirmValue(int oldConfirmValue) {
        return log2(oldConfirmValue) + 1;
    }

    /**
     * Integer floor of log2 by repeated right shifts: 8 → 4 → 2 → 1 returns 3, and 6 → 3 → 1
     * returns 2. Only positive values reach the base case. Under >>, 0 stays 0 and -1 stays -1, so
     * those inputs recurse until the stack overflows.
     */
    private int log2(int value) {
        if (value == 1) {
            return 0;
        }

        return log2(value >> 1) + 1;
    }

    /**
     * Fetches the alarm types visible to userCode, in server groups. It returns null rather than
     * an empty list when the server sends no groups.
     */
    @Override
    public List<AlarmTypeGroupInfo> queryAlarmTyps(String userCode) throws BusinessException {
        BRMAlarmGetAlarmTypes.Response resp = CivilImpl.getInstance().bRMAlarmGetAlarmTypes(URI_GET_ALARM_TYPES, URI_GET_ALARM_TYPES, userCode, null);
        List<AlarmTypeGroupInfo> ret = null;
        if (resp.data.groups == null || resp.data.groups.isEmpty()) {
            return null;
        }
        ret = new ArrayList<>();
        for (BRMAlarmGetAlarmTypes.ResponseData.GroupsElement ele : resp.data.groups) {
            AlarmTypeGroupInfo item = new AlarmTypeGroupInfo();
            item.setGroupName(ele.groupName);
            item.setGroupId(ele.groupId);
            // The continue comes before ret.add, so a group without types is left out of the
            // result. A group whose type ids all fail to parse is still added, with an empty type
            // list.
            if (ele.alarmTypes == null || ele.alarmTypes.isEmpty()) {
                continue;
            }

            List<AlarmTypeInfo> types = new ArrayList<>();
            for (BRMAlarmGetAlarmTypes.ResponseData.GroupsElement.AlarmTypesElement typeEle : ele.alarmTypes) {
                try{
                    AlarmTypeInfo type = new AlarmTypeInfo();
                    type.setAlarmTypeId(Integer.parseInt(typeEle.alarmTypeId));
                    type.setAlarmName(typeEle.alarmTypeName);
                    types.add(type);
                } catch (NumberFormatException e){
                    // types with a non-numeric id are skipped
                }
            }

            item.setAlarmTypeInfoList(types);
            ret.add(item);
        }
        return ret;
    }

    /**
     * Reads the FTP configuration and returns the credentials plus one path. It returns null when
     * the response or its data is missing.
     */
    @Override
    public FtpServerInfo getFtpServerInfo() throws BusinessException {
        ExpressconfiggetFtpConfigInfo.Response response = CivilImpl.getInstance().expressconfiggetFtpConfigInfo(URI_GET_FTP_CONFIG, null);

        FtpServerInfo info = new FtpServerInfo();
        if (response != null && response.data != null) {
            info.password = response.data.password;
            info.userName = response.data.userName;
            // Both paths are compared with the server IP from the client environment. The LAN path
            // wins only when it is strictly more similar, so a tie picks the WAN path.
            String strSearch = CivilClient.instance().getEnvInfo().getServerIp();
            // pick the path that looks most like the current server address
            info.url = StringHelper.getStringSimilarity(response.data.lanPath, strSearch)
                    > StringHelper.getStringSimilarity(response.data.wanPath, strSearch) ? response.data.lanPath : response.data.wanPath;
        } else {
            return null;
        }


        return info;
    }

    /**
     * Returns the handling history of one alarm, in reverse of the order the server lists it. A
     * null response throws, and null data gives an empty list.
     */
    @Override
    public List<AlarmHandleInfo> getAlarmProcedures(String alarmCode) throws BusinessException {
        BRMAlarmGetAlarmProcedures.Response response = CivilImpl.getInstance().bRMAlarmGetAlarmProcedures(URI_GET_ALARM_PROCEDURES, URI_GET_ALARM_PROCEDURES, alarmCode, null);
        if (null == response) {
            throw new BusinessException(1);
        }
        List<AlarmHandleInfo> procedures = new ArrayList<>();
        if (response.data != null) {
            for (BRMAlarmGetAlarmProcedures.ResponseData.ProceduresElement pro : response.data.procedures) {
                AlarmHandleInfo handleInfo = new AlarmHandleInfo();
                handleInfo.setHandleDate(pro.handleDate);
                String msg = pro.handleMessage;
                // Messages written by dealAlarm as "dispatcher$forward$text" are split here. The
                // part before the first '$' is the dispatcher, falling back to the handler when it
                // is empty, and the part after the last '$' is the text. "bob$forward$check"
                // yields "bob" and "check", while "$forward$x" yields the handler and "x".
                if (!TextUtils.isEmpty(msg) && msg.contains("$")) {
                    String dispatchUser = msg.substring(0, msg.indexOf("$"));
                    if (TextUtils.isEmpty(dispatchUser)) {
                        dispatchUser = pro.handleUser;
                    }
                    handleInfo.setDispatchUser(dispatchUser);
                    // When '$' is the last character, the substring after it is empty, so "bob$"
                    // gives the message "".
                    msg = msg.lastIndexOf("$") == msg.length() ? "" : msg.substring(msg.lastIndexOf("$") + 1);

                } else {
                    handleInfo.setDispatchUser(pro.handleUser);
                }
                handleInfo.setHandleMessage(msg);
                // The procedure status n is used directly as the exponent of 2^(n-1), without the
                // 0/5 remapping applied to alarm records: 1 gives 1, 3 gives 4, and 0 gives 0
                // after the int cast. A non-numeric status throws NumberFormatException.
                handleInfo.setHandleStatus((int) Math.pow(2, Integer.valueOf(pro.handleStatus) - 1));
                handleInfo.setHandleUser(pro.handleUser);
                handleInfo.setAlarmCode(alarmCode);
                procedures.add(handleInfo);
            }
        }
        // Reverses the server's order in place before returning.
        Collections.reverse(procedures);
        return procedures;
    }

    /**
     * Fetches the face recognition details of one alarm. A null response throws, and null data
     * returns null.
     */
    @Override
    public AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(String alarmCode) throws BusinessException {
        BRMAlarmGetAlarmFaceRecognitionInfo.Response response = CivilImpl.getInstance().bRMAlarmGetAlarmFaceRecognitionInfo(URI_GET_FACE_ALARM_DETAIL, URI_GET_FACE_ALARM_DETAIL, alarmCode, null);
        if (null == response) {
            throw new BusinessException(1);
        }
        if (response.data != null) {
            AlarmMessageInfo.FaceInfo faceInfo = new AlarmMessageInfo.FaceInfo();
            faceInfo.setRepositoryName(response.data.repositoryName);
            faceInfo.setSimilarity(TextUtils.isEmpty(response.data.similarity) ? "0" : response.data.similarity);
            faceInfo.setGender(response.data.gender);
            // alarmTime is multiplied by 1000 and stored as text, so "12" becomes "12000". When
            // alarmTime is empty the time stays unset, and non-numeric text throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(response.data.alarmTime)) {
                faceInfo.setTime((Long.parseLong(response.data.alarmTime)*1000) + "");
            }
            faceInfo.setPersonId(response.data.personId);
            faceInfo.setPersonTypeName(response.data.personTypeName);
            faceInfo.setBirthday(response.data.birthday);
            faceInfo.setHousePhotoUrl(response.data.repositoryImageUrl);
            faceInfo.setFaceImageUrl(response.data.detectionImageUrl);
            faceInfo.setName(response.data.name);
            faceInfo.setNationality(response.data.nationality);
            return faceInfo;

        }

        return null;
    }

    /**
     * Lists stay-number rules with only the id and name filled in. A null response throws, while
     * missing data or results returns null rather than an empty list.
     */
    @Override
    public List<PassengerRuleInfo> queryAlarmRules() throws BusinessException {
        ExpressAlarmRuleGetStayNumberRules.Response response = CivilImpl.getInstance().expressAlarmRuleGetStayNumberRules(URI_GET_ALARM_RULES, null);
        if (null == response) {
            throw new BusinessException(1);
        }
        if (response.data != null && response.data.results != null) {
            List<PassengerRuleInfo> infos = new ArrayList<>();
            for (ExpressAlarmRuleGetStayNumberRules.ResponseData.ResultsElement result : response.data.results) {
                PassengerRuleInfo info = new PassengerRuleInfo();
                info.setRuleId(result.ruleId);
                info.setRuleName(result.ruleName);
                infos.add(info);
            }
            return infos;
        }
        return null;
    }

    /**
     * Fetches one stay-number rule with its threshold, its channel rules and each channel's device
     * rules. The id is sent as its decimal string. A null response throws, and null data returns
     * null.
     */
    @Override
    public PassengerRuleInfo queryAlarmRuleDetailById(int ruleId) throws BusinessException {
        ExpressAlarmRuleGetStayNumberRule.Response response = CivilImpl.getInstance().expressAlarmRuleGetStayNumberRule(URI_GET_ALARM_RULE_DETAIL, String.valueOf(ruleId), null);
        if (null == response) {
            throw new BusinessException(1);
        }
        if (response.data != null) {
            PassengerRuleInfo info = new PassengerRuleInfo();
            info.setRuleName(response.data.ruleName);
            info.setRuleId(response.data.ruleId);
            info.setRuleThreshold(response.data.ruleThreshold);
            List<PassengerRuleInfo.ChannelRule> channelRules = new ArrayList<>();
            for (ExpressAlarmRuleGetStayNumberRule.ResponseData.ChannelRulesElement ebc : response.data.channelRules) {
                PassengerRuleInfo.ChannelRule rule = new PassengerRuleInfo.ChannelRule();
                rule.channelId = ebc.channelId;
                rule.channelName = ebc.channelName;
                // abnormal is numeric on the wire. Only 1 counts as abnormal; any other value is
                // read as not abnormal.
                rule.isAbnormal = ebc.abnormal == 1;
                List<DeviceChannelRuleInfo> deviceChannelRuleInfoList = new ArrayList<>();
                for (ExpressAlarmRuleGetStayNumberRule.ResponseData.ChannelRulesElement.DeviceRulesElement deviceRulesElement : ebc.deviceRules) {
                    DeviceChannelRuleInfo deviceChannelRuleInfo = new DeviceChannelRuleInfo();
                    deviceChannelRuleInfo.setDeviceRuleCode(deviceRulesElement.deviceRuleCode);
                    deviceChannelRuleInfo.setDeviceRuleName(deviceRulesElement.deviceRuleName);
                    deviceChannelRuleInfoList.add(deviceChannelRuleInfo);
                }
                rule.deviceRules = deviceChannelRuleInfoList;
                channelRules.add(rule);
            }
            info.setChannelRules(channelRules);
            return info;
        }
        return null;
    }

    /**
     * Fetches the stay-number rule attached to one alarm. Unlike the rule lookups above, missing
     * data also throws. A null channel-rule or device-rule list leaves that field unset instead of
     * failing.
     */
    @Override
    public AlarmStayNumberRuleInfo queryAlarmStayNumberRuleInfo(String alarmCode) throws BusinessException {
        BRMAlarmGetAlarmStayNumberRuleInfo.Response response = CivilImpl.getInstance().bRMAlarmGetAlarmStayNumberRuleInfo(URI_GET_ALARM_STAY_NUMBER_RULE_DETAIL,URI_GET_ALARM_STAY_NUMBER_RULE_DETAIL, alarmCode, null);
        if (null == response || response.data == null) {
            throw new BusinessException(1);
        }
        AlarmStayNumberRuleInfo info = new AlarmStayNumberRuleInfo();
        info.setAlarmCode(alarmCode);
        info.setAlarmTime(response.data.alarmTime);
        info.setRuleId(response.data.ruleId);
        info.setRuleName(response.data.ruleName);
        info.setRuleThreshold(response.data.ruleThreshold);
        info.setStayNumber(response.data.stayNumber);
        // Channel rules are attached only when the server sends the list, so callers can see an
        // unset channel-rule field.
        if (response.data.channelRules != null) {
            List<AlarmStayNumberRuleInfo.ChannelRule> rules = new ArrayList<>();
            for (BRMAlarmGetAlarmStayNumberRuleInfo.ResponseData.ChannelRulesElement ebc: response.data.channelRules) {
                AlarmStayNumberRuleInfo.ChannelRule rule = new AlarmStayNumberRuleInfo.ChannelRule();
                rule.channelId = ebc.channelId;
                rule.channelName = ebc.channelName;
                rule.isAbnormal = ebc.abnormal == 1;
                if (ebc.deviceRules != null) {
                    List<DeviceChannelRuleInfo> deviceChannelRuleInfoList = new ArrayList<>();
                    // The device rules collected here are attached to the channel rule.
                    for (BRMAlarmGetAlarmStayNumberRuleInfo.ResponseData.ChannelRulesElement.DeviceRulesElement deviceRulesElement : ebc.deviceRules) {
                        DeviceChannelRuleInfo deviceChannelRuleInfo = new DeviceChannelRuleInfo();
                        deviceChannelRuleInfo.setDeviceRuleName(deviceRulesElement.deviceRuleName);
                        deviceChannelRuleInfo.setDeviceRuleCode(deviceRulesElement.deviceRuleCode);
                        deviceChannelRuleInfoList.add(deviceChannelRuleInfo);
                    }
                    rule.deviceRules = deviceChannelRuleInfoList;
                }
                rules.add(rule);
            }
            info.setChannelRules(rules);
        }
        return info;
    }

    /**
     * Finds the latest alarm for a channel across ordinary and face alarms. Each endpoint is asked
     * for page 1 of size 1 on the channel, filtered to handle status "0" or "1". A failure on
     * either endpoint does not throw and only leaves that candidate null.
     */
    @Override
    public AlarmMessageInfo getLastAlarmBySourceId(String liveAdCode) throws BusinessException {
        BRMAlarmQueryAlarms.RequestData.OrderInfo orderInfo = new BRMAlarmQueryAlarms.RequestData.OrderInfo();
        BRMAlarmQueryFaceAlarms.RequestData.OrderInfo orderInfoFace = new BRMAlarmQueryFaceAlarms.RequestData.OrderInfo();
        orderInfo.orderType = "1";
        orderInfoFace.orderType = "1";
        orderInfo.direction = "1";
        orderInfoFace.direction = "1";

        BRMAlarmQueryAlarms.RequestData.PageInfo pageInfo = new BRMAlarmQueryAlarms.RequestData.PageInfo();
        BRMAlarmQueryFaceAlarms.RequestData.PageInfo pageInfoFace = new BRMAlarmQueryFaceAlarms.RequestData.PageInfo();
        pageInfo.pageNo = String.valueOf(1);
        pageInfoFace.pageNo = String.valueOf(1);
        pageInfo.pageSize = String.valueOf(1);
        pageInfoFace.pageSize = String.valueOf(1);

        BRMAlarmQueryAlarms.RequestData.SearchInfo searchInfo = new BRMAlarmQueryAlarms.RequestData.SearchInfo();
        BRMAlarmQueryFaceAlarms.RequestData.SearchInfo searchInfoFace = new BRMAlarmQueryFaceAlarms.RequestData.SearchInfo();
        searchInfo.channelId = liveAdCode;
        searchInfoFace.channelId =liveAdCode;
        // Status filter "0" and "1", set as one shared list object on both search infos.
        List<String> handleStatus = new ArrayList<>();
        handleStatus.add("0");
        handleStatus.add("1");
        searchInfo.handleStatus = handleStatus;
        searchInfoFace.handleStatus = handleStatus;

        BRMAlarmQueryAlarms.Response response = CivilImpl.getInstance().bRMAlarmQueryAlarms(URI_QUERY_ALARMS, URI_QUERY_ALARMS, searchInfo, pageInfo, orderInfo, null);
        AlarmMessageInfo alarmMessageInfo = null;
        // An ordinary query that fails or returns a non-200 code leaves the ordinary candidate
        // null instead of throwing.
        if (null != response && response.getCode() == 200) {
            // The loop with break takes only the first record, if any. An empty list leaves the
            // candidate null.
            for(BRMAlarmQueryAlarms.ResponseData.AlarmsElement ele : response.data.alarms) {
                alarmMessageInfo = new AlarmMessageInfo();
                alarmMessageInfo.setAlarmId(ele.alarmCode) ;
                alarmMessageInfo.setTime(Long.parseLong(ele.alarmDate));
                alarmMessageInfo.setLevel(Integer.parseInt(ele.alarmGrade));
                alarmMessageInfo.setEventType(AlarmEventType.getValue(Integer.parseInt(ele.alarmStatus)));
                alarmMessageInfo.setAlarmType(Integer.parseInt(ele.alarmType));
                alarmMessageInfo.setChannelId(ele.channelId);
                alarmMessageInfo.setMessage(ele.handleMessage);
                alarmMessageInfo.setHandleUser(ele.handleUser);
                alarmMessageInfo.setHandleDate(ele.handleDate);
                alarmMessageInfo.setAlarmSourceId(TextUtils.isEmpty(ele.channelId) ? ele.deviceCode : ele.channelId);
                alarmMessageInfo.setReadType(AlarmMessageInfo.ReadType.Readed);
                alarmMessageInfo.setName(TextUtils.isEmpty(ele.channelId) ? ele.deviceName : ele.channelName);
                // Same status-to-flag mapping as the other readers: 0 gives 16, 5 gives 1, and any
                // other n gives 2^(n-1).
                int handlerInt = Integer.parseInt(ele.handleStatus);
                if (handlerInt == 0) {
                    handlerInt = 5;
                } else if (handlerInt == 5) {
                    handlerInt = 1;
                }
                int dealWith = (int) (Math.pow(2, (handlerInt - 1)));
                alarmMessageInfo.setDealWith(AlarmDealwithType.getValue(dealWith));

                //字符串拼图片
                if (!TextUtils.isEmpty(ele.picture)) {
                    String[] aryPicurl = ele.picture.split(";");
                    for (String picurl : aryPicurl) {
                        alarmMessageInfo.getPicurlArray().add(picurl);
                    }
                }
                break;
            }

        }
        BRMAlarmQueryFaceAlarms.Response responseFace = CivilImpl.getInstance().bRMAlarmQueryFaceAlarms(URI_GET_FACE_ALARMS, URI_GET_FACE_ALARMS, searchInfoFace, pageInfoFace, orderInfoFace, null);
        AlarmMessageInfo AlarmAlarmMessageInfo = null;
        // A failed face query is not an error here; it just leaves that candidate null.
        if (null != responseFace && responseFace.getCode() == 200){
            // The face candidate is built the same way, plus a FaceInfo from its faceRecognition
            // block whose time copies the alarm time.
            for (BRMAlarmQueryFaceAlarms.ResponseData.AlarmsElement faceAlarmsElement : responseFace.data.alarms) {
                AlarmAlarmMessageInfo = new AlarmMessageInfo();
                AlarmAlarmMessageInfo.setAlarmId(faceAlarmsElement.alarmCode) ;
                AlarmAlarmMessageInfo.setTime(Long.parseLong(faceAlarmsElement.alarmDate));
                AlarmAlarmMessageInfo.setLevel(Integer.parseInt(faceAlarmsElement.alarmGrade));
                AlarmAlarmMessageInfo.setEventType(AlarmEventType.getValue(Integer.parseInt(faceAlarmsElement.alarmStatus)));
                AlarmAlarmMessageInfo.setAlarmType(Integer.parseInt(faceAlarmsElement.alarmType));
                AlarmAlarmMessageInfo.setChannelId(faceAlarmsElement.channelId);
                AlarmAlarmMessageInfo.setMessage(faceAlarmsElement.handleMessage);
                AlarmAlarmMessageInfo.setHandleUser(faceAlarmsElement.handleUser);
                AlarmAlarmMessageInfo.setHandleDate(faceAlarmsElement.handleDate);
                AlarmAlarmMessageInfo.setAlarmSourceId(TextUtils.isEmpty(faceAlarmsElement.channelId) ? faceAlarmsElement.deviceCode : faceAlarmsElement.channelId);
                AlarmAlarmMessageInfo.setReadType(AlarmMessageInfo.ReadType.Readed);
                AlarmAlarmMessageInfo.setName(TextUtils.isEmpty(faceAlarmsElement.channelId) ? faceAlarmsElement.deviceName : faceAlarmsElement.channelName);
                int handlerInt = Integer.parseInt(faceAlarmsElement.handleStatus);
                if (handlerInt == 0) {
                    handlerInt = 5;
                } else if (handlerInt == 5) {
                    handlerInt = 1;
                }
                int dealWith = (int) (Math.pow(2, (handlerInt - 1)));
                AlarmAlarmMessageInfo.setDealWith(AlarmDealwithType.getValue(dealWith));
                //字符串拼图片
                if (!TextUtils.isEmpty(faceAlarmsElement.picture)) {
                    String[] aryPicurl = faceAlarmsElement.picture.split(";");
                    for (String picurl : aryPicurl) {
                        AlarmAlarmMessageInfo.getPicurlArray().add(picurl);
                    }
                }
                AlarmMessageInfo.FaceInfo faceInfo = new AlarmMessageInfo.FaceInfo();
                faceInfo.setRepositoryName(faceAlarmsElement.faceRecognition.repositoryName);
                faceInfo.setSimilarity(TextUtils.isEmpty(faceAlarmsElement.faceRecognition.similarity) ? "0" : faceAlarmsElement.faceRecognition.similarity);
                faceInfo.setGender(faceAlarmsElement.faceRecognition.gender);
                faceInfo.setTime(String.valueOf(AlarmAlarmMessageInfo.getTime()));
                faceInfo.setPersonId(faceAlarmsElement.faceRecognition.personId);
                faceInfo.setPersonTypeName(faceAlarmsElement.faceRecognition.personTypeName);
                faceInfo.setBirthday(faceAlarmsElement.faceRecognition.birthday);
                faceInfo.setHousePhotoUrl(faceAlarmsElement.faceRecognition.repositoryImageUrl);
                faceInfo.setFaceImageUrl(faceAlarmsElement.faceRecognition.detectionImageUrl);
                faceInfo.setName(faceAlarmsElement.faceRecognition.name);
                faceInfo.setNationality(faceAlarmsElement.faceRecognition.nationality);
                AlarmAlarmMessageInfo.setFaceInfo(faceInfo);
                break;

            }
        }

        // Returns whichever candidate exists, or null when neither does. When both exist the
        // larger time wins and a tie goes to the face alarm: times 100 and 100 return the face
        // record.
        if (alarmMessageInfo == null) {
            return AlarmAlarmMessageInfo;
        } else if (AlarmAlarmMessageInfo == null) {
            return alarmMessageInfo;
        }

        if (alarmMessageInfo.getTime() > AlarmAlarmMessageInfo.getTime()) {
            return  alarmMessageInfo;
        } else {
            return AlarmAlarmMessageInfo;
        }
    }

    /**
     * Shared worker for the list queries. pageNo is zero-based and sent plus one. Both branches
     * build the same filters and differ only in the endpoint and in the face branch adding
     * FaceInfo to every record. A missing or non-200 response throws BusinessException(1), and
     * results keep the server's order.
     */
    private List<AlarmMessageInfo>queryAlarmsInner(List<String> deviceCodes,
                                                   List<String> channels, List<Integer> filterdealWiths, String dispatchUser,
                                                   final long beginTime, final long endTime, List<Integer> alarmTypes,
                                                   List<Integer> alarmGrades, int pageNo,
                                                   int pageSize, boolean isFaceAlarm) throws BusinessException {
        List<AlarmMessageInfo> alarms = new ArrayList<>();
        // isFaceAlarm selects the face endpoint and face-record mapping; otherwise the ordinary
        // branch below is used.
        if (isFaceAlarm) {
            BRMAlarmQueryFaceAlarms.RequestData.OrderInfo orderInfo = new BRMAlarmQueryFaceAlarms.RequestData.OrderInfo();
            orderInfo.orderType = "1";
            orderInfo.direction = "1";

            BRMAlarmQueryFaceAlarms.RequestData.PageInfo pageInfo = new BRMAlarmQueryFaceAlarms.RequestData.PageInfo();
            // Converts the zero-based index to the server's one-based page number: 0 becomes "1"
            // and 2 becomes "3".
            pageInfo.pageNo = String.valueOf(pageNo + 1);
            pageInfo.pageSize = String.valueOf(pageSize);

            BRMAlarmQueryFaceAlarms.RequestData.SearchInfo searchInfo = new BRMAlarmQueryFaceAlarms.RequestData.SearchInfo();
            // Non-positive times send an empty string, leaving that end of the window open. A
            // positive time such as 1500 is sent as "1500".
            searchInfo.endAlarmDate = endTime > 0 ? "" + endTime : "";
            searchInfo.startAlarmDate = beginTime > 0 ? "" + beginTime : "";

            // Channels are joined with ';' and no trailing separator, so ["a","b"] becomes "a;b".
            // A null or empty list leaves channelId unset.
            if (!EmptyUtils.isEmpty(channels)) {
                StringBuilder str = new StringBuilder();
                for (String s : channels) {
                    if (str.length() > 0) {
                        str.append(";");
                    }

                    str.append(s);
                }

                searchInfo.channelId = str.toString();
            }

            // Device codes are joined the same way into deviceCode.
            if (!EmptyUtils.isEmpty(deviceCodes)) {
                StringBuilder str = new StringBuilder();

                for (String s : deviceCodes) {
                    if (str.length() > 0) {
                        str.append(";");
                    }

                    str.append(s);
                }

                searchInfo.deviceCode = str.toString();
            }

            List<String> hanldleStatuss = new ArrayList<>();
            // Deal-with flags become handle statuses. The unprocessed flag is checked first and
            // maps to "0". Any other flag becomes floor(log2)+1, so 1 gives "1", 2 gives "2" and 4
            // gives "3". Without flags an empty list is sent.
            if (!EmptyUtils.isEmpty(filterdealWiths)) {


                for (int dealWith : filterdealWiths) {
                    if (dealWith == AlarmDealwithType.parseToInt(AlarmDealwithType.ALARM_DEALWITH_UNPROCESSED)) {
                        hanldleStatuss.add("0");
                        continue;
                    }

                    // deal-with bit flag to the server's handle status
                    int value = dealWith;
                    int oracleValue = (int) (Math.log(value) / Math.log(2)) + 1;
                    hanldleStatuss.add(oracleValue + "");

                }
            }

            searchInfo.handleStatus = hanldleStatuss;
            // The dispatch user goes into the handleUser field, passed through whether null, empty
            // or set.
            searchInfo.handleUser = dispatchUser;

            // Alarm types and grades are sent as decimal strings. An absent filter sends an empty
            // list.
            List<String> aryAlarmTypes = new ArrayList<>();
            if (!EmptyUtils.isEmpty(alarmTypes)) {
                for (int type : alarmTypes) {
                    aryAlarmTypes.add(String.valueOf(type));
                }
            }

            searchInfo.alarmType = aryAlarmTypes;

            List<String> strAlarmGrades = new ArrayList<>();
            if(!EmptyUtils.isEmpty(alarmGrades)){
                for(int grade : alarmGrades){
                    strAlarmGrades.add(String.valueOf(grade));
                }
            }

            searchInfo.alarmGrade = strAlarmGrades;

            // A missing or non-200 response aborts the whole page with BusinessException(1). No
            // partial list is returned.
            BRMAlarmQueryFaceAlarms.Response response = CivilImpl.getInstance().bRMAlarmQueryFaceAlarms(URI_GET_FACE_ALARMS,URI_GET_FACE_ALARMS, searchInfo, pageInfo, orderInfo, null);
            if (null == response || response.getCode() != 200) {
                throw new BusinessException(1);
            }

            AlarmMessageInfo alarmMessageInfo;
            // Each face record maps like an ordinary record, plus a FaceInfo whose empty
            // similarity becomes "0" and whose time copies the alarm time.
            for (BRMAlarmQueryFaceAlarms.ResponseData.AlarmsElement alarmsElement : response.data.alarms) {
                alarmMessageInfo = new AlarmMessageInfo();
                alarmMessageInfo.setAlarmId(alarmsElement.alarmCode) ;
                alarmMessageInfo.setTime(Long.parseLong(alarmsElement.alarmDate));
                alarmMessageInfo.setLevel(Integer.parseInt(alarmsElement.alarmGrade));
                alarmMessageInfo.setEventType(AlarmEventType.getValue(Integer.parseInt(alarmsElement.alarmStatus)));
                alarmMessageInfo.setAlarmType(Integer.parseInt(alarmsElement.alarmType));
                alarmMessageInfo.setChannelId(alarmsElement.channelId);
                alarmMessageInfo.setMessage(alarmsElement.handleMessage);
                alarmMessageInfo.setHandleUser(alarmsElement.handleUser);
                alarmMessageInfo.setHandleDate(alarmsElement.handleDate);
                alarmMessageInfo.setAlarmSourceId(TextUtils.isEmpty(alarmsElement.channelId) ? alarmsElement.deviceCode : alarmsElement.channelId);
                alarmMessageInfo.setReadType(AlarmMessageInfo.ReadType.Readed);
                alarmMessageInfo.setName(TextUtils.isEmpty(alarmsElement.channelId) ? alarmsElement.deviceName : alarmsElement.channelName);
                // Same handle-status conversion as elsewhere: 0 gives 16, 5 gives 1, and any other
                // n gives 2^(n-1).
                int handlerInt = Integer.parseInt(alarmsElement.handleStatus);
                if (handlerInt == 0) {
                    handlerInt = 5;
                } else if (handlerInt == 5) {
                    handlerInt = 1;
                }
                int dealWith = (int) (Math.pow(2, (handlerInt - 1)));
                alarmMessageInfo.setDealWith(AlarmDealwithType.getValue(dealWith));

                //字符串拼图片
                if (!TextUtils.isEmpty(alarmsElement.picture)) {
                    // Picture URLs are split on ';' in order, and trailing empty pieces are
                    // dropped.
                    String[] aryPicurl = alarmsElement.picture.split(";");
                    for (String picurl : aryPicurl) {
                        alarmMessageInfo.getPicurlArray().add(picurl);
                    }
                }
                AlarmMessageInfo.FaceInfo faceInfo = new AlarmMessageInfo.FaceInfo();
                faceInfo.setRepositoryName(alarmsElement.faceRecognition.repositoryName);
                faceInfo.setSimilarity(TextUtils.isEmpty(alarmsElement.faceRecognition.similarity) ? "0" : alarmsElement.faceRecognition.similarity);
                faceInfo.setGender(alarmsElement.faceRecognition.gender);
                faceInfo.setTime(String.valueOf(alarmMessageInfo.getTime()));
                faceInfo.setPersonId(alarmsElement.faceRecognition.personId);
                faceInfo.setPersonTypeName(alarmsElement.faceRecognition.personTypeName);
                faceInfo.setBirthday(alarmsElement.faceRecognition.birthday);
                faceInfo.setHousePhotoUrl(alarmsElement.faceRecognition.repositoryImageUrl);
                faceInfo.setFaceImageUrl(alarmsElement.faceRecognition.detectionImageUrl);
                faceInfo.setName(alarmsElement.faceRecognition.name);
                faceInfo.setNationality(alarmsElement.faceRecognition.nationality);
                alarmMessageInfo.setFaceInfo(faceInfo);
                alarms.add(alarmMessageInfo);

            }
        } else {
            // Ordinary-alarm branch: the request is built the same way as in the face branch but
            // aimed at the ordinary query path, so a change to any filter has to be made in both
            // branches.
            BRMAlarmQueryAlarms.RequestData.OrderInfo orderInfo = new BRMAlarmQueryAlarms.RequestData.OrderInfo();
            orderInfo.orderType = "1";
            orderInfo.direction = "1";

            BRMAlarmQueryAlarms.RequestData.PageInfo pageInfo = new BRMAlarmQueryAlarms.RequestData.PageInfo();
            // Same one-based conversion: index 0 is sent as page "1".
            pageInfo.pageNo = String.valueOf(pageNo + 1);
            pageInfo.pageSize = String.valueOf(pageSize);

            BRMAlarmQueryAlarms.RequestData.SearchInfo searchInfo = new BRMAlarmQueryAlarms.RequestData.SearchInfo();
            // Non-positive times again leave the corresponding bound empty.
            searchInfo.endAlarmDate = endTime > 0 ? "" + endTime : "";
            searchInfo.startAlarmDate = beginTime > 0 ? "" + beginTime : "";

            // Channels are joined with ';', so ["a","b"] becomes "a;b". A null or empty list
            // leaves channelId unset.
            if (!EmptyUtils.isEmpty(channels)) {
                StringBuilder str = new StringBuilder();
                for (String s : channels) {
                    if (str.length() > 0) {
                        str.append(";");
                    }

                    str.append(s);
                }

                searchInfo.channelId = str.toString();
            }

            // Device codes are joined the same way into deviceCode.
            if (!EmptyUtils.isEmpty(deviceCodes)) {
                StringBuilder str = new StringBuilder();

                for (String s : deviceCodes) {
                    if (str.length() > 0) {
                        str.append(";");
                    }

                    str.append(s);
                }

                searchInfo.deviceCode = str.toString();
            }

            List<String> hanldleStatuss = new ArrayList<>();
            // Same flag conversion as the face branch: the unprocessed flag gives "0", and 4 gives
            // "3".
            if (!EmptyUtils.isEmpty(filterdealWiths)) {


                for (int dealWith : filterdealWiths) {
                    if (dealWith == AlarmDealwithType.parseToInt(AlarmDealwithType.ALARM_DEALWITH_UNPROCESSED)) {
                        hanldleStatuss.add("0");
                        continue;
                    }

                    // deal-with bit flag to the server's handle status
                    int value = dealWith;
                    int oracleValue = (int) (Math.log(value) / Math.log(2)) + 1;
                    hanldleStatuss.add(oracleValue + "");

                }
            }

            searchInfo.handleStatus = hanldleStatuss;
            searchInfo.handleUser = dispatchUser;

            List<String> aryAlarmTypes = new ArrayList<>();
            if (!EmptyUtils.isEmpty(alarmTypes)) {
                for (int type : alarmTypes) {
                    aryAlarmTypes.add(String.valueOf(type));
                }
            }

            searchInfo.alarmType = aryAlarmTypes;

            List<String> strAlarmGrades = new ArrayList<>();
            if(!EmptyUtils.isEmpty(alarmGrades)){
                for(int grade : alarmGrades){
                    strAlarmGrades.add(String.valueOf(grade));
                }
            }

            searchInfo.alarmGrade = strAlarmGrades;

            // Any missing or non-200 response throws BusinessException(1) for the whole page.
            BRMAlarmQueryAlarms.Response response = CivilImpl.getInstance().bRMAlarmQueryAlarms(URI_QUERY_ALARMS, URI_QUERY_ALARMS, searchInfo, pageInfo, orderInfo, null);
            if (null == response || response.getCode() != 200) {
                throw new BusinessException(1);
            }
            AlarmMessageInfo alarmMessageInfo;
            // Ordinary records carry no FaceInfo. Otherwise fields map exactly as in the face
            // branch.
            for (BRMAlarmQueryAlarms.ResponseData.AlarmsElement alarmsElement : response.data.alarms) {
                alarmMessageInfo = new AlarmMessageInfo();
                alarmMessageInfo.setAlarmId(alarmsElement.alarmCode) ;
                alarmMessageInfo.setTime(Long.parseLong(alarmsElement.alarmDate));
                alarmMessageInfo.setLevel(Integer.parseInt(alarmsElement.alarmGrade));
                alarmMessageInfo.setEventType(AlarmEventType.getValue(Integer.parseInt(alarmsElement.alarmStatus)));
                alarmMessageInfo.setAlarmType(Integer.parseInt(alarmsElement.alarmType));
                alarmMessageInfo.setChannelId(alarmsElement.channelId);
                alarmMessageInfo.setMessage(alarmsElement.handleMessage);
                alarmMessageInfo.setHandleUser(alarmsElement.handleUser);
                alarmMessageInfo.setHandleDate(alarmsElement.handleDate);
                alarmMessageInfo.setAlarmSourceId(TextUtils.isEmpty(alarmsElement.channelId) ? alarmsElement.deviceCode : alarmsElement.channelId);
                alarmMessageInfo.setReadType(AlarmMessageInfo.ReadType.Readed);
                alarmMessageInfo.setName(TextUtils.isEmpty(alarmsElement.channelId) ? alarmsElement.deviceName : alarmsElement.channelName);
                // Status 0 gives flag 16, 5 gives 1, and other n give 2^(n-1).
                int handlerInt = Integer.parseInt(alarmsElement.handleStatus);
                if (handlerInt == 0) {
                    handlerInt = 5;
                } else if (handlerInt == 5) {
                    handlerInt = 1;
                }
                int dealWith = (int) (Math.pow(2, (handlerInt - 1)));
                alarmMessageInfo.setDealWith(AlarmDealwithType.getValue(dealWith));

                //字符串拼图片
                if (!TextUtils.isEmpty(alarmsElement.picture)) {
                    // Splits the ';'-separated picture list into URLs in order.
                    String[] aryPicurl = alarmsElement.picture.split(";");
                    for (String picurl : aryPicurl) {
                        alarmMessageInfo.getPicurlArray().add(picurl);
                    }
                }
                alarms.add(alarmMessageInfo);

            }
        }

        // The list is empty, not null, when the server returns no records.
        return alarms;
    }
}
