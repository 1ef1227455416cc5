package com.solsarix.szfjzxy.ui.activity.MainActivity;

public interface QDCommInterface {
    /**
     * 执行回调
     */
    void doSomething();
}
