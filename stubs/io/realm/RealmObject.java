package io.realm;

import java.util.Collections;

/**
 * Stand-in for io.realm.RealmObject (Realm Java): the base class of the stored models. An object
 * is managed once the in-memory Realm keeps it (copyToRealm and queries hand those out), and stops
 * being valid when it is deleted.
 */
public abstract class RealmObject implements RealmModel {

    /** The store that keeps this object; null while unmanaged or once deleted. */
    transient RealmStore realmStore;
    /** Set once a managed object has been deleted. */
    transient boolean realmDeleted;

    /**
     * An unmanaged object is always valid; a managed one until it is deleted or its Realm is.
     */
    public final boolean isValid() {
        return !realmDeleted;
    }

    public boolean isManaged() {
        return realmStore != null || realmDeleted;
    }

    public final void deleteFromRealm() {
        if (realmStore == null) {
            if (realmDeleted) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.checkWriteTransaction();
        realmStore.delete(Collections.singletonList(this));
    }
}
