package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlavio.scolarit.coba.model.Place;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.SessionLesson;
import com.ixlavio.scolarit.coba.model.SessionResource;
import com.ixlavio.scolarit.coba.model.SessionSkill;
import com.ixlavio.scolarit.coba.model.Step;
import com.ixlavio.scolarit.coba.model.Teacher;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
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
 * Managed form of Session. Because it extends Session, any code holding a Session can be handed a
 * row-backed object; because it implements the SessionRealmProxyInterface, the static helpers
 * below can call the same realmGet$/realmSet$ methods on both managed proxies and plain Session
 * instances cast to that interface. All of a proxy's data lives in the row referenced by
 * proxyState; the accessors in this class never read the Java fields inherited from Session.
 */
@SuppressWarnings("all")
public class com_ixlavio_scolarit_coba_model_SessionRealmProxy extends Session
    implements RealmObjectProxy, com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface {

    /**
     * Column lookup table for the Session table. Each field holds the position of one persisted
     * property as resolved from the OsSchemaInfo handed to the constructor, so accessors must
     * always go through these fields instead of assuming a fixed column order. One instance is
     * shared by every proxy built from the same context, through the cast in
     * realm$injectObjectContext.
     */
    static final class SessionColumnInfo extends ColumnInfo {
        /**
         * Column of the string primary key; every lookup by key in copyOrUpdate, insert,
         * insertOrUpdate and createOrUpdateUsingJsonObject searches this column, and findFirstNull
         * is used on it when the key is null.
         */
        long keyIndex;
        long sessionKeyIndex;
        long userKeyIndex;
        long codeIndex;
        long typeIndex;
        long groupIndex;
        long titleIndex;
        long weightIndex;
        long hoursIndex;
        long unitsIndex;
        long periodIndex;
        long colorIndex;
        long darkColorIndex;
        long documentCountIndex;
        long linkCountIndex;
        long newEvaluationCountIndex;
        long currentStepIndex;
        long coteRIndex;
        long totalPointsIndex;
        long maximumPointsIndex;
        long showStudentListIndex;
        /**
         * The seven list columns from here on hold links to rows of other tables rather than
         * values; they are read through getModelList and wrapped as RealmList by the list getters,
         * or opened as OsList directly by the insert helpers.
         */
        long teacherListIndex;
        long placeListIndex;
        long documentListIndex;
        long linkListIndex;
        long skillListIndex;
        long lessonListIndex;
        long stepListIndex;

        /**
         * Resolves every column index from the schema entry named "Session". The 28 passed to the
         * base class matches the 28 addColumnDetails calls below and the 28 properties declared in
         * createExpectedObjectSchemaInfo, so adding a property means updating all three places.
         * Each call passes the same string as Java field name and internal column name, so no
         * property of this model is renamed in storage.
         */
        SessionColumnInfo(OsSchemaInfo schemaInfo) {
            super(28);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Session");
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.sessionKeyIndex = addColumnDetails("sessionKey", "sessionKey", objectSchemaInfo);
            this.userKeyIndex = addColumnDetails("userKey", "userKey", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.groupIndex = addColumnDetails("group", "group", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.weightIndex = addColumnDetails("weight", "weight", objectSchemaInfo);
            this.hoursIndex = addColumnDetails("hours", "hours", objectSchemaInfo);
            this.unitsIndex = addColumnDetails("units", "units", objectSchemaInfo);
            this.periodIndex = addColumnDetails("period", "period", objectSchemaInfo);
            this.colorIndex = addColumnDetails("color", "color", objectSchemaInfo);
            this.darkColorIndex = addColumnDetails("darkColor", "darkColor", objectSchemaInfo);
            this.documentCountIndex = addColumnDetails("documentCount", "documentCount", objectSchemaInfo);
            this.linkCountIndex = addColumnDetails("linkCount", "linkCount", objectSchemaInfo);
            this.newEvaluationCountIndex = addColumnDetails("newEvaluationCount", "newEvaluationCount", objectSchemaInfo);
            this.currentStepIndex = addColumnDetails("currentStep", "currentStep", objectSchemaInfo);
            this.coteRIndex = addColumnDetails("coteR", "coteR", objectSchemaInfo);
            this.totalPointsIndex = addColumnDetails("totalPoints", "totalPoints", objectSchemaInfo);
            this.maximumPointsIndex = addColumnDetails("maximumPoints", "maximumPoints", objectSchemaInfo);
            this.showStudentListIndex = addColumnDetails("showStudentList", "showStudentList", objectSchemaInfo);
            this.teacherListIndex = addColumnDetails("teacherList", "teacherList", objectSchemaInfo);
            this.placeListIndex = addColumnDetails("placeList", "placeList", objectSchemaInfo);
            this.documentListIndex = addColumnDetails("documentList", "documentList", objectSchemaInfo);
            this.linkListIndex = addColumnDetails("linkList", "linkList", objectSchemaInfo);
            this.skillListIndex = addColumnDetails("skillList", "skillList", objectSchemaInfo);
            this.lessonListIndex = addColumnDetails("lessonList", "lessonList", objectSchemaInfo);
            this.stepListIndex = addColumnDetails("stepList", "stepList", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class records the mutability flag, then
         * copy(src, this) transfers all 28 indices so the new instance describes exactly the same
         * columns as src.
         */
        SessionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent snapshot of these indices; the mutable flag is handed to the base
         * class unchanged, and later changes to one instance's fields do not reach the other.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SessionColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer of every index from rawSrc to rawDst. Both arguments are cast
         * without a type check, so passing a ColumnInfo of another model class fails with
         * ClassCastException. Any column added to SessionColumnInfo must also be copied here, or
         * copies keep the destination's previous value for that column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SessionColumnInfo src = (SessionColumnInfo) rawSrc;
            final SessionColumnInfo dst = (SessionColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.sessionKeyIndex = src.sessionKeyIndex;
            dst.userKeyIndex = src.userKeyIndex;
            dst.codeIndex = src.codeIndex;
            dst.typeIndex = src.typeIndex;
            dst.groupIndex = src.groupIndex;
            dst.titleIndex = src.titleIndex;
            dst.weightIndex = src.weightIndex;
            dst.hoursIndex = src.hoursIndex;
            dst.unitsIndex = src.unitsIndex;
            dst.periodIndex = src.periodIndex;
            dst.colorIndex = src.colorIndex;
            dst.darkColorIndex = src.darkColorIndex;
            dst.documentCountIndex = src.documentCountIndex;
            dst.linkCountIndex = src.linkCountIndex;
            dst.newEvaluationCountIndex = src.newEvaluationCountIndex;
            dst.currentStepIndex = src.currentStepIndex;
            dst.coteRIndex = src.coteRIndex;
            dst.totalPointsIndex = src.totalPointsIndex;
            dst.maximumPointsIndex = src.maximumPointsIndex;
            dst.showStudentListIndex = src.showStudentListIndex;
            dst.teacherListIndex = src.teacherListIndex;
            dst.placeListIndex = src.placeListIndex;
            dst.documentListIndex = src.documentListIndex;
            dst.linkListIndex = src.linkListIndex;
            dst.skillListIndex = src.skillListIndex;
            dst.lessonListIndex = src.lessonListIndex;
            dst.stepListIndex = src.stepListIndex;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo; it describes the table layout the model expects and does not
     * depend on any open Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context; every accessor reads its
     * column positions from here, so it must be set before any getter or setter runs.
     */
    private SessionColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, the acceptDefaultValue flag and the
     * excluded field names. It stays null until realm$injectObjectContext runs, and every accessor
     * and the constructor dereference it without a null check.
     */
    private ProxyState<Session> proxyState;
    /**
     * Lazily created wrappers over the row's link lists, one field per list property. Each list
     * getter fills its field on the first call and returns the same RealmList afterwards; nothing
     * in this class resets them, so a proxy keeps its wrappers for its whole life.
     */
    private RealmList<Teacher> teacherListRealmList;
    private RealmList<Place> placeListRealmList;
    private RealmList<SessionResource> documentListRealmList;
    private RealmList<SessionResource> linkListRealmList;
    private RealmList<SessionSkill> skillListRealmList;
    private RealmList<SessionLesson> lessonListRealmList;
    private RealmList<Step> stepListRealmList;

    /**
     * Package-private; the two places in this class that construct a proxy do so right after
     * BaseRealm.objectContext.set. setConstructionFinished ends the construction phase, after
     * which setters write straight through the row and realmSet$key throws. Since this body
     * already dereferences proxyState, realm$injectObjectContext has to have run before it.
     */
    com_ixlavio_scolarit_coba_model_SessionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info and construction flags from the thread-local
     * BaseRealm.objectContext. The early return means a second call changes nothing: once
     * proxyState exists, the proxy keeps its first row for good.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context holds whatever the last objectContext.set on this thread stored, which is
        // why createOrUpdateUsingJsonObject and copyOrUpdate set it immediately before
        // constructing a proxy and clear it in a finally block right afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SessionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Session>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values decide what the setters do during construction: with acceptDefaultValue
        // false every setter below returns without writing; with it true, the list setters still
        // skip any field whose name is in the excluded list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable key column, returning null when the stored key is null. checkIfValid runs
     * first on every read so a getter on an unusable Realm fails there before the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    /**
     * The primary key can never be changed through this setter. During construction the call is
     * ignored, because the key is supplied when the row is created through createObjectInternal or
     * createRowWithPrimaryKey. After construction it validates the realm and then always throws
     * RealmException, even when value equals the current key.
     */
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields cannot be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    /**
     * Nullable string column: the getter returns null when the row holds null, so callers must not
     * assume a non-null value.
     */
    @SuppressWarnings("cast")
    public String realmGet$sessionKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sessionKeyIndex);
    }

    /**
     * Two-phase setter, and every nullable string setter below follows the same rule. Under
     * construction it writes only when acceptDefaultValue is set, going through the Table with a
     * final true argument; otherwise the call is dropped and the row keeps what it was created
     * with. After construction it validates the realm and writes straight to the row, mapping null
     * to setNull because the column is not REQUIRED.
     */
    public void realmSet$sessionKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            // The null check picks setNull over setString, since a null string cannot be handed to
            // setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sessionKeyIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Past construction, checkIfValid runs before the write so a setter called on an unusable
        // Realm fails before any change is made.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sessionKeyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sessionKeyIndex, value);
        }
    }

    /**
     * Returns null when no userKey was stored; the JSON readers write null here for an explicit
     * JSON null.
     */
    @SuppressWarnings("cast")
    public String realmGet$userKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userKeyIndex);
    }

    /**
     * Nullable string setter for userKey with the same two-phase rule as realmSet$sessionKey; null
     * stores null in both phases.
     */
    public void realmSet$userKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userKeyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userKeyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userKeyIndex, value);
        }
    }

    /**
     * Plain string read of the code column with no trimming or conversion.
     */
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * Written by copy, update and both JSON readers; a JSON null for "code" reaches this setter as
     * null and clears the column.
     */
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.codeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
        }
    }

    /**
     * Reads the type column as stored; nothing in this class restricts it to a fixed set of
     * values.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Same nullable-string handling. The insert helpers bypass this setter and write cells
     * directly: insert skips a null type entirely while insertOrUpdate stores it as null.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    /**
     * Reads group as an ordinary nullable string; the schema stores it under the same name as the
     * Java field.
     */
    @SuppressWarnings("cast")
    public String realmGet$group() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIndex);
    }

    /**
     * On the update path of copyOrUpdate this runs after construction, so the value always reaches
     * the row, null included.
     */
    public void realmSet$group(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.groupIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupIndex, value);
        }
    }

    /**
     * title is nullable like every other string property; an empty string and null stay distinct
     * values in storage.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Same two-phase rule; copy and update pass whatever the source object returns, so a null
     * title on the source clears it on the target.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * weight is a STRING column, not a number, and is returned exactly as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$weight() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.weightIndex);
    }

    /**
     * Stores the text as given; both JSON readers fetch "weight" with getString or nextString, so
     * no numeric parsing or validation happens anywhere in this class.
     */
    public void realmSet$weight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weightIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.weightIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weightIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.weightIndex, value);
        }
    }

    /**
     * The column is INTEGER and stored as a long; the cast to int keeps only the low 32 bits, so a
     * stored 4294967297 (2^32 + 1) would read back as 1. Values written through realmSet$hours are
     * ints, so they round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$hours() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hoursIndex);
    }

    /**
     * Required INTEGER column, so unlike the string setters there is no null branch; the int
     * widens to long for storage. Both phases follow realmSet$sessionKey's construction rule.
     */
    public void realmSet$hours(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.hoursIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hoursIndex, value);
    }

    /**
     * Required DOUBLE column read without conversion; the getter returns a primitive and has no
     * null case.
     */
    @SuppressWarnings("cast")
    public double realmGet$units() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.unitsIndex);
    }

    /**
     * Primitive double setter with the same construction rule; NaN and infinities are passed to
     * storage unchanged, since nothing here filters them.
     */
    public void realmSet$units(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.unitsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.unitsIndex, value);
    }

    /**
     * Nullable string; the JSON readers treat "period" exactly like the other optional strings.
     */
    @SuppressWarnings("cast")
    public String realmGet$period() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.periodIndex);
    }

    /**
     * Same two-phase nullable-string rule as realmSet$sessionKey, for the period column.
     */
    public void realmSet$period(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.periodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.periodIndex, value);
        }
    }

    /**
     * Same narrowing of a stored long to int as realmGet$hours.
     */
    @SuppressWarnings("cast")
    public int realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.colorIndex);
    }

    /**
     * Required int column with no null path; any int, negative ones included, is stored as given.
     */
    public void realmSet$color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.colorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.colorIndex, value);
    }

    /**
     * darkColor is a nullable STRING whereas color is an INTEGER; the two are stored independently
     * and nothing here derives one from the other.
     */
    @SuppressWarnings("cast")
    public String realmGet$darkColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.darkColorIndex);
    }

    /**
     * Writing darkColor leaves color untouched, and the reverse holds for realmSet$color.
     */
    public void realmSet$darkColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.darkColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.darkColorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.darkColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.darkColorIndex, value);
        }
    }

    /**
     * A stored count, independent of documentList: nothing in this class keeps documentCount equal
     * to documentList.size(), so code that changes one must update the other itself.
     */
    @SuppressWarnings("cast")
    public int realmGet$documentCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.documentCountIndex);
    }

    /**
     * Accepts any int; the value is not checked against the number of linked documents.
     */
    public void realmSet$documentCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.documentCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.documentCountIndex, value);
    }

    /**
     * Likewise a stored number, not derived from the size of linkList.
     */
    @SuppressWarnings("cast")
    public int realmGet$linkCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.linkCountIndex);
    }

    /**
     * Required int column; no null branch and no range check.
     */
    public void realmSet$linkCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.linkCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.linkCountIndex, value);
    }

    /**
     * Required int column; the getter has the same long-to-int narrowing as realmGet$hours.
     */
    @SuppressWarnings("cast")
    public int realmGet$newEvaluationCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.newEvaluationCountIndex);
    }

    /**
     * Stores the given count as is; nothing here increments or resets it.
     */
    public void realmSet$newEvaluationCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.newEvaluationCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.newEvaluationCountIndex, value);
    }

    /**
     * Stored as a plain int and never checked against stepList, so it can hold any int, including
     * one past the end of stepList.
     */
    @SuppressWarnings("cast")
    public int realmGet$currentStep() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.currentStepIndex);
    }

    /**
     * Any int is accepted, negative values included; callers must check it against stepList
     * themselves.
     */
    public void realmSet$currentStep(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.currentStepIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.currentStepIndex, value);
    }

    /**
     * Required DOUBLE column read without conversion.
     */
    @SuppressWarnings("cast")
    public double realmGet$coteR() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.coteRIndex);
    }

    /**
     * Primitive double setter; both JSON readers reject a null coteR before reaching it.
     */
    public void realmSet$coteR(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.coteRIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.coteRIndex, value);
    }

    /**
     * totalPoints and maximumPoints are separate columns; nothing here bounds one by the other, so
     * totalPoints may exceed maximumPoints.
     */
    @SuppressWarnings("cast")
    public double realmGet$totalPoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPointsIndex);
    }

    /**
     * Stores the value as given, with no rounding.
     */
    public void realmSet$totalPoints(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalPointsIndex, value);
    }

    /**
     * Read independently of totalPoints; no ratio or percentage is computed in this class.
     */
    @SuppressWarnings("cast")
    public double realmGet$maximumPoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.maximumPointsIndex);
    }

    /**
     * Required DOUBLE column with the same construction rule as realmSet$sessionKey.
     */
    public void realmSet$maximumPoints(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.maximumPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.maximumPointsIndex, value);
    }

    /**
     * Required BOOLEAN column; the cast to boolean is a no-op kept for uniformity with the other
     * getters.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$showStudentList() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showStudentListIndex);
    }

    /**
     * No null branch exists, and both JSON readers reject a null showStudentList before it could
     * reach this setter.
     */
    public void realmSet$showStudentList(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.showStudentListIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showStudentListIndex, value);
    }

    /**
     * Returns a live RealmList over the row's teacherList links. The first call wraps the row's
     * OsList for this realm and stores it in teacherListRealmList; later calls return that same
     * instance, so changes made through it are seen by every holder. The realm is validated on
     * each call even when the cached list is returned.
     */
    public RealmList<Teacher> realmGet$teacherList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (teacherListRealmList != null) {
            return teacherListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.teacherListIndex);
            teacherListRealmList = new RealmList<Teacher>(Teacher.class, osList, proxyState.getRealm$realm());
            return teacherListRealmList;
        }
    }

    /**
     * Replaces the linked Teachers. During construction it does nothing when default values are
     * rejected or when "teacherList" is in the excluded fields, which
     * createOrUpdateUsingJsonObject arranges when the JSON carries its own list. An unmanaged list
     * is rebuilt so that unmanaged Teachers are copied in with copyToRealm while managed and null
     * entries are kept as they are. After construction the incoming list is used as given.
     */
    public void realmSet$teacherList(RealmList<Teacher> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("teacherList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The cast means copyToRealm is called on the Realm type specifically; it runs
                // only for an unmanaged incoming list during construction.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Teacher> original = value;
                value = new RealmList<Teacher>();
                for (Teacher item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.teacherListIndex);
        // Equal sizes take the overwrite path. Example: the target holds [A, B, C] and value is
        // this proxy's own live list; clearing first would leave value empty and nothing would be
        // re-added, whereas setRow at indexes 0, 1 and 2 rewrites each slot with the value it
        // already holds.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Teacher linkedObject = value.get(i);
                // checkValidObject runs before each link is written; the cast that follows needs
                // the element to be a RealmObjectProxy, because the link is taken from its
                // proxyState.
                proxyState.checkValidObject(linkedObject);
                // A link is stored as the target row's index, read from the element's own
                // proxyState.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes, or a null value: the list is emptied first, so passing null leaves
            // teacherList empty rather than absent.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Teacher linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$teacherList, over the placeList links; the schema
     * points this column at the "Place" table.
     */
    public RealmList<Place> realmGet$placeList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (placeListRealmList != null) {
            return placeListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.placeListIndex);
            placeListRealmList = new RealmList<Place>(Place.class, osList, proxyState.getRealm$realm());
            return placeListRealmList;
        }
    }

    /**
     * Same rules as realmSet$teacherList, with "placeList" as the name checked in the excluded
     * fields.
     */
    public void realmSet$placeList(RealmList<Place> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("placeList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Place> original = value;
                value = new RealmList<Place>();
                for (Place item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.placeListIndex);
        // When value is this proxy's own cached placeList the sizes always match, so
        // self-assignment always takes the overwrite branch and never reaches the clear below.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Place linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check so a null value still empties the stored list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Place linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * documentList and linkList both link to the SessionResource table but through separate
     * columns, so a SessionResource row can appear in either list or in both.
     */
    public RealmList<SessionResource> realmGet$documentList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (documentListRealmList != null) {
            return documentListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.documentListIndex);
            documentListRealmList = new RealmList<SessionResource>(SessionResource.class, osList, proxyState.getRealm$realm());
            return documentListRealmList;
        }
    }

    /**
     * Same rules as realmSet$teacherList, with "documentList" as the excluded-field name.
     */
    public void realmSet$documentList(RealmList<SessionResource> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("documentList")) {
                return;
            }
            // Only an unmanaged incoming list is rebuilt; a managed list passes through as is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<SessionResource> original = value;
                value = new RealmList<SessionResource>();
                for (SessionResource item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.documentListIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionResource linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Rebuild path: every current link is dropped and value's elements are appended in
            // order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionResource linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Wrapper for the second SessionResource list, cached separately in linkListRealmList, so it
     * never shares a RealmList instance with documentList.
     */
    public RealmList<SessionResource> realmGet$linkList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (linkListRealmList != null) {
            return linkListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linkListIndex);
            linkListRealmList = new RealmList<SessionResource>(SessionResource.class, osList, proxyState.getRealm$realm());
            return linkListRealmList;
        }
    }

    /**
     * Same rules as realmSet$teacherList, with "linkList" as the excluded-field name.
     */
    public void realmSet$linkList(RealmList<SessionResource> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("linkList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<SessionResource> original = value;
                value = new RealmList<SessionResource>();
                for (SessionResource item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linkListIndex);
        // A null value fails the first half of this condition and is cleared in the else branch.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionResource linkedObject = value.get(i);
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
                SessionResource linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached wrapper over the skillList links to the SessionSkill table.
     */
    public RealmList<SessionSkill> realmGet$skillList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (skillListRealmList != null) {
            return skillListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.skillListIndex);
            skillListRealmList = new RealmList<SessionSkill>(SessionSkill.class, osList, proxyState.getRealm$realm());
            return skillListRealmList;
        }
    }

    /**
     * Same rules as realmSet$teacherList, with "skillList" as the excluded-field name.
     */
    public void realmSet$skillList(RealmList<SessionSkill> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("skillList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<SessionSkill> original = value;
                value = new RealmList<SessionSkill>();
                for (SessionSkill item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.skillListIndex);
        // Equal lengths overwrite slot by slot, keeping the list's size and order in step with
        // value.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionSkill linkedObject = value.get(i);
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
                SessionSkill linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached wrapper over the lessonList links to the SessionLesson table.
     */
    public RealmList<SessionLesson> realmGet$lessonList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lessonListRealmList != null) {
            return lessonListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lessonListIndex);
            lessonListRealmList = new RealmList<SessionLesson>(SessionLesson.class, osList, proxyState.getRealm$realm());
            return lessonListRealmList;
        }
    }

    /**
     * Same rules as realmSet$teacherList, with "lessonList" as the excluded-field name.
     */
    public void realmSet$lessonList(RealmList<SessionLesson> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lessonList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<SessionLesson> original = value;
                value = new RealmList<SessionLesson>();
                for (SessionLesson item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lessonListIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionLesson linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing here drops only the links; the linked SessionLesson rows themselves are not
            // deleted by this setter.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionLesson linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached wrapper over the stepList links; currentStep is a separate column and is not
     * adjusted when this list changes.
     */
    public RealmList<Step> realmGet$stepList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (stepListRealmList != null) {
            return stepListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stepListIndex);
            stepListRealmList = new RealmList<Step>(Step.class, osList, proxyState.getRealm$realm());
            return stepListRealmList;
        }
    }

    /**
     * Same rules as realmSet$teacherList, with "stepList" as the excluded-field name. In both
     * branches the stored order ends up matching value index for index.
     */
    public void realmSet$stepList(RealmList<Step> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("stepList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Step> original = value;
                value = new RealmList<Step>();
                for (Step item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stepListIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Step linkedObject = value.get(i);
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
                Step linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the table layout the model expects: 28 persisted properties and 0 computed ones, in
     * the same order as the lookups in SessionColumnInfo. Strings are declared without REQUIRED
     * and so accept null; every number and the boolean are REQUIRED, which is why their setters
     * have no null path and both JSON readers reject null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Session", 28, 0);
        // key is primary and indexed but not REQUIRED, so null is a legal key value: lookups use
        // findFirstNull for it, and a second object with a null key counts as a duplicate in
        // insert.
        builder.addPersistedProperty("key", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sessionKey", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("userKey", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("group", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("weight", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("hours", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("units", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("period", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("color", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("darkColor", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("documentCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("linkCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("newEvaluationCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("currentStep", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("coteR", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("totalPoints", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("maximumPoints", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("showStudentList", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // Link lists name their target table by internal class name; documentList and linkList
        // both point at "SessionResource".
        builder.addPersistedLinkProperty("teacherList", RealmFieldType.LIST, "Teacher");
        builder.addPersistedLinkProperty("placeList", RealmFieldType.LIST, "Place");
        builder.addPersistedLinkProperty("documentList", RealmFieldType.LIST, "SessionResource");
        builder.addPersistedLinkProperty("linkList", RealmFieldType.LIST, "SessionResource");
        builder.addPersistedLinkProperty("skillList", RealmFieldType.LIST, "SessionSkill");
        builder.addPersistedLinkProperty("lessonList", RealmFieldType.LIST, "SessionLesson");
        builder.addPersistedLinkProperty("stepList", RealmFieldType.LIST, "Step");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh object per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column indices for the schema passed in, so the result reflects that schema rather
     * than the expected layout alone.
     */
    public static SessionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SessionColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates one managed Session from an org.json object and returns it. With update
     * true it first looks for a row with the same key and wraps it; otherwise, or when no row
     * matches, it creates a new object, failing if "key" is absent. It then writes only the
     * properties present in the JSON, so absent ones keep their stored or creation-time values,
     * and rebuilds each list present from nested JSON objects through the child proxies with the
     * same update flag.
     */
    public static Session createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects names of the list fields that the JSON supplies; its capacity of 7 matches the
        // seven list properties. It is used only when a new object is created, so that
        // construction does not write those lists before they are filled from the JSON.
        final List<String> excludeFields = new ArrayList<String>(7);
        com_ixlavio_scolarit_coba_model_SessionRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Session.class);
            SessionColumnInfo columnInfo = (SessionColumnInfo) realm.getSchema().getColumnInfo(Session.class);
            long pkColumnIndex = columnInfo.keyIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing name, so with
            // update true and no "key" this searches for a row whose key is null; if none exists,
            // the creation path below then throws because "key" is absent.
            if (json.isNull("key")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
            }
            // A match wraps the existing row: the context is set with acceptDefaultValue false and
            // no excluded fields, so constructing the proxy writes nothing over the stored values.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Session.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy();
                } finally {
                    // Cleared in finally so a stale row never reaches the next proxy constructed
                    // on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("teacherList")) {
                excludeFields.add("teacherList");
            }
            if (json.has("placeList")) {
                excludeFields.add("placeList");
            }
            if (json.has("documentList")) {
                excludeFields.add("documentList");
            }
            if (json.has("linkList")) {
                excludeFields.add("linkList");
            }
            if (json.has("skillList")) {
                excludeFields.add("skillList");
            }
            if (json.has("lessonList")) {
                excludeFields.add("lessonList");
            }
            if (json.has("stepList")) {
                excludeFields.add("stepList");
            }
            // A present but null key creates an object whose primary key is null;
            // createObjectInternal receives the excluded list so the list setters skip those
            // fields during construction.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy) realm.createObjectInternal(Session.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy) realm.createObjectInternal(Session.class, json.getString("key"), true, excludeFields);
                }
            } else {
                // A JSON object with no "key" at all is rejected before anything is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // From here obj is a constructed proxy, so every setter below writes directly to the row.
        final com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface objProxy = (com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) obj;
        // Each optional string field follows one rule: absent means untouched, JSON null writes
        // null, anything else is read with getString. On the update path untouched fields keep
        // their stored values.
        if (json.has("sessionKey")) {
            if (json.isNull("sessionKey")) {
                objProxy.realmSet$sessionKey(null);
            } else {
                objProxy.realmSet$sessionKey((String) json.getString("sessionKey"));
            }
        }
        if (json.has("userKey")) {
            if (json.isNull("userKey")) {
                objProxy.realmSet$userKey(null);
            } else {
                objProxy.realmSet$userKey((String) json.getString("userKey"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("group")) {
            if (json.isNull("group")) {
                objProxy.realmSet$group(null);
            } else {
                objProxy.realmSet$group((String) json.getString("group"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                objProxy.realmSet$weight(null);
            } else {
                objProxy.realmSet$weight((String) json.getString("weight"));
            }
        }
        // Required numeric fields: a JSON null throws IllegalArgumentException, but fields handled
        // earlier in this method have already been written to the row by then. getInt throws
        // JSONException when the value cannot be read as a number.
        if (json.has("hours")) {
            if (json.isNull("hours")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hours' to null.");
            } else {
                objProxy.realmSet$hours((int) json.getInt("hours"));
            }
        }
        // units is read with getDouble and stored as is.
        if (json.has("units")) {
            if (json.isNull("units")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'units' to null.");
            } else {
                objProxy.realmSet$units((double) json.getDouble("units"));
            }
        }
        if (json.has("period")) {
            if (json.isNull("period")) {
                objProxy.realmSet$period(null);
            } else {
                objProxy.realmSet$period((String) json.getString("period"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
            } else {
                objProxy.realmSet$color((int) json.getInt("color"));
            }
        }
        if (json.has("darkColor")) {
            if (json.isNull("darkColor")) {
                objProxy.realmSet$darkColor(null);
            } else {
                objProxy.realmSet$darkColor((String) json.getString("darkColor"));
            }
        }
        // documentCount is taken from the JSON as sent; it is not derived from the length of any
        // "documentList" array in the same object.
        if (json.has("documentCount")) {
            if (json.isNull("documentCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'documentCount' to null.");
            } else {
                objProxy.realmSet$documentCount((int) json.getInt("documentCount"));
            }
        }
        if (json.has("linkCount")) {
            if (json.isNull("linkCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'linkCount' to null.");
            } else {
                objProxy.realmSet$linkCount((int) json.getInt("linkCount"));
            }
        }
        if (json.has("newEvaluationCount")) {
            if (json.isNull("newEvaluationCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newEvaluationCount' to null.");
            } else {
                objProxy.realmSet$newEvaluationCount((int) json.getInt("newEvaluationCount"));
            }
        }
        // currentStep is stored as sent and not checked against the "stepList" array.
        if (json.has("currentStep")) {
            if (json.isNull("currentStep")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currentStep' to null.");
            } else {
                objProxy.realmSet$currentStep((int) json.getInt("currentStep"));
            }
        }
        if (json.has("coteR")) {
            if (json.isNull("coteR")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coteR' to null.");
            } else {
                objProxy.realmSet$coteR((double) json.getDouble("coteR"));
            }
        }
        if (json.has("totalPoints")) {
            if (json.isNull("totalPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalPoints' to null.");
            } else {
                objProxy.realmSet$totalPoints((double) json.getDouble("totalPoints"));
            }
        }
        if (json.has("maximumPoints")) {
            if (json.isNull("maximumPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maximumPoints' to null.");
            } else {
                objProxy.realmSet$maximumPoints((double) json.getDouble("maximumPoints"));
            }
        }
        // getBoolean raises JSONException for values it cannot read as a boolean.
        if (json.has("showStudentList")) {
            if (json.isNull("showStudentList")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showStudentList' to null.");
            } else {
                objProxy.realmSet$showStudentList((boolean) json.getBoolean("showStudentList"));
            }
        }
        // A present list is replaced, not merged: the existing links are cleared, then each array
        // element is handed to the Teacher proxy's createOrUpdateUsingJsonObject with the same
        // update flag and the returned object is appended in array order. A JSON null clears the
        // list through realmSet$teacherList(null). Every element must be a JSON object;
        // getJSONObject throws otherwise.
        if (json.has("teacherList")) {
            if (json.isNull("teacherList")) {
                objProxy.realmSet$teacherList(null);
            } else {
                objProxy.realmGet$teacherList().clear();
                JSONArray array = json.getJSONArray("teacherList");
                for (int i = 0; i < array.length(); i++) {
                    Teacher item = com_ixlavio_scolarit_coba_model_TeacherRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$teacherList returns the cached wrapper, so calling it inside the
                    // loop does not build a new list each time.
                    objProxy.realmGet$teacherList().add(item);
                }
            }
        }
        // placeList follows the same clear-and-rebuild rule, through the Place proxy.
        if (json.has("placeList")) {
            if (json.isNull("placeList")) {
                objProxy.realmSet$placeList(null);
            } else {
                objProxy.realmGet$placeList().clear();
                JSONArray array = json.getJSONArray("placeList");
                for (int i = 0; i < array.length(); i++) {
                    Place item = com_ixlavio_scolarit_coba_model_PlaceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$placeList().add(item);
                }
            }
        }
        // documentList and linkList are both built through the SessionResource proxy, but each is
        // cleared and filled independently from its own array.
        if (json.has("documentList")) {
            if (json.isNull("documentList")) {
                objProxy.realmSet$documentList(null);
            } else {
                objProxy.realmGet$documentList().clear();
                JSONArray array = json.getJSONArray("documentList");
                for (int i = 0; i < array.length(); i++) {
                    SessionResource item = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$documentList().add(item);
                }
            }
        }
        if (json.has("linkList")) {
            if (json.isNull("linkList")) {
                objProxy.realmSet$linkList(null);
            } else {
                objProxy.realmGet$linkList().clear();
                JSONArray array = json.getJSONArray("linkList");
                for (int i = 0; i < array.length(); i++) {
                    SessionResource item = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$linkList().add(item);
                }
            }
        }
        // skillList is rebuilt through the SessionSkill proxy, keeping the JSON array's order.
        if (json.has("skillList")) {
            if (json.isNull("skillList")) {
                objProxy.realmSet$skillList(null);
            } else {
                objProxy.realmGet$skillList().clear();
                JSONArray array = json.getJSONArray("skillList");
                for (int i = 0; i < array.length(); i++) {
                    SessionSkill item = com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$skillList().add(item);
                }
            }
        }
        // lessonList is rebuilt through the SessionLesson proxy, keeping the JSON array's order.
        if (json.has("lessonList")) {
            if (json.isNull("lessonList")) {
                objProxy.realmSet$lessonList(null);
            } else {
                objProxy.realmGet$lessonList().clear();
                JSONArray array = json.getJSONArray("lessonList");
                for (int i = 0; i < array.length(); i++) {
                    SessionLesson item = com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$lessonList().add(item);
                }
            }
        }
        // stepList is rebuilt through the Step proxy; currentStep is not changed by rebuilding it.
        if (json.has("stepList")) {
            if (json.isNull("stepList")) {
                objProxy.realmSet$stepList(null);
            } else {
                objProxy.realmGet$stepList().clear();
                JSONArray array = json.getJSONArray("stepList");
                for (int i = 0; i < array.length(); i++) {
                    Step item = com_ixlavio_scolarit_coba_model_StepRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$stepList().add(item);
                }
            }
        }
        // The returned object is a managed proxy whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain Session, then copies it into the realm with
     * copyToRealm. Unlike createOrUpdateUsingJsonObject there is no update mode and no lookup of
     * an existing row. Names are matched exactly, and unknown names are skipped.
     */
    @SuppressWarnings("cast")
    public static Session createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether "key" appeared at all, null or not; it is checked only after the whole
        // object has been read.
        boolean jsonHasPrimaryKey = false;
        // obj is a plain Session rather than this proxy, so the realmSet$ calls below run
        // Session's own implementation, not the row-writing setters in this class.
        final Session obj = new Session();
        final com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface objProxy = (com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // peek decides between reading a value and consuming a null token; skipValue must
                // consume the null before the next nextName, or the reader would still be
                // positioned on the value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                // Set for a null key as well, so {"key": null} is accepted and produces a Session
                // whose key is null.
                jsonHasPrimaryKey = true;
            } else if (name.equals("sessionKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sessionKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sessionKey(null);
                }
            } else if (name.equals("userKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userKey(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("group")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("weight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$weight((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$weight(null);
                }
            } else if (name.equals("hours")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws NumberFormatException when the literal is not
                    // exactly an int, so "hours": 2.5 fails here rather than being truncated.
                    objProxy.realmSet$hours((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null token is consumed before throwing. The exception ends the whole
                    // read, and since copyToRealm runs only at the end, nothing from this object
                    // reaches the realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hours' to null.");
                }
            } else if (name.equals("units")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also accepts integer literals, so "units": 3 is read as 3.0.
                    objProxy.realmSet$units((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'units' to null.");
                }
            } else if (name.equals("period")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$period((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$period(null);
                }
            } else if (name.equals("color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$color((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
                }
            } else if (name.equals("darkColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$darkColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$darkColor(null);
                }
            } else if (name.equals("documentCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$documentCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'documentCount' to null.");
                }
            } else if (name.equals("linkCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$linkCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'linkCount' to null.");
                }
            } else if (name.equals("newEvaluationCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$newEvaluationCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'newEvaluationCount' to null.");
                }
            } else if (name.equals("currentStep")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currentStep((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'currentStep' to null.");
                }
            } else if (name.equals("coteR")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coteR((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coteR' to null.");
                }
            } else if (name.equals("totalPoints")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalPoints((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalPoints' to null.");
                }
            } else if (name.equals("maximumPoints")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maximumPoints((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maximumPoints' to null.");
                }
            } else if (name.equals("showStudentList")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a true or false literal.
                    objProxy.realmSet$showStudentList((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showStudentList' to null.");
                }
            } else if (name.equals("teacherList")) {
                // A JSON null sets the list to null on the plain Session; an array first installs
                // a fresh empty RealmList and then appends whatever the Teacher proxy's
                // createUsingJsonStream returns for each element, in array order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$teacherList(null);
                } else {
                    objProxy.realmSet$teacherList(new RealmList<Teacher>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Teacher item = com_ixlavio_scolarit_coba_model_TeacherRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$teacherList().add(item);
                    }
                    // endArray must follow the loop so the reader is positioned on the next name
                    // of the enclosing object.
                    reader.endArray();
                }
            } else if (name.equals("placeList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$placeList(null);
                } else {
                    objProxy.realmSet$placeList(new RealmList<Place>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Place item = com_ixlavio_scolarit_coba_model_PlaceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$placeList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("documentList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$documentList(null);
                } else {
                    objProxy.realmSet$documentList(new RealmList<SessionResource>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SessionResource item = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$documentList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("linkList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$linkList(null);
                } else {
                    // linkList is read the same way as documentList, through the SessionResource
                    // proxy, into its own new list.
                    objProxy.realmSet$linkList(new RealmList<SessionResource>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SessionResource item = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$linkList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("skillList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$skillList(null);
                } else {
                    // skillList elements are read through the SessionSkill proxy.
                    objProxy.realmSet$skillList(new RealmList<SessionSkill>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SessionSkill item = com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$skillList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lessonList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lessonList(null);
                } else {
                    // lessonList elements are read through the SessionLesson proxy.
                    objProxy.realmSet$lessonList(new RealmList<SessionLesson>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SessionLesson item = com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$lessonList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("stepList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stepList(null);
                } else {
                    // stepList elements are read through the Step proxy.
                    objProxy.realmSet$stepList(new RealmList<Step>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Step item = com_ixlavio_scolarit_coba_model_StepRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$stepList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names have their value skipped whole, including nested objects and
                // arrays, so extra JSON properties are tolerated.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace so the caller's reader stays in step, for example
        // when this Session is one element of an array.
        reader.endObject();
        // The key check comes after the whole object is read, so a missing key fails only once
        // every other property has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // copyToRealm turns the plain Session and the objects in its lists into managed rows and
        // returns the managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Session for object, reusing rather than copying where possible. A proxy
     * already in this realm's file is returned untouched, even when update is true; a proxy owned
     * by a Realm on another thread is rejected. Otherwise, with update true, the row with the same
     * key is looked up and, if found, overwritten through update; in every other case copy creates
     * a new row.
     */
    public static Session copyOrUpdate(Realm realm, Session object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose realm is null is treated like an unmanaged object and copied.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes first: an object from another thread's Realm throws even
                // if it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already stored here, so it is returned as is and
                // no fields are written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object already handled in this operation to its managed result; a
        // hit returns that result at once, which is how shared and cyclic references end up
        // pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Session) cachedRealmObject;
        }

        com_ixlavio_scolarit_coba_model_SessionRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Session.class);
            SessionColumnInfo columnInfo = (SessionColumnInfo) realm.getSchema().getColumnInfo(Session.class);
            long pkColumnIndex = columnInfo.keyIndex;
            String value = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$key();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull, matching the row whose key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Wraps the found row with defaults off and no excluded fields, so
                    // constructing the proxy leaves the stored values alone before update
                    // overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Session.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixlavio_scolarit_coba_model_SessionRealmProxy();
                    // Cached before update runs, so if the child objects refer back to this source
                    // Session the recursion finds this proxy instead of looking it up again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No matching row: fall back to creating one, since there is nothing to update.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's key and copies every field into it. Scalar fields are
     * copied one by one through the target's setters; each list is cleared and refilled in source
     * order, reusing cached children and otherwise passing them to the child proxy's copyOrUpdate
     * with the caller's update flag. A null source list leaves the new object's list as created.
     */
    public static Session copy(Realm realm, Session newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A second visit to the same source in one operation returns the copy made on the first
        // visit.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Session) cachedRealmObject;
        }

        // The key goes to createObjectInternal because realmSet$key on the new proxy would throw
        // once construction has ended.
        Session realmObject = realm.createObjectInternal(Session.class, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());
        // Cached before any field or list is copied so that cycles through the children come back
        // to this new object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface realmObjectSource = (com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) newObject;
        com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface realmObjectCopy = (com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$sessionKey(realmObjectSource.realmGet$sessionKey());
        realmObjectCopy.realmSet$userKey(realmObjectSource.realmGet$userKey());
        realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$group(realmObjectSource.realmGet$group());
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$weight(realmObjectSource.realmGet$weight());
        realmObjectCopy.realmSet$hours(realmObjectSource.realmGet$hours());
        realmObjectCopy.realmSet$units(realmObjectSource.realmGet$units());
        realmObjectCopy.realmSet$period(realmObjectSource.realmGet$period());
        realmObjectCopy.realmSet$color(realmObjectSource.realmGet$color());
        realmObjectCopy.realmSet$darkColor(realmObjectSource.realmGet$darkColor());
        realmObjectCopy.realmSet$documentCount(realmObjectSource.realmGet$documentCount());
        realmObjectCopy.realmSet$linkCount(realmObjectSource.realmGet$linkCount());
        realmObjectCopy.realmSet$newEvaluationCount(realmObjectSource.realmGet$newEvaluationCount());
        realmObjectCopy.realmSet$currentStep(realmObjectSource.realmGet$currentStep());
        realmObjectCopy.realmSet$coteR(realmObjectSource.realmGet$coteR());
        realmObjectCopy.realmSet$totalPoints(realmObjectSource.realmGet$totalPoints());
        realmObjectCopy.realmSet$maximumPoints(realmObjectSource.realmGet$maximumPoints());
        realmObjectCopy.realmSet$showStudentList(realmObjectSource.realmGet$showStudentList());

        // The source's list may be null for an object that never had one set, hence the check
        // before copying it.
        RealmList<Teacher> teacherListList = realmObjectSource.realmGet$teacherList();
        if (teacherListList != null) {
            RealmList<Teacher> teacherListRealmList = realmObjectCopy.realmGet$teacherList();
            // Cleared before filling, so any content the new object's list received at creation is
            // discarded.
            teacherListRealmList.clear();
            for (int i = 0; i < teacherListList.size(); i++) {
                Teacher teacherListItem = teacherListList.get(i);
                // Cached children are reused; any other child goes through the Teacher proxy's
                // copyOrUpdate with the same cache, which records it for later visits.
                Teacher cachedteacherList = (Teacher) cache.get(teacherListItem);
                if (cachedteacherList != null) {
                    teacherListRealmList.add(cachedteacherList);
                } else {
                    teacherListRealmList.add(com_ixlavio_scolarit_coba_model_TeacherRealmProxy.copyOrUpdate(realm, teacherListItem, update, cache));
                }
            }
        }

        RealmList<Place> placeListList = realmObjectSource.realmGet$placeList();
        if (placeListList != null) {
            RealmList<Place> placeListRealmList = realmObjectCopy.realmGet$placeList();
            placeListRealmList.clear();
            for (int i = 0; i < placeListList.size(); i++) {
                Place placeListItem = placeListList.get(i);
                Place cachedplaceList = (Place) cache.get(placeListItem);
                if (cachedplaceList != null) {
                    placeListRealmList.add(cachedplaceList);
                } else {
                    placeListRealmList.add(com_ixlavio_scolarit_coba_model_PlaceRealmProxy.copyOrUpdate(realm, placeListItem, update, cache));
                }
            }
        }

        // documentList and linkList are copied separately; a SessionResource present in both is
        // found in cache on its second visit and reused rather than copied twice.
        RealmList<SessionResource> documentListList = realmObjectSource.realmGet$documentList();
        if (documentListList != null) {
            RealmList<SessionResource> documentListRealmList = realmObjectCopy.realmGet$documentList();
            documentListRealmList.clear();
            for (int i = 0; i < documentListList.size(); i++) {
                SessionResource documentListItem = documentListList.get(i);
                SessionResource cacheddocumentList = (SessionResource) cache.get(documentListItem);
                if (cacheddocumentList != null) {
                    documentListRealmList.add(cacheddocumentList);
                } else {
                    documentListRealmList.add(com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.copyOrUpdate(realm, documentListItem, update, cache));
                }
            }
        }

        RealmList<SessionResource> linkListList = realmObjectSource.realmGet$linkList();
        if (linkListList != null) {
            RealmList<SessionResource> linkListRealmList = realmObjectCopy.realmGet$linkList();
            linkListRealmList.clear();
            for (int i = 0; i < linkListList.size(); i++) {
                SessionResource linkListItem = linkListList.get(i);
                SessionResource cachedlinkList = (SessionResource) cache.get(linkListItem);
                if (cachedlinkList != null) {
                    linkListRealmList.add(cachedlinkList);
                } else {
                    linkListRealmList.add(com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.copyOrUpdate(realm, linkListItem, update, cache));
                }
            }
        }

        RealmList<SessionSkill> skillListList = realmObjectSource.realmGet$skillList();
        if (skillListList != null) {
            RealmList<SessionSkill> skillListRealmList = realmObjectCopy.realmGet$skillList();
            skillListRealmList.clear();
            for (int i = 0; i < skillListList.size(); i++) {
                SessionSkill skillListItem = skillListList.get(i);
                SessionSkill cachedskillList = (SessionSkill) cache.get(skillListItem);
                if (cachedskillList != null) {
                    skillListRealmList.add(cachedskillList);
                } else {
                    skillListRealmList.add(com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.copyOrUpdate(realm, skillListItem, update, cache));
                }
            }
        }

        RealmList<SessionLesson> lessonListList = realmObjectSource.realmGet$lessonList();
        if (lessonListList != null) {
            RealmList<SessionLesson> lessonListRealmList = realmObjectCopy.realmGet$lessonList();
            lessonListRealmList.clear();
            for (int i = 0; i < lessonListList.size(); i++) {
                SessionLesson lessonListItem = lessonListList.get(i);
                SessionLesson cachedlessonList = (SessionLesson) cache.get(lessonListItem);
                if (cachedlessonList != null) {
                    lessonListRealmList.add(cachedlessonList);
                } else {
                    lessonListRealmList.add(com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.copyOrUpdate(realm, lessonListItem, update, cache));
                }
            }
        }

        // stepList is copied last; its order follows the source list exactly.
        RealmList<Step> stepListList = realmObjectSource.realmGet$stepList();
        if (stepListList != null) {
            RealmList<Step> stepListRealmList = realmObjectCopy.realmGet$stepList();
            stepListRealmList.clear();
            for (int i = 0; i < stepListList.size(); i++) {
                Step stepListItem = stepListList.get(i);
                Step cachedstepList = (Step) cache.get(stepListItem);
                if (cachedstepList != null) {
                    stepListRealmList.add(cachedstepList);
                } else {
                    stepListRealmList.add(com_ixlavio_scolarit_coba_model_StepRealmProxy.copyOrUpdate(realm, stepListItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object as a new row without creating proxies and returns its row index. An object
     * already in this realm's file just returns its row index with no writes. A key already
     * present raises a duplicate-primary-key error. Null strings are skipped and every required
     * field is written. Each list item is linked by its cached row index or inserted through its
     * own proxy's insert.
     */
    public static long insert(Realm realm, Session object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Session.class);
        // The native pointer lets the static Table.native* calls write cells directly, bypassing
        // the proxy setters and their construction checks.
        long tableNativePtr = table.getNativePtr();
        SessionColumnInfo columnInfo = (SessionColumnInfo) realm.getSchema().getColumnInfo(Session.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey adds the row with its key already set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Example: inserting two unmanaged Sessions that both have key "A" creates the row for
            // the first and raises the error for the second; the same happens for a second null
            // key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists so a child that links back to this Session resolves to this row
        // instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$sessionKey = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$sessionKey();
        // null is not written here: the row is new, so skipping leaves the column's initial
        // content, unlike insertOrUpdate, which writes null explicitly.
        if (realmGet$sessionKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, realmGet$sessionKey, false);
        }
        String realmGet$userKey = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$userKey();
        if (realmGet$userKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userKeyIndex, rowIndex, realmGet$userKey, false);
        }
        String realmGet$code = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$type = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$group = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$group();
        if (realmGet$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
        }
        String realmGet$title = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$weight = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        }
        // Required columns have no null case and are written unconditionally, with a trailing
        // false where the construction-time setters pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.hoursIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$hours(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.unitsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$units(), false);
        String realmGet$period = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$period();
        if (realmGet$period != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$color(), false);
        String realmGet$darkColor = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$darkColor();
        if (realmGet$darkColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.darkColorIndex, rowIndex, realmGet$darkColor, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.documentCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$documentCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.linkCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$linkCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.newEvaluationCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$newEvaluationCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentStepIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$currentStep(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.coteRIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$coteR(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPointsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$totalPoints(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maximumPointsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$maximumPoints(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showStudentListIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$showStudentList(), false);

        RealmList<Teacher> teacherListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$teacherList();
        if (teacherListList != null) {
            // A fresh OsList over the new row's teacherList column; the row is new, so addRow
            // simply appends in source order.
            OsList teacherListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teacherListIndex);
            for (Teacher teacherListItem : teacherListList) {
                // A cached item was already inserted earlier in this call; otherwise the Teacher
                // proxy inserts it and returns its row index.
                Long cacheItemIndexteacherList = cache.get(teacherListItem);
                if (cacheItemIndexteacherList == null) {
                    cacheItemIndexteacherList = com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insert(realm, teacherListItem, cache);
                }
                teacherListOsList.addRow(cacheItemIndexteacherList);
            }
        }

        RealmList<Place> placeListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$placeList();
        if (placeListList != null) {
            OsList placeListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.placeListIndex);
            for (Place placeListItem : placeListList) {
                Long cacheItemIndexplaceList = cache.get(placeListItem);
                if (cacheItemIndexplaceList == null) {
                    cacheItemIndexplaceList = com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insert(realm, placeListItem, cache);
                }
                placeListOsList.addRow(cacheItemIndexplaceList);
            }
        }

        RealmList<SessionResource> documentListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$documentList();
        if (documentListList != null) {
            OsList documentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.documentListIndex);
            for (SessionResource documentListItem : documentListList) {
                Long cacheItemIndexdocumentList = cache.get(documentListItem);
                if (cacheItemIndexdocumentList == null) {
                    cacheItemIndexdocumentList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insert(realm, documentListItem, cache);
                }
                documentListOsList.addRow(cacheItemIndexdocumentList);
            }
        }

        // linkList is filled exactly like documentList but into its own column, so the two lists
        // stay independent.
        RealmList<SessionResource> linkListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$linkList();
        if (linkListList != null) {
            OsList linkListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linkListIndex);
            for (SessionResource linkListItem : linkListList) {
                Long cacheItemIndexlinkList = cache.get(linkListItem);
                if (cacheItemIndexlinkList == null) {
                    cacheItemIndexlinkList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insert(realm, linkListItem, cache);
                }
                linkListOsList.addRow(cacheItemIndexlinkList);
            }
        }

        RealmList<SessionSkill> skillListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$skillList();
        if (skillListList != null) {
            OsList skillListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skillListIndex);
            for (SessionSkill skillListItem : skillListList) {
                Long cacheItemIndexskillList = cache.get(skillListItem);
                if (cacheItemIndexskillList == null) {
                    cacheItemIndexskillList = com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insert(realm, skillListItem, cache);
                }
                skillListOsList.addRow(cacheItemIndexskillList);
            }
        }

        RealmList<SessionLesson> lessonListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$lessonList();
        if (lessonListList != null) {
            OsList lessonListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonListIndex);
            for (SessionLesson lessonListItem : lessonListList) {
                Long cacheItemIndexlessonList = cache.get(lessonListItem);
                if (cacheItemIndexlessonList == null) {
                    cacheItemIndexlessonList = com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insert(realm, lessonListItem, cache);
                }
                lessonListOsList.addRow(cacheItemIndexlessonList);
            }
        }

        RealmList<Step> stepListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$stepList();
        if (stepListList != null) {
            OsList stepListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stepListIndex);
            for (Step stepListItem : stepListList) {
                Long cacheItemIndexstepList = cache.get(stepListItem);
                if (cacheItemIndexstepList == null) {
                    cacheItemIndexstepList = com_ixlavio_scolarit_coba_model_StepRealmProxy.insert(realm, stepListItem, cache);
                }
                stepListOsList.addRow(cacheItemIndexstepList);
            }
        }

        // The returned index is also in cache under object, which is how callers of the batch form
        // get it.
        return rowIndex;
    }

    /**
     * Batch form of insert: resolves the table, native pointer and column info once and then
     * handles each object as insert does. Objects already in cache are skipped, so the same
     * instance appearing twice is inserted once, and objects already in this realm's file only
     * have their row index recorded. Nothing is returned; callers read row indexes from cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Session.class);
        long tableNativePtr = table.getNativePtr();
        SessionColumnInfo columnInfo = (SessionColumnInfo) realm.getSchema().getColumnInfo(Session.class);
        long pkColumnIndex = columnInfo.keyIndex;
        Session object = null;
        while (objects.hasNext()) {
            // The cast requires every element to be a Session; another model type fails with
            // ClassCastException.
            object = (Session) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$key();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A key that already exists, including one inserted earlier in this same batch
                    // by a different instance, raises the duplicate-key error.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$sessionKey = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$sessionKey();
                if (realmGet$sessionKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, realmGet$sessionKey, false);
                }
                String realmGet$userKey = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$userKey();
                if (realmGet$userKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userKeyIndex, rowIndex, realmGet$userKey, false);
                }
                String realmGet$code = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                }
                String realmGet$type = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$group = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$group();
                if (realmGet$group != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
                }
                String realmGet$title = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$weight = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.hoursIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$hours(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.unitsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$units(), false);
                String realmGet$period = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$period();
                if (realmGet$period != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.colorIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$color(), false);
                String realmGet$darkColor = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$darkColor();
                if (realmGet$darkColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.darkColorIndex, rowIndex, realmGet$darkColor, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.documentCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$documentCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.linkCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$linkCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.newEvaluationCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$newEvaluationCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.currentStepIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$currentStep(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.coteRIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$coteR(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalPointsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$totalPoints(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maximumPointsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$maximumPoints(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showStudentListIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$showStudentList(), false);

                RealmList<Teacher> teacherListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$teacherList();
                if (teacherListList != null) {
                    OsList teacherListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teacherListIndex);
                    for (Teacher teacherListItem : teacherListList) {
                        Long cacheItemIndexteacherList = cache.get(teacherListItem);
                        if (cacheItemIndexteacherList == null) {
                            cacheItemIndexteacherList = com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insert(realm, teacherListItem, cache);
                        }
                        teacherListOsList.addRow(cacheItemIndexteacherList);
                    }
                }

                RealmList<Place> placeListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$placeList();
                if (placeListList != null) {
                    OsList placeListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.placeListIndex);
                    for (Place placeListItem : placeListList) {
                        Long cacheItemIndexplaceList = cache.get(placeListItem);
                        if (cacheItemIndexplaceList == null) {
                            cacheItemIndexplaceList = com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insert(realm, placeListItem, cache);
                        }
                        placeListOsList.addRow(cacheItemIndexplaceList);
                    }
                }

                RealmList<SessionResource> documentListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$documentList();
                if (documentListList != null) {
                    OsList documentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.documentListIndex);
                    for (SessionResource documentListItem : documentListList) {
                        Long cacheItemIndexdocumentList = cache.get(documentListItem);
                        if (cacheItemIndexdocumentList == null) {
                            cacheItemIndexdocumentList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insert(realm, documentListItem, cache);
                        }
                        documentListOsList.addRow(cacheItemIndexdocumentList);
                    }
                }

                RealmList<SessionResource> linkListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$linkList();
                if (linkListList != null) {
                    OsList linkListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linkListIndex);
                    for (SessionResource linkListItem : linkListList) {
                        Long cacheItemIndexlinkList = cache.get(linkListItem);
                        if (cacheItemIndexlinkList == null) {
                            cacheItemIndexlinkList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insert(realm, linkListItem, cache);
                        }
                        linkListOsList.addRow(cacheItemIndexlinkList);
                    }
                }

                RealmList<SessionSkill> skillListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$skillList();
                if (skillListList != null) {
                    OsList skillListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skillListIndex);
                    for (SessionSkill skillListItem : skillListList) {
                        Long cacheItemIndexskillList = cache.get(skillListItem);
                        if (cacheItemIndexskillList == null) {
                            cacheItemIndexskillList = com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insert(realm, skillListItem, cache);
                        }
                        skillListOsList.addRow(cacheItemIndexskillList);
                    }
                }

                RealmList<SessionLesson> lessonListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$lessonList();
                if (lessonListList != null) {
                    OsList lessonListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonListIndex);
                    for (SessionLesson lessonListItem : lessonListList) {
                        Long cacheItemIndexlessonList = cache.get(lessonListItem);
                        if (cacheItemIndexlessonList == null) {
                            cacheItemIndexlessonList = com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insert(realm, lessonListItem, cache);
                        }
                        lessonListOsList.addRow(cacheItemIndexlessonList);
                    }
                }

                RealmList<Step> stepListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$stepList();
                if (stepListList != null) {
                    OsList stepListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stepListIndex);
                    for (Step stepListItem : stepListList) {
                        Long cacheItemIndexstepList = cache.get(stepListItem);
                        if (cacheItemIndexstepList == null) {
                            cacheItemIndexstepList = com_ixlavio_scolarit_coba_model_StepRealmProxy.insert(realm, stepListItem, cache);
                        }
                        stepListOsList.addRow(cacheItemIndexstepList);
                    }
                }

            }
        }
    }

    /**
     * Writes object into the row with its key, creating the row when none exists, and returns the
     * row index. Unlike insert, an existing key is overwritten rather than rejected, and null
     * strings are written as null so stale values are cleared. Each list is rewritten to match the
     * source, and a null source list empties the stored list.
     */
    public static long insertOrUpdate(Realm realm, Session object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Session.class);
        long tableNativePtr = table.getNativePtr();
        SessionColumnInfo columnInfo = (SessionColumnInfo) realm.getSchema().getColumnInfo(Session.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No error branch here: a found row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$sessionKey = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$sessionKey();
        if (realmGet$sessionKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, realmGet$sessionKey, false);
        } else {
            // Explicit null so an existing row does not keep its previous sessionKey.
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, false);
        }
        String realmGet$userKey = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$userKey();
        if (realmGet$userKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userKeyIndex, rowIndex, realmGet$userKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userKeyIndex, rowIndex, false);
        }
        String realmGet$code = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGet$type = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$group = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$group();
        if (realmGet$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
        }
        String realmGet$title = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$weight = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hoursIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$hours(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.unitsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$units(), false);
        String realmGet$period = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$period();
        if (realmGet$period != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.periodIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$color(), false);
        String realmGet$darkColor = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$darkColor();
        if (realmGet$darkColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.darkColorIndex, rowIndex, realmGet$darkColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.darkColorIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.documentCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$documentCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.linkCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$linkCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.newEvaluationCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$newEvaluationCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentStepIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$currentStep(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.coteRIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$coteR(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPointsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$totalPoints(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maximumPointsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$maximumPoints(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showStudentListIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$showStudentList(), false);

        // The list is read from a row that may already exist, so it may already hold links; the
        // size comparison below chooses between overwriting in place and rebuilding.
        OsList teacherListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teacherListIndex);
        RealmList<Teacher> teacherListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$teacherList();
        // Example: stored list [T1, T2] and source [T2, T3]: equal sizes, so slot 0 becomes T2's
        // row and slot 1 T3's row with no clear. If the source had three items, the list would be
        // emptied and all three appended.
        if (teacherListList != null && teacherListList.size() == teacherListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = teacherListList.size();
            for (int i = 0; i < objects; i++) {
                Teacher teacherListItem = teacherListList.get(i);
                Long cacheItemIndexteacherList = cache.get(teacherListItem);
                if (cacheItemIndexteacherList == null) {
                    // Children go through the Teacher proxy's insertOrUpdate, so their own rows
                    // are written too, not just linked.
                    cacheItemIndexteacherList = com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insertOrUpdate(realm, teacherListItem, cache);
                }
                teacherListOsList.setRow(i, cacheItemIndexteacherList);
            }
        } else {
            // Also taken for a null source list, which leaves the stored list empty.
            teacherListOsList.removeAll();
            if (teacherListList != null) {
                for (Teacher teacherListItem : teacherListList) {
                    Long cacheItemIndexteacherList = cache.get(teacherListItem);
                    if (cacheItemIndexteacherList == null) {
                        cacheItemIndexteacherList = com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insertOrUpdate(realm, teacherListItem, cache);
                    }
                    teacherListOsList.addRow(cacheItemIndexteacherList);
                }
            }
        }

        OsList placeListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.placeListIndex);
        RealmList<Place> placeListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$placeList();
        if (placeListList != null && placeListList.size() == placeListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = placeListList.size();
            for (int i = 0; i < objects; i++) {
                Place placeListItem = placeListList.get(i);
                Long cacheItemIndexplaceList = cache.get(placeListItem);
                if (cacheItemIndexplaceList == null) {
                    cacheItemIndexplaceList = com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insertOrUpdate(realm, placeListItem, cache);
                }
                placeListOsList.setRow(i, cacheItemIndexplaceList);
            }
        } else {
            placeListOsList.removeAll();
            if (placeListList != null) {
                for (Place placeListItem : placeListList) {
                    Long cacheItemIndexplaceList = cache.get(placeListItem);
                    if (cacheItemIndexplaceList == null) {
                        cacheItemIndexplaceList = com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insertOrUpdate(realm, placeListItem, cache);
                    }
                    placeListOsList.addRow(cacheItemIndexplaceList);
                }
            }
        }

        // documentList uses the same overwrite-or-rebuild choice, with children written through
        // the SessionResource proxy.
        OsList documentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.documentListIndex);
        RealmList<SessionResource> documentListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$documentList();
        if (documentListList != null && documentListList.size() == documentListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = documentListList.size();
            for (int i = 0; i < objects; i++) {
                SessionResource documentListItem = documentListList.get(i);
                Long cacheItemIndexdocumentList = cache.get(documentListItem);
                if (cacheItemIndexdocumentList == null) {
                    cacheItemIndexdocumentList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, documentListItem, cache);
                }
                documentListOsList.setRow(i, cacheItemIndexdocumentList);
            }
        } else {
            documentListOsList.removeAll();
            if (documentListList != null) {
                for (SessionResource documentListItem : documentListList) {
                    Long cacheItemIndexdocumentList = cache.get(documentListItem);
                    if (cacheItemIndexdocumentList == null) {
                        cacheItemIndexdocumentList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, documentListItem, cache);
                    }
                    documentListOsList.addRow(cacheItemIndexdocumentList);
                }
            }
        }

        OsList linkListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linkListIndex);
        RealmList<SessionResource> linkListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$linkList();
        if (linkListList != null && linkListList.size() == linkListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = linkListList.size();
            for (int i = 0; i < objects; i++) {
                SessionResource linkListItem = linkListList.get(i);
                Long cacheItemIndexlinkList = cache.get(linkListItem);
                if (cacheItemIndexlinkList == null) {
                    cacheItemIndexlinkList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, linkListItem, cache);
                }
                linkListOsList.setRow(i, cacheItemIndexlinkList);
            }
        } else {
            linkListOsList.removeAll();
            if (linkListList != null) {
                for (SessionResource linkListItem : linkListList) {
                    Long cacheItemIndexlinkList = cache.get(linkListItem);
                    if (cacheItemIndexlinkList == null) {
                        cacheItemIndexlinkList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, linkListItem, cache);
                    }
                    linkListOsList.addRow(cacheItemIndexlinkList);
                }
            }
        }

        OsList skillListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skillListIndex);
        RealmList<SessionSkill> skillListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$skillList();
        if (skillListList != null && skillListList.size() == skillListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = skillListList.size();
            for (int i = 0; i < objects; i++) {
                SessionSkill skillListItem = skillListList.get(i);
                Long cacheItemIndexskillList = cache.get(skillListItem);
                if (cacheItemIndexskillList == null) {
                    cacheItemIndexskillList = com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insertOrUpdate(realm, skillListItem, cache);
                }
                skillListOsList.setRow(i, cacheItemIndexskillList);
            }
        } else {
            skillListOsList.removeAll();
            if (skillListList != null) {
                for (SessionSkill skillListItem : skillListList) {
                    Long cacheItemIndexskillList = cache.get(skillListItem);
                    if (cacheItemIndexskillList == null) {
                        cacheItemIndexskillList = com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insertOrUpdate(realm, skillListItem, cache);
                    }
                    skillListOsList.addRow(cacheItemIndexskillList);
                }
            }
        }

        OsList lessonListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonListIndex);
        RealmList<SessionLesson> lessonListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$lessonList();
        if (lessonListList != null && lessonListList.size() == lessonListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = lessonListList.size();
            for (int i = 0; i < objects; i++) {
                SessionLesson lessonListItem = lessonListList.get(i);
                Long cacheItemIndexlessonList = cache.get(lessonListItem);
                if (cacheItemIndexlessonList == null) {
                    cacheItemIndexlessonList = com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insertOrUpdate(realm, lessonListItem, cache);
                }
                lessonListOsList.setRow(i, cacheItemIndexlessonList);
            }
        } else {
            lessonListOsList.removeAll();
            if (lessonListList != null) {
                for (SessionLesson lessonListItem : lessonListList) {
                    Long cacheItemIndexlessonList = cache.get(lessonListItem);
                    if (cacheItemIndexlessonList == null) {
                        cacheItemIndexlessonList = com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insertOrUpdate(realm, lessonListItem, cache);
                    }
                    lessonListOsList.addRow(cacheItemIndexlessonList);
                }
            }
        }

        // stepList is rewritten last with the same rule; currentStep was already written above and
        // is not adjusted to the list.
        OsList stepListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stepListIndex);
        RealmList<Step> stepListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$stepList();
        if (stepListList != null && stepListList.size() == stepListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = stepListList.size();
            for (int i = 0; i < objects; i++) {
                Step stepListItem = stepListList.get(i);
                Long cacheItemIndexstepList = cache.get(stepListItem);
                if (cacheItemIndexstepList == null) {
                    cacheItemIndexstepList = com_ixlavio_scolarit_coba_model_StepRealmProxy.insertOrUpdate(realm, stepListItem, cache);
                }
                stepListOsList.setRow(i, cacheItemIndexstepList);
            }
        } else {
            stepListOsList.removeAll();
            if (stepListList != null) {
                for (Step stepListItem : stepListList) {
                    Long cacheItemIndexstepList = cache.get(stepListItem);
                    if (cacheItemIndexstepList == null) {
                        cacheItemIndexstepList = com_ixlavio_scolarit_coba_model_StepRealmProxy.insertOrUpdate(realm, stepListItem, cache);
                    }
                    stepListOsList.addRow(cacheItemIndexstepList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with table and columns resolved once. Objects already in cache
     * are skipped and objects already in this realm's file only record their row index; every
     * other object is written exactly as insertOrUpdate would, including clearing null strings and
     * rewriting lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Session.class);
        long tableNativePtr = table.getNativePtr();
        SessionColumnInfo columnInfo = (SessionColumnInfo) realm.getSchema().getColumnInfo(Session.class);
        long pkColumnIndex = columnInfo.keyIndex;
        Session object = null;
        while (objects.hasNext()) {
            object = (Session) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$key();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A found row is reused, so two instances with the same key in one batch both
                // write to one row and the later one's values remain.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$sessionKey = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$sessionKey();
                if (realmGet$sessionKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, realmGet$sessionKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sessionKeyIndex, rowIndex, false);
                }
                String realmGet$userKey = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$userKey();
                if (realmGet$userKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userKeyIndex, rowIndex, realmGet$userKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userKeyIndex, rowIndex, false);
                }
                String realmGet$code = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }
                String realmGet$type = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$group = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$group();
                if (realmGet$group != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
                }
                String realmGet$title = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$weight = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.hoursIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$hours(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.unitsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$units(), false);
                String realmGet$period = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$period();
                if (realmGet$period != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.periodIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.colorIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$color(), false);
                String realmGet$darkColor = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$darkColor();
                if (realmGet$darkColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.darkColorIndex, rowIndex, realmGet$darkColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.darkColorIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.documentCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$documentCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.linkCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$linkCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.newEvaluationCountIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$newEvaluationCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.currentStepIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$currentStep(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.coteRIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$coteR(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalPointsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$totalPoints(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maximumPointsIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$maximumPoints(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showStudentListIndex, rowIndex, ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface)object).realmGet$showStudentList(), false);

                OsList teacherListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teacherListIndex);
                RealmList<Teacher> teacherListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$teacherList();
                // Same overwrite-or-rebuild choice as the single-object form; the count is named
                // objectCount because objects is the iterator parameter here.
                if (teacherListList != null && teacherListList.size() == teacherListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = teacherListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Teacher teacherListItem = teacherListList.get(i);
                        Long cacheItemIndexteacherList = cache.get(teacherListItem);
                        if (cacheItemIndexteacherList == null) {
                            cacheItemIndexteacherList = com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insertOrUpdate(realm, teacherListItem, cache);
                        }
                        teacherListOsList.setRow(i, cacheItemIndexteacherList);
                    }
                } else {
                    teacherListOsList.removeAll();
                    if (teacherListList != null) {
                        for (Teacher teacherListItem : teacherListList) {
                            Long cacheItemIndexteacherList = cache.get(teacherListItem);
                            if (cacheItemIndexteacherList == null) {
                                cacheItemIndexteacherList = com_ixlavio_scolarit_coba_model_TeacherRealmProxy.insertOrUpdate(realm, teacherListItem, cache);
                            }
                            teacherListOsList.addRow(cacheItemIndexteacherList);
                        }
                    }
                }

                OsList placeListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.placeListIndex);
                RealmList<Place> placeListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$placeList();
                if (placeListList != null && placeListList.size() == placeListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = placeListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Place placeListItem = placeListList.get(i);
                        Long cacheItemIndexplaceList = cache.get(placeListItem);
                        if (cacheItemIndexplaceList == null) {
                            cacheItemIndexplaceList = com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insertOrUpdate(realm, placeListItem, cache);
                        }
                        placeListOsList.setRow(i, cacheItemIndexplaceList);
                    }
                } else {
                    placeListOsList.removeAll();
                    if (placeListList != null) {
                        for (Place placeListItem : placeListList) {
                            Long cacheItemIndexplaceList = cache.get(placeListItem);
                            if (cacheItemIndexplaceList == null) {
                                cacheItemIndexplaceList = com_ixlavio_scolarit_coba_model_PlaceRealmProxy.insertOrUpdate(realm, placeListItem, cache);
                            }
                            placeListOsList.addRow(cacheItemIndexplaceList);
                        }
                    }
                }

                OsList documentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.documentListIndex);
                RealmList<SessionResource> documentListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$documentList();
                if (documentListList != null && documentListList.size() == documentListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = documentListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SessionResource documentListItem = documentListList.get(i);
                        Long cacheItemIndexdocumentList = cache.get(documentListItem);
                        if (cacheItemIndexdocumentList == null) {
                            cacheItemIndexdocumentList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, documentListItem, cache);
                        }
                        documentListOsList.setRow(i, cacheItemIndexdocumentList);
                    }
                } else {
                    documentListOsList.removeAll();
                    if (documentListList != null) {
                        for (SessionResource documentListItem : documentListList) {
                            Long cacheItemIndexdocumentList = cache.get(documentListItem);
                            if (cacheItemIndexdocumentList == null) {
                                cacheItemIndexdocumentList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, documentListItem, cache);
                            }
                            documentListOsList.addRow(cacheItemIndexdocumentList);
                        }
                    }
                }

                OsList linkListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linkListIndex);
                RealmList<SessionResource> linkListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$linkList();
                if (linkListList != null && linkListList.size() == linkListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = linkListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SessionResource linkListItem = linkListList.get(i);
                        Long cacheItemIndexlinkList = cache.get(linkListItem);
                        if (cacheItemIndexlinkList == null) {
                            cacheItemIndexlinkList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, linkListItem, cache);
                        }
                        linkListOsList.setRow(i, cacheItemIndexlinkList);
                    }
                } else {
                    linkListOsList.removeAll();
                    if (linkListList != null) {
                        for (SessionResource linkListItem : linkListList) {
                            Long cacheItemIndexlinkList = cache.get(linkListItem);
                            if (cacheItemIndexlinkList == null) {
                                cacheItemIndexlinkList = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.insertOrUpdate(realm, linkListItem, cache);
                            }
                            linkListOsList.addRow(cacheItemIndexlinkList);
                        }
                    }
                }

                OsList skillListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skillListIndex);
                RealmList<SessionSkill> skillListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$skillList();
                if (skillListList != null && skillListList.size() == skillListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = skillListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SessionSkill skillListItem = skillListList.get(i);
                        Long cacheItemIndexskillList = cache.get(skillListItem);
                        if (cacheItemIndexskillList == null) {
                            cacheItemIndexskillList = com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insertOrUpdate(realm, skillListItem, cache);
                        }
                        skillListOsList.setRow(i, cacheItemIndexskillList);
                    }
                } else {
                    skillListOsList.removeAll();
                    if (skillListList != null) {
                        for (SessionSkill skillListItem : skillListList) {
                            Long cacheItemIndexskillList = cache.get(skillListItem);
                            if (cacheItemIndexskillList == null) {
                                cacheItemIndexskillList = com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.insertOrUpdate(realm, skillListItem, cache);
                            }
                            skillListOsList.addRow(cacheItemIndexskillList);
                        }
                    }
                }

                OsList lessonListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonListIndex);
                RealmList<SessionLesson> lessonListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$lessonList();
                if (lessonListList != null && lessonListList.size() == lessonListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = lessonListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SessionLesson lessonListItem = lessonListList.get(i);
                        Long cacheItemIndexlessonList = cache.get(lessonListItem);
                        if (cacheItemIndexlessonList == null) {
                            cacheItemIndexlessonList = com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insertOrUpdate(realm, lessonListItem, cache);
                        }
                        lessonListOsList.setRow(i, cacheItemIndexlessonList);
                    }
                } else {
                    lessonListOsList.removeAll();
                    if (lessonListList != null) {
                        for (SessionLesson lessonListItem : lessonListList) {
                            Long cacheItemIndexlessonList = cache.get(lessonListItem);
                            if (cacheItemIndexlessonList == null) {
                                cacheItemIndexlessonList = com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.insertOrUpdate(realm, lessonListItem, cache);
                            }
                            lessonListOsList.addRow(cacheItemIndexlessonList);
                        }
                    }
                }

                OsList stepListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stepListIndex);
                RealmList<Step> stepListList = ((com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) object).realmGet$stepList();
                if (stepListList != null && stepListList.size() == stepListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = stepListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Step stepListItem = stepListList.get(i);
                        Long cacheItemIndexstepList = cache.get(stepListItem);
                        if (cacheItemIndexstepList == null) {
                            cacheItemIndexstepList = com_ixlavio_scolarit_coba_model_StepRealmProxy.insertOrUpdate(realm, stepListItem, cache);
                        }
                        stepListOsList.setRow(i, cacheItemIndexstepList);
                    }
                } else {
                    stepListOsList.removeAll();
                    if (stepListList != null) {
                        for (Step stepListItem : stepListList) {
                            Long cacheItemIndexstepList = cache.get(stepListItem);
                            if (cacheItemIndexstepList == null) {
                                cacheItemIndexstepList = com_ixlavio_scolarit_coba_model_StepRealmProxy.insertOrUpdate(realm, stepListItem, cache);
                            }
                            stepListOsList.addRow(cacheItemIndexstepList);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged Session from a managed one, following lists down to maxDepth. Objects
     * deeper than maxDepth, and null inputs, yield null. The cache records each managed object's
     * unmanaged copy and the shallowest depth at which it was reached, so a shared or cyclic
     * object is copied once and still gets its lists filled as deeply as any path allows.
     */
    public static Session createDetachedCopy(Session realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, this Session at depth 0 copies its scalars and fills each list
        // by calling the child proxies with depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Session unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Session();
            // Cached before fields are copied, so a cycle that leads back here returns this same
            // unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Session)cachedObject.object;
            }
            // Reached now at a shallower level than before: the same object is refilled, so lists
            // cut off at the deeper level get populated. Example: first seen at depth 2 with
            // maxDepth 2, its lists are null; seen again at depth 1, minDepth becomes 1 and the
            // lists are copied.
            unmanagedObject = (Session)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface unmanagedCopy = (com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) unmanagedObject;
        com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface realmSource = (com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) realmObject;
        // Every scalar, key included, is copied through the unmanaged copy's setters.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$sessionKey(realmSource.realmGet$sessionKey());
        unmanagedCopy.realmSet$userKey(realmSource.realmGet$userKey());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$group(realmSource.realmGet$group());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$weight(realmSource.realmGet$weight());
        unmanagedCopy.realmSet$hours(realmSource.realmGet$hours());
        unmanagedCopy.realmSet$units(realmSource.realmGet$units());
        unmanagedCopy.realmSet$period(realmSource.realmGet$period());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        unmanagedCopy.realmSet$darkColor(realmSource.realmGet$darkColor());
        unmanagedCopy.realmSet$documentCount(realmSource.realmGet$documentCount());
        unmanagedCopy.realmSet$linkCount(realmSource.realmGet$linkCount());
        unmanagedCopy.realmSet$newEvaluationCount(realmSource.realmGet$newEvaluationCount());
        unmanagedCopy.realmSet$currentStep(realmSource.realmGet$currentStep());
        unmanagedCopy.realmSet$coteR(realmSource.realmGet$coteR());
        unmanagedCopy.realmSet$totalPoints(realmSource.realmGet$totalPoints());
        unmanagedCopy.realmSet$maximumPoints(realmSource.realmGet$maximumPoints());
        unmanagedCopy.realmSet$showStudentList(realmSource.realmGet$showStudentList());

        // Deep copy of teacherList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$teacherList(null);
        } else {
            // The source is managed, so its list getter returns a list and size is read without a
            // null check.
            RealmList<Teacher> managedteacherListList = realmSource.realmGet$teacherList();
            RealmList<Teacher> unmanagedteacherListList = new RealmList<Teacher>();
            unmanagedCopy.realmSet$teacherList(unmanagedteacherListList);
            int nextDepth = currentDepth + 1;
            int size = managedteacherListList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied one level deeper with the shared cache; a null item yields
                // null, which is still added so positions stay aligned.
                Teacher item = com_ixlavio_scolarit_coba_model_TeacherRealmProxy.createDetachedCopy(managedteacherListList.get(i), nextDepth, maxDepth, cache);
                unmanagedteacherListList.add(item);
            }
        }

        // Deep copy of placeList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$placeList(null);
        } else {
            RealmList<Place> managedplaceListList = realmSource.realmGet$placeList();
            RealmList<Place> unmanagedplaceListList = new RealmList<Place>();
            unmanagedCopy.realmSet$placeList(unmanagedplaceListList);
            int nextDepth = currentDepth + 1;
            int size = managedplaceListList.size();
            for (int i = 0; i < size; i++) {
                Place item = com_ixlavio_scolarit_coba_model_PlaceRealmProxy.createDetachedCopy(managedplaceListList.get(i), nextDepth, maxDepth, cache);
                unmanagedplaceListList.add(item);
            }
        }

        // Deep copy of documentList
        if (currentDepth == maxDepth) {
            // documentList and linkList children share the cache, so a resource present in both
            // lists becomes one unmanaged object referenced twice.
            unmanagedCopy.realmSet$documentList(null);
        } else {
            RealmList<SessionResource> manageddocumentListList = realmSource.realmGet$documentList();
            RealmList<SessionResource> unmanageddocumentListList = new RealmList<SessionResource>();
            unmanagedCopy.realmSet$documentList(unmanageddocumentListList);
            int nextDepth = currentDepth + 1;
            int size = manageddocumentListList.size();
            for (int i = 0; i < size; i++) {
                SessionResource item = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.createDetachedCopy(manageddocumentListList.get(i), nextDepth, maxDepth, cache);
                unmanageddocumentListList.add(item);
            }
        }

        // Deep copy of linkList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$linkList(null);
        } else {
            RealmList<SessionResource> managedlinkListList = realmSource.realmGet$linkList();
            RealmList<SessionResource> unmanagedlinkListList = new RealmList<SessionResource>();
            unmanagedCopy.realmSet$linkList(unmanagedlinkListList);
            int nextDepth = currentDepth + 1;
            int size = managedlinkListList.size();
            for (int i = 0; i < size; i++) {
                SessionResource item = com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.createDetachedCopy(managedlinkListList.get(i), nextDepth, maxDepth, cache);
                unmanagedlinkListList.add(item);
            }
        }

        // Deep copy of skillList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$skillList(null);
        } else {
            RealmList<SessionSkill> managedskillListList = realmSource.realmGet$skillList();
            RealmList<SessionSkill> unmanagedskillListList = new RealmList<SessionSkill>();
            unmanagedCopy.realmSet$skillList(unmanagedskillListList);
            int nextDepth = currentDepth + 1;
            int size = managedskillListList.size();
            for (int i = 0; i < size; i++) {
                SessionSkill item = com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.createDetachedCopy(managedskillListList.get(i), nextDepth, maxDepth, cache);
                unmanagedskillListList.add(item);
            }
        }

        // Deep copy of lessonList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$lessonList(null);
        } else {
            RealmList<SessionLesson> managedlessonListList = realmSource.realmGet$lessonList();
            RealmList<SessionLesson> unmanagedlessonListList = new RealmList<SessionLesson>();
            unmanagedCopy.realmSet$lessonList(unmanagedlessonListList);
            int nextDepth = currentDepth + 1;
            int size = managedlessonListList.size();
            for (int i = 0; i < size; i++) {
                SessionLesson item = com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.createDetachedCopy(managedlessonListList.get(i), nextDepth, maxDepth, cache);
                unmanagedlessonListList.add(item);
            }
        }

        // Deep copy of stepList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$stepList(null);
        } else {
            RealmList<Step> managedstepListList = realmSource.realmGet$stepList();
            RealmList<Step> unmanagedstepListList = new RealmList<Step>();
            unmanagedCopy.realmSet$stepList(unmanagedstepListList);
            int nextDepth = currentDepth + 1;
            int size = managedstepListList.size();
            for (int i = 0; i < size; i++) {
                Step item = com_ixlavio_scolarit_coba_model_StepRealmProxy.createDetachedCopy(managedstepListList.get(i), nextDepth, maxDepth, cache);
                unmanagedstepListList.add(item);
            }
        }

        // The same unmanaged object is returned for every later visit recorded in cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed target with newObject's values and returns the target. key
     * is not touched, since both already share it. Each list is overwritten in place when sizes
     * match and cleared and refilled otherwise, with a null source list leaving the target list
     * empty. Children not already in cache go through their proxy's copyOrUpdate with update
     * forced to true, whatever flag the caller started with.
     */
    static Session update(Realm realm, Session realmObject, Session newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface realmObjectTarget = (com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) realmObject;
        com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface realmObjectSource = (com_ixlavio_scolarit_coba_model_SessionRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$sessionKey(realmObjectSource.realmGet$sessionKey());
        realmObjectTarget.realmSet$userKey(realmObjectSource.realmGet$userKey());
        realmObjectTarget.realmSet$code(realmObjectSource.realmGet$code());
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$group(realmObjectSource.realmGet$group());
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$weight(realmObjectSource.realmGet$weight());
        realmObjectTarget.realmSet$hours(realmObjectSource.realmGet$hours());
        realmObjectTarget.realmSet$units(realmObjectSource.realmGet$units());
        realmObjectTarget.realmSet$period(realmObjectSource.realmGet$period());
        realmObjectTarget.realmSet$color(realmObjectSource.realmGet$color());
        realmObjectTarget.realmSet$darkColor(realmObjectSource.realmGet$darkColor());
        realmObjectTarget.realmSet$documentCount(realmObjectSource.realmGet$documentCount());
        realmObjectTarget.realmSet$linkCount(realmObjectSource.realmGet$linkCount());
        realmObjectTarget.realmSet$newEvaluationCount(realmObjectSource.realmGet$newEvaluationCount());
        realmObjectTarget.realmSet$currentStep(realmObjectSource.realmGet$currentStep());
        realmObjectTarget.realmSet$coteR(realmObjectSource.realmGet$coteR());
        realmObjectTarget.realmSet$totalPoints(realmObjectSource.realmGet$totalPoints());
        realmObjectTarget.realmSet$maximumPoints(realmObjectSource.realmGet$maximumPoints());
        realmObjectTarget.realmSet$showStudentList(realmObjectSource.realmGet$showStudentList());
        RealmList<Teacher> teacherListList = realmObjectSource.realmGet$teacherList();
        RealmList<Teacher> teacherListRealmList = realmObjectTarget.realmGet$teacherList();
        // Example: target [P, Q], source [Q, R]: equal sizes, so slot 0 is set to Q's managed
        // result and slot 1 to R's, with no clear.
        if (teacherListList != null && teacherListList.size() == teacherListRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = teacherListList.size();
            for (int i = 0; i < objects; i++) {
                Teacher teacherListItem = teacherListList.get(i);
                // A child already handled in this operation is reused from cache.
                Teacher cachedteacherList = (Teacher) cache.get(teacherListItem);
                if (cachedteacherList != null) {
                    teacherListRealmList.set(i, cachedteacherList);
                } else {
                    teacherListRealmList.set(i, com_ixlavio_scolarit_coba_model_TeacherRealmProxy.copyOrUpdate(realm, teacherListItem, true, cache));
                }
            }
        } else {
            // Also reached for a null source list, which leaves the target list empty.
            teacherListRealmList.clear();
            if (teacherListList != null) {
                for (int i = 0; i < teacherListList.size(); i++) {
                    Teacher teacherListItem = teacherListList.get(i);
                    Teacher cachedteacherList = (Teacher) cache.get(teacherListItem);
                    if (cachedteacherList != null) {
                        teacherListRealmList.add(cachedteacherList);
                    } else {
                        teacherListRealmList.add(com_ixlavio_scolarit_coba_model_TeacherRealmProxy.copyOrUpdate(realm, teacherListItem, true, cache));
                    }
                }
            }
        }

        RealmList<Place> placeListList = realmObjectSource.realmGet$placeList();
        RealmList<Place> placeListRealmList = realmObjectTarget.realmGet$placeList();
        if (placeListList != null && placeListList.size() == placeListRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = placeListList.size();
            for (int i = 0; i < objects; i++) {
                Place placeListItem = placeListList.get(i);
                Place cachedplaceList = (Place) cache.get(placeListItem);
                if (cachedplaceList != null) {
                    placeListRealmList.set(i, cachedplaceList);
                } else {
                    placeListRealmList.set(i, com_ixlavio_scolarit_coba_model_PlaceRealmProxy.copyOrUpdate(realm, placeListItem, true, cache));
                }
            }
        } else {
            placeListRealmList.clear();
            if (placeListList != null) {
                for (int i = 0; i < placeListList.size(); i++) {
                    Place placeListItem = placeListList.get(i);
                    Place cachedplaceList = (Place) cache.get(placeListItem);
                    if (cachedplaceList != null) {
                        placeListRealmList.add(cachedplaceList);
                    } else {
                        placeListRealmList.add(com_ixlavio_scolarit_coba_model_PlaceRealmProxy.copyOrUpdate(realm, placeListItem, true, cache));
                    }
                }
            }
        }

        // documentList and linkList are reconciled separately, each against its own stored list.
        RealmList<SessionResource> documentListList = realmObjectSource.realmGet$documentList();
        RealmList<SessionResource> documentListRealmList = realmObjectTarget.realmGet$documentList();
        if (documentListList != null && documentListList.size() == documentListRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = documentListList.size();
            for (int i = 0; i < objects; i++) {
                SessionResource documentListItem = documentListList.get(i);
                SessionResource cacheddocumentList = (SessionResource) cache.get(documentListItem);
                if (cacheddocumentList != null) {
                    documentListRealmList.set(i, cacheddocumentList);
                } else {
                    documentListRealmList.set(i, com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.copyOrUpdate(realm, documentListItem, true, cache));
                }
            }
        } else {
            documentListRealmList.clear();
            if (documentListList != null) {
                for (int i = 0; i < documentListList.size(); i++) {
                    SessionResource documentListItem = documentListList.get(i);
                    SessionResource cacheddocumentList = (SessionResource) cache.get(documentListItem);
                    if (cacheddocumentList != null) {
                        documentListRealmList.add(cacheddocumentList);
                    } else {
                        documentListRealmList.add(com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.copyOrUpdate(realm, documentListItem, true, cache));
                    }
                }
            }
        }

        RealmList<SessionResource> linkListList = realmObjectSource.realmGet$linkList();
        RealmList<SessionResource> linkListRealmList = realmObjectTarget.realmGet$linkList();
        if (linkListList != null && linkListList.size() == linkListRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = linkListList.size();
            for (int i = 0; i < objects; i++) {
                SessionResource linkListItem = linkListList.get(i);
                SessionResource cachedlinkList = (SessionResource) cache.get(linkListItem);
                if (cachedlinkList != null) {
                    linkListRealmList.set(i, cachedlinkList);
                } else {
                    linkListRealmList.set(i, com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.copyOrUpdate(realm, linkListItem, true, cache));
                }
            }
        } else {
            linkListRealmList.clear();
            if (linkListList != null) {
                for (int i = 0; i < linkListList.size(); i++) {
                    SessionResource linkListItem = linkListList.get(i);
                    SessionResource cachedlinkList = (SessionResource) cache.get(linkListItem);
                    if (cachedlinkList != null) {
                        linkListRealmList.add(cachedlinkList);
                    } else {
                        linkListRealmList.add(com_ixlavio_scolarit_coba_model_SessionResourceRealmProxy.copyOrUpdate(realm, linkListItem, true, cache));
                    }
                }
            }
        }

        RealmList<SessionSkill> skillListList = realmObjectSource.realmGet$skillList();
        RealmList<SessionSkill> skillListRealmList = realmObjectTarget.realmGet$skillList();
        if (skillListList != null && skillListList.size() == skillListRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = skillListList.size();
            for (int i = 0; i < objects; i++) {
                SessionSkill skillListItem = skillListList.get(i);
                SessionSkill cachedskillList = (SessionSkill) cache.get(skillListItem);
                if (cachedskillList != null) {
                    skillListRealmList.set(i, cachedskillList);
                } else {
                    skillListRealmList.set(i, com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.copyOrUpdate(realm, skillListItem, true, cache));
                }
            }
        } else {
            skillListRealmList.clear();
            if (skillListList != null) {
                for (int i = 0; i < skillListList.size(); i++) {
                    SessionSkill skillListItem = skillListList.get(i);
                    SessionSkill cachedskillList = (SessionSkill) cache.get(skillListItem);
                    if (cachedskillList != null) {
                        skillListRealmList.add(cachedskillList);
                    } else {
                        skillListRealmList.add(com_ixlavio_scolarit_coba_model_SessionSkillRealmProxy.copyOrUpdate(realm, skillListItem, true, cache));
                    }
                }
            }
        }

        RealmList<SessionLesson> lessonListList = realmObjectSource.realmGet$lessonList();
        RealmList<SessionLesson> lessonListRealmList = realmObjectTarget.realmGet$lessonList();
        if (lessonListList != null && lessonListList.size() == lessonListRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = lessonListList.size();
            for (int i = 0; i < objects; i++) {
                SessionLesson lessonListItem = lessonListList.get(i);
                SessionLesson cachedlessonList = (SessionLesson) cache.get(lessonListItem);
                if (cachedlessonList != null) {
                    lessonListRealmList.set(i, cachedlessonList);
                } else {
                    lessonListRealmList.set(i, com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.copyOrUpdate(realm, lessonListItem, true, cache));
                }
            }
        } else {
            lessonListRealmList.clear();
            if (lessonListList != null) {
                for (int i = 0; i < lessonListList.size(); i++) {
                    SessionLesson lessonListItem = lessonListList.get(i);
                    SessionLesson cachedlessonList = (SessionLesson) cache.get(lessonListItem);
                    if (cachedlessonList != null) {
                        lessonListRealmList.add(cachedlessonList);
                    } else {
                        lessonListRealmList.add(com_ixlavio_scolarit_coba_model_SessionLessonRealmProxy.copyOrUpdate(realm, lessonListItem, true, cache));
                    }
                }
            }
        }

        // stepList is reconciled last with the same rule; currentStep was copied above and is not
        // adjusted to the list.
        RealmList<Step> stepListList = realmObjectSource.realmGet$stepList();
        RealmList<Step> stepListRealmList = realmObjectTarget.realmGet$stepList();
        if (stepListList != null && stepListList.size() == stepListRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = stepListList.size();
            for (int i = 0; i < objects; i++) {
                Step stepListItem = stepListList.get(i);
                Step cachedstepList = (Step) cache.get(stepListItem);
                if (cachedstepList != null) {
                    stepListRealmList.set(i, cachedstepList);
                } else {
                    stepListRealmList.set(i, com_ixlavio_scolarit_coba_model_StepRealmProxy.copyOrUpdate(realm, stepListItem, true, cache));
                }
            }
        } else {
            stepListRealmList.clear();
            if (stepListList != null) {
                for (int i = 0; i < stepListList.size(); i++) {
                    Step stepListItem = stepListList.get(i);
                    Step cachedstepList = (Step) cache.get(stepListItem);
                    if (cachedstepList != null) {
                        stepListRealmList.add(cachedstepList);
                    } else {
                        stepListRealmList.add(com_ixlavio_scolarit_coba_model_StepRealmProxy.copyOrUpdate(realm, stepListItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Exposes the realm, row and flags to other code, which reads row indexes and realm checks
     * through it as the list setters above do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity hash of the row: the same row in the same file hashes the same from any proxy
     * instance, whatever its field values. The row index is folded from 64 to 32 bits by XOR of
     * its halves; for example 0x100000002 gives 2 ^ 1 = 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 and 31 are the usual seed and multiplier for combining hashes; a null path or table
        // name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of this exact class and point at the same row index
     * of the same table in the same file. A plain Session never equals a proxy, and two proxies
     * with equal field values but different rows are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixlavio_scolarit_coba_model_SessionRealmProxy aSession = (com_ixlavio_scolarit_coba_model_SessionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSession.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSession.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aSession.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The model's class name as the schema knows it, matching "Session" in
     * createExpectedObjectSchemaInfo and SessionColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Session";
    }

    /**
     * Holds the internal class name as a compile-time constant, equal to the value
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Session";
    }
}
