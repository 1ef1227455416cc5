// Stand-in for io.realm.RealmQuery of Realm Java (native, not served): equality conditions on the
// models' fields, a sort and a limit, run against the stored rows by RealmResults.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E> {
    final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;
    private long limit = -1;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    /**
     * The value's type is not checked against the field, so a mismatch matches no row, while Realm
     * Java throws IllegalArgumentException.
     */
    private RealmQuery<E> condition(String fieldName, Object value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortField = RealmStore.field(clazz, fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    /**
     * This works even after the Realm is closed, while Realm Java throws IllegalStateException.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** The stored rows that match now, sorted (nulls first when ascending) and limited. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> result = new ArrayList<>();
        rows:
        for (RealmObject row : store.rows(clazz)) {
            for (int i = 0; i < fields.size(); i++) {
                if (!RealmStore.sameValue(RealmStore.read(fields.get(i), row), values.get(i))) {
                    continue rows;
                }
            }
            result.add((E) row);
        }
        if (sortField != null) {
            Comparator<E> order = (a, b) -> {
                Comparable<Object> x = (Comparable<Object>) RealmStore.read(sortField, a);
                Object y = RealmStore.read(sortField, b);
                return x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
            };
            Collections.sort(result, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(order) : order);
        }
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }
}
