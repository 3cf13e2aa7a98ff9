package com.android.business.civileexp;

import com.android.business.client.civileexp.CivilClient;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Express.Map.ExpressMapGetAllChannelsCount;
import com.telberen.client.api.Express.Map.ExpressMapGetAllGisChannels;
import com.telberen.client.api.Express.Map.ExpressMapGetBitChannels;
import com.telberen.client.api.Express.Map.ExpressMapGetBitMapInfos;
import com.telberen.client.api.Express.Map.ExpressMapGetGisChannel;
import com.telberen.client.api.Express.PeopleCount.ExpressPeopleCountCountByChannel;
import com.telberen.client.api.Express.PeopleCount.ExpressPeopleCountCountByRule;
import com.telberen.client.api.Express.PeopleCount.ExpressPeopleCountGetRules;
import com.telberen.client.api.Express.Ptz.ExpressPtzGetPTZMaxZoom;
import com.telberen.client.api.Express.Ptz.ExpressPtzGetPosition;
import com.telberen.client.api.Express.Ptz.ExpressPtzPtzCapture;
import com.telberen.client.api.Express.Ptz.ExpressPtzSetPtzAngleMultiple;
import com.telberen.client.api.Express.resource.ExpressresourcegetVideoRealation;
import com.telberen.client.api.Express.server.ExpressservergetService;

import java.util.List;
import java.util.Map;

// Paired request methods for map, people-count, PTZ, resource and server endpoints.
// Each method builds a request object, fills its fields, attaches headers, and sends it
// with or without a timeout.
public class CivilImpl implements CivilInterface{

    /**
     * Timeout variant of the channel-count query. Its fields match the overload below, and both
     * must stay in step, because callers pick an overload only by whether they pass timeOut.
     * Nothing here checks any argument, so nulls, zero and negative values go to the request
     * unchanged.
     */
    @Override
    public ExpressMapGetAllChannelsCount.Response expressMapGetAllChannelsCount(String uri , String orgType , double minMapY , double minMapX , double maxMapY , double maxMapX , String userId , String pageSize , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // A fresh request object is built on every call, so concurrent calls share no request
        // state inside this class.
        ExpressMapGetAllChannelsCount request=new ExpressMapGetAllChannelsCount();
        request.setUri(uri);

        request.urlParam.orgType=orgType;
        // The four bounds are copied as given. Nothing checks that minMapY is below maxMapY or
        // minMapX below maxMapX, so a reversed box reaches the server unchanged.
        request.urlParam.minMapY=minMapY;
        request.urlParam.minMapX=minMapX;
        request.urlParam.maxMapY=maxMapY;
        request.urlParam.maxMapX=maxMapX;
        request.urlParam.userId=userId;
        // pageSize is passed as a String here, while currentPage is an int. Callers must pass the
        // text form, for example "20" rather than 20.
        request.urlParam.pageSize=pageSize;
        request.urlParam.isIgnoreMapInfo=isIgnoreMapInfo;
        request.urlParam.currentPage=currentPage;
        request.urlParam.type=type;
        request.urlParam.clientType=clientType;
        // Headers go on last, after the fields are filled. Every method here keeps the same order,
        // from URI to fields to headers to sending.
        request.setHttpHeaderPropertyMap(propertyMap);
        // The cast relies on CivilClient returning the response type that belongs to this request
        // class. If it returned anything else, this line would throw ClassCastException instead of
        // BusinessException.
        return (ExpressMapGetAllChannelsCount.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    /**
     * Same request as the timeout variant above, but sent with CivilClient.request, so whatever
     * wait the client applies by default is used.
     */
    @Override
    public ExpressMapGetAllChannelsCount.Response expressMapGetAllChannelsCount(String uri , String orgType , double minMapY , double minMapX , double maxMapY , double maxMapX , String userId , String pageSize , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap) throws BusinessException{

        ExpressMapGetAllChannelsCount request=new ExpressMapGetAllChannelsCount();
        request.setUri(uri);

        request.urlParam.orgType=orgType;
        request.urlParam.minMapY=minMapY;
        request.urlParam.minMapX=minMapX;
        request.urlParam.maxMapY=maxMapY;
        request.urlParam.maxMapX=maxMapX;
        request.urlParam.userId=userId;
        request.urlParam.pageSize=pageSize;
        request.urlParam.isIgnoreMapInfo=isIgnoreMapInfo;
        request.urlParam.currentPage=currentPage;
        request.urlParam.type=type;
        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressMapGetAllChannelsCount.Response) CivilClient.instance().request(request);
	}
    /**
     * The GIS-channel query takes the same parameter list as the count query and fills urlParam
     * the same way. Only the request and response classes differ.
     */
    @Override
    public ExpressMapGetAllGisChannels.Response expressMapGetAllGisChannels(String uri , String orgType , double minMapY , double minMapX , double maxMapY , double maxMapX , String userId , String pageSize , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressMapGetAllGisChannels request=new ExpressMapGetAllGisChannels();
        request.setUri(uri);

        request.urlParam.orgType=orgType;
        request.urlParam.minMapY=minMapY;
        request.urlParam.minMapX=minMapX;
        request.urlParam.maxMapY=maxMapY;
        request.urlParam.maxMapX=maxMapX;
        request.urlParam.userId=userId;
        request.urlParam.pageSize=pageSize;
        request.urlParam.isIgnoreMapInfo=isIgnoreMapInfo;
        request.urlParam.currentPage=currentPage;
        request.urlParam.type=type;
        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressMapGetAllGisChannels.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressMapGetAllGisChannels.Response expressMapGetAllGisChannels(String uri , String orgType , double minMapY , double minMapX , double maxMapY , double maxMapX , String userId , String pageSize , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap) throws BusinessException{

        ExpressMapGetAllGisChannels request=new ExpressMapGetAllGisChannels();
        request.setUri(uri);

        request.urlParam.orgType=orgType;
        request.urlParam.minMapY=minMapY;
        request.urlParam.minMapX=minMapX;
        request.urlParam.maxMapY=maxMapY;
        request.urlParam.maxMapX=maxMapX;
        request.urlParam.userId=userId;
        request.urlParam.pageSize=pageSize;
        request.urlParam.isIgnoreMapInfo=isIgnoreMapInfo;
        request.urlParam.currentPage=currentPage;
        request.urlParam.type=type;
        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressMapGetAllGisChannels.Response) CivilClient.instance().request(request);
	}
    /**
     * The bit-map channel query selects by mapId rather than by a coordinate box, and it sends no
     * pageSize.
     */
    @Override
    public ExpressMapGetBitChannels.Response expressMapGetBitChannels(String uri , String orgType , String userId , String mapId , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressMapGetBitChannels request=new ExpressMapGetBitChannels();
        request.setUri(uri);

        request.urlParam.orgType=orgType;
        request.urlParam.userId=userId;
        request.urlParam.mapId=mapId;
        request.urlParam.isIgnoreMapInfo=isIgnoreMapInfo;
        request.urlParam.currentPage=currentPage;
        request.urlParam.type=type;
        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressMapGetBitChannels.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressMapGetBitChannels.Response expressMapGetBitChannels(String uri , String orgType , String userId , String mapId , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap) throws BusinessException{

        ExpressMapGetBitChannels request=new ExpressMapGetBitChannels();
        request.setUri(uri);

        request.urlParam.orgType=orgType;
        request.urlParam.userId=userId;
        request.urlParam.mapId=mapId;
        request.urlParam.isIgnoreMapInfo=isIgnoreMapInfo;
        request.urlParam.currentPage=currentPage;
        request.urlParam.type=type;
        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressMapGetBitChannels.Response) CivilClient.instance().request(request);
	}
    /**
     * This query sends only clientType as a URL parameter, apart from the headers.
     */
    @Override
    public ExpressMapGetBitMapInfos.Response expressMapGetBitMapInfos(String uri , String clientType , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressMapGetBitMapInfos request=new ExpressMapGetBitMapInfos();
        request.setUri(uri);

        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressMapGetBitMapInfos.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressMapGetBitMapInfos.Response expressMapGetBitMapInfos(String uri , String clientType , Map<String,String> propertyMap) throws BusinessException{

        ExpressMapGetBitMapInfos request=new ExpressMapGetBitMapInfos();
        request.setUri(uri);

        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressMapGetBitMapInfos.Response) CivilClient.instance().request(request);
	}
    /**
     * Selects a single channel by deviceCode together with the int channelNum.
     */
    @Override
    public ExpressMapGetGisChannel.Response expressMapGetGisChannel(String uri , int channelNum , String deviceCode , String clientType , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressMapGetGisChannel request=new ExpressMapGetGisChannel();
        request.setUri(uri);

        request.urlParam.channelNum=channelNum;
        request.urlParam.deviceCode=deviceCode;
        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressMapGetGisChannel.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressMapGetGisChannel.Response expressMapGetGisChannel(String uri , int channelNum , String deviceCode , String clientType , Map<String,String> propertyMap) throws BusinessException{

        ExpressMapGetGisChannel request=new ExpressMapGetGisChannel();
        request.setUri(uri);

        request.urlParam.channelNum=channelNum;
        request.urlParam.deviceCode=deviceCode;
        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressMapGetGisChannel.Response) CivilClient.instance().request(request);
	}
    /**
     * People-count requests fill request.data rather than urlParam, so these values travel in the
     * data part of the request, not in the URL parameters.
     */
    @Override
    public ExpressPeopleCountCountByChannel.Response expressPeopleCountCountByChannel(String uri , String countType , String date , List<String> channelIds , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressPeopleCountCountByChannel request=new ExpressPeopleCountCountByChannel();
        request.setUri(uri);

        request.data.countType=countType;
        request.data.date=date;
        // The list reference is stored, not copied. If the caller changes channelIds before the
        // request is sent, the request sees those changes.
        request.data.channelIds=channelIds;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPeopleCountCountByChannel.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPeopleCountCountByChannel.Response expressPeopleCountCountByChannel(String uri , String countType , String date , List<String> channelIds , Map<String,String> propertyMap) throws BusinessException{

        ExpressPeopleCountCountByChannel request=new ExpressPeopleCountCountByChannel();
        request.setUri(uri);

        request.data.countType=countType;
        request.data.date=date;
        request.data.channelIds=channelIds;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPeopleCountCountByChannel.Response) CivilClient.instance().request(request);
	}
    /**
     * Same shape as the count-by-channel request, but one int ruleId replaces the list of channel
     * ids.
     */
    @Override
    public ExpressPeopleCountCountByRule.Response expressPeopleCountCountByRule(String uri , String countType , String date , int ruleId , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressPeopleCountCountByRule request=new ExpressPeopleCountCountByRule();
        request.setUri(uri);

        request.data.countType=countType;
        request.data.date=date;
        request.data.ruleId=ruleId;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPeopleCountCountByRule.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPeopleCountCountByRule.Response expressPeopleCountCountByRule(String uri , String countType , String date , int ruleId , Map<String,String> propertyMap) throws BusinessException{

        ExpressPeopleCountCountByRule request=new ExpressPeopleCountCountByRule();
        request.setUri(uri);

        request.data.countType=countType;
        request.data.date=date;
        request.data.ruleId=ruleId;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPeopleCountCountByRule.Response) CivilClient.instance().request(request);
	}
    /**
     * page and pageSize are ints for this query, unlike pageSize in the map queries, which is a
     * String.
     */
    @Override
    public ExpressPeopleCountGetRules.Response expressPeopleCountGetRules(String uri , int page , int pageSize , String keyword , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressPeopleCountGetRules request=new ExpressPeopleCountGetRules();
        request.setUri(uri);

        request.urlParam.page=page;
        request.urlParam.pageSize=pageSize;
        request.urlParam.keyword=keyword;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPeopleCountGetRules.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPeopleCountGetRules.Response expressPeopleCountGetRules(String uri , int page , int pageSize , String keyword , Map<String,String> propertyMap) throws BusinessException{

        ExpressPeopleCountGetRules request=new ExpressPeopleCountGetRules();
        request.setUri(uri);

        request.urlParam.page=page;
        request.urlParam.pageSize=pageSize;
        request.urlParam.keyword=keyword;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPeopleCountGetRules.Response) CivilClient.instance().request(request);
	}
    /**
     * The PTZ requests share one envelope in request.data: clientType, clientMac, clientPushId,
     * project and method. The caller-built nested data object goes inside it.
     */
    @Override
    public ExpressPtzGetPosition.Response expressPtzGetPosition(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzGetPosition.RequestData.Data data , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressPtzGetPosition request=new ExpressPtzGetPosition();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        // This stores the caller's nested Data object by reference. Changes the caller makes to it
        // before sending show up in the request.
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPtzGetPosition.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPtzGetPosition.Response expressPtzGetPosition(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzGetPosition.RequestData.Data data , Map<String,String> propertyMap) throws BusinessException{

        ExpressPtzGetPosition request=new ExpressPtzGetPosition();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPtzGetPosition.Response) CivilClient.instance().request(request);
	}
    /**
     * Same envelope as expressPtzGetPosition. Only the nested Data type and the response type
     * differ.
     */
    @Override
    public ExpressPtzGetPTZMaxZoom.Response expressPtzGetPTZMaxZoom(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzGetPTZMaxZoom.RequestData.Data data , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressPtzGetPTZMaxZoom request=new ExpressPtzGetPTZMaxZoom();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPtzGetPTZMaxZoom.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPtzGetPTZMaxZoom.Response expressPtzGetPTZMaxZoom(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzGetPTZMaxZoom.RequestData.Data data , Map<String,String> propertyMap) throws BusinessException{

        ExpressPtzGetPTZMaxZoom request=new ExpressPtzGetPTZMaxZoom();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPtzGetPTZMaxZoom.Response) CivilClient.instance().request(request);
	}
    /**
     * Same envelope as the other PTZ calls, with its own nested Data type.
     */
    @Override
    public ExpressPtzPtzCapture.Response expressPtzPtzCapture(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzPtzCapture.RequestData.Data data , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressPtzPtzCapture request=new ExpressPtzPtzCapture();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPtzPtzCapture.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPtzPtzCapture.Response expressPtzPtzCapture(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzPtzCapture.RequestData.Data data , Map<String,String> propertyMap) throws BusinessException{

        ExpressPtzPtzCapture request=new ExpressPtzPtzCapture();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPtzPtzCapture.Response) CivilClient.instance().request(request);
	}
    /**
     * Same envelope as the other PTZ calls, with its own nested Data type.
     */
    @Override
    public ExpressPtzSetPtzAngleMultiple.Response expressPtzSetPtzAngleMultiple(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzSetPtzAngleMultiple.RequestData.Data data , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressPtzSetPtzAngleMultiple request=new ExpressPtzSetPtzAngleMultiple();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPtzSetPtzAngleMultiple.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPtzSetPtzAngleMultiple.Response expressPtzSetPtzAngleMultiple(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzSetPtzAngleMultiple.RequestData.Data data , Map<String,String> propertyMap) throws BusinessException{

        ExpressPtzSetPtzAngleMultiple request=new ExpressPtzSetPtzAngleMultiple();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressPtzSetPtzAngleMultiple.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressresourcegetVideoRealation.Response expressresourcegetVideoRealation(String uri , String soureceId , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressresourcegetVideoRealation request=new ExpressresourcegetVideoRealation();
        request.setUri(uri);

        // The id goes into urlPathParam, not urlParam, so it fills a path value of the request
        // rather than a URL parameter. The field name soureceId is kept as the request class
        // declares it.
        request.urlPathParam.soureceId=soureceId;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressresourcegetVideoRealation.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressresourcegetVideoRealation.Response expressresourcegetVideoRealation(String uri , String soureceId , Map<String,String> propertyMap) throws BusinessException{

        ExpressresourcegetVideoRealation request=new ExpressresourcegetVideoRealation();
        request.setUri(uri);

        request.urlPathParam.soureceId=soureceId;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressresourcegetVideoRealation.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressservergetService.Response expressservergetService(String uri , String serviceName , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        ExpressservergetService request=new ExpressservergetService();
        request.setUri(uri);

        // serviceName also goes into urlPathParam, the same way as the resource lookup above.
        request.urlPathParam.serviceName=serviceName;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressservergetService.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressservergetService.Response expressservergetService(String uri , String serviceName , Map<String,String> propertyMap) throws BusinessException{

        ExpressservergetService request=new ExpressservergetService();
        request.setUri(uri);

        request.urlPathParam.serviceName=serviceName;
        request.setHttpHeaderPropertyMap(propertyMap);
        return (ExpressservergetService.Response) CivilClient.instance().request(request);
	}


}
