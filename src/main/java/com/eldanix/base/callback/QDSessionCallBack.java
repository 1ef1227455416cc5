/*
 * Single no-argument listener told to refresh the session list.
 */
package com.eldanix.base.callback;

public interface QDSessionCallBack {
    void onRefresh();
}
