/*
 * Copies the "actId" and "attachcheckId" string extras from the launching Intent into an
 * ActFileDistributionActivity. The target must be that activity, or the cast fails.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActFileDistributionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActFileDistributionActivity substitute = (ActFileDistributionActivity)target;
    // getStringExtra gives null for an absent extra, and that null is passed on unchanged to the
    // presenter calls.
    substitute.actId = substitute.getIntent().getStringExtra("actId");
    substitute.attachcheckId = substitute.getIntent().getStringExtra("attachcheckId");
  }
}
