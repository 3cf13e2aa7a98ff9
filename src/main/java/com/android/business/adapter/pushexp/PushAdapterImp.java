/*
 * Registers this device's push token with the server, and sets or reads alarm message
 * subscriptions, each through one call on the shared CivilImpl client. The last token given to
 * registerDevice or setDeviceToken is kept in memory, and getDeviceToken returns it without asking
 * the server.
 */
package com.android.business.adapter.pushexp;

import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.entity.AlarmSubscribeStatus;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Express.App.ExpressAppGetMessageSubscribeStatus;

import java.util.Locale;

public class PushAdapterImp implements PushAdapterInterface {
    
	private static final String TAG = "PushAdapterImp";
	private CivilInterface civil;
	
	private String deviceToken;
	
	private static final String REGISTER_DEVICE_URL = "/admin/API/app/register/device";
    private static final String SET_ALARM_SUBSCRIBE_STATUS_URL = "/admin/API/app/subscribe/message";
    
    private static final String GET_ALARM_SUBSCRIBE_STATUS_URL = "/admin/API/app/subscribe/message";
    
	public PushAdapterImp(){
    	civil = CivilImpl.getInstance();
	}
	
	static class Instance{
	    static PushAdapterImp instance = new PushAdapterImp();
	}
	
	public static PushAdapterInterface getInstance(){
    	return Instance.instance;
    }
	
	@Override
	public void registerDevice(String deviceToken, String clientType) throws BusinessException {
		// The token is stored before the request, so it stays set even if registration throws.
		this.deviceToken = deviceToken;
		// The locale is sent in Locale.toString form, such as en_US.
		civil.expressAppRegisterDevice(REGISTER_DEVICE_URL, clientType, "1", deviceToken, Locale.getDefault().toString(),null);
	}

	@Override
	public void setAlarmSubscribeStatus(String msgType, String status, String clientType) throws BusinessException {
		// This uses the same path as the status query; the two differ only in which client method
		// is called.
		civil.expressAppSubscribeMessage(SET_ALARM_SUBSCRIBE_STATUS_URL, status, msgType, clientType, null);
	}
	
	@Override
	public AlarmSubscribeStatus getAlarmSubscribeStatus(String clientType) throws BusinessException {
		ExpressAppGetMessageSubscribeStatus.Response response = civil.expressAppGetMessageSubscribeStatus(GET_ALARM_SUBSCRIBE_STATUS_URL, clientType, null);
		com.android.business.entity.AlarmSubscribeStatus entity = new AlarmSubscribeStatus();
		// If the response has no data, an entity with no fields set is returned.
		if(response.data != null){
			entity.setStatus(response.data.status);
			entity.setMsgData(response.data.msgData);
			entity.setMsgType(response.data.msgType);
		}
		return entity;
	}

	@Override
	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	@Override
	public String getDeviceToken() {
		return deviceToken;
	}

}
