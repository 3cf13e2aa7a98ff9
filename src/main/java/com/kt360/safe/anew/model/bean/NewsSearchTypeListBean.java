/*
 * Holds the two option lists for news search filters, one for education subject types and one for
 * safety education levels, each made of NewsSearchTypeBean entries.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class NewsSearchTypeListBean {

    /**
     * eduSubjectTypeArr : []
     * safetyEduLevelArr : []
     */

    private List<NewsSearchTypeBean> eduSubjectTypeArr;
    /**
     * The two lists are set independently; each getter returns the stored list itself, or null
     * until its setter runs.
     */
    private List<NewsSearchTypeBean> safetyEduLevelArr;

    public List<NewsSearchTypeBean> getSafetyEduLevelArr() {
        return safetyEduLevelArr;
    }

    public void setSafetyEduLevelArr(List<NewsSearchTypeBean> safetyEduLevelArr) {
        this.safetyEduLevelArr = safetyEduLevelArr;
    }

    public List<NewsSearchTypeBean> getEduSubjectTypeArr() {
        return eduSubjectTypeArr;
    }

    public void setEduSubjectTypeArr(List<NewsSearchTypeBean> eduSubjectTypeArr) {
        this.eduSubjectTypeArr = eduSubjectTypeArr;
    }


}
