/*
 * Declares a submit form. The View returns the phone number, arrival time and remarks, and return
 * time and remarks as strings, and is told submitSuccess. The abstract presenter is bound via
 * MvpBasePresenter and declares the submit plus a lookup taking dictType and appNo.
 */
package com.solsarix.szfjzxy.ui.contract.notice;

import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 申请接送
 */

public class ApplyShuttleContract {
    public interface View extends IWaitView {
        String getApply_shuttle_phone();

        String getApply_shuttle_arrivalremarks();

        String getApply_shuttle_arrivaltime();

        String getApply_shuttle_returnremarks();

        String getApply_shuttle_returntime();

        void submitSuccess();
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        public abstract void applyShuttleSubmit();

        /**
         * Both parameters are final, so implementations may capture them in anonymous callbacks.
         */
        public abstract void getDataUsedAppComm(final String dictType, final String appNo);
    }
}
