/*
 * Keeps a single boolean flag as a Realm object. The public getter and setter go through the
 * realmGet$/realmSet$ hooks. A managed proxy can therefore read and write the database row, while
 * an unmanaged instance just uses the field.
 */
package com.solsarix.szfjzxy.realm.base;

import io.realm.RealmObject;
import io.realm.com_solsarix_szfjzxy_realm_base_PrivacyPolicyRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 隐私协议是否同意
 */
public class PrivacyPolicyRealm extends RealmObject
        implements com_solsarix_szfjzxy_realm_base_PrivacyPolicyRealmRealmProxyInterface {

    private boolean isAllow;

    public PrivacyPolicyRealm() {
        // A managed proxy subclass gets its Realm context injected here; a plain instance made
        // with new skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isAllow() {
        return realmGet$isAllow();
    }

    public void setAllow(boolean allow) {
        realmSet$isAllow(allow);
    }

    @Override
    public boolean realmGet$isAllow() {
        return isAllow;
    }

    @Override
    public void realmSet$isAllow(boolean isAllow) {
        this.isAllow = isAllow;
    }
}
