/*
 * Persists one section entry in Realm, keyed by chnlPosApp, with an id, name, title and icon URL.
 * Every getter reads through its realmGet$ hook and maps null to an empty string, so display code
 * can use the values without null checks. Setters store whatever they are given. The constructor
 * binds a managed proxy to its Realm context before any hook is used.
 */
package com.solsarix.szfjzxy.realm.home;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solsarix_szfjzxy_realm_home_NewsInformationRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 关于抚宝的板块类型信息
 */
public class NewsInformationRealm extends RealmObject
        implements com_solsarix_szfjzxy_realm_home_NewsInformationRealmRealmProxyInterface {

    /**
     * chnlPosApp is the primary key, so only one stored row exists per value. Saving another
     * object with the same chnlPosApp through an update call overwrites that row. The id field
     * plays no part in identity.
     */
    @PrimaryKey
    private String chnlPosApp;
    private String id;//栏目id
    private String chnlName;//栏目
    private String chnlTitle;//板块标题
    private String chnlIcoUrl;//板块标题图片


    public NewsInformationRealm() {
        // Only a proxy subclass takes this branch; an object created with new stays unmanaged
        // until it is copied into a Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getChnlPosApp() {
        return realmGet$chnlPosApp() == null ? "" : realmGet$chnlPosApp();
    }

    public void setChnlPosApp(String chnlPosApp) {
        realmSet$chnlPosApp(chnlPosApp);
    }
    public String getId() {
        return realmGet$id() == null ? "" : realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }
    public String getChnlName() {
        return realmGet$chnlName() == null ? "" : realmGet$chnlName();
    }

    public void setChnlName(String chnlName) {
        realmSet$chnlName(chnlName);
    }

    public String getChnlTitle() {
        return realmGet$chnlTitle() == null ? "" : realmGet$chnlTitle();
    }

    public void setChnlTitle(String chnlTitle) {
        realmSet$chnlTitle(chnlTitle);
    }

    public String getChnlIcoUrl() {
        return realmGet$chnlIcoUrl() == null ? "" : realmGet$chnlIcoUrl();
    }

    public void setChnlIcoUrl(String chnlIcoUrl) {
        realmSet$chnlIcoUrl(chnlIcoUrl);
    }

    /**
     * On an unmanaged instance these hooks read and write the plain fields. On a managed proxy the
     * override works on the row instead, which needs an open Realm and, for writes, a write
     * transaction.
     */
    @Override
    public String realmGet$chnlIcoUrl() {
        return chnlIcoUrl;
    }

    @Override
    public String realmGet$chnlName() {
        return chnlName;
    }

    @Override
    public String realmGet$chnlPosApp() {
        return chnlPosApp;
    }

    @Override
    public String realmGet$chnlTitle() {
        return chnlTitle;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$chnlIcoUrl(String chnlIcoUrl) {
        this.chnlIcoUrl = chnlIcoUrl;
    }

    @Override
    public void realmSet$chnlName(String chnlName) {
        this.chnlName = chnlName;
    }

    @Override
    public void realmSet$chnlPosApp(String chnlPosApp) {
        this.chnlPosApp = chnlPosApp;
    }

    @Override
    public void realmSet$chnlTitle(String chnlTitle) {
        this.chnlTitle = chnlTitle;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}
