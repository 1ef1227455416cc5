/*
 * Declares only a tips lookup: the Presenter requests tips by orgId and page size, and the View
 * receives a PublicTipsResp list and supplies a start and end time.
 */
package com.solsarix.szfjzxy.ui.contract.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.PublicTipsResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

import java.util.List;

/**
 * 公开征集意见
 */
public class PublicOpinionUnitOutContract {
    public interface View extends IWaitView {
        void dataTipsUI(List<PublicTipsResp> tips);
        String getStartTime();
        String getEndTime();
    }
    public interface  Presenter{
        void getBaseTipData(String orgId,int pageSize);
    }
}
