// Stand-in for the interface that Realm's annotation processor generates for the model
// com.solsarix.szfjzxy.realm.home.NewsInformationRealm (Realm Java is native and not served): the field accessors that the
// model implements. The stand-in io.realm.Realm stores the model's fields themselves.
package io.realm;

public interface com_solsarix_szfjzxy_realm_home_NewsInformationRealmRealmProxyInterface {
    public String realmGet$chnlIcoUrl();
    public String realmGet$chnlName();
    public String realmGet$chnlPosApp();
    public String realmGet$chnlTitle();
    public String realmGet$id();
    public void realmSet$chnlIcoUrl(String chnlIcoUrl);
    public void realmSet$chnlName(String chnlName);
    public void realmSet$chnlPosApp(String chnlPosApp);
    public void realmSet$chnlTitle(String chnlTitle);
    public void realmSet$id(String id);
}
