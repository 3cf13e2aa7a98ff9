/*
 * Stores one electricity setting entry as a Realm object, made up of a meter number, a customer
 * number and two URLs, all as plain text. Public accessors forward to realmGet$/realmSet$ methods
 * that read or assign the fields without any checking.
 */
package com.kt360.safe.anew.model.bean;

import io.realm.AccountElecConfigRealmProxyInterface;
import io.realm.RealmObject;

public class AccountElecConfig extends RealmObject implements AccountElecConfigRealmProxyInterface {
    private String meterNo;
    private String urlEvent;
    private String urlGraph;
    private String custNo;

    public String getCustNo() {
        return realmGet$custNo();
    }

    public void setCustNo(String custNo) {
        realmSet$custNo(custNo);
    }

    /**
     * Both URLs are returned exactly as stored; nothing here checks their format.
     */
    public String getUrlEvent() {
        return realmGet$urlEvent();
    }

    public void setUrlEvent(String urlEvent) {
        realmSet$urlEvent(urlEvent);
    }

    public String getUrlGraph() {
        return realmGet$urlGraph();
    }

    public void setUrlGraph(String urlGraph) {
        realmSet$urlGraph(urlGraph);
    }

    public String getMeterNo() {
        return realmGet$meterNo();
    }

    public void setMeterNo(String meterNo) {
        realmSet$meterNo(meterNo);
    }

    /**
     * Plain field reads behind the public getters; a Realm proxy subclass overrides them for
     * managed objects.
     */
    @Override
    public String realmGet$custNo() {
        return custNo;
    }

    @Override
    public String realmGet$meterNo() {
        return meterNo;
    }

    @Override
    public String realmGet$urlEvent() {
        return urlEvent;
    }

    @Override
    public String realmGet$urlGraph() {
        return urlGraph;
    }

    /**
     * Plain field writes that store the argument unchanged, null included.
     */
    @Override
    public void realmSet$custNo(String custNo) {
        this.custNo = custNo;
    }

    @Override
    public void realmSet$meterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    @Override
    public void realmSet$urlEvent(String urlEvent) {
        this.urlEvent = urlEvent;
    }

    @Override
    public void realmSet$urlGraph(String urlGraph) {
        this.urlGraph = urlGraph;
    }
}
