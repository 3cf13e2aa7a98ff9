package com.kt360.safe.anew.model.bean;

import java.io.Serializable;

/**
 * One lesson or weather broadcast mode. Serializable because the mode lists travel in intents.
 */
public class Mode implements Serializable {

    /**
     * Both fields are Strings, so a Mode serialises whole. Any field added must be Serializable
     * too.
     */
    private String modeid;
    private String modename;

    public String getModeid() {
        return modeid;
    }

    public void setModeid(String modeid) {
        this.modeid = modeid;
    }

    public String getModename() {
        return modename;
    }

    public void setModename(String modename) {
        this.modename = modename;
    }
}
