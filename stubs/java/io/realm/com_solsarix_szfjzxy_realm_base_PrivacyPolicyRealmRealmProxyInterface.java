// Stand-in for the interface that Realm's annotation processor generates for the model
// com.solsarix.szfjzxy.realm.base.PrivacyPolicyRealm (Realm Java is native and not served): the field accessors that the
// model implements. The stand-in io.realm.Realm stores the model's fields themselves.
package io.realm;

public interface com_solsarix_szfjzxy_realm_base_PrivacyPolicyRealmRealmProxyInterface {
    public boolean realmGet$isAllow();
    public void realmSet$isAllow(boolean isAllow);
}
