// Replaces the Realm database: objects are kept in memory per class and written, one Gson JSON
// file per class, to <files>/<realm name>.store/ when a write transaction commits, so they
// survive restarts of the app. Objects are copied in (copyToRealmOrUpdate) and out
// (copyFromRealm); a @PrimaryKey field makes copyToRealmOrUpdate replace the stored object with
// the same key. Linked objects (RealmObject and RealmList fields) are stored in their own class
// too, as Realm does.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps each configuration's objects in memory per class and writes every changed class, as one
 * Gson JSON file, when a transaction commits. Writes go to a temporary file that is then renamed
 * over the old one. Every Realm instance for the same folder shares one Store. The Store's
 * reentrant lock marks the write transaction, and the Store's monitor guards its tables.
 */
public final class Realm {
    private static Context appContext;
    private static final Map<String, Store> STORES = new HashMap<>();
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /**
     * Realm hands back a cached instance per thread and throws when an instance is used from
     * another thread. Here each call makes a new Realm, and instances of one store can be used
     * from any thread.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (Realm.class) {
            if (appContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            File dir = new File(appContext.getFilesDir(), configuration.name + ".store");
            String key = dir.getAbsolutePath();
            Store store = STORES.get(key);
            if (store == null) {
                store = new Store(dir, configuration.deleteIfMigrationNeeded);
                STORES.put(key, store);
            }
            return new Realm(store);
        }
    }

    /**
     * Realm throws IllegalStateException when a write transaction is already open. Here the lock
     * is reentrant, so a second call on the same thread succeeds, and each call needs its own
     * commit before other threads can write.
     */
    public void beginTransaction() {
        store.lock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            store.persist();
        } finally {
            store.lock.unlock();
        }
    }

    void checkInTransaction() {
        store.checkInTransaction();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (store) {
            return store.upsert(deepCopy(object));
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /** A detached deep copy: changes to it do not reach the store. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        // Realm accepts only managed, valid objects here and throws IllegalArgumentException
        // otherwise. This stub deep-copies any object it is given, stored or not.
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        synchronized (store) {
            return deepCopy(object);
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        if (objects == null) {
            return copies;
        }
        synchronized (store) {
            for (E object : objects) {
                copies.add(deepCopy(object));
            }
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    static <E> E deepCopy(E object) {
        E copy = (E) GSON.fromJson(GSON.toJson(object), object.getClass());
        // As in Realm, a stored list field is never null: a missing list is an empty one.
        for (Field f : fields(copy.getClass())) {
            if (f.getType() == RealmList.class && get(f, copy) == null) {
                try {
                    f.set(copy, new RealmList<>());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return copy;
    }

    /** Stored fields of a model class (not static, not transient), superclasses included. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' does not exist in class " + clazz.getSimpleName() + ".");
    }

    static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The objects of one store (one configuration name), shared by all Realm instances on it. */
    static final class Store {
        final ReentrantLock lock = new ReentrantLock();
        private final File dir;
        private final boolean deleteIfUnreadable;
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        private final Set<Class<?>> dirty = new HashSet<>();

        Store(File dir, boolean deleteIfUnreadable) {
            this.dir = dir;
            this.deleteIfUnreadable = deleteIfUnreadable;
        }

        void checkInTransaction() {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        private File file(Class<?> clazz) {
            return new File(dir, clazz.getName() + ".json");
        }

        /** The stored objects of a class, read from its file on first use. */
        synchronized List<RealmObject> table(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            if (table != null) {
                return table;
            }
            table = new ArrayList<>();
            File file = file(clazz);
            if (file.exists()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    List<RealmObject> read = GSON.fromJson(reader, TypeToken.getParameterized(ArrayList.class, clazz).getType());
                    if (read != null) {
                        for (RealmObject o : read) {
                            if (o != null) {
                                attach(o);
                                table.add(o);
                            }
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    if (!deleteIfUnreadable) {
                        throw new IllegalStateException("Cannot read stored " + clazz.getName() + " from " + file, e);
                    }
                    // The stored form no longer matches the class: start this class afresh.
                    table.clear();
                    file.delete();
                }
            }
            tables.put(clazz, table);
            return table;
        }

        /** Marks an object and the objects it links to as stored here. */
        private void attach(RealmObject object) {
            object.realmStore = this;
            for (Field f : fields(object.getClass())) {
                Object v = get(f, object);
                if (v instanceof RealmObject) {
                    attach((RealmObject) v);
                } else if (v instanceof List) {
                    for (Object e : (List<?>) v) {
                        if (e instanceof RealmObject) {
                            attach((RealmObject) e);
                        }
                    }
                }
            }
        }

        /**
         * Stores a detached object and, first, the objects it links to. With a primary key an
         * object already stored under that key takes over the new values and is returned.
         */
        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> E upsert(E object) {
            List<Field> fields = fields(object.getClass());
            for (Field f : fields) {
                Object v = get(f, object);
                if (v instanceof RealmObject) {
                    set(f, object, upsert((RealmObject) v));
                } else if (v instanceof RealmList) {
                    List<Object> list = (List<Object>) v;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) instanceof RealmObject) {
                            list.set(i, upsert((RealmObject) list.get(i)));
                        }
                    }
                }
            }
            Class<?> clazz = object.getClass();
            List<RealmObject> table = table(clazz);
            dirty.add(clazz);
            Field key = primaryKey(fields);
            if (key != null) {
                Object id = get(key, object);
                for (RealmObject stored : table) {
                    if (Objects.equals(get(key, stored), id)) {
                        for (Field f : fields) {
                            set(f, stored, get(f, object));
                        }
                        return (E) stored;
                    }
                }
            }
            object.realmStore = this;
            table.add(object);
            return object;
        }

        private static Field primaryKey(List<Field> fields) {
            for (Field f : fields) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    return f;
                }
            }
            return null;
        }

        synchronized void remove(RealmObject object) {
            checkInTransaction();
            Class<?> clazz = object.getClass();
            List<RealmObject> table = table(clazz);
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    dirty.add(clazz);
                    break;
                }
            }
            object.realmStore = null;
        }

        /** Writes every class changed in this transaction to its file. */
        synchronized void persist() {
            if (dirty.isEmpty()) {
                return;
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IllegalStateException("Cannot create " + dir);
            }
            for (Class<?> clazz : dirty) {
                File file = file(clazz);
                File tmp = new File(dir, file.getName() + ".tmp");
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
                    GSON.toJson(tables.get(clazz), writer);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot write " + file, e);
                }
                if (!tmp.renameTo(file)) {
                    throw new IllegalStateException("Cannot replace " + file);
                }
            }
            dirty.clear();
        }
    }
}
