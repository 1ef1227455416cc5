/*
 * Session events: link lost, login success, logout by platform, user status change.
 */
package com.eldanix.base.interfaces;

public interface QIServiceListener {
    void onLostConnection();

    void onLoginOk();

    void onLoginOut(int platform);

    void onUserStatusChanged(String userId, int status);
}
