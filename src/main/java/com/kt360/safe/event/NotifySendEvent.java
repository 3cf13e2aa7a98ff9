/*
 * Send notification event with the same layout as IChatEvent but without on_receive_earlywarning:
 * a type plus either a message list or one message.
 */
package com.kt360.safe.event;

import com.kt360.safe.entity.StudyMessage;

import java.util.List;

public class NotifySendEvent {

	public enum eMsgType {
		on_receive, on_send_start, on_send_fail, on_send_succeful, on_histroy_msg
	};

	private List<StudyMessage> mList;
	private StudyMessage mStudyMessage;
	private eMsgType mType;

	public NotifySendEvent(List<StudyMessage> list, eMsgType type) {
		this.mList = list;
		this.mType = type;
	}

	/**
	 * Leaves mList null, and the list constructor likewise leaves mStudyMessage null.
	 */
	public NotifySendEvent(StudyMessage message, eMsgType type) {
		this.mStudyMessage = message;
		this.mType = type;
	}

	public eMsgType getType() {
		return mType;
	}

	public List<StudyMessage> getMessagesList() {
		return mList;
	}

	public StudyMessage getMessage() {
		return mStudyMessage;
	}
}
