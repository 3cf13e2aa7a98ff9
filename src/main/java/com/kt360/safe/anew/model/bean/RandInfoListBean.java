/*
 * Holds a check's group entries as a list of RandInfoBean, together with a check flag, a notice
 * flag and a rectifying user code. The flags are kept as strings.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class RandInfoListBean {


    /**
     * groupList : [{"groupItemStatus":"1","checkNo":"2020050710124928592tQH","itemName":"2","detailId":"HR6800000000009t4q2pr-57bd8e94-53b4-4100-9c72-8a8bb5d0ccec","itemContent":"2","checkNm":"1","itemId":"0600000000000000vk3d-b8873d14-a569-42b4-b070-a60a70f8093c","itemCode":1,"page":1,"groupId":"06000000000000003zft-97b73105-e00e-44ec-86c6-c3850983ee90"}]
     * checkFlg : 0
     * isNoticed : 0
     */

    private String rectifyUserCode;
    /**
     * Flags such as the 0 values in the sample are text. Compare with "0".equals(checkFlg) rather
     * than parsing, which throws on null.
     */
    private String checkFlg;
    private String isNoticed;
    private List<RandInfoBean> groupList;

    public String getCheckFlg() {
        return checkFlg;
    }

    public void setCheckFlg(String checkFlg) {
        this.checkFlg = checkFlg;
    }

    public String getRectifyUserCode() {
        return rectifyUserCode;
    }

    public void setRectifyUserCode(String rectifyUserCode) {
        this.rectifyUserCode = rectifyUserCode;
    }

    public String getIsNoticed() {
        return isNoticed;
    }

    public void setIsNoticed(String isNoticed) {
        this.isNoticed = isNoticed;
    }

    public List<RandInfoBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<RandInfoBean> groupList) {
        this.groupList = groupList;
    }
}
