/*
 * Persists one carousel entry in Realm as three strings: an image URL, a name and a title. Each
 * public getter reads through its realmGet$ hook and turns null into an empty string, so callers
 * never receive null. Setters pass values, null included, straight to realmSet$, so null is what
 * gets stored.
 */
package com.solsarix.szfjzxy.realm.home;

import io.realm.RealmObject;
import io.realm.com_solsarix_szfjzxy_realm_home_Banner2RealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 存放轮播图片数据
 */
public class Banner2Realm extends RealmObject implements com_solsarix_szfjzxy_realm_home_Banner2RealmRealmProxyInterface {

    private String chnlCarouselUrl;//板块轮播图片url
    private String chnlName;//栏目
    private String chnlTitle;//板块标题

    public Banner2Realm() {
        // Binds a managed proxy to its Realm before any hook is used; unmanaged instances built
        // with new skip the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getChnlTitle() {
        return realmGet$chnlTitle() == null ? "" : realmGet$chnlTitle();
    }

    public void setChnlTitle(String chnlTitle) {
        realmSet$chnlTitle(chnlTitle);
    }

    public String getChnlName() {
        return realmGet$chnlName() == null ? "" : realmGet$chnlName();
    }

    public void setChnlName(String chnlName) {
        realmSet$chnlName(chnlName);
    }

    public String getChnlCarouselUrl() {
        // A null URL comes back as an empty string, matching getChnlTitle and getChnlName, so
        // callers can pass the result on without a null check.
        if(realmGet$chnlCarouselUrl()==null){
            return "";
        }
        return realmGet$chnlCarouselUrl();

    }

    public void setChnlCarouselUrl(String chnlCarouselUrl) {
        realmSet$chnlCarouselUrl(chnlCarouselUrl);
    }

    /**
     * The hooks touch the plain fields only on an unmanaged instance. A managed proxy overrides
     * them to read and write the stored row instead.
     */
    @Override
    public String realmGet$chnlCarouselUrl() {
        return chnlCarouselUrl;
    }

    @Override
    public String realmGet$chnlName() {
        return chnlName;
    }

    @Override
    public String realmGet$chnlTitle() {
        return chnlTitle;
    }

    @Override
    public void realmSet$chnlCarouselUrl(String chnlCarouselUrl) {
        this.chnlCarouselUrl = chnlCarouselUrl;
    }

    @Override
    public void realmSet$chnlName(String chnlName) {
        this.chnlName = chnlName;
    }

    @Override
    public void realmSet$chnlTitle(String chnlTitle) {
        this.chnlTitle = chnlTitle;
    }
}
