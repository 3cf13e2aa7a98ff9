// Replaces Realm's RealmResults: the stored objects a query matched, in store order.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, List<E> matches) {
        // A fixed copy, unlike Realm's live results.
        super(matches);
        this.realm = realm;
    }

    /** Deletes every matched object from the store; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean any = !isEmpty();
        for (E e : this) {
            realm.store.remove(e);
        }
        clear();
        return any;
    }
}
