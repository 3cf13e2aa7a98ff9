/*
 * Wraps a list of ReportBean entries, returned by reference and null until setRisksList is called.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class ReportListBean {

    private List<ReportBean> risksList;

    public List<ReportBean> getRisksList() {
        return risksList;
    }

    public void setRisksList(List<ReportBean> risksList) {
        this.risksList = risksList;
    }



}
