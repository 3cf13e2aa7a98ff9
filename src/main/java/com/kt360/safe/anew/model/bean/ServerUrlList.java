/*
 * Holds three strings, messageMaster, masterServer and localServer, each behind a plain getter and
 * setter. There are no checks or defaults, so each reads null until set.
 */
package com.kt360.safe.anew.model.bean;

public class ServerUrlList {
    private String messageMaster;
    private String masterServer;


    /**
     * No accessor falls back from one of these values to another.
     */
    private String localServer;

    public String getMessageMaster() {
        return messageMaster;
    }

    public void setMessageMaster(String messageMaster) {
        this.messageMaster = messageMaster;
    }

    public String getMasterServer() {
        return masterServer;
    }

    public void setMasterServer(String masterServer) {
        this.masterServer = masterServer;
    }

    public String getLocalServer() {
        return localServer;
    }

    public void setLocalServer(String localServer) {
        this.localServer = localServer;
    }
}
