/*
 * Event whose status has a single value, publish, set at construction and replaceable via
 * setStatus.
 */
package com.kt360.safe.event;

public class INewsEvent {
	public enum mStatus {
		publish
	}
	private mStatus status;

    public INewsEvent(mStatus status)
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
