/*
 * Wraps each remote endpoint of the client API in a typed Java method. Every endpoint method
 * creates a fresh request object, stores its arguments in that request's data, urlParam or
 * urlPathParam fields, sets the target URI and the HTTP header map, and passes the object to
 * CivilClient.instance(). It returns the Response that comes back. Each endpoint comes as a pair
 * of overloads whose bodies differ only in the last call: one uses requestWithTimeOut with the
 * caller's int timeout, the other uses request with no time argument. CivilImpl keeps no per-call
 * state, so concurrent callers share only the singleton held by Instance and whatever
 * CivilClient.instance() returns. Nothing is validated or converted, so nulls, empty strings and
 * empty lists reach the request exactly as passed, and a BusinessException from the client reaches
 * the caller uncaught.
 */
package com.android.business.civileexp;

import com.android.business.client.civileexp.CivilClient;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Account.User.AccountUserDeleteSession;
import com.telberen.client.api.Account.User.AccountUserFirstLogin;
import com.telberen.client.api.Account.User.AccountUserSecondLogin;
import com.telberen.client.api.Account.User.AccountUserUpdateSession;
import com.telberen.client.api.BRM.Alarm.BRMAlarmGetAlarmFaceRecognitionInfo;
import com.telberen.client.api.BRM.Alarm.BRMAlarmGetAlarmProcedures;
import com.telberen.client.api.BRM.Alarm.BRMAlarmGetAlarmStayNumberRuleInfo;
import com.telberen.client.api.BRM.Alarm.BRMAlarmGetAlarmTypes;
import com.telberen.client.api.BRM.Alarm.BRMAlarmHandleAlarm;
import com.telberen.client.api.BRM.Alarm.BRMAlarmQueryAlarms;
import com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms;
import com.telberen.client.api.BRM.Config.BRMConfigGetEmapInfo;
import com.telberen.client.api.BRM.Config.BRMConfigGetMqConfig;
import com.telberen.client.api.BRM.Device.BRMDeviceGetCurrentMediaVK;
import com.telberen.client.api.BRM.Device.BRMDeviceGetMediaVKs;
import com.telberen.client.api.BRM.FacePerson.BRMFacePersonAddPerson;

import java.util.List;
import java.util.Map;
import com.telberen.client.api.BRM.FacePerson.BRMFacePersonDeletePerson;
import com.telberen.client.api.BRM.FacePerson.BRMFacePersonGetPerson;
import com.telberen.client.api.BRM.FacePerson.BRMFacePersonGetPersons;
import com.telberen.client.api.BRM.FacePerson.BRMFacePersonUpdatePerson;
import com.telberen.client.api.BRM.FacePersonType.BRMFacePersonTypeGetPersonType;
import com.telberen.client.api.BRM.FaceRecord.BRMFaceRecordGetByFeature;
import com.telberen.client.api.BRM.FaceRecord.BRMFaceRecordGetByPicture;
import com.telberen.client.api.BRM.FaceRepository.BRMFaceRepositoryGetByFeature;
import com.telberen.client.api.BRM.FaceRepository.BRMFaceRepositoryGetByPicture;
import com.telberen.client.api.BRM.FaceRepository.BRMFaceRepositoryGetRepositorys;
import com.telberen.client.api.BRM.User.BRMUserGetMenuRights;
import com.telberen.client.api.BRM.User.BRMUserGetRightUsers;
import com.telberen.client.api.BRM.User.BRMUserGetUsers;
import com.telberen.client.api.DMS.Ptz.DMSPtzGetPresetPoints;
import com.telberen.client.api.DMS.Ptz.DMSPtzOperateCamera;
import com.telberen.client.api.DMS.Ptz.DMSPtzOperateDirect;
import com.telberen.client.api.DMS.Ptz.DMSPtzOperatePresetPoint;
import com.telberen.client.api.DMS.Ptz.DMSPtzSitPosition;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionBatchDelete;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionChannelsAdd;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionChannelsDelete;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionChannelsQuery;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionOrganizationsAddSingle;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionOrganizationsQuery;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionShare;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorconfigGlobalControlDoor;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorcontrolDoor;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorcontrolElevator;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorgetGlobalControlConfig;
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

// Service methods that build a request for each account, alarm, config, device and
// face-person call, then send it through the shared client, either with a timeout or
// without one. A lazily created singleton gives access to the implementation.
public class CivilImpl implements CivilInterface {

	/**
	 * Holder for the one CivilImpl this class hands out. The JVM runs a class's static initializer
	 * once, when the class is first used. Here that first use is the first getInstance call, and
	 * the JVM runs it only once even if several threads call at the same moment, so no locking or
	 * null check is needed.
	 */
	private static class Instance {
		/**
		 * Declared as CivilInterface, so callers see only the interface methods. It sits in a
		 * private nested class, so outside code reaches it only through getInstance.
		 */
		static CivilInterface instance = new CivilImpl();
	}

	/**
	 * Returns the same object on every call. The first call makes the JVM initialize Instance and
	 * construct CivilImpl; later calls only read the already-set static field.
	 */
	public static CivilInterface getInstance() {
		// Reading Instance.instance is the step that triggers the holder's initialization on first
		// use; no object is built before that moment.
		return Instance.instance;
	}

	/**
	 * Timeout overload for deleting a session. It stores userName and token in the request data,
	 * attaches the headers, and sends with requestWithTimeOut, passing timeoutInMilliSecond
	 * through unchanged. A call with 5000 gives the client exactly 5000. The result is cast to
	 * AccountUserDeleteSession.Response before it is returned.
	 */
	@Override
	public AccountUserDeleteSession.Response accountUserDeleteSession(String uriPath, String userName,
			String token, Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		// A new request object is built on every call, so two threads calling at once never share
		// request fields.
		AccountUserDeleteSession api = new AccountUserDeleteSession();
		// The target path comes entirely from the caller; nothing here adds a base address or
		// checks the string, so an empty or null uriPath is passed on as given.
		api.setUri(uriPath);
		api.data.userName = userName;
		api.data.token = token;
		// Attaches the caller's header map object itself; this method makes no copy, so the
		// headers sent are whatever that map holds when the client reads it.
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The cast throws ClassCastException if the client returns another response type for this
		// request. A BusinessException from the client is not caught here and goes straight to the
		// caller.
		AccountUserDeleteSession.Response rsp = (AccountUserDeleteSession.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Builds the same delete-session request as the overload above: same URI, userName, token and
	 * header map. It then calls request, which takes no timeout argument, so this method sets no
	 * time limit of its own.
	 */
	@Override
	public AccountUserDeleteSession.Response accountUserDeleteSession(String uriPath, String userName,
			String token, Map<String, String> headPropertyMap) throws BusinessException {
		// Fresh request per call, as in the timeout overload; nothing carries over from an earlier
		// call.
		AccountUserDeleteSession api = new AccountUserDeleteSession();
		api.setUri(uriPath);
		api.data.userName = userName;
		api.data.token = token;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The result goes through the same cast as the timeout overload, so the return type is
		// identical whichever overload the caller picks.
		AccountUserDeleteSession.Response rsp = (AccountUserDeleteSession.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Timeout overload for the first login call. The request data gets only userName, clientType
	 * and ipAddress; no signature, key or password is set. That is the visible difference from
	 * accountUserSecondLogin, which adds signature, randomKey, encryptType, mac and publicKey.
	 */
	@Override
	public AccountUserFirstLogin.Response accountUserFirstLogin(String uriPath, String userName,
			String clientType, String ipAddress, Map<String, String> headPropertyMap,
			int timeoutInMilliSecond) throws BusinessException {
		// New AccountUserFirstLogin per call; the three data fields start from whatever defaults
		// that class gives them and are then overwritten below.
		AccountUserFirstLogin api = new AccountUserFirstLogin();
		api.setUri(uriPath);
		api.data.userName = userName;
		api.data.clientType = clientType;
		// ipAddress is stored exactly as the caller wrote it; no format check or lookup of the
		// local address happens here.
		api.data.ipAddress = ipAddress;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The caller's timeout goes to requestWithTimeOut unchanged, and the response is cast to
		// the first-login Response type.
		AccountUserFirstLogin.Response rsp = (AccountUserFirstLogin.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Same three data fields and header map as the timeout overload, sent with request instead, so
	 * no time limit is passed from here.
	 */
	@Override
	public AccountUserFirstLogin.Response accountUserFirstLogin(String uriPath, String userName,
			String clientType, String ipAddress, Map<String, String> headPropertyMap)
			throws BusinessException {
		AccountUserFirstLogin api = new AccountUserFirstLogin();
		api.setUri(uriPath);
		api.data.userName = userName;
		api.data.clientType = clientType;
		api.data.ipAddress = ipAddress;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Any BusinessException raised while sending propagates unchanged; no retry or fallback is
		// attempted in this method.
		AccountUserFirstLogin.Response rsp = (AccountUserFirstLogin.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Timeout overload for the second login call. It stores nine caller values in the request
	 * data: userName, userType, signature, randomKey, encryptType, clientType, ipAddress, mac and
	 * publicKey. None is derived here, so the signature must arrive already computed; this method
	 * does not build it from randomKey or any other argument.
	 */
	@Override
	public AccountUserSecondLogin.Response accountUserSecondLogin(String uriPath, String userName,
			String userType, String signature, String randomKey, String encryptType,
			String clientType, String ipAddress, String mac, String publicKey,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		// A new request object holds this call's nine fields; because nothing is shared, a failed
		// login call leaves no partial state for the next one.
		AccountUserSecondLogin api = new AccountUserSecondLogin();
		api.setUri(uriPath);
		api.data.userName = userName;
		api.data.userType = userType;
		// signature is stored as an opaque String; no encoding or hashing is applied on the way
		// in.
		api.data.signature = signature;
		api.data.randomKey = randomKey;
		api.data.encryptType = encryptType;
		api.data.clientType = clientType;
		api.data.ipAddress = ipAddress;
		api.data.mac = mac;
		// publicKey is the last data field set. Its value is passed along as given, with no
		// parsing or validation here.
		api.data.publicKey = publicKey;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Sent with the caller's timeout; the cast fixes the return type to
		// AccountUserSecondLogin.Response.
		AccountUserSecondLogin.Response rsp = (AccountUserSecondLogin.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload of the second login call: the same nine data fields and header map, sent with
	 * request and no timeout argument.
	 */
	@Override
	public AccountUserSecondLogin.Response accountUserSecondLogin(String uriPath, String userName,
			String userType, String signature, String randomKey, String encryptType,
			String clientType, String ipAddress, String mac, String publicKey,
			Map<String, String> headPropertyMap) throws BusinessException {
		// Builds its own request, independent of any earlier accountUserFirstLogin call. Any link
		// between the two login steps must travel through the caller's arguments or headers,
		// because nothing is remembered here.
		AccountUserSecondLogin api = new AccountUserSecondLogin();
		api.setUri(uriPath);
		api.data.userName = userName;
		api.data.userType = userType;
		api.data.signature = signature;
		api.data.randomKey = randomKey;
		api.data.encryptType = encryptType;
		api.data.clientType = clientType;
		api.data.ipAddress = ipAddress;
		api.data.mac = mac;
		api.data.publicKey = publicKey;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Returns the client's response after the cast; a BusinessException is left for the
		// caller.
		AccountUserSecondLogin.Response rsp = (AccountUserSecondLogin.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Timeout overload for updating a session. signature is the only data field set. Besides it,
	 * this request carries just the URI and the header map, so any session identity beyond the
	 * signature has to come through those two.
	 */
	@Override
	public AccountUserUpdateSession.Response accountUserUpdateSession(String uriPath, String signature,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		// A new AccountUserUpdateSession per call; nothing from the delete or login requests is
		// reused.
		AccountUserUpdateSession api = new AccountUserUpdateSession();
		api.setUri(uriPath);
		api.data.signature = signature;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The timeout value is handed over unchanged and the result is cast to the update-session
		// Response.
		AccountUserUpdateSession.Response rsp = (AccountUserUpdateSession.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload: same signature, URI and headers, sent with request and no explicit time
	 * limit.
	 */
	@Override
	public AccountUserUpdateSession.Response accountUserUpdateSession(String uriPath, String signature,
			Map<String, String> headPropertyMap) throws BusinessException {
		AccountUserUpdateSession api = new AccountUserUpdateSession();
		api.setUri(uriPath);
		api.data.signature = signature;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Casts the client's result to AccountUserUpdateSession.Response; a mismatched type from
		// the client would throw ClassCastException here.
		AccountUserUpdateSession.Response rsp = (AccountUserUpdateSession.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Timeout overload that asks for face recognition info for one alarm. It fills optional and
	 * alarmCode, the same two-field shape the procedures and stay-number rule info methods below
	 * use, so one alarmCode value can be sent to all three.
	 */
	@Override
	public BRMAlarmGetAlarmFaceRecognitionInfo.Response bRMAlarmGetAlarmFaceRecognitionInfo(
			String uriPath, String optional, String alarmCode, Map<String, String> headPropertyMap,
			int timeoutInMilliSecond) throws BusinessException {
		// Fresh request object; alarmCode is not checked for null or empty before being stored.
		BRMAlarmGetAlarmFaceRecognitionInfo api = new BRMAlarmGetAlarmFaceRecognitionInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Sent with requestWithTimeOut using the caller's value; the response type is fixed by the
		// cast.
		BRMAlarmGetAlarmFaceRecognitionInfo.Response rsp = (BRMAlarmGetAlarmFaceRecognitionInfo.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload with the same optional, alarmCode and header map, sent through request with
	 * no timeout argument.
	 */
	@Override
	public BRMAlarmGetAlarmFaceRecognitionInfo.Response bRMAlarmGetAlarmFaceRecognitionInfo(
			String uriPath, String optional, String alarmCode, Map<String, String> headPropertyMap)
			throws BusinessException {
		BRMAlarmGetAlarmFaceRecognitionInfo api = new BRMAlarmGetAlarmFaceRecognitionInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Returns the cast result; any BusinessException from the client passes through.
		BRMAlarmGetAlarmFaceRecognitionInfo.Response rsp = (BRMAlarmGetAlarmFaceRecognitionInfo.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Timeout overload for alarm procedures. Its fields match the face recognition info call
	 * (optional and alarmCode); only the request class differs, and that choice alone selects
	 * which Response type comes back.
	 */
	@Override
	public BRMAlarmGetAlarmProcedures.Response bRMAlarmGetAlarmProcedures(String uriPath, String optional,
			String alarmCode, Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		// Each call builds its own BRMAlarmGetAlarmProcedures, so concurrent lookups for different
		// alarms do not interfere.
		BRMAlarmGetAlarmProcedures api = new BRMAlarmGetAlarmProcedures();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The caller's timeout reaches the client unchanged.
		BRMAlarmGetAlarmProcedures.Response rsp = (BRMAlarmGetAlarmProcedures.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload of the procedures lookup: identical fields, no timeout argument.
	 */
	@Override
	public BRMAlarmGetAlarmProcedures.Response bRMAlarmGetAlarmProcedures(String uriPath, String optional,
			String alarmCode, Map<String, String> headPropertyMap) throws BusinessException {
		BRMAlarmGetAlarmProcedures api = new BRMAlarmGetAlarmProcedures();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Cast to BRMAlarmGetAlarmProcedures.Response; failures from the client are not caught.
		BRMAlarmGetAlarmProcedures.Response rsp = (BRMAlarmGetAlarmProcedures.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Timeout overload for the stay-number rule info of one alarm. It takes the same optional and
	 * alarmCode pair as the two alarm lookups above.
	 */
	@Override
	public BRMAlarmGetAlarmStayNumberRuleInfo.Response bRMAlarmGetAlarmStayNumberRuleInfo(String uriPath,
			String optional, String alarmCode, Map<String, String> headPropertyMap,
			int timeoutInMilliSecond) throws BusinessException {
		// New request per call; both data fields are stored as passed.
		BRMAlarmGetAlarmStayNumberRuleInfo api = new BRMAlarmGetAlarmStayNumberRuleInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Sends with the given timeout and casts to the rule-info Response type.
		BRMAlarmGetAlarmStayNumberRuleInfo.Response rsp = (BRMAlarmGetAlarmStayNumberRuleInfo.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload of the rule-info lookup, sent with request and no explicit time limit.
	 */
	@Override
	public BRMAlarmGetAlarmStayNumberRuleInfo.Response bRMAlarmGetAlarmStayNumberRuleInfo(String uriPath,
			String optional, String alarmCode, Map<String, String> headPropertyMap)
			throws BusinessException {
		BRMAlarmGetAlarmStayNumberRuleInfo api = new BRMAlarmGetAlarmStayNumberRuleInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Returns the cast response; a BusinessException goes to the caller.
		BRMAlarmGetAlarmStayNumberRuleInfo.Response rsp = (BRMAlarmGetAlarmStayNumberRuleInfo.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Timeout overload that lists alarm types. It takes locale in place of the alarmCode used by
	 * the single-alarm lookups, because this call names no single alarm.
	 */
	@Override
	public BRMAlarmGetAlarmTypes.Response bRMAlarmGetAlarmTypes(String uriPath, String optional,
			String locale, Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		// A new BRMAlarmGetAlarmTypes holds optional and locale for this call only.
		BRMAlarmGetAlarmTypes api = new BRMAlarmGetAlarmTypes();
		api.setUri(uriPath);
		api.data.optional = optional;
		// locale is a plain String passed as given; an empty or null value is not replaced by any
		// default here.
		api.data.locale = locale;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The timeout reaches requestWithTimeOut unchanged; the result is cast to the alarm-types
		// Response.
		BRMAlarmGetAlarmTypes.Response rsp = (BRMAlarmGetAlarmTypes.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload of the alarm-types call with the same two data fields.
	 */
	@Override
	public BRMAlarmGetAlarmTypes.Response bRMAlarmGetAlarmTypes(String uriPath, String optional,
			String locale, Map<String, String> headPropertyMap) throws BusinessException {
		BRMAlarmGetAlarmTypes api = new BRMAlarmGetAlarmTypes();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.locale = locale;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Sends without a timeout argument and casts the result.
		BRMAlarmGetAlarmTypes.Response rsp = (BRMAlarmGetAlarmTypes.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * Timeout overload that records the handling of one alarm. Seven fields go into the request
	 * data: optional, alarmCode, handleUser, handleStatus, handleMessage, mailReceivers and
	 * comment. handleStatus is a String, so the caller must use the exact text the endpoint
	 * expects; nothing here maps or checks it.
	 */
	@Override
	public BRMAlarmHandleAlarm.Response bRMAlarmHandleAlarm(String uriPath, String optional,
			String alarmCode, String handleUser, String handleStatus, String handleMessage,
			List<String> mailReceivers, String comment, Map<String, String> headPropertyMap,
			int timeoutInMilliSecond) throws BusinessException {
		// Fresh request for each handling call, so handling two alarms in parallel builds two
		// separate requests.
		BRMAlarmHandleAlarm api = new BRMAlarmHandleAlarm();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.data.handleUser = handleUser;
		api.data.handleStatus = handleStatus;
		api.data.handleMessage = handleMessage;
		// The mailReceivers list object is stored itself, not copied. A null or empty list is
		// stored as it is, with no check.
		api.data.mailReceivers = mailReceivers;
		api.data.comment = comment;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Sends with the caller's timeout and casts to BRMAlarmHandleAlarm.Response.
		BRMAlarmHandleAlarm.Response rsp = (BRMAlarmHandleAlarm.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload with the same seven data fields and header map, sent through request.
	 */
	@Override
	public BRMAlarmHandleAlarm.Response bRMAlarmHandleAlarm(String uriPath, String optional,
			String alarmCode, String handleUser, String handleStatus, String handleMessage,
			List<String> mailReceivers, String comment, Map<String, String> headPropertyMap)
			throws BusinessException {
		BRMAlarmHandleAlarm api = new BRMAlarmHandleAlarm();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.data.handleUser = handleUser;
		api.data.handleStatus = handleStatus;
		api.data.handleMessage = handleMessage;
		api.data.mailReceivers = mailReceivers;
		api.data.comment = comment;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The cast fixes the return type; client failures are not caught or retried here.
		BRMAlarmHandleAlarm.Response rsp = (BRMAlarmHandleAlarm.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * Timeout overload for querying alarms. The search, page and order settings arrive as the
	 * BRMAlarmQueryAlarms.RequestData nested types and are stored by reference next to optional. A
	 * null for any of them is stored as null; nothing here fills in defaults.
	 */
	@Override
	public BRMAlarmQueryAlarms.Response bRMAlarmQueryAlarms(String uriPath, String optional,
			BRMAlarmQueryAlarms.RequestData.SearchInfo searchInfo,
			BRMAlarmQueryAlarms.RequestData.PageInfo pageInfo,
			BRMAlarmQueryAlarms.RequestData.OrderInfo orderInfo,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond) throws BusinessException {
		// Each call gets its own BRMAlarmQueryAlarms, though the three nested objects may be
		// shared with the caller because they are not copied.
		BRMAlarmQueryAlarms api = new BRMAlarmQueryAlarms();
		api.setUri(uriPath);
		api.data.optional = optional;
		// searchInfo, pageInfo and orderInfo are assigned as given, so the caller keeps ownership
		// of those objects.
		api.data.searchInfo = searchInfo;
		api.data.pageInfo = pageInfo;
		api.data.orderInfo = orderInfo;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The timeout is passed unchanged and the response is cast to the alarm-query type.
		BRMAlarmQueryAlarms.Response rsp = (BRMAlarmQueryAlarms.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload of the alarm query with the same three nested objects, sent with request and
	 * no timeout argument.
	 */
	@Override
	public BRMAlarmQueryAlarms.Response bRMAlarmQueryAlarms(String uriPath, String optional,
			BRMAlarmQueryAlarms.RequestData.SearchInfo searchInfo,
			BRMAlarmQueryAlarms.RequestData.PageInfo pageInfo,
			BRMAlarmQueryAlarms.RequestData.OrderInfo orderInfo,
			Map<String, String> headPropertyMap) throws BusinessException {
		BRMAlarmQueryAlarms api = new BRMAlarmQueryAlarms();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.searchInfo = searchInfo;
		api.data.pageInfo = pageInfo;
		api.data.orderInfo = orderInfo;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Returns the cast response; BusinessException passes to the caller.
		BRMAlarmQueryAlarms.Response rsp = (BRMAlarmQueryAlarms.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * Timeout overload for face alarm queries. The parameter types are the BRMAlarmQueryFaceAlarms
	 * nested classes. They are separate types from the BRMAlarmQueryAlarms ones even though the
	 * simple names SearchInfo, PageInfo and OrderInfo match, so objects built for one query cannot
	 * be passed to the other.
	 */
	@Override
	public BRMAlarmQueryFaceAlarms.Response bRMAlarmQueryFaceAlarms(String uriPath, String optional,
			com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms.RequestData.SearchInfo searchInfo,
			com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms.RequestData.PageInfo pageInfo,
			com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms.RequestData.OrderInfo orderInfo,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond) throws BusinessException {
		// A new BRMAlarmQueryFaceAlarms per call; the nested objects are stored by reference as in
		// bRMAlarmQueryAlarms.
		BRMAlarmQueryFaceAlarms api = new BRMAlarmQueryFaceAlarms();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.searchInfo = searchInfo;
		api.data.pageInfo = pageInfo;
		api.data.orderInfo = orderInfo;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Sent with the caller's timeout and cast to the face-alarm Response.
		BRMAlarmQueryFaceAlarms.Response rsp = (BRMAlarmQueryFaceAlarms.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload of the face alarm query, identical except that request is called without a
	 * timeout.
	 */
	@Override
	public BRMAlarmQueryFaceAlarms.Response bRMAlarmQueryFaceAlarms(String uriPath, String optional,
			com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms.RequestData.SearchInfo searchInfo,
			com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms.RequestData.PageInfo pageInfo,
			com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms.RequestData.OrderInfo orderInfo,
			Map<String, String> headPropertyMap) throws BusinessException {
		BRMAlarmQueryFaceAlarms api = new BRMAlarmQueryFaceAlarms();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.searchInfo = searchInfo;
		api.data.pageInfo = pageInfo;
		api.data.orderInfo = orderInfo;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Casts the result; a mismatch in the client's response type would throw here.
		BRMAlarmQueryFaceAlarms.Response rsp = (BRMAlarmQueryFaceAlarms.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Timeout overload that fetches e-map info. optional is the only data field, so apart from the
	 * URI and headers the request carries nothing that narrows the result.
	 */
	@Override
	public BRMConfigGetEmapInfo.Response bRMConfigGetEmapInfo(String uriPath, String optional,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond) throws BusinessException {
		// Fresh request per call.
		BRMConfigGetEmapInfo api = new BRMConfigGetEmapInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The timeout value goes to the client unchanged; the result is cast to
		// BRMConfigGetEmapInfo.Response.
		BRMConfigGetEmapInfo.Response rsp = (BRMConfigGetEmapInfo.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload of the e-map info call, sending the same optional value with request.
	 */
	@Override
	public BRMConfigGetEmapInfo.Response bRMConfigGetEmapInfo(String uriPath, String optional,
			Map<String, String> headPropertyMap) throws BusinessException {
		BRMConfigGetEmapInfo api = new BRMConfigGetEmapInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Returns the cast response; a BusinessException propagates.
		BRMConfigGetEmapInfo.Response rsp = (BRMConfigGetEmapInfo.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * Timeout overload that fetches the MQ configuration. Like the e-map call it sets only
	 * optional, differing only in request class and therefore response type.
	 */
	@Override
	public BRMConfigGetMqConfig.Response bRMConfigGetMqConfig(String uriPath, String optional,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond) throws BusinessException {
		// New request object per call; no config is cached by this class, so every call goes to
		// the client.
		BRMConfigGetMqConfig api = new BRMConfigGetMqConfig();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Sent with the caller's timeout and cast to the MQ config Response.
		BRMConfigGetMqConfig.Response rsp = (BRMConfigGetMqConfig.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload of the MQ config call, with no timeout argument.
	 */
	@Override
	public BRMConfigGetMqConfig.Response bRMConfigGetMqConfig(String uriPath, String optional,
			Map<String, String> headPropertyMap) throws BusinessException {
		BRMConfigGetMqConfig api = new BRMConfigGetMqConfig();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Cast to BRMConfigGetMqConfig.Response and returned as is.
		BRMConfigGetMqConfig.Response rsp = (BRMConfigGetMqConfig.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * Timeout overload that asks for the current media value named VK for one device. It stores
	 * optional and deviceCode in the request data.
	 */
	@Override
	public BRMDeviceGetCurrentMediaVK.Response bRMDeviceGetCurrentMediaVK(String uriPath, String optional,
			String deviceCode, Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		// Each call builds its own request; deviceCode is not checked for null.
		BRMDeviceGetCurrentMediaVK api = new BRMDeviceGetCurrentMediaVK();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.deviceCode = deviceCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Passes the timeout through and casts the result.
		BRMDeviceGetCurrentMediaVK.Response rsp = (BRMDeviceGetCurrentMediaVK.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload for the current media VK lookup, same two data fields.
	 */
	@Override
	public BRMDeviceGetCurrentMediaVK.Response bRMDeviceGetCurrentMediaVK(String uriPath, String optional,
			String deviceCode, Map<String, String> headPropertyMap) throws BusinessException {
		BRMDeviceGetCurrentMediaVK api = new BRMDeviceGetCurrentMediaVK();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.deviceCode = deviceCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Returns the cast response with no extra handling.
		BRMDeviceGetCurrentMediaVK.Response rsp = (BRMDeviceGetCurrentMediaVK.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Timeout overload that lists media VK values for a device between startDate and endDate. Both
	 * dates are Strings passed as written, with no parsing and no check that startDate comes
	 * before endDate.
	 */
	@Override
	public BRMDeviceGetMediaVKs.Response bRMDeviceGetMediaVKs(String uriPath, String optional,
			String deviceCode, String startDate, String endDate, Map<String, String> headPropertyMap,
			int timeoutInMilliSecond) throws BusinessException {
		// New request per call holding deviceCode and the two date strings.
		BRMDeviceGetMediaVKs api = new BRMDeviceGetMediaVKs();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.deviceCode = deviceCode;
		// The date strings go into the request exactly as given, so their format is fixed by the
		// caller, not by this method.
		api.data.startDate = startDate;
		api.data.endDate = endDate;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Sends with the caller's timeout and casts to BRMDeviceGetMediaVKs.Response.
		BRMDeviceGetMediaVKs.Response rsp = (BRMDeviceGetMediaVKs.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * Plain overload of the media VK listing, same four data fields.
	 */
	@Override
	public BRMDeviceGetMediaVKs.Response bRMDeviceGetMediaVKs(String uriPath, String optional,
			String deviceCode, String startDate, String endDate, Map<String, String> headPropertyMap)
			throws BusinessException {
		BRMDeviceGetMediaVKs api = new BRMDeviceGetMediaVKs();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.deviceCode = deviceCode;
		api.data.startDate = startDate;
		api.data.endDate = endDate;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Cast and return; a BusinessException goes to the caller.
		BRMDeviceGetMediaVKs.Response rsp = (BRMDeviceGetMediaVKs.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * Timeout overload that adds a face person. It fills eleven data fields, from optional and
	 * locale through personal details, faceImageData, personTypeId, memo and repositoryId. No id
	 * field is set, unlike bRMFacePersonUpdatePerson, which adds id in front of the same list.
	 */
	@Override
	public BRMFacePersonAddPerson.Response bRMFacePersonAddPerson(String uriPath, String optional,
			String locale, String name, String personId, String gender, String birthday,
			String nationality, String faceImageData, String personTypeId, String memo,
			String repositoryId, Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		// A fresh request holds this person's fields for this call only.
		BRMFacePersonAddPerson api = new BRMFacePersonAddPerson();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.locale = locale;
		api.data.name = name;
		api.data.personId = personId;
		api.data.gender = gender;
		api.data.birthday = birthday;
		api.data.nationality = nationality;
		// faceImageData is a String stored without decoding or size check, so its encoding is the
		// caller's choice.
		api.data.faceImageData = faceImageData;
		api.data.personTypeId = personTypeId;
		api.data.memo = memo;
		// repositoryId is the last data field filled; it is sent alongside the person details as
		// given.
		api.data.repositoryId = repositoryId;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The timeout passes through unchanged; the client's result is cast to
		// BRMFacePersonAddPerson.Response.
		BRMFacePersonAddPerson.Response rsp = (BRMFacePersonAddPerson.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}


    /**
     * Plain overload of adding a face person. It sets the same eleven data fields in the same
     * order and returns the client's response directly from the cast expression, with no local
     * variable.
     */
    @Override
    public BRMFacePersonAddPerson.Response bRMFacePersonAddPerson(
        String uri, String optional, String locale, String name, String personId, String gender, String birthday, String nationality, String faceImageData, String personTypeId, String memo, String repositoryId, 
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        // The local is named request but plays the same role as api in the methods above.
        BRMFacePersonAddPerson request = new BRMFacePersonAddPerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.name = name;
        request.data.personId = personId;
        request.data.gender = gender;
        request.data.birthday = birthday;
        request.data.nationality = nationality;
        // faceImageData is stored exactly as passed, like in the timeout overload.
        request.data.faceImageData = faceImageData;
        request.data.personTypeId = personTypeId;
        request.data.memo = memo;
        request.data.repositoryId = repositoryId;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // No timeout argument is given; the cast result is returned at once.
        return (BRMFacePersonAddPerson.Response)CivilClient.instance().request(request);
    }


    /**
     * Timeout overload for deleting a face person. Only optional and locale are set; no person
     * identifier is taken as an argument, so which person is meant can come only from uri or the
     * headers.
     */
    @Override
    public BRMFacePersonDeletePerson.Response bRMFacePersonDeletePerson(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // New request per call; nothing here records which person was removed.
        BRMFacePersonDeletePerson request = new BRMFacePersonDeletePerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Sends with the given timeout and returns the cast response in one expression.
        return (BRMFacePersonDeletePerson.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the delete, same two data fields, no timeout argument.
     */
    @Override
    public BRMFacePersonDeletePerson.Response bRMFacePersonDeletePerson(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFacePersonDeletePerson request = new BRMFacePersonDeletePerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // The cast result is returned directly; a BusinessException propagates.
        return (BRMFacePersonDeletePerson.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload for fetching one face person. As with the delete, only optional and locale
     * are set, so the person to fetch can be identified only by uri or headers.
     */
    @Override
    public BRMFacePersonGetPerson.Response bRMFacePersonGetPerson(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // Fresh request object per call.
        BRMFacePersonGetPerson request = new BRMFacePersonGetPerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // The caller's timeout is passed through and the result cast to
        // BRMFacePersonGetPerson.Response.
        return (BRMFacePersonGetPerson.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of fetching a face person, sent through request.
     */
    @Override
    public BRMFacePersonGetPerson.Response bRMFacePersonGetPerson(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFacePersonGetPerson request = new BRMFacePersonGetPerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Returns the cast response.
        return (BRMFacePersonGetPerson.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload for a paged face-person search. It stores optional, locale and the three
     * nested search, page and order objects of BRMFacePersonGetPersons.RequestData. The nested
     * objects are stored by reference, not copied.
     */
    @Override
    public BRMFacePersonGetPersons.Response bRMFacePersonGetPersons(
        String uri, String optional, String locale, BRMFacePersonGetPersons.RequestData.SearchInfo searchInfo, BRMFacePersonGetPersons.RequestData.PageInfo pageInfo, BRMFacePersonGetPersons.RequestData.OrderInfo orderInfo,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // New request per call; the nested objects it points to still belong to the caller.
        BRMFacePersonGetPersons request = new BRMFacePersonGetPersons();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.searchInfo = searchInfo;
        request.data.pageInfo = pageInfo;
        // orderInfo may be null; it is stored as given, like the other two nested objects.
        request.data.orderInfo = orderInfo;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Sent with the caller's timeout; cast to the search Response type.
        return (BRMFacePersonGetPersons.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the face-person search with the same five data fields.
     */
    @Override
    public BRMFacePersonGetPersons.Response bRMFacePersonGetPersons(
        String uri, String optional, String locale, BRMFacePersonGetPersons.RequestData.SearchInfo searchInfo, BRMFacePersonGetPersons.RequestData.PageInfo pageInfo, BRMFacePersonGetPersons.RequestData.OrderInfo orderInfo,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFacePersonGetPersons request = new BRMFacePersonGetPersons();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.searchInfo = searchInfo;
        request.data.pageInfo = pageInfo;
        request.data.orderInfo = orderInfo;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Cast and return without a timeout argument.
        return (BRMFacePersonGetPersons.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload for updating a face person. It fills the same eleven fields as
     * bRMFacePersonAddPerson plus id right after locale. id and personId are separate arguments
     * and both are stored, so passing "7" as id and "A123" as personId sends both values.
     */
    @Override
    public BRMFacePersonUpdatePerson.Response bRMFacePersonUpdatePerson(
        String uri, String optional, String locale, String id, String name, String personId, String gender, String birthday, String nationality, String faceImageData, String personTypeId, String memo, String repositoryId,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // Fresh request object per call.
        BRMFacePersonUpdatePerson request = new BRMFacePersonUpdatePerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        // id is the field that sets an update apart from an add; it is not checked for null or
        // empty here.
        request.data.id = id;
        request.data.name = name;
        request.data.personId = personId;
        request.data.gender = gender;
        request.data.birthday = birthday;
        request.data.nationality = nationality;
        request.data.faceImageData = faceImageData;
        request.data.personTypeId = personTypeId;
        request.data.memo = memo;
        request.data.repositoryId = repositoryId;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Sent with the caller's timeout; the result is cast to
        // BRMFacePersonUpdatePerson.Response.
        return (BRMFacePersonUpdatePerson.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the update with the same twelve data fields, sent through request.
     */
    @Override
    public BRMFacePersonUpdatePerson.Response bRMFacePersonUpdatePerson(
        String uri, String optional, String locale, String id, String name, String personId, String gender, String birthday, String nationality, String faceImageData, String personTypeId, String memo, String repositoryId,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFacePersonUpdatePerson request = new BRMFacePersonUpdatePerson();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.id = id;
        request.data.name = name;
        request.data.personId = personId;
        request.data.gender = gender;
        request.data.birthday = birthday;
        request.data.nationality = nationality;
        request.data.faceImageData = faceImageData;
        request.data.personTypeId = personTypeId;
        request.data.memo = memo;
        request.data.repositoryId = repositoryId;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Returns the cast response; client failures pass to the caller.
        return (BRMFacePersonUpdatePerson.Response)CivilClient.instance().request(request);
    }


    /**
     * Timeout overload for looking up a face person type, with only optional and locale in the
     * data, the same shape as the delete and single-person fetch above.
     */
    @Override
    public BRMFacePersonTypeGetPersonType.Response bRMFacePersonTypeGetPersonType(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // New request per call.
        BRMFacePersonTypeGetPersonType request = new BRMFacePersonTypeGetPersonType();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Passes the timeout through and casts the response.
        return (BRMFacePersonTypeGetPersonType.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the person-type lookup.
     */
    @Override
    public BRMFacePersonTypeGetPersonType.Response bRMFacePersonTypeGetPersonType(
        String uri, String optional, String locale,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFacePersonTypeGetPersonType request = new BRMFacePersonTypeGetPersonType();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Cast and return; no timeout argument is used.
        return (BRMFacePersonTypeGetPersonType.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload that searches face records by features. channelIds is a List stored by
     * reference. Numeric-looking values such as beginAge, endAge, page and pageSize are Strings,
     * so page "1" and pageSize "20" are sent exactly as written. Nothing here checks that beginAge
     * is not greater than endAge, or that beginTime comes before endTime.
     */
    @Override
    public BRMFaceRecordGetByFeature.Response bRMFaceRecordGetByFeature(
        String uri, String optional, String locale, List<String> channelIds, String beginTime, String endTime, String beginAge, String endAge, String gender, String glasses, String emotion, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // Each call builds its own request holding eleven search values besides optional and
        // locale.
        BRMFaceRecordGetByFeature request = new BRMFaceRecordGetByFeature();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        // The channel list is not copied; an empty list is stored as empty and a null as null.
        request.data.channelIds = channelIds;
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.beginAge = beginAge;
        request.data.endAge = endAge;
        // gender, glasses and emotion are free Strings; no set of allowed values is enforced here.
        request.data.gender = gender;
        request.data.glasses = glasses;
        request.data.emotion = emotion;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Sends with the caller's timeout and casts to BRMFaceRecordGetByFeature.Response.
        return (BRMFaceRecordGetByFeature.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the feature search with the same data fields.
     */
    @Override
    public BRMFaceRecordGetByFeature.Response bRMFaceRecordGetByFeature(
        String uri, String optional, String locale, List<String> channelIds, String beginTime, String endTime, String beginAge, String endAge, String gender, String glasses, String emotion, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFaceRecordGetByFeature request = new BRMFaceRecordGetByFeature();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.channelIds = channelIds;
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.beginAge = beginAge;
        request.data.endAge = endAge;
        request.data.gender = gender;
        request.data.glasses = glasses;
        request.data.emotion = emotion;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Returns the cast response without a timeout argument.
        return (BRMFaceRecordGetByFeature.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload that searches face records by a picture. imageData carries the picture as a
     * String and similarity as a String threshold. orderType and direction choose the sort; all
     * values are stored unchanged.
     */
    @Override
    public BRMFaceRecordGetByPicture.Response bRMFaceRecordGetByPicture(
        String uri, String optional, String locale, List<String> channelIds, String imageData, String similarity, String beginTime, String endTime, String page, String pageSize, String orderType, String direction,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // Fresh request per call.
        BRMFaceRecordGetByPicture request = new BRMFaceRecordGetByPicture();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.channelIds = channelIds;
        request.data.imageData = imageData;
        // similarity is stored as text, so a caller passing "80" sends "80" with no range check.
        request.data.similarity = similarity;
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.data.orderType = orderType;
        request.data.direction = direction;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // The timeout is passed through; the result is cast to the picture-search Response.
        return (BRMFaceRecordGetByPicture.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the picture search, same twelve data fields.
     */
    @Override
    public BRMFaceRecordGetByPicture.Response bRMFaceRecordGetByPicture(
        String uri, String optional, String locale, List<String> channelIds, String imageData, String similarity, String beginTime, String endTime, String page, String pageSize, String orderType, String direction,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFaceRecordGetByPicture request = new BRMFaceRecordGetByPicture();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.channelIds = channelIds;
        request.data.imageData = imageData;
        request.data.similarity = similarity;
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.data.orderType = orderType;
        request.data.direction = direction;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Cast and return; a BusinessException propagates.
        return (BRMFaceRecordGetByPicture.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload that searches one face repository by person features. repositoryId picks
     * the repository value sent, personTypeIds is a List stored by reference, and ages and paging
     * stay Strings.
     */
    @Override
    public BRMFaceRepositoryGetByFeature.Response bRMFaceRepositoryGetByFeature(
        String uri, String optional, String locale, String repositoryId, List<String> personTypeIds, String personName, String personId, String beginAge, String endAge, String gender, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // New request object per call.
        BRMFaceRepositoryGetByFeature request = new BRMFaceRepositoryGetByFeature();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.repositoryId = repositoryId;
        // personTypeIds is assigned as given; a null or empty list is not replaced.
        request.data.personTypeIds = personTypeIds;
        request.data.personName = personName;
        request.data.personId = personId;
        request.data.beginAge = beginAge;
        request.data.endAge = endAge;
        request.data.gender = gender;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Sends with the caller's timeout and casts the result.
        return (BRMFaceRepositoryGetByFeature.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the repository feature search.
     */
    @Override
    public BRMFaceRepositoryGetByFeature.Response bRMFaceRepositoryGetByFeature(
        String uri, String optional, String locale, String repositoryId, List<String> personTypeIds, String personName, String personId, String beginAge, String endAge, String gender, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFaceRepositoryGetByFeature request = new BRMFaceRepositoryGetByFeature();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.repositoryId = repositoryId;
        request.data.personTypeIds = personTypeIds;
        request.data.personName = personName;
        request.data.personId = personId;
        request.data.beginAge = beginAge;
        request.data.endAge = endAge;
        request.data.gender = gender;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Returns the cast response without a timeout argument.
        return (BRMFaceRepositoryGetByFeature.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload that searches a face repository by picture. It takes imageData and
     * similarity like the face record picture search, but names a repositoryId instead of channel
     * ids and sets no time range or sort fields.
     */
    @Override
    public BRMFaceRepositoryGetByPicture.Response bRMFaceRepositoryGetByPicture(
        String uri, String optional, String locale, String repositoryId, String imageData, String similarity, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // Fresh request per call.
        BRMFaceRepositoryGetByPicture request = new BRMFaceRepositoryGetByPicture();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.repositoryId = repositoryId;
        // imageData is stored unchanged; no decoding happens here.
        request.data.imageData = imageData;
        request.data.similarity = similarity;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Sent with the caller's timeout and cast to the repository picture-search Response.
        return (BRMFaceRepositoryGetByPicture.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the repository picture search.
     */
    @Override
    public BRMFaceRepositoryGetByPicture.Response bRMFaceRepositoryGetByPicture(
        String uri, String optional, String locale, String repositoryId, String imageData, String similarity, String page, String pageSize,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFaceRepositoryGetByPicture request = new BRMFaceRepositoryGetByPicture();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.repositoryId = repositoryId;
        request.data.imageData = imageData;
        request.data.similarity = similarity;
        request.data.page = page;
        request.data.pageSize = pageSize;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Cast and return.
        return (BRMFaceRepositoryGetByPicture.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload that lists face repositories. It stores optional, locale and the nested
     * search and page objects, and has no order object, unlike the person search.
     */
    @Override
    public BRMFaceRepositoryGetRepositorys.Response bRMFaceRepositoryGetRepositorys(
        String uri, String optional, String locale, BRMFaceRepositoryGetRepositorys.RequestData.SearchInfo searchInfo, BRMFaceRepositoryGetRepositorys.RequestData.PageInfo pageInfo,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // New request per call; the two nested objects are stored by reference.
        BRMFaceRepositoryGetRepositorys request = new BRMFaceRepositoryGetRepositorys();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.searchInfo = searchInfo;
        request.data.pageInfo = pageInfo;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Passes the timeout through and casts the response.
        return (BRMFaceRepositoryGetRepositorys.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the repository listing.
     */
    @Override
    public BRMFaceRepositoryGetRepositorys.Response bRMFaceRepositoryGetRepositorys(
        String uri, String optional, String locale, BRMFaceRepositoryGetRepositorys.RequestData.SearchInfo searchInfo, BRMFaceRepositoryGetRepositorys.RequestData.PageInfo pageInfo,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMFaceRepositoryGetRepositorys request = new BRMFaceRepositoryGetRepositorys();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.locale = locale;
        request.data.searchInfo = searchInfo;
        request.data.pageInfo = pageInfo;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Returns the cast response; failures pass to the caller.
        return (BRMFaceRepositoryGetRepositorys.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload for menu rights of the current session. The only filter in the data besides
     * optional is menuType, a String passed as given.
     */
    @Override
    public BRMUserGetMenuRights.Response bRMUserGetMenuRights(
        String uri, String optional, String menuType,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // Fresh request per call.
        BRMUserGetMenuRights request = new BRMUserGetMenuRights();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.menuType = menuType;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Sent with the caller's timeout; cast to BRMUserGetMenuRights.Response.
        return (BRMUserGetMenuRights.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the menu-rights call.
     */
    @Override
    public BRMUserGetMenuRights.Response bRMUserGetMenuRights(
        String uri, String optional, String menuType,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMUserGetMenuRights request = new BRMUserGetMenuRights();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.menuType = menuType;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Cast and return without a timeout argument.
        return (BRMUserGetMenuRights.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload that lists the users holding rights to one resource, named by resourceId in
     * the data.
     */
    @Override
    public BRMUserGetRightUsers.Response bRMUserGetRightUsers(
        String uri, String optional, String resourceId,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // New request per call; resourceId is not checked for null or empty.
        BRMUserGetRightUsers request = new BRMUserGetRightUsers();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.resourceId = resourceId;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Passes the timeout through and casts the result.
        return (BRMUserGetRightUsers.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the right-users lookup.
     */
    @Override
    public BRMUserGetRightUsers.Response bRMUserGetRightUsers(
        String uri, String optional, String resourceId,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMUserGetRightUsers request = new BRMUserGetRightUsers();
        request.setUri(uri);
        request.data.optional = optional;
        request.data.resourceId = resourceId;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Returns the cast response.
        return (BRMUserGetRightUsers.Response)CivilClient.instance().request(request);
    }

    /**
     * Timeout overload that lists users. optional is the only data field, so the result can be
     * narrowed only by uri or headers.
     */
    @Override
    public BRMUserGetUsers.Response bRMUserGetUsers(
        String uri, String optional,
        Map<String, String> httpHeaderPropertyMap, int timeout
    ) throws BusinessException {
        // Fresh request per call.
        BRMUserGetUsers request = new BRMUserGetUsers();
        request.setUri(uri);
        request.data.optional = optional;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Sent with the caller's timeout and cast to BRMUserGetUsers.Response.
        return (BRMUserGetUsers.Response)CivilClient.instance().requestWithTimeOut(request, timeout);
    }

    /**
     * Plain overload of the user listing.
     */
    @Override
    public BRMUserGetUsers.Response bRMUserGetUsers(
        String uri, String optional,
        Map<String, String> httpHeaderPropertyMap
    ) throws BusinessException {
        BRMUserGetUsers request = new BRMUserGetUsers();
        request.setUri(uri);
        request.data.optional = optional;
        request.setHttpHeaderPropertyMap(httpHeaderPropertyMap);
        // Cast and return; BusinessException passes through.
        return (BRMUserGetUsers.Response)CivilClient.instance().request(request);
    }


	// Builds device manager, PTZ and access door requests and sends them through CivilClient,
	// each with a plain call and a call with a timeout.
        @Override
        public DevicesManagerCollectionBatchDelete.Response devicesManagerCollectionBatchDelete(String uri,
                                                List<DevicesManagerCollectionBatchDelete.RequestData.OrgsElement> orgs,
                                                List<DevicesManagerCollectionBatchDelete.RequestData.ChannelsElement> channels,
                                                Map<String, String> httpHeader, int timeout) throws BusinessException{
            // Timeout overload that sends the orgs and channels lists together in one batch-delete
            // request. Both lists are stored by reference and neither is checked, so either may be
            // empty or null when sent.
            DevicesManagerCollectionBatchDelete request = new DevicesManagerCollectionBatchDelete();

            request.setUri(uri);

            // orgs and channels are typed lists of the endpoint's nested element classes; their
            // elements are built by the caller.
            request.data.orgs = orgs;

            request.data.channels = channels;

            request.setHttpHeaderPropertyMap(httpHeader);

            // No cast is written here, unlike the earlier methods; the value from
            // requestWithTimeOut is returned as this method's Response type directly.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DevicesManagerCollectionBatchDelete.Response devicesManagerCollectionBatchDelete(String uri,
                                                List<DevicesManagerCollectionBatchDelete.RequestData.OrgsElement> orgs,
                                                List<DevicesManagerCollectionBatchDelete.RequestData.ChannelsElement> channels,
                                                Map<String, String> httpHeader) throws BusinessException{
            // Plain overload of the batch delete with the same two lists, sent with request.
            DevicesManagerCollectionBatchDelete request = new DevicesManagerCollectionBatchDelete();

            request.setUri(uri);

            request.data.orgs = orgs;

            request.data.channels = channels;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the client's result directly, again without an explicit cast.
            return CivilClient.instance().request(request);
        }


        @Override
        public DevicesManagerCollectionChannelsAdd.Response devicesManagerCollectionChannelsAdd(String uri, List<DevicesManagerCollectionChannelsAdd.RequestData.DataElement> data,
                                                Map<String, String> httpHeader, int timeout) throws BusinessException {
            // Timeout overload that adds collection channels. The list goes into data.data: the
            // outer data is the holder every request here fills, and the inner data is this
            // endpoint's own field of that name.
            DevicesManagerCollectionChannelsAdd request = new DevicesManagerCollectionChannelsAdd();

            request.setUri(uri);

            // The list object itself is stored, so its elements are the caller's objects and are
            // not copied.
            request.data.data = data;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout; the result is returned without a cast.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DevicesManagerCollectionChannelsAdd.Response devicesManagerCollectionChannelsAdd(String uri, List<DevicesManagerCollectionChannelsAdd.RequestData.DataElement> data,
                                                Map<String, String> httpHeader) throws BusinessException{
            // Plain overload of adding channels, same list, no timeout argument.
            DevicesManagerCollectionChannelsAdd request = new DevicesManagerCollectionChannelsAdd();

            request.setUri(uri);

            request.data.data = data;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns whatever request yields as the channels-add Response.
            return CivilClient.instance().request(request);
        }


        @Override
        public DevicesManagerCollectionChannelsDelete.Response devicesManagerCollectionChannelsDelete(String uri, String channelCode, String orgCodes,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload that removes a channel from collections. channelCode goes into
            // urlPathParam and orgCodes into urlParam, and no data field is set. orgCodes is a
            // single String, so more than one code must already be joined by the caller.
            DevicesManagerCollectionChannelsDelete request = new DevicesManagerCollectionChannelsDelete();

            request.setUri(uri);

            // The channel code fills the path parameter, not the data; a null here is stored
            // without a check.
            request.urlPathParam.channelCode = channelCode;

            // orgCodes fills a URL parameter and is passed exactly as given.
            request.urlParam.orgCodes = orgCodes;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sends with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DevicesManagerCollectionChannelsDelete.Response devicesManagerCollectionChannelsDelete(String uri, String channelCode, String orgCodes,
                                                Map<String, String> httpHeader) throws BusinessException{
            // Plain overload of the channel delete, with the same path and URL parameters.
            DevicesManagerCollectionChannelsDelete request = new DevicesManagerCollectionChannelsDelete();

            request.setUri(uri);

            request.urlPathParam.channelCode = channelCode;

            request.urlParam.orgCodes = orgCodes;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the client's result without a timeout argument.
            return CivilClient.instance().request(request);
        }


        @Override
        public DevicesManagerCollectionChannelsQuery.Response devicesManagerCollectionChannelsQuery(String uri, String keyWord, int nodeType,
                                                String nodeCodes, String page, String pageSize,
                                                Map<String, String> httpHeader, int timeout) throws BusinessException {
            // Timeout overload that queries collection channels. Every input goes into urlParam:
            // keyWord, nodeType, nodeCodes, page and pageSize. nodeType is the only int; page and
            // pageSize stay Strings, so page "2" with pageSize "50" is sent as written.
            DevicesManagerCollectionChannelsQuery request = new DevicesManagerCollectionChannelsQuery();

            request.setUri(uri);

            request.urlParam.keyWord = keyWord;

            // nodeType is an int, so it always has a value; leaving it out is not possible, and 0
            // is sent as 0.
            request.urlParam.nodeType = nodeType;

            // nodeCodes is one String, not a list; several codes must be joined by the caller.
            request.urlParam.nodeCodes = nodeCodes;

            request.urlParam.page = page;

            request.urlParam.pageSize = pageSize;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DevicesManagerCollectionChannelsQuery.Response devicesManagerCollectionChannelsQuery(String uri, String keyWord, int nodeType,
                                                String nodeCodes, String page, String pageSize,
                                                Map<String, String> httpHeader) throws BusinessException{
            // Plain overload of the channel query, same five URL parameters.
            DevicesManagerCollectionChannelsQuery request = new DevicesManagerCollectionChannelsQuery();

            request.setUri(uri);

            request.urlParam.keyWord = keyWord;

            request.urlParam.nodeType = nodeType;

            request.urlParam.nodeCodes = nodeCodes;

            request.urlParam.page = page;

            request.urlParam.pageSize = pageSize;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the client's result without a timeout argument.
            return CivilClient.instance().request(request);
        }

        @Override
        public DevicesManagerCollectionOrganizationsAddSingle.Response devicesManagerCollectionOrganizationsAddSingle(String uri,
                                                DevicesManagerCollectionOrganizationsAddSingle.RequestData.OrgInfo orgInfo, String orgCode,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload that adds one organization to collections. orgInfo goes into data,
            // while orgCode fills urlPathParam, so the same call writes both the request data and
            // its path.
            DevicesManagerCollectionOrganizationsAddSingle request = new DevicesManagerCollectionOrganizationsAddSingle();

            request.setUri(uri);

            // The nested OrgInfo object is stored by reference.
            request.data.orgInfo = orgInfo;

            // orgCode fills the path parameter; it is not compared with anything inside orgInfo.
            request.urlPathParam.orgCode = orgCode;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DevicesManagerCollectionOrganizationsAddSingle.Response devicesManagerCollectionOrganizationsAddSingle(String uri,
                                                DevicesManagerCollectionOrganizationsAddSingle.RequestData.OrgInfo orgInfo, String orgCode,
                                                Map<String, String> httpHeader) throws BusinessException{
            // Plain overload of adding a single organization.
            DevicesManagerCollectionOrganizationsAddSingle request = new DevicesManagerCollectionOrganizationsAddSingle();

            request.setUri(uri);

            request.data.orgInfo = orgInfo;

            request.urlPathParam.orgCode = orgCode;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the client's result directly.
            return CivilClient.instance().request(request);
        }

        @Override
        public DevicesManagerCollectionOrganizationsQuery.Response devicesManagerCollectionOrganizationsQuery(String uri,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload that queries collection organizations. It sets only the URI and
            // headers; there are no filter arguments.
            DevicesManagerCollectionOrganizationsQuery request = new DevicesManagerCollectionOrganizationsQuery();

            request.setUri(uri);

            // With no data or URL parameters, the URI and headers are the whole request content.
            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DevicesManagerCollectionOrganizationsQuery.Response devicesManagerCollectionOrganizationsQuery(String uri,
                                                Map<String, String> httpHeader) throws  BusinessException{
            // Plain overload of the organization query.
            DevicesManagerCollectionOrganizationsQuery request = new DevicesManagerCollectionOrganizationsQuery();

            request.setUri(uri);

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the result from request without a cast.
            return CivilClient.instance().request(request);
        }

        @Override
        public DevicesManagerCollectionShare.Response devicesManagerCollectionShare(String uri, List<DevicesManagerCollectionShare.RequestData.OrgsElement> orgs,
                                                List<DevicesManagerCollectionShare.RequestData.ChannelsElement> channels, List<String> userId,
                                                Map<String, String> httpHeader, int timeout) throws BusinessException{
            // Timeout overload that shares collections. It stores orgs, channels and a user list
            // in the data, all by reference.
            DevicesManagerCollectionShare request = new DevicesManagerCollectionShare();

            request.setUri(uri);

            request.data.orgs = orgs;

            request.data.channels = channels;

            // The list parameter named userId fills the field userIds; the plain overload below
            // calls the same parameter userIds. Only the parameter name differs, not what is sent.
            request.data.userIds = userId;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DevicesManagerCollectionShare.Response devicesManagerCollectionShare(String uri, List<DevicesManagerCollectionShare.RequestData.OrgsElement> orgs,
                                                List<DevicesManagerCollectionShare.RequestData.ChannelsElement> channels, List<String> userIds,
                                                Map<String, String> httpHeader)throws BusinessException{
            // Plain overload of sharing, with the same three lists.
            DevicesManagerCollectionShare request = new DevicesManagerCollectionShare();

            request.setUri(uri);

            request.data.orgs = orgs;

            request.data.channels = channels;

            request.data.userIds = userIds;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the client's result directly.
            return CivilClient.instance().request(request);
        }

        @Override
        public DMSPtzGetPresetPoints.Response dMSPtzGetPresetPoints(String uri, String optional,
                                                String channelId,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload that lists PTZ preset points for one channel, with optional and
            // channelId in the data.
            DMSPtzGetPresetPoints request = new DMSPtzGetPresetPoints();

            request.setUri(uri);

            // optional is stored as given, as in the other DMS PTZ calls.
            request.data.optional = optional;

            request.data.channelId = channelId;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout; no cast is written.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DMSPtzGetPresetPoints.Response dMSPtzGetPresetPoints(String uri, String optional,
                                                String channelId,
                                                Map<String, String> httpHeader)  throws BusinessException{
            // Plain overload of the preset-point listing.
            DMSPtzGetPresetPoints request = new DMSPtzGetPresetPoints();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the result from request.
            return CivilClient.instance().request(request);
        }

        @Override
        public DMSPtzOperateCamera.Response dMSPtzOperateCamera(String uri, String optional, String channelId,
                                                String operateType, String command,
                                                String direct, String stepString,
                                                String extend, Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload for a camera PTZ operation. It stores seven values in the data:
            // optional, channelId, operateType, command, direct, step and extend. All are Strings
            // passed as given, so operateType and command must already be in the form the endpoint
            // expects.
            DMSPtzOperateCamera request = new DMSPtzOperateCamera();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.operateType = operateType;

            // command is stored as text; no list of allowed commands is checked here.
            request.data.command = command;

            request.data.direct = direct;

            // stepString is stored in the field named step, as a String; a caller passing "4"
            // sends step "4" with no conversion.
            request.data.step = stepString;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DMSPtzOperateCamera.Response dMSPtzOperateCamera(String uri, String optional, String channelId,
                                                String operateType, String command,
                                                String direct, String stepString,
                                                String extend, Map<String, String> httpHeader)  throws BusinessException{
            // Plain overload of the camera operation with the same seven data fields.
            DMSPtzOperateCamera request = new DMSPtzOperateCamera();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.operateType = operateType;

            request.data.command = command;

            request.data.direct = direct;

            // Same renaming as the timeout overload: stepString becomes step.
            request.data.step = stepString;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the result from request without a timeout argument.
            return CivilClient.instance().request(request);
        }


        @Override
        public DMSPtzOperateDirect.Response dMSPtzOperateDirect(String uri, String optional, String channelId,
                                                String command, String direct,
                                                String stepX, String stepY,
                                                String extend, Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload for a direction PTZ operation. It differs from dMSPtzOperateCamera
            // in having no operateType and in splitting the step into stepX and stepY.
            DMSPtzOperateDirect request = new DMSPtzOperateDirect();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.command = command;

            request.data.direct = direct;

            // stepX and stepY are separate Strings, so a caller moving only horizontally might
            // send "3" and "0"; nothing here defaults either one.
            request.data.stepX = stepX;

            request.data.stepY = stepY;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DMSPtzOperateDirect.Response dMSPtzOperateDirect(String uri, String optional, String channelId,
                                                String command, String direct,
                                                String stepX, String stepY,
                                                String extend, Map<String, String> httpHeader) throws  BusinessException{
            // Plain overload of the direction operation.
            DMSPtzOperateDirect request = new DMSPtzOperateDirect();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.command = command;

            request.data.direct = direct;

            request.data.stepX = stepX;

            request.data.stepY = stepY;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the client's result.
            return CivilClient.instance().request(request);
        }

        @Override
        public DMSPtzOperatePresetPoint.Response dMSPtzOperatePresetPoint(String uri, String optional, String channelId,
                                                String operateType, String presetPointCode,
                                                String presetPointName, String startTime,
                                                String endTime, Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload that works on a preset point. It stores operateType,
            // presetPointCode, presetPointName, startTime and endTime next to optional and
            // channelId. The times are Strings with no ordering check.
            DMSPtzOperatePresetPoint request = new DMSPtzOperatePresetPoint();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.operateType = operateType;

            // presetPointCode and presetPointName are separate values; nothing here checks that
            // they refer to the same preset.
            request.data.presetPointCode = presetPointCode;

            request.data.presetPointName = presetPointName;

            request.data.startTime = startTime;

            request.data.endTime = endTime;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DMSPtzOperatePresetPoint.Response dMSPtzOperatePresetPoint(String uri, String optional, String channelId,
                                                String operateType, String presetPointCode,
                                                String presetPointName, String startTime,
                                                String endTime, Map<String, String> httpHeader) throws  BusinessException{
            // Plain overload of the preset-point operation.
            DMSPtzOperatePresetPoint request = new DMSPtzOperatePresetPoint();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.operateType = operateType;

            request.data.presetPointCode = presetPointCode;

            request.data.presetPointName = presetPointName;

            request.data.startTime = startTime;

            request.data.endTime = endTime;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the result from request.
            return CivilClient.instance().request(request);
        }

        @Override
        public  DMSPtzSitPosition.Response dMSPtzSitPosition(String uri, String optional,
                                                 String channelId, String x, String y, String z,
                                                 String extend, Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload that sets a PTZ position. The parameters x, y and z go into pointX,
            // pointY and pointZ, all as Strings.
            DMSPtzSitPosition request = new DMSPtzSitPosition();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            // A caller passing x "0.5" sends pointX "0.5" exactly; no number parsing or range
            // check happens.
            request.data.pointX = x;

            request.data.pointY = y;

            request.data.pointZ = z;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public DMSPtzSitPosition.Response dMSPtzSitPosition(String uri, String optional,
                                                 String channelId, String x, String y, String z,
                                                 String extend, Map<String, String> httpHeader) throws  BusinessException{
            // Plain overload of setting the position, with the same renaming of x, y and z.
            DMSPtzSitPosition request = new DMSPtzSitPosition();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.pointX = x;

            request.data.pointY = y;

            request.data.pointZ = z;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the client's result directly.
            return CivilClient.instance().request(request);
        }

        @Override
        public  ExpressaccessdoorconfigGlobalControlDoor.Response expressaccessdoorconfigGlobalControlDoor(String uri,
                                                List<String> channelId,
                                                Map<String, String> httpHeader,
                                                int timeout) throws  BusinessException{
            // Timeout overload that configures global door control for a list of channels. The
            // List parameter is named channelId in the singular but holds many ids and is stored
            // by reference.
            ExpressaccessdoorconfigGlobalControlDoor request = new ExpressaccessdoorconfigGlobalControlDoor();

            request.setUri(uri);

            // The list is assigned as given; an empty list is sent as empty.
            request.data.channelId = channelId;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public ExpressaccessdoorconfigGlobalControlDoor.Response expressaccessdoorconfigGlobalControlDoor(String uri,
                                                List<String> channelId,
                                                Map<String, String> httpHeader) throws  BusinessException {
            // Plain overload of the global control configuration.
            ExpressaccessdoorconfigGlobalControlDoor request = new ExpressaccessdoorconfigGlobalControlDoor();

            request.setUri(uri);

            request.data.channelId = channelId;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the result from request.
            return CivilClient.instance().request(request);
        }

        @Override
        public ExpressaccessdoorcontrolDoor.Response expressaccessdoorcontrolDoor(String uri, String channelId,
                                                String status, Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload that controls one door. Unlike the global variant above, channelId
            // here is a single String, and status carries the desired state as text.
            ExpressaccessdoorcontrolDoor request = new ExpressaccessdoorcontrolDoor();

            request.setUri(uri);

            request.data.channelId = channelId;

            // status is stored unchanged; no check restricts it to particular values.
            request.data.status = status;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public ExpressaccessdoorcontrolDoor.Response expressaccessdoorcontrolDoor(String uri, String channelId,
                                                String status, Map<String, String> httpHeader) throws  BusinessException{
            // Plain overload of controlling one door.
            ExpressaccessdoorcontrolDoor request = new ExpressaccessdoorcontrolDoor();

            request.setUri(uri);

            request.data.channelId = channelId;

            request.data.status = status;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the client's result.
            return CivilClient.instance().request(request);
        }

        @Override
        public ExpressaccessdoorcontrolElevator.Response expressaccessdoorcontrolElevator(String uri, String floorNum,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload that controls an elevator. floorNum is the only data field and is a
            // String, so "12" is sent as "12" without parsing.
            ExpressaccessdoorcontrolElevator request = new ExpressaccessdoorcontrolElevator();

            request.setUri(uri);

            // floorNum is stored as given; null is not checked.
            request.data.floorNum = floorNum;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public ExpressaccessdoorcontrolElevator.Response expressaccessdoorcontrolElevator(String uri, String floorNum,
                                                Map<String, String> httpHeader) throws  BusinessException{
            // Plain overload of the elevator control.
            ExpressaccessdoorcontrolElevator request = new ExpressaccessdoorcontrolElevator();

            request.setUri(uri);

            request.data.floorNum = floorNum;

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the result from request.
            return CivilClient.instance().request(request);
        }

        @Override
        public ExpressaccessdoorgetGlobalControlConfig.Response expressaccessdoorgetGlobalControlConfig(String uri,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            // Timeout overload that reads the global door control configuration. It sets only URI
            // and headers.
            ExpressaccessdoorgetGlobalControlConfig request = new ExpressaccessdoorgetGlobalControlConfig();

            request.setUri(uri);

            // No data fields exist for this call, so the headers and URI are all that is sent.
            request.setHttpHeaderPropertyMap(httpHeader);

            // Sent with the caller's timeout.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        @Override
        public ExpressaccessdoorgetGlobalControlConfig.Response expressaccessdoorgetGlobalControlConfig(String uri,
                                                Map<String, String> httpHeader) throws  BusinessException{
            // Plain overload of reading the global control configuration.
            ExpressaccessdoorgetGlobalControlConfig request = new ExpressaccessdoorgetGlobalControlConfig();

            request.setUri(uri);

            request.setHttpHeaderPropertyMap(httpHeader);

            // Returns the client's result directly.
            return CivilClient.instance().request(request);
        }


	/**
	* 民用啊Express协议实现接口集合
	* @see com.android.business.civileexp.CivilInterface
	*/



    @Override
	public ExpressaccessdoorgetGlobalControlStatus.Response expressaccessdoorgetGlobalControlStatus(
			String uri, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that reads the global door control status. Only the URI and headers are
		// set. The local named express is the request object, and the result is cast to the status
		// Response type.
		ExpressaccessdoorgetGlobalControlStatus express = new ExpressaccessdoorgetGlobalControlStatus();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// The header map passed here is the caller's own object; the local httpHeaderMap above is
		// just a second name for it, not a copy.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// The parameter timeOut is passed unchanged to requestWithTimeOut.
		return (ExpressaccessdoorgetGlobalControlStatus.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccessdoorgetGlobalControlStatus.Response expressaccessdoorgetGlobalControlStatus(
			String uri, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of reading the global control status.
		ExpressaccessdoorgetGlobalControlStatus express = new ExpressaccessdoorgetGlobalControlStatus();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// Same header aliasing as above: the caller's map object reaches the request.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sends with request and casts to the status Response.
		return (ExpressaccessdoorgetGlobalControlStatus.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressaccessdoorglobalControlDoor.Response expressaccessdoorglobalControlDoor(
			String uri, String status, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that sets global door control. status is the only data field; unlike
		// expressaccessdoorcontrolDoor, no channel is named, so the status is not tied to one door
		// by any argument.
		ExpressaccessdoorglobalControlDoor express = new ExpressaccessdoorglobalControlDoor();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.status = status;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// The caller's header map is attached as is.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast to the global control Response.
		return (ExpressaccessdoorglobalControlDoor.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccessdoorglobalControlDoor.Response expressaccessdoorglobalControlDoor(
			String uri, String status, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of the global door control.
		ExpressaccessdoorglobalControlDoor express = new ExpressaccessdoorglobalControlDoor();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.status = status;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Cast and return; a BusinessException propagates.
		return (ExpressaccessdoorglobalControlDoor.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressaccesspersonbatchDeletePerson.Response expressaccesspersonbatchDeletePerson(
			String uri, String personIds, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that deletes several access persons. personIds is a single String
		// placed in urlParam, not in data, so a multi-id value must already be joined by the
		// caller.
		ExpressaccesspersonbatchDeletePerson express = new ExpressaccesspersonbatchDeletePerson();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.personIds = personIds;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// Headers are the caller's own map object.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast to the batch-delete Response.
		return (ExpressaccesspersonbatchDeletePerson.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccesspersonbatchDeletePerson.Response expressaccesspersonbatchDeletePerson(
			String uri, String personIds, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of the batch person delete.
		ExpressaccesspersonbatchDeletePerson express = new ExpressaccesspersonbatchDeletePerson();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.personIds = personIds;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Cast and return without a timeout argument.
		return (ExpressaccesspersonbatchDeletePerson.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressaccesspersongetDepartmentTree.Response expressaccesspersongetDepartmentTree(
			String uri, String keyWord, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that fetches the department tree, filtered by keyWord in urlParam. An
		// empty or null keyWord is stored as given; this method adds no default.
		ExpressaccesspersongetDepartmentTree express = new ExpressaccesspersongetDepartmentTree();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.keyWord = keyWord;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// The caller's headers are attached unchanged.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast to the department-tree Response.
		return (ExpressaccesspersongetDepartmentTree.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccesspersongetDepartmentTree.Response expressaccesspersongetDepartmentTree(
			String uri, String keyWord, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of the department tree lookup.
		ExpressaccesspersongetDepartmentTree express = new ExpressaccesspersongetDepartmentTree();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.keyWord = keyWord;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Cast and return.
		return (ExpressaccesspersongetDepartmentTree.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressaccesspersongetPerson.Response expressaccesspersongetPerson(
			String uri, String personId, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that fetches one access person. personId fills urlPathParam, so it
		// becomes part of the request path rather than a data field.
		ExpressaccesspersongetPerson express = new ExpressaccesspersongetPerson();
		
		//设置URL
        express.setUri(uri);
        //设置url 路径参数
		express.urlPathParam.personId = personId;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// Headers are the caller's map.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast to the person Response.
		return (ExpressaccesspersongetPerson.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccesspersongetPerson.Response expressaccesspersongetPerson(
			String uri, String personId, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of fetching one access person.
		ExpressaccesspersongetPerson express = new ExpressaccesspersongetPerson();
		
		//设置URL
        express.setUri(uri);
        //设置url 路径参数
		express.urlPathParam.personId = personId;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Cast and return.
		return (ExpressaccesspersongetPerson.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressaccesspersongetPersonList.Response expressaccesspersongetPersonList(
			String uri, String page, String pagesize, String orderType,
			String direction, String needCardNum, String deparmentId,
			String key, String channelId, String personType,
			Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that lists access persons. Nine URL parameters are set: page, pagesize,
		// orderType, direction, needCardNum, deparmentId, key, channelId and personType. page and
		// pagesize are Strings here, unlike expressPeopleCountGetRules, which takes them as ints.
		ExpressaccesspersongetPersonList express = new ExpressaccesspersongetPersonList();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.page = page;
		// pagesize is spelled in lower case, matching the urlParam field of this request class.
		express.urlParam.pagesize = pagesize;
		express.urlParam.orderType = orderType;
		express.urlParam.direction = direction;
		// needCardNum is a String, not a boolean, so the caller must send the exact text the
		// endpoint expects.
		express.urlParam.needCardNum = needCardNum;
		express.urlParam.deparmentId = deparmentId;
		express.urlParam.key = key;
		express.urlParam.channelId = channelId;
		// personType is the last filter and is stored as given.
		express.urlParam.personType = personType;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// The caller's header map is attached.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast to the person-list Response.
		return (ExpressaccesspersongetPersonList.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccesspersongetPersonList.Response expressaccesspersongetPersonList(
			String uri, String page, String pagesize, String orderType,
			String direction, String needCardNum, String deparmentId,
			String key, String channelId, String personType,
			Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of the person list with the same nine URL parameters.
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

		// Cast and return without a timeout argument.
		return (ExpressaccesspersongetPersonList.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressaccesspersongetPersonPicList.Response expressaccesspersongetPersonPicList(
			String uri, String page, String pagesize, List<String> personId,
			Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that lists person pictures. page, pagesize and the personId list go
		// into data, while the person list call above sends its paging in urlParam, so the same
		// names travel differently between these two calls.
		ExpressaccesspersongetPersonPicList express = new ExpressaccesspersongetPersonPicList();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.page = page;
        express.data.pagesize = pagesize;
        // The personId list is stored by reference; its elements are not checked.
        express.data.personId = personId;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// Headers are the caller's map.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast.
		return (ExpressaccesspersongetPersonPicList.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressaccesspersongetPersonPicList.Response expressaccesspersongetPersonPicList(
			String uri, String page, String pagesize, List<String> personId,
			Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of the picture list, same three data fields.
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

		// Cast and return.
		return (ExpressaccesspersongetPersonPicList.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressAlarmRuleGetStayNumberRule.Response expressAlarmRuleGetStayNumberRule(
			String uri, String id, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that fetches one stay-number rule, with its id in urlPathParam.
		ExpressAlarmRuleGetStayNumberRule express = new ExpressAlarmRuleGetStayNumberRule();
		
		//设置URL
        express.setUri(uri);
        //设置url路径参数
		express.urlPathParam.id = id;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// The caller's headers are attached unchanged.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast to the single-rule Response.
		return (ExpressAlarmRuleGetStayNumberRule.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressAlarmRuleGetStayNumberRule.Response expressAlarmRuleGetStayNumberRule(
			String uri, String id, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of fetching one rule.
		ExpressAlarmRuleGetStayNumberRule express = new ExpressAlarmRuleGetStayNumberRule();
		
		//设置URL
        express.setUri(uri);
        //设置url路径参数
		express.urlPathParam.id = id;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Cast and return.
		return (ExpressAlarmRuleGetStayNumberRule.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressAlarmRuleGetStayNumberRules.Response expressAlarmRuleGetStayNumberRules(
			String uri, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that lists all stay-number rules; it sets only URI and headers.
		ExpressAlarmRuleGetStayNumberRules express = new ExpressAlarmRuleGetStayNumberRules();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// Headers are the caller's map; there are no other parameters for this call.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout.
		return (ExpressAlarmRuleGetStayNumberRules.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressAlarmRuleGetStayNumberRules.Response expressAlarmRuleGetStayNumberRules(
			String uri, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of listing rules.
		ExpressAlarmRuleGetStayNumberRules express = new ExpressAlarmRuleGetStayNumberRules();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Cast to the rules Response and returned.
		return (ExpressAlarmRuleGetStayNumberRules.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressAppGetMessageSubscribeStatus.Response expressAppGetMessageSubscribeStatus(
			String uri, String msgType, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that reads the message subscription status for one msgType, passed in
		// urlParam.
		ExpressAppGetMessageSubscribeStatus express = new ExpressAppGetMessageSubscribeStatus();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.msgType = msgType;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// The caller's headers are attached.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast.
		return (ExpressAppGetMessageSubscribeStatus.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressAppGetMessageSubscribeStatus.Response expressAppGetMessageSubscribeStatus(
			String uri, String msgType, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of reading the subscription status.
		ExpressAppGetMessageSubscribeStatus express = new ExpressAppGetMessageSubscribeStatus();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.msgType = msgType;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Cast and return.
		return (ExpressAppGetMessageSubscribeStatus.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressAppRegisterDevice.Response expressAppRegisterDevice(
			String uri, String mac, String deviceType, String deviceToken,
			String locale, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that registers a device with the app endpoint. mac, deviceType,
		// deviceToken and locale go into data. The field here is named mac, while
		// expressvtalkPhonesetUserDeviceToken names the same kind of value macAddress; the two
		// requests are not interchangeable.
		ExpressAppRegisterDevice express = new ExpressAppRegisterDevice();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.mac = mac;
        express.data.deviceType = deviceType;
        // deviceToken is stored as an opaque String with no check.
        express.data.deviceToken = deviceToken;
        express.data.locale = locale;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// Headers are the caller's map.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast to the register Response.
		return (ExpressAppRegisterDevice.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressAppRegisterDevice.Response expressAppRegisterDevice(
			String uri, String mac, String deviceType, String deviceToken,
			String locale, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of registering the device.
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

		// Cast and return.
		return (ExpressAppRegisterDevice.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressAppSubscribeMessage.Response expressAppSubscribeMessage(
			String uri, String status, String msgType, String msgData,
			Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that subscribes to or changes a message subscription. status, msgType
		// and msgData are Strings stored unchanged in data.
		ExpressAppSubscribeMessage express = new ExpressAppSubscribeMessage();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.status = status;
        express.data.msgType = msgType;
        // msgData is passed as given; any structure inside it is the caller's to build.
        express.data.msgData = msgData;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// The caller's header map is attached.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast.
		return (ExpressAppSubscribeMessage.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressAppSubscribeMessage.Response expressAppSubscribeMessage(
			String uri, String status, String msgType, String msgData,
			Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of the subscription call.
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

		// Cast and return.
		return (ExpressAppSubscribeMessage.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressconfiggetFtpConfigInfo.Response expressconfiggetFtpConfigInfo(
			String uri, Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that reads the FTP configuration, sending only URI and headers.
		ExpressconfiggetFtpConfigInfo express = new ExpressconfiggetFtpConfigInfo();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// Headers are the caller's map.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast to the FTP config Response.
		return (ExpressconfiggetFtpConfigInfo.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressconfiggetFtpConfigInfo.Response expressconfiggetFtpConfigInfo(
			String uri, Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of reading the FTP configuration.
		ExpressconfiggetFtpConfigInfo express = new ExpressconfiggetFtpConfigInfo();
		
		//设置URL
        express.setUri(uri);
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Cast and return.
		return (ExpressconfiggetFtpConfigInfo.Response)CivilClient.instance().request(express);
	}

	@Override
	public Expressdevicedictionary.Response expressdevicedictionary(String uri
			, String optional, String types, String locale,
			Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that reads the device dictionary. It splits its inputs: optional goes
		// into data while types and locale go into urlParam, so a change to either group must keep
		// this split.
		Expressdevicedictionary express = new Expressdevicedictionary();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.optional = optional;
        //设置url参数
		express.urlParam.types = types;
		// locale is a URL parameter here, unlike the BRM calls where locale is a data field.
		express.urlParam.locale = locale;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// The caller's headers are attached.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast.
		return (Expressdevicedictionary.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public Expressdevicedictionary.Response expressdevicedictionary(String uri,
			String optional, String types, String locale,
			Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of the device dictionary.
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

		// Cast and return.
		return (Expressdevicedictionary.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressloggetAccessControlLog.Response expressloggetAccessControlLog(
			String uri, String page, String pageSize, List<String> channelIds,
			List<String> deviceCodes, String eventType, String eventSubtype,
			String cardNum, String personId, String queryType,
			String personName, String departmentId, String beginTime,
			String endTime, Map<String, String> httpHeaderPropertyMap,
			int timeOut) throws BusinessException {
		// Timeout overload that queries access control logs. Thirteen values go into data,
		// including two lists, channelIds and deviceCodes, stored by reference. page and pageSize
		// are Strings, and beginTime and endTime are not compared with each other.
		ExpressloggetAccessControlLog express = new ExpressloggetAccessControlLog();
		
		//设置URL
        express.setUri(uri);
        //设置数据
        express.data.page = page;
        express.data.pageSize = pageSize;
        // channelIds here is a List in data; the VTalk alarm log below takes channelIds as a
        // single String in urlParam.
        express.data.channelIds = channelIds;
        express.data.deviceCodes = deviceCodes;
        express.data.eventType = eventType;
        express.data.eventSubtype = eventSubtype;
        express.data.cardNum = cardNum;
        express.data.personId = personId;
        // queryType is stored as given; nothing here decides which other filters it makes
        // relevant.
        express.data.queryType = queryType;
        express.data.personName = personName;
        express.data.departmentId = departmentId;
        express.data.beginTime = beginTime;
        express.data.endTime = endTime;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// Headers are the caller's map.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast to the access-log Response.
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
		// Plain overload of the access-log query with the same thirteen data fields.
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

		// Cast and return without a timeout argument.
		return (ExpressloggetAccessControlLog.Response)CivilClient.instance().request(express);
	}

	@Override
	public ExpressloggetVTalkAppAlarmLog.Response expressloggetVTalkAppAlarmLog(
			String uri, String page, String pagesize, String keyWord,
			String channelIds, String eventType, String subeventType,
			String beginTime, String endTime,
			Map<String, String> httpHeaderPropertyMap, int timeOut)
			throws BusinessException {
		// Timeout overload that queries VTalk app alarm logs. All eight filters go into urlParam
		// as Strings: page, pagesize, keyWord, channelIds, eventType, subeventType, beginTime and
		// endTime.
		ExpressloggetVTalkAppAlarmLog express = new ExpressloggetVTalkAppAlarmLog();
		
		//设置URL
        express.setUri(uri);
        //设置url参数
		express.urlParam.page = page;
		express.urlParam.pagesize = pagesize;
		express.urlParam.keyWord = keyWord;
		// channelIds is a single String here, so several ids must be joined by the caller before
		// the call.
		express.urlParam.channelIds = channelIds;
		express.urlParam.eventType = eventType;
		express.urlParam.subeventType = subeventType;
		express.urlParam.beginTime = beginTime;
		express.urlParam.endTime = endTime;
		//设置http头
        Map<String, String> httpHeaderMap = httpHeaderPropertyMap;
		// The caller's header map is attached.
		express.setHttpHeaderPropertyMap(httpHeaderMap);

		// Sent with the caller's timeout and cast.
		return (ExpressloggetVTalkAppAlarmLog.Response)CivilClient.instance().requestWithTimeOut(express,timeOut);
	}

	@Override
	public ExpressloggetVTalkAppAlarmLog.Response expressloggetVTalkAppAlarmLog(
			String uri, String page, String pagesize, String keyWord,
			String channelIds, String eventType, String subeventType,
			String beginTime, String endTime,
			Map<String, String> httpHeaderPropertyMap)
			throws BusinessException {
		// Plain overload of the VTalk alarm log query.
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

		// Cast and return.
		return (ExpressloggetVTalkAppAlarmLog.Response)CivilClient.instance().request(express);
	}


	// Paired request methods for map, people-count, PTZ, resource and server endpoints.
	// Each method builds a request object, fills its fields, attaches headers, and sends it
	// with or without a timeout.

    @Override
    public ExpressMapGetAllChannelsCount.Response expressMapGetAllChannelsCount(String uri , String orgType , double minMapY , double minMapX , double maxMapY , double maxMapX , String userId , String pageSize , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that counts channels inside a map rectangle. The four doubles come in
        // the order minMapY, minMapX, maxMapY, maxMapX. Because all four are double, swapping x
        // and y at a call site still compiles. For example, arguments 30.1, 120.2, 30.5, 120.9 set
        // minMapY 30.1, minMapX 120.2, maxMapY 30.5 and maxMapX 120.9. Nothing checks that min is
        // below max.
        ExpressMapGetAllChannelsCount request=new ExpressMapGetAllChannelsCount();
        request.setUri(uri);

        request.urlParam.orgType=orgType;
        // The bounds are copied as primitive doubles, so no null can reach them; a caller that
        // means "no bound" must pick a value.
        request.urlParam.minMapY=minMapY;
        request.urlParam.minMapX=minMapX;
        request.urlParam.maxMapY=maxMapY;
        request.urlParam.maxMapX=maxMapX;
        request.urlParam.userId=userId;
        // pageSize is a String while currentPage is an int, so the two paging values have
        // different types in this one request.
        request.urlParam.pageSize=pageSize;
        // isIgnoreMapInfo is a primitive boolean and is always sent with a definite value.
        request.urlParam.isIgnoreMapInfo=isIgnoreMapInfo;
        request.urlParam.currentPage=currentPage;
        request.urlParam.type=type;
        request.urlParam.clientType=clientType;
        // The caller's header map, here named propertyMap, is attached.
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast to the count Response.
        return (ExpressMapGetAllChannelsCount.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    /**
     * Plain overload of the channel count, with the same eleven URL parameters.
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
        // Cast and return without a timeout argument.
        return (ExpressMapGetAllChannelsCount.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressMapGetAllGisChannels.Response expressMapGetAllGisChannels(String uri , String orgType , double minMapY , double minMapX , double maxMapY , double maxMapX , String userId , String pageSize , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that lists GIS channels. It takes exactly the same eleven URL
        // parameters as the count call above, in the same minY-before-minX order, and differs only
        // in request class and response type.
        ExpressMapGetAllGisChannels request=new ExpressMapGetAllGisChannels();
        request.setUri(uri);

        // orgType is stored as given.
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
        // The caller's headers are attached.
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressMapGetAllGisChannels.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressMapGetAllGisChannels.Response expressMapGetAllGisChannels(String uri , String orgType , double minMapY , double minMapX , double maxMapY , double maxMapX , String userId , String pageSize , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the GIS channel listing.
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
        // Cast and return.
        return (ExpressMapGetAllGisChannels.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressMapGetBitChannels.Response expressMapGetBitChannels(String uri , String orgType , String userId , String mapId , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that lists channels on a bitmap map named by mapId. It has no
        // coordinate bounds or pageSize, only currentPage.
        ExpressMapGetBitChannels request=new ExpressMapGetBitChannels();
        request.setUri(uri);

        request.urlParam.orgType=orgType;
        request.urlParam.userId=userId;
        // mapId is stored as given; nothing here checks that it names an existing map.
        request.urlParam.mapId=mapId;
        request.urlParam.isIgnoreMapInfo=isIgnoreMapInfo;
        request.urlParam.currentPage=currentPage;
        request.urlParam.type=type;
        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressMapGetBitChannels.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressMapGetBitChannels.Response expressMapGetBitChannels(String uri , String orgType , String userId , String mapId , boolean isIgnoreMapInfo , int currentPage , String type , String clientType , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the bitmap channel listing.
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
        // Cast and return.
        return (ExpressMapGetBitChannels.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressMapGetBitMapInfos.Response expressMapGetBitMapInfos(String uri , String clientType , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that lists bitmap map infos, filtered only by clientType in urlParam.
        ExpressMapGetBitMapInfos request=new ExpressMapGetBitMapInfos();
        request.setUri(uri);

        request.urlParam.clientType=clientType;
        // The caller's header map is attached.
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressMapGetBitMapInfos.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressMapGetBitMapInfos.Response expressMapGetBitMapInfos(String uri , String clientType , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the bitmap map listing.
        ExpressMapGetBitMapInfos request=new ExpressMapGetBitMapInfos();
        request.setUri(uri);

        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressMapGetBitMapInfos.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressMapGetGisChannel.Response expressMapGetGisChannel(String uri , int channelNum , String deviceCode , String clientType , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that fetches one GIS channel, identified by deviceCode and the int
        // channelNum, both in urlParam. Being an int, channelNum is always sent, even as 0.
        ExpressMapGetGisChannel request=new ExpressMapGetGisChannel();
        request.setUri(uri);

        request.urlParam.channelNum=channelNum;
        request.urlParam.deviceCode=deviceCode;
        request.urlParam.clientType=clientType;
        // Headers are the caller's map.
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressMapGetGisChannel.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressMapGetGisChannel.Response expressMapGetGisChannel(String uri , int channelNum , String deviceCode , String clientType , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the single GIS channel lookup.
        ExpressMapGetGisChannel request=new ExpressMapGetGisChannel();
        request.setUri(uri);

        request.urlParam.channelNum=channelNum;
        request.urlParam.deviceCode=deviceCode;
        request.urlParam.clientType=clientType;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressMapGetGisChannel.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressPeopleCountCountByChannel.Response expressPeopleCountCountByChannel(String uri , String countType , String date , List<String> channelIds , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that counts people per channel. countType, date and the channelIds list
        // go into data; date is a String with no format check.
        ExpressPeopleCountCountByChannel request=new ExpressPeopleCountCountByChannel();
        request.setUri(uri);

        request.data.countType=countType;
        request.data.date=date;
        // The channel list is stored by reference and may be empty.
        request.data.channelIds=channelIds;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressPeopleCountCountByChannel.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPeopleCountCountByChannel.Response expressPeopleCountCountByChannel(String uri , String countType , String date , List<String> channelIds , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the per-channel count.
        ExpressPeopleCountCountByChannel request=new ExpressPeopleCountCountByChannel();
        request.setUri(uri);

        request.data.countType=countType;
        request.data.date=date;
        request.data.channelIds=channelIds;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressPeopleCountCountByChannel.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressPeopleCountCountByRule.Response expressPeopleCountCountByRule(String uri , String countType , String date , int ruleId , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that counts people for one rule. It takes the same countType and date
        // as the per-channel count but an int ruleId in place of a channel list.
        ExpressPeopleCountCountByRule request=new ExpressPeopleCountCountByRule();
        request.setUri(uri);

        request.data.countType=countType;
        request.data.date=date;
        // ruleId is primitive, so 0 is sent as 0; nothing here treats it as "all rules".
        request.data.ruleId=ruleId;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressPeopleCountCountByRule.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPeopleCountCountByRule.Response expressPeopleCountCountByRule(String uri , String countType , String date , int ruleId , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the per-rule count.
        ExpressPeopleCountCountByRule request=new ExpressPeopleCountCountByRule();
        request.setUri(uri);

        request.data.countType=countType;
        request.data.date=date;
        request.data.ruleId=ruleId;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressPeopleCountCountByRule.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressPeopleCountGetRules.Response expressPeopleCountGetRules(String uri , int page , int pageSize , String keyword , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that lists people-count rules. page and pageSize are ints here, unlike
        // most paged calls in this class, which take Strings. keyword fills urlParam with them.
        ExpressPeopleCountGetRules request=new ExpressPeopleCountGetRules();
        request.setUri(uri);

        request.urlParam.page=page;
        request.urlParam.pageSize=pageSize;
        // keyword may be null or empty; it is stored as given.
        request.urlParam.keyword=keyword;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressPeopleCountGetRules.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPeopleCountGetRules.Response expressPeopleCountGetRules(String uri , int page , int pageSize , String keyword , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the rule listing.
        ExpressPeopleCountGetRules request=new ExpressPeopleCountGetRules();
        request.setUri(uri);

        request.urlParam.page=page;
        request.urlParam.pageSize=pageSize;
        request.urlParam.keyword=keyword;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressPeopleCountGetRules.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressPtzGetPosition.Response expressPtzGetPosition(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzGetPosition.RequestData.Data data , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that reads a PTZ position. Five envelope Strings (clientType,
        // clientMac, clientPushId, project, method) go into data, and the endpoint-specific values
        // travel in the nested Data object stored at data.data. The other three express PTZ
        // methods below use this same shape.
        ExpressPtzGetPosition request=new ExpressPtzGetPosition();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        // method is a data field stored as text here, not a Java method reference.
        request.data.method=method;
        // The nested Data object is stored by reference in the request's inner data field.
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast to the position Response.
        return (ExpressPtzGetPosition.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPtzGetPosition.Response expressPtzGetPosition(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzGetPosition.RequestData.Data data , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of reading the PTZ position.
        ExpressPtzGetPosition request=new ExpressPtzGetPosition();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressPtzGetPosition.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressPtzGetPTZMaxZoom.Response expressPtzGetPTZMaxZoom(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzGetPTZMaxZoom.RequestData.Data data , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that reads the maximum PTZ zoom, with the same envelope fields and
        // nested Data as the position call.
        ExpressPtzGetPTZMaxZoom request=new ExpressPtzGetPTZMaxZoom();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        // The nested Data type belongs to ExpressPtzGetPTZMaxZoom, so a Data built for another PTZ
        // call cannot be passed.
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressPtzGetPTZMaxZoom.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPtzGetPTZMaxZoom.Response expressPtzGetPTZMaxZoom(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzGetPTZMaxZoom.RequestData.Data data , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the max-zoom call.
        ExpressPtzGetPTZMaxZoom request=new ExpressPtzGetPTZMaxZoom();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressPtzGetPTZMaxZoom.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressPtzPtzCapture.Response expressPtzPtzCapture(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzPtzCapture.RequestData.Data data , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that triggers a PTZ capture, using the shared envelope and its own
        // nested Data type.
        ExpressPtzPtzCapture request=new ExpressPtzPtzCapture();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        // data.data is set from the caller's object, which is not copied.
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressPtzPtzCapture.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPtzPtzCapture.Response expressPtzPtzCapture(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzPtzCapture.RequestData.Data data , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the capture call.
        ExpressPtzPtzCapture request=new ExpressPtzPtzCapture();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressPtzPtzCapture.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressPtzSetPtzAngleMultiple.Response expressPtzSetPtzAngleMultiple(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzSetPtzAngleMultiple.RequestData.Data data , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that sets PTZ angle and multiple, with the same envelope plus its own
        // nested Data.
        ExpressPtzSetPtzAngleMultiple request=new ExpressPtzSetPtzAngleMultiple();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        // The nested Data carries the angle values; they are not read or checked here.
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressPtzSetPtzAngleMultiple.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressPtzSetPtzAngleMultiple.Response expressPtzSetPtzAngleMultiple(String uri , String clientType , String clientMac , String clientPushId , String project , String method , ExpressPtzSetPtzAngleMultiple.RequestData.Data data , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of setting angle and multiple.
        ExpressPtzSetPtzAngleMultiple request=new ExpressPtzSetPtzAngleMultiple();
        request.setUri(uri);

        request.data.clientType=clientType;
        request.data.clientMac=clientMac;
        request.data.clientPushId=clientPushId;
        request.data.project=project;
        request.data.method=method;
        request.data.data=data;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressPtzSetPtzAngleMultiple.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressresourcegetVideoRealation.Response expressresourcegetVideoRealation(String uri , String soureceId , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that fetches video relations for one source. The id is passed as
        // soureceId into urlPathParam, using that exact field name.
        ExpressresourcegetVideoRealation request=new ExpressresourcegetVideoRealation();
        request.setUri(uri);

        request.urlPathParam.soureceId=soureceId;
        // The caller's header map is attached.
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressresourcegetVideoRealation.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressresourcegetVideoRealation.Response expressresourcegetVideoRealation(String uri , String soureceId , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the video relation lookup.
        ExpressresourcegetVideoRealation request=new ExpressresourcegetVideoRealation();
        request.setUri(uri);

        request.urlPathParam.soureceId=soureceId;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressresourcegetVideoRealation.Response) CivilClient.instance().request(request);
	}
    @Override
    public ExpressservergetService.Response expressservergetService(String uri , String serviceName , Map<String,String> propertyMap, int timeOut) throws BusinessException{

        // Timeout overload that looks up one service by serviceName, placed in urlPathParam.
        ExpressservergetService request=new ExpressservergetService();
        request.setUri(uri);

        request.urlPathParam.serviceName=serviceName;
        // Headers are the caller's map.
        request.setHttpHeaderPropertyMap(propertyMap);
        // Sent with the caller's timeout and cast.
        return (ExpressservergetService.Response) CivilClient.instance().requestWithTimeOut(request, timeOut);
	}
    @Override
    public ExpressservergetService.Response expressservergetService(String uri , String serviceName , Map<String,String> propertyMap) throws BusinessException{

        // Plain overload of the service lookup.
        ExpressservergetService request=new ExpressservergetService();
        request.setUri(uri);

        request.urlPathParam.serviceName=serviceName;
        request.setHttpHeaderPropertyMap(propertyMap);
        // Cast and return.
        return (ExpressservergetService.Response) CivilClient.instance().request(request);
	}





    /**
     * Timeout overload that searches analysed humans. It stores locale and the nested search and
     * page objects in data; unlike the BRM searches, there is no optional field and no order
     * object.
     */
    @Override
    public ExpressVideoAnalyseGetHumans.Response expressVideoAnalyseGetHumans(String uri, String locale, ExpressVideoAnalyseGetHumans.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetHumans.RequestData.PageInfo pageInfo,Map<String, String> mapParams, int timeout) throws BusinessException{
        // The local named client is the request object, not CivilClient; the same naming holds in
        // the video-analysis and visitor methods that follow.
        ExpressVideoAnalyseGetHumans client = new ExpressVideoAnalyseGetHumans();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        // pageInfo is stored by reference and may be null.
        client.data.pageInfo = pageInfo;

        // The header map parameter is named mapParams but is used only as the request's HTTP
        // headers.
        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVideoAnalyseGetHumans.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    /**
     * Plain overload of the human search.
     */
    @Override
    public ExpressVideoAnalyseGetHumans.Response expressVideoAnalyseGetHumans(String uri, String locale, ExpressVideoAnalyseGetHumans.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetHumans.RequestData.PageInfo pageInfo,Map<String, String> mapParams) throws BusinessException{
        ExpressVideoAnalyseGetHumans client = new ExpressVideoAnalyseGetHumans();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        client.data.pageInfo = pageInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        // Cast and return.
        return (ExpressVideoAnalyseGetHumans.Response)CivilClient.instance().request(client);
    }
    
    /**
     * Timeout overload that searches analysed non-vehicles, with the same three data fields as the
     * human search but its own nested types.
     */
    @Override
    public ExpressVideoAnalyseGetNonVehicles.Response expressVideoAnalyseGetNonVehicles(String uri, String locale, ExpressVideoAnalyseGetNonVehicles.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetNonVehicles.RequestData.PageInfo pageInfo,Map<String, String> mapParams, int timeout) throws BusinessException{
        ExpressVideoAnalyseGetNonVehicles client = new ExpressVideoAnalyseGetNonVehicles();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        // The nested objects must be the ExpressVideoAnalyseGetNonVehicles ones; those from the
        // human or vehicle searches have other types.
        client.data.pageInfo = pageInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVideoAnalyseGetNonVehicles.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    /**
     * Plain overload of the non-vehicle search.
     */
    @Override
    public ExpressVideoAnalyseGetNonVehicles.Response expressVideoAnalyseGetNonVehicles(String uri, String locale, ExpressVideoAnalyseGetNonVehicles.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetNonVehicles.RequestData.PageInfo pageInfo,Map<String, String> mapParams) throws BusinessException{
        ExpressVideoAnalyseGetNonVehicles client = new ExpressVideoAnalyseGetNonVehicles();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        client.data.pageInfo = pageInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        // Cast and return.
        return (ExpressVideoAnalyseGetNonVehicles.Response)CivilClient.instance().request(client);
    }

    /**
     * Timeout overload that searches analysed vehicles; same shape as the two searches above.
     */
    @Override
    public ExpressVideoAnalyseGetVehicles.Response expressVideoAnalyseGetVehicles(String uri, String locale, ExpressVideoAnalyseGetVehicles.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetVehicles.RequestData.PageInfo pageInfo,Map<String, String> mapParams, int timeout) throws BusinessException{
        ExpressVideoAnalyseGetVehicles client = new ExpressVideoAnalyseGetVehicles();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        // pageInfo is stored by reference.
        client.data.pageInfo = pageInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVideoAnalyseGetVehicles.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    /**
     * Plain overload of the vehicle search.
     */
    @Override
    public ExpressVideoAnalyseGetVehicles.Response expressVideoAnalyseGetVehicles(String uri, String locale, ExpressVideoAnalyseGetVehicles.RequestData.SearchInfo searchInfo, ExpressVideoAnalyseGetVehicles.RequestData.PageInfo pageInfo,Map<String, String> mapParams) throws BusinessException{
        ExpressVideoAnalyseGetVehicles client = new ExpressVideoAnalyseGetVehicles();
        client.setUri(uri);
        client.data.locale = locale;
        client.data.searchInfo = searchInfo;
        client.data.pageInfo = pageInfo;

        client.setHttpHeaderPropertyMap(mapParams);
        // Cast and return.
        return (ExpressVideoAnalyseGetVehicles.Response)CivilClient.instance().request(client);
    }

    /*************************************visitor接口实现部分*****************************************/
    @Override
    public ExpressVisitorAddVisitor.Response expressVisitorAddVisitor(String uri, String status, String visitorName, String visitorOrgName, String visitedName, String visitedOrgName, String idType, String idNum, String tel, String email, String expectArrivalTime, String arrivalTime, String expectLeaveTime, String leaveTime, String plateNo, String reason, String remark, ExpressVisitorAddVisitor.RequestData.AuthInfo authInfo, ExpressVisitorAddVisitor.RequestData.RightInfo rightInfo, Map<String,String> mapParams, int timeout) throws BusinessException{
        // Timeout overload that adds a visitor. Eighteen values go into data: status, names and
        // organisations of visitor and visited, id and contact details, expected and actual
        // arrival and leave times, plateNo, reason, remark, and the nested authInfo and rightInfo.
        // All times are Strings with no ordering check, so an expectLeaveTime earlier than
        // expectArrivalTime is sent as given.
        ExpressVisitorAddVisitor client = new ExpressVisitorAddVisitor();
        client.setUri(uri);
        client.data.status = status;
        client.data.visitorName = visitorName;
        client.data.visitorOrgName = visitorOrgName;
        client.data.visitedName = visitedName;
        client.data.visitedOrgName = visitedOrgName;
        client.data.idType = idType;
        // idNum is stored as given; no format check is done for any idType.
        client.data.idNum = idNum;
        client.data.tel = tel;
        client.data.email = email;
        client.data.expectArrivalTime = expectArrivalTime;
        client.data.arrivalTime = arrivalTime;
        // expectLeaveTime and leaveTime are separate fields; this method does not derive one from
        // the other.
        client.data.expectLeaveTime = expectLeaveTime;
        client.data.leaveTime = leaveTime;
        client.data.plateNo = plateNo;
        client.data.reason = reason;
        client.data.remark = remark;
        client.data.authInfo = authInfo;
        // authInfo and rightInfo are stored by reference and may be null.
        client.data.rightInfo = rightInfo;

        // mapParams is the header map.
        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast to the add-visitor Response.
        return (ExpressVisitorAddVisitor.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorAddVisitor.Response expressVisitorAddVisitor(String uri, String status, String visitorName, String visitorOrgName, String visitedName, String visitedOrgName, String idType, String idNum, String tel, String email, String expectArrivalTime, String arrivalTime, String expectLeaveTime, String leaveTime, String plateNo, String reason, String remark, ExpressVisitorAddVisitor.RequestData.AuthInfo authInfo, ExpressVisitorAddVisitor.RequestData.RightInfo rightInfo, Map<String,String> mapParams) throws BusinessException{
        // Plain overload of adding a visitor, with the same eighteen data fields.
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
        // Cast and return without a timeout argument.
        return (ExpressVisitorAddVisitor.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorClearOverdueVisitors.Response expressVisitorClearOverdueVisitors(String uri,Map<String,String> mapParams, int timeout) throws BusinessException{
        // Timeout overload that clears overdue visitors; it sends only URI and headers, so what
        // counts as overdue is not decided by any argument here.
        ExpressVisitorClearOverdueVisitors client = new ExpressVisitorClearOverdueVisitors();
        client.setUri(uri);

        // The caller's headers are attached.
        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVisitorClearOverdueVisitors.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorClearOverdueVisitors.Response expressVisitorClearOverdueVisitors(String uri,Map<String,String> mapParams) throws BusinessException{
        // Plain overload of clearing overdue visitors.
        ExpressVisitorClearOverdueVisitors client = new ExpressVisitorClearOverdueVisitors();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        // Cast and return.
        return (ExpressVisitorClearOverdueVisitors.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorGenerateQRCode.Response expressVisitorGenerateQRCode(String uri,Map<String,String> mapParams, int timeout) throws BusinessException{
        // Timeout overload that asks for a visitor QR code, sending only URI and headers.
        ExpressVisitorGenerateQRCode client = new ExpressVisitorGenerateQRCode();
        client.setUri(uri);

        // Headers are the caller's map.
        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVisitorGenerateQRCode.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorGenerateQRCode.Response expressVisitorGenerateQRCode(String uri,Map<String,String> mapParams) throws BusinessException{
        // Plain overload of the QR code request.
        ExpressVisitorGenerateQRCode client = new ExpressVisitorGenerateQRCode();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        // Cast and return.
        return (ExpressVisitorGenerateQRCode.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorGetAppUserVisitorRecords.Response expressVisitorGetAppUserVisitorRecords(String uri,Map<String,String> mapParams, int timeout) throws BusinessException{
        // Timeout overload that fetches the app user's visitor records; only URI and headers are
        // set, so the user is identified by what those carry.
        ExpressVisitorGetAppUserVisitorRecords client = new ExpressVisitorGetAppUserVisitorRecords();
        client.setUri(uri);

        // The caller's header map is attached.
        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVisitorGetAppUserVisitorRecords.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorGetAppUserVisitorRecords.Response expressVisitorGetAppUserVisitorRecords(String uri,Map<String,String> mapParams) throws BusinessException{
        // Plain overload of the app user records.
        ExpressVisitorGetAppUserVisitorRecords client = new ExpressVisitorGetAppUserVisitorRecords();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        // Cast and return.
        return (ExpressVisitorGetAppUserVisitorRecords.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorGetHistoryRecords.Response expressVisitorGetHistoryRecords(String uri, String page, String pagesize, String visitorName, String tel, String email, String cardNo, String idNum, String visitedName, String visitedOrgName, String startTime, String endTime, String status,Map<String,String> mapParams, int timeout) throws BusinessException{
        // Timeout overload that searches visitor history. Twelve filters go into urlParam as
        // Strings, from page and pagesize through contact and card details to startTime, endTime
        // and status.
        ExpressVisitorGetHistoryRecords client = new ExpressVisitorGetHistoryRecords();
        client.setUri(uri);
        client.urlParam.page = page;
        client.urlParam.pagesize = pagesize;
        client.urlParam.visitorName = visitorName;
        client.urlParam.tel = tel;
        client.urlParam.email = email;
        // cardNo is a filter here but is not a field in expressVisitorAddVisitor.
        client.urlParam.cardNo = cardNo;
        client.urlParam.idNum = idNum;
        client.urlParam.visitedName = visitedName;
        client.urlParam.visitedOrgName = visitedOrgName;
        // startTime and endTime are not compared; an inverted range is sent as given.
        client.urlParam.startTime = startTime;
        client.urlParam.endTime = endTime;
        client.urlParam.status = status;

        // mapParams is the header map.
        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVisitorGetHistoryRecords.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorGetHistoryRecords.Response expressVisitorGetHistoryRecords(String uri, String page, String pagesize, String visitorName, String tel, String email, String cardNo, String idNum, String visitedName, String visitedOrgName, String startTime, String endTime, String status,Map<String,String> mapParams) throws BusinessException{
        // Plain overload of the history search.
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
        // Cast and return.
        return (ExpressVisitorGetHistoryRecords.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorGetVisitor.Response expressVisitorGetVisitor(String uri, String visitorId,Map<String,String> mapParams, int timeout) throws BusinessException{
        // Timeout overload that fetches one visitor by visitorId, placed in urlPathParam.
        ExpressVisitorGetVisitor client = new ExpressVisitorGetVisitor();
        client.setUri(uri);
        // visitorId fills the path parameter and is not checked for null.
        client.urlPathParam.visitorId = visitorId;

        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVisitorGetVisitor.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorGetVisitor.Response expressVisitorGetVisitor(String uri, String visitorId,Map<String,String> mapParams) throws BusinessException{
        // Plain overload of fetching one visitor.
        ExpressVisitorGetVisitor client = new ExpressVisitorGetVisitor();
        client.setUri(uri);
        client.urlPathParam.visitorId = visitorId;

        client.setHttpHeaderPropertyMap(mapParams);
        // Cast and return.
        return (ExpressVisitorGetVisitor.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorGetVisitors.Response expressVisitorGetVisitors(String uri, String page, String pagesize, String startTime, String endTime, String timeType, String status, String key, String orderType, String direction,Map<String,String> mapParams, int timeout) throws BusinessException{
        // Timeout overload that lists visitors. Nine URL parameters are set, including timeType,
        // which names which time startTime and endTime refer to, and orderType with direction for
        // the sort.
        ExpressVisitorGetVisitors client = new ExpressVisitorGetVisitors();
        client.setUri(uri);
        client.urlParam.page = page;
        client.urlParam.pagesize = pagesize;
        client.urlParam.startTime = startTime;
        client.urlParam.endTime = endTime;
        // timeType is stored as text; this method does not map it to any particular time field.
        client.urlParam.timeType = timeType;
        client.urlParam.status = status;
        client.urlParam.key = key;
        client.urlParam.orderType = orderType;
        client.urlParam.direction = direction;

        // Headers are the caller's map.
        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVisitorGetVisitors.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorGetVisitors.Response expressVisitorGetVisitors(String uri, String page, String pagesize, String startTime, String endTime, String timeType, String status, String key, String orderType, String direction,Map<String,String> mapParams) throws BusinessException{
        // Plain overload of the visitor listing.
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
        // Cast and return.
        return (ExpressVisitorGetVisitors.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorQueryVisitorConfig.Response expressVisitorQueryVisitorConfig(String uri,Map<String,String> mapParams, int timeout) throws BusinessException{
        // Timeout overload that reads the visitor configuration, sending only URI and headers.
        ExpressVisitorQueryVisitorConfig client = new ExpressVisitorQueryVisitorConfig();
        client.setUri(uri);

        // The caller's header map is attached.
        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVisitorQueryVisitorConfig.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorQueryVisitorConfig.Response expressVisitorQueryVisitorConfig(String uri,Map<String,String> mapParams) throws BusinessException{
        // Plain overload of reading the visitor configuration.
        ExpressVisitorQueryVisitorConfig client = new ExpressVisitorQueryVisitorConfig();
        client.setUri(uri);

        client.setHttpHeaderPropertyMap(mapParams);
        // Cast and return.
        return (ExpressVisitorQueryVisitorConfig.Response)CivilClient.instance().request(client);
    }

    @Override
    public ExpressVisitorUpdateVisitor.Response expressVisitorUpdateVisitor(String uri, String visitorId, String status, String visitorName, String visitorOrgName, String visitedName, String visitedOrgName, String idType, String idNum, String tel, String email, String expectArrivalTime, String arrivalTime, String expectLeaveTime, String leaveTime, String plateNo, String reason, String remark, ExpressVisitorUpdateVisitor.RequestData.AuthInfo authInfo, ExpressVisitorUpdateVisitor.RequestData.RightInfo rightInfo, String pathVisitorId,Map<String,String> mapParams, int timeout) throws BusinessException{
        // Timeout overload that updates a visitor. It fills the same eighteen data fields as
        // expressVisitorAddVisitor plus visitorId in data, and it also sets a path visitorId from
        // the separate argument pathVisitorId.
        ExpressVisitorUpdateVisitor client = new ExpressVisitorUpdateVisitor();
        client.setUri(uri);
        // The data copy of the id comes from the visitorId argument.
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
        // The path id comes from pathVisitorId, not from visitorId. Nothing here makes the two
        // equal, so passing "17" and "18" sends both values as given.
        client.urlPathParam.visitorId = pathVisitorId;

        // mapParams is the header map.
        client.setHttpHeaderPropertyMap(mapParams);
        // Sent with the caller's timeout and cast.
        return (ExpressVisitorUpdateVisitor.Response)CivilClient.instance().requestWithTimeOut(client,timeout);
    }

    @Override
    public ExpressVisitorUpdateVisitor.Response expressVisitorUpdateVisitor(String uri, String visitorId, String status, String visitorName, String visitorOrgName, String visitedName, String visitedOrgName, String idType, String idNum, String tel, String email, String expectArrivalTime, String arrivalTime, String expectLeaveTime, String leaveTime, String plateNo, String reason, String remark, ExpressVisitorUpdateVisitor.RequestData.AuthInfo authInfo, ExpressVisitorUpdateVisitor.RequestData.RightInfo rightInfo, String pathVisitorId,Map<String,String> mapParams) throws BusinessException{
        // Plain overload of the visitor update, with the same two separate id sources.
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
        // As in the timeout overload, pathVisitorId alone sets the path parameter.
        client.urlPathParam.visitorId = pathVisitorId;

        client.setHttpHeaderPropertyMap(mapParams);
        // Cast and return without a timeout argument.
        return (ExpressVisitorUpdateVisitor.Response)CivilClient.instance().request(client);
    }



    /**
     * Timeout overload that updates the visitor configuration. Seven settings go into data as
     * Strings, including the enable flags, so "1" or "true" is sent exactly as written. Three
     * lists of ACS channel ids, VTO channel ids and entrance device codes are stored by reference.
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
        // The local named config is the request object.
        ExpressVisitorUpdateVisitorConfig config =  new ExpressVisitorUpdateVisitorConfig ();
        config.setUri(uri);
        config.data.enableAutoVisit = enableAutoVisit;
        config.data.autoVisitMode = autoVisitMode;
        config.data.enableAutoLeave = enableAutoLeave;
        config.data.autoLeaveMode = autoLeaveMode;
        config.data.enableRegularClear = enableRegularClear;
        // regularClearTime is a String; its format is the caller's choice and is not checked.
        config.data.regularClearTime = regularClearTime;
        config.data.enableDefaultRight = enableDefaultRight;
        config.data.acsChannelIds = acsChannelIds;
        config.data.vtoChannelIds = vtoChannelIds;
        // entranceDeviceCodes is the last list stored; empty lists are sent as empty.
        config.data.entranceDeviceCodes = entranceDeviceCodes;
        // headers is the caller's map object.
        config.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ExpressVisitorUpdateVisitorConfig.Response) CivilClient.instance().requestWithTimeOut(config, timeout);
    }

    /**
     * Plain overload of the visitor configuration update.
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
        // Cast and return.
        return (ExpressVisitorUpdateVisitorConfig.Response) CivilClient.instance().request(config);
    }

    /**
     * Timeout overload that lists VTalk call logs for the given deviceCodes list between
     * callStartTime and callEndTime, with String paging.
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
        // The local shares its name with the request class, differing only in case, and holds the
        // request for this call.
        ExpressvtalkCallLoggetCallLogList expressvtalkCallLoggetCallLogList =  new ExpressvtalkCallLoggetCallLogList ();
        expressvtalkCallLoggetCallLogList.setUri(uri);
        // deviceCodes is stored by reference.
        expressvtalkCallLoggetCallLogList.data.deviceCodes = deviceCodes;
        expressvtalkCallLoggetCallLogList.data.callStartTime = callStartTime;
        expressvtalkCallLoggetCallLogList.data.callEndTime = callEndTime;
        expressvtalkCallLoggetCallLogList.data.page = page;
        // pagesize is a String, so "20" is sent as "20".
        expressvtalkCallLoggetCallLogList.data.pagesize = pagesize;
        expressvtalkCallLoggetCallLogList.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ExpressvtalkCallLoggetCallLogList.Response) CivilClient.instance().requestWithTimeOut(expressvtalkCallLoggetCallLogList, timeout);
    }

    /**
     * Plain overload of the call-log listing.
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
        // Cast and return.
        return (ExpressvtalkCallLoggetCallLogList.Response) CivilClient.instance().request(expressvtalkCallLoggetCallLogList);
    }

    /**
     * Timeout overload that fetches VTalk call numbers for two lists, deviceCodes and userIds,
     * both stored by reference in data.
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
        // userIds may be empty or null; it is stored as given.
        expressvtalkCallLoggetCallNumbers.data.userIds = userIds;
        expressvtalkCallLoggetCallNumbers.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ExpressvtalkCallLoggetCallNumbers.Response) CivilClient.instance().requestWithTimeOut(expressvtalkCallLoggetCallNumbers, timeout);
    }

    /**
     * Plain overload of the call numbers lookup.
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
        // Cast and return.
        return (ExpressvtalkCallLoggetCallNumbers.Response) CivilClient.instance().request(expressvtalkCallLoggetCallNumbers);
    }

    /**
     * Timeout overload that checks for a VTalk phone update, sending only URI and headers.
     */
    @Override
    public ExpressvtalkPhonecheckUpdate.Response expressvtalkPhonecheckUpdate(
        String             uri,
        Map<String,String> headers,
        int timeout
    )throws BusinessException {
        ExpressvtalkPhonecheckUpdate expressvtalkPhonecheckUpdate =  new ExpressvtalkPhonecheckUpdate ();
        expressvtalkPhonecheckUpdate.setUri(uri);
        // The caller's header map is attached.
        expressvtalkPhonecheckUpdate.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ExpressvtalkPhonecheckUpdate.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhonecheckUpdate, timeout);
    }

    /**
     * Plain overload of the update check.
     */
    @Override
    public ExpressvtalkPhonecheckUpdate.Response expressvtalkPhonecheckUpdate(
            String             uri,
            Map<String,String> headers
    )throws BusinessException {
        ExpressvtalkPhonecheckUpdate expressvtalkPhonecheckUpdate =  new ExpressvtalkPhonecheckUpdate ();
        expressvtalkPhonecheckUpdate.setUri(uri);
        expressvtalkPhonecheckUpdate.setHttpHeaderPropertyMap(headers);
        // Cast and return.
        return (ExpressvtalkPhonecheckUpdate.Response) CivilClient.instance().request(expressvtalkPhonecheckUpdate);
    }

    /**
     * Timeout overload that sends publicKey as the only data field in a VTalk phone generate
     * request.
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
        // publicKey is stored as given; no parsing of key material happens here.
        expressvtalkPhonegenerate.data.publicKey = publicKey;
        expressvtalkPhonegenerate.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ExpressvtalkPhonegenerate.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhonegenerate, timeout);
    }

    /**
     * Plain overload of the generate call.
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
        // Cast and return.
        return (ExpressvtalkPhonegenerate.Response) CivilClient.instance().request(expressvtalkPhonegenerate);
    }

    /**
     * Timeout overload that reads the user's VTalk subscription status, sending only URI and
     * headers.
     */
    @Override
    public ExpressvtalkPhonegetUserSubscribeStatus.Response expressvtalkPhonegetUserSubscribeStatus(
            String             uri,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        ExpressvtalkPhonegetUserSubscribeStatus expressvtalkPhonegetUserSubscribeStatus =  new ExpressvtalkPhonegetUserSubscribeStatus ();
        expressvtalkPhonegetUserSubscribeStatus.setUri(uri);
        // Headers are the caller's map.
        expressvtalkPhonegetUserSubscribeStatus.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ExpressvtalkPhonegetUserSubscribeStatus.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhonegetUserSubscribeStatus, timeout);
    }

    /**
     * Plain overload of reading the subscription status.
     */
    @Override
    public ExpressvtalkPhonegetUserSubscribeStatus.Response expressvtalkPhonegetUserSubscribeStatus(
            String             uri,
            Map<String,String> headers
    )throws BusinessException {
        ExpressvtalkPhonegetUserSubscribeStatus expressvtalkPhonegetUserSubscribeStatus =  new ExpressvtalkPhonegetUserSubscribeStatus ();
        expressvtalkPhonegetUserSubscribeStatus.setUri(uri);
        expressvtalkPhonegetUserSubscribeStatus.setHttpHeaderPropertyMap(headers);
        // Cast and return.
        return (ExpressvtalkPhonegetUserSubscribeStatus.Response) CivilClient.instance().request(expressvtalkPhonegetUserSubscribeStatus);
    }

    /**
     * Timeout overload that registers a VTalk phone user with userName, password and uuid in data,
     * all stored exactly as passed.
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
        // password is placed in the data field as the caller gives it; this method applies no
        // transformation to it.
        expressvtalkPhoneregister.data.password = password;
        expressvtalkPhoneregister.data.uuid = uuid;
        expressvtalkPhoneregister.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ExpressvtalkPhoneregister.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhoneregister, timeout);
    }

    /**
     * Plain overload of the register call.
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
        // Cast and return.
        return (ExpressvtalkPhoneregister.Response) CivilClient.instance().request(expressvtalkPhoneregister);
    }

    /**
     * Timeout overload that sets the user's device token. It stores macAddress, deviceType,
     * deviceToken and locale in data; the mac field here is named macAddress, unlike mac in
     * expressAppRegisterDevice.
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
        // deviceToken is stored as an opaque String.
        expressvtalkPhonesetUserDeviceToken.data.deviceToken = deviceToken;
        expressvtalkPhonesetUserDeviceToken.data.locale = locale;
        expressvtalkPhonesetUserDeviceToken.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ExpressvtalkPhonesetUserDeviceToken.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhonesetUserDeviceToken, timeout);
    }

    /**
     * Plain overload of setting the device token.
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
        // Cast and return.
        return (ExpressvtalkPhonesetUserDeviceToken.Response) CivilClient.instance().request(expressvtalkPhonesetUserDeviceToken);
    }

    /**
     * Timeout overload that sets the user's VTalk subscription status from one String,
     * subscribeStatus.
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
        // subscribeStatus is stored as given; no allowed set of values is checked here.
        expressvtalkPhonesetUserSubscribeStatus.data.subscribeStatus = subscribeStatus;
        expressvtalkPhonesetUserSubscribeStatus.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ExpressvtalkPhonesetUserSubscribeStatus.Response) CivilClient.instance().requestWithTimeOut(expressvtalkPhonesetUserSubscribeStatus, timeout);
    }

    /**
     * Plain overload of setting the subscription status.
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
        // Cast and return.
        return (ExpressvtalkPhonesetUserSubscribeStatus.Response) CivilClient.instance().request(expressvtalkPhonesetUserSubscribeStatus);
    }

    /**
     * Timeout overload that fetches a device organization tree node. orgCode, the channelTypes
     * list and sort all go into urlParam, so here a List is a URL parameter rather than a data
     * field.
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
        resourceTreeGetDeviceOrg.urlParam.orgCode = orgCode;
        // channelTypes is stored by reference; how a list becomes a URL parameter is left to the
        // request class.
        resourceTreeGetDeviceOrg.urlParam.channelTypes = channelTypes;
        resourceTreeGetDeviceOrg.urlParam.sort = sort;
        // headers is the caller's map object.
        resourceTreeGetDeviceOrg.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ResourceTreeGetDeviceOrg.Response) CivilClient.instance().requestWithTimeOut(resourceTreeGetDeviceOrg, timeout);
    }

    /**
     * Plain overload of the device organization lookup.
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
        // Cast and return.
        return (ResourceTreeGetDeviceOrg.Response) CivilClient.instance().request(resourceTreeGetDeviceOrg);
    }

    /**
     * Timeout overload that lists devices. orgCode plus the deviceCodes and categories lists go
     * into data, unlike the organization tree call, which sends its inputs as URL parameters.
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
        // deviceCodes and categories are stored by reference and may be empty.
        resourceTreeGetDevices.data.deviceCodes = deviceCodes;
        resourceTreeGetDevices.data.categories = categories;
        resourceTreeGetDevices.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (ResourceTreeGetDevices.Response) CivilClient.instance().requestWithTimeOut(resourceTreeGetDevices, timeout);
    }

    /**
     * Plain overload of the device listing.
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
        // Cast and return.
        return (ResourceTreeGetDevices.Response) CivilClient.instance().request(resourceTreeGetDevices);
    }

    /**
     * Timeout overload that fetches the recordings linked to one alarm, with optional and
     * alarmCode in data, the same pair the BRM alarm lookups use.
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
        // alarmCode is stored as given.
        sSRecordGetAlarmRecords.data.alarmCode = alarmCode;
        sSRecordGetAlarmRecords.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (SSRecordGetAlarmRecords.Response) CivilClient.instance().requestWithTimeOut(sSRecordGetAlarmRecords, timeout);
    }

    /**
     * Plain overload of the alarm records lookup.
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
        // Cast and return.
        return (SSRecordGetAlarmRecords.Response) CivilClient.instance().request(sSRecordGetAlarmRecords);
    }

    /**
     * Timeout overload that reads per-month recording status for one channel. month is a String
     * passed as written, and recordSource selects the source value sent.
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
        // month is not parsed or checked, so its format is set entirely by the caller.
        sSRecordGetChannelMonthRecordStatus.data.month = month;
        sSRecordGetChannelMonthRecordStatus.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (SSRecordGetChannelMonthRecordStatus.Response) CivilClient.instance().requestWithTimeOut(sSRecordGetChannelMonthRecordStatus, timeout);
    }

    /**
     * Plain overload of the month status lookup.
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
        // Cast and return.
        return (SSRecordGetChannelMonthRecordStatus.Response) CivilClient.instance().request(sSRecordGetChannelMonthRecordStatus);
    }

    /**
     * Timeout overload that queries recordings for one channel. Eleven values go into data besides
     * the URI, all Strings, including startIndex and endIndex for the slice of results. A caller
     * passing "0" and "19" sends those exact texts, and nothing checks that startIndex does not
     * exceed endIndex.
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
        // A new request object per call holds all eleven values.
        SSRecordQueryRecords sSRecordQueryRecords =  new SSRecordQueryRecords ();
        sSRecordQueryRecords.setUri(uri);
        sSRecordQueryRecords.data.optional = optional;
        sSRecordQueryRecords.data.channelId = channelId;
        sSRecordQueryRecords.data.startTime = startTime;
        sSRecordQueryRecords.data.endTime = endTime;
        sSRecordQueryRecords.data.recordSource = recordSource;
        sSRecordQueryRecords.data.recordType = recordType;
        sSRecordQueryRecords.data.cardNo = cardNo;
        // diskPath and cardNo are stored as given; nothing here reads or checks them.
        sSRecordQueryRecords.data.diskPath = diskPath;
        sSRecordQueryRecords.data.streamType = streamType;
        sSRecordQueryRecords.data.startIndex = startIndex;
        // endIndex is the last data field set; neither index is converted to a number here.
        sSRecordQueryRecords.data.endIndex = endIndex;
        sSRecordQueryRecords.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast.
        return (SSRecordQueryRecords.Response) CivilClient.instance().requestWithTimeOut(sSRecordQueryRecords, timeout);
    }

    /**
     * Plain overload of the recording query with the same eleven data fields.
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
        // Cast and return without a timeout argument.
        return (SSRecordQueryRecords.Response) CivilClient.instance().request(sSRecordQueryRecords);
    }

    /**
     * Timeout overload that reads the server version, sending only URI and headers.
     */
    @Override
    public VSLVersionGetVersion.Response vSLVersionGetVersion(
            String             uri,
            Map<String,String> headers,
            int timeout
    )throws BusinessException {
        VSLVersionGetVersion vSLVersionGetVersion =  new VSLVersionGetVersion ();
        vSLVersionGetVersion.setUri(uri);
        // headers is the caller's map object.
        vSLVersionGetVersion.setHttpHeaderPropertyMap(headers);
        // Sent with the caller's timeout and cast to the version Response.
        return (VSLVersionGetVersion.Response) CivilClient.instance().requestWithTimeOut(vSLVersionGetVersion, timeout);
    }

    /**
     * Plain overload of the version call, sent through request with no timeout argument.
     */
    @Override
    public VSLVersionGetVersion.Response vSLVersionGetVersion(
            String             uri,
            Map<String,String> headers
    )throws BusinessException {
        VSLVersionGetVersion vSLVersionGetVersion =  new VSLVersionGetVersion ();
        vSLVersionGetVersion.setUri(uri);
        vSLVersionGetVersion.setHttpHeaderPropertyMap(headers);
        // Cast and return; a BusinessException goes to the caller.
        return (VSLVersionGetVersion.Response) CivilClient.instance().request(vSLVersionGetVersion);
    }

}
