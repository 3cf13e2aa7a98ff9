package com.kt360.safe.anew.model.bean;

/**
 * One picture of a risk report: its type label and its server url.
 */
public class RiskFileBean {

    private String type;
    private String url;

    /**
     * Both values are stored as given. No null or format check is made on type or url.
     */
    public RiskFileBean(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
