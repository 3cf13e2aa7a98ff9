/*
 * Implements the video-talk adapter over the shared CivilInterface. It registers a phone account,
 * reads call logs and alarm logs, maps call numbers to device codes, and reads the service port,
 * update version and subscription status; it also sets subscription status and device tokens. Most
 * methods send one request to a fixed endpoint and either return one field of the reply or map
 * each page element into an entity. Registration is the multi-step flow: it exchanges an RSA
 * public key for an encrypted AES key and IV, encrypts a hashed password with them, then
 * registers. The instance comes from getInstance() through a nested holder class.
 */
package com.android.business.adapter.videotalkexp;

import android.text.TextUtils;

import com.android.business.adapter.messageexp.RSAUtils;
import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.entity.VideoTalkInfo;
import com.android.business.entity.VideoTalkLogInfo;
import com.android.business.exception.BusinessException;
import com.android.business.expressSDK.SigUtils;
import com.telberen.client.api.Express.log.ExpressloggetVTalkAppAlarmLog;
import com.telberen.client.api.Express.server.ExpressservergetService;
import com.telberen.client.api.Express.vtalkCallLog.ExpressvtalkCallLoggetCallLogList;
import com.telberen.client.api.Express.vtalkCallLog.ExpressvtalkCallLoggetCallNumbers;
import com.telberen.client.api.Express.vtalkPhone.ExpressvtalkPhonegenerate;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 视频对讲adapter接口实现类
 */
public class VideoTalkAdapterImpl implements VideoTalkAdapterInterface {
    /**
     * Endpoint paths. The subscribe-status getter and setter use the same path, and the two
     * call-log paths sit under /OBMS rather than /admin/API.
     */
    private static final String URI_QUERY_VIDEO_TALK_LOG = "/admin/API/log/vTalk/app/alarm";
    private static final String URI_SERVICESTATUS = "/admin/API/server/serviceStatus/";

    private static final String URI_REGISTER_GENERATE = "/admin/API/config/encrypt/key/generate";
    private static final String URI_REGISTER = "/admin/API/vtalk/phone/register";
    private static final String URI_CHECK_UPDATE = "/admin/API/vtalk/phone/checkUpdate/1";
    private static final String URI_CALLLOG = "/OBMS/vtalk/callLogList";
    private static final String URI_GET_VTTALK_CALLNUMBERS = "/OBMS/vtalk/callLog/callNumbers";
    private static final String URI_SET_DEVICE_TOKEN = "/admin/API/vtalk/phone/user/device/token";

    private static final String URI_SET_SUBSCRIBE_STATUS = "/admin/API/vtalk/phone/user/subscribe/status";
    private static final String URI_GET_SUBSCRIBE_STATUS = "/admin/API/vtalk/phone/user/subscribe/status";


    /**
     * Shared client used by every method except expressloggetVideoTalkLog, which calls
     * CivilImpl.getInstance() itself.
     */
    private CivilInterface civil = CivilImpl.getInstance();

    static class Instance {
        static VideoTalkAdapterImpl instance = new VideoTalkAdapterImpl();
    }

    public static VideoTalkAdapterImpl getInstance() {
        return Instance.instance;
    }

    /**
     * Registers the phone user and returns the sipId from the register reply. A fresh 1024-bit RSA
     * pair is made on each call. Only its public key is sent; the private key stays local and
     * decrypts the returned secretKey and secretVector into the AES key and IV.
     */
    @Override
    public String vtTalkUserRegister(String strAccount, String strPassword,
                                     String strPhoneID) throws BusinessException {
        //RSA
        Map<String, String> maps;
        maps = RSAUtils.createKeys(1024);
        // 公钥
        String publicKeyString = "";
        // 私钥
        String privateKeyString = "";
        // createKeys returns a map read under the "publicKey" and "privateKey" names; a null map
        // leaves both strings at their initial values.
        if (maps != null) {
            publicKeyString = maps.get("publicKey");
            privateKeyString = maps.get("privateKey");
        }
        String aesIv = "";
        String aesKey = "";
        String md5 = "";
        String md5Alarm = "";
        try {
            ExpressvtalkPhonegenerate.Response rspRegisterGennerate = civil
                    .expressvtalkPhonegenerate(URI_REGISTER_GENERATE,
                            publicKeyString, null);
            // 解密aesKey
            if (!TextUtils.isEmpty(rspRegisterGennerate.data.secretKey)) {
                // Key-spec and algorithm errors are only printed, leaving aesKey at its initial
                // value; the aesIv block below behaves the same way.
                try {
                    aesKey = RSAUtils.privateDecrypt(
                            rspRegisterGennerate.data.secretKey, RSAUtils.getPrivateKey(privateKeyString));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidKeySpecException e) {
                    e.printStackTrace();
                }
            }
            // 解密AesIV
            if (!TextUtils.isEmpty(rspRegisterGennerate.data.secretVector)) {
                try {
                    aesIv = RSAUtils.privateDecrypt(
                            rspRegisterGennerate.data.secretVector, RSAUtils.getPrivateKey(privateKeyString));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidKeySpecException e) {
                    e.printStackTrace();
                }
            }
            // The digest is hex MD5 applied three times in a fixed order: md5hex(md5hex(account +
            // md5hex(password))). Changing the order or the concatenation changes the value the
            // server receives.
            md5 = SigUtils.md5hex((strPassword));
            md5 = SigUtils.md5hex(strAccount + md5);
            md5 = SigUtils.md5hex(md5);
            // AES加密
            md5Alarm = SigUtils.encryptWithAESCBCWithIV(md5, aesKey, aesIv);
        } catch (BusinessException e) {
            // Any BusinessException from the key exchange or the AES step lands here. The same
            // triple digest is rebuilt and encrypted with SigUtils.encryptWithAES under a constant
            // key instead of the exchanged key and IV, and registration still proceeds.
            e.printStackTrace();
            // md5加密
            md5 = SigUtils.md5hex((strPassword));
            md5 = SigUtils.md5hex(strAccount + md5);
            md5 = SigUtils.md5hex(md5);
            // AES加密
            md5Alarm = SigUtils.encryptWithAES(md5, "YOUR_AES_KEY_16B");
        }
        // Register sends the account, the encrypted digest and the phone id, and returns the sipId
        // field of the reply data.
        return civil
                .expressvtalkPhoneregister(URI_REGISTER, strAccount, md5Alarm,
                        strPhoneID, null).data.sipId;
    }

    /**
     * Fetches one page of call logs for the given channels and copies each element into a
     * VideoTalkInfo; a null reply becomes BusinessException(1).
     */
    @Override
    public List<VideoTalkInfo> getCallLogList(String startTime, String endTime,
                                              String pageNum, String pageSize, List<String> channelList)
            throws BusinessException {
        ExpressvtalkCallLoggetCallLogList.Response rspCallLogList = civil
                .expressvtalkCallLoggetCallLogList(URI_CALLLOG, channelList,
                        pageNum, pageSize, startTime, endTime, null);
        if (null == rspCallLogList) {
            throw new BusinessException(1);
        }
        List<VideoTalkInfo> list = new ArrayList<VideoTalkInfo>();
        for (ExpressvtalkCallLoggetCallLogList.ResponseData.PageDataElement vtInfoDt : rspCallLogList.data.pageData) {
            VideoTalkInfo dt = new VideoTalkInfo();
            dt.setCallNumber(vtInfoDt.callNumber);
            dt.setDeviceName(vtInfoDt.deviceName);
            dt.setCallTime(vtInfoDt.callTime);
            dt.setTalkTime(vtInfoDt.talkTime);
            dt.setFormatTalkTime(vtInfoDt.formatTalkTime);
            dt.setFormatCallTime(vtInfoDt.formatCallTime);
            dt.setCallType(vtInfoDt.callType);
            dt.setEndState(vtInfoDt.endState);
            dt.setId(vtInfoDt.id);
            list.add(dt);
        }
        return list;
    }

    @Override
    public String getServiceStatus() throws BusinessException {
        // Requests the service named by the second argument and returns its servicePort; a null
        // reply becomes BusinessException(1).
        ExpressservergetService.Response response = civil
                .expressservergetService(URI_SERVICESTATUS,
                        "SwitchCenter ", null);
        if (response == null) {
            throw new BusinessException(1);
        }
        ExpressservergetService.ResponseData responseData = response.data;
        return responseData.servicePort;
    }

    /**
     * Pages the video-talk alarm log. pageIndex and pageSize are sent as decimal text with no
     * offset on pageIndex, and each page element becomes a VideoTalkLogInfo.
     */
    @Override
    public List<VideoTalkLogInfo> expressloggetVideoTalkLog(int pageIndex,
                                                            int pageSize, String startTime, String endTime, String userId, String realName, String type, String callLogType)
            throws BusinessException {
        ExpressloggetVTalkAppAlarmLog.Response response = CivilImpl.getInstance()
                .expressloggetVTalkAppAlarmLog(URI_QUERY_VIDEO_TALK_LOG,
                        String.valueOf(pageIndex), String.valueOf(pageSize),
                        startTime, endTime, userId, realName, type, callLogType, null);
        if (response == null) {
            throw new BusinessException(1);
        }
        List<VideoTalkLogInfo> datas = new ArrayList<VideoTalkLogInfo>();
        for (ExpressloggetVTalkAppAlarmLog.ResponseData.PageDataElement dt : response.data.pageData) {
            VideoTalkLogInfo info = new VideoTalkLogInfo();
            info.setAlarmCode(dt.alarmCode);
            info.setChannelId(dt.channelId);
            info.setChannelName(dt.channelName);
            info.setDeviceName(dt.deviceName);
            info.setTime(dt.time);
            info.setEventType(dt.eventType);
            info.setSubeventType(dt.subeventType);
            datas.add(info);
        }
        return datas;
    }

    /**
     * Returns the subscribeStatus field of the reply; the setter below writes to the same path.
     */
    @Override
    public String getVtTalkUserSubscribeStatus() throws BusinessException {
        return civil
                .expressvtalkPhonegetUserSubscribeStatus(URI_GET_SUBSCRIBE_STATUS, null).data.subscribeStatus;
    }

    @Override
    public void setVtTalkUserSubscribeStatus(String subscribeStatus) throws BusinessException {
        civil.expressvtalkPhonesetUserSubscribeStatus(URI_SET_SUBSCRIBE_STATUS, subscribeStatus, null);
    }

    @Override
    public void setVtTalkUserDeviceToken(String deviceType, String userId,
                                         String deviceToken) throws BusinessException {
        // The default locale's toString form, such as "en_US", is sent with the token.
        String lag = Locale.getDefault().toString();
        civil.expressvtalkPhonesetUserDeviceToken(URI_SET_DEVICE_TOKEN, deviceToken, userId, deviceType, lag, null);
    }

    /**
     * Channel codes are passed to the request before device codes. The result is keyed by
     * callNumber with deviceCode as the value. Elements with either field null are skipped, and a
     * repeated call number keeps the last device code seen. A reply without data or a list gives
     * an empty map.
     */
    @Override
    public Map<String, String> queryVtCallNumbersByCodes(List<String> devCodes, List<String> chnCodes)
            throws BusinessException {
        ExpressvtalkCallLoggetCallNumbers.Response rspCallNumbers = civil
                .expressvtalkCallLoggetCallNumbers(URI_GET_VTTALK_CALLNUMBERS, chnCodes, devCodes, null);
        Map<String, String> mapDeviceCallNumbers = new HashMap<String, String>();
        if (rspCallNumbers.data != null && rspCallNumbers.data.deviceCallNumbers != null) {
            for (ExpressvtalkCallLoggetCallNumbers.ResponseData.DeviceCallNumbersElement dtDeviceCallNumbers : rspCallNumbers.data.deviceCallNumbers) {
                if (dtDeviceCallNumbers.deviceCode != null && dtDeviceCallNumbers.callNumber != null) {
                    mapDeviceCallNumbers.put(dtDeviceCallNumbers.callNumber, dtDeviceCallNumbers.deviceCode);
                }
            }
        }
        return mapDeviceCallNumbers;
    }

    /**
     * Returns only the newVersion field of the update-check reply.
     */
    @Override
    public String checkVtTalkUpdate() throws BusinessException {
        return civil
                .expressvtalkPhonecheckUpdate(URI_CHECK_UPDATE, null).data.newVersion;
    }

}
