package io.realm;

/**
 * Accessor pair for each of the two stored string fields of a class entry: class id and class
 * name.
 */
public interface AccountClassRealmProxyInterface {
    /**
     * The Realm proxy implements these; names must match the stored fields.
     */
    public String realmGet$classId();
    public void realmSet$classId(String value);
    public String realmGet$className();
    public void realmSet$className(String value);
}
