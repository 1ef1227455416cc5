// Stand-in for the Linphone SDK's SIP address: user and domain ("sip:user@domain").
package org.linphone.core;

public class Address {
    String username;
    String domain;

    Address(String username, String domain) {
        this.username = username;
        this.domain = domain;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "sip:" + username + "@" + domain;
    }
}
