/*
 * Callback for the result of a connect attempt and for a later drop of the link.
 */
package com.eldanix.base.interfaces;

public interface QIConnectListener {
    void onConnect(boolean result);

    void onLostConnection();
}
