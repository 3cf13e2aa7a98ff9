package com.android.business.civileexp;

import com.android.business.client.civileexp.CivilClient;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Express.VideoAnalyse.ExpressVideoAnalyseGetHumans;
import com.telberen.client.api.Express.VideoAnalyse.ExpressVideoAnalyseGetNonVehicles;
import com.telberen.client.api.Express.VideoAnalyse.ExpressVideoAnalyseGetVehicles;
import com.telberen.client.api.Express.Visitor.ExpressVisitorAddVisitor;
import com.telberen.client.api.Express.Visitor.ExpressVisitorClearOverdueVisitors;
import com.telberen.client.api.Express.Visitor.ExpressVisitorGenerateQRCode;
import com.telberen.client.api.Express.Visitor.ExpressVisitorGetAppUserVisitorRecords;
import com.telberen.client.api.Express.Visitor.ExpressVisitorGetHistoryRecords;
import com.telberen.client.api.Express.Visitor.ExpressVisitorGetVisitor;
import com.telberen.client.api.Express.Visitor.ExpressVisitorGetVisitors;
import com.telberen.client.api.Express.Visitor.ExpressVisitorQueryVisitorConfig;
import com.telberen.client.api.Express.Visitor.ExpressVisitorUpdateVisitor;
import java.util.Map;

/**
 * Thin adapter from CivilInterface onto the generated Express API request classes. Every method
 * builds a fresh request object, fills it from its arguments and sends it through the CivilClient
 * singleton, so no request state is shared between calls. Each endpoint comes in two overloads:
 * the one taking an int timeout goes through requestWithTimeOut, the other through request with
 * the client's own default. Both overloads must be kept in step when a field is added, since
 * neither delegates to the other.
 */
public class CivilImpl implements CivilInterface {


    @Override
    public ExpressVideoAnalyseGetHumans.Response expressVideoAnalyseGetHumans(String uri, String locale, ExpressVideoAnalyseGetHumans.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetHumans.RequestData.PageInfo pageInfo,Map<String, String> mapParams, int timeout) throws BusinessException{
        // A new request object per call keeps concurrent callers from overwriting each other's
        // searchInfo or pageInfo.
        ExpressVideoAnalyseGetHumans client = new ExpressVideoAnalyseGetHumans();
        client.setUri(uri);
        // The three body fields are assigned by reference, not copied, so a caller that mutates
        // searchInfo or pageInfo before the request is sent changes what goes out.
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        client.data.pageInfo = pageInfo;

        // Headers are set last, after the URI and body, just before sending. The map is handed
        // over as given, so a null or empty map is passed through unchanged to
        // setHttpHeaderPropertyMap.
        client.setHttpHeaderPropertyMap(mapParams);
        // The cast is needed because requestWithTimeOut returns a general response type. It holds
        // as long as the request class produces its own nested Response, so if the request type
        // here changes, the cast must change with it.
        return (ExpressVideoAnalyseGetHumans.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVideoAnalyseGetHumans.Response expressVideoAnalyseGetHumans(String uri, String locale, ExpressVideoAnalyseGetHumans.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetHumans.RequestData.PageInfo pageInfo,Map<String, String> mapParams) throws BusinessException{
        ExpressVideoAnalyseGetHumans client = new ExpressVideoAnalyseGetHumans();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        client.data.pageInfo = pageInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        // Any failure from the client surfaces as BusinessException. Nothing is caught or retried
        // here.
        return (ExpressVideoAnalyseGetHumans.Response)CivilClient.instance().request(client);
    }
    
    @Override
    public ExpressVideoAnalyseGetNonVehicles.Response expressVideoAnalyseGetNonVehicles(String uri, String locale, ExpressVideoAnalyseGetNonVehicles.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetNonVehicles.RequestData.PageInfo pageInfo,Map<String, String> mapParams, int timeout) throws BusinessException{
        ExpressVideoAnalyseGetNonVehicles client = new ExpressVideoAnalyseGetNonVehicles();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        client.data.pageInfo = pageInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVideoAnalyseGetNonVehicles.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVideoAnalyseGetNonVehicles.Response expressVideoAnalyseGetNonVehicles(String uri, String locale, ExpressVideoAnalyseGetNonVehicles.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetNonVehicles.RequestData.PageInfo pageInfo,Map<String, String> mapParams) throws BusinessException{
        ExpressVideoAnalyseGetNonVehicles client = new ExpressVideoAnalyseGetNonVehicles();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        client.data.pageInfo = pageInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVideoAnalyseGetNonVehicles.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVideoAnalyseGetVehicles.Response expressVideoAnalyseGetVehicles(String uri, String locale, ExpressVideoAnalyseGetVehicles.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetVehicles.RequestData.PageInfo pageInfo,Map<String, String> mapParams, int timeout) throws BusinessException{
        ExpressVideoAnalyseGetVehicles client = new ExpressVideoAnalyseGetVehicles();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        client.data.pageInfo = pageInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVideoAnalyseGetVehicles.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVideoAnalyseGetVehicles.Response expressVideoAnalyseGetVehicles(String uri, String locale, ExpressVideoAnalyseGetVehicles.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetVehicles.RequestData.PageInfo pageInfo,Map<String, String> mapParams) throws BusinessException{
        ExpressVideoAnalyseGetVehicles client = new ExpressVideoAnalyseGetVehicles();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        client.data.pageInfo = pageInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVideoAnalyseGetVehicles.Response)CivilClient.instance().request(client);
    }

    /*************************************visitor接口实现部分*****************************************/
    @Override
    public ExpressVisitorAddVisitor.Response expressVisitorAddVisitor(String uri, String status, String visitorName, String visitorOrgName, String visitedName, String visitedOrgName, String idType, String idNum, String tel, String email, String expectArrivalTime, String arrivalTime, String expectLeaveTime, String leaveTime, String plateNo, String reason, String remark, ExpressVisitorAddVisitor.RequestData.AuthInfo authInfo, ExpressVisitorAddVisitor.RequestData.RightInfo rightInfo, Map<String,String> mapParams, int timeout) throws BusinessException{
        ExpressVisitorAddVisitor client = new ExpressVisitorAddVisitor();
        client.setUri(uri);
        client.data.status = status;
        client.data.visitorName = visitorName;
        client.data.visitorOrgName = visitorOrgName;
        client.data.visitedName = visitedName;
        client.data.visitedOrgName = visitedOrgName;
        client.data.idType = idType;
        client.data.idNum = idNum;
        client.data.tel = tel;
        client.data.email = email;
        client.data.expectArrivalTime = expectArrivalTime;
        client.data.arrivalTime = arrivalTime;
        client.data.expectLeaveTime = expectLeaveTime;
        client.data.leaveTime = leaveTime;
        client.data.plateNo = plateNo;
        client.data.reason = reason;
        client.data.remark = remark;
        // authInfo and rightInfo are nested request types belonging to ExpressVisitorAddVisitor.
        // They cannot be passed where the update endpoint expects its own types, even if the
        // fields match.
        client.data.authInfo = authInfo;
        client.data.rightInfo = rightInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorAddVisitor.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorAddVisitor.Response expressVisitorAddVisitor(String uri, String status, String visitorName, String visitorOrgName, String visitedName, String visitedOrgName, String idType, String idNum, String tel, String email, String expectArrivalTime, String arrivalTime, String expectLeaveTime, String leaveTime, String plateNo, String reason, String remark, ExpressVisitorAddVisitor.RequestData.AuthInfo authInfo, ExpressVisitorAddVisitor.RequestData.RightInfo rightInfo, Map<String,String> mapParams) throws BusinessException{
        ExpressVisitorAddVisitor client = new ExpressVisitorAddVisitor();
        client.setUri(uri);
        client.data.status = status;
        client.data.visitorName = visitorName;
        client.data.visitorOrgName = visitorOrgName;
        client.data.visitedName = visitedName;
        client.data.visitedOrgName = visitedOrgName;
        client.data.idType = idType;
        client.data.idNum = idNum;
        client.data.tel = tel;
        client.data.email = email;
        client.data.expectArrivalTime = expectArrivalTime;
        client.data.arrivalTime = arrivalTime;
        client.data.expectLeaveTime = expectLeaveTime;
        client.data.leaveTime = leaveTime;
        client.data.plateNo = plateNo;
        client.data.reason = reason;
        client.data.remark = remark;
        client.data.authInfo = authInfo;
        client.data.rightInfo = rightInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorAddVisitor.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorClearOverdueVisitors.Response expressVisitorClearOverdueVisitors(String uri,Map<String,String> mapParams, int timeout) throws BusinessException{
        ExpressVisitorClearOverdueVisitors client = new ExpressVisitorClearOverdueVisitors();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorClearOverdueVisitors.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorClearOverdueVisitors.Response expressVisitorClearOverdueVisitors(String uri,Map<String,String> mapParams) throws BusinessException{
        ExpressVisitorClearOverdueVisitors client = new ExpressVisitorClearOverdueVisitors();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorClearOverdueVisitors.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorGenerateQRCode.Response expressVisitorGenerateQRCode(String uri,Map<String,String> mapParams, int timeout) throws BusinessException{
        ExpressVisitorGenerateQRCode client = new ExpressVisitorGenerateQRCode();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorGenerateQRCode.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorGenerateQRCode.Response expressVisitorGenerateQRCode(String uri,Map<String,String> mapParams) throws BusinessException{
        ExpressVisitorGenerateQRCode client = new ExpressVisitorGenerateQRCode();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorGenerateQRCode.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorGetAppUserVisitorRecords.Response expressVisitorGetAppUserVisitorRecords(String uri,Map<String,String> mapParams, int timeout) throws BusinessException{
        ExpressVisitorGetAppUserVisitorRecords client = new ExpressVisitorGetAppUserVisitorRecords();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorGetAppUserVisitorRecords.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorGetAppUserVisitorRecords.Response expressVisitorGetAppUserVisitorRecords(String uri,Map<String,String> mapParams) throws BusinessException{
        ExpressVisitorGetAppUserVisitorRecords client = new ExpressVisitorGetAppUserVisitorRecords();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorGetAppUserVisitorRecords.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorGetHistoryRecords.Response expressVisitorGetHistoryRecords(String uri, String page, String pagesize, String visitorName, String tel, String email, String cardNo, String idNum, String visitedName, String visitedOrgName, String startTime, String endTime, String status,Map<String,String> mapParams, int timeout) throws BusinessException{
        ExpressVisitorGetHistoryRecords client = new ExpressVisitorGetHistoryRecords();
        client.setUri(uri);
        // Every filter is assigned even when null. Whether a null parameter is left out of the URL
        // or sent empty depends on the request class.
        client.urlParam.page = page;
        client.urlParam.pagesize = pagesize;
        client.urlParam.visitorName = visitorName;
        client.urlParam.tel = tel;
        client.urlParam.email = email;
        client.urlParam.cardNo = cardNo;
        client.urlParam.idNum = idNum;
        client.urlParam.visitedName = visitedName;
        client.urlParam.visitedOrgName = visitedOrgName;
        client.urlParam.startTime = startTime;
        client.urlParam.endTime = endTime;
        client.urlParam.status = status;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorGetHistoryRecords.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorGetHistoryRecords.Response expressVisitorGetHistoryRecords(String uri, String page, String pagesize, String visitorName, String tel, String email, String cardNo, String idNum, String visitedName, String visitedOrgName, String startTime, String endTime, String status,Map<String,String> mapParams) throws BusinessException{
        ExpressVisitorGetHistoryRecords client = new ExpressVisitorGetHistoryRecords();
        client.setUri(uri);
        client.urlParam.page = page;
        client.urlParam.pagesize = pagesize;
        client.urlParam.visitorName = visitorName;
        client.urlParam.tel = tel;
        client.urlParam.email = email;
        client.urlParam.cardNo = cardNo;
        client.urlParam.idNum = idNum;
        client.urlParam.visitedName = visitedName;
        client.urlParam.visitedOrgName = visitedOrgName;
        client.urlParam.startTime = startTime;
        client.urlParam.endTime = endTime;
        client.urlParam.status = status;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorGetHistoryRecords.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorGetVisitor.Response expressVisitorGetVisitor(String uri, String visitorId,Map<String,String> mapParams, int timeout) throws BusinessException{
        ExpressVisitorGetVisitor client = new ExpressVisitorGetVisitor();
        client.setUri(uri);
        client.urlPathParam.visitorId = visitorId;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorGetVisitor.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorGetVisitor.Response expressVisitorGetVisitor(String uri, String visitorId,Map<String,String> mapParams) throws BusinessException{
        ExpressVisitorGetVisitor client = new ExpressVisitorGetVisitor();
        client.setUri(uri);
        client.urlPathParam.visitorId = visitorId;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorGetVisitor.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorGetVisitors.Response expressVisitorGetVisitors(String uri, String page, String pagesize, String startTime, String endTime, String timeType, String status, String key, String orderType, String direction,Map<String,String> mapParams, int timeout) throws BusinessException{
        ExpressVisitorGetVisitors client = new ExpressVisitorGetVisitors();
        client.setUri(uri);
        client.urlParam.page = page;
        client.urlParam.pagesize = pagesize;
        client.urlParam.startTime = startTime;
        client.urlParam.endTime = endTime;
        client.urlParam.timeType = timeType;
        client.urlParam.status = status;
        client.urlParam.key = key;
        client.urlParam.orderType = orderType;
        client.urlParam.direction = direction;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorGetVisitors.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorGetVisitors.Response expressVisitorGetVisitors(String uri, String page, String pagesize, String startTime, String endTime, String timeType, String status, String key, String orderType, String direction,Map<String,String> mapParams) throws BusinessException{
        ExpressVisitorGetVisitors client = new ExpressVisitorGetVisitors();
        client.setUri(uri);
        client.urlParam.page = page;
        client.urlParam.pagesize = pagesize;
        client.urlParam.startTime = startTime;
        client.urlParam.endTime = endTime;
        client.urlParam.timeType = timeType;
        client.urlParam.status = status;
        client.urlParam.key = key;
        client.urlParam.orderType = orderType;
        client.urlParam.direction = direction;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorGetVisitors.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorQueryVisitorConfig.Response expressVisitorQueryVisitorConfig(String uri,Map<String,String> mapParams, int timeout) throws BusinessException{
        ExpressVisitorQueryVisitorConfig client = new ExpressVisitorQueryVisitorConfig();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorQueryVisitorConfig.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorQueryVisitorConfig.Response expressVisitorQueryVisitorConfig(String uri,Map<String,String> mapParams) throws BusinessException{
        ExpressVisitorQueryVisitorConfig client = new ExpressVisitorQueryVisitorConfig();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorQueryVisitorConfig.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorUpdateVisitor.Response expressVisitorUpdateVisitor(String uri, String visitorId, String status, String visitorName, String visitorOrgName, String visitedName, String visitedOrgName, String idType, String idNum, String tel, String email, String expectArrivalTime, String arrivalTime, String expectLeaveTime, String leaveTime, String plateNo, String reason, String remark, ExpressVisitorUpdateVisitor.RequestData.AuthInfo authInfo, ExpressVisitorUpdateVisitor.RequestData.RightInfo rightInfo, String pathVisitorId,Map<String,String> mapParams, int timeout) throws BusinessException{
        ExpressVisitorUpdateVisitor client = new ExpressVisitorUpdateVisitor();
        client.setUri(uri);
        client.data.visitorId = visitorId;
        client.data.status = status;
        client.data.visitorName = visitorName;
        client.data.visitorOrgName = visitorOrgName;
        client.data.visitedName = visitedName;
        client.data.visitedOrgName = visitedOrgName;
        client.data.idType = idType;
        client.data.idNum = idNum;
        client.data.tel = tel;
        client.data.email = email;
        client.data.expectArrivalTime = expectArrivalTime;
        client.data.arrivalTime = arrivalTime;
        client.data.expectLeaveTime = expectLeaveTime;
        client.data.leaveTime = leaveTime;
        client.data.plateNo = plateNo;
        client.data.reason = reason;
        client.data.remark = remark;
        client.data.authInfo = authInfo;
        client.data.rightInfo = rightInfo;
        // Path parameter assignment comes after all body fields. The order has no effect on the
        // request, since both parts are only read when it is sent.
        client.urlPathParam.visitorId = pathVisitorId;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorUpdateVisitor.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorUpdateVisitor.Response expressVisitorUpdateVisitor(String uri, String visitorId, String status, String visitorName, String visitorOrgName, String visitedName, String visitedOrgName, String idType, String idNum, String tel, String email, String expectArrivalTime, String arrivalTime, String expectLeaveTime, String leaveTime, String plateNo, String reason, String remark, ExpressVisitorUpdateVisitor.RequestData.AuthInfo authInfo, ExpressVisitorUpdateVisitor.RequestData.RightInfo rightInfo, String pathVisitorId,Map<String,String> mapParams) throws BusinessException{
        ExpressVisitorUpdateVisitor client = new ExpressVisitorUpdateVisitor();
        client.setUri(uri);
        client.data.visitorId = visitorId;
        client.data.status = status;
        client.data.visitorName = visitorName;
        client.data.visitorOrgName = visitorOrgName;
        client.data.visitedName = visitedName;
        client.data.visitedOrgName = visitedOrgName;
        client.data.idType = idType;
        client.data.idNum = idNum;
        client.data.tel = tel;
        client.data.email = email;
        client.data.expectArrivalTime = expectArrivalTime;
        client.data.arrivalTime = arrivalTime;
        client.data.expectLeaveTime = expectLeaveTime;
        client.data.leaveTime = leaveTime;
        client.data.plateNo = plateNo;
        client.data.reason = reason;
        client.data.remark = remark;
        client.data.authInfo = authInfo;
        client.data.rightInfo = rightInfo;
        client.urlPathParam.visitorId = pathVisitorId;

        client.setHttpHeaderPropertyMap(mapParams);
        return (ExpressVisitorUpdateVisitor.Response)CivilClient.instance().request(client);
    }

}
