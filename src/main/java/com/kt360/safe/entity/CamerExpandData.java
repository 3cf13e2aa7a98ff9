/*
 * Serializable bean holding connection fields, a device name and id, a device type, a resolution,
 * a stream and a list of CameraData, each with a plain getter and setter. Fields are declared
 * after and between the accessors, but their order has no effect on behaviour.
 */
package com.kt360.safe.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CamerExpandData implements Serializable{

	/**
	 * Fixed so that serialized copies stay readable while the fields change compatibly; altering
	 * it makes earlier serialized copies fail to load.
	 */
	private static final long serialVersionUID = 7807913367974298314L;
	
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getVideodevcicename() {
		return videodevcicename;
	}
	public void setVideodevcicename(String videodevcicename) {
		this.videodevcicename = videodevcicename;
	}
	public String getVideodeviceid() {
		return videodeviceid;
	}
	public void setVideodeviceid(String videodeviceid) {
		this.videodeviceid = videodeviceid;
	}
	public ArrayList<CameraData> getCameraList() {
		return cameraList;
	}
	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setCameraList(ArrayList<CameraData> cameraList) {
		this.cameraList = cameraList;
	}
	private String ip;
	private String port;
	private String username;
	private String password;
	private String videodevcicename;
	private String videodeviceid;
	private int devicesType;
	/**
	 * Starts as an empty list, so getCameraList returns null only after setCameraList(null).
	 * CameraData must itself be serializable for this object to serialize.
	 */
	private ArrayList<CameraData> cameraList = new ArrayList<CameraData>();
	public int getDevicesType() {
		return devicesType;
	}
	public void setDevicesType(int devicesType) {
		this.devicesType = devicesType;
	}
	public String getResolution() {
		return resolution;
	}
	public void setResolution(String resolution) {
		this.resolution = resolution;
	}
	public String getStream() {
		return stream;
	}
	public void setStream(String stream) {
		this.stream = stream;
	}
	private String resolution;
	private String stream;

}
