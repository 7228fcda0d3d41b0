package io.realm;

/**
 * Stand-in for io.realm.RealmMigration (Realm Java): called when a Realm stored at an older schema
 * version is opened with a newer one.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
