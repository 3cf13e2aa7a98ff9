/*
 * Top of a three-level structure. This object carries status strings and a rectify time limit, its
 * checkRectifyLst holds SpecialChangeBean entries, and each of those holds
 * SpecialChangeProblemBean entries. Every field is a plain value with a getter and setter and no
 * logic, so nothing here validates or links the levels.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class SpecialChangeBeanList {
    /**
     * The flag-like fields here are strings, not booleans, so callers must compare their values
     * and cope with null.
     */
    private String inspectAble;
    private String inspectedUserName;
    /**
     * Separate from the rectifyLimitTime on each SpecialChangeProblemBean; nothing copies one into
     * the other.
     */
    private String rectifyLimitTime;
    private String isRectifyAble;
    private String isNeedInspected;
    private String isInspected;
    private String inspectionDesc;
    private List<SpecialChangeBean> checkRectifyLst;

    public String getInspectAble() {
        return inspectAble;
    }

    public void setInspectAble(String inspectAble) {
        this.inspectAble = inspectAble;
    }

    public String getInspectedUserName() {
        return inspectedUserName;
    }

    public void setInspectedUserName(String inspectedUserName) {
        this.inspectedUserName = inspectedUserName;
    }

    public String getRectifyLimitTime() {
        return rectifyLimitTime;
    }

    public void setRectifyLimitTime(String rectifyLimitTime) {
        this.rectifyLimitTime = rectifyLimitTime;
    }

    public String getIsRectifyAble() {
        return isRectifyAble;
    }

    public void setIsRectifyAble(String isRectifyAble) {
        this.isRectifyAble = isRectifyAble;
    }

    public String getIsNeedInspected() {
        return isNeedInspected;
    }

    public void setIsNeedInspected(String isNeedInspected) {
        this.isNeedInspected = isNeedInspected;
    }

    public String getIsInspected() {
        return isInspected;
    }

    public void setIsInspected(String isInspected) {
        this.isInspected = isInspected;
    }

    public String getInspectionDesc() {
        return inspectionDesc;
    }

    public void setInspectionDesc(String inspectionDesc) {
        this.inspectionDesc = inspectionDesc;
    }

    public List<SpecialChangeBean> getCheckRectifyLst() {
        return checkRectifyLst;
    }

    public void setCheckRectifyLst(List<SpecialChangeBean> checkRectifyLst) {
        this.checkRectifyLst = checkRectifyLst;
    }
}
