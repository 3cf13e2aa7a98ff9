// Replaces Realm's RealmObject: base class of the stored model classes. A stored object
// remembers its store so it can delete itself; the link is transient, so Gson and Java
// serialisation skip it.
package io.realm;

public abstract class RealmObject {
    transient Realm.Store realmStore;

    public void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object is not stored in a Realm, so it cannot be deleted from one.");
        }
        realmStore.remove(this);
    }
}
