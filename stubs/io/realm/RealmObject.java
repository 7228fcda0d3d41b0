package io.realm;

/**
 * Stand-in for io.realm.RealmObject (Realm Java): the base class of the stored models. An object
 * is managed once the in-memory Realm keeps it (copyToRealmOrUpdate and queries hand those out), and stops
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
}
