// Stand-in for the iFlytek speech SDK's set-up: keeps the app's parameters ("appid=..."). The
// speech service is a host that is not here; recognizers need this set-up first (see
// SpeechRecognizer).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    static synchronized boolean isCreated() {
        return utility != null;
    }
}
