// Stand-in for the iFlytek speech SDK's listener of a recognizer's set-up.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
