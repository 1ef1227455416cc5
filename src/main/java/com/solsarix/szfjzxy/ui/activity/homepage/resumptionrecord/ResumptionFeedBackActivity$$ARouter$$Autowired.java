/*
 * Reads the dutyRecordId and feedbackUrl string extras from the target activity's launching intent
 * into its package-private fields. A missing extra leaves that field null, and both values are
 * later passed unchanged into the feedback submission.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumptionrecord;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResumptionFeedBackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ResumptionFeedBackActivity, or the cast throws ClassCastException.
    ResumptionFeedBackActivity substitute = (ResumptionFeedBackActivity)target;
    substitute.dutyRecordId = substitute.getIntent().getStringExtra("dutyRecordId");
    substitute.feedbackUrl = substitute.getIntent().getStringExtra("feedbackUrl");
  }
}
