package io.realm;

/**
 * Accessor pair for each of the four stored string fields of an electricity meter setting:
 * customer number, meter number and the event and graph addresses.
 */
public interface AccountElecConfigRealmProxyInterface {
    /**
     * Each getter and setter pair maps exactly one stored string field by name.
     */
    public String realmGet$custNo();
    public void realmSet$custNo(String value);
    public String realmGet$meterNo();
    public void realmSet$meterNo(String value);
    public String realmGet$urlEvent();
    public void realmSet$urlEvent(String value);
    public String realmGet$urlGraph();
    public void realmSet$urlGraph(String value);
}
