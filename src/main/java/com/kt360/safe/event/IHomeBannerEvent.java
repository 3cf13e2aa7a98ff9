/*
 * Event carrying one banner status, check or rand, set at construction and replaceable via
 * setStatus.
 */
package com.kt360.safe.event;

public class IHomeBannerEvent {
	public enum mStatus {
		check,rand
	}
	private mStatus status;

    public IHomeBannerEvent(mStatus status)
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
