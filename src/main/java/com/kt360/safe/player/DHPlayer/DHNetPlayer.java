/*
 * Wraps a native video SDK session and a play port to show a live camera stream on a SurfaceView.
 * The SDK handle in m_ReValue and the login flag are static, so all instances share one session:
 * the first constructor creates it and the last destoryNetPlayer call logs out and destroys it.
 * Callers set NetInfo, call login (which picks a free play port and builds the data callback),
 * attach the surface, then call startPlayer. Stream packets arrive through that callback and are
 * fed to the play port for decoding and display.
 */
package com.kt360.safe.player.DHPlayer;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.android.business.entity.UserInfo;
import com.company.PlaySDK.IPlaySDK;
import com.dh.DpsdkCore.Get_RealStream_Info_t;
import com.dh.DpsdkCore.IDpsdkCore;
import com.dh.DpsdkCore.Login_Info_t;
import com.dh.DpsdkCore.Return_Value_Info_t;
import com.dh.DpsdkCore.fDPSDKDevStatusCallback;
import com.dh.DpsdkCore.fMediaDataCallback;
import com.kt360.safe.R;

public class DHNetPlayer {
	static IDpsdkCore dpsdkcore    = new IDpsdkCore();
	/**
	 * Shared login flag: 0 means logged out and 1 means logged in. It does not hold the SDK
	 * handle, which lives in m_ReValue.nReturnValue.
	 */
	static long m_loginHandle = 0;
	private String mUuid;
	static int m_nLastError = 0;
	/**
	 * Counts live instances under the class lock. The SDK is created when the count goes from 0 to
	 * 1 and destroyed when it drops back to 0.
	 */
	private static int s_nInstanceCount = 0;
	static Return_Value_Info_t m_ReValue = new Return_Value_Info_t();
	private NetInfo serverInfo;//设备添加获取
	private AppCompatActivity context;//globle控制

	/**
	 * Stays 0 until login succeeds, so surface and play calls made before login use port 0.
	 */
	private int m_nPort = 0;//播放端口
	private int m_nGroupInfoLen = 0;
	private String m_strDeviceInfos = "";
	private SurfaceView surfaceView;

	public DHNetPlayer(AppCompatActivity context){
		this.context = context;
		synchronized (DHNetPlayer.class) {
			if (s_nInstanceCount++ == 0) {
				m_nLastError = IDpsdkCore.DPSDK_Create(1, m_ReValue);
			}
		}
	}

	/**
	 * Falls back to 9000 when the text is null, empty or not an integer: "abc" gives 9000 and
	 * "8000" gives 8000.
	 */
	private int StringToInt(String strValue){
		try {
			if (strValue != null && strValue.length() > 0)
				return Integer.valueOf(strValue);
		} catch (Exception e) {
			return 9000;
		}
		return 9000;
	}

	/**
	 * Reads the groupId extended attribute. A String value is kept and a Long is turned into text;
	 * anything else, including null, yields an empty string.
	 */
	private String getGroupIdFromUserInfo(UserInfo userInfo) {
		Object object = userInfo.getExtandAttributeValue("groupId");
		String groupId = "";
		if (object instanceof String) {
			groupId = (String) object;
		} else if (object instanceof Long) {
			groupId = object.toString();
		}
		return groupId;
	}

	public int login(){
		try {
			// An existing session is logged out before the new login, and the flag is cleared
			// whatever the logout returns.
			if (m_loginHandle != 0) {
				IDpsdkCore.DPSDK_Logout(m_ReValue.nReturnValue, 10000);
				m_loginHandle = 0;
			}

			Login_Info_t loginInfo = new Login_Info_t();
			// serverInfo must already be set by setNetInfo; otherwise the null access is caught
			// below and -1 is returned.
			loginInfo.szIp = serverInfo.serverIp.getBytes();
			loginInfo.nPort = StringToInt(serverInfo.port);
			loginInfo.szUsername = serverInfo.username.getBytes();
			loginInfo.szPassword = serverInfo.password.getBytes();
			loginInfo.nProtocol = 2;

			int ret = IDpsdkCore.DPSDK_Login(m_ReValue.nReturnValue, loginInfo, 10000);
			if (ret == 0) {
				Log.e("DpsdkLogin success:", "" + ret);
				IDpsdkCore.DPSDK_SetCompressType(m_ReValue.nReturnValue, 1);

				m_loginHandle = 1;

				// The play port and the media callback are set up only after a successful login,
				// so startPlayer depends on login having returned 0.
				m_nPort = IPlaySDK.PLAYGetFreePort();
				mediaDataCallback = new fMediaDataCallback(){
					@Override
					public void invoke(int nViewID, int nStreamType, int nStreamSet,
									   byte[] szDataInfo, int nInfoLen, byte[] pBuffer, int nBufferLen) {
						// Each packet from the SDK goes straight into the play port, and a result
						// of 0 is logged as success.
						if (0 == IPlaySDK.PLAYInputData(m_nPort, pBuffer, nBufferLen)) {
							Log.e("xss", "playing success="+nStreamType+" package size="+nBufferLen);
						} else {
							Log.e("xss", "playing failed="+nStreamType+" package size="+nBufferLen);
						}
					}
				};
				return 0;
			} else {
				Log.e("DpsdkLogin failed:",""+ret);
				m_loginHandle = 0;
                Toast.makeText(context,R.string.connect_failed,Toast.LENGTH_SHORT).show();
				return -1;
			}

		} catch (Exception e) {
			return -1;
		}
	}
	
	private void Logout(){
		// Does nothing when not logged in. The flag is cleared only if the SDK returns 0, so a
		// failed logout leaves it set.
		if(m_loginHandle == 0) return;
		int ret = IDpsdkCore.DPSDK_Logout(m_ReValue.nReturnValue, 10000);
		if(ret == 0){
			m_loginHandle = 0;
		}
	}

	/**
	 * 在后台线程中停止播放、登出并销毁SDK
	 */
	public void destoryNetPlayer() {
		try {
			// Runs on a new thread, so the caller returns before the SDK calls finish. Playback
			// stops for this instance, and only the last instance logs out and destroys the shared
			// SDK.
			new Thread(new Runnable(){
				@Override
				public void run() {
					StopRealPlay();
					synchronized (DHNetPlayer.class) {
						if (--s_nInstanceCount == 0) {
							Logout();
							IDpsdkCore.DPSDK_Destroy(m_ReValue.nReturnValue);
						}
					}
				}
			}).start();
		} catch (Exception e) {
		}
	}

	/**
	 * Connection settings with built-in defaults. A streamType of "0" asks for the main stream;
	 * any other value asks for the sub stream.
	 */
	public static class NetInfo {
		public String serverIp = "192.168.1.80";
		public String port = "9000";
		public String username = "admin";
		public String password = "admin";
		public String cameraId = "100004$1$0$4";
		public String streamType = "1";//0-main 1-sub
	}

	public void setNetInfo(NetInfo info) {
		serverInfo = info;
	}

	public void setPlayerView(SurfaceView surfaceView) {
		try {
			this.surfaceView = surfaceView;
		} catch (Exception e) {
		}
	}

	public void surfaceCreated() {
		Log.e("xss","surfaceCreated");
		// Binds the surface to the play port, so it should run after login has set the port.
		IPlaySDK.InitSurface(m_nPort, surfaceView);
	}

	public void surfaceChanged() {
		IPlaySDK.PLAYSurfaceChange(m_nPort, surfaceView);
		Log.e("xss","surfaceChanged");
	}

	public void surfaceDestroyed(){
		Log.e("xss","surfaceDestroyed");
	}

	private fMediaDataCallback mediaDataCallback;

	private boolean StartRealPlay() {
		if (surfaceView == null)
			return false;
		// Opens the port in stream mode with a 2*1024*1024 = 2097152 byte buffer. These play calls
		// return 0 on failure.
		boolean play_stream = IPlaySDK.PLAYOpenStream(m_nPort, null, 0, 2*1024*1024) == 0 ? false : true;
		if (play_stream) {
			boolean play = IPlaySDK.PLAYPlay(m_nPort, surfaceView) == 0 ? false : true;
			if (!play) {
				// Closes the stream again when play fails, so the port is not left open.
				IPlaySDK.PLAYCloseStream(m_nPort);
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	public int startPlayer(String deviceId) {
		try {
			if (!StartRealPlay()) {
				Log.e("xss", "StartRealPlay failed!");
				return -1;
			}
			try {
				Return_Value_Info_t realReValue = new Return_Value_Info_t();
				// Records the requested camera in the shared NetInfo.
				serverInfo.cameraId = deviceId;
				Get_RealStream_Info_t realStreamInfo = new Get_RealStream_Info_t();
				byte[] szCameraId = deviceId.getBytes();
				// Copies the id's bytes into the fixed camera-id buffer of the request.
				System.arraycopy(szCameraId, 0, realStreamInfo.szCameraId, 0, deviceId.length());
				realStreamInfo.nMediaType = 1;
				realStreamInfo.nRight = 0;
				realStreamInfo.nStreamType = 2;
				if("0".equals(serverInfo.streamType)) {
					realStreamInfo.nStreamType = 1;
				}  //1-分辨率高的音视频码流(主流) 2-分辨率低的音视频码流(子流)
				realStreamInfo.nTransType = 1;
				int nRet = IDpsdkCore.DPSDK_GetRealStream(m_ReValue.nReturnValue, realReValue, realStreamInfo, mediaDataCallback, 30000) != 0 ? -1 : 0;
				// If the main stream was already requested, the retry sends the same request
				// again.
				if(0!=nRet) {
					// 请求失败时改用主流重试
					realStreamInfo.nStreamType = 1;
					nRet = IDpsdkCore.DPSDK_GetRealStream(m_ReValue.nReturnValue, realReValue, realStreamInfo, mediaDataCallback, 30000) != 0 ? -1 : 0;
				}
				// The progress view is hidden whether the request succeeded or not. If the
				// activity's layout lacks this view, the lookup returns null, the exception is
				// caught and -1 is returned.
				context.findViewById(R.id.refreash_progress).setVisibility(View.GONE);
				return nRet;
			} catch (Exception e) {
				Log.e("xss", e.toString());
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}
	}

	public int snapShot(String path) {
		try {
			// Returns the play SDK's result for capturing the current frame to path, or -1 if the
			// call throws.
			return IPlaySDK.PLAYCatchPicEx(m_nPort, path, 1);
		} catch (Exception e) {
		}
		return -1;
	}

	public void loadAllreg() {
		try {
		    Return_Value_Info_t pRetValue = new Return_Value_Info_t();
			int nRet = 0;
			Log.e("xss", "[m_pDllhandle]" + m_ReValue.nReturnValue);

			//设备状态回调函数
			fDPSDKDevStatusCallback devstatus =  new fDPSDKDevStatusCallback() {
				@Override
				public void invoke(int enType, byte[] szDeviceInfo, int nNum) {
					return ;
				}
			};
			int nRet1 = IDpsdkCore.DPSDK_SetDPSDKDeviceStatusCallback(m_ReValue.nReturnValue, devstatus);
			String szInfo = "DPSDK_SetDPSDKDeviceStatusCallback:"+nRet1+"\n";
			// On success nReturnValue holds the length of the group text. On failure the previous
			// length is kept, which is 0 at first and gives a one-byte buffer.
			nRet = IDpsdkCore.DPSDK_LoadDGroupInfo(m_ReValue.nReturnValue, pRetValue, 60000);
			
			if(nRet == 0){
				m_nGroupInfoLen = pRetValue.nReturnValue;
			}
			szInfo += "DpsdkLoadDGroupInfo : " + nRet + "\n";
			// Sizes the buffer one byte beyond the reported length.
			byte[] bteInfo = new byte[m_nGroupInfoLen+1];

			nRet = IDpsdkCore.DPSDK_GetDGroupStr(m_ReValue.nReturnValue, bteInfo, m_nGroupInfoLen, 60000);
			if(nRet == 0){
				m_strDeviceInfos = new String(bteInfo, "utf-8");
			}
			System.out.println(m_strDeviceInfos);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void StopRealPlay(){
		try {
			// Stops sound, then playback, then closes the stream on the current port; any error is
			// printed and ignored.
			IPlaySDK.PLAYStopSoundShare(m_nPort);
			IPlaySDK.PLAYStop(m_nPort);
			IPlaySDK.PLAYCloseStream(m_nPort);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
