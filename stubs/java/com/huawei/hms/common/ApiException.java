// Stand-in for the Huawei HMS SDK's failure of a service call.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
