package com.solsarix.szfjzxy.bean.response;

/**
 * The server's time (/a/api/casAuthor/getSystemTime), sent back as ts and in the sign of a
 * password change.
 */
public class SystemTimeResp {
    private String systemTime;

    public String getSystemTime() {
        return systemTime;
    }
}
