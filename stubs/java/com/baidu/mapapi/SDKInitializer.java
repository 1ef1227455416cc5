// Stand-in for the Baidu map SDK's initializer. The map service is a host that is not here and the
// app shows no Baidu map: initialization is accepted.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
