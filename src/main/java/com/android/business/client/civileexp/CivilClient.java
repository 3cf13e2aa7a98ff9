/*
 * A single shared HTTP client for a REST service. It loads an EnvironmentInfo into the static
 * TelberenClientEnvironment, restores saved login details from preferences and sends requests
 * through the parent TelberenClient. Each request goes through requestOnce, which turns I/O
 * failures into BusinessException code 13 for timeouts or unresolved hosts and code 1 otherwise.
 * filtration then maps the HTTP status and the API return code to a business error code. A
 * response comes back to the caller only for HTTP 200 with API code 1000 or 0. build must run
 * before setAuthName or authPassword, because those read the application from envInfo.
 */
package com.android.business.client.civileexp;

import android.text.TextUtils;

import com.android.business.entity.EnvironmentInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.TelberenClient;
import com.telberen.client.TelberenClientEnvironment;
import com.telberen.client.TelberenRequest;
import com.telberen.client.TelberenResponse;
import com.utils.MD5Helper;
import com.utils.PreferencesHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Extends TelberenClient so that request, setHost and setAuthWithMd5 reach the parent. The private
 * constructor together with instance() gives one object that all callers share.
 */
public class CivilClient extends TelberenClient {
	public static final String TAG = "CivilClient";

	public static final String HOST_HELP = "HOST_HELP";

	/**
	 * Preference key for the saved user name; build reads it to restore credentials.
	 */
	public static final String USER_NAME_HELP = "USER_NAME_HELP";
	/**
	 * Preference key for the saved password, read by build, setAuthName and authPassword.
	 * authPassword compares it with a lowercase MD5 of the typed text, so a match needs that form
	 * to be stored here.
	 */
	public static final String USER_PSW_HELP = "USER_PSW_HELP";

	/**
	 * Default timeout handed to super.request by both request overloads; requestWithTimeOut passes
	 * its own value instead.
	 */
	private final int TIME_OUT = 10000;

	/**
	 * Stays null until build passes all its checks; setAuthName and authPassword get their
	 * application from it.
	 */
	private EnvironmentInfo envInfo;

	/**
	 * HTTP status values that filtration switches on when the status is not 200.
	 */
	public final class HttpCode {
		public static final int SC_OK = 200;
		public static final int Bad_Request = 400;
		public static final int Unauthorized = 401;
		/**
		 * filtration treats this status the same as 401 and gives business code 3 for both.
		 */
		public static final int AuthorizFail = 402;
		public static final int Forbidden = 403;
		public static final int Not_Found = 404;
		public static final int Method_Not_Allow = 405;
		public static final int No_Visit_Priviledge = 406;
		public static final int Precondition_Failed = 412;
		public static final int Internal_Server_Error = 500;
		public static final int Service_Unavailable = 503;
		public static final int GetWay_Server_Error = 502;
	}

	/**
	 * Return codes that the server reports through response.getApiRetCode(). filtration maps only
	 * some of them, and the rest end up as business code 1.
	 */
	public class RestErrorCode {
		public static final int SUCCESS = 1000;
		public static final int Failed = 1001;
		public static final int Field_Data_Value_Null = 1002;
		
		public static final int Auth_Nonce_Illegal = 1101;
		public static final int Auth_Data_Not_Integrate = 1102;
		public static final int Auth_Data_Illegal = 1103;

		public static final int User_PWD_Error = 2001;
		public static final int User_Locked = 2002;
		public static final int User_Disabled = 2003;
		public static final int User_Logged_In = 2004;
		public static final int User_Date_Over = 2005;
		public static final int User_Time_Over = 2006;
		public static final int File_Name_Null = 2007;
		public static final int Old_PWD_Null = 2008;
		public static final int New_PWD_Null = 2009;
		public static final int User_Not_Exist = 2010;
		public static final int User_PWD_Default = 2011;
		public static final int Share_Subject_Null = 2012;
		public static final int Share_Users_Null = 2013;
		public static final int Share_Videos_Null = 2014;
		public static final int Device_Code_Null = 2015;
		public static final int Device_Not_Exist = 2016;
		public static final int Chn_Ids_Null = 2017;
		public static final int Chn_Id_Error = 2018;
		public static final int Wall_Id_Error = 2019;
		public static final int Task_Id_Error = 2020;
		public static final int Task_Name_Null = 2021;
		public static final int Task_Not_Exist = 2022;
		public static final int Wall_Not_Exist = 2023;
		public static final int Tag_Id_Error = 2024;
		public static final int Record_Source_Error = 2025;
		public static final int Tag_Subject_Null = 2026;
		public static final int Tag_Time_Error = 2027;
		public static final int Start_Time_Error = 2028;
		public static final int End_Time_Error = 2029;
		public static final int Cruise_Id_Error = 2030;
		public static final int Cruise_Data_Null = 2031;
		public static final int Cruise_Not_Exist = 2032;
		public static final int Talk_Caller_Null = 2033;
		public static final int Talk_Called_Null = 2034;
		public static final int Talk_Duration_Error = 2035;
		public static final int Talk_Status_Error = 2036;
		public static final int Talk_Time_Error = 2037;
		public static final int Operate_Type_Error = 2038;
		public static final int Operate_Time_Error = 2039;
		public static final int Service_Type_Error = 2040;
		public static final int Dev_or_Srv_Not_Exist = 2041;
		public static final int Talk_Type_Error = 2042;
		public static final int Talk_Type_Not_Support = 2043;
		public static final int Channel_Seq_Error = 2044;
		public static final int BDC_Channel_Null = 2045;
		public static final int Audio_Type_Error = 2046;
		public static final int Talk_Mode_Error = 2047;
		public static final int Sample_Rate_Error = 2049;
		public static final int Audio_Bit_Error = 2048;
		public static final int Record_Type_Error = 2050;
		public static final int Audio_Session_Null = 2051;
		public static final int Device_In_Talk = 2052;
		public static final int Talk_Wait_Response = 2053;
		public static final int Data_Type_Error = 2054;
		public static final int Data_Type_Not_Support = 2055;
		public static final int Stream_Type_Error = 2056;
		public static final int Stream_Type_Not_Support = 2057;
		public static final int Disk_Id_Null = 2058;
		public static final int Stream_Id_Error = 2059;
		public static final int Stream_Id_Not_Exist = 2060;
		public static final int Alarm_Id_Error = 2061;
		public static final int Alarm_Status_Error = 2062;
		public static final int Record_Month_Null = 2063;
		public static final int Record_Duration_Error = 2064;
		public static final int Alarm_Code_Null = 2065;
		public static final int Record_Source_Not_Support = 2066;
		public static final int Record_Type_Not_Support = 2067;
		public static final int Alarm_Not_Exist = 2068;
		public static final int User_Id_Error = 2069;
		public static final int Record_Channels_Null = 2070;
		public static final int Ids_Null = 2071;
		public static final int Id_Error = 2072;
		public static final int Record_Lock_Not_Exist = 2073;
		public static final int Operate_Type_Not_Support = 2074;
		public static final int Lock_Time_Error = 2075;
		public static final int Command_Error = 2076;
		public static final int Direct_Error = 2077;
		public static final int Point_X_Error = 2078;
		public static final int Point_Y_Error = 2079;
		public static final int Point_Z_Error = 2080;
		public static final int Step_X_Error = 2081;
		public static final int Step_Y_Error = 2082;
		public static final int Alarm_HandleUser_Null = 2083;
		public static final int User_No_Authorization = 2084;
		public static final int Ptz_Zoom_Error = 2085;
		public static final int Ptz_Focus_Error = 2086;
		public static final int Point_Code_Null = 2087;
		public static final int Point_Name_Null = 2088;
		public static final int Page_Value_Null = 2089;
		public static final int Field_PageSize_Value_Null = 2090;
		public static final int Order_Value_Null = 2091;
		public static final int Alarm_Status_Type_Error = 2092;
		public static final int Alarm_Type_Type_Error = 2093;
		public static final int Alarm_Grade_Type_Error = 2094;
		public static final int Handle_Status_Type_Error = 2095;
		public static final int Alarm_Start_Time_Error = 2096;
		public static final int Alarm_End_Time_Error = 2097;
		public static final int Handle_Start_Time_Error = 2098;
		public static final int Handle_End_Time_Error = 2099;
		public static final int Page_No_Type_Error = 2100;
		public static final int Page_Size_Type_Error = 2101;
		public static final int Order_Type_Type_Error = 2102;
		public static final int Handle_Status_Value_Null = 2103;
		public static final int Matrix_Id_Null = 2104;
		public static final int Operate_Type_Null = 2105;
		public static final int Tv_Index_Null = 2106;
		public static final int Tv_Index_Error = 2107;
		public static final int Screen_Index_Null = 2108;
		public static final int Screen_Index_Error = 2109;
		public static final int SubTv_Index_Null = 2110;
		public static final int SubTv_Index_Error = 2111;
		public static final int Split_Num_Null = 2112;
		public static final int Split_Num_Error = 2113;
		public static final int Tv_Wall_Id_Null = 2114;
		public static final int Tv_Wall_Id_Error = 2115;
		public static final int Position_Info_Null = 2116;
		public static final int Left_Null = 2117;
		public static final int Top_Null = 2118;
		public static final int Width_Null = 2119;
		public static final int Height_Null = 2120;
		public static final int Tv_Type_Null = 2121;
		public static final int Tv_Type_Error = 2122;
		public static final int Alarm_Level_Null = 2123;
		public static final int Alarm_Level_Error = 2124;
		public static final int Z_Order_Null = 2125;
		public static final int Z_Order_Error = 2126;
		public static final int Sub_WindNo_Null = 2127;
		public static final int Sub_WindNo_Error = 2128;
		public static final int Email_Error = 2129;
		public static final int Command_Not_Support = 2130;
		public static final int Alarm_Porcess_Not_Exist = 2131;
		public static final int User_Role_Not_Exist = 2132;
		public static final int User_Role_Chn_Not_Exist = 2133;
		public static final int User_Role_Dev_Not_Exist = 2134;
		public static final int Error_Mail_Recipient_Null = 2135;
		public static final int Error_Mail_Message_Null = 2136;
		public static final int Error_Mail_Over_Max = 2137;
		public static final int Function_Target_Error = 2138;
		public static final int Alarm_Source_Null = 2139;
		public static final int Alarm_Block_Duration_Error = 2140;
		public static final int Azimuth_Error = 2141;
		public static final int Data_Type_Null = 2142;
		public static final int Data_Name_Null = 2143;
		public static final int Data_Not_Exist = 2144;
		public static final int Window_Info_Not_Exist = 2145;
		public static final int Screen_Id_Null = 2146;
		public static final int Screen_Type_Null = 2146;
		public static final int Screen_Type_Error = 2147;
		public static final int Screen_Id_Error = 2147;
		public static final int Left_Error = 2148;
		public static final int Top_Error = 2149;
		public static final int Width_Error = 2150;
		public static final int Height_Error = 2151;
		public static final int Window_Id_Null = 2152;
		public static final int Window_Id_Error = 2153;
		public static final int Input_Data_Null = 2154;
		public static final int User_Mac_Error = 2155;
		public static final int AD_Login_Close = 2156;
		public static final int Alarm_Message_Too_Long = 2157;
		public static final int Face_Repository_Not_Enable = 2179;
		public static final int User_Person_Id_Exist = 2216;
		public static final int No_VTO_device = 6119;

		
		
		public static final int User_Name_repeat = 6004;
		public static final int Param_Null =  6001 ;
		public static final int Vth_User_Not_Exist  = 6140 ;
		public static final int Communication_Error = 3000;
		public static final int MTS_Not_Ready = 3001;
		public static final int SS_Not_Ready = 3002;
		public static final int DMS_Not_Ready = 3003;
		public static final int VMS_Not_Ready = 3004;
		public static final int License_Limit = 6118;
		public static final int Subscribe_status_limit = 6147;
		public static final int Room_User_limited = 6150;
		public static final int Room_ID_Not_Matched = 6151;
		public static final int Token_devicetype_limit = 6148;
		public static final int Unlicense_system_limit = 6146;
		public static final int License_expried = 6133;
		public static final int Service_Work_Error = 3100;
		public static final int Service_Data_Error = 3101;
		
		public static final int Person_Group_Has_Person = 8043;
		public static final int Inputing_parameter_illegal=8044;
		/**
		 * Checked only when the HTTP status is not 200; it then becomes business code 2011, the
		 * same code that User_PWD_Error gets under HTTP 200.
		 */
		public static final int Password_Eroor=101504 ;
	}

	/**
	 * Private, so the only way to get an object is instance().
	 */
	private CivilClient() {
	}

	/**
	 * Zero-length array used only as the monitor that instance() locks on.
	 */
	private static byte[] _CivilClientLock = new byte[0];
	/**
	 * volatile lets a thread that reads a non-null value here also see the object fully built,
	 * which the double-checked locking in instance() depends on.
	 */
	private static volatile CivilClient _CivilClient;

	/**
	 * Checks the config first and throws before changing any state if it is null or has an empty
	 * clientType or clientMac. Only after that does it store the config and copy its settings into
	 * the static environment, which every user of TelberenClientEnvironment then sees.
	 */
	public void build(EnvironmentInfo config) throws BusinessException {
		if (config == null) {
			throw new BusinessException("config is Null,can't do anything");
		}

		if (TextUtils.isEmpty(config.getClientType())) {
			throw new BusinessException("clientType is Empty");
		}

		if (TextUtils.isEmpty(config.getClientMac())) {
			throw new BusinessException("clientMac is Empty");
		}
		envInfo = config;
		TelberenClientEnvironment.setClient(config.getClientType(), config.getClientMac());
		TelberenClientEnvironment.setClientPushId(config.getClientPushId());
		TelberenClientEnvironment.setProject(config.getProject());
		TelberenClientEnvironment.setUseHttps(config.isHttps());
		// Reads the host from the public field instead of a getter, and sends it through the
		// setHost override to the parent.
		setHost(config.host);
		String username = PreferencesHelper.getInstance(config.application).getString(USER_NAME_HELP);
		String userpsw = PreferencesHelper.getInstance(config.application).getString(USER_PSW_HELP);
		// Credentials are restored only if both the saved name and the saved password are
		// non-empty; otherwise this call leaves the parent's authentication as it was.
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(userpsw)) {
			super.setAuthWithMd5(username, userpsw);
		}
	}

	/**
	 * Only forwards to the static environment, so the setting affects the whole process and not
	 * just this client.
	 */
	public void setLogEnalbe(boolean enable) {
		TelberenClientEnvironment.setLogEnalbe(enable);
	}

	/**
	 * The token lives in TelberenClientEnvironment, not in this object, so getToken returns
	 * whatever was last set there by anyone.
	 */
	public void setToken(String token) {
		TelberenClientEnvironment.setToken(token);
	}

	public String getToken() {
		return TelberenClientEnvironment.getToken();
	}

	/**
	 * Creates the object lazily but does not call build, so a new instance has no envInfo and no
	 * host until build runs.
	 */
	public static CivilClient instance() {
		// 先检查实例是否存在，如果不存在才进入下面的同步块
		if (_CivilClient == null) {
			// 同步块，线程安全的创建实例
			synchronized (_CivilClientLock) {
				// 再次检查实例是否存在，如果不存在才真正的创建实例
				if (_CivilClient == null) {
					_CivilClient = new CivilClient();
				}
			}
		}
		return _CivilClient;
	}

	/**
	 * Only delegates to the parent; it is overridden without changing behaviour.
	 */
	@Override
	public void setHost(String host) {
		super.setHost(host);
	}

	public EnvironmentInfo getEnvInfo() {
		return envInfo;
	}

	@Override
	public void setAuthWithMd5(String username, String userpsw) {
		super.setAuthWithMd5(username, userpsw);
	}

	/**
	 * Pairs the given name with the password saved under USER_PSW_HELP, so only the user name
	 * changes. It needs build to have run, because the application comes from envInfo.
	 */
	public void setAuthName(String username) {
		super.setAuthWithMd5(username, PreferencesHelper.getInstance(envInfo.getApplication()).getString(USER_PSW_HELP));
	}

	public void setAuthTokenWithMd5(String username, String userpsw, String token) {
	}

	/**
	 * Hashes the input with MD5.encodeToLowerCase and compares the result with the saved value by
	 * exact string match. For example, if the value saved earlier came from
	 * encodeToLowerCase("abc"), then authPassword("abc") returns true and authPassword("ABC")
	 * returns false.
	 */
	public boolean authPassword(String userpsw) {
		String password = PreferencesHelper.getInstance(envInfo.getApplication()).getString(USER_PSW_HELP);
		return MD5Helper.encodeToLowerCase(userpsw).equals(password);
	}

	// Maps the HTTP status and API return code to a business error code and throws it
	private void filtration(TelberenResponse response) throws BusinessException {
		// 1 is the generic failure code; it stays when the HTTP status is unknown and is also set
		// for unmapped API codes under HTTP 200.
		int code = 1;
		if (response == null) {
			// There is no response to read, so code 10 is used and the message is built from the
			// code instead of a body.
			code = 10;
		} else {
			// Under HTTP 200 the result depends only on the API code. Codes 1000 and 0 return
			// normally, and any other code leads to the throw at the end. The numbers given are
			// not always the same as the constant's value: User_Locked 2002 becomes 2008, and
			// User_PWD_Error 2001 becomes 2011.
			if (response.getCode() == HttpCode.SC_OK) {
				switch (response.getApiRetCode()) {
				case RestErrorCode.SUCCESS:
					return;
				// An API code of 0 counts as success, the same as RestErrorCode.SUCCESS.
				case 0:
					return;
				case RestErrorCode.User_Locked:
					code = 2008;
					break;
				case RestErrorCode.User_Disabled:
					code = 2009;
					break;
				case RestErrorCode.User_Logged_In:
					code = 2019;
					break;
				case RestErrorCode.User_Date_Over:
					code = 2020;
					break;
				case RestErrorCode.User_Time_Over:
					code = 2021;
					break;
				case RestErrorCode.User_PWD_Error:
					code = 2011;
					break;
				case RestErrorCode.License_Limit:
					code = 2026;
					break;
				// Passed on with the same number, 2216.
				case RestErrorCode.User_Person_Id_Exist:
					code = 2216;
					break;
				// Person_Group_Has_Person 8043 becomes 11001, outside the 2000s range that the
				// user and license codes here use.
				case RestErrorCode.Person_Group_Has_Person:
					code = 11001;
					break;
				case RestErrorCode.Room_User_limited:
					code = 17001;
					break;
				case RestErrorCode.License_expried:
					code = 2027;
					break;
				case RestErrorCode.Unlicense_system_limit:
					code = 17005;
					break;
				case RestErrorCode.Room_ID_Not_Matched:
					code = 17003;
					break;
				case RestErrorCode.Inputing_parameter_illegal:
					code = 17006;
					break;
				case RestErrorCode.Vth_User_Not_Exist:
					code = 17004;
					break;
				case RestErrorCode.User_Name_repeat:
					code = 17002;
					break;
				case RestErrorCode.Face_Repository_Not_Enable:
					code = 2218;
					break;
				case RestErrorCode.Data_Not_Exist:
					code = 2217;
					break;
				// Any API code not listed gets generic code 1 even though the HTTP call succeeded.
				default:
					code = 1;
					break;
				}
			} else {
				// When the status is not 200, the HTTP status picks the code. For example, 404
				// gives 5 and 503 gives 8, and a status not listed keeps the starting value 1.
				switch (response.getCode()) {
				case HttpCode.AuthorizFail:
				case HttpCode.Unauthorized:
					code = 3;
					break;
				case HttpCode.Not_Found:
					code = 5;
					break;
				case HttpCode.Bad_Request:
					code = 2;
					break;
				case HttpCode.Forbidden:
					code = 4;
					break;
				case HttpCode.Precondition_Failed:
					code = 6;
					break;
				case HttpCode.Method_Not_Allow:
					code = 25;
					break;
				case HttpCode.No_Visit_Priviledge:
					code = 16;
					break;
				case HttpCode.Internal_Server_Error:
					code = 7;
					break;
				case HttpCode.GetWay_Server_Error:
					code = 9;
					break;
				case HttpCode.Service_Unavailable:
					code = 8;
					break;
				default:
					break;
				}
				// Runs after the status mapping and replaces its result. A 401 response whose API
				// code is 101504 throws 2011, not 3.
				if(response.getApiRetCode()!=0&&response.getApiRetCode()==RestErrorCode.Password_Eroor)
				{
					code = 2011;
				}
				
			}

		}
		// Every path that does not return above ends here. When a response exists, its body
		// becomes the exception message.
		throw new BusinessException(code, response == null ? "CivilClient filtration error " + code : response.getBody());
	}

	/**
	 * Sends to no explicit path (null) with the default TIME_OUT.
	 */
	public <T extends TelberenResponse> T request(TelberenRequest request) throws BusinessException {
		return requestOnce(null, request, TIME_OUT);
	}

	/**
	 * Same as the overload above, but with an explicit path that is passed unchanged to
	 * super.request.
	 */
	public <T extends TelberenResponse> T request(String path, TelberenRequest request) throws BusinessException {
		return requestOnce(path, request, TIME_OUT);
	}
	
	
	/**
	 * Lets the caller replace TIME_OUT for this one call; the path is null as in
	 * request(TelberenRequest).
	 */
	public <T extends TelberenResponse> T requestWithTimeOut(TelberenRequest request, final int timeOut) throws BusinessException {
		return requestOnce(null, request, timeOut);
	}
	
	/**
	 * Makes one attempt with no retry. The cast to T is unchecked, so the caller must ask for the
	 * response type the request really produces; if it does not, a ClassCastException shows up
	 * where the caller uses the result.
	 */
	private <T extends TelberenResponse> T requestOnce(String path, TelberenRequest request, final int timeOut) throws BusinessException {
		TelberenResponse response = null;
		try {
			response = super.request(path, request, timeOut);
		} catch (IOException e) {
			BusinessException be = new BusinessException(e);
			// Connect or socket timeouts and unknown host or service errors all become code 13, so
			// callers can tell network reachability problems from other I/O failures, which get
			// code 1.
			if (e instanceof ConnectTimeoutException
					|| e instanceof SocketTimeoutException
					|| e instanceof UnknownHostException
					|| e instanceof UnknownServiceException
			) {
				be.errorCode = 13;
			} else {
				be.errorCode = 1;
			}
			throw be;
		}
		// Reached only if super.request returned without an IOException. filtration throws for any
		// non-success, so the return below runs only for HTTP 200 with API code 1000 or 0.
		filtration(response);
		return (T) response;
	}

}
