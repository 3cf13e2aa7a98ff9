/*
 * Event describing an action on messages, carrying the action type and, optionally, a message or a
 * jid.
 */
package com.kt360.safe.event;

import com.kt360.safe.entity.StudyMessage;

public class IMessageEvent {
	public enum eMsgExecution {
		on_ya_notify_readed,//取别记录已读状态
		on_finish_warning_notify,on_read, on_del, on_clear
	};

	private eMsgExecution mType;
	private String mJid;
	private StudyMessage mStudyMessage;

	public IMessageEvent(StudyMessage message, eMsgExecution type) {
		this.mStudyMessage = message;
		this.mType = type;
	}

	public IMessageEvent(String jid, eMsgExecution type) {
		this.mType = type;
		this.mJid = jid;
	}

	/**
	 * Carries only the type, so getMessage and getJid return null here; each of the other
	 * constructors fills just one of the two.
	 */
	public IMessageEvent(eMsgExecution type) {
		this.mType = type;
	}

	public StudyMessage getMessage() {
		return mStudyMessage;
	}

	public eMsgExecution getType() {
		return mType;
	}

	public String getJid() {
		return mJid;
	}
}
