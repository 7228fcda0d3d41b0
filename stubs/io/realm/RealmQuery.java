package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for io.realm.RealmQuery (Realm Java): a query over the objects of one model class in the
 * in-memory Realm. Conditions read the fields by reflection; a field name may go through one or
 * more links ("inboxFolder.id"), a to-many link matching when any element does. Conditions are
 * joined by AND, and or() starts a new alternative, AND binding tighter, as in Realm.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private final List<List<Object[]>> alternatives = new ArrayList<>();
    private String[] sortFields;
    private Sort[] sortOrders;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        alternatives.add(new ArrayList<>());
    }

    RealmStore store() {
        return realm.store();
    }

    // region conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqual(fieldName, value, RealmStore.Kind.STRING);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqual(fieldName, value, RealmStore.Kind.INTEGER);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqual(fieldName, value, RealmStore.Kind.INTEGER);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqual(fieldName, value, RealmStore.Kind.BOOLEAN);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return addEqual(fieldName, value, RealmStore.Kind.DATE);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return addCompare(fieldName, value, RealmStore.Kind.INTEGER, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return addCompare(fieldName, value, RealmStore.Kind.DATE, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return addCompare(fieldName, value, RealmStore.Kind.INTEGER, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return addCompare(fieldName, value, RealmStore.Kind.DATE, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return addCompare(fieldName, value, RealmStore.Kind.DATE, c -> c <= 0);
    }

    /**
     * Any field type passes this check, so isNull on a primitive field is accepted and never
     * matches, unlike Realm, which throws IllegalArgumentException when the field is not nullable.
     */
    public RealmQuery<E> isNull(String fieldName) {
        checkField(fieldName, null);
        return add(fieldName, value -> value == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        checkField(fieldName, null);
        return add(fieldName, value -> value != null);
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    private RealmQuery<E> addEqual(String fieldName, Object expected, RealmStore.Kind kind) {
        checkField(fieldName, kind);
        // A null value is accepted for any field, and on a primitive field it simply matches
        // nothing, unlike Realm, which refuses null for a field that is not nullable.
        return add(fieldName, value -> expected == null ? value == null : value != null && compare(value, expected) == 0);
    }

    private interface Outcome {
        boolean accept(int comparison);
    }

    private RealmQuery<E> addCompare(String fieldName, Object bound, RealmStore.Kind kind, Outcome outcome) {
        checkField(fieldName, kind);
        return add(fieldName, value -> value != null && outcome.accept(compare(value, bound)));
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        alternatives.get(alternatives.size() - 1).add(new Object[]{fieldName.split("\\."), condition});
        return this;
    }

    /**
     * Checks that the field path exists and, when kind is given, that its last field has that
     * type, as Realm does when the condition is added.
     */
    private Field checkField(String fieldName, RealmStore.Kind kind) {
        Class<?> current = clazz;
        Field field = null;
        String[] parts = fieldName.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            field = RealmStore.model(current).field(parts[i]);
            if (i < parts.length - 1) {
                RealmStore.Kind linkKind = RealmStore.kindOf(field.getType());
                if (linkKind != RealmStore.Kind.OBJECT && linkKind != RealmStore.Kind.LIST) {
                    throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' in class '"
                            + current.getSimpleName() + "' is not a link.");
                }
                current = RealmStore.ModelInfo.linkedClass(field);
            }
        }
        if (kind != null && RealmStore.kindOf(field.getType()) != kind) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. The field is "
                    + RealmStore.kindOf(field.getType()) + ", the value " + kind + ".");
        }
        return field;
    }

    // endregion

    // region sort

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    /**
     * Any field path passes here, including one through a to-many link or one ending in a link or
     * list, unlike Realm, which sorts only on plain-value fields reached through to-one links;
     * here a to-many path sorts by the first value it reaches.
     */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        for (String fieldName : fieldNames) {
            checkField(fieldName, null);
        }
        this.sortFields = fieldNames;
        this.sortOrders = sortOrders;
        return this;
    }

    // endregion

    // region results

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(this);
    }

    public E findFirst() {
        realm.checkIfValid();
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        realm.checkIfValid();
        return evaluate().size();
    }

    /**
     * The largest value of a numeric field among the matching objects: a Long for integer fields, a
     * Double for float and double ones; null when no object has a value.
     */
    public Number max(String fieldName) {
        realm.checkIfValid();
        Field field = checkField(fieldName, null);
        RealmStore.Kind kind = RealmStore.kindOf(field.getType());
        if (kind != RealmStore.Kind.INTEGER && kind != RealmStore.Kind.FLOAT && kind != RealmStore.Kind.DOUBLE) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch - " + kind + " expected a number.");
        }
        Number max = null;
        for (E row : evaluate()) {
            for (Object value : values(row, fieldName.split("\\."))) {
                if (value != null && (max == null || compare(value, max) > 0)) {
                    max = (Number) value;
                }
            }
        }
        if (max == null) {
            return null;
        }
        if (kind == RealmStore.Kind.INTEGER) {
            return Long.valueOf(max.longValue());
        }
        return Double.valueOf(max.doubleValue());
    }

    /**
     * Runs the query on the current contents of the Realm.
     */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> result = new ArrayList<>();
        for (Object row : realm.store().rows(clazz)) {
            if (matches(row)) {
                result.add((E) row);
            }
        }
        if (sortFields != null) {
            Collections.sort(result, comparator());
        }
        return result;
    }

    private boolean matches(Object row) {
        for (List<Object[]> conditions : alternatives) {
            boolean all = true;
            for (Object[] condition : conditions) {
                boolean any = false;
                for (Object value : values(row, (String[]) condition[0])) {
                    if (((Condition) condition[1]).matches(value)) {
                        any = true;
                        break;
                    }
                }
                if (!any) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /**
     * The values a field path reaches from one object: one value, or one per element of a to-many
     * link on the way. A null link gives a null value.
     */
    private static List<Object> values(Object row, String[] parts) {
        List<Object> out = new ArrayList<>();
        collect(row, parts, 0, out);
        return out;
    }

    private static void collect(Object object, String[] parts, int index, List<Object> out) {
        Object value = RealmStore.get(RealmStore.model(object.getClass()).field(parts[index]), object);
        if (index == parts.length - 1) {
            out.add(value);
        } else if (value == null) {
            out.add(null);
        } else if (value instanceof RealmList) {
            for (Object element : (RealmList<?>) value) {
                if (element != null) {
                    collect(element, parts, index + 1, out);
                }
            }
        } else {
            collect(value, parts, index + 1, out);
        }
    }

    private Comparator<Object> comparator() {
        return (a, b) -> {
            for (int i = 0; i < sortFields.length; i++) {
                String[] parts = sortFields[i].split("\\.");
                List<Object> va = values(a, parts);
                List<Object> vb = values(b, parts);
                int c = compareNullsFirst(va.isEmpty() ? null : va.get(0), vb.isEmpty() ? null : vb.get(0));
                if (c != 0) {
                    return sortOrders[i] == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
    }

    private static int compareNullsFirst(Object a, Object b) {
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        return compare(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if ((a instanceof Float || a instanceof Double) || (b instanceof Float || b instanceof Double)) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return a.equals(b) ? 0 : 1;
    }

    // endregion
}
