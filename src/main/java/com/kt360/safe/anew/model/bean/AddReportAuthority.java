package com.kt360.safe.anew.model.bean;

/**
 * Reply of queryDutyAuthority: whether the current user may add a duty report (shows the add button).
 */
public class AddReportAuthority {

    /**
     * false until set, so the add button stays hidden unless the reply sets the flag.
     */
    private boolean showFlag;

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }
}
