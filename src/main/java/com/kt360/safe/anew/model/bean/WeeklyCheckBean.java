/*
 * Describes one weekly check entry by id and weekCheckName. It also carries checkStatus and
 * issuedReport, each stored beside a matching ...Name string, all as plain strings.
 */
package com.kt360.safe.anew.model.bean;

public class WeeklyCheckBean {

    /**
     * checkStatus and checkStatusName are set independently and nothing keeps them consistent, so
     * update both together.
     */
    private String checkStatus;
    private String checkStatusName;
    private String id;
    /**
     * issuedReport and issuedReportName are likewise separate fields, and changing one does not
     * change the other.
     */
    private String issuedReport;
    private String issuedReportName;
    private String weekCheckName;

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getWeekCheckName() {
        return weekCheckName;
    }

    public void setWeekCheckName(String weekCheckName) {
        this.weekCheckName = weekCheckName;
    }

    public String getCheckStatusName() {
        return checkStatusName;
    }

    public void setCheckStatusName(String checkStatusName) {
        this.checkStatusName = checkStatusName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssuedReport() {
        return issuedReport;
    }

    public void setIssuedReport(String issuedReport) {
        this.issuedReport = issuedReport;
    }

    public String getIssuedReportName() {
        return issuedReportName;
    }

    public void setIssuedReportName(String issuedReportName) {
        this.issuedReportName = issuedReportName;
    }
}
