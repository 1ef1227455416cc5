/*
 * Builds the six tab entries with their counts for one author type given by the caller, then hands
 * them to a weakly held view. The time range is read from the view when the request is built, and
 * the request is skipped if the view is already gone. This presenter has a single operation and
 * keeps no state between calls.
 */
package com.solsarix.szfjzxy.ui.presenter.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.OpinionTipCountResp;
import com.solsarix.szfjzxy.bean.response.opinion.PublicTipsResp;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionUnitOutContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.opinion.PublicOpinionCommModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicOpinionUnitOutPresenter implements PublicOpinionUnitOutContract.Presenter {
    /**
     * Weak, so a pending request does not keep the screen alive; both callbacks call get() again
     * before using it.
     */
    private WeakReference<PublicOpinionUnitOutContract.View> mView;
    private PublicOpinionCommModel mPublicOpinionCommModel;

    public PublicOpinionUnitOutPresenter(PublicOpinionUnitOutContract.View view) {
        mView = new WeakReference<>(view);
        mPublicOpinionCommModel = new PublicOpinionCommModel();
    }

    @Override
    public void getBaseTipData(String authorType, final int tipSelectIndex) {
        if (mView.get() != null) {
            Map<String, String> params = new HashMap<>();
            // Unlike the list presenters, the author type here comes from the caller rather than
            // being fixed.
            params.put("sifAuthorType", authorType);
            mPublicOpinionCommModel.getBaseTipsData(params, mView.get().getStartTime(), mView.get().getEndTime(), new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    OpinionTipCountResp base = (OpinionTipCountResp) data;
                    List<PublicTipsResp> list = new ArrayList<>();
                    // A null response yields an empty list, which is still delivered so the dialog
                    // gets dismissed.
                    if (base != null) {
                        // Count is 0 when the server sends null. Only the entry whose index equals
                        // tipSelectIndex is marked selected, so index 4 selects the fifth entry,
                        // which carries code "4". Codes run 1, 3, 5, 2, 4, 6 in tab order.
                        list.add(new PublicTipsResp("反映", base.getReportCount() != null ? base.getReportCount() : 0, tipSelectIndex == 0, "1"));
                        list.add(new PublicTipsResp("采用", base.getAdoptedCount() != null ? base.getAdoptedCount() : 0, tipSelectIndex == 1, "3"));
                        list.add(new PublicTipsResp("采用并批示", base.getInstructCount() != null ? base.getInstructCount() : 0, tipSelectIndex == 2, "5"));
                        list.add(new PublicTipsResp("草稿箱", base.getDraftCount() != null ? base.getDraftCount() : 0, tipSelectIndex == 3, "2"));
                        list.add(new PublicTipsResp("不采用", base.getNotAdoptedCount() != null ? base.getNotAdoptedCount() : 0, tipSelectIndex == 4, "4"));
                        list.add(new PublicTipsResp("采用未批示", base.getNotInstructCount() != null ? base.getNotInstructCount() : 0, tipSelectIndex == 5, "6"));
                    }
                    if (mView.get() != null) {
                        mView.get().dataTipsUI(list);
                        mView.get().dissmisssWatiDialog();
                    }
                }

                @Override
                public void onError() {
                    if (mView.get() != null) {
                        mView.get().dissmisssWatiDialog();
                    }
                }
            });
        }
    }
}
