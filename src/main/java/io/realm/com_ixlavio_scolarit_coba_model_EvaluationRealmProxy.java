/*
 * Maps Evaluation objects onto rows of the "Evaluation" table in a Realm database. Each accessor
 * reads or writes one column of the row held in proxyState, using the column indices that
 * EvaluationColumnInfo resolves from the schema. Static helpers build objects from JSON, copy or
 * insert unmanaged instances, and detach managed ones. They find rows by the string primary key
 * "key" and call the EvaluationCategory proxy for each element of the categoryList link list.
 * Within one operation, the copy, insert and detach helpers share an identity cache map, so an
 * object reached twice becomes a single row or a single copy. realm$injectObjectContext must run
 * before any accessor, and the setters behave differently while proxyState reports that
 * construction is still under way.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlavio.scolarit.coba.model.Evaluation;
import com.ixlavio.scolarit.coba.model.EvaluationCategory;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_ixlavio_scolarit_coba_model_EvaluationRealmProxy extends Evaluation
    implements RealmObjectProxy, com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface {

    /**
     * Holds the table column index of each Evaluation property, so accessors address columns by
     * index instead of looking up names on every read or write.
     */
    static final class EvaluationColumnInfo extends ColumnInfo {
        long keyIndex;
        long sessionKeyIndex;
        long studentKeyIndex;
        long stepIndex;
        long skillKeyIndex;
        long pointsIndex;
        long maxPointsIndex;
        long categoryListIndex;

        EvaluationColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed to the base matches the eight addColumnDetails calls below. Adding a
            // property needs a new index field, a higher count, a new addColumnDetails call and a
            // new line in copy(ColumnInfo, ColumnInfo).
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Evaluation");
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.sessionKeyIndex = addColumnDetails("sessionKey", "sessionKey", objectSchemaInfo);
            this.studentKeyIndex = addColumnDetails("studentKey", "studentKey", objectSchemaInfo);
            this.stepIndex = addColumnDetails("step", "step", objectSchemaInfo);
            this.skillKeyIndex = addColumnDetails("skillKey", "skillKey", objectSchemaInfo);
            this.pointsIndex = addColumnDetails("points", "points", objectSchemaInfo);
            this.maxPointsIndex = addColumnDetails("maxPoints", "maxPoints", objectSchemaInfo);
            this.categoryListIndex = addColumnDetails("categoryList", "categoryList", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor handles src and the mutable flag, then
         * copy(src, this) carries over the index fields that only this subclass knows about.
         */
        EvaluationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EvaluationColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to EvaluationColumnInfo, so any other ColumnInfo subclass fails
         * with ClassCastException. A field left out here would keep its default of zero in the
         * copy and make accessors hit the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EvaluationColumnInfo src = (EvaluationColumnInfo) rawSrc;
            final EvaluationColumnInfo dst = (EvaluationColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.sessionKeyIndex = src.sessionKeyIndex;
            dst.studentKeyIndex = src.studentKeyIndex;
            dst.stepIndex = src.stepIndex;
            dst.skillKeyIndex = src.skillKeyIndex;
            dst.pointsIndex = src.pointsIndex;
            dst.maxPointsIndex = src.maxPointsIndex;
            dst.categoryListIndex = src.categoryListIndex;
        }
    }

    /**
     * Column indices for the realm that holds this proxy's row. They are set once, together with
     * proxyState, in realm$injectObjectContext.
     */
    private EvaluationColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm, its row and its construction flags. It is null until
     * realm$injectObjectContext runs, and every accessor dereferences it without a null check.
     */
    private ProxyState<Evaluation> proxyState;
    /**
     * Caches the RealmList wrapper that realmGet$categoryList creates the first time it is called,
     * so later calls return the same instance instead of wrapping the native list again.
     */
    private RealmList<EvaluationCategory> categoryListRealmList;
    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Once this body runs, setters stop taking their under-construction branch: they write
     * straight to the row, and realmSet$key starts to throw. The body dereferences proxyState, so
     * realm$injectObjectContext must already have filled it. Callers such as
     * createOrUpdateUsingJsonObject and copyOrUpdate set BaseRealm.objectContext just before
     * calling new and clear it afterwards.
     */
    com_ixlavio_scolarit_coba_model_EvaluationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early once proxyState exists, so a second call cannot swap the realm or row of a
     * live proxy. Otherwise it copies the realm, row, column info, default-value flag and excluded
     * field names from the thread-local context that the caller prepared before construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EvaluationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Evaluation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter calls checkIfValid on the realm before reading the row, so a read through a
     * realm that is no longer usable fails there rather than at the native row.
     */
    @Override
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    /**
     * While under construction the value is ignored, because the key was already passed to
     * createObjectInternal when the row was made (see copy and createOrUpdateUsingJsonObject).
     * After construction every call throws RealmException, even when the value equals the current
     * key; the realm validity check runs first.
     */
    @Override
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // This is the primary key field - it cannot be changed after initialized.
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$sessionKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sessionKeyIndex);
    }

    /**
     * Under construction, the value is written only when the context accepts default values. The
     * write goes through the Table with a final flag of true, and null becomes setNull. After
     * construction the realm is checked and the Row is written directly. studentKey, step and
     * skillKey follow the same pattern.
     */
    @Override
    public void realmSet$sessionKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, which copyOrUpdate and
            // createOrUpdateUsingJsonObject do when wrapping an existing row, setter calls made
            // during construction leave that row's stored values untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sessionKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sessionKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sessionKeyIndex, value);
    }

    @Override
    public String realmGet$studentKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.studentKeyIndex);
    }

    /**
     * Same two-branch logic as realmSet$sessionKey, applied to the studentKey column.
     */
    @Override
    public void realmSet$studentKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.studentKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.studentKeyIndex, value);
    }

    @Override
    public String realmGet$step() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stepIndex);
    }

    /**
     * Same two-branch logic as realmSet$sessionKey, applied to the step column.
     */
    @Override
    public void realmSet$step(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stepIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stepIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stepIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stepIndex, value);
    }

    @Override
    public String realmGet$skillKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.skillKeyIndex);
    }

    /**
     * Same two-branch logic as realmSet$sessionKey, applied to the skillKey column.
     */
    @Override
    public void realmSet$skillKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skillKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.skillKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillKeyIndex, value);
    }

    /**
     * A primitive double cannot be null, so the double accessors have no null branch. The points
     * and maxPoints columns are also declared required in createExpectedObjectSchemaInfo.
     */
    @Override
    public double realmGet$points() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.pointsIndex);
    }

    /**
     * Same construction gate as the string setters, minus the null case. Under construction the
     * value goes to the Table with the default flag; afterwards it goes to the Row.
     */
    @Override
    public void realmSet$points(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.pointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.pointsIndex, value);
    }

    @Override
    public double realmGet$maxPoints() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.maxPointsIndex);
    }

    /**
     * Mirrors realmSet$points for the maxPoints column.
     */
    @Override
    public void realmSet$maxPoints(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.maxPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.maxPointsIndex, value);
    }

    /**
     * The first call wraps the row's native link list for categoryListIndex in a managed RealmList
     * and caches it, and later calls return that cached wrapper. Additions and removals made
     * through the wrapper act on the stored list.
     */
    @Override
    public RealmList<EvaluationCategory> realmGet$categoryList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoryListRealmList != null) {
            return categoryListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryListIndex);
            categoryListRealmList = new RealmList<EvaluationCategory>(EvaluationCategory.class, osList, proxyState.getRealm$realm());
            return categoryListRealmList;
        }
    }

    /**
     * Under construction, the value is dropped when default values are not accepted, or when
     * "categoryList" is among the excluded fields. createOrUpdateUsingJsonObject excludes it when
     * the JSON carries its own list. An unmanaged list is rebuilt with each unmanaged element
     * passed through copyToRealm, while nulls and managed elements are kept as they are. The
     * method then falls through to the same write path used after construction.
     */
    @Override
    public void realmSet$categoryList(RealmList<EvaluationCategory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categoryList")) {
                return;
            }
            // Only unmanaged lists are rebuilt. A managed list already refers to rows, so its
            // elements need no copying.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EvaluationCategory> original = value;
                value = new RealmList<EvaluationCategory>();
                for (EvaluationCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // This is the write path for both branches: it always edits the row's existing native list
        // rather than replacing it.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryListIndex);
        // For lists of equal lengths, each element is set directly instead of clearing the list.
        int objects = (value == null) ? 0 : value.size();
        // When sizes match, each slot is overwritten in place; otherwise the list is emptied and
        // refilled. Example: stored 3 and new 3 gives three setRow calls. Stored 3 and new 2 gives
        // removeAll, then two addRow calls. A null value gives removeAll and returns, which leaves
        // an empty list rather than a null one.
        if (value != null && objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                EvaluationCategory linkedObject = (EvaluationCategory) value.get(i);
                // checkValidObject runs on each element before the element is cast to
                // RealmObjectProxy and its row index read. Only the row index is stored in the
                // link list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                EvaluationCategory linkedObject = (EvaluationCategory) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: eight persisted properties and no computed ones.
     * "key" is the primary key, is indexed and is not required, which is why the lookups below
     * handle a null key with findFirstNull. The four string columns are optional, the two doubles
     * are required, and categoryList is a list of links to the "EvaluationCategory" table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Evaluation", 8, 0);
        builder.addPersistedProperty("key", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("sessionKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("studentKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("step", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("skillKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("points", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("maxPoints", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedLinkProperty("categoryList", RealmFieldType.LIST, "EvaluationCategory");
        return builder.build();
    }

    /**
     * Returns the schema built once in the static initialiser, not a fresh instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against a concrete schema. The index values depend on that schema,
     * which is why ColumnInfo is created per schema rather than stored statically.
     */
    public static EvaluationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EvaluationColumnInfo(schemaInfo);
    }

    /**
     * The internal table name for this model, the same string used by the schema builder and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "Evaluation";
    }

    /**
     * Exposes the table name as a compile-time constant for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Evaluation";
    }

    /**
     * With update set, the method first looks for an existing row whose key matches the JSON. If
     * none is found, or update is false, it creates a new row with that key. Each property found
     * in the JSON is then written onto the object, and absent properties keep what the row already
     * holds. JSON null for points or maxPoints throws IllegalArgumentException. categoryList is
     * cleared and refilled from the array, with each element passed through the EvaluationCategory
     * proxy using the same update flag.
     */
    @SuppressWarnings("cast")
    public static Evaluation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_ixlavio_scolarit_coba_model_EvaluationRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Evaluation.class);
            EvaluationColumnInfo columnInfo = (EvaluationColumnInfo) realm.getSchema().getColumnInfo(Evaluation.class);
            long pkColumnIndex = columnInfo.keyIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when "key" is absent. So with update set and no "key"
            // in the JSON, the lookup targets a row with a null key, and when one exists it is
            // updated without reaching the missing-key check below.
            if (json.isNull("key")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The final false turns off default values, so the existing row's stored
                    // fields survive construction. The finally block clears the thread-local
                    // context even if construction throws, so a stale row is not injected into the
                    // next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Evaluation.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON supplies categoryList, the field is excluded from the new object's
            // construction, so the list is filled only from the array further down.
            if (json.has("categoryList")) {
                excludeFields.add("categoryList");
            }
            // A new row cannot be made without a primary key. A JSON null key creates a row with a
            // null key, and an absent key throws.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy) realm.createObjectInternal(Evaluation.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy) realm.createObjectInternal(Evaluation.class, json.getString("key"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        final com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface objProxy = (com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) obj;
        if (json.has("sessionKey")) {
            if (json.isNull("sessionKey")) {
                objProxy.realmSet$sessionKey(null);
            } else {
                objProxy.realmSet$sessionKey((String)json.getString("sessionKey"));
            }
        }
        if (json.has("studentKey")) {
            if (json.isNull("studentKey")) {
                objProxy.realmSet$studentKey(null);
            } else {
                objProxy.realmSet$studentKey((String)json.getString("studentKey"));
            }
        }
        if (json.has("step")) {
            if (json.isNull("step")) {
                objProxy.realmSet$step(null);
            } else {
                objProxy.realmSet$step((String)json.getString("step"));
            }
        }
        if (json.has("skillKey")) {
            if (json.isNull("skillKey")) {
                objProxy.realmSet$skillKey(null);
            } else {
                objProxy.realmSet$skillKey((String)json.getString("skillKey"));
            }
        }
        if (json.has("points")) {
            if (json.isNull("points")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'points' to null.");
            } else {
                objProxy.realmSet$points((double)json.getDouble("points"));
            }
        }
        if (json.has("maxPoints")) {
            if (json.isNull("maxPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxPoints' to null.");
            } else {
                objProxy.realmSet$maxPoints((double)json.getDouble("maxPoints"));
            }
        }
        // JSON null for categoryList goes through realmSet$categoryList(null), which empties the
        // stored list. An array first clears the current list, so elements from an earlier state
        // never remain alongside the new ones.
        if (json.has("categoryList")) {
            if (json.isNull("categoryList")) {
                objProxy.realmSet$categoryList(null);
            } else {
                // Each realmGet$categoryList call returns the same cached wrapper, so clear and
                // add act on one live list.
                objProxy.realmGet$categoryList().clear();
                JSONArray array = json.getJSONArray("categoryList");
                for (int i = 0; i < array.length(); i++) {
                    EvaluationCategory item = com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$categoryList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this method never looks up an existing row. It fills a plain
     * unmanaged Evaluation while streaming and copies it into the realm in a single step at the
     * end. obj is not a proxy, so these setter calls go to the model class itself rather than to a
     * row. Unknown names are skipped, and a missing "key" throws only after the whole object has
     * been read.
     */
    @SuppressWarnings("cast")
    public static Evaluation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final Evaluation obj = new Evaluation();
        final com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface objProxy = (com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // A JSON null must still be consumed with skipValue before moving on. Otherwise
                // the reader would still be positioned on the null and the next nextName call
                // would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                } else {
                    objProxy.realmSet$key((String)reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("sessionKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sessionKey(null);
                } else {
                    objProxy.realmSet$sessionKey((String)reader.nextString());
                }
            } else if (name.equals("studentKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$studentKey(null);
                } else {
                    objProxy.realmSet$studentKey((String)reader.nextString());
                }
            } else if (name.equals("step")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$step(null);
                } else {
                    objProxy.realmSet$step((String)reader.nextString());
                }
            } else if (name.equals("skillKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$skillKey(null);
                } else {
                    objProxy.realmSet$skillKey((String)reader.nextString());
                }
            } else if (name.equals("points")) {
                // The null is consumed before throwing, which keeps the reader's position
                // consistent for callers that catch the exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'points' to null.");
                } else {
                    objProxy.realmSet$points((double) reader.nextDouble());
                }
            } else if (name.equals("maxPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxPoints' to null.");
                } else {
                    objProxy.realmSet$maxPoints((double) reader.nextDouble());
                }
            } else if (name.equals("categoryList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$categoryList(null);
                } else {
                    // Starts from a fresh empty list so that elements from the stream are the only
                    // contents. Each array element is read as a full object by the
                    // EvaluationCategory proxy, from the same reader.
                    objProxy.realmSet$categoryList(new RealmList<EvaluationCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EvaluationCategory item = com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$categoryList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs after endObject, because "key" may appear anywhere among the
        // properties, for example after categoryList.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // copyToRealm turns the unmanaged graph, including its categoryList elements, into managed
        // rows and returns the managed Evaluation.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when it is already managed by a realm with the same path on
     * this thread. An object from another thread's realm throws. An object already handled in this
     * operation returns its cached result. With update set, a row with the same key is wrapped and
     * overwritten through update(); otherwise a new row is made through copy.
     */
    public static Evaluation copyOrUpdate(Realm realm, Evaluation object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this realm file, so copying it would
            // only duplicate the row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Evaluation) cachedRealmObject;
        } else {
            Evaluation realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Evaluation.class);
                EvaluationColumnInfo columnInfo = (EvaluationColumnInfo) realm.getSchema().getColumnInfo(Evaluation.class);
                long pkColumnIndex = columnInfo.keyIndex;
                String value = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$key();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No matching row means there is nothing to update, so the call falls through
                    // to copy. The original update flag is still passed to copy, so nested
                    // categories can still be updated.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Evaluation.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_ixlavio_scolarit_coba_model_EvaluationRealmProxy();
                        // The cache entry is stored before update() runs, so any lookup of object
                        // later in the same operation, including from nested copies, finds this
                        // proxy instead of creating another.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source's key and records it in the cache before copying anything,
     * so nested references back to newObject reuse this row. Fields are then copied through the
     * proxy's setters, which write directly because construction has finished. Each categoryList
     * element is reused from the cache or sent through the EvaluationCategory copyOrUpdate with
     * the same update flag.
     */
    public static Evaluation copy(Realm realm, Evaluation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Evaluation) cachedRealmObject;
        } else {
            Evaluation realmObject = realm.createObjectInternal(Evaluation.class, ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface realmObjectSource = (com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) newObject;
            com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface realmObjectCopy = (com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$sessionKey(realmObjectSource.realmGet$sessionKey());
            realmObjectCopy.realmSet$studentKey(realmObjectSource.realmGet$studentKey());
            realmObjectCopy.realmSet$step(realmObjectSource.realmGet$step());
            realmObjectCopy.realmSet$skillKey(realmObjectSource.realmGet$skillKey());
            realmObjectCopy.realmSet$points(realmObjectSource.realmGet$points());
            realmObjectCopy.realmSet$maxPoints(realmObjectSource.realmGet$maxPoints());

            RealmList<EvaluationCategory> categoryListList = realmObjectSource.realmGet$categoryList();
            // A null source list leaves the new row's list as created. A non-null list is cleared
            // first, then filled in source order.
            if (categoryListList != null) {
                RealmList<EvaluationCategory> categoryListRealmList = realmObjectCopy.realmGet$categoryList();
                categoryListRealmList.clear();
                for (int i = 0; i < categoryListList.size(); i++) {
                    EvaluationCategory categoryListItem = categoryListList.get(i);
                    EvaluationCategory cacheitem= (EvaluationCategory) cache.get(categoryListItem);
                    if (cacheitem != null) {
                        categoryListRealmList.add(cacheitem);
                    } else {
                        categoryListRealmList.add(com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.copyOrUpdate(realm, categoryListItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes one object straight into native tables without creating proxies, and returns the row
     * index. An object already managed by a realm with the same path just returns its current row
     * index. If a row with the same key exists, control goes to
     * Table.throwDuplicatePrimaryKeyException instead of updating it. Null strings are not
     * written, so those columns keep whatever the new row was created with.
     */
    public static long insert(Realm realm, Evaluation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Evaluation.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationColumnInfo columnInfo = (EvaluationColumnInfo) realm.getSchema().getColumnInfo(Evaluation.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the list is walked, so a nested element that refers back
        // to this object resolves to the row just created.
        cache.put(object, rowIndex);
        String realmGet$sessionKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$sessionKey();
        if (realmGet$sessionKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, realmGet$sessionKey, false);
        }
        String realmGet$studentKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$studentKey();
        if (realmGet$studentKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentKeyIndex, rowIndex, realmGet$studentKey, false);
        }
        String realmGet$step = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$step();
        if (realmGet$step != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stepIndex, rowIndex, realmGet$step, false);
        }
        String realmGet$skillKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$skillKey();
        if (realmGet$skillKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skillKeyIndex, rowIndex, realmGet$skillKey, false);
        }
        double realmGet$points = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$points();
        Table.nativeSetDouble(tableNativePtr, columnInfo.pointsIndex, rowIndex, realmGet$points, false);
        double realmGet$maxPoints = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$maxPoints();
        Table.nativeSetDouble(tableNativePtr, columnInfo.maxPointsIndex, rowIndex, realmGet$maxPoints, false);
        RealmList<EvaluationCategory> categoryListList = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$categoryList();
        // Elements already in the cache reuse their row index. Example: two Evaluations sharing
        // one category instance — the first insert adds the category row and caches it, and the
        // second links the same index without inserting again.
        if (categoryListList != null) {
            OsList categoryListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryListIndex);
            for (EvaluationCategory categoryListItem : categoryListList) {
                Long cacheItemIndexcategoryList = cache.get(categoryListItem);
                if (cacheItemIndexcategoryList == null) {
                    cacheItemIndexcategoryList = com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insert(realm, categoryListItem, cache);
                }
                categoryListOsList.addRow(cacheItemIndexcategoryList);
            }
        }
        return rowIndex;
    }

    /**
     * The batch form of insert. The table, native pointer and column info are resolved once for
     * the whole iterator. Objects already in the cache, such as ones inserted as nested elements
     * earlier in this call, are skipped. Objects managed by a realm with the same path only have
     * their row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Evaluation.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationColumnInfo columnInfo = (EvaluationColumnInfo) realm.getSchema().getColumnInfo(Evaluation.class);
        long pkColumnIndex = columnInfo.keyIndex;
        Evaluation object = null;
        while (objects.hasNext()) {
            object = (Evaluation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$key();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in the single insert, an existing key goes to
                // Table.throwDuplicatePrimaryKeyException, which interrupts the batch at this
                // object. Rows written for earlier objects in the iterator are not rolled back
                // here.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$sessionKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$sessionKey();
                if (realmGet$sessionKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, realmGet$sessionKey, false);
                }
                String realmGet$studentKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$studentKey();
                if (realmGet$studentKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentKeyIndex, rowIndex, realmGet$studentKey, false);
                }
                String realmGet$step = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$step();
                if (realmGet$step != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stepIndex, rowIndex, realmGet$step, false);
                }
                String realmGet$skillKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$skillKey();
                if (realmGet$skillKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skillKeyIndex, rowIndex, realmGet$skillKey, false);
                }
                double realmGet$points = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$points();
                Table.nativeSetDouble(tableNativePtr, columnInfo.pointsIndex, rowIndex, realmGet$points, false);
                double realmGet$maxPoints = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$maxPoints();
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxPointsIndex, rowIndex, realmGet$maxPoints, false);
                RealmList<EvaluationCategory> categoryListList = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$categoryList();
                if (categoryListList != null) {
                    OsList categoryListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryListIndex);
                    for (EvaluationCategory categoryListItem : categoryListList) {
                        Long cacheItemIndexcategoryList = cache.get(categoryListItem);
                        if (cacheItemIndexcategoryList == null) {
                            cacheItemIndexcategoryList = com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insert(realm, categoryListItem, cache);
                        }
                        categoryListOsList.addRow(cacheItemIndexcategoryList);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same key is reused and overwritten instead of
     * rejected. Null strings are written as explicit nulls, so values stored earlier in the row
     * are cleared. Doubles are always written. The row's categoryList is always rewritten, and
     * elements not in the cache go through the EvaluationCategory insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Evaluation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Evaluation.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationColumnInfo columnInfo = (EvaluationColumnInfo) realm.getSchema().getColumnInfo(Evaluation.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$sessionKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$sessionKey();
        if (realmGet$sessionKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, realmGet$sessionKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, false);
        }
        String realmGet$studentKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$studentKey();
        if (realmGet$studentKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentKeyIndex, rowIndex, realmGet$studentKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentKeyIndex, rowIndex, false);
        }
        String realmGet$step = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$step();
        if (realmGet$step != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stepIndex, rowIndex, realmGet$step, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stepIndex, rowIndex, false);
        }
        String realmGet$skillKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$skillKey();
        if (realmGet$skillKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skillKeyIndex, rowIndex, realmGet$skillKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skillKeyIndex, rowIndex, false);
        }
        double realmGet$points = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$points();
        Table.nativeSetDouble(tableNativePtr, columnInfo.pointsIndex, rowIndex, realmGet$points, false);
        double realmGet$maxPoints = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$maxPoints();
        Table.nativeSetDouble(tableNativePtr, columnInfo.maxPointsIndex, rowIndex, realmGet$maxPoints, false);
        OsList categoryListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryListIndex);
        RealmList<EvaluationCategory> categoryListList = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$categoryList();
        // Equal sizes overwrite each slot with setRow; otherwise the list is emptied and refilled
        // with addRow. Example: stored 2 and object 2 gives two setRow calls. Stored 2 and object
        // 3 gives removeAll, then three addRow calls. A null source list always takes the else
        // branch and leaves the list empty.
        if (categoryListList != null && categoryListList.size() == categoryListOsList.size()) {
            int objects = categoryListList.size();
            for (int i = 0; i < objects; i++) {
                EvaluationCategory categoryListItem = categoryListList.get(i);
                Long cacheItemIndexcategoryList = cache.get(categoryListItem);
                if (cacheItemIndexcategoryList == null) {
                    cacheItemIndexcategoryList = com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insertOrUpdate(realm, categoryListItem, cache);
                }
                categoryListOsList.setRow(i, cacheItemIndexcategoryList);
            }
        } else {
            categoryListOsList.removeAll();
            if (categoryListList != null) {
                for (EvaluationCategory categoryListItem : categoryListList) {
                    Long cacheItemIndexcategoryList = cache.get(categoryListItem);
                    if (cacheItemIndexcategoryList == null) {
                        cacheItemIndexcategoryList = com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insertOrUpdate(realm, categoryListItem, cache);
                    }
                    categoryListOsList.addRow(cacheItemIndexcategoryList);
                }
            }
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate. The table and column info are resolved once, objects
     * already in the cache are skipped, and each remaining object's row is created or reused by
     * key and then fully overwritten, including its categoryList.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Evaluation.class);
        long tableNativePtr = table.getNativePtr();
        EvaluationColumnInfo columnInfo = (EvaluationColumnInfo) realm.getSchema().getColumnInfo(Evaluation.class);
        long pkColumnIndex = columnInfo.keyIndex;
        Evaluation object = null;
        while (objects.hasNext()) {
            object = (Evaluation) objects.next();
            // Skipping cached objects stops an object that was already written as a nested element
            // from being written a second time in the same call.
            if (cache.containsKey(object)) {
                continue;
            }
            if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
            }
            String primaryKeyValue = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$key();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$sessionKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$sessionKey();
            if (realmGet$sessionKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, realmGet$sessionKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, false);
            }
            String realmGet$studentKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$studentKey();
            if (realmGet$studentKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentKeyIndex, rowIndex, realmGet$studentKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.studentKeyIndex, rowIndex, false);
            }
            String realmGet$step = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$step();
            if (realmGet$step != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stepIndex, rowIndex, realmGet$step, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stepIndex, rowIndex, false);
            }
            String realmGet$skillKey = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$skillKey();
            if (realmGet$skillKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.skillKeyIndex, rowIndex, realmGet$skillKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.skillKeyIndex, rowIndex, false);
            }
            double realmGet$points = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$points();
            Table.nativeSetDouble(tableNativePtr, columnInfo.pointsIndex, rowIndex, realmGet$points, false);
            double realmGet$maxPoints = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$maxPoints();
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxPointsIndex, rowIndex, realmGet$maxPoints, false);
            OsList categoryListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryListIndex);
            RealmList<EvaluationCategory> categoryListList = ((com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) object).realmGet$categoryList();
            if (categoryListList != null && categoryListList.size() == categoryListOsList.size()) {
                int objectsSize = categoryListList.size();
                for (int i = 0; i < objectsSize; i++) {
                    EvaluationCategory categoryListItem = categoryListList.get(i);
                    Long cacheItemIndexcategoryList = cache.get(categoryListItem);
                    if (cacheItemIndexcategoryList == null) {
                        cacheItemIndexcategoryList = com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insertOrUpdate(realm, categoryListItem, cache);
                    }
                    categoryListOsList.setRow(i, cacheItemIndexcategoryList);
                }
            } else {
                categoryListOsList.removeAll();
                if (categoryListList != null) {
                    for (EvaluationCategory categoryListItem : categoryListList) {
                        Long cacheItemIndexcategoryList = cache.get(categoryListItem);
                        if (cacheItemIndexcategoryList == null) {
                            cacheItemIndexcategoryList = com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.insertOrUpdate(realm, categoryListItem, cache);
                        }
                        categoryListOsList.addRow(cacheItemIndexcategoryList);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth. null is
     * returned past maxDepth or for a null object. The cache maps each source to its copy and the
     * shallowest depth it has been copied at. A later visit at the same or greater depth reuses
     * the copy as it is. A visit at a shallower depth refills the same instance and lowers
     * minDepth, so its list reaches further.
     */
    public static Evaluation createDetachedCopy(Evaluation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Evaluation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Evaluation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first copied at depth 2 with maxDepth 2 has a null list. Reached
            // again at depth 1, it fails this test (1 < 2), so it is refilled and its categories
            // are copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (Evaluation) cachedObject.object;
            }
            unmanagedObject = (Evaluation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface unmanagedCopy = (com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) unmanagedObject;
        com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface realmSource = (com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$sessionKey(realmSource.realmGet$sessionKey());
        unmanagedCopy.realmSet$studentKey(realmSource.realmGet$studentKey());
        unmanagedCopy.realmSet$step(realmSource.realmGet$step());
        unmanagedCopy.realmSet$skillKey(realmSource.realmGet$skillKey());
        unmanagedCopy.realmSet$points(realmSource.realmGet$points());
        unmanagedCopy.realmSet$maxPoints(realmSource.realmGet$maxPoints());
        // Deep copy of categoryList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$categoryList(null);
        } else {
            RealmList<EvaluationCategory> managedcategoryListList = realmSource.realmGet$categoryList();
            RealmList<EvaluationCategory> unmanagedcategoryListList = new RealmList<EvaluationCategory>();
            // The empty list is attached before it is filled, so the copy already holds it while
            // nested createDetachedCopy calls run.
            unmanagedCopy.realmSet$categoryList(unmanagedcategoryListList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryListList.size();
            for (int i = 0; i < size; i++) {
                EvaluationCategory item = com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.createDetachedCopy(managedcategoryListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoryListList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed object with the values of newObject. The key is not copied
     * because it already matches and realmSet$key would throw. categoryList elements come from the
     * cache or from the EvaluationCategory copyOrUpdate with update forced to true. A null source
     * list clears the target list. Equal sizes replace slot by slot; otherwise the target list is
     * cleared and refilled.
     */
    static Evaluation update(Realm realm, Evaluation realmObject, Evaluation newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface realmObjectTarget = (com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) realmObject;
        com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface realmObjectSource = (com_ixlavio_scolarit_coba_model_EvaluationRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$sessionKey(realmObjectSource.realmGet$sessionKey());
        realmObjectTarget.realmSet$studentKey(realmObjectSource.realmGet$studentKey());
        realmObjectTarget.realmSet$step(realmObjectSource.realmGet$step());
        realmObjectTarget.realmSet$skillKey(realmObjectSource.realmGet$skillKey());
        realmObjectTarget.realmSet$points(realmObjectSource.realmGet$points());
        realmObjectTarget.realmSet$maxPoints(realmObjectSource.realmGet$maxPoints());
        RealmList<EvaluationCategory> categoryListList = realmObjectSource.realmGet$categoryList();
        RealmList<EvaluationCategory> categoryListRealmList = realmObjectTarget.realmGet$categoryList();
        int objects = (categoryListList == null) ? 0 : categoryListList.size();
        // Example: a target holding 3 and a source holding 3 gives three set calls. A source
        // holding 1 gives clear, then one add. A null source sets objects to 0, takes the else
        // branch, and only clears.
        if (categoryListList != null && objects == categoryListRealmList.size()) {
            for (int i = 0; i < objects; i++) {
                EvaluationCategory categoryListItem = categoryListList.get(i);
                EvaluationCategory cachecategoryList = (EvaluationCategory) cache.get(categoryListItem);
                if (cachecategoryList != null) {
                    categoryListRealmList.set(i, cachecategoryList);
                } else {
                    categoryListRealmList.set(i, com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.copyOrUpdate(realm, categoryListItem, true, cache));
                }
            }
        } else {
            categoryListRealmList.clear();
            if (categoryListList != null) {
                for (int i = 0; i < objects; i++) {
                    EvaluationCategory categoryListItem = categoryListList.get(i);
                    EvaluationCategory cachecategoryList = (EvaluationCategory) cache.get(categoryListItem);
                    if (cachecategoryList != null) {
                        categoryListRealmList.add(cachecategoryList);
                    } else {
                        categoryListRealmList.add(com_ixlavio_scolarit_coba_model_EvaluationCategoryRealmProxy.copyOrUpdate(realm, categoryListItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Lets the static helpers reach the realm and row of any proxy through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from realm path, table name and row index, the same three values that
     * equals compares, so equal proxies hash alike. The long row index is folded into an int by
     * xoring its two halves. Example: row index 5 contributes 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row, not the same field values. Two proxies are equal when they have
     * the same class, the same realm path, the same table name and the same row index. An
     * unmanaged Evaluation is never equal to a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixlavio_scolarit_coba_model_EvaluationRealmProxy aEvaluation = (com_ixlavio_scolarit_coba_model_EvaluationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEvaluation.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEvaluation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aEvaluation.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
