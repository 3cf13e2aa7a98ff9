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

// Service methods that build a request for each account, alarm, config, device and
// face-person call, then send it through the shared client, either with a timeout or
// without one. A lazily created singleton gives access to the implementation.
public class CivilImpl implements CivilInterface {

	/**
	 * Holder idiom: the JVM creates the instance the first time this nested class is loaded, which
	 * happens on the first getInstance call. Class initialisation is serialised by the JVM, so
	 * concurrent first callers all get the same object without any explicit locking.
	 */
	private static class Instance {
		static CivilInterface instance = new CivilImpl();
	}

	/**
	 * Always returns the one shared instance. Callers should not construct CivilImpl directly if
	 * they rely on sharing it.
	 */
	public static CivilInterface getInstance() {
		return Instance.instance;
	}

	/**
	 * Each operation comes as a pair. This overload passes timeoutInMilliSecond to
	 * requestWithTimeOut, and the overload without the argument uses request. The two bodies must
	 * stay field-for-field identical, or the same call would send different data depending on
	 * whether a timeout was given.
	 */
	@Override
	public AccountUserDeleteSession.Response accountUserDeleteSession(String uriPath, String userName,
			String token, Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		// A fresh request object is built on every call, so nothing is shared between calls
		// through this class. Overlapping calls from several threads do not overwrite each other's
		// fields here.
		AccountUserDeleteSession api = new AccountUserDeleteSession();
		api.setUri(uriPath);
		api.data.userName = userName;
		api.data.token = token;
		// The header map is handed to the request object as the same reference, not copied here.
		// Changing the map after the call returns can therefore affect this request object.
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// The cast assumes the client hands back the Response type that matches the request object
		// passed in. If it returned any other type, this line would throw ClassCastException
		// rather than BusinessException, so callers catching only BusinessException would not see
		// it.
		AccountUserDeleteSession.Response rsp = (AccountUserDeleteSession.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	/**
	 * This is the no-timeout twin of the method above. How long it waits is decided entirely by
	 * CivilClient.request.
	 */
	@Override
	public AccountUserDeleteSession.Response accountUserDeleteSession(String uriPath, String userName,
			String token, Map<String, String> headPropertyMap) throws BusinessException {
		AccountUserDeleteSession api = new AccountUserDeleteSession();
		api.setUri(uriPath);
		api.data.userName = userName;
		api.data.token = token;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		AccountUserDeleteSession.Response rsp = (AccountUserDeleteSession.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Fills in the first-login request with the user name, client type and IP address.
	 */
	@Override
	public AccountUserFirstLogin.Response accountUserFirstLogin(String uriPath, String userName,
			String clientType, String ipAddress, Map<String, String> headPropertyMap,
			int timeoutInMilliSecond) throws BusinessException {
		AccountUserFirstLogin api = new AccountUserFirstLogin();
		api.setUri(uriPath);
		api.data.userName = userName;
		api.data.clientType = clientType;
		api.data.ipAddress = ipAddress;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		AccountUserFirstLogin.Response rsp = (AccountUserFirstLogin.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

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
		AccountUserFirstLogin.Response rsp = (AccountUserFirstLogin.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Carries the signature, randomKey, encryptType and publicKey values unchanged. Any hashing or
	 * encryption of them must already have been done by the caller, because this method only
	 * copies the fields.
	 */
	@Override
	public AccountUserSecondLogin.Response accountUserSecondLogin(String uriPath, String userName,
			String userType, String signature, String randomKey, String encryptType,
			String clientType, String ipAddress, String mac, String publicKey,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		AccountUserSecondLogin api = new AccountUserSecondLogin();
		api.setUri(uriPath);
		api.data.userName = userName;
		api.data.userType = userType;
		// The strings are assigned as given, so a null argument is sent as a null field and no
		// default is put in its place.
		api.data.signature = signature;
		api.data.randomKey = randomKey;
		api.data.encryptType = encryptType;
		api.data.clientType = clientType;
		api.data.ipAddress = ipAddress;
		api.data.mac = mac;
		api.data.publicKey = publicKey;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		AccountUserSecondLogin.Response rsp = (AccountUserSecondLogin.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	@Override
	public AccountUserSecondLogin.Response accountUserSecondLogin(String uriPath, String userName,
			String userType, String signature, String randomKey, String encryptType,
			String clientType, String ipAddress, String mac, String publicKey,
			Map<String, String> headPropertyMap) throws BusinessException {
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
		AccountUserSecondLogin.Response rsp = (AccountUserSecondLogin.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Sends only the signature, together with the headers.
	 */
	@Override
	public AccountUserUpdateSession.Response accountUserUpdateSession(String uriPath, String signature,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		AccountUserUpdateSession api = new AccountUserUpdateSession();
		api.setUri(uriPath);
		api.data.signature = signature;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		AccountUserUpdateSession.Response rsp = (AccountUserUpdateSession.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	@Override
	public AccountUserUpdateSession.Response accountUserUpdateSession(String uriPath, String signature,
			Map<String, String> headPropertyMap) throws BusinessException {
		AccountUserUpdateSession api = new AccountUserUpdateSession();
		api.setUri(uriPath);
		api.data.signature = signature;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		AccountUserUpdateSession.Response rsp = (AccountUserUpdateSession.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Every BRM call sets the same "optional" field before its own fields, following the same
	 * pattern as the other request types.
	 */
	@Override
	public BRMAlarmGetAlarmFaceRecognitionInfo.Response bRMAlarmGetAlarmFaceRecognitionInfo(
			String uriPath, String optional, String alarmCode, Map<String, String> headPropertyMap,
			int timeoutInMilliSecond) throws BusinessException {
		BRMAlarmGetAlarmFaceRecognitionInfo api = new BRMAlarmGetAlarmFaceRecognitionInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmGetAlarmFaceRecognitionInfo.Response rsp = (BRMAlarmGetAlarmFaceRecognitionInfo.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	@Override
	public BRMAlarmGetAlarmFaceRecognitionInfo.Response bRMAlarmGetAlarmFaceRecognitionInfo(
			String uriPath, String optional, String alarmCode, Map<String, String> headPropertyMap)
			throws BusinessException {
		BRMAlarmGetAlarmFaceRecognitionInfo api = new BRMAlarmGetAlarmFaceRecognitionInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmGetAlarmFaceRecognitionInfo.Response rsp = (BRMAlarmGetAlarmFaceRecognitionInfo.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	@Override
	public BRMAlarmGetAlarmProcedures.Response bRMAlarmGetAlarmProcedures(String uriPath, String optional,
			String alarmCode, Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		BRMAlarmGetAlarmProcedures api = new BRMAlarmGetAlarmProcedures();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmGetAlarmProcedures.Response rsp = (BRMAlarmGetAlarmProcedures.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	@Override
	public BRMAlarmGetAlarmProcedures.Response bRMAlarmGetAlarmProcedures(String uriPath, String optional,
			String alarmCode, Map<String, String> headPropertyMap) throws BusinessException {
		BRMAlarmGetAlarmProcedures api = new BRMAlarmGetAlarmProcedures();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmGetAlarmProcedures.Response rsp = (BRMAlarmGetAlarmProcedures.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	@Override
	public BRMAlarmGetAlarmStayNumberRuleInfo.Response bRMAlarmGetAlarmStayNumberRuleInfo(String uriPath,
			String optional, String alarmCode, Map<String, String> headPropertyMap,
			int timeoutInMilliSecond) throws BusinessException {
		BRMAlarmGetAlarmStayNumberRuleInfo api = new BRMAlarmGetAlarmStayNumberRuleInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmGetAlarmStayNumberRuleInfo.Response rsp = (BRMAlarmGetAlarmStayNumberRuleInfo.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	@Override
	public BRMAlarmGetAlarmStayNumberRuleInfo.Response bRMAlarmGetAlarmStayNumberRuleInfo(String uriPath,
			String optional, String alarmCode, Map<String, String> headPropertyMap)
			throws BusinessException {
		BRMAlarmGetAlarmStayNumberRuleInfo api = new BRMAlarmGetAlarmStayNumberRuleInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmGetAlarmStayNumberRuleInfo.Response rsp = (BRMAlarmGetAlarmStayNumberRuleInfo.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	@Override
	public BRMAlarmGetAlarmTypes.Response bRMAlarmGetAlarmTypes(String uriPath, String optional,
			String locale, Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		BRMAlarmGetAlarmTypes api = new BRMAlarmGetAlarmTypes();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.locale = locale;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmGetAlarmTypes.Response rsp = (BRMAlarmGetAlarmTypes.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	@Override
	public BRMAlarmGetAlarmTypes.Response bRMAlarmGetAlarmTypes(String uriPath, String optional,
			String locale, Map<String, String> headPropertyMap) throws BusinessException {
		BRMAlarmGetAlarmTypes api = new BRMAlarmGetAlarmTypes();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.locale = locale;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmGetAlarmTypes.Response rsp = (BRMAlarmGetAlarmTypes.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * Both handle-alarm overloads copy eight data fields. A field added to one overload has to be
	 * added to the other as well.
	 */
	@Override
	public BRMAlarmHandleAlarm.Response bRMAlarmHandleAlarm(String uriPath, String optional,
			String alarmCode, String handleUser, String handleStatus, String handleMessage,
			List<String> mailReceivers, String comment, Map<String, String> headPropertyMap,
			int timeoutInMilliSecond) throws BusinessException {
		BRMAlarmHandleAlarm api = new BRMAlarmHandleAlarm();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.alarmCode = alarmCode;
		api.data.handleUser = handleUser;
		api.data.handleStatus = handleStatus;
		api.data.handleMessage = handleMessage;
		// The list is stored by reference. Adding to or removing from mailReceivers before the
		// request is sent changes what is sent.
		api.data.mailReceivers = mailReceivers;
		api.data.comment = comment;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmHandleAlarm.Response rsp = (BRMAlarmHandleAlarm.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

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
		BRMAlarmHandleAlarm.Response rsp = (BRMAlarmHandleAlarm.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * The search, page and order objects are the nested types of BRMAlarmQueryAlarms.RequestData
	 * and are attached as they are, without copying or checking. A null object is sent as a null
	 * field.
	 */
	@Override
	public BRMAlarmQueryAlarms.Response bRMAlarmQueryAlarms(String uriPath, String optional,
			BRMAlarmQueryAlarms.RequestData.SearchInfo searchInfo,
			BRMAlarmQueryAlarms.RequestData.PageInfo pageInfo,
			BRMAlarmQueryAlarms.RequestData.OrderInfo orderInfo,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond) throws BusinessException {
		BRMAlarmQueryAlarms api = new BRMAlarmQueryAlarms();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.searchInfo = searchInfo;
		api.data.pageInfo = pageInfo;
		api.data.orderInfo = orderInfo;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmQueryAlarms.Response rsp = (BRMAlarmQueryAlarms.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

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
		BRMAlarmQueryAlarms.Response rsp = (BRMAlarmQueryAlarms.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * These parameters are written fully qualified because BRMAlarmQueryAlarms defines nested
	 * types with the same simple names, SearchInfo, PageInfo and OrderInfo. The face-alarm types
	 * are different classes, so an object built for one query cannot be passed to the other.
	 */
	@Override
	public BRMAlarmQueryFaceAlarms.Response bRMAlarmQueryFaceAlarms(String uriPath, String optional,
			com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms.RequestData.SearchInfo searchInfo,
			com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms.RequestData.PageInfo pageInfo,
			com.telberen.client.api.BRM.Alarm.BRMAlarmQueryFaceAlarms.RequestData.OrderInfo orderInfo,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond) throws BusinessException {
		BRMAlarmQueryFaceAlarms api = new BRMAlarmQueryFaceAlarms();
		api.setUri(uriPath);
		// The face-alarm query sets the same four fields as the plain alarm query, but on its own
		// request type.
		api.data.optional = optional;
		api.data.searchInfo = searchInfo;
		api.data.pageInfo = pageInfo;
		api.data.orderInfo = orderInfo;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMAlarmQueryFaceAlarms.Response rsp = (BRMAlarmQueryFaceAlarms.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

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
		BRMAlarmQueryFaceAlarms.Response rsp = (BRMAlarmQueryFaceAlarms.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * Only the optional field and the headers are sent.
	 */
	@Override
	public BRMConfigGetEmapInfo.Response bRMConfigGetEmapInfo(String uriPath, String optional,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond) throws BusinessException {
		BRMConfigGetEmapInfo api = new BRMConfigGetEmapInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMConfigGetEmapInfo.Response rsp = (BRMConfigGetEmapInfo.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	@Override
	public BRMConfigGetEmapInfo.Response bRMConfigGetEmapInfo(String uriPath, String optional,
			Map<String, String> headPropertyMap) throws BusinessException {
		BRMConfigGetEmapInfo api = new BRMConfigGetEmapInfo();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMConfigGetEmapInfo.Response rsp = (BRMConfigGetEmapInfo.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * Has the same shape as the e-map call, but on the MQ config request type.
	 */
	@Override
	public BRMConfigGetMqConfig.Response bRMConfigGetMqConfig(String uriPath, String optional,
			Map<String, String> headPropertyMap, int timeoutInMilliSecond) throws BusinessException {
		BRMConfigGetMqConfig api = new BRMConfigGetMqConfig();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMConfigGetMqConfig.Response rsp = (BRMConfigGetMqConfig.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	@Override
	public BRMConfigGetMqConfig.Response bRMConfigGetMqConfig(String uriPath, String optional,
			Map<String, String> headPropertyMap) throws BusinessException {
		BRMConfigGetMqConfig api = new BRMConfigGetMqConfig();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMConfigGetMqConfig.Response rsp = (BRMConfigGetMqConfig.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * Sends the device code. The response comes back in the type that matches this request.
	 */
	@Override
	public BRMDeviceGetCurrentMediaVK.Response bRMDeviceGetCurrentMediaVK(String uriPath, String optional,
			String deviceCode, Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		BRMDeviceGetCurrentMediaVK api = new BRMDeviceGetCurrentMediaVK();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.deviceCode = deviceCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMDeviceGetCurrentMediaVK.Response rsp = (BRMDeviceGetCurrentMediaVK.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

	@Override
	public BRMDeviceGetCurrentMediaVK.Response bRMDeviceGetCurrentMediaVK(String uriPath, String optional,
			String deviceCode, Map<String, String> headPropertyMap) throws BusinessException {
		BRMDeviceGetCurrentMediaVK api = new BRMDeviceGetCurrentMediaVK();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.deviceCode = deviceCode;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMDeviceGetCurrentMediaVK.Response rsp = (BRMDeviceGetCurrentMediaVK.Response) CivilClient
				.instance().request(api);
		return rsp;
	}

	/**
	 * startDate and endDate are passed through as strings without parsing. Their format and
	 * whether the range is ordered are not checked here.
	 */
	@Override
	public BRMDeviceGetMediaVKs.Response bRMDeviceGetMediaVKs(String uriPath, String optional,
			String deviceCode, String startDate, String endDate, Map<String, String> headPropertyMap,
			int timeoutInMilliSecond) throws BusinessException {
		BRMDeviceGetMediaVKs api = new BRMDeviceGetMediaVKs();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.deviceCode = deviceCode;
		api.data.startDate = startDate;
		api.data.endDate = endDate;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		BRMDeviceGetMediaVKs.Response rsp = (BRMDeviceGetMediaVKs.Response) CivilClient.instance()
				.requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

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
		BRMDeviceGetMediaVKs.Response rsp = (BRMDeviceGetMediaVKs.Response) CivilClient.instance()
				.request(api);
		return rsp;
	}

	/**
	 * Copies eleven person fields, including faceImageData as a string, into one request. The
	 * whole image string is held in memory inside the request object until the call returns.
	 */
	@Override
	public BRMFacePersonAddPerson.Response bRMFacePersonAddPerson(String uriPath, String optional,
			String locale, String name, String personId, String gender, String birthday,
			String nationality, String faceImageData, String personTypeId, String memo,
			String repositoryId, Map<String, String> headPropertyMap, int timeoutInMilliSecond)
			throws BusinessException {
		BRMFacePersonAddPerson api = new BRMFacePersonAddPerson();
		api.setUri(uriPath);
		api.data.optional = optional;
		api.data.locale = locale;
		api.data.name = name;
		api.data.personId = personId;
		api.data.gender = gender;
		api.data.birthday = birthday;
		api.data.nationality = nationality;
		api.data.faceImageData = faceImageData;
		api.data.personTypeId = personTypeId;
		api.data.memo = memo;
		api.data.repositoryId = repositoryId;
		api.setHttpHeaderPropertyMap(headPropertyMap);
		// Uses the timeout variant. The value is passed straight to the client, so what zero or a
		// negative timeout means is up to CivilClient.
		BRMFacePersonAddPerson.Response rsp = (BRMFacePersonAddPerson.Response) CivilClient
				.instance().requestWithTimeOut(api, timeoutInMilliSecond);
		return rsp;
	}

}
