/*
 * Chat event holding a message type plus either a list of messages or a single message, depending
 * on the constructor used.
 */
package com.kt360.safe.event;

import com.kt360.safe.entity.StudyMessage;

import java.util.List;

public class IChatEvent {

	public enum eMsgType {
		on_receive_earlywarning,on_receive, on_send_start, on_send_fail, on_send_succeful, on_histroy_msg
	};

	private List<StudyMessage> mList;
	private StudyMessage mStudyMessage;
	private eMsgType mType;
	
	/**
	 * Leaves mStudyMessage null, and the other constructor leaves mList null the same way.
	 */
	public IChatEvent(List<StudyMessage> list, eMsgType type) {
		this.mList = list;
		this.mType = type;
	}

	public IChatEvent(StudyMessage message, eMsgType type) {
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
