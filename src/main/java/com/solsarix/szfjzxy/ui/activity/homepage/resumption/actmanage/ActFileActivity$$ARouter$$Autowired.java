/*
 * Copies the "actId" string extra from the launching intent into the actId field of an
 * ActFileActivity when ARouter runs injection; the target is cast to ActFileActivity, so any other
 * object fails the cast.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActFileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActFileActivity substitute = (ActFileActivity)target;
    // getStringExtra returns null when the extra is absent, leaving actId null.
    substitute.actId = substitute.getIntent().getStringExtra("actId");
  }
}
