/*
 * Carries a sifAuthorType string and a saveBack flag, both passed to the constructor and
 * replaceable through setters; the class only stores and returns them.
 */
package com.solsarix.szfjzxy.event.opinion;

public class OpinionStaticRefreshEvent {
    private String sifAuthorType;
    private boolean saveBack;


    public OpinionStaticRefreshEvent(String sifAuthorType, boolean saveBack) {
        this.sifAuthorType = sifAuthorType;
        this.saveBack = saveBack;
    }

    public String getSifAuthorType() {
        return sifAuthorType;
    }

    public void setSifAuthorType(String sifAuthorType) {
        this.sifAuthorType = sifAuthorType;
    }

    public boolean isSaveBack() {
        return saveBack;
    }

    public void setSaveBack(boolean saveBack) {
        this.saveBack = saveBack;
    }
}
