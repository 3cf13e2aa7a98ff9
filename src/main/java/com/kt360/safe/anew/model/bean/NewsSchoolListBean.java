/*
 * Wraps one list of NewsSchoolBean entries held in schoolList.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class NewsSchoolListBean {

    /**
     * schoolList : []
     */

    private List<NewsSchoolBean> schoolList;

    /**
     * The accessors are named getCheckedOrgList and setCheckedOrgList, but they read and write
     * schoolList; the getter returns null until the setter runs.
     */
    public List<NewsSchoolBean> getCheckedOrgList() {
        return schoolList;
    }

    public void setCheckedOrgList(List<NewsSchoolBean> schoolList) {
        this.schoolList = schoolList;
    }

}
