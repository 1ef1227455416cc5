/*
 * Stores one IP address string as a Realm object. The public getter and setter do not touch the
 * field directly. They go through realmGet$ipAddress and realmSet$ipAddress, which a Realm proxy
 * subclass can override to read and write the database.
 */
package com.solsarix.szfjzxy.realm;

import io.realm.RealmObject;
import io.realm.com_solsarix_szfjzxy_realm_IpSwitchDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class IpSwitchData extends RealmObject implements com_solsarix_szfjzxy_realm_IpSwitchDataRealmProxyInterface {
    private String ipAddress;
    /**
     * When the instance is a Realm proxy, this injects its object context so the proxy is bound to
     * its Realm before use; a plain instance skips this step.
     */
    public IpSwitchData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIpAddress() {
        return realmGet$ipAddress();
    }

    public void setIpAddress(String ipAddress) {
        realmSet$ipAddress(ipAddress);
    }

    @Override
    public String realmGet$ipAddress() {
        return ipAddress;
    }

    @Override
    public void realmSet$ipAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
