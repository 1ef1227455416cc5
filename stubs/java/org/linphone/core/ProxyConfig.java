// Stand-in for the Linphone SDK's account (proxy) configuration: its identity and credentials.
// done() applies an edit and registers again.
package org.linphone.core;

public class ProxyConfig {
    final Core core;
    Address identity;
    TransportType transport;

    ProxyConfig(Core core, Address identity, TransportType transport) {
        this.core = core;
        this.identity = identity;
        this.transport = transport;
    }

    public AuthInfo findAuthInfo() {
        return identity == null ? null : core.findAuthInfo(identity.username, identity.domain);
    }

    public Address getIdentityAddress() {
        return identity;
    }

    public void setIdentityAddress(Address identity) {
        this.identity = identity;
    }

    public void edit() {
    }

    public void done() {
        if (core.getDefaultProxyConfig() == this) core.refreshRegisters();
    }
}
