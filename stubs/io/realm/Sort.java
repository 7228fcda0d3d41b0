package io.realm;

/**
 * Stand-in for io.realm.Sort (Realm Java): the sort order of a query.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
