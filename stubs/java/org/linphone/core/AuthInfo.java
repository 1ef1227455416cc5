// Stand-in for the Linphone SDK's credentials of a SIP account.
package org.linphone.core;

/**
 * Password, ha1 and algorithm are only stored here and nothing reads them; the SDK logs in with
 * them.
 */
public class AuthInfo {
    String username;
    String password;
    String ha1;
    String algorithm;
    final String domain;

    AuthInfo(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setHa1(String ha1) {
        this.ha1 = ha1;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }
}
