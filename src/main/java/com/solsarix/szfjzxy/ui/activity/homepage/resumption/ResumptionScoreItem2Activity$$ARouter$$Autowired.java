/*
 * Copies four string extras from a ResumptionScoreItem2Activity's launching intent into its
 * package-visible fields titleTv, psnId, dutyAssessTypeId and orgSessionId, which the activity
 * later reads for its header and its data request.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResumptionScoreItem2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResumptionScoreItem2Activity substitute = (ResumptionScoreItem2Activity)target;
    // getStringExtra returns null for a key the intent lacks, so a missing extra leaves its field
    // null instead of failing.
    substitute.titleTv = substitute.getIntent().getStringExtra("titleTv");
    substitute.psnId = substitute.getIntent().getStringExtra("psnId");
    substitute.dutyAssessTypeId = substitute.getIntent().getStringExtra("dutyAssessTypeId");
    substitute.orgSessionId = substitute.getIntent().getStringExtra("orgSessionId");
  }
}
