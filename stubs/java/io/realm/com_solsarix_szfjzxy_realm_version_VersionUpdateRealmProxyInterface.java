// Stand-in for the interface that Realm's annotation processor generates for the model
// com.solsarix.szfjzxy.realm.version.VersionUpdate (Realm Java is native and not served): the field accessors that the
// model implements. The stand-in io.realm.Realm stores the model's fields themselves.
package io.realm;

public interface com_solsarix_szfjzxy_realm_version_VersionUpdateRealmProxyInterface {
    public String realmGet$apkUrl();
    public String realmGet$content();
    public boolean realmGet$isConstraint();
    public boolean realmGet$isShow();
    public long realmGet$mid();
    public String realmGet$versionName();
    public void realmSet$apkUrl(String apkUrl);
    public void realmSet$content(String content);
    public void realmSet$isConstraint(boolean isConstraint);
    public void realmSet$isShow(boolean isShow);
    public void realmSet$mid(long mid);
    public void realmSet$versionName(String versionName);
}
