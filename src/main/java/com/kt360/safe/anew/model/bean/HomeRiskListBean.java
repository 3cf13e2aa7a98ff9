/*
 * Wraps one list of HomeRiskBean entries behind a plain getter and setter.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class HomeRiskListBean {

    /**
     * risksList : []
     */

    private List<HomeRiskBean> risksList;

    /**
     * Returns the stored list reference itself, or null if setRisksList has not been called.
     */
    public List<HomeRiskBean> getRisksList() {
        return risksList;
    }

    public void setRisksList(List<HomeRiskBean> risksList) {
        this.risksList = risksList;
    }

}
