/*
 * Carries only the account whose chat closed, read back through getAccout.
 */
package com.welvelix.mode;

/**
 * 会话关闭：MyService 据此移除该账号的 Chat。
 */
public class ChatEvent {
	private String account;

	public ChatEvent(String account) {
		this.account = account;
	}

	public String getAccout() {
		return account;
	}
}
