/*
 * Holds an areaType string and three string lists, module4 to module6. Each getter returns the
 * stored list itself, so changes made through it show up in this object. A list that was never set
 * is null.
 */
package com.solsarix.szfjzxy.bean.home;

import java.util.List;

public class ConfigureResp {

    private String areaType;
    private List<String> module4;
    private List<String> module5;
    private List<String> module6;

    public List<String> getModule5() {
        return module5;
    }

    public void setModule5(List<String> module5) {
        this.module5 = module5;
    }

    public List<String> getModule4() {
        return module4;
    }

    public void setModule4(List<String> module4) {
        this.module4 = module4;
    }

    public List<String> getModule6() {
        return module6;
    }

    public void setModule6(List<String> module6) {
        this.module6 = module6;
    }

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }
}
