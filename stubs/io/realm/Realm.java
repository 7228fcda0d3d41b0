package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for io.realm.Realm (Realm Java), whose real runtime needs Android's native core: an
 * in-memory Realm. Each file name holds its objects per model class for the life of the process.
 * As in Realm, getInstance hands out one instance per thread and file (reference counted until
 * close), one thread at a time writes, in a transaction, and a transaction cannot be nested.
 * copyToRealm and copyToRealmOrUpdate store copies, so later edits to the argument are not saved;
 * queries hand out the stored objects, so setters on them change the stored data.
 */
public class Realm implements Closeable {

    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private int references;
    private boolean inTransaction;
    private boolean closed;

    /**
     * The work of one write transaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    // region instances

    /**
     * The in-memory store needs no files and so no context: a null one (an alarm receiver built
     * before the application) is accepted.
     */
    public static void init(Context context) {
    }

    /**
     * This thread's instance of the configuration's Realm. The first open of a file checks its schema
     * version and runs the migration; a configuration different from the one the file is open with
     * is refused.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> instances = INSTANCES.get();
        Realm realm = instances.get(configuration.getPath());
        if (realm != null) {
            if (!realm.configuration.equals(configuration)) {
                throw new IllegalArgumentException("Configurations cannot be different if used to open the same file. "
                        + "The most likely cause is that equals() and hashCode() are not overridden in the migration class: "
                        + configuration.getMigration());
            }
        } else {
            realm = new Realm(configuration, RealmStore.open(configuration));
            instances.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    /**
     * Deletes the Realm file of the configuration; every object it held becomes invalid.
     *
     * @return false if there was no file
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    RealmStore store() {
        return store;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /**
     * Releases one reference; the last one closes the instance and cancels an open transaction.
     */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        references--;
        if (references > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        INSTANCES.get().remove(configuration.getPath());
        store.closeInstance();
    }

    // endregion

    // region transactions

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath()
                    + ". Transactions can not be nested.");
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.commit();
    }

    /**
     * Throws the transaction away: the rows it added or removed and the stored objects it
     * overwrote are put back.
     */
    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non existing write transaction.");
        }
        inTransaction = false;
        store.rollback();
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    /**
     * Runs the transaction and commits it; if it throws, the transaction is cancelled and the
     * exception passed on.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // endregion

    // region objects

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object and of the objects it links to; stored objects with the same
     * primary key are overwritten in place. The class needs a primary key.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (RealmStore.model(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.copyToStore(object, new IdentityHashMap<>());
    }

    /**
     * Detached copies of stored objects, with everything they link to.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        if (realmObjects == null) {
            return new ArrayList<>();
        }
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> list = new ArrayList<>();
        for (E object : realmObjects) {
            checkValidObject(object);
            list.add((E) store.copyOut(object, copies));
        }
        return list;
    }

    private void checkValidObject(Object object) {
        if (object == null || !store.contains(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public void deleteAll() {
        checkInTransaction();
        store.deleteAll();
    }

    // endregion
}
