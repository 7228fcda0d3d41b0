/*
 * Upgrades an older on-device Realm schema step by step. The version checks are separate ifs, not
 * else-ifs, so a version-0 file runs both steps in order, while a file at versions 1 to 8 only
 * gets the FollowUp change.
 */
package com.ixlavio.scolarit.coba.database;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Migrates the realm database to a new schema.
 */
public class AppRealmMigration implements RealmMigration {

    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, final long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // Migrate to version 1: add the Student table and the agenda full day order.
        if (oldVersion <= 0) {

            // student
            schema.create("Student")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("firstname", String.class)
                    .addField("lastname", String.class)
                    .addField("period", String.class)
                    .addField("normalizedName", String.class)
                    .addField("id", String.class)
                    .addField("informationsHTML", String.class);

            schema.get("Agenda")
                    .addField("fullDayOrder", String.class);
        }

        if (oldVersion <= 8) {
            // The null check and hasField test let this step run on schemas that lack FollowUp or
            // already have the teacher column without adding it twice.
            RealmObjectSchema followupSchema = schema.get("FollowUp");
            if(followupSchema != null){
                if (!followupSchema.hasField("teacher")) {
                    followupSchema.addField("teacher", String.class);
                }
            }
        }
    }

    /**
     * Every instance is equal to every other and shares one hash, so configurations built with
     * separate migration objects still compare equal.
     */
    @Override
    public int hashCode() {
        return AppRealmMigration.class.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppRealmMigration;
    }
}
