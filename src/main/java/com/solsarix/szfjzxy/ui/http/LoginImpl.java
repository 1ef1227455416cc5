/*
 * Declares dealWith, which HttpUtils calls when a request's access token is empty or rejected.
 */
package com.solsarix.szfjzxy.ui.http;

public interface LoginImpl {

        void dealWith();

    }
