/*
 * Holds one contact entry's profile as a serializable bean: its jid, grouping, personal details,
 * avatar (as a URL or as raw bytes), organisation data and flags for ordering and selection. Most
 * string fields start as "" rather than null, so their getters return "" until a setter stores
 * something else. Some getters add fallbacks: the nickname falls back to the jid, the signature to
 * "" and the sex to "Y".
 */
package com.kt360.safe.entity;

import com.kt360.safe.utils.Utils;

import java.io.Serializable;

/**
 * Every non-transient field, including the avatar byte array, is written when an instance is
 * serialized. jid has no default and stays null until setJid is called.
 */
public class StudyRouster implements Serializable{
	// 好友表
	// jid唯一
	private String jid; // 好友jid
	private int status = 1;
	private String groupid = ""; // 分组 id，群id
	private String name = ""; // 好友备注  真实姓名
	private String sex = "Y"; // 性别
	private String bday = ""; // 生日
	private String local = ""; // 国家地区
	private String signature = ""; // 签名
	private String nickname = ""; // 昵称  对方设置的呢称
	private String fn =  "";
	/**
	 * Null by default. getHeadImage returns this same array reference, so changes made through it
	 * show up in this entry.
	 */
	private byte[] byImage = null; // 头像（二进制存储）
	private String note = ""; // 备注信息
	private String headImageUrl = ""; // 头像URL地址
	private String pingying = "";
	private String phone = ""; //电话号码
	private String role = ""; //角色，学生家长。。。
	private String DESC = ""; //简介
	private String orgname = "";  //组织名称 所在单位
	private String locality = "";  //职业
	private int toType = 1; //到 学生 或  老师
	private int pToType = 0; //到 学生家长  或  学生 
	private int level = 0; //通讯录排序字段
	private boolean bSel = false;
	private String namepinyin = "";
	private String namejianpin = "";
	
	private String groupName = "";

	private String firstLogin = "";

	public int getpToType() {
		return pToType;
	}

	public void setpToType(int pToType) {
		this.pToType = pToType;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

	public void setHeadUrl(String url) {
		this.headImageUrl = url;
	}

	public String getHeadUrl() {
		return headImageUrl;
	}

	public void setHeadImage(byte[] image) {
		this.byImage = image;
	}

	public byte[] getHeadImage() {
		return byImage;
	}

	public void setFn(String fn) {
		this.fn = fn;
	}

	public String getFn() {
		return fn;
	}

	public void setNickName(String nickName) {
		this.nickname = nickName;
	}

	/**
	 * Falls back to the jid when no nickname is set. For example, nickname "" with jid "a@b"
	 * yields "a@b". If both are unset the result is null.
	 */
	public String getNickName() {
		if (nickname == null || nickname.length() == 0) {
			return jid;
		} else {
			return nickname;
		}
	}
	
	public String getPinying()
	{
		return this.pingying;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * Guards only against null: a null signature reads back as "", but an empty string is returned
	 * as is.
	 */
	public String getSignature() {
		if (this.signature == null)
			return "";
		else
			return signature;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getLocal() {
		return local;
	}

	public void setBDAY(String bday) {
		this.bday = bday;
	}

	public String getBDAY() {
		return bday;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * A null or empty sex is replaced by "Y" and written back to the field, so this getter changes
	 * state. After setSex("") it returns "Y", and later reads also see "Y".
	 */
	public String getSex() {
		if(this.sex == null || this.sex.length() == 0)
			this.sex = "Y";
		return sex;
	}

	public void setGroupId(String groupid) {
		this.groupid = groupid;
	}

	public String getGroupId() {
		return groupid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Stores the result of Utils.analyzeJid rather than the argument itself, so getJid can return
	 * a different string from the one passed in.
	 */
	public void setJid(String Jid) {
		this.jid = Utils.analyzeJid(Jid);
	}

	public String getJid() {
		return jid;
	}

	public void setStatus(int status) {
		this.status = 1;
	}

	public int getStatus() {
		return status;
	};

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return this.phone;
	}
	
	public void setROLE(String role)
	{
		this.role = role;
	}
	
	public String getROLE()
	{
		return this.role;
	}
	
	public void setORGNAME(String orgname)
	{
		this.orgname = orgname;
	}
	
	public String getORGNAME()
	{
		return this.orgname;
	}
	
	public void setLOCALITY(String locality)
	{
		this.locality = locality;
	}
	
	public String getLOCALITY()
	{
		return this.locality;
	}
	
	public void setDESC(String desc) {
		this.DESC = desc;
	}
	
	public String getDESC()
	{
		return this.DESC;
	}
	
	public void setToType(int toType)
	{
		this.toType = toType;
	}
	
	public int getToType()
	{
		return this.toType;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * The flag is only held here; getSel returns the last value set, false by default.
	 */
	public void setSel(boolean bSel) {
		this.bSel = bSel;
	}
	
	public boolean getSel()
	{
		return this.bSel;
	}

	public String getNamepinyin() {
		return namepinyin;
	}

	public void setNamepinyin(String namepinyin) {
		this.namepinyin = namepinyin;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getNamejianpin() {
		return namejianpin;
	}

	public void setNamejianpin(String namejianpin) {
		this.namejianpin = namejianpin;
	}

	public String getFirstLogin() {
		return firstLogin;
	}

	public void setFirstLogin(String firstLogin) {
		this.firstLogin = firstLogin;
	}
}
