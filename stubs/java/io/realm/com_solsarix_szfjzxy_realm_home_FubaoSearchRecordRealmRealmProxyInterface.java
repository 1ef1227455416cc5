// Stand-in for the interface that Realm's annotation processor generates for the model
// com.solsarix.szfjzxy.realm.home.FubaoSearchRecordRealm (Realm Java is native and not served): the field accessors that the
// model implements. The stand-in io.realm.Realm stores the model's fields themselves.
package io.realm;

public interface com_solsarix_szfjzxy_realm_home_FubaoSearchRecordRealmRealmProxyInterface {
    public Long realmGet$currentTime();
    public String realmGet$text();
    public void realmSet$currentTime(Long currentTime);
    public void realmSet$text(String text);
}
