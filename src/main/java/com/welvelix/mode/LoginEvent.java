/*
 * Wraps one connection or login status value as an event, optionally carrying an integer type or
 * an account and password. Only the type can change after construction.
 */
package com.welvelix.mode;

public class LoginEvent {
	private eConnect mStatus;
  	private String account, password;
  	/**
  	 * Stays 0 unless the two-argument constructor or setType supplies a value.
  	 */
  	private int type = 0;

	public enum eConnect {
		start_login,not_availability_net,reconnectionSuccessful, reconnectionFailed, reconnectingIn,
		connectionClosedOnError,connectionClosed,connected,loginSuccessful,
		loginFail,on_login_out,resetmananger,login_out_success, change_account_sucess ,conflict,need_code ;
	}

	public LoginEvent(eConnect status) {
		mStatus = status;
	}
	public LoginEvent(eConnect status,int type) {
		mStatus = status;
		this.type = type;
	}
	public LoginEvent(eConnect status, String account, String password) {
		mStatus = status;
		this.account = account;
		this.password = password;
	}
	/**
	 * Returns null unless the event was built with the account-and-password constructor.
	 */
	public String getAccout() {
		return account;
	}
	public String getPassword() {
		return password;
	}

	public eConnect getStatus() {
		return mStatus;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

}
