// Stand-in for the Huawei HMS SDK's failure of a service call. The stand-in services never fail.
package com.huawei.hms.common;

public class ApiException extends Exception {
}
