/*
 * Serializable record of an emergency plan and its execution. It carries the plan's identity and
 * category, one execution's dates, executor and evaluation, counts of years and months, the latest
 * execution and evaluation, people fields, and a device status with its description. Every member
 * other than the static accessor is a plain getter or setter with no validation. Most strings
 * start as "", but some start null, as noted below. ImportantNotifyAdapter fills four fields from
 * a message's JSON note.
 */
package com.kt360.safe.entity;

import java.io.Serializable;

public class SafeTrainStruct implements Serializable{

	/**
	 * Keep this constant while fields change compatibly; changing it makes copies serialized
	 * earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 3659751356370802965L;

	/**
	 * yaCode, yaTitle, yaOrgCode, yaCreateTime, yaMuDi, yaTypeCodeName and yaLeverCodeName have no
	 * initializer and start as null. Unlike the "" defaults below, they need a null check before
	 * string comparison.
	 */
	private String yaCode;//预案编码
	private String yaTitle;//预案名称
	private String yaOrgCode;//所属机构
	private String yaCreateTime;//预案创建时间
	private String yaMuDi;//预案目的
	private String yaRunType = "1";//0-任务执行（剩余4条）；1-预案编辑（剩余12条）
	private String yaTypeCodeName;//预案分类
	private String yaLeverCodeName;//级别
	private String typePicUrl = "";//分类icon地址
	private String myRole = "";//我的角色
	
	private String clusterId = "";//主键
	/**
	 * ImportantNotifyAdapter fills this from the note key yaExeTime and shows it as a row's time.
	 * It stays "" when parsing fails.
	 */
	private String executeBGdate = "";//执行开始日期
	private String executeEDdate = "";//执行结束日期
	private String executor = "";//执行人
	
	/**
	 * Filled from the note key yaExeCode by ImportantNotifyAdapter, not from a key of the same
	 * name.
	 */
	private String yazxCode = "";//预案执行编码
	private String yazxPingJiaDesc = "";//评价详情
	private String yazxDesc = "";//执行描述
	private String yazxPingJiaCode = "";//评价 不合格/合格/良好
	
	/**
	 * These counts start at 0, and their setters accept any int, negatives included.
	 */
	private int yazxYearCount = 0;//多少年
	private int yazxMonthCount = 0;//多少月
	private String lastzxTime = "";//最近执行时间
	private String lastPingJia = "";//最近评价
	private String yazxmxUrl = "";
	/**
	 * Starts at 0; nothing in this class reads the clock, so it holds whatever a caller last set.
	 */
	private long curdatelong =0;//当前设备的时间
	private String leader="";
	private String secondleader ="";
	private String createrid="";//创建人ID
	private String creatername="";


	private String devicestatus = "0";//0-离线1-在线
	private String devicestatusdes = "";

	/**
	 * Setters here and below store the given value directly, so passing null replaces the ""
	 * defaults with null.
	 */
	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	public String getSecondleader() {
		return secondleader;
	}

	public void setSecondleader(String secondleader) {
		this.secondleader = secondleader;
	}
	public String getCreaterid(){
		return createrid;
	}
	public void setCreaterid(String createrid){
		this.createrid=createrid;
	}
	public String getCreatername(){
		return creatername;
	}
	public void setCreatername(String creatername){
		this.creatername=creatername;
	}
	public String getYazxmxUrl() {
		return yazxmxUrl;
	}
	public void setYazxmxUrl(String yazxmxUrl) {
		this.yazxmxUrl = yazxmxUrl;
	}
	public String getYaCode() {
		return yaCode;
	}
	public void setYaCode(String yaCode) {
		this.yaCode = yaCode;
	}
	public String getYaTitle() {
		return yaTitle;
	}
	public void setYaTitle(String yaTitle) {
		this.yaTitle = yaTitle;
	}
	public String getYaOrgCode() {
		return yaOrgCode;
	}
	public void setYaOrgCode(String yaOrgCode) {
		this.yaOrgCode = yaOrgCode;
	}
	public String getYaCreateTime() {
		return yaCreateTime;
	}
	public void setYaCreateTime(String yaCreateTime) {
		this.yaCreateTime = yaCreateTime;
	}
	public String getYaMuDi() {
		return yaMuDi;
	}
	public void setYaMuDi(String yaMuDi) {
		this.yaMuDi = yaMuDi;
	}
	public String getYaRunType() {
		return yaRunType;
	}
	public void setYaRunType(String yaRunType) {
		this.yaRunType = yaRunType;
	}
	public String getYaTypeCodeName() {
		return yaTypeCodeName;
	}
	public void setYaTypeCodeName(String yaTypeCodeName) {
		this.yaTypeCodeName = yaTypeCodeName;
	}
	public String getYaLeverCodeName() {
		return yaLeverCodeName;
	}
	public void setYaLeverCodeName(String yaLeverCodeName) {
		this.yaLeverCodeName = yaLeverCodeName;
	}
	public String getTypePicUrl() {
		return typePicUrl;
	}
	public void setTypePicUrl(String typePicUrl) {
		this.typePicUrl = typePicUrl;
	}
	public String getMyRole() {
		return myRole;
	}
	public void setMyRole(String myRole) {
		this.myRole = myRole;
	}
	public String getClusterId() {
		return clusterId;
	}
	public void setClusterId(String clusterId) {
		this.clusterId = clusterId;
	}
	public String getExecuteBGdate() {
		return executeBGdate;
	}
	public void setExecuteBGdate(String executeBGdate) {
		this.executeBGdate = executeBGdate;
	}
	public String getExecuteEDdate() {
		return executeEDdate;
	}
	public void setExecuteEDdate(String executeEDdate) {
		this.executeEDdate = executeEDdate;
	}
	public String getExecutor() {
		return executor;
	}
	public void setExecutor(String executor) {
		this.executor = executor;
	}
	public String getYazxCode() {
		return yazxCode;
	}
	public void setYazxCode(String yazxCode) {
		this.yazxCode = yazxCode;
	}
	public String getYazxPingJiaDesc() {
		return yazxPingJiaDesc;
	}
	public void setYazxPingJiaDesc(String yazxPingJiaDesc) {
		this.yazxPingJiaDesc = yazxPingJiaDesc;
	}
	public String getYazxDesc() {
		return yazxDesc;
	}
	public void setYazxDesc(String yazxDesc) {
		this.yazxDesc = yazxDesc;
	}
	public String getYazxPingJiaCode() {
		return yazxPingJiaCode;
	}
	public void setYazxPingJiaCode(String yazxPingJiaCode) {
		this.yazxPingJiaCode = yazxPingJiaCode;
	}
	public int getYazxYearCount() {
		return yazxYearCount;
	}
	public void setYazxYearCount(int yazxYearCount) {
		this.yazxYearCount = yazxYearCount;
	}
	public int getYazxMonthCount() {
		return yazxMonthCount;
	}
	public void setYazxMonthCount(int yazxMonthCount) {
		this.yazxMonthCount = yazxMonthCount;
	}
	public String getLastzxTime() {
		return lastzxTime;
	}
	public void setLastzxTime(String lastzxTime) {
		this.lastzxTime = lastzxTime;
	}
	public String getLastPingJia() {
		return lastPingJia;
	}
	public void setLastPingJia(String lastPingJia) {
		this.lastPingJia = lastPingJia;
	}
	public long getCurdatelong() {
		return curdatelong;
	}
	public void setCurdatelong(long curdatelong) {
		this.curdatelong = curdatelong;
	}
	public String getDevicestatus() {
		return devicestatus;
	}
	public void setDevicestatus(String devicestatus) {
		this.devicestatus = devicestatus;
	}
	public String getDevicestatusdes() {
		return devicestatusdes;
	}
	public void setDevicestatusdes(String devicestatusdes) {
		this.devicestatusdes = devicestatusdes;
	}
	/**
	 * Static accessor for the class's serialVersionUID constant; it touches no instance field.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
