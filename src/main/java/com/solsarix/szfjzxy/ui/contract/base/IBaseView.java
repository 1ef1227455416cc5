package com.solsarix.szfjzxy.ui.contract.base;

/**
 * 基类 head 中间的View
 */

public interface IBaseView {

}
