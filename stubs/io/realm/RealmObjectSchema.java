package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for io.realm.RealmObjectSchema (Realm Java): the fields of one class of a Realm, as a
 * migration edits them.
 */
public class RealmObjectSchema {

    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className, Set<String> fieldNames) {
        this.className = className;
        for (String fieldName : fieldNames) {
            fields.put(fieldName, null);
        }
    }

    /**
     * The attributes are ignored here, so PRIMARY_KEY marks no primary key, unlike Realm, which
     * applies them.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, fieldType);
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }
}
