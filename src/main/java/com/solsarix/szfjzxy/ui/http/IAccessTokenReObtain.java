/*
 * Declares two no-argument hooks, reLoginFinally and reLoginSuccess, returning nothing.
 */
package com.solsarix.szfjzxy.ui.http;

public interface IAccessTokenReObtain {

    void reLoginFinally();

    void reLoginSuccess();

}
