/*
 * Holds one check entry's name, flags, count, type, date, operation state, ids and organisation
 * fields as private Strings with paired accessors. Flags such as checkFlg and isOperated and the
 * count countOrg are text, so callers compare and parse strings themselves. Each field is null
 * until set.
 */
package com.kt360.safe.anew.model.bean;

public class HomeCheckBean {

    private String name;
    private String checkFlg;
    private String countOrg;
    private String inspected;
    private String typeName;
    /**
     * dateString is kept as text, with no date parsing or format check.
     */
    private String dateString;
    private String isOperated;
    /**
     * checkId and checkedAreaId are separate ids, and nothing here links them.
     */
    private String checkId;
    private String orgName;
    /**
     * The checkedAreaId accessors appear before the field declaration, which Java allows because
     * fields are visible throughout the class.
     */
    public String getCheckedAreaId() {
        return checkedAreaId;
    }
    public void setCheckedAreaId(String checkedAreaId) {
        this.checkedAreaId = checkedAreaId;
    }

    private String checkedAreaId;
    /**
     * createOrgCode and orgName are independent; setting one does not fill in the other.
     */
    private String createOrgCode;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCheckFlg() {
        return checkFlg;
    }

    public void setCheckFlg(String checkFlg) {
        this.checkFlg = checkFlg;
    }
    public String getCountOrg() {
        return countOrg;
    }
    public void setCountOrg(String countOrg) {
        this.countOrg = countOrg;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getTypeName() {
        return typeName;
    }
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    public String getDateString() {
        return dateString;
    }
    public void setDateString(String dateString) {
        this.dateString = dateString;
    }
    public String getCreateOrgCode() {
        return createOrgCode;
    }
    public void setCreateOrgCode(String createOrgCode) {
        this.createOrgCode = createOrgCode;
    }
    public String getIsOperated() {
        return isOperated;
    }
    public void setIsOperated(String isOperated) {
        this.isOperated = isOperated;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getInspected() {
        return inspected;
    }

    public void setInspected(String inspected) {
        this.inspected = inspected;
    }

}
