/*
 * Declares a single no-argument hook, toReLogin, returning nothing.
 */
package com.solsarix.szfjzxy.ui.http;

public interface IAccessTokenInvalid {

        void toReLogin();

    }
