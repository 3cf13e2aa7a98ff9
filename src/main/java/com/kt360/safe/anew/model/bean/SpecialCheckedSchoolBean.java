/*
 * Holds one organisation entry, made of a code and a name, plus a selection flag. Value equality
 * uses only the code and the name.
 */
package com.kt360.safe.anew.model.bean;

public class SpecialCheckedSchoolBean {
    /**
     * Selection is left out of equals and hashCode, so toggling it keeps an instance findable in a
     * HashSet or as a HashMap key.
     */
    private boolean isSelect;
    private String orgCode;
    private String orgName;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpecialCheckedSchoolBean bean = (SpecialCheckedSchoolBean) o;

        // The comparison tolerates null: two null codes match, but a null and a non-null code do
        // not.
        if (orgCode != null ? !orgCode.equals(bean.orgCode) : bean.orgCode != null) return false;
        return orgName != null ? orgName.equals(bean.orgName) : bean.orgName == null;

    }

    @Override
    public int hashCode() {
        // Computes 31*h(code)+h(name), with a null field counting as 0, so two beans that are
        // equal always share a hash; both fields null gives 0.
        int result = orgCode != null ? orgCode.hashCode() : 0;
        result = 31 * result + (orgName != null ? orgName.hashCode() : 0);
        return result;
    }
}
