/*
 * Holds two strings, inlable and invalue, each with a plain getter and setter.
 */
package com.solsarix.szfjzxy.bean.home;

public class ConvergenceMediaInfoBean {
    private String inlable;
    private String invalue;

    public String getInlable() {
        return inlable;
    }

    public void setInlable(String inlable) {
        this.inlable = inlable;
    }

    public String getInvalue() {
        return invalue;
    }

    public void setInvalue(String invalue) {
        this.invalue = invalue;
    }

}
