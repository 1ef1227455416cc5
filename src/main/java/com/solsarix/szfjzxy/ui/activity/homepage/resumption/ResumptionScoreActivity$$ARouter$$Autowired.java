/*
 * Copies the boolean extra "isScoreRank" from the launching Intent into a ResumptionScoreActivity
 * through the ARouter injection interface, keeping the field's current value when the extra is
 * absent.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResumptionScoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResumptionScoreActivity substitute = (ResumptionScoreActivity)target;
    // The current field value is the default, so a missing extra leaves isScoreRank as false; it
    // is unboxed here and boxed again on assignment.
    substitute.isScoreRank = substitute.getIntent().getBooleanExtra("isScoreRank", substitute.isScoreRank);
  }
}
