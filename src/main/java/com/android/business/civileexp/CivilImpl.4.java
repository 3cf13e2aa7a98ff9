package com.android.business.civileexp;

import com.android.business.client.civileexp.CivilClient;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Express.AlarmRule.ExpressAlarmRuleGetStayNumberRule;
import com.telberen.client.api.Express.AlarmRule.ExpressAlarmRuleGetStayNumberRules;
import com.telberen.client.api.Express.App.ExpressAppGetMessageSubscribeStatus;
import com.telberen.client.api.Express.App.ExpressAppRegisterDevice;
import com.telberen.client.api.Express.App.ExpressAppSubscribeMessage;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorgetGlobalControlStatus;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorglobalControlDoor;
import com.telberen.client.api.Express.accessperson.ExpressaccesspersonbatchDeletePerson;
import com.telberen.client.api.Express.accessperson.ExpressaccesspersongetDepartmentTree;
import com.telberen.client.api.Express.accessperson.ExpressaccesspersongetPerson;
import com.telberen.client.api.Express.accessperson.ExpressaccesspersongetPersonList;
import com.telberen.client.api.Express.accessperson.ExpressaccesspersongetPersonPicList;
import com.telberen.client.api.Express.config.ExpressconfiggetFtpConfigInfo;
import com.telberen.client.api.Express.device.Expressdevicedictionary;
import com.telberen.client.api.Express.log.ExpressloggetAccessControlLog;
import com.telberen.client.api.Express.log.ExpressloggetVTalkAppAlarmLog;

import java.util.List;
import java.util.Map;

/**
 * 民用啊Express协议实现接口集合
 * @see com.android.business.civileexp.CivilInterface
 */
public class CivilImpl implements CivilInterface {



    /**
     * Every endpoint comes as a pair. This overload takes a timeOut and goes through
     * requestWithTimeOut. The overload without it goes through request. The two members of a pair
     * build the request the same way, so a change to one must be made in the other or they will
     * send different requests.
     */
    @Override
	public ExpressaccessdoorgetGlobalControlStatus.Response expressaccessdoorgetGlobalControlStatus(
			String uri, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// A new request object is built on every call. Nothing is cached or shared between calls,
		// so calls do not carry state over from earlier ones.
		ExpressaccessdoorgetGlobalControlStatus express = new ExpressaccessdoorgetGlobalControlStatus();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// The caller's map is handed over as the same reference, with no null check and no copy
		// made here. Whatever the caller later does to that map is outside this method's control.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// The cast assumes the client returns this endpoint's Response type. Any other type fails
		// with a ClassCastException at this line instead of reaching the caller as a
		// BusinessException.
		return (ExpressaccessdoorgetGlobalControlStatus.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	/**
	 * This is the same request as the timeOut overload, but with no explicit timeout. Whatever
	 * timeout request() uses on its own applies.
	 */
	@Override
	public ExpressaccessdoorgetGlobalControlStatus.Response expressaccessdoorgetGlobalControlStatus(
			String uri, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressaccessdoorgetGlobalControlStatus express = new ExpressaccessdoorgetGlobalControlStatus();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// The cast has the same rule as in the timeOut overload: a result of another type throws
		// ClassCastException here.
		return (ExpressaccessdoorgetGlobalControlStatus.Response)CivilClient.instance().request(express);
	}

	/**
	 * The status goes into the request's data section, not into URL parameters. Callers that
	 * switch between endpoints must not assume every value ends up in the query string.
	 */
	@Override
	public ExpressaccessdoorglobalControlDoor.Response expressaccessdoorglobalControlDoor(
			String uri, String status, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// The status string is passed through as given, with no check of its value or of null in
		// this class.
		ExpressaccessdoorglobalControlDoor express = new ExpressaccessdoorglobalControlDoor();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.status = status;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccessdoorglobalControlDoor.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccessdoorglobalControlDoor.Response expressaccessdoorglobalControlDoor(
			String uri, String status, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressaccessdoorglobalControlDoor express = new ExpressaccessdoorglobalControlDoor();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.status = status;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccessdoorglobalControlDoor.Response)CivilClient.instance().request(express);
	}

	/**
	 * personIds is a single String placed in the URL parameters. Any joining of several ids into
	 * that one string is up to the caller, because nothing here splits or formats it.
	 */
	@Override
	public ExpressaccesspersonbatchDeletePerson.Response expressaccesspersonbatchDeletePerson(
			String uri, String personIds, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressaccesspersonbatchDeletePerson express = new ExpressaccesspersonbatchDeletePerson();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.personIds = personIds;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccesspersonbatchDeletePerson.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccesspersonbatchDeletePerson.Response expressaccesspersonbatchDeletePerson(
			String uri, String personIds, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressaccesspersonbatchDeletePerson express = new ExpressaccesspersonbatchDeletePerson();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.personIds = personIds;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccesspersonbatchDeletePerson.Response)CivilClient.instance().request(express);
	}

	/**
	 * keyWord goes into the URL parameters as given, and this class does not check it for null or
	 * empty.
	 */
	@Override
	public ExpressaccesspersongetDepartmentTree.Response expressaccesspersongetDepartmentTree(
			String uri, String keyWord, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressaccesspersongetDepartmentTree express = new ExpressaccesspersongetDepartmentTree();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.keyWord = keyWord;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccesspersongetDepartmentTree.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccesspersongetDepartmentTree.Response expressaccesspersongetDepartmentTree(
			String uri, String keyWord, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressaccesspersongetDepartmentTree express = new ExpressaccesspersongetDepartmentTree();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.keyWord = keyWord;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccesspersongetDepartmentTree.Response)CivilClient.instance().request(express);
	}

	/**
	 * personId fills a path parameter, not a query parameter. Its value becomes part of the
	 * resource path rather than a key=value pair.
	 */
	@Override
	public ExpressaccesspersongetPerson.Response expressaccesspersongetPerson(
			String uri, String personId, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressaccesspersongetPerson express = new ExpressaccesspersongetPerson();
		
		//设置URL
        express.setUri(uri);
        //设置url 路径参数
		express.urlPathParam.personId = personId;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccesspersongetPerson.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccesspersongetPerson.Response expressaccesspersongetPerson(
			String uri, String personId, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressaccesspersongetPerson express = new ExpressaccesspersongetPerson();
		
		//设置URL
        express.setUri(uri);
        //设置url 路径参数
		express.urlPathParam.personId = personId;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccesspersongetPerson.Response)CivilClient.instance().request(express);
	}

	/**
	 * Paging values such as page and pagesize are Strings, not numbers. No range, sign or number
	 * format is checked here, and they reach the request exactly as the caller wrote them.
	 */
	@Override
	public ExpressaccesspersongetPersonList.Response expressaccesspersongetPersonList(
			String uri, String page, String pagesize, String orderType,
			String direction, String needCardNum, String deparmentId,
			String key, String channelId, String personType,
			Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressaccesspersongetPersonList express = new ExpressaccesspersongetPersonList();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.page = page;
		// The field names pagesize and deparmentId are used as the request class defines them.
		// Renaming them here alone would not compile.
		express.urlParam.pagesize = pagesize;
		express.urlParam.orderType = orderType;
		express.urlParam.direction = direction;
		express.urlParam.needCardNum = needCardNum;
		express.urlParam.deparmentId = deparmentId;
		express.urlParam.key = key;
		express.urlParam.channelId = channelId;
		express.urlParam.personType = personType;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccesspersongetPersonList.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccesspersongetPersonList.Response expressaccesspersongetPersonList(
			String uri, String page, String pagesize, String orderType,
			String direction, String needCardNum, String deparmentId,
			String key, String channelId, String personType,
			Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressaccesspersongetPersonList express = new ExpressaccesspersongetPersonList();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.page = page;
		express.urlParam.pagesize = pagesize;
		express.urlParam.orderType = orderType;
		express.urlParam.direction = direction;
		express.urlParam.needCardNum = needCardNum;
		express.urlParam.deparmentId = deparmentId;
		express.urlParam.key = key;
		express.urlParam.channelId = channelId;
		express.urlParam.personType = personType;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccesspersongetPersonList.Response)CivilClient.instance().request(express);
	}

	/**
	 * Unlike the person list, this endpoint puts page, pagesize and the ids into the data section.
	 * personId is a List that is assigned by reference.
	 */
	@Override
	public ExpressaccesspersongetPersonPicList.Response expressaccesspersongetPersonPicList(
			String uri, String page, String pagesize, List<String> personId,
			Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressaccesspersongetPersonPicList express = new ExpressaccesspersongetPersonPicList();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.page = page;
        express.data.pagesize = pagesize;
        // The caller's list object is what the request holds. Changes made to that list before the
        // request is sent are not shielded by this method.
        express.data.personId = personId;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccesspersongetPersonPicList.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccesspersongetPersonPicList.Response expressaccesspersongetPersonPicList(
			String uri, String page, String pagesize, List<String> personId,
			Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressaccesspersongetPersonPicList express = new ExpressaccesspersongetPersonPicList();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.page = page;
        express.data.pagesize = pagesize;
        express.data.personId = personId;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressaccesspersongetPersonPicList.Response)CivilClient.instance().request(express);
	}

	/**
	 * id fills a path parameter of the rule endpoint, the same way personId does for the person
	 * endpoint.
	 */
	@Override
	public ExpressAlarmRuleGetStayNumberRule.Response expressAlarmRuleGetStayNumberRule(
			String uri, String id, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressAlarmRuleGetStayNumberRule express = new ExpressAlarmRuleGetStayNumberRule();
		
		//设置URL
        express.setUri(uri);
        //设置url路径参数
		express.urlPathParam.id = id;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressAlarmRuleGetStayNumberRule.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressAlarmRuleGetStayNumberRule.Response expressAlarmRuleGetStayNumberRule(
			String uri, String id, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressAlarmRuleGetStayNumberRule express = new ExpressAlarmRuleGetStayNumberRule();
		
		//设置URL
        express.setUri(uri);
        //设置url路径参数
		express.urlPathParam.id = id;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressAlarmRuleGetStayNumberRule.Response)CivilClient.instance().request(express);
	}

	/**
	 * This endpoint takes no parameters besides the URI and the headers. The request carries
	 * nothing else.
	 */
	@Override
	public ExpressAlarmRuleGetStayNumberRules.Response expressAlarmRuleGetStayNumberRules(
			String uri, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressAlarmRuleGetStayNumberRules express = new ExpressAlarmRuleGetStayNumberRules();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressAlarmRuleGetStayNumberRules.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressAlarmRuleGetStayNumberRules.Response expressAlarmRuleGetStayNumberRules(
			String uri, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressAlarmRuleGetStayNumberRules express = new ExpressAlarmRuleGetStayNumberRules();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressAlarmRuleGetStayNumberRules.Response)CivilClient.instance().request(express);
	}

	/**
	 * msgType goes into the URL parameters, while the subscribe call below sends its msgType in
	 * the data section. The two must not be confused when editing.
	 */
	@Override
	public ExpressAppGetMessageSubscribeStatus.Response expressAppGetMessageSubscribeStatus(
			String uri, String msgType, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressAppGetMessageSubscribeStatus express = new ExpressAppGetMessageSubscribeStatus();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.msgType = msgType;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressAppGetMessageSubscribeStatus.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressAppGetMessageSubscribeStatus.Response expressAppGetMessageSubscribeStatus(
			String uri, String msgType, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressAppGetMessageSubscribeStatus express = new ExpressAppGetMessageSubscribeStatus();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.msgType = msgType;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressAppGetMessageSubscribeStatus.Response)CivilClient.instance().request(express);
	}

	/**
	 * The device registration values all go into the data section and are passed through as given,
	 * including the deviceToken and the locale.
	 */
	@Override
	public ExpressAppRegisterDevice.Response expressAppRegisterDevice(
			String uri, String mac, String deviceType, String deviceToken,
			String locale, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressAppRegisterDevice express = new ExpressAppRegisterDevice();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.mac = mac;
        express.data.deviceType = deviceType;
        express.data.deviceToken = deviceToken;
        express.data.locale = locale;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressAppRegisterDevice.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressAppRegisterDevice.Response expressAppRegisterDevice(
			String uri, String mac, String deviceType, String deviceToken,
			String locale, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressAppRegisterDevice express = new ExpressAppRegisterDevice();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.mac = mac;
        express.data.deviceType = deviceType;
        express.data.deviceToken = deviceToken;
        express.data.locale = locale;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressAppRegisterDevice.Response)CivilClient.instance().request(express);
	}

	/**
	 * status, msgType and msgData are all data fields. msgData is a single String, so any
	 * structure inside it is the caller's to build.
	 */
	@Override
	public ExpressAppSubscribeMessage.Response expressAppSubscribeMessage(
			String uri, String status, String msgType, String msgData,
			Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressAppSubscribeMessage express = new ExpressAppSubscribeMessage();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.status = status;
        express.data.msgType = msgType;
        express.data.msgData = msgData;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressAppSubscribeMessage.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressAppSubscribeMessage.Response expressAppSubscribeMessage(
			String uri, String status, String msgType, String msgData,
			Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressAppSubscribeMessage express = new ExpressAppSubscribeMessage();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.status = status;
        express.data.msgType = msgType;
        express.data.msgData = msgData;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressAppSubscribeMessage.Response)CivilClient.instance().request(express);
	}

	/**
	 * This endpoint takes only the URI and the headers, like the status and rules queries above.
	 */
	@Override
	public ExpressconfiggetFtpConfigInfo.Response expressconfiggetFtpConfigInfo(
			String uri, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressconfiggetFtpConfigInfo express = new ExpressconfiggetFtpConfigInfo();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressconfiggetFtpConfigInfo.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressconfiggetFtpConfigInfo.Response expressconfiggetFtpConfigInfo(
			String uri, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressconfiggetFtpConfigInfo express = new ExpressconfiggetFtpConfigInfo();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressconfiggetFtpConfigInfo.Response)CivilClient.instance().request(express);
	}

	/**
	 * This is the only endpoint here that fills both the data section, with optional, and the URL
	 * parameters, with types and locale. Both parts must stay set when it is edited.
	 */
	@Override
	public Expressdevicedictionary.Response expressdevicedictionary(String uri
			, String optional, String types, String locale,
			Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		Expressdevicedictionary express = new Expressdevicedictionary();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.optional = optional;
        //设置url参数
		express.urlParam.types = types;
		express.urlParam.locale = locale;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (Expressdevicedictionary.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public Expressdevicedictionary.Response expressdevicedictionary(String uri,
			String optional, String types, String locale,
			Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		Expressdevicedictionary express = new Expressdevicedictionary();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.optional = optional;
        //设置url参数
		express.urlParam.types = types;
		express.urlParam.locale = locale;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (Expressdevicedictionary.Response)CivilClient.instance().request(express);
	}

	/**
	 * This is the widest request in the class. Every filter goes into the data section, and
	 * channelIds and deviceCodes are Lists assigned by reference. It uses pageSize with a capital
	 * S, unlike the other endpoints.
	 */
	@Override
	public ExpressloggetAccessControlLog.Response expressloggetAccessControlLog(
			String uri, String page, String pageSize, List<String> channelIds,
			List<String> deviceCodes, String eventType, String eventSubtype,
			String cardNum, String personId, String queryType,
			String personName, String departmentId, String beginTime,
			String endTime, Map<String, String> httpHeaderPropertyMap,
			int timeOut) throws BusinessException {
		ExpressloggetAccessControlLog express = new ExpressloggetAccessControlLog();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.page = page;
        // Nothing here requires beginTime to come before endTime, and no field is required to be
        // non-null. Any such rule belongs to the caller or the server.
        express.data.pageSize = pageSize;
        express.data.channelIds = channelIds;
        express.data.deviceCodes = deviceCodes;
        express.data.eventType = eventType;
        express.data.eventSubtype = eventSubtype;
        express.data.cardNum = cardNum;
        express.data.personId = personId;
        express.data.queryType = queryType;
        express.data.personName = personName;
        express.data.departmentId = departmentId;
        express.data.beginTime = beginTime;
        express.data.endTime = endTime;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressloggetAccessControlLog.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressloggetAccessControlLog.Response expressloggetAccessControlLog(
			String uri, String page, String pageSize, List<String> channelIds,
			List<String> deviceCodes, String eventType, String eventSubtype,
			String cardNum, String personId, String queryType,
			String personName, String departmentId, String beginTime,
			String endTime, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressloggetAccessControlLog express = new ExpressloggetAccessControlLog();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.page = page;
        express.data.pageSize = pageSize;
        express.data.channelIds = channelIds;
        express.data.deviceCodes = deviceCodes;
        express.data.eventType = eventType;
        express.data.eventSubtype = eventSubtype;
        express.data.cardNum = cardNum;
        express.data.personId = personId;
        express.data.queryType = queryType;
        express.data.personName = personName;
        express.data.departmentId = departmentId;
        express.data.beginTime = beginTime;
        express.data.endTime = endTime;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressloggetAccessControlLog.Response)CivilClient.instance().request(express);
	}

	/**
	 * Unlike the access control log, this log query sends everything as URL parameters, and
	 * channelIds is one String here rather than a List.
	 */
	@Override
	public ExpressloggetVTalkAppAlarmLog.Response expressloggetVTalkAppAlarmLog(
			String uri, String page, String pagesize, String keyWord,
			String channelIds, String eventType, String subeventType,
			String beginTime, String endTime,
			Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		ExpressloggetVTalkAppAlarmLog express = new ExpressloggetVTalkAppAlarmLog();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.page = page;
		// The field is pagesize in lowercase here, matching this request class and not the access
		// control log.
		express.urlParam.pagesize = pagesize;
		express.urlParam.keyWord = keyWord;
		express.urlParam.channelIds = channelIds;
		express.urlParam.eventType = eventType;
		express.urlParam.subeventType = subeventType;
		express.urlParam.beginTime = beginTime;
		express.urlParam.endTime = endTime;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressloggetVTalkAppAlarmLog.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressloggetVTalkAppAlarmLog.Response expressloggetVTalkAppAlarmLog(
			String uri, String page, String pagesize, String keyWord,
			String channelIds, String eventType, String subeventType,
			String beginTime, String endTime,
			Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		ExpressloggetVTalkAppAlarmLog express = new ExpressloggetVTalkAppAlarmLog();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.page = page;
		express.urlParam.pagesize = pagesize;
		express.urlParam.keyWord = keyWord;
		express.urlParam.channelIds = channelIds;
		express.urlParam.eventType = eventType;
		express.urlParam.subeventType = subeventType;
		express.urlParam.beginTime = beginTime;
		express.urlParam.endTime = endTime;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		return (ExpressloggetVTalkAppAlarmLog.Response)CivilClient.instance().request(express);
	}

}
