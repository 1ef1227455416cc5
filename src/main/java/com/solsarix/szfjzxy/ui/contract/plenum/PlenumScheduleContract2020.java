/*
 * Declares the view and abstract presenter for the 2020 schedule; this view extends IBaseView
 * instead of IWaitView and takes PlenumDateListBean2020 items loaded by meetingId.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean2020;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

/***
 * 两会-日程
 */
public class PlenumScheduleContract2020 {
    public interface View extends IBaseView {
        /**
         * 设置列表数据
         *
         * @param data 列表
         */
        void setDateList(List<PlenumDateListBean2020> data);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * 获取日程列表
         */
        public abstract void getDateList(String meetingId);
    }
}
