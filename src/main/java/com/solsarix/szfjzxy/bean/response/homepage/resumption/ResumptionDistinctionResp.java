package com.solsarix.szfjzxy.bean.response.homepage.resumption;

/**
 * One sector (界别) of the pick list.
 */
public class ResumptionDistinctionResp {
    private String name;

    public String getName() {
        return name;
    }
}
