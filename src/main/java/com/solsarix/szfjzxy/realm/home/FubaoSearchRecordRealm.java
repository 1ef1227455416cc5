/*
 * Persists one search-history entry in Realm: the text that was searched, keyed by a Long
 * timestamp. Accessors delegate to the realmGet$/realmSet$ hooks. Only the text getter maps null
 * to an empty string.
 */
package com.solsarix.szfjzxy.realm.home;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solsarix_szfjzxy_realm_home_FubaoSearchRecordRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 首页抚宝记录
 */
public class FubaoSearchRecordRealm extends RealmObject
        implements com_solsarix_szfjzxy_realm_home_FubaoSearchRecordRealmRealmProxyInterface {

    /**
     * As the primary key, two records saved with the same currentTime collide, so an
     * insert-or-update call replaces the older text.
     */
    @PrimaryKey
    private Long currentTime;//查询时间

    private String text;//查询历史数据

    public FubaoSearchRecordRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the boxed Long unchanged, so it may be null; unboxing it into a long would then
     * throw.
     */
    public Long getCurrentTime() {
        return realmGet$currentTime();
    }

    public void setCurrentTime(Long currentTime) {
        realmSet$currentTime(currentTime);
    }

    public String getText() {
        return realmGet$text() == null ? "" : realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    @Override
    public Long realmGet$currentTime() {
        return currentTime;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$currentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
