package com.ixlavio.scolarit.coba.database;

import com.ixlavio.scolarit.coba.model.Notification;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out long ids above the highest stored "id" across the classes listed in model.
 */
public class PrimaryKeyFactory {
    private static AtomicLong unique;

    // Add all classes to this array that have a primary key field.
    private static Class[] model = {
            Notification.class
    };

    // Sync the current value of the key against all classes to avoid collision.
    public static void initialize(Realm realm) {
        // Already initialized.
        if (unique != null) return;
        // Starts at 1, so on an empty database the first key is 2; with a stored max id of 41 the
        // next key is 42.
        unique = new AtomicLong(1);
        for (Class clazz : model) {
            Number number = realm.where(clazz).max("id");
            if (number != null) {
                AtomicLong lastKey = new AtomicLong(number.longValue());
                if (lastKey.longValue() > unique.longValue()) {
                    unique = lastKey;
                }
            }
        }
    }

    // Return the next unique key.
    public static long nextKey() {
        // initialize must run first, because unique stays null until then.
        return unique.incrementAndGet();
    }

}
