/*
 * Single-method listener, called with no arguments when circle data is received.
 */
package com.eldanix.base.callback;

public interface QDCircleCallBack {
    void onCircleReceive();
}
