package com.android.business.civileexp;

import com.android.business.client.civileexp.CivilClient;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Express.Visitor.ExpressVisitorUpdateVisitorConfig;
import com.telberen.client.api.Express.vtalkCallLog.ExpressvtalkCallLoggetCallLogList;
import com.telberen.client.api.Express.vtalkCallLog.ExpressvtalkCallLoggetCallNumbers;
import com.telberen.client.api.Express.vtalkPhone.ExpressvtalkPhonecheckUpdate;
import com.telberen.client.api.Express.vtalkPhone.ExpressvtalkPhonegenerate;
import com.telberen.client.api.Express.vtalkPhone.ExpressvtalkPhonegetUserSubscribeStatus;
import com.telberen.client.api.Express.vtalkPhone.ExpressvtalkPhoneregister;
import com.telberen.client.api.Express.vtalkPhone.ExpressvtalkPhonesetUserDeviceToken;
import com.telberen.client.api.Express.vtalkPhone.ExpressvtalkPhonesetUserSubscribeStatus;
import com.telberen.client.api.Resource.Tree.ResourceTreeGetDeviceOrg;
import com.telberen.client.api.Resource.Tree.ResourceTreeGetDevices;
import com.telberen.client.api.SS.Record.SSRecordGetAlarmRecords;
import com.telberen.client.api.SS.Record.SSRecordGetChannelMonthRecordStatus;
import com.telberen.client.api.SS.Record.SSRecordQueryRecords;
import com.telberen.client.api.VSL.Version.VSLVersionGetVersion;

import java.util.List;
import java.util.Map;

/**
 * Thin adapter: every method builds a fresh request object, copies its arguments onto it and
 * forwards it to the CivilClient singleton. Because no request object is shared between calls,
 * concurrent calls do not interfere through this class. Each API comes in two overloads: one
 * taking an int timeout that goes to requestWithTimeOut, and one without that goes to request.
 */
public class CivilImpl implements CivilInterface {

    /**
     * Timed variant of the visitor-configuration update. All flag and mode values are strings and
     * are forwarded verbatim; this method performs no validation, so empty or null values reach
     * the server as given. Any failure surfaces from CivilClient as BusinessException.
     */
    @Override
    public ExpressVisitorUpdateVisitorConfig.Response expressVisitorUpdateVisitorConfig(
            String             uri,
            String             enableAutoVisit,
            String             autoVisitMode,
            String             enableAutoLeave,
            String             autoLeaveMode,
            String             enableRegularClear,
            String             regularClearTime,
            String             enableDefaultRight,
            List<String>       acsChannelIds,
            List<String>       vtoChannelIds,
            List<String>       entranceDeviceCodes,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        // A new request object per call keeps the data fields of one call from leaking into
        // another.
        ExpressVisitorUpdateVisitorConfig config =  new ExpressVisitorUpdateVisitorConfig ();
        config.setUri(uri);
        config.data.enableAutoVisit = enableAutoVisit;
        config.data.autoVisitMode = autoVisitMode;
        config.data.enableAutoLeave = enableAutoLeave;
        config.data.autoLeaveMode = autoLeaveMode;
        config.data.enableRegularClear = enableRegularClear;
        config.data.regularClearTime = regularClearTime;
        config.data.enableDefaultRight = enableDefaultRight;
        // The three lists are stored by reference, not copied, so a caller that mutates
        // acsChannelIds, vtoChannelIds or entranceDeviceCodes before the request is sent changes
        // what is sent. Null lists are passed through unchanged.
        config.data.acsChannelIds = acsChannelIds;
        config.data.vtoChannelIds = vtoChannelIds;
        config.data.entranceDeviceCodes = entranceDeviceCodes;
        // The header map is also handed over by reference; later changes by the caller to the same
        // map can affect this request.
        config.setHttpHeaderPropertyMap(headers);
        // The cast assumes CivilClient returns the Response type paired with this request class;
        // if it returned a different type, this line would throw ClassCastException rather than
        // BusinessException.
        return (ExpressVisitorUpdateVisitorConfig.Response) CivilClient.instance().requestWithTimeOut(config, timeout);
    }

    @Override
    public ExpressVisitorUpdateVisitorConfig.Response expressVisitorUpdateVisitorConfig(
            String             uri,
            String             enableAutoVisit,
            String             autoVisitMode,
            String             enableAutoLeave,
            String             autoLeaveMode,
            String             enableRegularClear,
            String             regularClearTime,
            String             enableDefaultRight,
            List<String>       acsChannelIds,
            List<String>       vtoChannelIds,
            List<String>       entranceDeviceCodes,
            Map<String,String> headers
    )throws BusinessException {
        ExpressVisitorUpdateVisitorConfig config =  new ExpressVisitorUpdateVisitorConfig ();
        config.setUri(uri);
        config.data.enableAutoVisit = enableAutoVisit;
        config.data.autoVisitMode = autoVisitMode;
        config.data.enableAutoLeave = enableAutoLeave;
        config.data.autoLeaveMode = autoLeaveMode;
        config.data.enableRegularClear = enableRegularClear;
        config.data.regularClearTime = regularClearTime;
        config.data.enableDefaultRight = enableDefaultRight;
        config.data.acsChannelIds = acsChannelIds;
        config.data.vtoChannelIds = vtoChannelIds;
        config.data.entranceDeviceCodes = entranceDeviceCodes;
        config.setHttpHeaderPropertyMap(headers);
        // Same request as the timed overload, but sent through request() with no timeout argument,
        // so the wait limit is whatever CivilClient applies by default. The two overloads must be
        // kept field-for-field identical or callers will get different behaviour depending on
        // whether they pass a timeout.
        return (ExpressVisitorUpdateVisitorConfig.Response) CivilClient.instance().request(config);
    }

    /**
     * Timed call-log page query. page and pagesize are strings and are not parsed or range-checked
     * here, so a non-numeric value is only rejected, if at all, by the server.
     */
    @Override
    public ExpressvtalkCallLoggetCallLogList.Response expressvtalkCallLoggetCallLogList(
            String             uri,
            List<String>       deviceCodes,
            String             callStartTime,
            String             callEndTime,
            String             page,
            String             pagesize,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        ExpressvtalkCallLoggetCallLogList expressvtalkCallLoggetCallLogList =  new ExpressvtalkCallLoggetCallLogList ();
        expressvtalkCallLoggetCallLogList.setUri(uri);
        expressvtalkCallLoggetCallLogList.data.deviceCodes = deviceCodes;
        expressvtalkCallLoggetCallLogList.data.callStartTime = callStartTime;
        expressvtalkCallLoggetCallLogList.data.callEndTime = callEndTime;
        // Paging values are forwarded as given; the caller is responsible for consistent page
        // numbering across successive calls.
        expressvtalkCallLoggetCallLogList.data.page = page;
        expressvtalkCallLoggetCallLogList.data.pagesize = pagesize;
        expressvtalkCallLoggetCallLogList.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkCallLoggetCallLogList.Response) CivilClient.instance().requestWithTimeOut(expressvtalkCallLoggetCallLogList, timeout);
    }

    /**
     * Untimed counterpart of the call-log query; keep its field assignments in step with the timed
     * overload above.
     */
    @Override
    public ExpressvtalkCallLoggetCallLogList.Response expressvtalkCallLoggetCallLogList(
            String             uri,
            List<String>       deviceCodes,
            String             callStartTime,
            String             callEndTime,
            String             page,
            String             pagesize,
            Map<String,String> headers
    )throws BusinessException {
        ExpressvtalkCallLoggetCallLogList expressvtalkCallLoggetCallLogList =  new ExpressvtalkCallLoggetCallLogList ();
        expressvtalkCallLoggetCallLogList.setUri(uri);
        expressvtalkCallLoggetCallLogList.data.deviceCodes = deviceCodes;
        expressvtalkCallLoggetCallLogList.data.callStartTime = callStartTime;
        expressvtalkCallLoggetCallLogList.data.callEndTime = callEndTime;
        expressvtalkCallLoggetCallLogList.data.page = page;
        expressvtalkCallLoggetCallLogList.data.pagesize = pagesize;
        expressvtalkCallLoggetCallLogList.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkCallLoggetCallLogList.Response) CivilClient.instance().request(expressvtalkCallLoggetCallLogList);
    }

    /**
     * Timed lookup of call numbers filtered by device codes and user ids; both lists are forwarded
     * by reference and may be null or empty as the caller supplies.
     */
    @Override
    public ExpressvtalkCallLoggetCallNumbers.Response expressvtalkCallLoggetCallNumbers(
            String             uri,
            List<String>       deviceCodes,
            List<String>       userIds,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        ExpressvtalkCallLoggetCallNumbers expressvtalkCallLoggetCallNumbers =  new ExpressvtalkCallLoggetCallNumbers ();
        expressvtalkCallLoggetCallNumbers.setUri(uri);
        expressvtalkCallLoggetCallNumbers.data.deviceCodes = deviceCodes;
        expressvtalkCallLoggetCallNumbers.data.userIds = userIds;
        expressvtalkCallLoggetCallNumbers.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkCallLoggetCallNumbers.Response) CivilClient.instance().requestWithTimeOut(expressvtalkCallLoggetCallNumbers, timeout);
    }

    /**
     * Untimed counterpart of the call-number lookup.
     */
    @Override
    public ExpressvtalkCallLoggetCallNumbers.Response expressvtalkCallLoggetCallNumbers(
            String             uri,
            List<String>       deviceCodes,
            List<String>       userIds,
            Map<String,String> headers
    )throws BusinessException {
        ExpressvtalkCallLoggetCallNumbers expressvtalkCallLoggetCallNumbers =  new ExpressvtalkCallLoggetCallNumbers ();
        expressvtalkCallLoggetCallNumbers.setUri(uri);
        expressvtalkCallLoggetCallNumbers.data.deviceCodes = deviceCodes;
        expressvtalkCallLoggetCallNumbers.data.userIds = userIds;
        expressvtalkCallLoggetCallNumbers.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkCallLoggetCallNumbers.Response) CivilClient.instance().request(expressvtalkCallLoggetCallNumbers);
    }

    /**
     * Timed update check. The request carries only the URI and headers, so everything the server
     * needs must be in those two.
     */
    @Override
    public ExpressvtalkPhonecheckUpdate.Response expressvtalkPhonecheckUpdate(
        String             uri,
        Map<String,String> headers,
        int timeout
    )throws BusinessException {
        ExpressvtalkPhonecheckUpdate expressvtalkPhonecheckUpdate =  new ExpressvtalkPhonecheckUpdate ();
        expressvtalkPhonecheckUpdate.setUri(uri);
        expressvtalkPhonecheckUpdate.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhonecheckUpdate.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhonecheckUpdate, timeout);
    }

    /**
     * Untimed counterpart of the update check.
     */
    @Override
    public ExpressvtalkPhonecheckUpdate.Response expressvtalkPhonecheckUpdate(
            String             uri,
            Map<String,String> headers
    )throws BusinessException {
        ExpressvtalkPhonecheckUpdate expressvtalkPhonecheckUpdate =  new ExpressvtalkPhonecheckUpdate ();
        expressvtalkPhonecheckUpdate.setUri(uri);
        expressvtalkPhonecheckUpdate.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhonecheckUpdate.Response) CivilClient.instance().request(expressvtalkPhonecheckUpdate);
    }

    /**
     * Timed generate call. publicKey is forwarded as an opaque string; no format check happens
     * here.
     */
    @Override
    public ExpressvtalkPhonegenerate.Response expressvtalkPhonegenerate(
            String             uri,
            String             publicKey,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        ExpressvtalkPhonegenerate expressvtalkPhonegenerate =  new ExpressvtalkPhonegenerate ();
        expressvtalkPhonegenerate.setUri(uri);
        expressvtalkPhonegenerate.data.publicKey = publicKey;
        expressvtalkPhonegenerate.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhonegenerate.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhonegenerate, timeout);
    }

    /**
     * Untimed counterpart of the generate call.
     */
    @Override
    public ExpressvtalkPhonegenerate.Response expressvtalkPhonegenerate(
            String             uri,
            String             publicKey,
            Map<String,String> headers
    )throws BusinessException {
        ExpressvtalkPhonegenerate expressvtalkPhonegenerate =  new ExpressvtalkPhonegenerate ();
        expressvtalkPhonegenerate.setUri(uri);
        expressvtalkPhonegenerate.data.publicKey = publicKey;
        expressvtalkPhonegenerate.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhonegenerate.Response) CivilClient.instance().request(expressvtalkPhonegenerate);
    }

    /**
     * Timed read of the user's subscribe status; like the update check it has no body fields.
     */
    @Override
    public ExpressvtalkPhonegetUserSubscribeStatus.Response expressvtalkPhonegetUserSubscribeStatus(
            String             uri,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        ExpressvtalkPhonegetUserSubscribeStatus expressvtalkPhonegetUserSubscribeStatus =  new ExpressvtalkPhonegetUserSubscribeStatus ();
        expressvtalkPhonegetUserSubscribeStatus.setUri(uri);
        expressvtalkPhonegetUserSubscribeStatus.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhonegetUserSubscribeStatus.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhonegetUserSubscribeStatus, timeout);
    }

    /**
     * Untimed counterpart of the subscribe-status read.
     */
    @Override
    public ExpressvtalkPhonegetUserSubscribeStatus.Response expressvtalkPhonegetUserSubscribeStatus(
            String             uri,
            Map<String,String> headers
    )throws BusinessException {
        ExpressvtalkPhonegetUserSubscribeStatus expressvtalkPhonegetUserSubscribeStatus =  new ExpressvtalkPhonegetUserSubscribeStatus ();
        expressvtalkPhonegetUserSubscribeStatus.setUri(uri);
        expressvtalkPhonegetUserSubscribeStatus.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhonegetUserSubscribeStatus.Response) CivilClient.instance().request(expressvtalkPhonegetUserSubscribeStatus);
    }

    /**
     * Timed registration. userName, password and uuid are placed in the request body as plain
     * strings with no transformation in this class.
     */
    @Override
    public ExpressvtalkPhoneregister.Response expressvtalkPhoneregister(
            String             uri,
            String             userName,
            String             password,
            String             uuid,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        ExpressvtalkPhoneregister expressvtalkPhoneregister =  new ExpressvtalkPhoneregister ();
        expressvtalkPhoneregister.setUri(uri);
        expressvtalkPhoneregister.data.userName = userName;
        expressvtalkPhoneregister.data.password = password;
        expressvtalkPhoneregister.data.uuid = uuid;
        expressvtalkPhoneregister.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhoneregister.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhoneregister, timeout);
    }

    /**
     * Untimed counterpart of registration; must set the same three body fields as the timed
     * version.
     */
    @Override
    public ExpressvtalkPhoneregister.Response expressvtalkPhoneregister(
            String             uri,
            String             userName,
            String             password,
            String             uuid,
            Map<String,String> headers
    )throws BusinessException {
        ExpressvtalkPhoneregister expressvtalkPhoneregister =  new ExpressvtalkPhoneregister ();
        expressvtalkPhoneregister.setUri(uri);
        expressvtalkPhoneregister.data.userName = userName;
        expressvtalkPhoneregister.data.password = password;
        expressvtalkPhoneregister.data.uuid = uuid;
        expressvtalkPhoneregister.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhoneregister.Response) CivilClient.instance().request(expressvtalkPhoneregister);
    }

    /**
     * Timed registration of a device token. macAddress, deviceType, deviceToken and locale are
     * forwarded verbatim, including null.
     */
    @Override
    public ExpressvtalkPhonesetUserDeviceToken.Response expressvtalkPhonesetUserDeviceToken(
            String             uri,
            String             macAddress,
            String             deviceType,
            String             deviceToken,
            String             locale,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        ExpressvtalkPhonesetUserDeviceToken expressvtalkPhonesetUserDeviceToken =  new ExpressvtalkPhonesetUserDeviceToken ();
        expressvtalkPhonesetUserDeviceToken.setUri(uri);
        expressvtalkPhonesetUserDeviceToken.data.macAddress = macAddress;
        expressvtalkPhonesetUserDeviceToken.data.deviceType = deviceType;
        expressvtalkPhonesetUserDeviceToken.data.deviceToken = deviceToken;
        expressvtalkPhonesetUserDeviceToken.data.locale = locale;
        expressvtalkPhonesetUserDeviceToken.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhonesetUserDeviceToken.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhonesetUserDeviceToken, timeout);
    }

    /**
     * Untimed counterpart of the device-token registration.
     */
    @Override
    public ExpressvtalkPhonesetUserDeviceToken.Response expressvtalkPhonesetUserDeviceToken(
            String             uri,
            String             macAddress,
            String             deviceType,
            String             deviceToken,
            String             locale,
            Map<String,String> headers
    )throws BusinessException {
        ExpressvtalkPhonesetUserDeviceToken expressvtalkPhonesetUserDeviceToken =  new ExpressvtalkPhonesetUserDeviceToken ();
        expressvtalkPhonesetUserDeviceToken.setUri(uri);
        expressvtalkPhonesetUserDeviceToken.data.macAddress = macAddress;
        expressvtalkPhonesetUserDeviceToken.data.deviceType = deviceType;
        expressvtalkPhonesetUserDeviceToken.data.deviceToken = deviceToken;
        expressvtalkPhonesetUserDeviceToken.data.locale = locale;
        expressvtalkPhonesetUserDeviceToken.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhonesetUserDeviceToken.Response) CivilClient.instance().request(expressvtalkPhonesetUserDeviceToken);
    }

    /**
     * Timed write of the subscribe status; the status value is a string and is not checked against
     * any set of allowed values here.
     */
    @Override
    public ExpressvtalkPhonesetUserSubscribeStatus.Response expressvtalkPhonesetUserSubscribeStatus(
            String             uri,
            String             subscribeStatus,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        ExpressvtalkPhonesetUserSubscribeStatus expressvtalkPhonesetUserSubscribeStatus =  new ExpressvtalkPhonesetUserSubscribeStatus ();
        expressvtalkPhonesetUserSubscribeStatus.setUri(uri);
        expressvtalkPhonesetUserSubscribeStatus.data.subscribeStatus = subscribeStatus;
        expressvtalkPhonesetUserSubscribeStatus.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhonesetUserSubscribeStatus.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhonesetUserSubscribeStatus, timeout);
    }

    /**
     * Untimed counterpart of the subscribe-status write.
     */
    @Override
    public ExpressvtalkPhonesetUserSubscribeStatus.Response expressvtalkPhonesetUserSubscribeStatus(
            String             uri,
            String             subscribeStatus,
            Map<String,String> headers
    )throws BusinessException {
        ExpressvtalkPhonesetUserSubscribeStatus expressvtalkPhonesetUserSubscribeStatus =  new ExpressvtalkPhonesetUserSubscribeStatus ();
        expressvtalkPhonesetUserSubscribeStatus.setUri(uri);
        expressvtalkPhonesetUserSubscribeStatus.data.subscribeStatus = subscribeStatus;
        expressvtalkPhonesetUserSubscribeStatus.setHttpHeaderPropertyMap(headers);
        return (ExpressvtalkPhonesetUserSubscribeStatus.Response) CivilClient.instance().request(expressvtalkPhonesetUserSubscribeStatus);
    }

    /**
     * Timed organisation-tree query whose parameters go in the URL, not the body.
     */
    @Override
    public ResourceTreeGetDeviceOrg.Response resourceTreeGetDeviceOrg(
            String             uri,
            String             orgCode,
            List<String>       channelTypes,
            String             sort,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        ResourceTreeGetDeviceOrg resourceTreeGetDeviceOrg =  new ResourceTreeGetDeviceOrg ();
        resourceTreeGetDeviceOrg.setUri(uri);
        // Unlike the other requests, this one fills urlParam rather than data, so orgCode,
        // channelTypes and sort travel in the URL parameters; moving them to a data body would
        // change what the server receives.
        resourceTreeGetDeviceOrg.urlParam.orgCode = orgCode;
        resourceTreeGetDeviceOrg.urlParam.channelTypes = channelTypes;
        resourceTreeGetDeviceOrg.urlParam.sort = sort;
        resourceTreeGetDeviceOrg.setHttpHeaderPropertyMap(headers);
        return (ResourceTreeGetDeviceOrg.Response) CivilClient.instance().requestWithTimeOut(resourceTreeGetDeviceOrg, timeout);
    }

    /**
     * Untimed counterpart of the organisation-tree query; it also fills urlParam, and both
     * overloads must stay that way.
     */
    @Override
    public ResourceTreeGetDeviceOrg.Response resourceTreeGetDeviceOrg(
            String             uri,
            String             orgCode,
            List<String>       channelTypes,
            String             sort,
            Map<String,String> headers
    )throws BusinessException {
        ResourceTreeGetDeviceOrg resourceTreeGetDeviceOrg =  new ResourceTreeGetDeviceOrg ();
        resourceTreeGetDeviceOrg.setUri(uri);
        resourceTreeGetDeviceOrg.urlParam.orgCode = orgCode;
        resourceTreeGetDeviceOrg.urlParam.channelTypes = channelTypes;
        resourceTreeGetDeviceOrg.urlParam.sort = sort;
        resourceTreeGetDeviceOrg.setHttpHeaderPropertyMap(headers);
        return (ResourceTreeGetDeviceOrg.Response) CivilClient.instance().request(resourceTreeGetDeviceOrg);
    }

    /**
     * Timed device query. Unlike the organisation-tree query, its filters go in the request body.
     */
    @Override
    public ResourceTreeGetDevices.Response resourceTreeGetDevices(
            String             uri,
            String             orgCode,
            List<String>       deviceCodes,
            List<String>       categories,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        ResourceTreeGetDevices resourceTreeGetDevices =  new ResourceTreeGetDevices ();
        resourceTreeGetDevices.setUri(uri);
        resourceTreeGetDevices.data.orgCode = orgCode;
        resourceTreeGetDevices.data.deviceCodes = deviceCodes;
        resourceTreeGetDevices.data.categories = categories;
        resourceTreeGetDevices.setHttpHeaderPropertyMap(headers);
        return (ResourceTreeGetDevices.Response) CivilClient.instance().requestWithTimeOut(resourceTreeGetDevices, timeout);
    }

    /**
     * Untimed counterpart of the device query.
     */
    @Override
    public ResourceTreeGetDevices.Response resourceTreeGetDevices(
            String             uri,
            String             orgCode,
            List<String>       deviceCodes,
            List<String>       categories,
            Map<String,String> headers
    )throws BusinessException {
        ResourceTreeGetDevices resourceTreeGetDevices =  new ResourceTreeGetDevices ();
        resourceTreeGetDevices.setUri(uri);
        resourceTreeGetDevices.data.orgCode = orgCode;
        resourceTreeGetDevices.data.deviceCodes = deviceCodes;
        resourceTreeGetDevices.data.categories = categories;
        resourceTreeGetDevices.setHttpHeaderPropertyMap(headers);
        return (ResourceTreeGetDevices.Response) CivilClient.instance().request(resourceTreeGetDevices);
    }

    /**
     * Timed alarm-record query keyed by alarmCode; the optional field is passed through as given.
     */
    @Override
    public SSRecordGetAlarmRecords.Response sSRecordGetAlarmRecords(
            String             uri,
            String             optional,
            String             alarmCode,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        SSRecordGetAlarmRecords sSRecordGetAlarmRecords =  new SSRecordGetAlarmRecords ();
        sSRecordGetAlarmRecords.setUri(uri);
        sSRecordGetAlarmRecords.data.optional = optional;
        sSRecordGetAlarmRecords.data.alarmCode = alarmCode;
        sSRecordGetAlarmRecords.setHttpHeaderPropertyMap(headers);
        return (SSRecordGetAlarmRecords.Response) CivilClient.instance().requestWithTimeOut(sSRecordGetAlarmRecords, timeout);
    }

    /**
     * Untimed counterpart of the alarm-record query.
     */
    @Override
    public SSRecordGetAlarmRecords.Response sSRecordGetAlarmRecords(
            String             uri,
            String             optional,
            String             alarmCode,
            Map<String,String> headers
    )throws BusinessException {
        SSRecordGetAlarmRecords sSRecordGetAlarmRecords =  new SSRecordGetAlarmRecords ();
        sSRecordGetAlarmRecords.setUri(uri);
        sSRecordGetAlarmRecords.data.optional = optional;
        sSRecordGetAlarmRecords.data.alarmCode = alarmCode;
        sSRecordGetAlarmRecords.setHttpHeaderPropertyMap(headers);
        return (SSRecordGetAlarmRecords.Response) CivilClient.instance().request(sSRecordGetAlarmRecords);
    }

    /**
     * Timed per-month record-status query for one channel. month is a string, so its format is not
     * checked here.
     */
    @Override
    public SSRecordGetChannelMonthRecordStatus.Response sSRecordGetChannelMonthRecordStatus(
            String             uri,
            String             optional,
            String             recordSource,
            String             channelId,
            String             month,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        SSRecordGetChannelMonthRecordStatus sSRecordGetChannelMonthRecordStatus =  new SSRecordGetChannelMonthRecordStatus ();
        sSRecordGetChannelMonthRecordStatus.setUri(uri);
        sSRecordGetChannelMonthRecordStatus.data.optional = optional;
        sSRecordGetChannelMonthRecordStatus.data.recordSource = recordSource;
        sSRecordGetChannelMonthRecordStatus.data.channelId = channelId;
        sSRecordGetChannelMonthRecordStatus.data.month = month;
        sSRecordGetChannelMonthRecordStatus.setHttpHeaderPropertyMap(headers);
        return (SSRecordGetChannelMonthRecordStatus.Response) CivilClient.instance().requestWithTimeOut(sSRecordGetChannelMonthRecordStatus, timeout);
    }

    /**
     * Untimed counterpart of the month record-status query.
     */
    @Override
    public SSRecordGetChannelMonthRecordStatus.Response sSRecordGetChannelMonthRecordStatus(
            String             uri,
            String             optional,
            String             recordSource,
            String             channelId,
            String             month,
            Map<String,String> headers
    )throws BusinessException {
        SSRecordGetChannelMonthRecordStatus sSRecordGetChannelMonthRecordStatus =  new SSRecordGetChannelMonthRecordStatus ();
        sSRecordGetChannelMonthRecordStatus.setUri(uri);
        sSRecordGetChannelMonthRecordStatus.data.optional = optional;
        sSRecordGetChannelMonthRecordStatus.data.recordSource = recordSource;
        sSRecordGetChannelMonthRecordStatus.data.channelId = channelId;
        sSRecordGetChannelMonthRecordStatus.data.month = month;
        sSRecordGetChannelMonthRecordStatus.setHttpHeaderPropertyMap(headers);
        return (SSRecordGetChannelMonthRecordStatus.Response) CivilClient.instance().request(sSRecordGetChannelMonthRecordStatus);
    }

    /**
     * Timed record search. The time range and the index range are all strings; this method does
     * not check that start precedes end or that the indexes are numeric.
     */
    @Override
    public SSRecordQueryRecords.Response sSRecordQueryRecords(
            String             uri,
            String             optional,
            String             channelId,
            String             startTime,
            String             endTime,
            String             recordSource,
            String             recordType,
            String             cardNo,
            String             diskPath,
            String             streamType,
            String             startIndex,
            String             endIndex,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        SSRecordQueryRecords sSRecordQueryRecords =  new SSRecordQueryRecords ();
        sSRecordQueryRecords.setUri(uri);
        sSRecordQueryRecords.data.optional = optional;
        sSRecordQueryRecords.data.channelId = channelId;
        sSRecordQueryRecords.data.startTime = startTime;
        sSRecordQueryRecords.data.endTime = endTime;
        sSRecordQueryRecords.data.recordSource = recordSource;
        sSRecordQueryRecords.data.recordType = recordType;
        sSRecordQueryRecords.data.cardNo = cardNo;
        sSRecordQueryRecords.data.diskPath = diskPath;
        sSRecordQueryRecords.data.streamType = streamType;
        sSRecordQueryRecords.data.startIndex = startIndex;
        sSRecordQueryRecords.data.endIndex = endIndex;
        sSRecordQueryRecords.setHttpHeaderPropertyMap(headers);
        return (SSRecordQueryRecords.Response) CivilClient.instance().requestWithTimeOut(sSRecordQueryRecords, timeout);
    }

    /**
     * Untimed counterpart of the record search; its eleven body assignments must match the timed
     * overload exactly.
     */
    @Override
    public SSRecordQueryRecords.Response sSRecordQueryRecords(
            String             uri,
            String             optional,
            String             channelId,
            String             startTime,
            String             endTime,
            String             recordSource,
            String             recordType,
            String             cardNo,
            String             diskPath,
            String             streamType,
            String             startIndex,
            String             endIndex,
            Map<String,String> headers
    )throws BusinessException {
        SSRecordQueryRecords sSRecordQueryRecords =  new SSRecordQueryRecords ();
        sSRecordQueryRecords.setUri(uri);
        sSRecordQueryRecords.data.optional = optional;
        sSRecordQueryRecords.data.channelId = channelId;
        sSRecordQueryRecords.data.startTime = startTime;
        sSRecordQueryRecords.data.endTime = endTime;
        sSRecordQueryRecords.data.recordSource = recordSource;
        sSRecordQueryRecords.data.recordType = recordType;
        sSRecordQueryRecords.data.cardNo = cardNo;
        sSRecordQueryRecords.data.diskPath = diskPath;
        sSRecordQueryRecords.data.streamType = streamType;
        sSRecordQueryRecords.data.startIndex = startIndex;
        sSRecordQueryRecords.data.endIndex = endIndex;
        sSRecordQueryRecords.setHttpHeaderPropertyMap(headers);
        return (SSRecordQueryRecords.Response) CivilClient.instance().request(sSRecordQueryRecords);
    }

    /**
     * Timed version query with no body fields.
     */
    @Override
    public VSLVersionGetVersion.Response vSLVersionGetVersion(
            String             uri,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        VSLVersionGetVersion vSLVersionGetVersion =  new VSLVersionGetVersion ();
        vSLVersionGetVersion.setUri(uri);
        vSLVersionGetVersion.setHttpHeaderPropertyMap(headers);
        return (VSLVersionGetVersion.Response) CivilClient.instance().requestWithTimeOut(vSLVersionGetVersion, timeout);
    }

    /**
     * Untimed counterpart of the version query.
     */
    @Override
    public VSLVersionGetVersion.Response vSLVersionGetVersion(
            String             uri,
            Map<String,String> headers
    )throws BusinessException {
        VSLVersionGetVersion vSLVersionGetVersion =  new VSLVersionGetVersion ();
        vSLVersionGetVersion.setUri(uri);
        vSLVersionGetVersion.setHttpHeaderPropertyMap(headers);
        return (VSLVersionGetVersion.Response) CivilClient.instance().request(vSLVersionGetVersion);
    }

    /**
     * Holder idiom: the JVM creates the single CivilImpl only when this nested class is first
     * initialised, and class initialisation is serialised by the JVM, so concurrent first accesses
     * still see one instance without explicit locking.
     */
    private static class Instance{
        static CivilInterface instance = new CivilImpl();
    }
}
