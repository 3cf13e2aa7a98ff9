/*
 * Implements door access operations by building request values, calling the CivilImpl singleton
 * for each platform endpoint, and mapping the typed responses into the app's own entity objects.
 * Where a response is read, a null response becomes BusinessException(1); a null or empty required
 * argument becomes BusinessException(10) before any request is made. Command-style methods do not
 * read a response and return true whenever the underlying call returns without throwing. Numeric
 * fields arrive as strings and are parsed here, so a non-numeric value surfaces as
 * NumberFormatException.
 */
package com.android.business.adapter.doorexp;

import android.text.TextUtils;

import com.android.business.civileexp.CivilImpl;
import com.android.business.entity.AccessControlLogInfo;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.BRM.Alarm.BRMAlarmQueryAlarms;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorgetGlobalControlConfig;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorgetGlobalControlStatus;
import com.telberen.client.api.Express.accessperson.ExpressaccesspersongetDepartmentTree;
import com.telberen.client.api.Express.accessperson.ExpressaccesspersongetPerson;
import com.telberen.client.api.Express.accessperson.ExpressaccesspersongetPersonList;
import com.telberen.client.api.Express.accessperson.ExpressaccesspersongetPersonPicList;
import com.telberen.client.api.Express.log.ExpressloggetAccessControlLog;
import com.telberen.client.api.Express.resource.ExpressresourcegetVideoRealation;

import java.util.ArrayList;
import java.util.List;

public class DoorDataAdapterImpl implements DoorAdapterInterface {

    static final String URI_CTRL_DOOR = "/OBMS/accessControl/door/control";   // 门禁控制URL
    static final String URI_GET_DOOR_PERSON_PIC_LIST = "/OBMS/accessControl/personList/pic"; // 门禁人员图片URL
    static final String URI_GET_DOOR_DEPARTMENT = "/OBMS/accessControl/department/tree";  // 门禁部门列表URL
    static final String URI_GET_PERSON_LIST = "/OBMS/accessControl/personList"; // 门禁人员列表URL
    /**
     * URI_DELETE_PERSON and URI_GET_PERSON_DETAIL share one path; only the CivilImpl method called
     * differs between deleting and reading a person.
     */
    static final String URI_DELETE_PERSON = "/OBMS/accessControl/person"; // 删除人员URL
    static final String URI_GET_PERSON_DETAIL = "/OBMS/accessControl/person"; // 获取人员详情URL
    static final String URI_QUERY_DOOR_ALARM = "/admin/API/BRM/Alarm/QueryAlarms"; // 查询门禁告警URL
    static final String URI_HANDLE_DOOR_ALARM = "/admin/API/BRM/Alarm/HandleAlarm"; // 处理门禁告警URL
    static final String URI_CALL_ELEVATOR = "/OBMS/accessControl/elevator/call"; // 召唤电梯
    static final String URI_QUERY_ACCESS_CONTROL_LOG = "/admin/API/log/accessControl";//门禁查询开门记录
    /**
     * URI_GLOBAL_CONFIG is used both to write and to read the global channel list, and
     * URI_GLOBAL_CONTROL both to switch and to read the global state; see setGlobalOpen,
     * getGloblalOpen and getGloblalChannels.
     */
    static final String URI_GLOBAL_CONFIG = "/OBMS/accessControl/door/globalControl/config";//门禁全局控制配置
    static final String URI_GLOBAL_CONTROL = "/OBMS/accessControl/door/globalControl/control";//门禁全局控制开关
    static final String URI_GET_VIDEO_CHANNELS = "/admin/API/resource/videoRealation/";//对讲关联视频通道


    /**
     * Holder idiom: the single instance is built when Instance is first initialized, on the first
     * getInstance call, and JVM class initialization makes that creation thread-safe.
     */
    static class Instance{
        static DoorDataAdapterImpl instance = new DoorDataAdapterImpl();
    }
    public static DoorDataAdapterImpl getInstance(){
        return Instance.instance;
    }

    @Override
    public boolean setDoorCmd(String deviceCode, int cmd, long loopCount, long loopInterval) throws BusinessException {
        // 5: enable door, 6: disable door
        if (cmd != 5 && cmd != 6 ) {
            // Any command other than 5 or 6 is rejected with code 2 before a request is sent.
            throw new BusinessException(2);
        }
        // The default "0" covers cmd 6; for example cmd 5 sends "1" and cmd 6 sends "0".
        String doorState = "0";
        if ( cmd == 5) doorState = "1";
        CivilImpl.getInstance().expressaccessdoorcontrolDoor(URI_CTRL_DOOR, deviceCode, doorState, null);
        return true;
    }

    @Override
    public boolean onDoorOpen(String roomId, String personId) throws BusinessException {
        // Reuses the door-control endpoint, passing roomId and personId in the slots that
        // setDoorCmd fills with deviceCode and doorState; the response is not read.
        CivilImpl.getInstance().expressaccessdoorcontrolDoor(URI_CTRL_DOOR, roomId, personId, null);
        return true;
    }

    @Override
    public List<DoorPersonInfo> getDoorPeopleList(int pageNO, int pageSize) throws BusinessException {
        // Page number and size are sent as decimal strings, e.g. 2 and 20 become "2" and "20"; the
        // other arguments are fixed literals passed as they stand.
        ExpressaccesspersongetPersonList.Response response = CivilImpl.getInstance().expressaccesspersongetPersonList(URI_GET_PERSON_LIST, "" + pageNO, "" + pageSize, "0", "0", "0", "001", "", "", "", null);
        if (response == null)
            throw new BusinessException(1);
        List<DoorPersonInfo> doorPersonInfoList = new ArrayList<DoorPersonInfo>();

        DoorPersonInfo doorPersonInfo;
        // A non-null response is expected to carry data.pageData; an empty page yields an empty
        // list.
        for (ExpressaccesspersongetPersonList.ResponseData.PageDataElement pageElement : response.data.pageData) {
            // cardType is parsed twice to fill two constructor slots; a null or blank cardType or
            // gender becomes 0 and a non-numeric one throws NumberFormatException. Example:
            // cardType "2" and gender null give 2, 0, 2 in those three slots.
            doorPersonInfo = new DoorPersonInfo(pageElement.personId,
                    pageElement.roomId,
                    pageElement.cardType != null && !TextUtils.isEmpty(pageElement.cardType) ? Integer.parseInt(pageElement.cardType) : 0,
                    pageElement.firstName,
                    pageElement.lastName,
                    pageElement.departmentId,
                    pageElement.gender != null && !TextUtils.isEmpty(pageElement.gender) ? Integer.parseInt(pageElement.gender) : 0,
                    pageElement.cardType != null && !TextUtils.isEmpty(pageElement.cardType) ? Integer.parseInt(pageElement.cardType) : 0,
                    pageElement.cardNo,
                    pageElement.hasFinger
            );
            doorPersonInfoList.add(doorPersonInfo);
        }
        return doorPersonInfoList;
    }

    @Override
    public List<DoorDepartmentInfo> getDoorDepartment(String nodeId) throws BusinessException {
        ExpressaccesspersongetDepartmentTree.Response response = CivilImpl.getInstance().expressaccesspersongetDepartmentTree(URI_GET_DOOR_DEPARTMENT, nodeId, null);
        if (response == null)
            throw new BusinessException(1);
        List<DoorDepartmentInfo> doorDepartmentInfoList = new ArrayList<DoorDepartmentInfo>();
        DoorDepartmentInfo doorDepartmentInfo;

        // childNum has no blank guard, unlike the person fields above, so each node must carry a
        // numeric childNum or Integer.parseInt throws.
        for (ExpressaccesspersongetDepartmentTree.ResponseData.DepartmentNodesElement deptElement :response.data.departmentNodes) {
            doorDepartmentInfo = new DoorDepartmentInfo(deptElement.id,
                    deptElement.name,
                    deptElement.parentId,
                    deptElement.parentName,
                    Integer.parseInt(deptElement.childNum));
            doorDepartmentInfoList.add(doorDepartmentInfo);
        }
        return doorDepartmentInfoList;
    }

    @Override
    public boolean deleteDoorPeople(List<String> personIdList) throws BusinessException {
        if (personIdList == null) {
            // A null list is rejected with code 10; an empty list is allowed and sends an empty
            // string.
            throw new BusinessException(10);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the ids with commas and no trailing comma: ["a","b","c"] becomes "a,b,c", and a
        // single id is sent on its own.
        for (int i = 0; i<personIdList.size(); i++) {
            if(i == personIdList.size()-1) {
                stringBuilder.append(personIdList.get(personIdList.size()-1));
            } else {
                stringBuilder.append(personIdList.get(i));
                stringBuilder.append(",");
            }
        }
        CivilImpl.getInstance().expressaccesspersonbatchDeletePerson(URI_DELETE_PERSON, stringBuilder.toString(), null);
        return true;
    }

    @Override
    public DoorPersonDetailInfo getDoorPeopleDetail(String personId) throws BusinessException {
        if(TextUtils.isEmpty(personId)) {
            // A null or empty person id is rejected with code 10 before any request.
            throw new BusinessException(10);
        }
        ExpressaccesspersongetPerson.Response response = CivilImpl.getInstance().expressaccesspersongetPerson(URI_GET_PERSON_DETAIL, personId, null);
        if (response == null)
            throw new BusinessException(1);
        ExpressaccesspersongetPerson.ResponseData.BaseInfo baseInfo = response.data.baseInfo;
        ExpressaccesspersongetPerson.ResponseData.Details details = response.data.details;
        ExpressaccesspersongetPerson.ResponseData.Authentication authentication = response.data.authentication;
        ExpressaccesspersongetPerson.ResponseData.AccessRight accessRight = response.data.accessRight;
        // Each of the four response sections may be absent; an absent section leaves its fields on
        // the entity unset.
        DoorPersonDetailInfo doorPersonDetailInfo = new DoorPersonDetailInfo();
        if(baseInfo != null) {
            doorPersonDetailInfo.setPersonId(baseInfo.personId);
            doorPersonDetailInfo.setFirstName(baseInfo.firstName);
            doorPersonDetailInfo.setLastName(baseInfo.lastName);
            doorPersonDetailInfo.setGender(baseInfo.gender != null && !TextUtils.isEmpty(baseInfo.gender) ? Integer.parseInt(baseInfo.gender) : 0);
            // TextUtils.isEmpty treats null as empty, so a null or "" cardType both give 0 here
            // without a separate null check.
            doorPersonDetailInfo.setCardType(!TextUtils.isEmpty(baseInfo.cardType) ? Integer.parseInt(baseInfo.cardType) : 0);
            doorPersonDetailInfo.setDepartmentId(baseInfo.departmentId);
        }
        if(details != null) {
            doorPersonDetailInfo.setEmail(details.email);
            doorPersonDetailInfo.setTelNumber(details.tel);
            // Both times are parsed as long; a null or blank value gives 0.
            doorPersonDetailInfo.setInitialTime(TextUtils.isEmpty(details.initialTime) ? 0 : Long.parseLong(details.initialTime));
            doorPersonDetailInfo.setExpiredTime(!TextUtils.isEmpty(details.expireTime) ? Long.parseLong(details.expireTime) : 0);
        }
        if(authentication != null) {
            if (authentication.cards != null) {
                // The card count is set to 1 whenever a cards entry exists, whatever it holds,
                // while finger prints are counted by list size.
                doorPersonDetailInfo.setCardNum(1);
            }
            if (authentication.fingerPrints != null) {
                doorPersonDetailInfo.setFingerPrints(authentication.fingerPrints.size());
            }
        }
        if(accessRight != null) {
            if(accessRight.channelIds != null) {
                // Device codes are copied only when channelIds is present, so entranceDeviceCodes
                // without channelIds is dropped.
                doorPersonDetailInfo.setDoorChannelIds(accessRight.channelIds);
                doorPersonDetailInfo.setDoorDeviceCodes(accessRight.entranceDeviceCodes);
            }
        }
        return doorPersonDetailInfo;
    }

    @Override
    public List<DoorPersonPiclInfo> getDoorPersonPicList(int pageNo, int pageSize, List<String> personIdLst) throws BusinessException {
        if(personIdLst == null) {
            // A null id list is rejected with code 10; an empty list is still sent.
            throw new BusinessException(10);
        }
        ExpressaccesspersongetPersonPicList.Response response = CivilImpl.getInstance().expressaccesspersongetPersonPicList(URI_GET_DOOR_PERSON_PIC_LIST, String.valueOf(pageNo), String.valueOf(pageSize), personIdLst, null);
        if (response == null)
            throw new BusinessException(1);
        List<DoorPersonPiclInfo> doorPersonPiclInfoList = new ArrayList<DoorPersonPiclInfo>();
        DoorPersonPiclInfo doorPersonPiclInfo;
        for (ExpressaccesspersongetPersonPicList.ResponseData.PageDataElement pageElement : response.data.pageData) {
            doorPersonPiclInfo = new DoorPersonPiclInfo();
            doorPersonPiclInfo.setPersonId(pageElement.personId);
            // A missing picture becomes "" so callers need not null-check the pic field.
            doorPersonPiclInfo.setPic(pageElement.pic == null ? "" : pageElement.pic);
            doorPersonPiclInfoList.add(doorPersonPiclInfo);
        }
        return doorPersonPiclInfoList;
    }

    @Override
    public List<DoorQueryAlarmInfo> queryDoorAlarm(String deviceCode, List<String> alarmTypeList, List<String> alarmStateList, long startTime, long endTime, int pageNo, int pageSize) throws BusinessException {
        BRMAlarmQueryAlarms.RequestData.OrderInfo order = new BRMAlarmQueryAlarms.RequestData.OrderInfo();
        // Sorting and paging are sent as strings; order type "1" and direction "0" are fixed for
        // every query.
        order.orderType = "1";
        order.direction = "0";

        BRMAlarmQueryAlarms.RequestData.PageInfo page = new BRMAlarmQueryAlarms.RequestData.PageInfo();
        page.pageNo = String.valueOf(pageNo);
        page.pageSize = String.valueOf(pageSize);

        BRMAlarmQueryAlarms.RequestData.SearchInfo search = new BRMAlarmQueryAlarms.RequestData.SearchInfo();
        search.endAlarmDate = String.valueOf(endTime);
        search.startAlarmDate = String.valueOf(startTime);
        // The deviceCode argument goes into the channelId search field.
        search.channelId = deviceCode;
        search.handleStatus = alarmStateList;
        search.alarmType = alarmTypeList;

        // The same URI fills both of the first two arguments.
        BRMAlarmQueryAlarms.Response response = CivilImpl.getInstance().bRMAlarmQueryAlarms(URI_QUERY_DOOR_ALARM, URI_QUERY_DOOR_ALARM, search, page, order, null);
        if(response == null)
            throw new BusinessException(1);
        List<DoorQueryAlarmInfo> queryAlarmInfoList = new ArrayList<DoorQueryAlarmInfo>();
        DoorQueryAlarmInfo queryAlarmInfo;
        for (BRMAlarmQueryAlarms.ResponseData.AlarmsElement alarmElement : response.data.alarms) {
            queryAlarmInfo = new DoorQueryAlarmInfo();
            queryAlarmInfo.setDeviceName(alarmElement.deviceName);
            queryAlarmInfo.setAlarmCode(alarmElement.alarmCode);
            // alarmDate, alarmGrade, alarmStatus and alarmType are parsed with no blank check, so
            // each must be numeric; only handleDate tolerates a blank value, which becomes 0.
            queryAlarmInfo.setAlarmDate(Long.parseLong(alarmElement.alarmDate));
            queryAlarmInfo.setAlarmGrade(Integer.parseInt(alarmElement.alarmGrade));
            queryAlarmInfo.setAlarmId(alarmElement.alarmId);
            queryAlarmInfo.setAlarmStatus(Integer.parseInt(alarmElement.alarmStatus));
            queryAlarmInfo.setAlarmType(Integer.parseInt(alarmElement.alarmType));
            queryAlarmInfo.setChannelName(alarmElement.channelName);
            queryAlarmInfo.setChannelId(alarmElement.channelId);
            queryAlarmInfo.setDeviceCode(alarmElement.deviceCode);
            queryAlarmInfo.setHandleDate(TextUtils.isEmpty(alarmElement.handleDate) ? 0 : Long.parseLong(alarmElement.handleDate));
            queryAlarmInfo.setHandleMessage(alarmElement.handleMessage);

            // Maps handleStatus "1" to "5" onto Handling, Handled, Misinformation, Ignore and
            // UnHandled; TextUtils.equals is null-safe, and any other value, null included, leaves
            // the handle status unset.
            if(TextUtils.equals("1",alarmElement.handleStatus)) {
               queryAlarmInfo.setHandleStatus(DoorQueryAlarmInfo.HandleStatus.Handling);
            } else if(TextUtils.equals("2",alarmElement.handleStatus)) {
                queryAlarmInfo.setHandleStatus(DoorQueryAlarmInfo.HandleStatus.Handled);
            } else if(TextUtils.equals("3",alarmElement.handleStatus)) {
                queryAlarmInfo.setHandleStatus(DoorQueryAlarmInfo.HandleStatus.Misinformation);
            } else if(TextUtils.equals("4",alarmElement.handleStatus)) {
                queryAlarmInfo.setHandleStatus(DoorQueryAlarmInfo.HandleStatus.Ignore);
            } else if(TextUtils.equals("5",alarmElement.handleStatus)) {
                queryAlarmInfo.setHandleStatus(DoorQueryAlarmInfo.HandleStatus.UnHandled);
            }
            queryAlarmInfo.setHandleUser(alarmElement.handleUser);
            queryAlarmInfo.setPicture(alarmElement.picture);
            queryAlarmInfo.setPictureSize(alarmElement.pictureSize);
            queryAlarmInfo.setMailReceivers(alarmElement.mailReceivers);
            queryAlarmInfoList.add(queryAlarmInfo);
        }
        return queryAlarmInfoList;
    }

    @Override
    public boolean handleDoorAlarm(String alarmId, String handleUser, int handleStatus, String handleMessage, List<String> receivers) throws BusinessException {
        if(TextUtils.isEmpty(alarmId)) {
            // A null or empty alarm id is rejected with code 10 before any request.
            throw new BusinessException(10);
        }
        // handleStatus is sent as its decimal string, e.g. 2 becomes "2", and an empty string
        // fills the slot after the receivers.
        CivilImpl.getInstance().bRMAlarmHandleAlarm(URI_HANDLE_DOOR_ALARM, URI_HANDLE_DOOR_ALARM, alarmId, handleUser, handleStatus + "", handleMessage, receivers, "", null);
        return true;
    }

    @Override
    public boolean callElevator(String roomId) throws BusinessException {
        if(TextUtils.isEmpty(roomId)) {
            // A null or empty roomId is rejected with code 10 before any request.
            throw new BusinessException(10);
        }
        CivilImpl.getInstance().expressaccessdoorcontrolElevator(URI_CALL_ELEVATOR,roomId, null);
        return true;
    }

    @Override
    public List<AccessControlLogInfo> expressloggetAccessControlLog(int pageNo, int pageSize, List<String> channelIds, List<String> personIds, String startTime, String endTime, String inOut, String eventType, String eventSubtype, String firstName, String lastName, String cardNum, String channelName) throws BusinessException {
        // personIds is passed before channelIds, the reverse of this method's parameter order; all
        // filters are forwarded as given.
        ExpressloggetAccessControlLog.Response response = CivilImpl.getInstance().expressloggetAccessControlLog(URI_QUERY_ACCESS_CONTROL_LOG, String.valueOf(pageNo), String.valueOf(pageSize), personIds, channelIds, startTime, endTime, inOut, eventType, eventSubtype, firstName, lastName, cardNum, channelName, null);
        if(response == null) {
            throw new BusinessException(1);
        }
        List<AccessControlLogInfo> accessControlLogInfos = new ArrayList<>();
        // Each record is copied field by field without parsing, cardNum going into setCarNum; an
        // empty record list yields an empty list.
        for (ExpressloggetAccessControlLog.ResponseData.RecordsElement ele : response.data.records) {
            AccessControlLogInfo accessControlLogInfo = new AccessControlLogInfo();
            accessControlLogInfo.setAlarmCode(ele.alarmCode);
            accessControlLogInfo.setChannelId(ele.channelId);
            accessControlLogInfo.setChannelName(ele.channelName);
            accessControlLogInfo.setDeviceName(ele.deviceName);
            accessControlLogInfo.setTime(ele.time);
            accessControlLogInfo.setEventType(ele.eventType);
            accessControlLogInfo.setSubeventType(ele.eventSubtype);
            accessControlLogInfo.setFirstName(ele.firstName);
            accessControlLogInfo.setInOut(ele.inOut);
            accessControlLogInfo.setLastName(ele.lastName);
            accessControlLogInfo.setCarNum(ele.cardNum);
            accessControlLogInfo.setPersonId(ele.personId);
            accessControlLogInfo.setStageId(ele.stageId);
            accessControlLogInfo.setBuildingId(ele.buildingId);
            accessControlLogInfo.setUnitId(ele.unitId);
            accessControlLogInfo.setRoomId(ele.roomId);
            accessControlLogInfos.add(accessControlLogInfo);
        }
        return accessControlLogInfos;
    }

    @Override
    public void setGlobalOpen(List<String> deviceCodes, String controlStatus) throws BusinessException {
        // A null device list skips the config write and only the switch is sent; a non-null list
        // is written before the control call.
        if (deviceCodes != null) {
            CivilImpl.getInstance().expressaccessdoorconfigGlobalControlDoor(URI_GLOBAL_CONFIG, deviceCodes, null);
        }
        CivilImpl.getInstance().expressaccessdoorglobalControlDoor(URI_GLOBAL_CONTROL, controlStatus, null);
    }

    @Override
    public String getGloblalOpen() throws BusinessException {
        // Reads the state from the same URI that setGlobalOpen uses to switch it.
        ExpressaccessdoorgetGlobalControlStatus.Response response = CivilImpl.getInstance().expressaccessdoorgetGlobalControlStatus(URI_GLOBAL_CONTROL, null);
        if(response == null)
        {
            throw new BusinessException(1);
        }
        // Returns the raw status string without parsing it.
        return response.data.status;
    }

    @Override
    public List<String> getGloblalChannels() throws BusinessException {
        ExpressaccessdoorgetGlobalControlConfig.Response response = CivilImpl.getInstance().expressaccessdoorgetGlobalControlConfig(URI_GLOBAL_CONFIG, null);
        if(response == null)
        {
            throw new BusinessException(1);
        }
        // Returns the server's channel id list object as it arrives, without copying or mapping
        // it.
        return response.data.channelId;
    }

    @Override
    public List<String> getVideoIds(String deivceCode) throws BusinessException {
        ExpressresourcegetVideoRealation.Response response = CivilImpl.getInstance().expressresourcegetVideoRealation(URI_GET_VIDEO_CHANNELS, deivceCode, null);
        if(response == null)
            throw new BusinessException(1);
        List<String> channelIds = new ArrayList<>();
        // Only each relation's deviceId is kept, in server order; an empty relation list gives an
        // empty list.
        for (ExpressresourcegetVideoRealation.ResponseData.RealationsElement ele : response.data.realations) {
            channelIds.add(ele.deviceId);
        }
        return channelIds;
    }
}
