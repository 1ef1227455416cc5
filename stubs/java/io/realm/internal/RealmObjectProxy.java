// Stand-in for io.realm.internal.RealmObjectProxy of Realm Java (native, not served). Real Realm
// generates managed proxy subclasses that implement it; the stand-in store keeps plain model
// instances, so no class implements it and the models' constructors skip the call.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
