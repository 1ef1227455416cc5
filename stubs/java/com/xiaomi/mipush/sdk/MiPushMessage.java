// Stand-in for the Xiaomi push SDK's message, which reaches the app as a Serializable intent extra:
// its extra key/value pairs. The push service is a host that is not here and sends none.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final HashMap<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }
}
