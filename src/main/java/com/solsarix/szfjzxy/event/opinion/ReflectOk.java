package com.solsarix.szfjzxy.event.opinion;

/**
 * Wraps a single boolean set in the constructor, read with isOk and changed with setOk.
 */
public class ReflectOk {
    public ReflectOk(boolean isOk) {
        this.isOk = isOk;
    }

    private boolean isOk;

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }


}
