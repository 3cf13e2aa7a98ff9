/*
 * Declares Realm accessor pairs for an address parent record: four String fields and a list of
 * child records.
 */
package io.realm;

import com.kt360.safe.anew.model.bean.AddressChildBean;

public interface AddressParentBeanRealmProxyInterface {
    /**
     * On a managed object this list is live, so adding or removing entries needs a write
     * transaction.
     */
    public RealmList<AddressChildBean> realmGet$children();
    public void realmSet$children(RealmList<AddressChildBean> value);
    public String realmGet$gid();
    public void realmSet$gid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$totalCount();
    public void realmSet$totalCount(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
