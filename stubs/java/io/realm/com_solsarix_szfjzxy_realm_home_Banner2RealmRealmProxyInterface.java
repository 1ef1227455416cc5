// Stand-in for the interface that Realm's annotation processor generates for the model
// com.solsarix.szfjzxy.realm.home.Banner2Realm (Realm Java is native and not served): the field accessors that the
// model implements. The stand-in io.realm.Realm stores the model's fields themselves.
package io.realm;

public interface com_solsarix_szfjzxy_realm_home_Banner2RealmRealmProxyInterface {
    public String realmGet$chnlCarouselUrl();
    public String realmGet$chnlName();
    public String realmGet$chnlTitle();
    public void realmSet$chnlCarouselUrl(String chnlCarouselUrl);
    public void realmSet$chnlName(String chnlName);
    public void realmSet$chnlTitle(String chnlTitle);
}
