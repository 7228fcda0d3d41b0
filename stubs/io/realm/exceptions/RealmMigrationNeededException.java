package io.realm.exceptions;

/**
 * Stand-in for io.realm.exceptions.RealmMigrationNeededException (Realm Java): thrown when a Realm
 * stored at an older schema version is opened without a migration.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
