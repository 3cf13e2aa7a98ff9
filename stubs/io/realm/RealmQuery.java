// Replaces Realm's RealmQuery: the conditions the app uses, all of which must hold. A field
// name may be a path through linked objects ("children.lastLoginTime"); through a list it
// matches when any element matches.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Matches each condition by reflection against the objects in the store's table, under a lock on
 * the store. findAll returns a fixed list of matches, unlike Realm, whose results update as the
 * data changes.
 */
public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean test(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String[]> paths = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        paths.add(fieldName.split("\\."));
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    /** Case-sensitive substring match; a null value matches nothing. */
    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> value != null && v instanceof String && ((String) v).contains(value));
    }

    /** A non-empty string or list. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(fieldName, v -> (v instanceof String && !((String) v).isEmpty())
                || (v instanceof List && !((List<?>) v).isEmpty()));
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        synchronized (realm.store) {
            for (RealmObject o : realm.store.table(clazz)) {
                if (matches(o)) {
                    matches.add(clazz.cast(o));
                }
            }
        }
        return new RealmResults<>(realm, matches);
    }

    /** The first match, or null. */
    public E findFirst() {
        synchronized (realm.store) {
            for (RealmObject o : realm.store.table(clazz)) {
                if (matches(o)) {
                    return clazz.cast(o);
                }
            }
        }
        return null;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < conditions.size(); i++) {
            if (!any(object, clazz, paths.get(i), 0, conditions.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean any(Object object, Class<?> type, String[] path, int index, Condition condition) {
        Field f = Realm.field(type, path[index]);
        Object value = Realm.get(f, object);
        if (index == path.length - 1) {
            return condition.test(value);
        }
        if (value instanceof List) {
            for (Object e : (List<?>) value) {
                if (e != null && any(e, e.getClass(), path, index + 1, condition)) {
                    return true;
                }
            }
            return false;
        }
        return value != null && any(value, value.getClass(), path, index + 1, condition);
    }
}
