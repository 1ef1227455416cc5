/*
 * Callback that passes a status string from a grid option to its owner.
 */
package com.solsarix.szfjzxy.ui.adapter.notice;

public interface ISettimeListener {

    void statusChange(String status);
}
