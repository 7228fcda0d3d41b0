package io.realm;

/**
 * Stand-in for io.realm.RealmModel (Realm Java): the marker interface of the classes Realm stores.
 */
public interface RealmModel {
}
