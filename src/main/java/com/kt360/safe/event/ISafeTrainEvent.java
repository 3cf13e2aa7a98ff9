/*
 * Event carrying a drill record and whether it started or stopped; both values are set only in the
 * constructor and have no setters.
 */
package com.kt360.safe.event;

import com.kt360.safe.entity.SafeTrainStruct;

/**
 * 安全演练（预案）开始/结束通知
 */
public class ISafeTrainEvent {
	public enum mStatus {
		trainstart, trainstop
	}
	private mStatus status;
	private SafeTrainStruct data;

	public ISafeTrainEvent(SafeTrainStruct data, mStatus status) {
		this.data = data;
		this.status = status;
	}

	public SafeTrainStruct getData() {
		return data;
	}

	public mStatus getStatus() {
		return status;
	}
}
