/*
 * Keeps each Realm path's contents in a process-wide map, where open() counts instances and checks
 * the schema version only on the first open while no configuration is held. Writes are bracketed
 * by begin() and either commit() or rollback(), which take and release a ReentrantLock. Before a
 * transaction first changes a table or overwrites an object, saveTable and saveFields snapshot its
 * rows or fields so rollback can put them back. The copy, delete and transaction methods bump
 * version, which live results compare to decide when to query again.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Part of the in-memory stand-in for the Realm Java runtime (not a Realm class): the contents of
 * one Realm "file". Objects are kept per model class, in insertion order, and indexed by their
 * {@link PrimaryKey} field. Stored objects are the managed objects handed out by queries, so
 * setters called on them change the stored data. Copies in and out go field by field through
 * reflection, following links and RealmLists.
 */
final class RealmStore {

    /**
     * Stores stay in this map for the life of the process and nothing is written to disk, unlike
     * Realm, whose files outlast the process.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, ModelInfo> MODELS = new HashMap<>();

    /** Field kinds, as Realm's column types. */
    enum Kind { STRING, INTEGER, BOOLEAN, FLOAT, DOUBLE, DATE, BINARY, OBJECT, LIST, OTHER }

    final String path;
    /** -1 while the file does not exist. */
    long schemaVersion = -1;
    /** Bumped on every change, so live results know when to query again. */
    volatile long version;
    int openInstances;
    RealmConfiguration openConfiguration;
    final ReentrantLock writeLock = new ReentrantLock();
    final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    /** Classes added or changed through a migration's schema, by name. */
    final Map<String, RealmObjectSchema> schemaClasses = new LinkedHashMap<>();

    // Undo records of the open write transaction.
    private Map<Table, List<Object>> undoTables;
    private Map<Object, Object[]> undoFields;

    private RealmStore(String path) {
        this.path = path;
    }

    // region opening

    /**
     * Opens the store of this configuration's file, creating it, checking its schema version and
     * running the migration as Realm does when a file is first opened.
     */
    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration.getPath());
                STORES.put(configuration.getPath(), store);
            }
            if (store.openConfiguration != null) {
                if (!store.openConfiguration.equals(configuration)) {
                    throw new IllegalArgumentException("Configurations cannot be different if used to open the same file. "
                            + "The most likely cause is that equals() and hashCode() are not overridden in the migration class: "
                            + configuration.getMigration());
                }
            } else {
                store.checkSchemaVersion(configuration);
                store.openConfiguration = configuration;
            }
            store.openInstances++;
            return store;
        }
    }

    private void checkSchemaVersion(RealmConfiguration configuration) {
        long newVersion = configuration.getSchemaVersion();
        if (schemaVersion == -1) {
            schemaVersion = newVersion;
            return;
        }
        // Only the number is compared, so changed model classes at an unchanged version open
        // without the RealmMigrationNeededException Realm throws. A version lower than the stored
        // one also opens quietly and keeps the stored version, where Realm throws
        // IllegalArgumentException.
        if (newVersion > schemaVersion) {
            if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(path, "Realm on disk need to migrate from v"
                        + schemaVersion + " to v" + newVersion);
            } else {
                configuration.getMigration().migrate(new DynamicRealm(this), schemaVersion, newVersion);
                schemaVersion = newVersion;
            }
        }
    }

    void closeInstance() {
        synchronized (STORES) {
            openInstances--;
            if (openInstances == 0) {
                openConfiguration = null;
            }
        }
    }

    /**
     * Deletes the file: every stored object becomes invalid.
     */
    static boolean delete(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store == null || store.schemaVersion == -1) {
                return false;
            }
            // The file is deleted even while instances are open, and their count is reset to zero,
            // where Realm.deleteRealm throws IllegalStateException for a Realm that is still open.
            synchronized (store) {
                store.clear();
                store.schemaVersion = -1;
                store.openConfiguration = null;
                store.openInstances = 0;
            }
            return true;
        }
    }

    private void clear() {
        for (Table table : tables.values()) {
            for (Object row : table.rows) {
                setState(row, null, true);
            }
        }
        tables.clear();
        schemaClasses.clear();
        version++;
    }

    // endregion

    // region transactions

    void begin() {
        writeLock.lock();
        synchronized (this) {
            undoTables = new IdentityHashMap<>();
            undoFields = new IdentityHashMap<>();
        }
    }

    void commit() {
        synchronized (this) {
            undoTables = null;
            undoFields = null;
            version++;
        }
        writeLock.unlock();
    }

    /**
     * Puts back the rows of every table changed in the transaction and the fields of the objects
     * the transaction overwrote through copyToRealmOrUpdate or unlinked by deletes. Setters called
     * directly on managed objects are not undone.
     */
    void rollback() {
        synchronized (this) {
            for (Map.Entry<Table, List<Object>> entry : undoTables.entrySet()) {
                Table table = entry.getKey();
                Set<Object> kept = identitySet(entry.getValue());
                for (Object row : table.rows) {
                    if (!kept.contains(row)) {
                        setState(row, null, true);
                    }
                }
                table.rows = new ArrayList<>(entry.getValue());
                table.reindex();
                for (Object row : table.rows) {
                    setState(row, this, false);
                }
            }
            for (Map.Entry<Object, Object[]> entry : undoFields.entrySet()) {
                restoreFields(entry.getKey(), entry.getValue());
            }
            undoTables = null;
            undoFields = null;
            version++;
        }
        writeLock.unlock();
    }

    boolean isInWriteTransaction() {
        // isLocked is true while any thread holds the lock, so a transaction on another thread
        // counts here too. Realm's isInTransaction reports only on the calling instance.
        return writeLock.isLocked();
    }

    void checkWriteTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private void saveTable(Table table) {
        if (undoTables != null && !undoTables.containsKey(table)) {
            undoTables.put(table, new ArrayList<>(table.rows));
        }
    }

    private void saveFields(Object row) {
        if (undoFields == null || undoFields.containsKey(row)) {
            return;
        }
        List<Field> fields = model(row.getClass()).fields;
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = get(fields.get(i), row);
            if (value instanceof RealmList) {
                value = new Object[]{value, new ArrayList<>((RealmList<?>) value)};
            }
            values[i] = value;
        }
        undoFields.put(row, values);
    }

    @SuppressWarnings("unchecked")
    private void restoreFields(Object row, Object[] values) {
        List<Field> fields = model(row.getClass()).fields;
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof Object[]) {
                RealmList<Object> list = (RealmList<Object>) ((Object[]) value)[0];
                list.clear();
                list.addAll((List<Object>) ((Object[]) value)[1]);
                value = list;
            }
            set(fields.get(i), row, value);
        }
    }

    // endregion

    // region tables and membership

    synchronized Table table(Class<?> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            table = new Table(model(clazz));
            tables.put(clazz, table);
        }
        return table;
    }

    /**
     * The rows of a class, as a copy that stays the same while the store changes.
     */
    synchronized List<Object> rows(Class<?> clazz) {
        Table table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.rows);
    }

    synchronized boolean contains(Object object) {
        Table table = tables.get(object.getClass());
        return table != null && table.members.containsKey(object);
    }

    private static void setState(Object object, RealmStore store, boolean deleted) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = store;
            ((RealmObject) object).realmDeleted = deleted;
        }
    }

    private void insert(Table table, Object row) {
        saveTable(table);
        table.rows.add(row);
        table.members.put(row, Boolean.TRUE);
        if (table.model.primaryKey != null) {
            table.byKey.put(get(table.model.primaryKey, row), row);
        }
        setState(row, this, false);
    }

    // endregion

    // region copies

    /**
     * Stores a copy of the object and of everything it links to; objects with a primary key that is
     * already stored are overwritten in place.
     */
    synchronized Object copyToStore(Object object, Map<Object, Object> copies) {
        if (object == null) {
            return null;
        }
        if (contains(object)) {
            return object;
        }
        Object done = copies.get(object);
        if (done != null) {
            return done;
        }
        if (object instanceof RealmObject && ((RealmObject) object).realmDeleted) {
            throw new IllegalArgumentException("Managed objects which have been deleted cannot be copied into a Realm.");
        }
        Table table = table(object.getClass());
        ModelInfo model = table.model;
        Object target = null;
        if (model.primaryKey != null) {
            target = table.byKey.get(get(model.primaryKey, object));
        }
        if (target == null) {
            target = model.newInstance();
            if (model.primaryKey != null) {
                set(model.primaryKey, target, get(model.primaryKey, object));
            }
            insert(table, target);
        } else {
            saveFields(target);
        }
        copies.put(object, target);
        for (Field field : model.fields) {
            Object value = get(field, object);
            Object current = get(field, target);
            if (value instanceof RealmList && current instanceof RealmList && current != value) {
                RealmList<Object> list = cast(current);
                List<Object> elements = new ArrayList<>();
                for (Object element : (RealmList<?>) value) {
                    elements.add(copyValueIn(element, copies));
                }
                list.clear();
                list.addAll(elements);
            } else {
                set(field, target, copyValueIn(value, copies));
            }
        }
        version++;
        return target;
    }

    private Object copyValueIn(Object value, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return copyToStore(value, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValueIn(element, copies));
            }
            return list;
        }
        return copyPlain(value);
    }

    /**
     * A detached copy of a stored object and of everything it links to.
     */
    synchronized Object copyOut(Object object, Map<Object, Object> copies) {
        // There is no check for deleted or unmanaged objects here, where Realm's copyFromRealm
        // throws IllegalArgumentException for objects that are not valid managed ones.
        if (object == null) {
            return null;
        }
        Object done = copies.get(object);
        if (done != null) {
            return done;
        }
        ModelInfo model = model(object.getClass());
        Object copy = model.newInstance();
        copies.put(object, copy);
        for (Field field : model.fields) {
            set(field, copy, copyValueOut(get(field, object), copies));
        }
        return copy;
    }

    private Object copyValueOut(Object value, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return copyOut(value, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValueOut(element, copies));
            }
            return list;
        }
        return copyPlain(value);
    }

    private static Object copyPlain(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    // endregion

    // region deletes

    /**
     * Removes the objects; links to them are cleared and lists drop them, as in Realm.
     */
    synchronized void delete(List<?> objects) {
        Set<Object> deleted = identitySet(Collections.emptyList());
        Map<Table, Boolean> changed = new IdentityHashMap<>();
        for (Object object : objects) {
            Table table = tables.get(object.getClass());
            if (table == null || !table.members.containsKey(object)) {
                continue;
            }
            saveTable(table);
            deleted.add(object);
            changed.put(table, Boolean.TRUE);
        }
        if (deleted.isEmpty()) {
            return;
        }
        for (Table table : changed.keySet()) {
            table.rows.removeIf(deleted::contains);
            table.reindex();
        }
        for (Object object : deleted) {
            setState(object, null, true);
        }
        for (Table table : tables.values()) {
            for (Object row : table.rows) {
                unlink(row, deleted);
            }
        }
        version++;
    }

    synchronized void deleteAll() {
        for (Table table : tables.values()) {
            saveTable(table);
            for (Object row : table.rows) {
                setState(row, null, true);
            }
            table.rows = new ArrayList<>();
            table.reindex();
        }
        version++;
    }

    private void unlink(Object row, Set<Object> deleted) {
        for (Field field : model(row.getClass()).links) {
            Object value = get(field, row);
            if (value instanceof RealmList) {
                boolean hit = false;
                for (Object element : (RealmList<?>) value) {
                    if (deleted.contains(element)) {
                        hit = true;
                        break;
                    }
                }
                if (hit) {
                    saveFields(row);
                    ((RealmList<?>) value).removeIf(deleted::contains);
                }
            } else if (value != null && deleted.contains(value)) {
                saveFields(row);
                set(field, row, null);
            }
        }
    }

    // endregion

    // region reflection

    static ModelInfo model(Class<?> clazz) {
        synchronized (MODELS) {
            ModelInfo model = MODELS.get(clazz);
            if (model == null) {
                model = new ModelInfo(clazz);
                MODELS.put(clazz, model);
            }
            return model;
        }
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Kind kindOf(Class<?> type) {
        if (type == String.class) return Kind.STRING;
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class) {
            return Kind.INTEGER;
        }
        if (type == boolean.class || type == Boolean.class) return Kind.BOOLEAN;
        if (type == float.class || type == Float.class) return Kind.FLOAT;
        if (type == double.class || type == Double.class) return Kind.DOUBLE;
        if (Date.class.isAssignableFrom(type)) return Kind.DATE;
        if (type == byte[].class) return Kind.BINARY;
        if (RealmModel.class.isAssignableFrom(type)) return Kind.OBJECT;
        if (RealmList.class.isAssignableFrom(type)) return Kind.LIST;
        return Kind.OTHER;
    }

    static Set<Object> identitySet(List<Object> from) {
        Set<Object> set = Collections.newSetFromMap(new IdentityHashMap<>());
        set.addAll(from);
        return set;
    }

    @SuppressWarnings("unchecked")
    private static RealmList<Object> cast(Object list) {
        return (RealmList<Object>) list;
    }

    /**
     * The persisted fields of a model class: every instance field up to RealmObject, except static,
     * transient, {@link Ignore} and {@link LinkingObjects} ones.
     */
    static final class ModelInfo {
        final Class<?> clazz;
        final List<Field> fields = new ArrayList<>();
        final List<Field> links = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        final Field primaryKey;

        ModelInfo(Class<?> clazz) {
            this.clazz = clazz;
            Field key = null;
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isAnnotationPresent(LinkingObjects.class)
                            || byName.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    byName.put(field.getName(), field);
                    Kind kind = kindOf(field.getType());
                    if (kind == Kind.OBJECT || kind == Kind.LIST) {
                        links.add(field);
                    }
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
            }
            primaryKey = key;
        }

        Field field(String name) {
            Field field = byName.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + clazz.getSimpleName() + "'.");
            }
            return field;
        }

        /**
         * The class a link field points to; for a RealmList, its element type.
         */
        static Class<?> linkedClass(Field field) {
            if (kindOf(field.getType()) == Kind.OBJECT) {
                return field.getType();
            }
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
            return Object.class;
        }

        Object newInstance() {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create an instance of " + clazz.getName()
                        + ": a model class needs a constructor without arguments", e);
            }
        }
    }

    static final class Table {
        final ModelInfo model;
        List<Object> rows = new ArrayList<>();
        final Map<Object, Boolean> members = new IdentityHashMap<>();
        final Map<Object, Object> byKey = new HashMap<>();

        Table(ModelInfo model) {
            this.model = model;
        }

        void reindex() {
            members.clear();
            byKey.clear();
            for (Object row : rows) {
                members.put(row, Boolean.TRUE);
                if (model.primaryKey != null) {
                    byKey.put(get(model.primaryKey, row), row);
                }
            }
        }
    }

    // endregion
}
