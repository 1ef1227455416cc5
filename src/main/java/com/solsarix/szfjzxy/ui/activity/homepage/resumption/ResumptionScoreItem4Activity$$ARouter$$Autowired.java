/*
 * Copies the launch Intent's extras into ResumptionScoreItem4Activity's fields, each read under
 * the same key as its field name. ARouter calls inject with the activity as target.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResumptionScoreItem4Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject call, although no field here uses it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResumptionScoreItem4Activity substitute = (ResumptionScoreItem4Activity)target;
    substitute.titleTv = substitute.getIntent().getStringExtra("titleTv");
    substitute.psnId = substitute.getIntent().getStringExtra("psnId");
    substitute.dutyAssessTypeId = substitute.getIntent().getStringExtra("dutyAssessTypeId");
    // If the Intent has no "score" extra, the field keeps its current value, which the activity
    // initialises to 0.0.
    substitute.score = substitute.getIntent().getDoubleExtra("score", substitute.score);
    substitute.orgSessionId = substitute.getIntent().getStringExtra("orgSessionId");
  }
}
