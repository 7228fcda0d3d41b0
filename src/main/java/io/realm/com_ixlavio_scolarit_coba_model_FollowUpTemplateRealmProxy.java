/*
 * Binds the FollowUpTemplate model to a Realm table that has a nullable indexed string primary
 * key, required integer and boolean columns, and three link lists of grouping, comment and
 * consequence objects. A proxy reads and writes its Row through the column indexes in
 * FollowUpTemplateColumnInfo. ProxyState holds the Realm, the row and the construction flags taken
 * from the thread-local object context. Static methods bring object graphs in from JSON or from
 * unmanaged instances, write rows through native table calls, and build detached copies out. Each
 * passes an identity cache into the child proxies so that a shared child is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlavio.scolarit.coba.model.FollowUpTemplate;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateComment;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateConsequence;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateGrouping;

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

/**
 * Subclasses the model so a managed object can be handed out wherever a FollowUpTemplate is
 * expected. The realmGet$ and realmSet$ overrides go to the database row rather than to the
 * model's own fields. Any accessor call therefore needs proxyState to be filled in first.
 */
@SuppressWarnings("all")
public class com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy extends FollowUpTemplate
    implements RealmObjectProxy, com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface {

    /**
     * Resolves and holds the column index of each persisted property in the FollowUpTemplate
     * table. The accessors and the native writes in this class find columns through these fields
     * rather than by name, so the values must match the schema of the open Realm.
     */
    static final class FollowUpTemplateColumnInfo extends ColumnInfo {
        long keyIndex;
        long schoolIndex;
        long groupingListIndex;
        long commentListIndex;
        long consequenceListIndex;
        long consequenceDisplayedIndex;
        long minPointsIndex;
        long maxPointsIndex;
        long allowSetPointsIndex;

        FollowUpTemplateColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 passed to super is the number of columns registered below. Adding or removing
            // a property means changing this count, the addColumnDetails calls, copy(ColumnInfo,
            // ColumnInfo) and createExpectedObjectSchemaInfo together.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FollowUpTemplate");
            // Each addColumnDetails call looks up a property by its schema name in
            // objectSchemaInfo and returns its index. For every column here the Java-side name and
            // the schema name are the same string.
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.schoolIndex = addColumnDetails("school", "school", objectSchemaInfo);
            this.groupingListIndex = addColumnDetails("groupingList", "groupingList", objectSchemaInfo);
            this.commentListIndex = addColumnDetails("commentList", "commentList", objectSchemaInfo);
            this.consequenceListIndex = addColumnDetails("consequenceList", "consequenceList", objectSchemaInfo);
            this.consequenceDisplayedIndex = addColumnDetails("consequenceDisplayed", "consequenceDisplayed", objectSchemaInfo);
            this.minPointsIndex = addColumnDetails("minPoints", "minPoints", objectSchemaInfo);
            this.maxPointsIndex = addColumnDetails("maxPoints", "maxPoints", objectSchemaInfo);
            this.allowSetPointsIndex = addColumnDetails("allowSetPoints", "allowSetPoints", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of another column info; mutable decides whether the duplicate may
         * change later. copy(src, this) then transfers each index field, so the new instance
         * addresses the same columns as src.
         */
        FollowUpTemplateColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FollowUpTemplateColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FollowUpTemplateColumnInfo src = (FollowUpTemplateColumnInfo) rawSrc;
            final FollowUpTemplateColumnInfo dst = (FollowUpTemplateColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.schoolIndex = src.schoolIndex;
            dst.groupingListIndex = src.groupingListIndex;
            dst.commentListIndex = src.commentListIndex;
            dst.consequenceListIndex = src.consequenceListIndex;
            dst.consequenceDisplayedIndex = src.consequenceDisplayedIndex;
            dst.minPointsIndex = src.minPointsIndex;
            dst.maxPointsIndex = src.maxPointsIndex;
            dst.allowSetPointsIndex = src.allowSetPointsIndex;
        }
    }

    /**
     * Built once when the class initializes and then handed to every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this proxy's table, taken from the object context in
     * realm$injectObjectContext.
     */
    private FollowUpTemplateColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, and the flags for defaults and excluded fields. It is null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<FollowUpTemplate> proxyState;
    /**
     * Lazily created wrappers over the three link lists. They are cached so that repeated getter
     * calls return the same RealmList instance, and nothing here resets them once set.
     */
    private RealmList<FollowUpTemplateGrouping> groupingListRealmList;
    private RealmList<FollowUpTemplateComment> commentListRealmList;
    private RealmList<FollowUpTemplateConsequence> consequenceListRealmList;

    /**
     * Marks construction as finished, so later setter calls take the normal write path instead of
     * the construction-time branch. proxyState must already be set at this point. For that reason,
     * callers that construct proxies directly set the thread-local object context before new and
     * clear it in a finally block.
     */
    com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FollowUpTemplateColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FollowUpTemplate>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$key() {
        // Each getter and each post-construction setter runs checkIfValid on the owning Realm
        // before touching the row. An unusable Realm therefore fails here rather than inside the
        // native read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    /**
     * The key cannot change once the object exists. During construction the call is ignored,
     * because the row already holds the key it was created with. Afterwards, any call throws
     * RealmException once the Realm check passes, even when value equals the stored key.
     */
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    public int realmGet$school() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the (int) cast keeps only its low 32 bits. For example, a
        // stored 2147483648 would read back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.schoolIndex);
    }

    /**
     * Pattern shared by all the scalar setters. During construction the value reaches the row only
     * when the context accepts defaults, and it is written through Table.setLong with the last
     * flag true, which marks it as a default write. After construction the setter performs a plain
     * row write.
     */
    public void realmSet$school(int value) {
        if (proxyState.isUnderConstruction()) {
            // copyOrUpdate and createOrUpdateUsingJsonObject set the context with
            // acceptDefaultValue false when wrapping an existing row, so construction writes
            // nothing to that row here. copy creates its row the same way and then sets every
            // field itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.schoolIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.schoolIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<FollowUpTemplateGrouping> realmGet$groupingList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (groupingListRealmList != null) {
            return groupingListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.groupingListIndex);
            groupingListRealmList = new RealmList<FollowUpTemplateGrouping>(FollowUpTemplateGrouping.class, osList, proxyState.getRealm$realm());
            return groupingListRealmList;
        }
    }

    /**
     * Replaces the contents of the grouping link list. During construction it returns early when
     * defaults are not accepted, or when "groupingList" is excluded; exclusion lets JSON import
     * fill the list itself. An unmanaged input list is rebuilt, and each of its elements goes to
     * the Realm before linking.
     */
    public void realmSet$groupingList(RealmList<FollowUpTemplateGrouping> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("groupingList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FollowUpTemplateGrouping> original = value;
                value = new RealmList<FollowUpTemplateGrouping>();
                for (FollowUpTemplateGrouping item : original) {
                    // A null or already managed element is kept as it is. An unmanaged one is
                    // first copied with copyToRealm, which gives it the row that a link needs.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Past the construction branch the native list is reconciled. With equal sizes, each slot
        // is overwritten in place with setRow; otherwise the list is emptied and refilled with
        // addRow. For example, 3 stored links and a new list of 3 give three setRow calls, while a
        // new list of 2 gives removeAll and two addRow calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.groupingListIndex);
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateGrouping linkedObject = value.get(i);
                // checkValidObject runs on each element before it is cast to RealmObjectProxy and
                // its row index is read. Only a managed object has a row index to link to.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // A null value still passes through removeAll first, so setting null leaves an empty
            // stored list rather than keeping the old links.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateGrouping linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<FollowUpTemplateComment> realmGet$commentList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (commentListRealmList != null) {
            return commentListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.commentListIndex);
            commentListRealmList = new RealmList<FollowUpTemplateComment>(FollowUpTemplateComment.class, osList, proxyState.getRealm$realm());
            return commentListRealmList;
        }
    }

    /**
     * Applies the same construction-time filtering and reconciliation as realmSet$groupingList to
     * the comment link list. Here the exclusion name is "commentList".
     */
    public void realmSet$commentList(RealmList<FollowUpTemplateComment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("commentList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FollowUpTemplateComment> original = value;
                value = new RealmList<FollowUpTemplateComment>();
                for (FollowUpTemplateComment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.commentListIndex);
        // On the in-place path the stored length never changes. For example, stored [A, B] and new
        // [C, A] end as [C, A] after two setRow calls, with no removal or append.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateComment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateComment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<FollowUpTemplateConsequence> realmGet$consequenceList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (consequenceListRealmList != null) {
            return consequenceListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.consequenceListIndex);
            consequenceListRealmList = new RealmList<FollowUpTemplateConsequence>(FollowUpTemplateConsequence.class, osList, proxyState.getRealm$realm());
            return consequenceListRealmList;
        }
    }

    /**
     * Applies the same steps as realmSet$groupingList to the consequence link list, with the
     * exclusion name "consequenceList". Unmanaged elements are copied in with copyToRealm during
     * construction, and the native list is then overwritten in place or emptied and refilled.
     */
    public void realmSet$consequenceList(RealmList<FollowUpTemplateConsequence> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("consequenceList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FollowUpTemplateConsequence> original = value;
                value = new RealmList<FollowUpTemplateConsequence>();
                for (FollowUpTemplateConsequence item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.consequenceListIndex);
        // With a null value the else branch runs even when the stored list is already empty.
        // removeAll then leaves it empty, and the method returns before any addRow.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateConsequence linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateConsequence linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$consequenceDisplayed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.consequenceDisplayedIndex);
    }

    /**
     * Follows the scalar setter pattern with setBoolean. During construction the write happens
     * only when defaults are accepted, and it is flagged as a default; afterwards it is a checked
     * plain write.
     */
    public void realmSet$consequenceDisplayed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.consequenceDisplayedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.consequenceDisplayedIndex, value);
    }

    public int realmGet$minPoints() {
        proxyState.getRealm$realm().checkIfValid();
        // Same long-to-int narrowing as realmGet$school: only the low 32 bits of the stored value
        // are returned.
        return (int) proxyState.getRow$realm().getLong(columnInfo.minPointsIndex);
    }

    /**
     * Follows the scalar setter pattern. Nothing here compares minPoints with maxPoints, so any
     * int is stored as given.
     */
    public void realmSet$minPoints(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.minPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.minPointsIndex, value);
    }

    public int realmGet$maxPoints() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrows the stored long to int like the other integer getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxPointsIndex);
    }

    /**
     * Follows the scalar setter pattern with no range check against minPoints; for example,
     * minPoints 10 and maxPoints 5 are both accepted.
     */
    public void realmSet$maxPoints(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maxPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.maxPointsIndex, value);
    }

    public boolean realmGet$allowSetPoints() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required allowSetPoints boolean from the row.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowSetPointsIndex);
    }

    /**
     * Follows the scalar setter pattern with setBoolean for allowSetPoints.
     */
    public void realmSet$allowSetPoints(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.allowSetPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowSetPointsIndex, value);
    }

    /**
     * Describes the table this proxy expects: the class name, 9 persisted properties and 0
     * computed ones. For each plain property the three booleans are primary key, indexed and
     * required. So key is an indexed primary key that may hold null, which is why lookups below
     * use findFirstNull, and every other scalar is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FollowUpTemplate", 9, 0);
        builder.addPersistedProperty("key", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("school", RealmFieldType.INTEGER, false, false, true);
        // Link lists name their target class by its schema name. These strings must match the
        // names that the grouping, comment and consequence schemas are registered under.
        builder.addPersistedLinkProperty("groupingList", RealmFieldType.LIST, "FollowUpTemplateGrouping");
        builder.addPersistedLinkProperty("commentList", RealmFieldType.LIST, "FollowUpTemplateComment");
        builder.addPersistedLinkProperty("consequenceList", RealmFieldType.LIST, "FollowUpTemplateConsequence");
        builder.addPersistedProperty("consequenceDisplayed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("minPoints", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("maxPoints", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("allowSetPoints", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema description built once at class initialization; no new builder runs per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema, which must contain a "FollowUpTemplate"
     * object schema for the constructor's lookup.
     */
    public static FollowUpTemplateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FollowUpTemplateColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the table in the schema and column lookups above. Changing
     * one without the others breaks the mapping.
     */
    public static String getSimpleClassName() {
        return "FollowUpTemplate";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FollowUpTemplate";
    }

    @SuppressWarnings("cast")
    public static FollowUpTemplate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the three list fields, the only ones that can be excluded from default
        // filling.
        final List<String> excludeFields = new ArrayList<String>(3);
        FollowUpTemplate obj = null;
        // org.json's isNull is true for a missing name as well as for an explicit null. So a JSON
        // object without "key" searches here for the row whose key is null.
        if (update) {
            Table table = realm.getTable(FollowUpTemplate.class);
            FollowUpTemplateColumnInfo columnInfo = (FollowUpTemplateColumnInfo) realm.getSchema().getColumnInfo(FollowUpTemplate.class);
            long pkColumnIndex = columnInfo.keyIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("key")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row in a proxy with acceptDefaultValue false and no excluded
                    // fields, so constructing the proxy writes nothing to the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FollowUpTemplate.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale row and Realm out of the thread-local
                    // context, even when construction throws.
                    objectContext.clear();
                }
            }
        }
        // The creation path runs when update is false or no row matched. Lists present in the JSON
        // are excluded, so creation does not fill them with defaults that the loops below would
        // replace. Absent lists and scalars keep their defaults, because acceptDefaultValue is
        // true here.
        if (obj == null) {
            if (json.has("groupingList")) {
                excludeFields.add("groupingList");
            }
            if (json.has("commentList")) {
                excludeFields.add("commentList");
            }
            if (json.has("consequenceList")) {
                excludeFields.add("consequenceList");
            }
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy) realm.createObjectInternal(FollowUpTemplate.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy) realm.createObjectInternal(FollowUpTemplate.class, json.getString("key"), true, excludeFields);
                }
            } else {
                // On the creation path "key" must be present, even as an explicit null. With
                // update true and "key" missing, the null-key lookup above may already have found
                // a row, and then this throw is never reached.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        final com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface objProxy = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) obj;
        // Rule for the required scalars: an absent name leaves the value alone, an explicit null
        // throws IllegalArgumentException, and anything else is written through the setter. A
        // throw leaves the row and the earlier field writes already made.
        if (json.has("school")) {
            if (json.isNull("school")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
            } else {
                objProxy.realmSet$school((int) json.getInt("school"));
            }
        }
        // A JSON null empties the stored list through the setter. An array clears the managed list
        // and appends each element as the child proxy creates or updates it. For example, 4 stored
        // links and a 2-element array leave exactly those 2.
        if (json.has("groupingList")) {
            if (json.isNull("groupingList")) {
                objProxy.realmSet$groupingList(null);
            } else {
                objProxy.realmGet$groupingList().clear();
                JSONArray array = json.getJSONArray("groupingList");
                for (int i = 0; i < array.length(); i++) {
                    FollowUpTemplateGrouping item = com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$groupingList().add(item);
                }
            }
        }
        // Same list handling as for groupingList, delegating each element to the comment proxy
        // with the same update flag.
        if (json.has("commentList")) {
            if (json.isNull("commentList")) {
                objProxy.realmSet$commentList(null);
            } else {
                objProxy.realmGet$commentList().clear();
                JSONArray array = json.getJSONArray("commentList");
                for (int i = 0; i < array.length(); i++) {
                    FollowUpTemplateComment item = com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$commentList().add(item);
                }
            }
        }
        // Same list handling for the consequence list, delegating each element to the consequence
        // proxy.
        if (json.has("consequenceList")) {
            if (json.isNull("consequenceList")) {
                objProxy.realmSet$consequenceList(null);
            } else {
                objProxy.realmGet$consequenceList().clear();
                JSONArray array = json.getJSONArray("consequenceList");
                for (int i = 0; i < array.length(); i++) {
                    FollowUpTemplateConsequence item = com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$consequenceList().add(item);
                }
            }
        }
        // Required boolean: absent is skipped, null throws, otherwise getBoolean's value is
        // written.
        if (json.has("consequenceDisplayed")) {
            if (json.isNull("consequenceDisplayed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'consequenceDisplayed' to null.");
            } else {
                objProxy.realmSet$consequenceDisplayed((boolean) json.getBoolean("consequenceDisplayed"));
            }
        }
        // Required integer, handled by the same rule as school.
        if (json.has("minPoints")) {
            if (json.isNull("minPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minPoints' to null.");
            } else {
                objProxy.realmSet$minPoints((int) json.getInt("minPoints"));
            }
        }
        if (json.has("maxPoints")) {
            if (json.isNull("maxPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxPoints' to null.");
            } else {
                objProxy.realmSet$maxPoints((int) json.getInt("maxPoints"));
            }
        }
        if (json.has("allowSetPoints")) {
            if (json.isNull("allowSetPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowSetPoints' to null.");
            } else {
                objProxy.realmSet$allowSetPoints((boolean) json.getBoolean("allowSetPoints"));
            }
        }
        // Returns the managed proxy, either the newly created row or the existing one that was
        // updated.
        return obj;
    }

    @SuppressWarnings("cast")
    public static FollowUpTemplate createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final FollowUpTemplate obj = new FollowUpTemplate();
        final com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface objProxy = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether "key" appeared at all; an explicit null counts as present.
        boolean hasKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    // The null token is consumed with skipValue before the null key is stored,
                    // which leaves the reader on the next name.
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                hasKey = true;
            } else if (name.equals("school")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the throw, but the enclosing object remains
                    // unfinished in the reader, which the caller cannot reuse at a clean position.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
                } else {
                    objProxy.realmSet$school((int) reader.nextInt());
                }
            } else if (name.equals("groupingList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$groupingList(null);
                } else {
                    // A fresh unmanaged list is installed first, so each realmGet$groupingList
                    // call below returns it for appending. Each element is parsed from the same
                    // reader by the child proxy's createUsingJsonStream, and then endArray closes
                    // the array.
                    objProxy.realmSet$groupingList(new RealmList<FollowUpTemplateGrouping>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FollowUpTemplateGrouping item = com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$groupingList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("commentList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$commentList(null);
                } else {
                    // Same array handling for comments, parsed by the comment proxy from the
                    // shared reader.
                    objProxy.realmSet$commentList(new RealmList<FollowUpTemplateComment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FollowUpTemplateComment item = com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$commentList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("consequenceList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$consequenceList(null);
                } else {
                    // Same array handling for consequences, parsed by the consequence proxy from
                    // the shared reader.
                    objProxy.realmSet$consequenceList(new RealmList<FollowUpTemplateConsequence>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FollowUpTemplateConsequence item = com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$consequenceList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("consequenceDisplayed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'consequenceDisplayed' to null.");
                } else {
                    objProxy.realmSet$consequenceDisplayed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("minPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minPoints' to null.");
                } else {
                    objProxy.realmSet$minPoints((int) reader.nextInt());
                }
            } else if (name.equals("maxPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxPoints' to null.");
                } else {
                    objProxy.realmSet$maxPoints((int) reader.nextInt());
                }
            } else if (name.equals("allowSetPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowSetPoints' to null.");
                } else {
                    objProxy.realmSet$allowSetPoints((boolean) reader.nextBoolean());
                }
            } else {
                // An unknown name is skipped along with its whole value, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object is read, so a missing key is reported
        // only after every other property has been parsed.
        if (!hasKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // copyToRealm copies the unmanaged object and its lists into the Realm and returns the
        // managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed FollowUpTemplate for object. The object itself is returned when it already
     * belongs to this Realm; a cached result when it was handled earlier in the same operation; an
     * updated existing row when update is set and the key matches; otherwise a new copy.
     */
    public static FollowUpTemplate copyOrUpdate(Realm realm, FollowUpTemplate object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy from another thread is rejected. One from the same thread and the same path
            // is returned unchanged. One from a different file falls through and is copied like an
            // unmanaged object.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result. A hit, such as a template
        // reached twice through links, returns the same managed object instead of a second copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FollowUpTemplate) cachedRealmObject;
        }

        FollowUpTemplate realmObject = null;
        // In update mode the source's key, which may be null, selects the row. A match is wrapped,
        // cached and overwritten through update. No match switches update off, so copy and the
        // child copies it triggers create new rows.
        if (update) {
            Table table = realm.getTable(FollowUpTemplate.class);
            FollowUpTemplateColumnInfo columnInfo = (FollowUpTemplateColumnInfo) realm.getSchema().getColumnInfo(FollowUpTemplate.class);
            long pkColumnIndex = columnInfo.keyIndex;
            String value = ((com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) object).realmGet$key();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is set with acceptDefaultValue false, so building the proxy does
                    // not disturb the row, and it is cleared in finally.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FollowUpTemplate.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                update = false;
            }
        }

        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's key with acceptDefaultValue false, then copies every
     * field. The result is cached before any child is copied, so a link chain that leads back to
     * newObject resolves to realmObject instead of recursing without end.
     */
    public static FollowUpTemplate copy(Realm realm, FollowUpTemplate newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FollowUpTemplate) cachedRealmObject;
        }

        FollowUpTemplate realmObject = realm.createObjectInternal(FollowUpTemplate.class, ((com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface realmObjectSource = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) newObject;
        com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface realmObjectCopy = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) realmObject;

        // The key is not set here, since createObjectInternal already stored it and the key setter
        // refuses changes.
        realmObjectCopy.realmSet$school(realmObjectSource.realmGet$school());

        // A null source list leaves the new row's list empty. Otherwise the list is cleared and
        // filled in order, each element coming from the cache or from the child proxy's
        // copyOrUpdate with this call's update flag.
        RealmList<FollowUpTemplateGrouping> groupingListList = realmObjectSource.realmGet$groupingList();
        if (groupingListList != null) {
            RealmList<FollowUpTemplateGrouping> groupingListRealmList = realmObjectCopy.realmGet$groupingList();
            groupingListRealmList.clear();
            for (int i = 0; i < groupingListList.size(); i++) {
                FollowUpTemplateGrouping groupingListItem = groupingListList.get(i);
                FollowUpTemplateGrouping cachegroupingList = (FollowUpTemplateGrouping) cache.get(groupingListItem);
                if (cachegroupingList != null) {
                    groupingListRealmList.add(cachegroupingList);
                } else {
                    groupingListRealmList.add(com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.copyOrUpdate(realm, groupingListItem, update, cache));
                }
            }
        }

        // Same copying for comments through the comment proxy's copyOrUpdate.
        RealmList<FollowUpTemplateComment> commentListList = realmObjectSource.realmGet$commentList();
        if (commentListList != null) {
            RealmList<FollowUpTemplateComment> commentListRealmList = realmObjectCopy.realmGet$commentList();
            commentListRealmList.clear();
            for (int i = 0; i < commentListList.size(); i++) {
                FollowUpTemplateComment commentListItem = commentListList.get(i);
                FollowUpTemplateComment cachecommentList = (FollowUpTemplateComment) cache.get(commentListItem);
                if (cachecommentList != null) {
                    commentListRealmList.add(cachecommentList);
                } else {
                    commentListRealmList.add(com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.copyOrUpdate(realm, commentListItem, update, cache));
                }
            }
        }

        // Same copying for consequences through the consequence proxy's copyOrUpdate.
        RealmList<FollowUpTemplateConsequence> consequenceListList = realmObjectSource.realmGet$consequenceList();
        if (consequenceListList != null) {
            RealmList<FollowUpTemplateConsequence> consequenceListRealmList = realmObjectCopy.realmGet$consequenceList();
            consequenceListRealmList.clear();
            for (int i = 0; i < consequenceListList.size(); i++) {
                FollowUpTemplateConsequence consequenceListItem = consequenceListList.get(i);
                FollowUpTemplateConsequence cacheconsequenceList = (FollowUpTemplateConsequence) cache.get(consequenceListItem);
                if (cacheconsequenceList != null) {
                    consequenceListRealmList.add(cacheconsequenceList);
                } else {
                    consequenceListRealmList.add(com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.copyOrUpdate(realm, consequenceListItem, update, cache));
                }
            }
        }

        // Remaining scalars go through the proxy setters, which now write to the row as plain
        // values.
        realmObjectCopy.realmSet$consequenceDisplayed(realmObjectSource.realmGet$consequenceDisplayed());
        realmObjectCopy.realmSet$minPoints(realmObjectSource.realmGet$minPoints());
        realmObjectCopy.realmSet$maxPoints(realmObjectSource.realmGet$maxPoints());
        realmObjectCopy.realmSet$allowSetPoints(realmObjectSource.realmGet$allowSetPoints());
        return realmObject;
    }

    /**
     * Writes object straight to a new row with native table calls and returns the row index; no
     * proxy is created. An object already managed by a Realm with this path returns its own row
     * index and writes nothing.
     */
    public static long insert(Realm realm, FollowUpTemplate object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FollowUpTemplate.class);
        long tableNativePtr = table.getNativePtr();
        FollowUpTemplateColumnInfo columnInfo = (FollowUpTemplateColumnInfo) realm.getSchema().getColumnInfo(FollowUpTemplate.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex = Table.NO_MATCH;
        com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface objectList = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) object;
        Object primaryKeyValue = objectList.realmGet$key();
        // A null key is looked up with nativeFindFirstNull, because the key column allows null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // No match creates a row holding the key. A match goes to
        // throwDuplicatePrimaryKeyException, so insert does not overwrite an existing object,
        // unlike insertOrUpdate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are written, so a child that links back to this
        // object reuses this row instead of inserting it again.
        cache.put(object, rowIndex);
        // The last argument false marks these as ordinary writes, not default-value writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.schoolIndex, rowIndex, objectList.realmGet$school(), false);

        RealmList<FollowUpTemplateGrouping> groupingListList = objectList.realmGet$groupingList();
        if (groupingListList != null) {
            // The row is new, so its list starts empty and is only appended to. Each element is
            // linked by a cached row index or by the index returned from the child proxy's insert.
            OsList groupingListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupingListIndex);
            for (FollowUpTemplateGrouping groupingListItem : groupingListList) {
                Long cacheItemIndexgroupingList = cache.get(groupingListItem);
                if (cacheItemIndexgroupingList == null) {
                    cacheItemIndexgroupingList = com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insert(realm, groupingListItem, cache);
                }
                groupingListOsList.addRow(cacheItemIndexgroupingList);
            }
        }

        RealmList<FollowUpTemplateComment> commentListList = objectList.realmGet$commentList();
        if (commentListList != null) {
            OsList commentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentListIndex);
            for (FollowUpTemplateComment commentListItem : commentListList) {
                Long cacheItemIndexcommentList = cache.get(commentListItem);
                if (cacheItemIndexcommentList == null) {
                    cacheItemIndexcommentList = com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insert(realm, commentListItem, cache);
                }
                commentListOsList.addRow(cacheItemIndexcommentList);
            }
        }

        RealmList<FollowUpTemplateConsequence> consequenceListList = objectList.realmGet$consequenceList();
        if (consequenceListList != null) {
            OsList consequenceListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.consequenceListIndex);
            for (FollowUpTemplateConsequence consequenceListItem : consequenceListList) {
                Long cacheItemIndexconsequenceList = cache.get(consequenceListItem);
                if (cacheItemIndexconsequenceList == null) {
                    cacheItemIndexconsequenceList = com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insert(realm, consequenceListItem, cache);
                }
                consequenceListOsList.addRow(cacheItemIndexconsequenceList);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.consequenceDisplayedIndex, rowIndex, objectList.realmGet$consequenceDisplayed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minPointsIndex, rowIndex, objectList.realmGet$minPoints(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxPointsIndex, rowIndex, objectList.realmGet$maxPoints(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowSetPointsIndex, rowIndex, objectList.realmGet$allowSetPoints(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are resolved once, and the
     * same per-object steps run for each element. Objects already in the cache are skipped
     * entirely, so one that was inserted earlier as a child, or listed twice, is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FollowUpTemplate.class);
        long tableNativePtr = table.getNativePtr();
        FollowUpTemplateColumnInfo columnInfo = (FollowUpTemplateColumnInfo) realm.getSchema().getColumnInfo(FollowUpTemplate.class);
        long pkColumnIndex = columnInfo.keyIndex;
        FollowUpTemplate object = null;
        while (objects.hasNext()) {
            object = (FollowUpTemplate) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm's path only has its row index recorded,
                // so later elements can link to it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface objectList = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) object;
                Object primaryKeyValue = objectList.realmGet$key();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.schoolIndex, rowIndex, objectList.realmGet$school(), false);

                RealmList<FollowUpTemplateGrouping> groupingListList = objectList.realmGet$groupingList();
                if (groupingListList != null) {
                    OsList groupingListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupingListIndex);
                    for (FollowUpTemplateGrouping groupingListItem : groupingListList) {
                        Long cacheItemIndexgroupingList = cache.get(groupingListItem);
                        if (cacheItemIndexgroupingList == null) {
                            cacheItemIndexgroupingList = com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insert(realm, groupingListItem, cache);
                        }
                        groupingListOsList.addRow(cacheItemIndexgroupingList);
                    }
                }

                RealmList<FollowUpTemplateComment> commentListList = objectList.realmGet$commentList();
                if (commentListList != null) {
                    OsList commentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentListIndex);
                    for (FollowUpTemplateComment commentListItem : commentListList) {
                        Long cacheItemIndexcommentList = cache.get(commentListItem);
                        if (cacheItemIndexcommentList == null) {
                            cacheItemIndexcommentList = com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insert(realm, commentListItem, cache);
                        }
                        commentListOsList.addRow(cacheItemIndexcommentList);
                    }
                }

                RealmList<FollowUpTemplateConsequence> consequenceListList = objectList.realmGet$consequenceList();
                if (consequenceListList != null) {
                    OsList consequenceListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.consequenceListIndex);
                    for (FollowUpTemplateConsequence consequenceListItem : consequenceListList) {
                        Long cacheItemIndexconsequenceList = cache.get(consequenceListItem);
                        if (cacheItemIndexconsequenceList == null) {
                            cacheItemIndexconsequenceList = com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insert(realm, consequenceListItem, cache);
                        }
                        consequenceListOsList.addRow(cacheItemIndexconsequenceList);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.consequenceDisplayedIndex, rowIndex, objectList.realmGet$consequenceDisplayed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minPointsIndex, rowIndex, objectList.realmGet$minPoints(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxPointsIndex, rowIndex, objectList.realmGet$maxPoints(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowSetPointsIndex, rowIndex, objectList.realmGet$allowSetPoints(), false);
            }
        }
    }

    /**
     * Like insert, but a matching key reuses the existing row and every column is overwritten; no
     * duplicate error is raised. Children go through the child proxies' insertOrUpdate, so they
     * are also updated in place by key.
     */
    public static long insertOrUpdate(Realm realm, FollowUpTemplate object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FollowUpTemplate.class);
        long tableNativePtr = table.getNativePtr();
        FollowUpTemplateColumnInfo columnInfo = (FollowUpTemplateColumnInfo) realm.getSchema().getColumnInfo(FollowUpTemplate.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex = Table.NO_MATCH;
        com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface objectList = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) object;
        Object primaryKeyValue = objectList.realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.schoolIndex, rowIndex, objectList.realmGet$school(), false);

        // The stored list is reconciled like realmSet$groupingList. Equal sizes overwrite slots
        // with setRow, and otherwise the list is emptied and refilled. For example, 2 stored links
        // and a source of 3 give removeAll then three addRow calls.
        OsList groupingListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupingListIndex);
        RealmList<FollowUpTemplateGrouping> groupingListList = objectList.realmGet$groupingList();
        if (groupingListList != null && groupingListList.size() == groupingListOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = groupingListList.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateGrouping groupingListItem = groupingListList.get(i);
                Long cacheItemIndexgroupingList = cache.get(groupingListItem);
                if (cacheItemIndexgroupingList == null) {
                    cacheItemIndexgroupingList = com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insertOrUpdate(realm, groupingListItem, cache);
                }
                groupingListOsList.setRow(i, cacheItemIndexgroupingList);
            }
        } else {
            // removeAll also runs when the source list is null, so a null list empties the stored
            // links rather than keeping them.
            groupingListOsList.removeAll();
            if (groupingListList != null) {
                for (FollowUpTemplateGrouping groupingListItem : groupingListList) {
                    Long cacheItemIndexgroupingList = cache.get(groupingListItem);
                    if (cacheItemIndexgroupingList == null) {
                        cacheItemIndexgroupingList = com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insertOrUpdate(realm, groupingListItem, cache);
                    }
                    groupingListOsList.addRow(cacheItemIndexgroupingList);
                }
            }
        }

        // Same reconciliation for the comment list, with children written through the comment
        // proxy's insertOrUpdate.
        OsList commentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentListIndex);
        RealmList<FollowUpTemplateComment> commentListList = objectList.realmGet$commentList();
        if (commentListList != null && commentListList.size() == commentListOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = commentListList.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateComment commentListItem = commentListList.get(i);
                Long cacheItemIndexcommentList = cache.get(commentListItem);
                if (cacheItemIndexcommentList == null) {
                    cacheItemIndexcommentList = com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insertOrUpdate(realm, commentListItem, cache);
                }
                commentListOsList.setRow(i, cacheItemIndexcommentList);
            }
        } else {
            commentListOsList.removeAll();
            if (commentListList != null) {
                for (FollowUpTemplateComment commentListItem : commentListList) {
                    Long cacheItemIndexcommentList = cache.get(commentListItem);
                    if (cacheItemIndexcommentList == null) {
                        cacheItemIndexcommentList = com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insertOrUpdate(realm, commentListItem, cache);
                    }
                    commentListOsList.addRow(cacheItemIndexcommentList);
                }
            }
        }

        // Same reconciliation for the consequence list, with children written through the
        // consequence proxy's insertOrUpdate.
        OsList consequenceListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.consequenceListIndex);
        RealmList<FollowUpTemplateConsequence> consequenceListList = objectList.realmGet$consequenceList();
        if (consequenceListList != null && consequenceListList.size() == consequenceListOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = consequenceListList.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateConsequence consequenceListItem = consequenceListList.get(i);
                Long cacheItemIndexconsequenceList = cache.get(consequenceListItem);
                if (cacheItemIndexconsequenceList == null) {
                    cacheItemIndexconsequenceList = com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insertOrUpdate(realm, consequenceListItem, cache);
                }
                consequenceListOsList.setRow(i, cacheItemIndexconsequenceList);
            }
        } else {
            consequenceListOsList.removeAll();
            if (consequenceListList != null) {
                for (FollowUpTemplateConsequence consequenceListItem : consequenceListList) {
                    Long cacheItemIndexconsequenceList = cache.get(consequenceListItem);
                    if (cacheItemIndexconsequenceList == null) {
                        cacheItemIndexconsequenceList = com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insertOrUpdate(realm, consequenceListItem, cache);
                    }
                    consequenceListOsList.addRow(cacheItemIndexconsequenceList);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.consequenceDisplayedIndex, rowIndex, objectList.realmGet$consequenceDisplayed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minPointsIndex, rowIndex, objectList.realmGet$minPoints(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxPointsIndex, rowIndex, objectList.realmGet$maxPoints(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowSetPointsIndex, rowIndex, objectList.realmGet$allowSetPoints(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the table and column info resolved once. Objects already
     * in the cache are skipped, and ones managed by this Realm's path only have their row index
     * recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FollowUpTemplate.class);
        long tableNativePtr = table.getNativePtr();
        FollowUpTemplateColumnInfo columnInfo = (FollowUpTemplateColumnInfo) realm.getSchema().getColumnInfo(FollowUpTemplate.class);
        long pkColumnIndex = columnInfo.keyIndex;
        FollowUpTemplate object = null;
        while (objects.hasNext()) {
            object = (FollowUpTemplate) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface objectList = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) object;
                Object primaryKeyValue = objectList.realmGet$key();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.schoolIndex, rowIndex, objectList.realmGet$school(), false);

                OsList groupingListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupingListIndex);
                RealmList<FollowUpTemplateGrouping> groupingListList = objectList.realmGet$groupingList();
                if (groupingListList != null && groupingListList.size() == groupingListOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsCount = groupingListList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        FollowUpTemplateGrouping groupingListItem = groupingListList.get(i);
                        Long cacheItemIndexgroupingList = cache.get(groupingListItem);
                        if (cacheItemIndexgroupingList == null) {
                            cacheItemIndexgroupingList = com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insertOrUpdate(realm, groupingListItem, cache);
                        }
                        groupingListOsList.setRow(i, cacheItemIndexgroupingList);
                    }
                } else {
                    groupingListOsList.removeAll();
                    if (groupingListList != null) {
                        for (FollowUpTemplateGrouping groupingListItem : groupingListList) {
                            Long cacheItemIndexgroupingList = cache.get(groupingListItem);
                            if (cacheItemIndexgroupingList == null) {
                                cacheItemIndexgroupingList = com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.insertOrUpdate(realm, groupingListItem, cache);
                            }
                            groupingListOsList.addRow(cacheItemIndexgroupingList);
                        }
                    }
                }

                OsList commentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentListIndex);
                RealmList<FollowUpTemplateComment> commentListList = objectList.realmGet$commentList();
                if (commentListList != null && commentListList.size() == commentListOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsCount = commentListList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        FollowUpTemplateComment commentListItem = commentListList.get(i);
                        Long cacheItemIndexcommentList = cache.get(commentListItem);
                        if (cacheItemIndexcommentList == null) {
                            cacheItemIndexcommentList = com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insertOrUpdate(realm, commentListItem, cache);
                        }
                        commentListOsList.setRow(i, cacheItemIndexcommentList);
                    }
                } else {
                    commentListOsList.removeAll();
                    if (commentListList != null) {
                        for (FollowUpTemplateComment commentListItem : commentListList) {
                            Long cacheItemIndexcommentList = cache.get(commentListItem);
                            if (cacheItemIndexcommentList == null) {
                                cacheItemIndexcommentList = com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.insertOrUpdate(realm, commentListItem, cache);
                            }
                            commentListOsList.addRow(cacheItemIndexcommentList);
                        }
                    }
                }

                OsList consequenceListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.consequenceListIndex);
                RealmList<FollowUpTemplateConsequence> consequenceListList = objectList.realmGet$consequenceList();
                if (consequenceListList != null && consequenceListList.size() == consequenceListOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsCount = consequenceListList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        FollowUpTemplateConsequence consequenceListItem = consequenceListList.get(i);
                        Long cacheItemIndexconsequenceList = cache.get(consequenceListItem);
                        if (cacheItemIndexconsequenceList == null) {
                            cacheItemIndexconsequenceList = com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insertOrUpdate(realm, consequenceListItem, cache);
                        }
                        consequenceListOsList.setRow(i, cacheItemIndexconsequenceList);
                    }
                } else {
                    consequenceListOsList.removeAll();
                    if (consequenceListList != null) {
                        for (FollowUpTemplateConsequence consequenceListItem : consequenceListList) {
                            Long cacheItemIndexconsequenceList = cache.get(consequenceListItem);
                            if (cacheItemIndexconsequenceList == null) {
                                cacheItemIndexconsequenceList = com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.insertOrUpdate(realm, consequenceListItem, cache);
                            }
                            consequenceListOsList.addRow(cacheItemIndexconsequenceList);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.consequenceDisplayedIndex, rowIndex, objectList.realmGet$consequenceDisplayed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minPointsIndex, rowIndex, objectList.realmGet$minPoints(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxPointsIndex, rowIndex, objectList.realmGet$maxPoints(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowSetPointsIndex, rowIndex, objectList.realmGet$allowSetPoints(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth levels of links. With maxDepth
     * 1, for example, the template at depth 0 gets its three lists filled with children copied at
     * depth 1. Those children stop following links, because depth 1 equals maxDepth.
     */
    public static FollowUpTemplate createDetachedCopy(FollowUpTemplate realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null object, which is how over-deep list
        // elements come back.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache tracks the smallest depth at which each source was copied. A new source gets a
        // fresh unmanaged object, registered before its fields are filled, so cycles reuse it.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FollowUpTemplate unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FollowUpTemplate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FollowUpTemplate)cachedObject.object;
            }
            unmanagedObject = (FollowUpTemplate)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface unmanagedCopy = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) unmanagedObject;
        com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface realmSource = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) realmObject;
        // Unlike on a proxy, the key setter on the unmanaged model stores the value, so the copy
        // keeps the source's key.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$school(realmSource.realmGet$school());

        // Deep copy of groupingList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$groupingList(null);
        } else {
            RealmList<FollowUpTemplateGrouping> managedgroupingListList = realmSource.realmGet$groupingList();
            RealmList<FollowUpTemplateGrouping> unmanagedgroupingListList = new RealmList<FollowUpTemplateGrouping>();
            unmanagedCopy.realmSet$groupingList(unmanagedgroupingListList);
            // Children are copied one level deeper, so each level of links uses up one step of
            // maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedgroupingListList.size();
            for (int i = 0; i < size; i++) {
                FollowUpTemplateGrouping item = com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.createDetachedCopy(managedgroupingListList.get(i), nextDepth, maxDepth, cache);
                unmanagedgroupingListList.add(item);
            }
        }

        // Deep copy of commentList
        if (currentDepth == maxDepth) {
            // Same depth handling for the comment list.
            unmanagedCopy.realmSet$commentList(null);
        } else {
            RealmList<FollowUpTemplateComment> managedcommentListList = realmSource.realmGet$commentList();
            RealmList<FollowUpTemplateComment> unmanagedcommentListList = new RealmList<FollowUpTemplateComment>();
            unmanagedCopy.realmSet$commentList(unmanagedcommentListList);
            int nextDepth = currentDepth + 1;
            int size = managedcommentListList.size();
            for (int i = 0; i < size; i++) {
                FollowUpTemplateComment item = com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.createDetachedCopy(managedcommentListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcommentListList.add(item);
            }
        }

        // Deep copy of consequenceList
        if (currentDepth == maxDepth) {
            // Same depth handling for the consequence list.
            unmanagedCopy.realmSet$consequenceList(null);
        } else {
            RealmList<FollowUpTemplateConsequence> managedconsequenceListList = realmSource.realmGet$consequenceList();
            RealmList<FollowUpTemplateConsequence> unmanagedconsequenceListList = new RealmList<FollowUpTemplateConsequence>();
            unmanagedCopy.realmSet$consequenceList(unmanagedconsequenceListList);
            int nextDepth = currentDepth + 1;
            int size = managedconsequenceListList.size();
            for (int i = 0; i < size; i++) {
                FollowUpTemplateConsequence item = com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.createDetachedCopy(managedconsequenceListList.get(i), nextDepth, maxDepth, cache);
                unmanagedconsequenceListList.add(item);
            }
        }

        // Scalars are copied at every depth, since they need no further recursion.
        unmanagedCopy.realmSet$consequenceDisplayed(realmSource.realmGet$consequenceDisplayed());
        unmanagedCopy.realmSet$minPoints(realmSource.realmGet$minPoints());
        unmanagedCopy.realmSet$maxPoints(realmSource.realmGet$maxPoints());
        unmanagedCopy.realmSet$allowSetPoints(realmSource.realmGet$allowSetPoints());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values of newObject and
     * returns realmObject. Lists are reconciled like the setters: equal sizes replace slot by
     * slot, and other sizes clear and refill. Each element comes from the cache or from the child
     * proxy's copyOrUpdate with update true, so children are also matched by key.
     */
    static FollowUpTemplate update(Realm realm, FollowUpTemplate realmObject, FollowUpTemplate newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface realmObjectTarget = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) realmObject;
        com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface realmObjectSource = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$school(realmObjectSource.realmGet$school());
        RealmList<FollowUpTemplateGrouping> groupingListList = realmObjectSource.realmGet$groupingList();
        RealmList<FollowUpTemplateGrouping> groupingListRealmList = realmObjectTarget.realmGet$groupingList();
        if (groupingListList != null && groupingListList.size() == groupingListRealmList.size()) {
            int objects = groupingListList.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateGrouping groupingListItem = groupingListList.get(i);
                FollowUpTemplateGrouping cachegroupingList = (FollowUpTemplateGrouping) cache.get(groupingListItem);
                if (cachegroupingList != null) {
                    groupingListRealmList.set(i, cachegroupingList);
                } else {
                    groupingListRealmList.set(i, com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.copyOrUpdate(realm, groupingListItem, true, cache));
                }
            }
        } else {
            // A null source list clears the managed list and leaves it empty.
            groupingListRealmList.clear();
            if (groupingListList != null) {
                for (int i = 0; i < groupingListList.size(); i++) {
                    FollowUpTemplateGrouping groupingListItem = groupingListList.get(i);
                    FollowUpTemplateGrouping cachegroupingList = (FollowUpTemplateGrouping) cache.get(groupingListItem);
                    if (cachegroupingList != null) {
                        groupingListRealmList.add(cachegroupingList);
                    } else {
                        groupingListRealmList.add(com_ixlavio_scolarit_coba_model_FollowUpTemplateGroupingRealmProxy.copyOrUpdate(realm, groupingListItem, true, cache));
                    }
                }
            }
        }

        // Same reconciliation for comments through the comment proxy.
        RealmList<FollowUpTemplateComment> commentListList = realmObjectSource.realmGet$commentList();
        RealmList<FollowUpTemplateComment> commentListRealmList = realmObjectTarget.realmGet$commentList();
        if (commentListList != null && commentListList.size() == commentListRealmList.size()) {
            int objects = commentListList.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateComment commentListItem = commentListList.get(i);
                FollowUpTemplateComment cachecommentList = (FollowUpTemplateComment) cache.get(commentListItem);
                if (cachecommentList != null) {
                    commentListRealmList.set(i, cachecommentList);
                } else {
                    commentListRealmList.set(i, com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.copyOrUpdate(realm, commentListItem, true, cache));
                }
            }
        } else {
            commentListRealmList.clear();
            if (commentListList != null) {
                for (int i = 0; i < commentListList.size(); i++) {
                    FollowUpTemplateComment commentListItem = commentListList.get(i);
                    FollowUpTemplateComment cachecommentList = (FollowUpTemplateComment) cache.get(commentListItem);
                    if (cachecommentList != null) {
                        commentListRealmList.add(cachecommentList);
                    } else {
                        commentListRealmList.add(com_ixlavio_scolarit_coba_model_FollowUpTemplateCommentRealmProxy.copyOrUpdate(realm, commentListItem, true, cache));
                    }
                }
            }
        }

        // Same reconciliation for consequences through the consequence proxy.
        RealmList<FollowUpTemplateConsequence> consequenceListList = realmObjectSource.realmGet$consequenceList();
        RealmList<FollowUpTemplateConsequence> consequenceListRealmList = realmObjectTarget.realmGet$consequenceList();
        if (consequenceListList != null && consequenceListList.size() == consequenceListRealmList.size()) {
            int objects = consequenceListList.size();
            for (int i = 0; i < objects; i++) {
                FollowUpTemplateConsequence consequenceListItem = consequenceListList.get(i);
                FollowUpTemplateConsequence cacheconsequenceList = (FollowUpTemplateConsequence) cache.get(consequenceListItem);
                if (cacheconsequenceList != null) {
                    consequenceListRealmList.set(i, cacheconsequenceList);
                } else {
                    consequenceListRealmList.set(i, com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.copyOrUpdate(realm, consequenceListItem, true, cache));
                }
            }
        } else {
            consequenceListRealmList.clear();
            if (consequenceListList != null) {
                for (int i = 0; i < consequenceListList.size(); i++) {
                    FollowUpTemplateConsequence consequenceListItem = consequenceListList.get(i);
                    FollowUpTemplateConsequence cacheconsequenceList = (FollowUpTemplateConsequence) cache.get(consequenceListItem);
                    if (cacheconsequenceList != null) {
                        consequenceListRealmList.add(cacheconsequenceList);
                    } else {
                        consequenceListRealmList.add(com_ixlavio_scolarit_coba_model_FollowUpTemplateConsequenceRealmProxy.copyOrUpdate(realm, consequenceListItem, true, cache));
                    }
                }
            }
        }

        // Scalars are written last through the managed setters as plain updates.
        realmObjectTarget.realmSet$consequenceDisplayed(realmObjectSource.realmGet$consequenceDisplayed());
        realmObjectTarget.realmSet$minPoints(realmObjectSource.realmGet$minPoints());
        realmObjectTarget.realmSet$maxPoints(realmObjectSource.realmGet$maxPoints());
        realmObjectTarget.realmSet$allowSetPoints(realmObjectSource.realmGet$allowSetPoints());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORs the upper and lower 32 bits of the row index, so that indexes differing only in
        // their high bits still change the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so an unmanaged FollowUpTemplate is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy aFollowUpTemplate = (com_ixlavio_scolarit_coba_model_FollowUpTemplateRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFollowUpTemplate.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFollowUpTemplate.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aFollowUpTemplate.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
