package io.realm;

/**
 * Stand-in for io.realm.FieldAttribute (Realm Java): attributes of a field added through a
 * migration.
 */
public enum FieldAttribute {
    PRIMARY_KEY
}
