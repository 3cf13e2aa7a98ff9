package com.kt360.safe.anew.model.bean;

import java.io.Serializable;

/**
 * Reply of the update check: whether there is an upgrade, whether it is forced, its url and
 * description. Serializable because it is handed to the download service.
 */
public class UpdateInfo implements Serializable {

    /**
     * Every field is a String, which is Serializable, so the whole object serializes. Any new
     * field must be Serializable too.
     */
    private String upgradeDesc;
    /**
     * upgradeFlag and upgradeType are text flags, not booleans. Compare them as strings.
     */
    private String upgradeFlag;
    private String upgradeType;
    private String upgradeUrl;

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public String getUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(String upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    public String getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }
}
