// Stand-in for the interface that Realm's annotation processor generates for the model
// com.solsarix.szfjzxy.realm.version.VersionUpdateResp (Realm Java is native and not served): the field accessors that the
// model implements. The stand-in io.realm.Realm stores the model's fields themselves.
package io.realm;

public interface com_solsarix_szfjzxy_realm_version_VersionUpdateRespRealmProxyInterface {
    public String realmGet$areaCode();
    public String realmGet$id();
    public boolean realmGet$isShow();
    public String realmGet$isValid();
    public int realmGet$mid();
    public String realmGet$vsnContent();
    public String realmGet$vsnFilesize();
    public String realmGet$vsnIsforce();
    public String realmGet$vsnName();
    public String realmGet$vsnType();
    public String realmGet$vsnUrl();
    public String realmGet$vsnVersion();
    public void realmSet$areaCode(String areaCode);
    public void realmSet$id(String id);
    public void realmSet$isShow(boolean isShow);
    public void realmSet$isValid(String isValid);
    public void realmSet$mid(int mid);
    public void realmSet$vsnContent(String vsnContent);
    public void realmSet$vsnFilesize(String vsnFilesize);
    public void realmSet$vsnIsforce(String vsnIsforce);
    public void realmSet$vsnName(String vsnName);
    public void realmSet$vsnType(String vsnType);
    public void realmSet$vsnUrl(String vsnUrl);
    public void realmSet$vsnVersion(String vsnVersion);
}
