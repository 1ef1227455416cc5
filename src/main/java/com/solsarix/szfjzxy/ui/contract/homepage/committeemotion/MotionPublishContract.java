/*
 * Contract for a form that submits or saves a draft by id, loads dictionary entries and loads an
 * existing draft's detail. The presenter methods take at most an id. The form contents are exposed
 * by the view through string getters and isOpen. Separate success callbacks mark submit and save.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.DictResp;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDraftResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

public class MotionPublishContract {
    /**
     * The unqualified View resolves to this contract's nested View interface.
     */
    abstract public static class Presenter extends MvpBasePresenter<View> {
        abstract public void getDictTypeList();

        abstract public void motionSubmit(String id);

        abstract public void saveDraft(String id);

        abstract public void getProposalInboxDetail(String id);

    }

    public interface View extends IWaitView {
        public void dataRefreshDictTypeUI(List<DictResp.RowsBean> dictResps);

        public void dataRefreshDraftDetailUI(MotionDraftResp motionDraftResp);

        public String getPublishMotionContent();

        public String getMotionReason();

        public String getPublishMotionAdvise();

        public String getPublishDescription();

        public String getPublishSeconder();

        public String getPublishConstructionUnit();
        /**
         * Submit and draft save each have their own success callback, so the view can tell the two
         * outcomes apart.
         */
        public void motionSubmitSuccess();
        public void saveDraftSuccess();

        public String getFilesStr();

        public String getFilesNameStr();
        public String getPropIsrcmdStr();
        public boolean isOpen();
    }
}
