/*
 * Event reporting success or fail for the home menu, set at construction and replaceable via
 * setStatus.
 */
package com.kt360.safe.event;

public class IHomeMenuEvent {
	public enum mStatus {
		success,fail
	}
	private mStatus status;

    public IHomeMenuEvent(mStatus status)
    {
        this.status = status;
    }

    public mStatus getStatus() {
        return status;
    }

    public void setStatus(mStatus status) {
        this.status = status;
    }
}
