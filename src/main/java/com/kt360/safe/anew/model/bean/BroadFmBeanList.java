/*
 * Holds the list of BroadFmBean entries in fmTuneList, which stays null until it is set.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class BroadFmBeanList {
    private List<BroadFmBean> fmTuneList;

    public List<BroadFmBean> getFmTuneList() {
        return fmTuneList;
    }

    public void setFmTuneList(List<BroadFmBean> fmTuneList) {
        this.fmTuneList = fmTuneList;
    }
}
