package io.realm;

/**
 * Stand-in for io.realm.RealmSchema (Realm Java): the classes of a Realm, by name. The in-memory
 * Realm knows the model classes it holds objects of, plus those a migration creates.
 */
public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /**
     * The schema of a class, or null if the Realm has no class of that name.
     */
    public RealmObjectSchema get(String className) {
        synchronized (store) {
            RealmObjectSchema schema = store.schemaClasses.get(className);
            if (schema == null) {
                for (Class<?> clazz : store.tables.keySet()) {
                    if (clazz.getSimpleName().equals(className)) {
                        schema = new RealmObjectSchema(className, RealmStore.model(clazz).byName.keySet());
                        store.schemaClasses.put(className, schema);
                        break;
                    }
                }
            }
            return schema;
        }
    }

    public RealmObjectSchema create(String className) {
        synchronized (store) {
            if (get(className) != null) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            RealmObjectSchema schema = new RealmObjectSchema(className, java.util.Collections.<String>emptySet());
            store.schemaClasses.put(className, schema);
            return schema;
        }
    }
}
