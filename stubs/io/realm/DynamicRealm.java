package io.realm;

/**
 * Stand-in for io.realm.DynamicRealm (Realm Java): the untyped view of a Realm that a migration
 * receives; here it only gives the editable schema of the in-memory Realm.
 */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
