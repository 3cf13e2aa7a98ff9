/*
 * Holds an inspection site's id, name and QR code text, plus a checked flag that starts false.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One selectable inspection site.
 */
public class DailySiteBean {

    private String id;
    private String name;
    private String qrCode;
    /**
     * UI state rather than site data, read and written through isChecked and setChecked.
     */
    private boolean isChecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
