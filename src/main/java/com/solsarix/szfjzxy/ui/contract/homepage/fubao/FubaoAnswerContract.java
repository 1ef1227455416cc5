/*
 * Pairs a View and a Presenter with no Model; getAnswerList takes no arguments, so question text
 * reaches it some other way, such as View.getQuestionContent.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.fubao;

import com.solsarix.szfjzxy.bean.response.fubao.FubaoAnswerResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;

/**
 * 付宝问问题
 */
public class FubaoAnswerContract {


    public interface View extends IBaseView {

        void dataRefreshUI(FubaoAnswerResp resp);

        String getQuestionContent();
    }


    /**
     * 2.定义  presenter
     * 定义涉及抽象方法规范--->交互方法
     */
    public interface Presenter {


        void getAnswerList();

    }

}
