/*
 * Wraps the top-level list of NewsAreaParentBean entries, each holding its own child area list.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class NewsAreaParentListBean {

    /**
     * areaList : []
     */

    private List<NewsAreaParentBean> areaList;

    /**
     * Returns null until setAreaList has been called.
     */
    public List<NewsAreaParentBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<NewsAreaParentBean> areaList) {
        this.areaList = areaList;
    }

}
