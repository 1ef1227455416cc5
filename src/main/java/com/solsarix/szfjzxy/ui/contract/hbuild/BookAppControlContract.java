/*
 * Presenter contract with one method, getBookAppControl; no view or model is declared.
 */
package com.solsarix.szfjzxy.ui.contract.hbuild;

public class BookAppControlContract {
    public interface Presenter {
        void getBookAppControl();
    }
}
