/*
 * Handles login, logout and per-user platform queries through the shared CivilInterface. login()
 * runs a two-step handshake: the first request is expected to fail with error code 3, and that
 * error's description carries the challenge. The challenge is signed with the credentials and sent
 * back with a freshly generated RSA public key. The reply's token, user data and RSA-encrypted AES
 * key and IV are stored, and the HeartBeatImp singleton is configured and started, its disconnect
 * callback posting a message to the registered IMessageCallback. getPlatform() records the
 * platform string that getMapServerInfo() uses to choose a map adapter, and getUserGetMenuRights()
 * caches the rights that hasMenuRight() checks through moduleKeyMap.
 */
package com.android.business.adapter.userexp;

import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.android.business.adapter.DataAdapterExpressImpl;
import com.android.business.adapter.mapexp.MapDataAdapterImp;
import com.android.business.adapter.mapexp.MapDataAdapterInterface;
import com.android.business.adapter.mapexp.MapDataAdapterWebImpl;
import com.android.business.adapter.messageexp.RSAUtils;
import com.android.business.callback.IMessageCallback;
import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.client.civileexp.CivilClient;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.PlatformInfo;
import com.android.business.entity.UserInfo;
import com.android.business.exception.BusinessException;
import com.android.business.expressSDK.SigUtils;
import com.android.business.expressSDK.entity.LoginInfo;
import com.google.gson.JsonObject;
import com.telberen.client.api.Account.User.AccountUserFirstLogin;
import com.telberen.client.api.Account.User.AccountUserSecondLogin;
import com.telberen.client.api.BRM.Config.BRMConfigGetEmapInfo;
import com.telberen.client.api.BRM.User.BRMUserGetMenuRights;
import com.telberen.client.api.VSL.Version.VSLVersionGetVersion;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;
import java.util.Map;

/**
 * 用户登录、登出处理
 *
 *
 */
public class UserAdapterImp implements UserAdapterInterface {

	private CivilInterface civil = CivilImpl.getInstance();

	private LoginInfo mLoginInfo;
	private IMessageCallback mMessageObserver = null;

	private String mAESKey;
	private String mAESKeyIV;
	/**
	 * True from a successful login until logout or a heartbeat disconnect; gates the disconnect
	 * message.
	 */
	private boolean isLoginSus = false;
    private int mWebPort = 80;
    /**
     * Null until getPlatform() gets version data.
     */
    private String mPlatForm;
	private MenuRightInfo mMenuRight;
	/**
	 * Maps ability class names to menu-right codes; the Door entry holds two codes, every other
	 * entry holds one.
	 */
	private SimpleArrayMap<String, String[]> moduleKeyMap = new SimpleArrayMap<>();

	private UserAdapterImp() {
		moduleKeyMap.put("com.android.dahua.dhplaymodule.ability.DHPlayModuleAbility$PlayOnline",
				new String[] {"002001"});
		moduleKeyMap.put("com.android.dahua.dhplaymodule.ability.DHPlayModuleAbility$PlayBack",
				new String[] {"002002"});
		moduleKeyMap.put("com.android.dahua.map.ability.MapModuleAbility$Map", new String[] {"002003"});
		moduleKeyMap
				.put("com.dahuatech.messagecomponent.ability.MessageComponentAbility$Message", new String[] {"002006"});
		moduleKeyMap.put("com.mm.dss.accesscontrol.ability.AccessComponentAbility$Door", new String[] {"002012", "002025"});
		moduleKeyMap.put("com.dahuatech.videoanalysecomponent.ability.VideoAnalyseComponentAbility$VideoAnalyse",
				new String[] {"002027"});
		moduleKeyMap.put("com.android.dahuatech.facehousecomponent.ability.FaceHouseComponentAbility$FaceHouse",
				new String[] {"002018"});
		moduleKeyMap.put("com.dahuatech.videotalkcomponent.ability.VideoTalkComponentAbility$VideoTalk",
				new String[] {"002026"});
		moduleKeyMap.put("com.dahuatech.passengerflowcomponent.ability.PassengerFlowComponentAbility$PassengerFlow",
				new String[] {"002010"});
	}

	private static final String URI_LOGIN_URI = "/admin/API/accounts/authorize";
	private static final String URI_GET_EMAP_CONFIG = "/admin/API/BRM/Config/GetEmapInfo";
	private static final String URI_GET_MQTT_CONFIG = "/admin/API/BRM/Config/GetMqConfig";
	private static final String URI_GET_MENU_RIGHT = "/admin/API/BRM/User/GetMenuRights";
	private static final String URI_GET_Right_Users = "/admin/API/BRM/User/GetRightUsers";
	private static final String URI_LOGOUT = "/admin/API/accounts/unauthorize";
	private static final String URI_GET_VERSION = "/videoService/version";

	static class Instance {
		static UserAdapterImp instance = new UserAdapterImp();
	}

	public static UserAdapterInterface getInstance() {
		return Instance.instance;
	}

	@Override
	public UserInfo login(String userName, String pswd, String loginType, String salt) throws BusinessException {
		// Clears any token left from an earlier session before the handshake starts.
		CivilClient.instance().setAuthWithMd5(userName, pswd);
		updateToken("");
		mLoginInfo = new LoginInfo();
		mLoginInfo.userName = userName;
		mLoginInfo.password = pswd;
		String sReal = "";
		try {
			civil.accountUserFirstLogin(URI_LOGIN_URI, userName, salt, "", null);
		} catch (BusinessException exception) {
			if (exception.errorCode == 3) {
				sReal = exception.errorDescription;
			} else {
				throw exception;
			}
		}

		if (TextUtils.isEmpty(sReal)) {
			throw new BusinessException(1);
		}

		AccountUserFirstLogin.Response response = new AccountUserFirstLogin.Response();
		response.parseData(sReal);

		// Signs the challenge's randomKey and realm with the user name and password held in
		// mLoginInfo.
		String signature = SigUtils.sign(response.data.randomKey, response.data.realm, mLoginInfo);

		// A new 1024-bit RSA pair for each login; if createKeys returns null, both strings stay
		// empty and the empty public key is sent.
		Map<String, String> map = RSAUtils.createKeys(1024);
		String privateKey = "";
		String publiKey = "";
		if (map != null) {
			publiKey = map.get("publicKey");
			privateKey = map.get("privateKey");
		}

		AccountUserSecondLogin.Response loginresponse = civil.accountUserSecondLogin(URI_LOGIN_URI, userName, "",
				signature, response.data.randomKey, response.data.encryptType, salt, "", loginType, publiKey, null);

		// 获取AES秘钥
		if (!TextUtils.isEmpty(loginresponse.data.secretKey)) {
			try {
				// The server encrypts the AES key with the public key sent above, so this login's
				// private key decrypts it; on an algorithm or key-spec error the exception is
				// printed and mAESKey keeps its previous value.
				mAESKey = RSAUtils.privateDecrypt(loginresponse.data.secretKey, RSAUtils.getPrivateKey(privateKey));
			} catch (NoSuchAlgorithmException e1) {
				e1.printStackTrace();
			} catch (InvalidKeySpecException e1) {
				e1.printStackTrace();
			}
		}

		// The IV is handled the same way; an empty field skips decryption.
		if (!TextUtils.isEmpty(loginresponse.data.secretVector)) {
			try {
				mAESKeyIV = RSAUtils.privateDecrypt(loginresponse.data.secretVector,
						RSAUtils.getPrivateKey(privateKey));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (InvalidKeySpecException e) {
				e.printStackTrace();
			}
		}
		
		// From here every client request carries the new session token.
		updateToken(loginresponse.data.token);
		UserInfo pBean = new UserInfo();
		pBean.setName(userName);
		pBean.setUserId(loginresponse.data.userId);
		pBean.setExtandAttributeValue("mapUrl", loginresponse.data.emapUrl);
		pBean.setExtandAttributeValue("token", loginresponse.data.token);
		mLoginInfo.userId = loginresponse.data.userId;
		mLoginInfo.sipNum = loginresponse.data.sipNum;
		// A missing reused value defaults to "1".
		if (loginresponse.data.reused == null) {
			mLoginInfo.reused = "1";
		} else {
			mLoginInfo.reused = loginresponse.data.reused;
		}

		isLoginSus = true;
		// The server's session duration sets the heartbeat interval; see startHeartBeatThread.
		startHeartBeatThread(loginresponse.data.token, loginresponse.data.duration);

		return pBean;
	}

	@Override
	public boolean logout() throws BusinessException {
		// Clearing the flag before stopping means a heartbeat failure during shutdown posts no
		// disconnect message.
		isLoginSus = false;
		stopHeartBeatThread();
		try {
			// Any failure is printed and logout still returns true; mLoginInfo is null before the
			// first login, and the resulting exception is caught here as well.
			civil.accountUserDeleteSession(URI_LOGOUT, mLoginInfo.userName, CivilClient.instance().getToken(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}

	@Override
	public String getUserName() {
		// Requires a prior login; mLoginInfo is null until then.
		return mLoginInfo.userName;
	}

	@Override
	public String getEncryptPswd() {
		// Read by HeartBeatImp.send() to sign each token refresh; also requires a prior login.
		return mLoginInfo.encryptPswd;
	}

	@Override
	public void setCallback(IMessageCallback observer) {
		this.mMessageObserver = observer;
	}

    public int getWebPort(){
	    return mWebPort;
	}

	@Override
	public void setWebPort(int port) {
		mWebPort = port;
	}

	@Override
	public String getCallNumber() throws BusinessException {
		// Returns "" before any login.
		if (mLoginInfo == null) {
			return "";
		}
		return mLoginInfo.sipNum;
	}

	@Override
	public List<String> getUserFunction() throws BusinessException {

		return null;
	}

	private void startHeartBeatThread(String token, int duration) {

		// Intervals over 20 s are refreshed at three quarters, others at half, using integer
		// division: 60 gives 45, 30 gives 22, 20 gives 10, and 1 gives 0, so the loop does not
		// pause.
		int hearbeatduration = duration > 20 ? duration * 3 / 4 : duration / 2;
		HeartBeatImp.getInstance().setDuration(hearbeatduration);
		HeartBeatImp.getInstance().setToken(token);
		// Each login replaces the observer; the callback runs on the heartbeat thread.
		HeartBeatImp.getInstance().setObserver(new HeartBeatInterface.KeepLiveNotifyObserver() {

			@Override
			public void disconnectNotify() {
				// The message is sent only while still logged in; the flag is cleared either way.
				if (isLoginSus && mMessageObserver != null) {
					JsonObject pData = new JsonObject();
					pData.addProperty("cmd", "100011");
					mMessageObserver.callback(pData.toString());
				}
				isLoginSus = false;
			}
		});
		HeartBeatImp.getInstance().start();
	}

	private void stopHeartBeatThread() {
		HeartBeatImp.getInstance().stop();
	}

	/**
	 * 更新token
	 *
	 * @param token
	 */
	private void updateToken(String token) {
		CivilClient.instance().setToken(token);
	}

	@Override
	public MapServerInfo getMapServerInfo(boolean needHttps) throws BusinessException {
		// The same URI is passed for both path arguments.
		BRMConfigGetEmapInfo.Response response = civil.bRMConfigGetEmapInfo(URI_GET_EMAP_CONFIG, URI_GET_EMAP_CONFIG, null);
		MapServerInfo pServerInfo = new MapServerInfo();
		if (response != null && response.data != null) {
			String mapAddress = response.data.addr;
			if (!TextUtils.isEmpty(mapAddress) && mapAddress.contains(":")) {
				pServerInfo.setIp(mapAddress.substring(0, mapAddress.indexOf(":")));
				pServerInfo.setPort(mapAddress.substring(mapAddress.indexOf(":") + 1));

				DataAdapterExpressImpl mDataImpl = (DataAdapterExpressImpl) DataAdapterExpressImpl.getInstance();
				String mapUrl = pServerInfo.getIp() + ":" + pServerInfo.getPort();
				if (TextUtils.equals(mPlatForm, "DSS Pro")) {
					mDataImpl.setMapAdapterImpl(MapDataAdapterImp.getInstance());
					MapDataAdapterInterface mapAdapter = MapDataAdapterImp.getInstance();
					mapAdapter.setMapServerAddress(needHttps ? ("https://" + mapUrl) : ("http://" + mapUrl));
					try {
						// On the platform matched above, a probe query runs through the native
						// adapter. Error code 25 switches to the web adapter with the same
						// address; any other error is swallowed and the native adapter stays.
						mDataImpl.queryEMapChannel("1000000$1$0$0", false);
					} catch (BusinessException e) {
						// 错误码25时改用Web地图适配器
						if (e.errorCode == 25) {
							mDataImpl.setMapAdapterImpl(MapDataAdapterWebImpl.getInstance());
							MapDataAdapterInterface mapAdapterWeb = MapDataAdapterWebImpl.getInstance();
							mapAdapterWeb.setMapServerAddress(needHttps ? ("https://" + mapUrl) : ("http://" + mapUrl));
						}
					}
				} else {
					// Any other platform, including a null mPlatForm when getPlatform() was never
					// called, uses the native adapter without a probe.
					mDataImpl.setMapAdapterImpl(MapDataAdapterImp.getInstance());
					MapDataAdapterInterface mapAdapter = MapDataAdapterImp.getInstance();
					mapAdapter.setMapServerAddress(needHttps ? ("https://" + mapUrl) : ("http://" + mapUrl));
				}
			}
		}
		return pServerInfo;
	}

	@Override
	public PlatformInfo getPlatform() throws BusinessException {
		VSLVersionGetVersion.Response response = civil.vSLVersionGetVersion(URI_GET_VERSION, null);
		PlatformInfo pInfo = new PlatformInfo();
		if (response != null) {
			if (response.data != null) {
				pInfo.setPlatform(response.data.platform);
				pInfo.setSoftwareVersion(response.data.softwareVersion);

				int protocolVersion = 0;
				if (!TextUtils.isEmpty(response.data.protocolVersion)) {
					try {
						// Dots are removed before parsing, so "1.2.3" becomes 123; an unparsable
						// value is printed and leaves 0.
						protocolVersion = Integer.valueOf(response.data.protocolVersion.replace(".", ""));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				pInfo.setProtocolVersion(protocolVersion);
				mPlatForm = response.data.platform;
			}
		}
		return pInfo;
	}

	@Override
	public MenuRightInfo getUserGetMenuRights() throws BusinessException {
		BRMUserGetMenuRights.Response response = civil.bRMUserGetMenuRights(URI_GET_MENU_RIGHT, URI_GET_MENU_RIGHT, "", null);

		// Replaced on every call, even when the response has no data.
		mMenuRight = new MenuRightInfo();
		if (response != null && response.data != null) {
			mMenuRight.setMenuRights(response.data.menuRights);
			mMenuRight.setMenuForbiden(response.data.forbiddenMenus);
		}

		return mMenuRight;
	}

	@Override
	public List<String> getUsersByResourceId(String resourceId) throws BusinessException {

		// Returns the users list from the response data as is.
		return civil.bRMUserGetRightUsers(URI_GET_Right_Users, URI_GET_Right_Users,
				resourceId, null).data.users;
	}

	@Override
	public boolean hasMenuRight(String ablityClassName) {
        String [] strings = moduleKeyMap.get(ablityClassName);
        // An unmapped class name, or rights not yet fetched, counts as allowed.
        if (mMenuRight == null || strings == null) {
            return true;
        }
        // Door is allowed if either of its two codes is present, so rights holding only "002025"
        // still grant it; other modules check their single code.
        if (TextUtils.equals("com.mm.dss.accesscontrol.ability.AccessComponentAbility$Door", ablityClassName)) {
            if (mMenuRight.getMenuRights().contains(strings[0])
                    || mMenuRight.getMenuRights().contains(strings[1])) {
                return true;
            }
            return false;
        } else {
            return mMenuRight.getMenuRights().contains(strings[0]);
        }
    }

	@Override
	public String getAESKey() {
		return mAESKey;
	}

	@Override
	public String getAESKeyIV() {
		return mAESKeyIV;
	}

	@Override
	public String getReusedStatus() throws BusinessException {

		// Returns "" before any login.
		if (mLoginInfo == null) {
			return "";
		}
		return mLoginInfo.reused;
	}

}
