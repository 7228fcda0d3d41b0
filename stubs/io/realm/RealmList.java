package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for io.realm.RealmList (Realm Java): the list type of the models' to-many links. In the
 * in-memory Realm it is a plain list; the list held by a stored object is the stored list.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
