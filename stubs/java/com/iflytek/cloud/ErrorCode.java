// Stand-in for the iFlytek speech SDK's error codes: the one the app checks.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
