/*
 * Callback fired when the floating image is tapped.
 */
package com.solsarix.szfjzxy.ui.view.easyfloat;

/**
 * 点击回调接口
 */
public interface EasyfloatInterface {
    void clickback();
}
