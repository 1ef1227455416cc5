/*
 * Collects the data behind the main resumption screen: a time list, a score description fetched
 * under a fixed label, and the assessment standard. The time list and the assessment standard are
 * only stored in public fields for the view to read later; they are not pushed to it. Those fields
 * therefore stay null until their request has returned. Only the score text is delivered to the
 * view directly.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.AssessmentStandardResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionTimeResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionModel;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionScoreLookModel;

import java.lang.ref.WeakReference;

public class ResumptionPresenter implements ResumptionContract.Presenter {
    private WeakReference<ResumptionContract.View> mView;
    /**
     * Null until timePickData's request succeeds; readers must check it before use.
     */
    public ResumptionTimeResp timeResp;
    private ResumptionScoreLookModel mResumptionScoreLookModel;
    private ResumptionModel mModel;
    public AssessmentStandardResp mAssessmentStandardResp;
    public ResumptionPresenter(ResumptionContract.View view) {
        mView = new WeakReference<>(view);
        mResumptionScoreLookModel = new ResumptionScoreLookModel();
        mModel = new ResumptionModel();
    }

    @Override
    public void timePickData() {
        mModel.getTimeList(new IUICallback() {
            @Override
            public void onResponse(Object object) {
                // The result is stored without notifying the view, so the view has to read
                // timeResp after this callback has run.
                timeResp = (ResumptionTimeResp) object;
            }
        });
    }

    @Override
    public void getScoreLook() {
        // The label passed after the callback selects which score description the model fetches;
        // the result arrives as a String.
        mResumptionScoreLookModel.getScoreLook(new IUICallback() {
            @Override
            public void onResponse(Object object) {
                if(mView.get() != null) {
                    mView.get().ScoreLookRefreshUI((String) object);
                }
            }

        }, "履职积分");
    }

    public void getAssessmentStandard() {
        mResumptionScoreLookModel.getAssessmentStandard(new IUICallback() {
            @Override
            public void onResponse(Object object) {
                AssessmentStandardResp resp = (AssessmentStandardResp) object;
                // Kept in a public field for later reads; a newer call simply overwrites the
                // previous value.
                mAssessmentStandardResp = resp;
            }

        });
    }
}
