// Stand-in for the Huawei HMS push SDK's token service. The push service is a host that is not
// here: asking for a token succeeds with no token (empty).
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        return "";
    }
}
