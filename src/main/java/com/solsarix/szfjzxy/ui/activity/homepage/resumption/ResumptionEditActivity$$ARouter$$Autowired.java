/*
 * Copies the "dutyType" and "remarks" string extras from the launching Intent into a
 * ResumptionEditActivity's fields. The target must already hold its Intent, and a missing extra
 * leaves the matching field null.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResumptionEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResumptionEditActivity substitute = (ResumptionEditActivity)target;
    substitute.dutyType = substitute.getIntent().getStringExtra("dutyType");
    substitute.remarks = substitute.getIntent().getStringExtra("remarks");
  }
}
