// Stand-in for io.realm.RealmResults of Realm Java (native, not served): the live result of a
// query. It runs its query again whenever the Realm's rows have changed since it last looked, so
// rows written later show up without a new query; iterating walks a snapshot.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        synchronized (query.store) {
            long now = query.store.version();
            if (rows == null || now != version) {
                rows = query.evaluate();
                version = now;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** Deletes every row of this result; must run inside a write transaction. */
    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        for (E row : all) {
            ((RealmObject) row).deleteFromRealm();
        }
        return !all.isEmpty();
    }
}
