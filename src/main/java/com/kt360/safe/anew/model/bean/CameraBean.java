/*
 * Stores one camera device record as a Realm object so it can be persisted and queried. The id
 * field is the primary key. Other fields are strings and long timestamps with plain getters and
 * setters, plus an isChoose flag that the constructor clears.
 */
package com.kt360.safe.anew.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 监控设备
 */

public class CameraBean extends RealmObject {

    /**
     * Realm needs id to be unique across stored CameraBean objects. copyToRealm fails on a
     * duplicate key, while copyToRealmOrUpdate replaces the stored row.
     */
    @PrimaryKey
    private String id;
    private String indexCode;
    private String type;
    private String innerIp;
    private String resolution;
    private String orgCode;
    private String nvrId;
    private String password;
    private String accessCount;
    private String username;
    private String cameraGroupId;
    private String orgName;
    private String isValid;
    private String ip;
    private String videoType;
    private String devicestype;
    /**
     * The three long timestamps read 0 when never set, since they are primitives.
     */
    private long installTime;
    private long createTime;
    private long updateTime;
    private String port;
    private String untiyplatid;
    private boolean isChoose;
    private String name;

    private String videodeviceid;
    private String innerPort;

    private String channelid;
    private String videodevcicename;
    private String nvrName;
    private String cameraGroupName;
    private String stream;//主离线地址
    private String accessType;//接入类型
    private String accessRange;//接入范围
    private String url;


    public String getUrl() {
        return url;
    }

    /**
     * Like every setter here, on an object managed by Realm this must run inside a write
     * transaction, or Realm throws IllegalStateException. An unmanaged instance can be changed
     * freely.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getInnerIp() {
        return innerIp;
    }

    public void setInnerIp(String innerIp) {
        this.innerIp = innerIp;
    }

    public String getInnerPort() {
        return innerPort;
    }

    public void setInnerPort(String innerPort) {
        this.innerPort = innerPort;
    }

    /**
     * Realm model classes need a public no-argument constructor. This one also sets isChoose to
     * false, which is the same as the default value for a boolean.
     */
    public CameraBean() {
        setChoose(false);
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getCameraGroupId() {
        return cameraGroupId;
    }

    public void setCameraGroupId(String cameraGroupId) {
        this.cameraGroupId = cameraGroupId;
    }

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getAccessRange() {
        return accessRange;
    }

    public void setAccessRange(String accessRange) {
        this.accessRange = accessRange;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNvrId() {
        return nvrId;
    }

    public void setNvrId(String nvrId) {
        this.nvrId = nvrId;
    }

    public String getNvrName() {
        return nvrName;
    }

    public void setNvrName(String nvrName) {
        this.nvrName = nvrName;
    }

    public String getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(String accessCount) {
        this.accessCount = accessCount;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVideodevcicename() {
        return videodevcicename;
    }

    public void setVideodevcicename(String videodevcicename) {
        this.videodevcicename = videodevcicename;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getDevicestype() {
        return devicestype;
    }

    public void setDevicestype(String devicestype) {
        this.devicestype = devicestype;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getVideodeviceid() {
        return videodeviceid;
    }

    public void setVideodeviceid(String videodeviceid) {
        this.videodeviceid = videodeviceid;
    }

    public String getUntiyplatid() {
        return untiyplatid;
    }

    public void setUntiyplatid(String untiyplatid) {
        this.untiyplatid = untiyplatid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCameraGroupName() {
        return cameraGroupName;
    }

    public void setCameraGroupName(String cameraGroupName) {
        this.cameraGroupName = cameraGroupName;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
