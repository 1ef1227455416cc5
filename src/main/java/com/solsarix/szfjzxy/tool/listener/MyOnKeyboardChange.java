package com.solsarix.szfjzxy.tool.listener;

/**
 * Told when the soft keyboard opens or closes (BaseActivity.setImmersionStatus).
 */
public interface MyOnKeyboardChange {
    void onKeyboardChange(boolean visible, int height);
}
