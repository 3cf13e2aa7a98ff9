/*
 * Holds an organisation code and name plus a selection flag, all set by the one constructor.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One selectable school of the news school filter.
 */
public class NewsSchoolBean {

    private String orgCode;
    private String orgName;
    private boolean isSelect;

    /**
     * Each instance is built with an explicit selection state; for example, new
     * NewsSchoolBean(code, name, false) starts unselected. The setters can change any field
     * afterwards.
     */
    public NewsSchoolBean(String orgCode, String orgName, boolean isSelect) {
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.isSelect = isSelect;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
