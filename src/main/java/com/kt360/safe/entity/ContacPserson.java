/*
 * Bean for a contact entry, holding a code, name, head photo, phone and a checked flag, each with
 * a getter and setter. Gson can map it from JSON.
 */
package com.kt360.safe.entity;

import com.google.gson.annotations.SerializedName;

public class ContacPserson {
	private String userCode;
	private String userName;
	private String userHeadPhoto;
	public String getUserHeadPhoto() {
		return userHeadPhoto;
	}
	public void setUserHeadPhoto(String userHeadPhoto) {
		this.userHeadPhoto = userHeadPhoto;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public boolean getUserChecked() {
		return userChecked;
	}
	public void setUserChecked(boolean userChecked) {
		this.userChecked = userChecked;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	/**
	 * Gson reads and writes this flag under the key executeFlag, so renaming the Java field leaves
	 * the JSON name unchanged. When the key is absent, the flag stays false.
	 */
	@SerializedName("executeFlag")
	private boolean userChecked;
	private String userPhone;

}
