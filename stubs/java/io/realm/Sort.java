// Stand-in for io.realm.Sort of Realm Java (native, not served): the order of RealmQuery.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
