/*
 * Event carrying one status of an identity switch, set by the constructor and replaceable through
 * setStatus.
 */
package com.kt360.safe.event;

/**
 * 切换身份
 */
public class IChangeAccountEvent {
    public enum mStatus {
        xmpp_login_out,
        xmppsuccess,
        success,
        fail;
    }
    private mStatus status;

    public IChangeAccountEvent(mStatus status)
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
