/*
 * Event reporting a patrol upload status, optionally tied to one list position.
 */
package com.kt360.safe.event;

public class IUploadPatrolEvent {
	public enum mStatus {
		locationchange,setchanged,update, joinin, add, start, pause, delete, cancelall, refresh, fail, success, finishwithfail, finishallsuccess
	}
	/**
	 * Stays -1 when the status-only constructor is used.
	 */
	private int position = -1;
	private mStatus status;

	public IUploadPatrolEvent(int position, mStatus status) {
		this.status = status;
		this.position = position;
	}

	public IUploadPatrolEvent(mStatus status) {
		this.status = status;
	}

	public mStatus getStatus() {
		return status;
	}

	public int getPosition() {
		return position;
	}
}
