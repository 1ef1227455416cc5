// Stand-in for the Linphone SDK's account creator: builds a proxy configuration (and its
// credentials) from a user, password and domain.
package org.linphone.core;

public class AccountCreator {
    private final Core core;
    private String username;
    private String password;
    private String domain;
    private TransportType transport;

    AccountCreator(Core core) {
        this.core = core;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    public ProxyConfig createProxyConfig() {
        core.addAuthInfo(new AuthInfo(username, password, domain));
        return new ProxyConfig(core, new Address(username, domain), transport);
    }
}
