/*
 * Loads device and channel details from the resource tree endpoint and converts them into
 * DeviceInfo and ChannelInfo entities, and fetches VK records for a device id from two further
 * endpoints. In queryDevList a single request asks for all given device codes.
 * devElementToBeanList then pairs each device's readDevInfo result with the channels from
 * readUnits. readUnits keeps only units of type "1", "3" and "7" and builds each channel with
 * readChannelInfo. Codes from the server are strings mapped into enums and capability bit flags;
 * numeric strings go through Integer.parseInt or Long.valueOf, so a non-numeric value throws
 * NumberFormatException out of the conversion.
 */
package com.android.business.adapter.groupexp;

import static com.android.business.entity.ChannelInfo.CameraType.CameraPtz;
import static com.android.business.entity.ChannelInfo.CameraType.Evidence;
import static com.android.business.entity.ChannelInfo.CameraType.HalfSD;
import static com.android.business.entity.ChannelInfo.CameraType.Normal;
import static com.android.business.entity.ChannelInfo.ChannelCategory.valueOf;
import static com.android.business.entity.ChannelInfo.ChannelType.AlarmIn;
import static com.android.business.entity.ChannelInfo.ChannelType.AlarmOut;
import static com.android.business.entity.ChannelInfo.ChannelType.Camera;
import static com.android.business.entity.ChannelInfo.ChannelType.Door;
import static com.android.business.entity.ChannelInfo.ChannelType.MixVideoPic;
import static com.android.business.entity.ChannelInfo.ChannelType.Pic;
import static com.android.business.entity.ChannelInfo.ChannelType.PtzCamera;

import android.text.TextUtils;

import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.adapter.DeviceWithChannelListBean;
import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.entity.ChannelCameraInputInfo;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.ChannelInfo.CameraFunction;
import com.android.business.entity.ChannelInfo.CameraType;
import com.android.business.entity.ChannelInfo.ChannelCategory;
import com.android.business.entity.ChannelVideoInputInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.DeviceInfo.DeviceState;
import com.android.business.entity.DeviceType;
import com.android.business.entity.VictoryKey;
import com.android.business.exception.BusinessException;
import com.android.business.expressSDK.common.DeviceCommFunc;
import com.telberen.client.api.BRM.Device.BRMDeviceGetCurrentMediaVK;
import com.telberen.client.api.BRM.Device.BRMDeviceGetMediaVKs;
import com.telberen.client.api.Resource.Tree.ResourceTreeGetDevices;
import com.telberen.client.api.Resource.Tree.ResourceTreeGetDevices.ResponseData.DevicesElement;
import com.telberen.client.api.Resource.Tree.ResourceTreeGetDevices.ResponseData.DevicesElement.UnitsElement;
import com.telberen.client.api.Resource.Tree.ResourceTreeGetDevices.ResponseData.DevicesElement.UnitsElement.ChannelsElement;

import java.util.ArrayList;
import java.util.List;

public class DeviceQueryManager {
    private CivilInterface civil;
    private static final String URI_GET_CURRENT_MEDIA_VK = "/admin/API/BRM/Device/GetCurrentMediaVK";
    private static final String URI_GET_MEDIA_VKS = "/admin/API/BRM/Device/GetMediaVKs";
    private static String TAG = "DeviceQueryManager";
    private static final String URI_GET_DEVICES="/admin/API/tree/devices";
    /**
     * Applied as the rights value of every channel built by readChannelInfo.
     */
    private static final int defaultRight = -1;

    public DeviceQueryManager() {
        civil = CivilImpl.getInstance();
    }

    /**
     * Returns null for a null or empty code list and when the server returns no devices.
     */
    public DeviceWithChannelList queryDevList(List<String> devices) throws BusinessException {
        if (devices == null || devices.size() == 0) return null;
        List<String> devWithChannel = new ArrayList<>();

        // The second argument is empty and devWithChannel is passed as an empty list, so the
        // request is driven only by the device codes.
        ResourceTreeGetDevices.Response response = civil.resourceTreeGetDevices(URI_GET_DEVICES, "", devices, devWithChannel, null);

        if (response.data.devices ==null || response.data.devices.size()==0){
            return null;
        }else{
            DeviceWithChannelList deviceList = new DeviceWithChannelList();
            deviceList.setDevWithChannelList(devElementToBeanList(response.data.devices));
            return deviceList;
        }
    }
    public DeviceWithChannelList queryOrgDevList(String groupCode, List<String> UUIDList) throws BusinessException {
        if (UUIDList == null || UUIDList.size() == 0) return null;
        List<String> unitTypes = new ArrayList<>();
        unitTypes.add("1");

        DeviceWithChannelList deviceList = new DeviceWithChannelList(); ;

        return deviceList;
    }

    /**
     * Produces one bean per device element, in the server's order; a device whose units list is
     * null gets a null channel list from readUnits.
     */
    public List<DeviceWithChannelListBean> devElementToBeanList(List<DevicesElement> devList){
        List<DeviceWithChannelListBean> devWithChannelListBeans = new ArrayList<>();
        for (DevicesElement element:devList){
            DeviceWithChannelListBean bean = new DeviceWithChannelListBean();
            bean.setDeviceInfo(readDevInfo(element));
            bean.setChannelList(readUnits(element.units));
            devWithChannelListBeans.add(bean);
        }
        return devWithChannelListBeans;
    }
    private DeviceInfo readDevInfo(DevicesElement elem) {
        DeviceInfo dev = new DeviceInfo();


        // The device code serves as both the UUID and the serial code, while the server's sn field
        // becomes the GB serial code.
        dev.setUuid(elem.code);
        dev.setSnCode(elem.code);
        dev.setGbSNCode(elem.sn);
        dev.setName(elem.name);
        // Only status "1" counts as online; every other value gives Offline, and a null status
        // throws NullPointerException.
        dev.setState(elem.status.equals("1") ? DeviceState.Online : DeviceState.Offline);
        dev.setGroupUuid(elem.orgCode);
        dev.setCallNumber(elem.sipId);
        dev.setVthRelatedConfirmVTOSipId(elem.vthRelatedConfirmVTOSipId);
        // Prefers deviceModelStr, falls back to model, and uses "" when both are empty or null.
        String model = TextUtils.isEmpty(elem.deviceModelStr) ? (TextUtils.isEmpty(elem.model) ? "": elem.model ) : elem.deviceModelStr;
        dev.setDeviceModelStr(model);
        // Category "1" with type "1" is mapped to the smart IPC type directly; every other pair is
        // parsed to integers and converted by covDeviceType.
        if (elem.category.equals("1") && elem.type.equals("1")) {
            dev.setType(DeviceType.DEV_TYPE_SMART_IPC);
        } else {
            dev.setType(DeviceCommFunc.covDeviceType(
                    Integer.parseInt(elem.category),
                    Integer.parseInt(elem.type)));
        }
        return dev;
    }

    private List<ChannelInfo> readUnits(List<UnitsElement> unitsElements){
        if (unitsElements ==null){
            return null;
        }
        List<ChannelInfo> channelInfoList = new ArrayList<>();
        for (UnitsElement element:unitsElements){
            // Units whose type is not "1", "3" or "7", and units without a channel list, are
            // skipped; a unit of type "2", for example, contributes no channels.
            if(!(element.unitType.equals("1") ||
                    element.unitType.equals("3") ||
                    element.unitType.equals("7")) ||
                    element.channels == null){
                continue;
            }
            for (ChannelsElement channelsElement:element.channels){
                ChannelInfo channelInfo = readChannelInfo(element,channelsElement);
                if (channelInfo!= null){
                    channelInfoList.add(channelInfo);
                }
            }
        }
        return channelInfoList;
    }

    private ChannelInfo  readChannelInfo (UnitsElement unitsElement,ChannelsElement channelsElement) {
        ChannelInfo channel = new ChannelInfo();
        channel.setUuid(channelsElement.channelCode);
        channel.setChnSncode(channelsElement.channelCode);
        channel.setName(channelsElement.channelName);
        channel.setIndex(channelsElement.channelSeq);
        channel.setRights(defaultRight);

        // A non-empty capability other than "0" from the server is used as is. Otherwise the mask
        // is built from the function codes: for example, cameraFunctions "2" with faceFunctions
        // "1" gives EFocus | FaceDetection, and unrecognised codes add nothing, which leaves 0.
        if (!TextUtils.isEmpty(channelsElement.capability) && !channelsElement.capability.equals("0")) {
            channel.setCapability(Long.valueOf(channelsElement.capability));
        } else {
            long capability = 0;
            if (!TextUtils.isEmpty(channelsElement.cameraFunctions)) {
                if (TextUtils.equals(channelsElement.cameraFunctions, "1")) {
                    capability |=  CameraFunction.FishEyeFunction.getValue();
                } else if (TextUtils.equals(channelsElement.cameraFunctions, "2")) {
                    capability |=  CameraFunction.EFocus.getValue();
                } else if (TextUtils.equals(channelsElement.cameraFunctions, "3")) {
                    capability |=  CameraFunction.ThermalImage.getValue();
                }
            }
            if (!TextUtils.isEmpty(channelsElement.faceFunctions)) {
                if (TextUtils.equals(channelsElement.faceFunctions, "1")) {
                    capability |=  CameraFunction.FaceDetection.getValue();
                } else if (TextUtils.equals(channelsElement.faceFunctions, "2")) {
                    capability |=  CameraFunction.FaceRecognition.getValue();
                }
            }
            channel.setCapability(capability);
        }

        // Channel status must be a numeric string; it is stored as an int.
        channel.setState(Integer.parseInt(channelsElement.status));

        // Unit type "1" is the video unit: it always gets a stream type parsed from assistStream
        // and a camera input info, while a video input info is added only for channel type "1".
        if (unitsElement.unitType.equals("1")) {
            CameraType cameraType = convertCameraType(channelsElement.cameraType);
            channel.setStreamType(Integer.parseInt(unitsElement.assistStream));
            ChannelCameraInputInfo cameraInputInfo = new ChannelCameraInputInfo();
            cameraInputInfo.setCameraType(cameraType);
            channel.setCameraInputInfo(cameraInputInfo);

            if (channelsElement.channelType.equals("1")) {
                channel.setCategory(ChannelCategory.videoInputChannel);
                ChannelVideoInputInfo videoInputInfo = new ChannelVideoInputInfo();
                videoInputInfo.setCameraType(cameraType);
                channel.setVideoInputInfo(videoInputInfo);
                // Only a speed dome camera type becomes a PTZ channel; all other camera types
                // become a plain camera.
                if (cameraType == CameraPtz) {
                    channel.setType(PtzCamera);
                } else {
                    channel.setType(Camera);
                }
            } else if (channelsElement.channelType.equals("2")) {
                channel.setCategory(ChannelCategory.picInputChannel);
                channel.setType(Pic);
            } else if (channelsElement.channelType.equals("3")) {
                channel.setCategory(ChannelCategory.mixInputChannel);
                // Channel types other than "1", "2" and "3" leave the category and type unset.
                channel.setType(MixVideoPic);
            }
        } else {
            // Other unit types reaching here ("3" or "7") are mapped through
            // ChannelCategory.valueOf(int); a null result leaves the category unset, and
            // categories outside the three cases below leave the type unset.
            ChannelCategory category = valueOf(Integer.parseInt(unitsElement.unitType));
            if (category != null) {
                channel.setCategory(category);
                switch (channel.getCategory()) {
                    case alarmInputChannel:
                        channel.setType(AlarmIn);
                        break;
                    case alarmOutputChannel:
                        channel.setType(AlarmOut);
                        break;
                    case doorChannel:
                        channel.setType(Door);
                        break;
                }
            }
        }
        return channel;
    }

    /**
     * Accepts either numeric or named codes: "2" or "Speeddome" gives PTZ, "3" or "Halfdome" gives
     * half dome, and "4" or "Evidence" gives evidence. Anything else, including "1" and
     * "Riflebolt", stays Normal, and a null src throws NullPointerException.
     */
    ChannelInfo.CameraType convertCameraType(String src) {
        ChannelInfo.CameraType ret = ChannelInfo.CameraType.Normal;
        if (src.equals("2") || src.equals("Speeddome")) {
            ret = CameraPtz;
        } else if (src.equals("3") || src.equals("Halfdome")) {
            ret = HalfSD;
        } else if (src.equals("4") || src.equals("Evidence")) {
            ret = Evidence;
        } else if (src.equals("Riflebolt")) {
            ret = Normal;
        }
        return ret;
    }

    public VictoryKey getCurrentMediaVK(String vtoSId) throws BusinessException {
        // The URI is passed as both of the first two arguments; the result is null when there is
        // no response or no data.
        BRMDeviceGetCurrentMediaVK.Response response = civil.bRMDeviceGetCurrentMediaVK(URI_GET_CURRENT_MEDIA_VK, URI_GET_CURRENT_MEDIA_VK, vtoSId, null);
        if (null != response) {
            if (null != response.data) {
                VictoryKey victoryKey = new VictoryKey();
                victoryKey.setAlgorithm(response.data.algorithm);
                victoryKey.setCreateDate(response.data.createDate);
                victoryKey.setVkId(response.data.vkId);
                victoryKey.setVkValue(response.data.vkValue);
                return victoryKey;
            }
        }
        return null;
    }

    public List<VictoryKey> getMediaVKs(String vtoSrcId, long endTimeStamp, long startTimeStamp) throws BusinessException {
        // Both timestamps go out as decimal strings, with the end time placed before the start
        // time in the argument order.
        BRMDeviceGetMediaVKs.Response response = civil.bRMDeviceGetMediaVKs(URI_GET_MEDIA_VKS, URI_GET_MEDIA_VKS, vtoSrcId, "" + endTimeStamp, "" + startTimeStamp, null);
        if (null != response) {
            if (null != response.data) {
                // Returns null when the vks list is missing and an empty list when it is present
                // but empty; null entries inside it are skipped.
                if (null != response.data.vks) {
                    List<BRMDeviceGetMediaVKs.ResponseData.VksElement> list = response.data.vks;
                    List<VictoryKey> victoryKeysList = new ArrayList<>();

                    for (BRMDeviceGetMediaVKs.ResponseData.VksElement vk :
                            list) {
                        if (vk != null) {
                            VictoryKey victoryKey = new VictoryKey();
                            victoryKey.setAlgorithm(vk.algorithm);
                            victoryKey.setCreateDate(vk.createDate);
                            victoryKey.setVkId(vk.vkId);
                            victoryKey.setVkValue(vk.vkValue);
                            victoryKeysList.add(victoryKey);
                        }
                    }

                    return victoryKeysList;
                }
            }
        }
        return null;
    }
}
