/*
 * Extends the base view contract with showing a message wait dialog and dismissing it.
 */
package com.solsarix.szfjzxy.ui.contract.base;

/**
 * 基类  显示等待框及销毁
 */

public interface IWaitView extends IBaseView {
    void showWaitDialog(String message);

    void dissmisssWatiDialog();
}
