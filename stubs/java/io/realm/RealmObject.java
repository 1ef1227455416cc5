// Stand-in for io.realm.RealmObject of Realm Java (native, not served), the base of the app's
// models. A model that the stand-in store holds knows its store, so it can delete itself.
package io.realm;

public abstract class RealmObject {
    transient RealmStore realm$store;

    /** Removes this stored row; must run inside a write transaction. */
    public final void deleteFromRealm() {
        RealmStore store = realm$store;
        if (store == null) {
            throw new IllegalStateException("This object is not stored in a Realm.");
        }
        store.delete(this);
    }
}
