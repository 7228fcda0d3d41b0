package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for io.realm.RealmResults (Realm Java): the live result of a query. It runs its query
 * again whenever the Realm has changed since it last did, so it always shows the stored data.
 * Iterators walk a snapshot, as Realm's do.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long rowsVersion = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        RealmStore store = query.store();
        if (rows == null || rowsVersion != store.version || store.isInWriteTransaction()) {
            rowsVersion = store.version;
            rows = query.evaluate();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /**
     * Deletes every object of the results from the Realm; must run in a write transaction.
     *
     * @return true if objects were deleted
     */
    public boolean deleteAllFromRealm() {
        RealmStore store = query.store();
        store.checkWriteTransaction();
        List<E> all = new ArrayList<>(rows());
        store.delete(all);
        return !all.isEmpty();
    }

    /**
     * Deletes the first object of the results from the Realm; must run in a write transaction.
     *
     * @return true if an object was deleted
     */
    public boolean deleteFirstFromRealm() {
        RealmStore store = query.store();
        store.checkWriteTransaction();
        List<E> all = rows();
        if (all.isEmpty()) {
            return false;
        }
        List<E> first = new ArrayList<>();
        first.add(all.get(0));
        store.delete(first);
        return true;
    }
}
