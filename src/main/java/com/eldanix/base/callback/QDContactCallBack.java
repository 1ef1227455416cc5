/*
 * Single no-argument listener that a contact list implements to be told to refresh.
 */
package com.eldanix.base.callback;

public interface QDContactCallBack {
    void onRefresh();
}
