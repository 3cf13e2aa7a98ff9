// Stands in for com.hikvision.vmsnetsdk.RealPlayURL of a video management platform's client SDK (not
// served by any registry here): the two play URLs of a live view.
package com.hikvision.vmsnetsdk;

public class RealPlayURL {
    private String url1;
    private String url2;

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }
}
