/*
 * Copies the "psnId" and "orgSessionId" string extras of a ResumptionAdviceActivity's launching
 * intent into its fields of the same names. An absent extra sets its field to null.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResumptionAdviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is called with any other kind of object.
    ResumptionAdviceActivity substitute = (ResumptionAdviceActivity)target;
    substitute.psnId = substitute.getIntent().getStringExtra("psnId");
    substitute.orgSessionId = substitute.getIntent().getStringExtra("orgSessionId");
  }
}
